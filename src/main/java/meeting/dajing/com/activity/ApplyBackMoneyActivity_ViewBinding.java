/*
 * Binds thirteen views from a layout into fields of ApplyBackMoneyActivity and later releases
 * them. A constructor finds each view by id under a root view and assigns it to its field. unbind
 * then nulls the same fields. Binding must happen after the layout is set, and unbind works only
 * once per binding.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;

public class ApplyBackMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. The null it is set to there marks the binding as
   * cleared.
   */
  private ApplyBackMoneyActivity target;

  @UiThread
  public ApplyBackMoneyActivity_ViewBinding(ApplyBackMoneyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBackMoneyActivity_ViewBinding(ApplyBackMoneyActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view with that id exists under source or the view is not of the
    // given type. The quoted text names the field in that error, so a layout change that drops or
    // retypes one of these ids fails here at bind time.
    target.back_money_reason = Utils.findRequiredViewAsType(source, R.id.back_money_reason, "field 'back_money_reason'", SuperTextView.class);
    target.upload_image = Utils.findRequiredViewAsType(source, R.id.upload_image, "field 'upload_image'", LinearLayout.class);
    target.back_money_apply_commit = Utils.findRequiredViewAsType(source, R.id.back_money_apply_commit, "field 'back_money_apply_commit'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", SuperTextView.class);
    target.back_money_num = Utils.findRequiredViewAsType(source, R.id.back_money_num, "field 'back_money_num'", SuperTextView.class);
    target.user_edit_reason = Utils.findRequiredViewAsType(source, R.id.user_edit_reason, "field 'user_edit_reason'", EditText.class);
    target.order_icon = Utils.findRequiredViewAsType(source, R.id.order_icon, "field 'order_icon'", ImageView.class);
    target.order_des = Utils.findRequiredViewAsType(source, R.id.order_des, "field 'order_des'", TextView.class);
    target.order_type = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'order_type'", TextView.class);
    target.order_old_price = Utils.findRequiredViewAsType(source, R.id.order_old_price, "field 'order_old_price'", TextView.class);
    target.order_now_price = Utils.findRequiredViewAsType(source, R.id.order_now_price, "field 'order_now_price'", TextView.class);
    target.order_count = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'order_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyBackMoneyActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields through the local copy leaves this binding spent.
    this.target = null;

    // Nulling every field releases the activity's view references. Code that reads these fields
    // after unbind gets null.
    target.back_money_reason = null;
    target.upload_image = null;
    target.back_money_apply_commit = null;
    target.back = null;
    target.shop_name = null;
    target.back_money_num = null;
    target.user_edit_reason = null;
    target.order_icon = null;
    target.order_des = null;
    target.order_type = null;
    target.order_old_price = null;
    target.order_now_price = null;
    target.order_count = null;
  }
}
