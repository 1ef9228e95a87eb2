/*
 * Wires the plain text row holder of BigRoomSecondGradleAdapter2 to its inflated layout through
 * ButterKnife. The constructor assigns ten found views to the holder's fields, and unbind releases
 * them. The holder reaches this class through ButterKnife.bind, which derives this class name from
 * the holder class.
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

import com.allen.library.SuperButton;

import meeting.dajing.com.R;

public class BigRoomSecondGradleAdapter2$SuggestSecondGradleNormalViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private BigRoomSecondGradleAdapter2.SuggestSecondGradleNormalViewHolder target;

  /**
   * itemContent is the one field this row has that the image and audio rows lack. Every lookup
   * throws if its id or view type does not match the layout.
   */
  @UiThread
  public BigRoomSecondGradleAdapter2$SuggestSecondGradleNormalViewHolder_ViewBinding(BigRoomSecondGradleAdapter2.SuggestSecondGradleNormalViewHolder target,
      View source) {
    this.target = target;

    target.itemTmp = Utils.findRequiredViewAsType(source, R.id.item_tmp, "field 'itemTmp'", SuperButton.class);
    target.itemName1 = Utils.findRequiredViewAsType(source, R.id.item_name_1, "field 'itemName1'", TextView.class);
    target.itemName2 = Utils.findRequiredViewAsType(source, R.id.item_name_2, "field 'itemName2'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemStarNum = Utils.findRequiredViewAsType(source, R.id.item_star_num, "field 'itemStarNum'", TextView.class);
    target.itemStar = Utils.findRequiredViewAsType(source, R.id.item_star, "field 'itemStar'", ImageView.class);
    target.itemReply = Utils.findRequiredViewAsType(source, R.id.item_reply, "field 'itemReply'", ImageView.class);
    target.itemMainInfo = Utils.findRequiredViewAsType(source, R.id.item_main_info, "field 'itemMainInfo'", RelativeLayout.class);
    target.open_pl_dialog = Utils.findRequiredViewAsType(source, R.id.open_pl_dialog, "field 'open_pl_dialog'", ImageView.class);
  }

  /**
   * Throws IllegalStateException on a second call rather than repeating the cleanup.
   */
  @Override
  @CallSuper
  public void unbind() {
    BigRoomSecondGradleAdapter2.SuggestSecondGradleNormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTmp = null;
    target.itemName1 = null;
    target.itemName2 = null;
    target.itemContent = null;
    target.itemTime = null;
    target.itemStarNum = null;
    target.itemStar = null;
    target.itemReply = null;
    target.itemMainInfo = null;
    target.open_pl_dialog = null;
  }
}
