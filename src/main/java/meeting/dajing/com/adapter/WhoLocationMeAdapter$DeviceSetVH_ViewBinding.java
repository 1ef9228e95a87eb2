/*
 * Binds the four views of a WhoLocationMeAdapter.DeviceSetVH row from the row's view: the image,
 * the name, the content text and the switch. It also clears them on unbind. Each lookup goes by ID
 * and checks the view's type, failing when a view is missing. unbind drops the target before
 * nulling the fields, so a second call throws instead of clearing twice.
 */
package meeting.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import meeting.dajing.com.R;

public class WhoLocationMeAdapter$DeviceSetVH_ViewBinding implements Unbinder {
  private WhoLocationMeAdapter.DeviceSetVH target;

  @UiThread
  public WhoLocationMeAdapter$DeviceSetVH_ViewBinding(WhoLocationMeAdapter.DeviceSetVH target,
      View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.locationPeopleStb = Utils.findRequiredViewAsType(source, R.id.location_people_stb, "field 'locationPeopleStb'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhoLocationMeAdapter.DeviceSetVH target = this.target;
    // A null target means unbind has already run on this object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.itemName = null;
    target.itemContent = null;
    target.locationPeopleStb = null;
  }
}
