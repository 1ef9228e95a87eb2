/*
 * Assigns MeetingPrepareFragment's four view fields by id from the inflated layout on
 * construction, and unbind sets them back to null. findRequiredViewAsType fails if an id is
 * missing or points to a view of another type. A second unbind throws IllegalStateException,
 * because the first call clears the target reference.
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

public class MeetingPrepareFragment_ViewBinding implements Unbinder {
  private MeetingPrepareFragment target;

  @UiThread
  public MeetingPrepareFragment_ViewBinding(MeetingPrepareFragment target, View source) {
    this.target = target;

    // Each lookup searches source, the fragment's inflated layout, and casts the result to the
    // field's declared type.
    target.messageRc = Utils.findRequiredViewAsType(source, R.id.message_rc, "field 'messageRc'", RecyclerView.class);
    target.no_data3 = Utils.findRequiredViewAsType(source, R.id.no_data3, "field 'no_data3'", ImageView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingPrepareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageRc = null;
    target.no_data3 = null;
    target.smartRefresh = null;
    target.swipeRefreshView = null;
  }
}
