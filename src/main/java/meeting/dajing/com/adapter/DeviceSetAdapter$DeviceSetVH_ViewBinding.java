/*
 * Binds the five views of a DeviceSetAdapter row holder: the image, name, content and time views,
 * and the checkbox. It looks each view up by id in the row view and assigns it to the holder
 * field. unbind nulls those fields and the stored target, so calling unbind again throws.
 */
package meeting.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

public class DeviceSetAdapter$DeviceSetVH_ViewBinding implements Unbinder {
  private DeviceSetAdapter.DeviceSetVH target;

  @UiThread
  public DeviceSetAdapter$DeviceSetVH_ViewBinding(DeviceSetAdapter.DeviceSetVH target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemCb = Utils.findRequiredViewAsType(source, R.id.item_cb, "field 'itemCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceSetAdapter.DeviceSetVH target = this.target;
    // After the first unbind the target is null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.itemName = null;
    target.itemContent = null;
    target.itemTime = null;
    target.itemCb = null;
  }
}
