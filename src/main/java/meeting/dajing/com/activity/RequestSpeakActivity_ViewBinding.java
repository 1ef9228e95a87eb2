/*
 * Binds views from the activity's content layout into fields of RequestSpeakActivity by resource
 * id and sends clicks on twelve of them to the activity's onViewClicked handlers. The constructor
 * casts each found view to its field's type. For each clickable view it also keeps the raw view in
 * a private field and attaches a debouncing listener. unbind must run once, after binding: it
 * nulls every activity field, then detaches each listener through those private copies.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

/**
 * target stays set from construction until unbind, and a null target means the binding was already
 * released.
 */
public class RequestSpeakActivity_ViewBinding implements Unbinder {
  private RequestSpeakActivity target;

  /**
   * These raw references to the clickable views are kept apart from the activity's fields so
   * unbind can still reach the views to remove their listeners after it has nulled the activity
   * fields.
   */
  private View backView;
  private View userNameView;
  private View userAddressView;
  private View userTelView;
  private View userSearchView;
  private View enterTvView;
  private View refuseView;
  private View agreeView;
  private View timeView;
  private View llRb1View;
  private View llRb2View;
  private View llTimelongView;

  @UiThread
  public RequestSpeakActivity_ViewBinding(RequestSpeakActivity target) {
    // The window's decor view is the search root and the lookups run at once, so this constructor
    // only works after setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestSpeakActivity_ViewBinding(final RequestSpeakActivity target, View source) {
    this.target = target;

    // view is reused for each clickable control: it is fetched uncast, cast into the activity
    // field, stored in its private copy, and then given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent from source. A layout missing any of these views therefore fails at bind time rather
    // than later through a null field.
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    // This is first looked up as a plain View, because the same object becomes both the cast field
    // and the holder kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView throws if the view found for the id is not an ImageView, so the layout type and the
    // field type must agree.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run, so rapid repeated taps on these controls reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable control here except enter_tv forwards to the same onViewClicked(View),
        // passing the clicked view as p0.
        target.onViewClicked(p0);
      }
    });
    target.userIconIv = Utils.findRequiredViewAsType(source, R.id.user_icon_iv, "field 'userIconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onViewClicked'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_address, "field 'userAddress' and method 'onViewClicked'");
    target.userAddress = Utils.castView(view, R.id.user_address, "field 'userAddress'", TextView.class);
    userAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_tel, "field 'userTel' and method 'onViewClicked'");
    target.userTel = Utils.castView(view, R.id.user_tel, "field 'userTel'", TextView.class);
    userTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_search, "field 'userSearch' and method 'onViewClicked'");
    target.userSearch = Utils.castView(view, R.id.user_search, "field 'userSearch'", ImageView.class);
    userSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.infoEt = Utils.findRequiredViewAsType(source, R.id.info_et, "field 'infoEt'", EditText.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_areas = Utils.findRequiredViewAsType(source, R.id.tv_areas, "field 'tv_areas'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.tv_hamlet = Utils.findRequiredViewAsType(source, R.id.tv_hamlet, "field 'tv_hamlet'", TextView.class);
    target.addressRl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.enter_tv, "field 'enterTv' and method 'onViewClicked'");
    target.enterTv = Utils.castView(view, R.id.enter_tv, "field 'enterTv'", TextView.class);
    enterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // enter_tv is the only control wired to the no-argument onViewClicked overload, so its
        // handler receives no view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse, "field 'refuse' and method 'onViewClicked'");
    target.refuse = Utils.castView(view, R.id.refuse, "field 'refuse'", TextView.class);
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", RelativeLayout.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nestedSrc = Utils.findRequiredViewAsType(source, R.id.nested_src, "field 'nestedSrc'", NestedScrollView.class);
    // iv_rb1 and iv_rb2 are bound only as fields and get no listener; the clicks are wired on
    // ll_rb1 and ll_rb2 below.
    target.iv_rb1 = Utils.findRequiredViewAsType(source, R.id.iv_rb1, "field 'iv_rb1'", ImageView.class);
    target.iv_rb2 = Utils.findRequiredViewAsType(source, R.id.iv_rb2, "field 'iv_rb2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_rb1, "field 'll_rb1' and method 'onViewClicked'");
    target.ll_rb1 = Utils.castView(view, R.id.ll_rb1, "field 'll_rb1'", LinearLayout.class);
    llRb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rb2, "field 'll_rb2' and method 'onViewClicked'");
    target.ll_rb2 = Utils.castView(view, R.id.ll_rb2, "field 'll_rb2'", LinearLayout.class);
    llRb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five time text fields are bound without listeners; in that group only ll_timelong is
    // clickable.
    target.timey = Utils.findRequiredViewAsType(source, R.id.timey, "field 'timey'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
    target.minute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'minute'", TextView.class);
    target.timeminute = Utils.findRequiredViewAsType(source, R.id.timeminute, "field 'timeminute'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_timelong, "field 'll_timelong' and method 'onViewClicked'");
    target.ll_timelong = Utils.castView(view, R.id.ll_timelong, "field 'll_timelong'", LinearLayout.class);
    llTimelongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // people and agree_refuse must resolve to ConstraintLayout in the layout, or castView inside
    // the lookup throws.
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", ConstraintLayout.class);
    target.agree_refuse = Utils.findRequiredViewAsType(source, R.id.agree_refuse, "field 'agree_refuse'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is cleared, so the rest of the method can still
    // null the activity's references.
    RequestSpeakActivity target = this.target;
    // A second unbind fails here with an exception rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, any activity code that reads these fields afterwards sees null.
    target.textView13 = null;
    target.back = null;
    target.userIconIv = null;
    target.userName = null;
    target.userAddress = null;
    target.userTel = null;
    target.userSearch = null;
    target.textView10 = null;
    target.infoEt = null;
    target.textView11 = null;
    target.tv_province = null;
    target.tv_city = null;
    target.tv_areas = null;
    target.tv_street = null;
    target.tv_hamlet = null;
    target.addressRl = null;
    target.enterTv = null;
    target.refuse = null;
    target.agree = null;
    target.time = null;
    target.nestedSrc = null;
    target.iv_rb1 = null;
    target.iv_rb2 = null;
    target.ll_rb1 = null;
    target.ll_rb2 = null;
    target.timey = null;
    target.timer = null;
    target.hour = null;
    target.minute = null;
    target.timeminute = null;
    target.ll_timelong = null;
    target.people = null;
    target.agree_refuse = null;

    // Detaching each listener breaks the path from the view back to the activity through the
    // anonymous listener. These private fields are the only route left to those views, because the
    // activity fields were nulled above.
    backView.setOnClickListener(null);
    backView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    userAddressView.setOnClickListener(null);
    userAddressView = null;
    userTelView.setOnClickListener(null);
    userTelView = null;
    userSearchView.setOnClickListener(null);
    userSearchView = null;
    enterTvView.setOnClickListener(null);
    enterTvView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    llRb1View.setOnClickListener(null);
    llRb1View = null;
    llRb2View.setOnClickListener(null);
    llRb2View = null;
    llTimelongView.setOnClickListener(null);
    llTimelongView = null;
  }
}
