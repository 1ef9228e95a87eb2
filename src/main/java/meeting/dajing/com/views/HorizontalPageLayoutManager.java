/*
 * Lays adapter items out in horizontal pages, each as wide as the content area and split into rows
 * × columns equal cells, and scrolls them by one pixel offset. onMeasure sizes a list without a
 * fixed height from its tallest item. onLayoutChildren then works out the cell size and total
 * width and clamps the offset, and fill attaches only the items whose cell overlaps the visible
 * window. scrollHorizontallyBy moves offsetX, refills and recycles what left the screen. The
 * compute* methods report offsetX, page width and totalWidth, which lets a paging helper snap to
 * whole pages.
 */
package meeting.dajing.com.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out in horizontal pages of rows x columns cells, each page as wide as the list. For
 * example with 1 x 1 every item fills one page. Used with PagingScrollHelper, which snaps to whole
 * pages.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {
    private final int rows;
    private final int columns;
    /**
     * Cells per page, used as the divisor that maps an adapter position to a page and a cell; rows
     * and columns must both be positive or the divisions below throw ArithmeticException.
     */
    private final int onePageSize;
    /**
     * Scroll position in pixels, measured from the left edge of page 0; fill, the scroll methods
     * and computeHorizontalScrollOffset all read it.
     */
    private int offsetX = 0;
    /**
     * Number of pages times pageWidth, set on each real layout pass and used as the upper bound
     * for offsetX.
     */
    private int totalWidth = 0;
    private int itemWidth;
    private int itemHeight;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        this.onePageSize = rows * columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    /**
     * Content width inside the horizontal padding; a page is exactly this wide, and offsets that
     * land on page boundaries are multiples of it.
     */
    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * With a height that is not fixed, the list takes the height of its tallest item per row.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        // Exact heights, empty adapters and pre-layout passes fall back to the default
        // measurement; only WRAP_CONTENT-style heights are computed here.
        if (heightMode == View.MeasureSpec.EXACTLY || getItemCount() == 0 || state.isPreLayout()) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // Items are measured at their real cell width with unbounded height, so wrapped text
        // reports its true height.
        int cellWidth = (widthSize - getPaddingLeft() - getPaddingRight()) / columns;
        int maxHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            view.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            maxHeight = Math.max(maxHeight, view.getMeasuredHeight());
            // Each measured view is handed straight back to the recycler so fill can reuse it
            // later.
            recycler.recycleView(view);
        }
        // For example, a tallest item of 100 px, 2 rows and 10 px padding top and bottom give 220
        // px, which AT_MOST can then lower to the parent's limit.
        int height = maxHeight * rows + getPaddingTop() + getPaddingBottom();
        if (heightMode == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, View.MeasureSpec.getSize(heightSpec));
        }
        setMeasuredDimension(widthSize, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            totalWidth = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        // Integer division, so any remainder stays empty at the right of each page: a 1000 px page
        // with 3 columns gives 333 px cells and 1 px spare.
        itemWidth = pageWidth() / columns;
        itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        // Ceiling division: 7 items with 2 × 2 cells give (7 + 3) / 4 = 2 pages, the last page
        // half filled.
        int pages = (getItemCount() + onePageSize - 1) / onePageSize;
        totalWidth = pages * pageWidth();
        // Pulls an old offset back inside the range when the item count has shrunk, for example
        // from page 3 to the last remaining page.
        offsetX = Math.max(0, Math.min(offsetX, totalWidth - pageWidth()));
        // Every attached view goes to scrap first so fill can rebind the visible ones at their new
        // positions.
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
    }

    /**
     * Cell bounds in scroll coordinates, before the offset and padding are applied. For example,
     * with 2 × 3 cells, position 8 is page 1, index 2, so column 2 and row 0: left = pageWidth + 2
     * × itemWidth, top = 0.
     */
    private Rect itemRect(int position) {
        int page = position / onePageSize;
        int index = position % onePageSize;
        int left = page * pageWidth() + (index % columns) * itemWidth;
        int top = (index / columns) * itemHeight;
        return new Rect(left, top, left + itemWidth, top + itemHeight);
    }

    private void fill(RecyclerView.Recycler recycler) {
        // Window over the scroll coordinates; in the middle of a scroll it covers the right part
        // of one page and the left part of the next.
        Rect visible = new Rect(offsetX, 0, offsetX + pageWidth(), getHeight());
        // Checks every adapter position on each fill and scroll step, so the work grows with the
        // item count, not with the number of visible items.
        for (int i = 0; i < getItemCount(); i++) {
            Rect rect = itemRect(i);
            if (!Rect.intersects(visible, rect)) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY));
            // Moves the cell from scroll coordinates into view coordinates by subtracting offsetX
            // and adding the padding.
            layoutDecorated(view, rect.left - offsetX + getPaddingLeft(), rect.top + getPaddingTop(),
                    rect.right - offsetX + getPaddingLeft(), rect.bottom + getPaddingTop());
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamped to [0, totalWidth − pageWidth]; at an edge the consumed value is smaller than
        // dx, which tells RecyclerView that scrolling hit the end.
        int newX = Math.max(0, Math.min(offsetX + dx, totalWidth - pageWidth()));
        int consumed = newX - offsetX;
        offsetX = newX;
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        // Views that scrolled out of sight are still in the scrap; give them back to the pool.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            removeAndRecycleView(holder.itemView, recycler);
        }
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        // Snaps to the start of the page that holds the position: position 5 with 4 cells per page
        // gives 1 × pageWidth. The next layout clamps it if it is out of range.
        offsetX = (position / onePageSize) * pageWidth();
        requestLayout();
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return pageWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return totalWidth;
    }
}
