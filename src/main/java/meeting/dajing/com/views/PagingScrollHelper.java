/*
 * Adds page snapping to a horizontally scrolling RecyclerView, with one page as wide as its
 * content area. Pages are read from computeHorizontalScrollOffset and Range, so the layout manager
 * must report them in pixels. startPage, set when a drag begins, is the base a fling steps from.
 * Once the list is idle on an aligned offset, currentPage is updated and the listener gets the new
 * index. setUpRecycleView must run before scrollToPosition.
 */
package meeting.dajing.com.views;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

/**
 * Makes a horizontally scrolling RecyclerView move one whole page (its own width) at a time, like
 * a ViewPager, and reports the page index once the list comes to rest on a new page.
 */
public class PagingScrollHelper {
    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    /**
     * Page under the finger when the current drag began; a fling moves one page from here.
     */
    private int startPage = 0;
    /**
     * Last page reported to the listener; repeated idle states on the same page report nothing.
     */
    private int currentPage = 0;

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void setUpRecycleView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Only the sign counts: any rightward fling, however fast, moves exactly one page,
                // and a zero velocity goes back one.
                int target = velocityX > 0 ? startPage + 1 : startPage - 1;
                scrollToPage(target, true);
                // Returning true consumes the fling, so RecyclerView does not start its own
                // momentum scroll.
                return true;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int width = pageWidth();
                if (width <= 0) {
                    return;
                }
                int offset = recyclerView.computeHorizontalScrollOffset();
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Nearest page by rounding: offset 1400 with width 1000 gives page 1.
                    startPage = Math.round((float) offset / width);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The snap started here scrolls to an aligned offset; its own idle state then
                    // reports the page.
                    if (offset % width != 0) {
                        // A slow drag released between two pages settles on the nearer one.
                        scrollToPage(Math.round((float) offset / width), true);
                        return;
                    }
                    int page = offset / width;
                    if (page != currentPage) {
                        currentPage = page;
                        if (mOnPageChangeListener != null) {
                            mOnPageChangeListener.onPageChange(page);
                        }
                    }
                }
            }
        });
    }

    private int pageWidth() {
        return mRecyclerView.getWidth() - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight();
    }

    private int pageCount() {
        int width = pageWidth();
        // Ceiling division: a range of 2500 with width 1000 gives 3 pages.
        return width <= 0 ? 0 : (mRecyclerView.computeHorizontalScrollRange() + width - 1) / width;
    }

    private void scrollToPage(int page, boolean smooth) {
        int width = pageWidth();
        if (width <= 0) {
            return;
        }
        // Clamped to existing pages; with a page count of 0 the result is 0.
        page = Math.max(0, Math.min(page, pageCount() - 1));
        // Distance from where the list is now, so a partly scrolled list moves only the rest of
        // the way.
        int dx = page * width - mRecyclerView.computeHorizontalScrollOffset();
        if (dx == 0) {
            return;
        }
        if (smooth) {
            mRecyclerView.smoothScrollBy(dx, 0);
        } else {
            mRecyclerView.scrollBy(dx, 0);
        }
    }

    /**
     * Jumps to the given page without animation. Before the list is laid out this only records the
     * page; the layout starts at the beginning.
     */
    public void scrollToPosition(int position) {
        if (mRecyclerView == null) {
            return;
        }
        // Both are set so later flings count from this page and the jump itself triggers no change
        // event.
        currentPage = position;
        startPage = position;
        scrollToPage(position, false);
    }
}
