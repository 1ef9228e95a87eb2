/*
 * Fills the fields of the first-level image row holder from the row's inflated layout and clears
 * them again. The constructor resolves thirteen ids under the root view, including the horizontal
 * image strip imageShowRc, and assigns each to the holder. unbind first forgets the holder, so
 * that a second call throws, and then nulls the same thirteen fields. ButterKnife.bind in the
 * holder's constructor creates this object, so the fields are ready before the holder is used.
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

public class BigRoomFirstGradleAdapter2$SuggestFirstGradleImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private BigRoomFirstGradleAdapter2.SuggestFirstGradleImageViewHolder target;

  /**
   * Each lookup must find a view of the declared class under source. Otherwise it throws with the
   * quoted field text in its message, and the fields that were already assigned stay set.
   */
  @UiThread
  public BigRoomFirstGradleAdapter2$SuggestFirstGradleImageViewHolder_ViewBinding(BigRoomFirstGradleAdapter2.SuggestFirstGradleImageViewHolder target,
      View source) {
    this.target = target;

    target.acceptTime = Utils.findRequiredViewAsType(source, R.id.accept_time, "field 'acceptTime'", TextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", TextView.class);
    target.itemReply = Utils.findRequiredViewAsType(source, R.id.item_reply, "field 'itemReply'", SuperButton.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    // The image strip. The adapter later gives it a horizontal layout manager and a fresh image
    // adapter on every bind.
    target.imageShowRc = Utils.findRequiredViewAsType(source, R.id.image_show_rc, "field 'imageShowRc'", RecyclerView.class);
    target.messageSet = Utils.findRequiredViewAsType(source, R.id.message_set, "field 'messageSet'", TextView.class);
    target.itemMainInfo = Utils.findRequiredViewAsType(source, R.id.item_main_info, "field 'itemMainInfo'", RelativeLayout.class);
    target.message_address_second_rc = Utils.findRequiredViewAsType(source, R.id.message_address_second_rc, "field 'message_address_second_rc'", RecyclerView.class);
    target.openOtherTv = Utils.findRequiredViewAsType(source, R.id.open_other_tv, "field 'openOtherTv'", TextView.class);
    target.openOtherIv = Utils.findRequiredViewAsType(source, R.id.open_other_iv, "field 'openOtherIv'", ImageView.class);
    target.openOtherRl = Utils.findRequiredViewAsType(source, R.id.open_other_rl, "field 'openOtherRl'", RelativeLayout.class);
  }

  /**
   * Overriding subclasses must call this method, as the annotation demands.
   */
  @Override
  @CallSuper
  public void unbind() {
    BigRoomFirstGradleAdapter2.SuggestFirstGradleImageViewHolder target = this.target;
    // A repeated unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields, in the same order, as the constructor assigned them.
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
