/*
 * Callback interface for item clicks that passes the clicked View and its position.
 */
package meeting.dajing.com.bean;

import android.view.View;

public interface MallRecyclerViewClickListener {
    void onItemClick(View view, int position);
}
