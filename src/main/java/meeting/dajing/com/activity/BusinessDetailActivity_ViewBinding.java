/*
 * Binds the views of a BusinessDetailActivity screen to the activity's fields and clears them
 * again. The one-argument constructor passes the window's decor view to the two-argument one. That
 * constructor looks up each required view by id in the given root and casts it to the field's
 * type. unbind may run only once after binding: it drops the activity reference first, then nulls
 * every field it filled.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.views.RichText;

public class BusinessDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private BusinessDetailActivity target;

  @UiThread
  public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. It fails with
    // an exception whose message uses the quoted field description when the id is absent, so a
    // layout missing any of these ids cannot be bound.
    target.detail_back = Utils.findRequiredViewAsType(source, R.id.detail_back, "field 'detail_back'", ImageView.class);
    target.recommend_business_rc = Utils.findRequiredViewAsType(source, R.id.recommend_business_rc, "field 'recommend_business_rc'", RecyclerView.class);
    // shopcar_tv and cust_rl are bound as RelativeLayout, not TextView, so the layout elements
    // with these ids must be of that type.
    target.shopcar_tv = Utils.findRequiredViewAsType(source, R.id.shopcar_tv, "field 'shopcar_tv'", RelativeLayout.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.keep_store = Utils.findRequiredViewAsType(source, R.id.keep_store, "field 'keep_store'", TextView.class);
    target.now_buy = Utils.findRequiredViewAsType(source, R.id.now_buy, "field 'now_buy'", TextView.class);
    target.business_info_tv = Utils.findRequiredViewAsType(source, R.id.business_info_tv, "field 'business_info_tv'", TextView.class);
    target.selected_count_tv = Utils.findRequiredViewAsType(source, R.id.selected_count_tv, "field 'selected_count_tv'", TextView.class);
    target.add2shopcar_tv = Utils.findRequiredViewAsType(source, R.id.add2shopcar_tv, "field 'add2shopcar_tv'", TextView.class);
    target.accept_address_tv = Utils.findRequiredViewAsType(source, R.id.accept_address_tv, "field 'accept_address_tv'", TextView.class);
    target.shop_short_des = Utils.findRequiredViewAsType(source, R.id.shop_short_des, "field 'shop_short_des'", TextView.class);
    target.item_is_customize_tv = Utils.findRequiredViewAsType(source, R.id.item_is_customize_tv, "field 'item_is_customize_tv'", TextView.class);
    target.item_price = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'item_price'", TextView.class);
    target.shop_price_init = Utils.findRequiredViewAsType(source, R.id.shop_price_init, "field 'shop_price_init'", TextView.class);
    target.promotion_dec = Utils.findRequiredViewAsType(source, R.id.promotion_dec, "field 'promotion_dec'", TextView.class);
    target.cust_des = Utils.findRequiredViewAsType(source, R.id.cust_des, "field 'cust_des'", TextView.class);
    // shop_des and seller_address use the custom RichText and SuperTextView classes, and the
    // layout must declare views of those types for the casts to succeed.
    target.shop_des = Utils.findRequiredViewAsType(source, R.id.shop_des, "field 'shop_des'", RichText.class);
    target.item_lable_tv = Utils.findRequiredViewAsType(source, R.id.item_lable_tv, "field 'item_lable_tv'", TextView.class);
    target.isselefget_tv = Utils.findRequiredViewAsType(source, R.id.isselefget_tv, "field 'isselefget_tv'", TextView.class);
    target.seller_address = Utils.findRequiredViewAsType(source, R.id.seller_address, "field 'seller_address'", SuperTextView.class);
    target.cust_rl = Utils.findRequiredViewAsType(source, R.id.cust_rl, "field 'cust_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessDetailActivity target = this.target;
    // A second unbind fails at once instead of silently re-clearing an activity that no longer
    // holds views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added there also needs a
    // matching line here.
    target.detail_back = null;
    target.recommend_business_rc = null;
    target.shopcar_tv = null;
    target.shop_name = null;
    target.keep_store = null;
    target.now_buy = null;
    target.business_info_tv = null;
    target.selected_count_tv = null;
    target.add2shopcar_tv = null;
    target.accept_address_tv = null;
    target.shop_short_des = null;
    target.item_is_customize_tv = null;
    target.item_price = null;
    target.shop_price_init = null;
    target.promotion_dec = null;
    target.cust_des = null;
    target.shop_des = null;
    target.item_lable_tv = null;
    target.isselefget_tv = null;
    target.seller_address = null;
    target.cust_rl = null;
  }
}
