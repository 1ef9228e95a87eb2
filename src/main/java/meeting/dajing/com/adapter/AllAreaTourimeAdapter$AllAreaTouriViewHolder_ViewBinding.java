/*
 * Finds the icon image and the name text under a grid cell's root, assigns them to the view
 * holder's fields and clears them on unbind. A missing id or a wrong view type makes the lookup
 * throw when the holder is created. A second unbind throws because the target is already null.
 */
package meeting.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

public class AllAreaTourimeAdapter$AllAreaTouriViewHolder_ViewBinding implements Unbinder {
  private AllAreaTourimeAdapter.AllAreaTouriViewHolder target;

  @UiThread
  public AllAreaTourimeAdapter$AllAreaTouriViewHolder_ViewBinding(AllAreaTourimeAdapter.AllAreaTouriViewHolder target,
      View source) {
    this.target = target;

    target.itemIv = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'itemIv'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAreaTourimeAdapter.AllAreaTouriViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIv = null;
    target.itemName = null;
  }
}
