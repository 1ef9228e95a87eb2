/*
 * Connects the plain text comment row's image, two name labels, content text and main info block
 * to its holder by view id, and disconnects them on unbind. Binding happens once per holder, from
 * its constructor. unbind may run only once, because it clears target and a second call throws.
 */
package meeting.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

public class ScrollBigRoomPLAdapter$SuggestSecondGradleNormalViewHolder_ViewBinding implements Unbinder {
  private ScrollBigRoomPLAdapter.SuggestSecondGradleNormalViewHolder target;

  @UiThread
  public ScrollBigRoomPLAdapter$SuggestSecondGradleNormalViewHolder_ViewBinding(ScrollBigRoomPLAdapter.SuggestSecondGradleNormalViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the view is missing or of another class, so
    // the layout must contain all five ids.
    target.item_image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'item_image'", ImageView.class);
    target.itemName1 = Utils.findRequiredViewAsType(source, R.id.item_name_1, "field 'itemName1'", TextView.class);
    target.itemName2 = Utils.findRequiredViewAsType(source, R.id.item_name_2, "field 'itemName2'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemMainInfo = Utils.findRequiredViewAsType(source, R.id.item_main_info, "field 'itemMainInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollBigRoomPLAdapter.SuggestSecondGradleNormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields set to null, the holder cannot be used until it is bound again.
    target.item_image = null;
    target.itemName1 = null;
    target.itemName2 = null;
    target.itemContent = null;
    target.itemMainInfo = null;
  }
}
