/*
 * Builds a paged emoji picker. A fixed emoji array is split into pages of up to 20 emojis, each
 * page followed by a "del" entry and shown in a seven-column GridView backed by EmojiGvAdapter.
 * All grids are created once in the constructor, and the pager only attaches and detaches them. A
 * cell click passes the cell's string, either an emoji or "del", to the listener set through
 * setOnEmojiClickListener. setupWithPagerPoint adds one indicator dot per page and enlarges the
 * dot of the selected page.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.R;

public class EmojiVpAdapter extends PagerAdapter {

    private Context mContext;
    private String[] mEmojis;
    private List<GridView> mPagers;
    private OnEmojiClickListener mEmojiClickListener;

    public EmojiVpAdapter(Context ctx) {
        mContext = ctx;
        // Order matters: getPagerList reads mEmojis, so the array must be set first.
        mEmojis = getEmojis();
        mPagers = getPagerList();
    }

    @Override
    public int getCount() {
        return mPagers == null ? 0 : mPagers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the GridView itself, so an identity comparison matches a view to its
        // page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mPagers.get(position);
        if (view != null) container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // mPagers keeps every grid for the adapter's life. Removing a page here only detaches it,
        // and re-adding it later reuses the same grid.
        container.removeView((View) object);
    }

    /**
     * Returns a new array on each call; its length sets the page count in getPagerList.
     */
    public String[] getEmojis() {
        final String[] emojiArray = {"\uD83D\uDE03", "\uD83D\uDE00", "\uD83D\uDE0A", "\u263A", "\uD83D\uDE09",
                "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE1A", "\uD83D\uDE1C", "\uD83D\uDE1D", "\uD83D\uDE33",
                "\uD83D\uDE01", "\uD83D\uDE14", "\uD83D\uDE0C", "\uD83D\uDE12", "\uD83D\uDE1F", "\uD83D\uDE1E",
                "\uD83D\uDE23", "\uD83D\uDE22", "\uD83D\uDE02", "\uD83D\uDE2D", "\uD83D\uDE2A", "\uD83D\uDE30",
                "\uD83D\uDE05", "\uD83D\uDE13", "\uD83D\uDE2B", "\uD83D\uDE29", "\uD83D\uDE28", "\uD83D\uDE31",
                "\uD83D\uDE21", "\uD83D\uDE24", "\uD83D\uDE16", "\uD83D\uDE06", "\uD83D\uDE0B", "\uD83D\uDE37",
                "\uD83D\uDE0E", "\uD83D\uDE34", "\uD83D\uDE32", "\uD83D\uDE35", "\uD83D\uDE08", "\uD83D\uDC7F",
                "\uD83D\uDE2F", "\uD83D\uDE2C", "\uD83D\uDE15", "\uD83D\uDE36", "\uD83D\uDE07", "\uD83D\uDE0F",
                "\uD83D\uDE11", "\uD83D\uDE48", "\uD83D\uDE49", "\uD83D\uDE4A", "\uD83D\uDC7D", "\uD83D\uDCA9",
                "\u2764", "\uD83D\uDC94", "\uD83D\uDD25", "\uD83D\uDCA2", "\uD83D\uDCA4", "\uD83D\uDEAB",
                "\u2B50", "\u26A1", "\uD83C\uDF19", "\u2600", "\u26C5", "\u2601", "\u2744", "\u2614", "\u26C4",
                "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83E\uDD1D", "\uD83D\uDC4C", "\uD83D\uDC4A", "\u270A",
                "\u270C", "\u270B", "\uD83D\uDE4F", "\u261D", "\uD83D\uDC4F", "\uD83D\uDCAA", "\uD83D\uDC6A",
                "\uD83D\uDC6B", "\uD83D\uDC7C", "\uD83D\uDC34", "\uD83D\uDC36", "\uD83D\uDC37", "\uD83D\uDC7B",
                "\uD83C\uDF39", "\uD83C\uDF3B", "\uD83C\uDF32", "\uD83C\uDF84", "\uD83C\uDF81", "\uD83C\uDF89",
                "\uD83D\uDCB0", "\uD83C\uDF82", "\uD83C\uDF56", "\uD83C\uDF5A", "\uD83C\uDF66", "\uD83C\uDF6B",
                "\uD83C\uDF49", "\uD83C\uDF77", "\uD83C\uDF7B", "\u2615", "\uD83C\uDFC0", "\u26BD",
                "\uD83C\uDFC2", "\uD83C\uDFA4", "\uD83C\uDFB5", "\uD83C\uDFB2", "\uD83C\uDC04", "\uD83D\uDC51",
                "\uD83D\uDC84", "\uD83D\uDC8B", "\uD83D\uDC8D", "\uD83D\uDCDA", "\uD83C\uDF93", "\u270F",
                "\uD83C\uDFE1", "\uD83D\uDEBF", "\uD83D\uDCA1", "\uD83D\uDCDE", "\uD83D\uDCE2", "\uD83D\uDD56",
                "\u23F0", "\u23F3", "\uD83D\uDCA3", "\uD83D\uDD2B", "\uD83D\uDC8A", "\uD83D\uDE80",
                "\uD83C\uDF0F"};
        return emojiArray;
    }

    public List<GridView> getPagerList() {
        List<GridView> pagers = null;
        if (mEmojis != null && mEmojis.length > 0) {
            pagers = new ArrayList<>();
            // There is one page per full block of 20, plus one more: with 45 emojis, 45 / 20 + 1
            // gives 3 pages. When the length is a multiple of 20, such as 40, the extra page holds
            // no emoji, only "del".
            final int nomOfPager = (mEmojis.length / (20)) + 1;
            for (int i = 0; i < nomOfPager; i++) {
                // Every page but the last takes exactly 20 emojis starting at i * 20, plus "del"
                // in cell 20, so its 21 cells fill three rows of seven.
                if (i < nomOfPager - 1) {
                    GridView gridView = new GridView(mContext);
                    gridView.setNumColumns(7);
                    // The transparent selector hides the press highlight on cells.
                    gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                    gridView.setCacheColorHint(0);
                    gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                    String[] eachPageEmojis = new String[21];
                    System.arraycopy(mEmojis, i * 20, eachPageEmojis, 0, 20);
                    eachPageEmojis[20] = "del";
                    gridView.setAdapter(new EmojiGvAdapter(mContext, eachPageEmojis));
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The string comes from the grid's EmojiGvAdapter, so the listener
                            // also receives "del" and must tell it apart.
                            String emoji = (String) (parent.getAdapter()).getItem(position);
                            // The listener is read at click time, so it can be set after the pages
                            // are built. With none set, clicks are ignored.
                            if (mEmojiClickListener != null)
                                mEmojiClickListener.onClick(emoji);
                        }
                    });
                    pagers.add(gridView);
                } else {
                    // The last page holds the remaining emojis plus one cell for "del": 45 emojis
                    // leave 45 % 20 = 5, so the last page has 6 cells, filled from index 40.
                    int count_last = (mEmojis.length) % (20) + 1;
                    GridView gridView = new GridView(mContext);
                    gridView.setNumColumns(7);
                    gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                    gridView.setCacheColorHint(0);
                    gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                    String[] eachPageEmojis = new String[count_last];
                    System.arraycopy(mEmojis, i * 20, eachPageEmojis, 0, count_last - 1);
                    eachPageEmojis[count_last - 1] = "del";
                    gridView.setAdapter(new EmojiGvAdapter(mContext, eachPageEmojis));
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            String emoji = (String) (parent.getAdapter()).getItem(position);
                            if (mEmojiClickListener != null)
                                mEmojiClickListener.onClick(emoji);
                        }
                    });
                    pagers.add(gridView);
                }
            }
        }
        return pagers;
    }

    /**
     * Appends one dot to pointLayout per page, so it expects an empty layout and a single call.
     * The first dot starts selected at 30 by 30 pixels; the others are 20 by 20 with a 5 pixel top
     * margin.
     */
    public void setupWithPagerPoint(ViewPager viewPager, final LinearLayout pointLayout) {
        int countPager = getCount();
        for (int i = 0; i < countPager; i++) {
            ImageView imageView = new ImageView(mContext);
            if (i == 0) {
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, 30);
                params.setMargins(30, 0, 0, 0);
                imageView.setImageResource(R.drawable.emoji_selected);
                imageView.setLayoutParams(params);
                pointLayout.addView(imageView, params);
            } else {
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                params.setMargins(30, 5, 0, 0);
                imageView.setImageResource(R.drawable.emoji_no_selected);
                imageView.setLayoutParams(params);
                pointLayout.addView(imageView, params);
            }
        }
        // The listener assumes pointLayout holds exactly these ImageView dots, one per page index.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset to the small unselected look, then the dot at the selected
                // position is enlarged. That dot must exist, since getChildAt(position) is used
                // directly.
                if (pointLayout != null && pointLayout.getChildCount() > 0) {
                    for (int i = 0; i < pointLayout.getChildCount(); i++) {
                        ((ImageView) pointLayout.getChildAt(i)).setImageResource(R.drawable.emoji_no_selected);
                        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                        params.setMargins(30, 5, 0, 0);
                        ((ImageView) pointLayout.getChildAt(i)).setLayoutParams(params);
                    }
                    ((ImageView) pointLayout.getChildAt(position)).setImageResource(R.drawable.emoji_selected);
                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, 30);
                    params.setMargins(30, 0, 0, 0);
                    ((ImageView) pointLayout.getChildAt(position)).setLayoutParams(params);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops clicks from being forwarded.
     */
    public void setOnEmojiClickListener(OnEmojiClickListener l) {
        mEmojiClickListener = l;
    }

    /**
     * Receives either an emoji string or the "del" marker from the delete cell.
     */
    public interface OnEmojiClickListener {
        public void onClick(String emoji);
    }

}
