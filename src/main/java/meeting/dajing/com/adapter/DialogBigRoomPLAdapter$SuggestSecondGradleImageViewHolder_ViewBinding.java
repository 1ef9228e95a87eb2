/*
 * Connects the image comment row's views to fields of its holder, and releases them on unbind,
 * with the same lookup-then-clear cycle as the other row bindings. The picture strip is looked up
 * as a RecyclerView, which the adapter later fills with a horizontal list. A second unbind throws,
 * because the stored holder reference is already null.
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

public class DialogBigRoomPLAdapter$SuggestSecondGradleImageViewHolder_ViewBinding implements Unbinder {
  private DialogBigRoomPLAdapter.SuggestSecondGradleImageViewHolder target;

  @UiThread
  public DialogBigRoomPLAdapter$SuggestSecondGradleImageViewHolder_ViewBinding(DialogBigRoomPLAdapter.SuggestSecondGradleImageViewHolder target, View source) {
    // Runs on the UI thread; each of the ten ids must be in source with the stated class, or the
    // lookup throws naming the field.
    this.target = target;

    target.itemTmp = Utils.findRequiredViewAsType(source, R.id.item_tmp, "field 'itemTmp'", SuperButton.class);
    target.itemName1 = Utils.findRequiredViewAsType(source, R.id.item_name_1, "field 'itemName1'", TextView.class);
    target.itemName2 = Utils.findRequiredViewAsType(source, R.id.item_name_2, "field 'itemName2'", TextView.class);
    // Field unique to this row: the nested list that shows the comment's pictures.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", RecyclerView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemStarNum = Utils.findRequiredViewAsType(source, R.id.item_star_num, "field 'itemStarNum'", TextView.class);
    target.itemStar = Utils.findRequiredViewAsType(source, R.id.item_star, "field 'itemStar'", ImageView.class);
    target.itemReply = Utils.findRequiredViewAsType(source, R.id.item_reply, "field 'itemReply'", ImageView.class);
    target.itemMainInfo = Utils.findRequiredViewAsType(source, R.id.item_main_info, "field 'itemMainInfo'", RelativeLayout.class);
    target.open_pl_dialog = Utils.findRequiredViewAsType(source, R.id.open_pl_dialog, "field 'open_pl_dialog'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBigRoomPLAdapter.SuggestSecondGradleImageViewHolder target = this.target;
    // Guards against unbinding twice; the field is cleared on the next line, so this check catches
    // any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, in the same order.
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
