/*
 * Reports a clicked item's view, its position, and whether it was a delete.
 */
package meeting.dajing.com.bean;

import android.view.View;

public interface NaviWayPointRecyclerViewItemClickListener {
    void onItemCLick(View view, int position, boolean isDelete);
}
