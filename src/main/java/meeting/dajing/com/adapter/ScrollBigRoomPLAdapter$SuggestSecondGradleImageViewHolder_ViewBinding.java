/*
 * Fills the image comment row holder's five view fields from its inflated item view, and clears
 * them on unbind. Here item_image resolves to a RecyclerView, not to an ImageView as in the other
 * two rows, so the layout behind this holder must declare that id with that class.
 */
package meeting.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import meeting.dajing.com.R;

public class ScrollBigRoomPLAdapter$SuggestSecondGradleImageViewHolder_ViewBinding implements Unbinder {
  private ScrollBigRoomPLAdapter.SuggestSecondGradleImageViewHolder target;

  @UiThread
  public ScrollBigRoomPLAdapter$SuggestSecondGradleImageViewHolder_ViewBinding(ScrollBigRoomPLAdapter.SuggestSecondGradleImageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the given
    // class.
    target.itemTmp = Utils.findRequiredViewAsType(source, R.id.item_tmp, "field 'itemTmp'", SuperButton.class);
    target.itemName1 = Utils.findRequiredViewAsType(source, R.id.item_name_1, "field 'itemName1'", TextView.class);
    target.itemName2 = Utils.findRequiredViewAsType(source, R.id.item_name_2, "field 'itemName2'", TextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", RecyclerView.class);
    target.itemMainInfo = Utils.findRequiredViewAsType(source, R.id.item_main_info, "field 'itemMainInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollBigRoomPLAdapter.SuggestSecondGradleImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the null check above.
    this.target = null;

    target.itemTmp = null;
    target.itemName1 = null;
    target.itemName2 = null;
    target.itemImage = null;
    target.itemMainInfo = null;
  }
}
