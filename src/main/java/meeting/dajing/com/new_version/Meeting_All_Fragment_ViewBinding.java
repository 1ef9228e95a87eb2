/*
 * Fills the list fragment's RecyclerView, empty-state image and two refresh layouts from the root
 * view passed in, and clears them again on unbind. None of these views gets a listener here.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import meeting.dajing.com.R;

public class Meeting_All_Fragment_ViewBinding implements Unbinder {
    private Meeting_All_Fragment target;

    @UiThread
    public Meeting_All_Fragment_ViewBinding(Meeting_All_Fragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view has another type.
        target.messageRc = Utils.findRequiredViewAsType(source, R.id.message_rc, "field 'messageRc'", RecyclerView.class);
        target.no_data3 = Utils.findRequiredViewAsType(source, R.id.no_data3, "field 'no_data3'", ImageView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Meeting_All_Fragment target = this.target;
        // A second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageRc = null;
        target.no_data3 = null;
        target.smartRefresh = null;
        target.swipeRefreshView = null;
    }
}
