/*
 * Generated binding for BackMoneyDetailActivity. The constructor assigns eleven views found under
 * the root to the activity's fields, and unbind nulls the same eleven so the activity stops
 * holding them. No click listeners are wired here, because the activity sets its own back
 * listener.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;

public class BackMoneyDetailActivity_ViewBinding implements Unbinder {
  private BackMoneyDetailActivity target;

  @UiThread
  public BackMoneyDetailActivity_ViewBinding(BackMoneyDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must exist first. The activity calls
    // ButterKnife.bind(this) right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackMoneyDetailActivity_ViewBinding(BackMoneyDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the stated
    // class, and the quoted text names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.back_money_status = Utils.findRequiredViewAsType(source, R.id.back_money_status, "field 'back_money_status'", SuperTextView.class);
    target.back_all_money = Utils.findRequiredViewAsType(source, R.id.back_all_money, "field 'back_all_money'", SuperTextView.class);
    target.back_bank_card = Utils.findRequiredViewAsType(source, R.id.back_bank_card, "field 'back_bank_card'", SuperTextView.class);
    target.order_icon = Utils.findRequiredViewAsType(source, R.id.order_icon, "field 'order_icon'", ImageView.class);
    target.order_des = Utils.findRequiredViewAsType(source, R.id.order_des, "field 'order_des'", TextView.class);
    target.order_type = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'order_type'", TextView.class);
    target.back_money_reason = Utils.findRequiredViewAsType(source, R.id.back_money_reason, "field 'back_money_reason'", TextView.class);
    target.back_money_item = Utils.findRequiredViewAsType(source, R.id.back_money_item, "field 'back_money_item'", TextView.class);
    target.apply_time = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'apply_time'", TextView.class);
    target.back_money_num = Utils.findRequiredViewAsType(source, R.id.back_money_num, "field 'back_money_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackMoneyDetailActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.back_money_status = null;
    target.back_all_money = null;
    target.back_bank_card = null;
    target.order_icon = null;
    target.order_des = null;
    target.order_type = null;
    target.back_money_reason = null;
    target.back_money_item = null;
    target.apply_time = null;
    target.back_money_num = null;
  }
}
