/*
 * Connects OrderDetailActivity's thirteen view fields to the views in its layout and later
 * releases them. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor looks up each id under a root and assigns it to the matching field with
 * a type check. unbind clears the target and every field and may run only once per binding.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view contains the layout only after setContentView, so binding must come after it,
    // as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // goes into that error message, so the layout must contain all thirteen ids.
    target.look_transport = Utils.findRequiredViewAsType(source, R.id.look_transport, "field 'look_transport'", TextView.class);
    target.order_title = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'order_title'", SuperTextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.order_detail_accept_address = Utils.findRequiredViewAsType(source, R.id.order_detail_accept_address, "field 'order_detail_accept_address'", SuperTextView.class);
    target.business_station_name = Utils.findRequiredViewAsType(source, R.id.business_station_name, "field 'business_station_name'", SuperTextView.class);
    target.business_price = Utils.findRequiredViewAsType(source, R.id.business_price, "field 'business_price'", SuperTextView.class);
    target.order_all_price = Utils.findRequiredViewAsType(source, R.id.order_all_price, "field 'order_all_price'", SuperTextView.class);
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
    target.pay_time = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'pay_time'", TextView.class);
    target.final_price = Utils.findRequiredViewAsType(source, R.id.final_price, "field 'final_price'", SuperTextView.class);
    target.order_detail_item_rc = Utils.findRequiredViewAsType(source, R.id.order_detail_item_rc, "field 'order_detail_item_rc'", RecyclerView.class);
    target.display_logistics_rl = Utils.findRequiredViewAsType(source, R.id.display_logistics_rl, "field 'display_logistics_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, which marks the binding as used before the fields are reset.
    this.target = null;

    // Dropping every view reference means the activity no longer holds its views after unbind.
    target.look_transport = null;
    target.order_title = null;
    target.back = null;
    target.order_detail_accept_address = null;
    target.business_station_name = null;
    target.business_price = null;
    target.order_all_price = null;
    target.order_num = null;
    target.create_time = null;
    target.pay_time = null;
    target.final_price = null;
    target.order_detail_item_rc = null;
    target.display_logistics_rl = null;
  }
}
