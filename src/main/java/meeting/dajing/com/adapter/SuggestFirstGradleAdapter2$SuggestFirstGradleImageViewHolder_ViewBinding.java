/*
 * Finds each widget of an image message row inside a given item view and writes it into the
 * matching field of the image holder. unbind nulls them again. The constructor fails as soon as
 * any required id is absent or has another view class. The pair is used once per holder: bind in
 * the constructor, then one unbind, because a second unbind throws.
 */
package meeting.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import meeting.dajing.com.R;

public class SuggestFirstGradleAdapter2$SuggestFirstGradleImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Setting it to null in unbind is also what marks the binding as released.
   */
  private SuggestFirstGradleAdapter2.SuggestFirstGradleImageViewHolder target;

  @UiThread
  public SuggestFirstGradleAdapter2$SuggestFirstGradleImageViewHolder_ViewBinding(SuggestFirstGradleAdapter2.SuggestFirstGradleImageViewHolder target,
      View source) {
    this.target = target;

    // Each call searches source by id and casts the view to the given class. The quoted name is
    // used only in the error message when the view is missing.
    target.acceptTime = Utils.findRequiredViewAsType(source, R.id.accept_time, "field 'acceptTime'", TextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", TextView.class);
    target.itemReply = Utils.findRequiredViewAsType(source, R.id.item_reply, "field 'itemReply'", SuperButton.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    // The horizontal image strip is bound here as a plain RecyclerView. Its layout manager and
    // adapter are set on every bind of the row.
    target.imageShowRc = Utils.findRequiredViewAsType(source, R.id.image_show_rc, "field 'imageShowRc'", RecyclerView.class);
    target.messageSet = Utils.findRequiredViewAsType(source, R.id.message_set, "field 'messageSet'", TextView.class);
    target.itemMainInfo = Utils.findRequiredViewAsType(source, R.id.item_main_info, "field 'itemMainInfo'", RelativeLayout.class);
    // The nested reply list is found the same way. It receives a new adapter each time the row is
    // bound.
    target.message_address_second_rc = Utils.findRequiredViewAsType(source, R.id.message_address_second_rc, "field 'message_address_second_rc'", RecyclerView.class);
    target.openOtherTv = Utils.findRequiredViewAsType(source, R.id.open_other_tv, "field 'openOtherTv'", TextView.class);
    target.openOtherIv = Utils.findRequiredViewAsType(source, R.id.open_other_iv, "field 'openOtherIv'", ImageView.class);
    target.openOtherRl = Utils.findRequiredViewAsType(source, R.id.open_other_rl, "field 'openOtherRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestFirstGradleAdapter2.SuggestFirstGradleImageViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared first, so the binding is marked spent before the holder
    // fields are released.
    this.target = null;

    // Each field set by the constructor is set back to null, mirroring the lookups above.
    target.acceptTime = null;
    target.itemImage = null;
    target.itemName = null;
    target.itemAddress = null;
    target.itemReply = null;
    target.itemContent = null;
    target.imageShowRc = null;
    target.messageSet = null;
    target.itemMainInfo = null;
    target.message_address_second_rc = null;
    target.openOtherTv = null;
    target.openOtherIv = null;
    target.openOtherRl = null;
  }
}
