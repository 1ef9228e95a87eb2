/*
 * Item decoration that gives each grid cell left and right insets which split one gap evenly
 * across the columns, and a top inset on every row except the first. The column count comes from a
 * GridLayoutManager, or is 1 for any other layout manager.
 */
package meeting.dajing.com.views;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gap of space pixels between the cells of the shop grid: between columns and between rows,
 * none at the outer edges.
 */
public class Mall_ItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public Mall_ItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed has no adapter position; its offsets stay as they are.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // Assumes every item takes exactly one span.
        int column = position % spanCount;
        // e.g. two columns and 30px: the left cell gets 0/15, the right one 15/0.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // With three columns and 30 px, the left/right insets are 0/20, 10/10 and 20/0. Every cell
        // loses 20 px, so the cell widths stay equal.
        outRect.top = position >= spanCount ? space : 0;
    }
}
