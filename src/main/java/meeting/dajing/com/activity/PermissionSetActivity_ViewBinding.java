/*
 * Connects PermissionSetActivity's fields to the views of its layout and routes clicks on nine of
 * those views to the activity's onViewClicked handlers, then undoes all of it on unbind. The
 * constructor looks up each view by resource id inside a source view, casts it to the field's
 * declared type and stores it on the target. For each clickable view it also keeps the view in a
 * private field, so unbind can later detach the listener without searching the hierarchy again.
 * unbind may run once: it clears every bound field on the activity, removes each click listener
 * and drops the target, and a second call throws.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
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

public class PermissionSetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private PermissionSetActivity target;

  /**
   * Clickable views kept only so unbind can call setOnClickListener(null) on them; each one is
   * assigned in the two-argument constructor and nulled in unbind.
   */
  private View backView;
  private View userNameView;
  private View userAddressView;
  private View userTelView;
  private View userSearchView;
  private View enterTvView;
  private View selectedPeopleTvView;
  private View llRb1View;
  private View llRb2View;

  /**
   * Binds against the window's decor view, so every id looked up below must exist somewhere in the
   * activity's content hierarchy.
   */
  @UiThread
  public PermissionSetActivity_ViewBinding(PermissionSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing or the view has a different class, and the
   * quoted description names the field and method in that message, so a layout change that drops
   * or retypes one of these ids fails here at bind time rather than later in the activity.
   */
  @UiThread
  public PermissionSetActivity_ViewBinding(final PermissionSetActivity target, View source) {
    this.target = target;

    View view;
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    // Views that also take clicks are first found untyped, so the same reference can be cast into
    // the field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
    // double tap reaches onViewClicked once; the clicked view is passed on so the handler can tell
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Unlike the other clickable views, enter_tv calls the no-argument onViewClicked overload, so
    // that handler does not receive the view.
    view = Utils.findRequiredView(source, R.id.enter_tv, "field 'enterTv' and method 'onViewClicked'");
    target.enterTv = Utils.castView(view, R.id.enter_tv, "field 'enterTv'", TextView.class);
    enterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_people_tv, "field 'selectedPeopleTv' and method 'onViewClicked'");
    target.selectedPeopleTv = Utils.castView(view, R.id.selected_people_tv, "field 'selectedPeopleTv'", TextView.class);
    selectedPeopleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nestedSrc = Utils.findRequiredViewAsType(source, R.id.nested_src, "field 'nestedSrc'", NestedScrollView.class);
    target.iv_rb1 = Utils.findRequiredViewAsType(source, R.id.iv_rb1, "field 'iv_rb1'", ImageView.class);
    target.iv_rb2 = Utils.findRequiredViewAsType(source, R.id.iv_rb2, "field 'iv_rb2'", ImageView.class);
    // The two row layouts take the clicks, while iv_rb1 and iv_rb2 above are bound only as fields.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionSetActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail with this exception instead
    // of running the null assignments again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views of a layout that is
    // being torn down.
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
    target.recyclerView = null;
    target.enterTv = null;
    target.selectedPeopleTv = null;
    target.nestedSrc = null;
    target.iv_rb1 = null;
    target.iv_rb2 = null;
    target.ll_rb1 = null;
    target.ll_rb2 = null;

    // Removing each listener breaks the path from the view back to the activity, since every
    // anonymous listener captured the final target parameter.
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
    selectedPeopleTvView.setOnClickListener(null);
    selectedPeopleTvView = null;
    llRb1View.setOnClickListener(null);
    llRb1View = null;
    llRb2View.setOnClickListener(null);
    llRb2View = null;
  }
}
