/*
 * Connects DeviceStopFragment's messageRc field to the RecyclerView with id message_rc under the
 * given root view, and nulls it again on unbind. A second unbind throws IllegalStateException.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

public class DeviceStopFragment_ViewBinding implements Unbinder {
  private DeviceStopFragment target;

  @UiThread
  public DeviceStopFragment_ViewBinding(DeviceStopFragment target, View source) {
    this.target = target;

    target.messageRc = Utils.findRequiredViewAsType(source, R.id.message_rc, "field 'messageRc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceStopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageRc = null;
  }
}
