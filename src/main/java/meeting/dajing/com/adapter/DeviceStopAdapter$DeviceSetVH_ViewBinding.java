/*
 * Connects the five views of a DeviceStopAdapter row holder to their layout ids, and later
 * releases them. The constructor looks up each required view in source by id, checks its type and
 * stores it on the holder. unbind nulls those fields and drops the holder reference, so a second
 * unbind throws IllegalStateException.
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

public class DeviceStopAdapter$DeviceSetVH_ViewBinding implements Unbinder {
  private DeviceStopAdapter.DeviceSetVH target;

  @UiThread
  public DeviceStopAdapter$DeviceSetVH_ViewBinding(DeviceStopAdapter.DeviceSetVH target,
      View source) {
    this.target = target;

    // Butter Knife throws here, quoting the given field description, if the id is absent from
    // source or the view has another type.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemCb = Utils.findRequiredViewAsType(source, R.id.item_cb, "field 'itemCb'", CheckBox.class);
    target.itemDevice = Utils.findRequiredViewAsType(source, R.id.item_device, "field 'itemDevice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceStopAdapter.DeviceSetVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.itemName = null;
    target.itemContent = null;
    target.itemCb = null;
    target.itemDevice = null;
  }
}
