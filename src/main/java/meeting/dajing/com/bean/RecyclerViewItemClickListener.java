package meeting.dajing.com.bean;

import android.view.View;

/**
 * Implementations must match the exact method name onItemCLick, including its capital L.
 */
public interface RecyclerViewItemClickListener {
    /**
     *  item 的点击事件
     * @param view
     * @param position
     */
    void onItemCLick(View view, int position);
}
