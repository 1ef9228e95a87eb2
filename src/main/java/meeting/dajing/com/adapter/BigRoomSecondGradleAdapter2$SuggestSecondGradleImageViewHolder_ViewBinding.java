/*
 * Binds the image row holder of BigRoomSecondGradleAdapter2 to its layout with ButterKnife. The
 * constructor resolves ten views by resource id into the holder's fields, and unbind sets them
 * back to null. ButterKnife finds this class by the holder's binary class name plus _ViewBinding,
 * so both names must stay in step.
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

public class BigRoomSecondGradleAdapter2$SuggestSecondGradleImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that state is what makes a second unbind throw.
   */
  private BigRoomSecondGradleAdapter2.SuggestSecondGradleImageViewHolder target;

  @UiThread
  public BigRoomSecondGradleAdapter2$SuggestSecondGradleImageViewHolder_ViewBinding(BigRoomSecondGradleAdapter2.SuggestSecondGradleImageViewHolder target,
      View source) {
    this.target = target;

    // Any id missing from source, or bound to a view of another class, makes the lookup throw with
    // the quoted field description.
    target.itemTmp = Utils.findRequiredViewAsType(source, R.id.item_tmp, "field 'itemTmp'", SuperButton.class);
    target.itemName1 = Utils.findRequiredViewAsType(source, R.id.item_name_1, "field 'itemName1'", TextView.class);
    target.itemName2 = Utils.findRequiredViewAsType(source, R.id.item_name_2, "field 'itemName2'", TextView.class);
    // The nested image list must be a RecyclerView in the layout; otherwise this lookup throws an
    // IllegalStateException naming itemImage.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", RecyclerView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemStarNum = Utils.findRequiredViewAsType(source, R.id.item_star_num, "field 'itemStarNum'", TextView.class);
    target.itemStar = Utils.findRequiredViewAsType(source, R.id.item_star, "field 'itemStar'", ImageView.class);
    target.itemReply = Utils.findRequiredViewAsType(source, R.id.item_reply, "field 'itemReply'", ImageView.class);
    target.itemMainInfo = Utils.findRequiredViewAsType(source, R.id.item_main_info, "field 'itemMainInfo'", RelativeLayout.class);
    target.open_pl_dialog = Utils.findRequiredViewAsType(source, R.id.open_pl_dialog, "field 'open_pl_dialog'", ImageView.class);
  }

  /**
   * Call at most once. The holder's fields are nulled only after target has been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    BigRoomSecondGradleAdapter2.SuggestSecondGradleImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTmp = null;
    target.itemName1 = null;
    target.itemName2 = null;
    target.itemImage = null;
    target.itemTime = null;
    target.itemStarNum = null;
    target.itemStar = null;
    target.itemReply = null;
    target.itemMainInfo = null;
    target.open_pl_dialog = null;
  }
}
