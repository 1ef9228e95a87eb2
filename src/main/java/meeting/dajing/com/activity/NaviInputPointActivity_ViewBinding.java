/*
 * Connects every widget NaviInputPointActivity needs to its fields and routes clicks on fifteen of
 * them to the activity's single onViewClicked method. Binding happens once in the constructor
 * against a root view, and unbind reverses it: it clears the activity's view fields and removes
 * each click listener. The fifteen view fields keep the clickable views reachable so that unbind
 * can detach their listeners. Calls must follow bind-then-unbind; a second unbind throws.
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

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.views.MyMapView;

/**
 * The owner keeps this object and calls unbind to release the activity's view references.
 */
public class NaviInputPointActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there uses it to reject a second call.
   */
  private NaviInputPointActivity target;

  /**
   * Each of these fields holds one view that received a click listener; they exist only so unbind
   * can set those listeners back to null.
   */
  private View view7f0801d6;

  private View view7f0801df;

  private View view7f0801cf;

  private View view7f08047d;

  private View view7f08047c;

  private View view7f080484;

  private View view7f080481;

  private View view7f080470;

  private View view7f0800b4;

  private View view7f080478;

  private View view7f080480;

  private View view7f080482;

  private View view7f080479;

  private View view7f0801af;

  private View view7f0800bc;

  /**
   * Uses the activity window's decor view as the root, so every id is searched across the whole
   * content of the window.
   */
  @UiThread
  public NaviInputPointActivity_ViewBinding(NaviInputPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works on any root view containing the ids. Each findRequiredView or findRequiredViewAsType
   * call fails with an exception naming the quoted field when the id is absent, and castView fails
   * when the view is not of the requested class, so a layout change that drops or retypes a widget
   * stops binding at that line.
   */
  @UiThread
  public NaviInputPointActivity_ViewBinding(NaviInputPointActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message; it mentions both the field and the
    // handler because this view gets both.
    view = Utils.findRequiredView(source, R.id.finsh_iv, "field 'finshIv' and method 'onViewClicked'");
    target.finshIv = Utils.castView(view, R.id.finsh_iv, "field 'finshIv'", LinearLayout.class);
    view7f0801d6 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // reaches onViewClicked once. The inner class captures the constructor parameter target, not
    // the field, so it keeps the activity reachable until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method, so the activity must tell them apart by p0's
        // id.
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field are looked up and cast in one step and get no listener, so
    // unbind has nothing to detach for them.
    target.startPointEt = Utils.findRequiredViewAsType(source, R.id.start_point_et, "field 'startPointEt'", EditText.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.change_point_iv, "field 'changePointIv' and method 'onViewClicked'");
    target.changePointIv = Utils.castView(view, R.id.change_point_iv, "field 'changePointIv'", ImageView.class);
    view7f0801df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_through_iv, "field 'addThroughIv' and method 'onViewClicked'");
    target.addThroughIv = Utils.castView(view, R.id.add_through_iv, "field 'addThroughIv'", ImageView.class);
    view7f0801cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finshPointEt = Utils.findRequiredViewAsType(source, R.id.finsh_point_et, "field 'finshPointEt'", EditText.class);
    target.pointRl = Utils.findRequiredViewAsType(source, R.id.point_rl, "field 'pointRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.main_line_navi_tv, "field 'mainLineNaviTv' and method 'onViewClicked'");
    target.mainLineNaviTv = Utils.castView(view, R.id.main_line_navi_tv, "field 'mainLineNaviTv'", TextView.class);
    view7f08047d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_gohome_tv, "field 'autoGohomeTv' and method 'onViewClicked'");
    target.autoGohomeTv = Utils.castView(view, R.id.auto_gohome_tv, "field 'autoGohomeTv'", TextView.class);
    view7f08047c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_loc_tv, "field 'myLocTv' and method 'onViewClicked'");
    target.myLocTv = Utils.castView(view, R.id.my_loc_tv, "field 'myLocTv'", TextView.class);
    view7f080484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favior_point_tv, "field 'faviorPointTv' and method 'onViewClicked'");
    target.faviorPointTv = Utils.castView(view, R.id.favior_point_tv, "field 'faviorPointTv'", TextView.class);
    view7f080481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_area_tourism_tv, "field 'allAreaTourismTv' and method 'onViewClicked'");
    target.allAreaTourismTv = Utils.castView(view, R.id.all_area_tourism_tv, "field 'allAreaTourismTv'", TextView.class);
    view7f080470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // userNaviRecord is a RecyclerView bound without a listener; its adapter and items are left to
    // the activity.
    target.userNaviRecord = Utils.findRequiredViewAsType(source, R.id.user_navi_record, "field 'userNaviRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clean_navi_record_tv, "field 'cleanNaviRecordTv' and method 'onViewClicked'");
    target.cleanNaviRecordTv = Utils.castView(view, R.id.clean_navi_record_tv, "field 'cleanNaviRecordTv'", TextView.class);
    view7f0800b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_navi_tv, "field 'start_navi_tv' and method 'onViewClicked'");
    target.start_navi_tv = Utils.castView(view, R.id.start_navi_tv, "field 'start_navi_tv'", TextView.class);
    view7f080478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.otherView = Utils.findRequiredViewAsType(source, R.id.other_view, "field 'otherView'", LinearLayout.class);
    // mAMapNaviView is bound as MyMapView; the cast check fails if the layout holds a different
    // view class at navi_view.
    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mAMapNaviView'", MyMapView.class);
    // navi_mode_1, navi_mode_2 and navi_mode_3 share the same handler, so any selection state
    // between them is up to onViewClicked.
    view = Utils.findRequiredView(source, R.id.navi_mode_1, "field 'naviMode1' and method 'onViewClicked'");
    target.naviMode1 = Utils.castView(view, R.id.navi_mode_1, "field 'naviMode1'", SuperTextView.class);
    view7f080480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_mode_2, "field 'naviMode2' and method 'onViewClicked'");
    target.naviMode2 = Utils.castView(view, R.id.navi_mode_2, "field 'naviMode2'", SuperTextView.class);
    view7f080482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_mode_3, "field 'naviMode3' and method 'onViewClicked'");
    target.naviMode3 = Utils.castView(view, R.id.navi_mode_3, "field 'naviMode3'", SuperTextView.class);
    view7f080479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.showNaviRl = Utils.findRequiredViewAsType(source, R.id.show_navi_rl, "field 'showNaviRl'", RelativeLayout.class);
    target.way_point_rc = Utils.findRequiredViewAsType(source, R.id.way_point_rc, "field 'way_point_rc'", RecyclerView.class);
    target.user_search_record = Utils.findRequiredViewAsType(source, R.id.user_search_record, "field 'user_search_record'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clean_search_record_tv, "field 'clean_search_record_tv' and method 'onViewClicked'");
    target.clean_search_record_tv = Utils.castView(view, R.id.clean_search_record_tv, "field 'clean_search_record_tv'", TextView.class);
    view7f0800bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.computer_line_set_tv, "field 'computer_line_set_tv' and method 'onViewClicked'");
    target.computer_line_set_tv = Utils.castView(view, R.id.computer_line_set_tv, "field 'computer_line_set_tv'", TextView.class);
    view7f0801af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.show_search_record_rc = Utils.findRequiredViewAsType(source, R.id.show_search_record_rc, "field 'show_search_record_rc'", LinearLayout.class);
    target.show_navi_rc = Utils.findRequiredViewAsType(source, R.id.show_navi_rc, "field 'show_navi_rc'", LinearLayout.class);
    // scroll_view is the last lookup; if any earlier required view is missing, later fields stay
    // unset because the exception stops the constructor.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
  }

  /**
   * Annotated CallSuper so a subclass that overrides unbind must still run this body.
   */
  @Override
  @CallSuper
  public void unbind() {
    NaviInputPointActivity target = this.target;
    // Guards against double release: target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding drops its reference to the activity and any repeat call hits
    // the check above.
    this.target = null;

    // Nulling the activity's fields lets its views be released even while the activity object
    // itself lives on.
    target.finshIv = null;
    target.startPointEt = null;
    target.rl1 = null;
    target.changePointIv = null;
    target.addThroughIv = null;
    target.finshPointEt = null;
    target.pointRl = null;
    target.mainLineNaviTv = null;
    target.autoGohomeTv = null;
    target.myLocTv = null;
    target.faviorPointTv = null;
    target.allAreaTourismTv = null;
    target.userNaviRecord = null;
    target.cleanNaviRecordTv = null;
    target.start_navi_tv = null;
    target.otherView = null;
    target.mAMapNaviView = null;
    target.naviMode1 = null;
    target.naviMode2 = null;
    target.naviMode3 = null;
    target.showNaviRl = null;
    target.way_point_rc = null;
    target.user_search_record = null;
    target.clean_search_record_tv = null;
    target.computer_line_set_tv = null;
    target.show_search_record_rc = null;
    target.show_navi_rc = null;
    target.scroll_view = null;

    // Removing each listener matters because the listeners hold the activity through the captured
    // target; leaving them would keep it reachable from the views. Each stored reference is then
    // dropped.
    view7f0801d6.setOnClickListener(null);
    view7f0801d6 = null;
    view7f0801df.setOnClickListener(null);
    view7f0801df = null;
    view7f0801cf.setOnClickListener(null);
    view7f0801cf = null;
    view7f08047d.setOnClickListener(null);
    view7f08047d = null;
    view7f08047c.setOnClickListener(null);
    view7f08047c = null;
    view7f080484.setOnClickListener(null);
    view7f080484 = null;
    view7f080481.setOnClickListener(null);
    view7f080481 = null;
    view7f080470.setOnClickListener(null);
    view7f080470 = null;
    view7f0800b4.setOnClickListener(null);
    view7f0800b4 = null;
    view7f080478.setOnClickListener(null);
    view7f080478 = null;
    view7f080480.setOnClickListener(null);
    view7f080480 = null;
    view7f080482.setOnClickListener(null);
    view7f080482 = null;
    view7f080479.setOnClickListener(null);
    view7f080479 = null;
    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
    view7f0801af.setOnClickListener(null);
    view7f0801af = null;
  }
}
