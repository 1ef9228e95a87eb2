package meeting.dajing.com.bean;

import android.view.View;

/**
 * Same method signature as RecyclerViewItemClickListener. A class implementing both gets one
 * shared method and cannot tell click from delete.
 */
public interface RecyclerViewItemDelectedListener {
    /**
     *  item 选择删除
     * @param view
     * @param position
     */
    void onItemCLick(View view, int position);
}
