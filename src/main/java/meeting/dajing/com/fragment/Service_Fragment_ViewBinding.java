/*
 * Connects Service_Fragment to its inflated layout: the constructor looks up each required view by
 * id, stores it in the fragment's field and attaches click forwarders, and unbind() undoes all of
 * it once. Thirteen views forward clicks, some to the fragment's onClick(View) and others to
 * onViewClicked(View). The other views are only stored. Construction must happen after the layout
 * exists. unbind() may be called only once, because it clears the stored target on the first call.
 */
package meeting.dajing.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that Service_Fragment names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class Service_Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); being null is how a second unbind() is
   * detected.
   */
  private Service_Fragment target;

  /**
   * Each *View field keeps a clickable view so unbind() can detach its listener after the
   * fragment's own fields are cleared.
   */
  private View tvSvFoodView;
  private View tvSvHotelView;
  private View tvSvShopView;
  private View tvSvMazeView;
  private View tvSvJungleHuntingView;
  private View rlPersonInfoView;
  private View tvSvAboutUSView;
  private View wisdomCarView;
  private View messagePushView;
  private View gpsView;
  private View welfareView;
  private View wisdomTransportSetView;
  private View tvCallView;

  /**
   * source must be the fragment's inflated root. Every lookup below is required, so a layout
   * without one of these ids, or with a view of another type, fails here rather than later.
   */
  @UiThread
  public Service_Fragment_ViewBinding(Service_Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from source; the
    // description string is used in that message to name the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_svFood, "field 'tvSvFood' and method 'onClick'");
    // castView checks the found view against TextView and throws with the same description if it
    // is some other class.
    target.tvSvFood = Utils.castView(view, R.id.tv_svFood, "field 'tvSvFood'", TextView.class);
    tvSvFoodView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before it re-enables
    // itself on the main thread, so a fast double tap reaches onClick once. The anonymous class
    // captures the constructor parameter target, not the field, so it keeps the fragment reachable
    // until the listener is removed in unbind().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_svHotel, "field 'tvSvHotel' and method 'onClick'");
    target.tvSvHotel = Utils.castView(view, R.id.tv_svHotel, "field 'tvSvHotel'", TextView.class);
    tvSvHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_svShop, "field 'tvSvShop' and method 'onClick'");
    target.tvSvShop = Utils.castView(view, R.id.tv_svShop, "field 'tvSvShop'", TextView.class);
    tvSvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_svMaze, "field 'tvSvMaze' and method 'onClick'");
    target.tvSvMaze = Utils.castView(view, R.id.tv_svMaze, "field 'tvSvMaze'", TextView.class);
    tvSvMazeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_svJungleHunting, "field 'tvSvJungleHunting' and method 'onClick'");
    target.tvSvJungleHunting = Utils.castView(view, R.id.tv_svJungleHunting, "field 'tvSvJungleHunting'", TextView.class);
    tvSvJungleHuntingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one step with
    // findRequiredViewAsType; these four are only stored, and no local copy is kept because
    // unbind() has no listener to remove from them.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUnLogin = Utils.findRequiredViewAsType(source, R.id.tv_unLogin, "field 'tvUnLogin'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", RelativeLayout.class);
    // This row, messagePush, gps, welfare and wisdomTransportSet go to onViewClicked(View), while
    // the tv_sv* items, wisdom_car and tv_call go to onClick(View). Moving a view between the two
    // groups means changing which handler checks its id.
    view = Utils.findRequiredView(source, R.id.rl_personInfo, "field 'rlPersonInfo' and method 'onViewClicked'");
    target.rlPersonInfo = Utils.castView(view, R.id.rl_personInfo, "field 'rlPersonInfo'", RelativeLayout.class);
    rlPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfoTv = Utils.findRequiredViewAsType(source, R.id.user_info_tv, "field 'userInfoTv'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvMemberOrder = Utils.findRequiredViewAsType(source, R.id.tv_member_order, "field 'tvMemberOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_svAboutUS, "field 'tvSvAboutUS' and method 'onClick'");
    target.tvSvAboutUS = Utils.castView(view, R.id.tv_svAboutUS, "field 'tvSvAboutUS'", TextView.class);
    tvSvAboutUSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wisdom_car, "field 'wisdom_car' and method 'onClick'");
    target.wisdom_car = Utils.castView(view, R.id.wisdom_car, "field 'wisdom_car'", TextView.class);
    wisdomCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_push, "field 'messagePush' and method 'onViewClicked'");
    target.messagePush = Utils.castView(view, R.id.message_push, "field 'messagePush'", TextView.class);
    messagePushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gps, "field 'gps' and method 'onViewClicked'");
    target.gps = Utils.castView(view, R.id.gps, "field 'gps'", TextView.class);
    gpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.welfare, "field 'welfare' and method 'onViewClicked'");
    target.welfare = Utils.castView(view, R.id.welfare, "field 'welfare'", TextView.class);
    welfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // show_welfare is typed as LinearLayout, while ll_info and rl_personInfo above are
    // RelativeLayout; the layout's actual classes must match or castView throws.
    target.showWelfare = Utils.findRequiredViewAsType(source, R.id.show_welfare, "field 'showWelfare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wisdom_transport_set, "field 'wisdomTransportSet' and method 'onViewClicked'");
    target.wisdomTransportSet = Utils.castView(view, R.id.wisdom_transport_set, "field 'wisdomTransportSet'", TextView.class);
    wisdomTransportSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'onClick'");
    target.tv_call = Utils.castView(view, R.id.tv_call, "field 'tv_call'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gradleLl = Utils.findRequiredViewAsType(source, R.id.gradle_ll, "field 'gradleLl'", LinearLayout.class);
  }

  /**
   * Callers must call unbind() on the UI thread, once, when the fragment's view goes away. A
   * second call throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    Service_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so even if a later step throws, a retry reports
    // that the bindings are already cleared instead of running half the teardown again.
    this.target = null;

    // Nulling the fragment's view fields keeps the fragment from holding the old view tree after
    // its view is destroyed.
    target.tvSvFood = null;
    target.tvSvHotel = null;
    target.tvSvShop = null;
    target.tvSvMaze = null;
    target.tvSvJungleHunting = null;
    target.ivHead = null;
    target.tvUnLogin = null;
    target.tvNickname = null;
    target.llInfo = null;
    target.rlPersonInfo = null;
    target.userInfoTv = null;
    target.tvScore = null;
    target.tvMemberOrder = null;
    target.tvSvAboutUS = null;
    target.wisdom_car = null;
    target.messagePush = null;
    target.gps = null;
    target.welfare = null;
    target.showWelfare = null;
    target.wisdomTransportSet = null;
    target.tv_call = null;
    target.gradleLl = null;

    // Removing each listener breaks the reference from the view back to the captured fragment;
    // nulling the local field then drops the binding's own hold on the view.
    tvSvFoodView.setOnClickListener(null);
    tvSvFoodView = null;
    tvSvHotelView.setOnClickListener(null);
    tvSvHotelView = null;
    tvSvShopView.setOnClickListener(null);
    tvSvShopView = null;
    tvSvMazeView.setOnClickListener(null);
    tvSvMazeView = null;
    tvSvJungleHuntingView.setOnClickListener(null);
    tvSvJungleHuntingView = null;
    rlPersonInfoView.setOnClickListener(null);
    rlPersonInfoView = null;
    tvSvAboutUSView.setOnClickListener(null);
    tvSvAboutUSView = null;
    wisdomCarView.setOnClickListener(null);
    wisdomCarView = null;
    messagePushView.setOnClickListener(null);
    messagePushView = null;
    gpsView.setOnClickListener(null);
    gpsView = null;
    welfareView.setOnClickListener(null);
    welfareView = null;
    wisdomTransportSetView.setOnClickListener(null);
    wisdomTransportSetView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
