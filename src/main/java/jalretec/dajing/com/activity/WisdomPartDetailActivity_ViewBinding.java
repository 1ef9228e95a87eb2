/*
 * Connects the views of WisdomPartDetailActivity's layout to the activity's fields and sends
 * clicks on five of them to its onViewClicked handlers. The constructor looks up each view under a
 * root by id, casts it to the field's type (map, photo, progress bar and layout types among them)
 * and stores it in the activity. Each clickable view is also kept in a field here, so unbind can
 * null the activity's fields and then detach those listeners. Construction happens once after the
 * layout is set, and unbind may run only once.
 */
package jalretec.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.amap.api.maps.MapView;
import com.github.chrisbanes.photoview.PhotoView;

import jalretec.dajing.com.R;
import jalretec.dajing.com.views.WcProgressBar;

public class WisdomPartDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; unbind nulls it and uses that null to reject a second
   * call.
   */
  private WisdomPartDetailActivity target;

  /**
   * These five fields keep the clicked views so their listeners can be removed in unbind after the
   * activity's own references are gone.
   */
  private View view2131296405;

  private View view2131297907;

  private View view2131298001;

  private View view2131296575;

  private View view2131297932;

  /**
   * Searches the whole window through its decor view, so the content view must be set before this
   * runs or a required lookup throws.
   */
  @UiThread
  public WisdomPartDetailActivity_ViewBinding(WisdomPartDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root view that contains every required id; must run on the thread that owns the
   * views.
   */
  @UiThread
  public WisdomPartDetailActivity_ViewBinding(WisdomPartDetailActivity target, View source) {
    this.target = target;

    View view;
    // Non-clickable views come first; each lookup throws an exception naming the field if its id
    // is absent or the view has another type, e.g. part_contact must be a SuperButton.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.partImage = Utils.findRequiredViewAsType(source, R.id.part_image, "field 'partImage'", ImageView.class);
    target.partImageRl = Utils.findRequiredViewAsType(source, R.id.part_image_rl, "field 'partImageRl'", RelativeLayout.class);
    target.partTitle = Utils.findRequiredViewAsType(source, R.id.part_title, "field 'partTitle'", TextView.class);
    target.partName = Utils.findRequiredViewAsType(source, R.id.part_name, "field 'partName'", TextView.class);
    target.partPeople = Utils.findRequiredViewAsType(source, R.id.part_people, "field 'partPeople'", TextView.class);
    target.partAddress = Utils.findRequiredViewAsType(source, R.id.part_address, "field 'partAddress'", TextView.class);
    target.partContact = Utils.findRequiredViewAsType(source, R.id.part_contact, "field 'partContact'", SuperButton.class);
    target.partType = Utils.findRequiredViewAsType(source, R.id.part_type, "field 'partType'", SuperButton.class);
    target.tmp = Utils.findRequiredViewAsType(source, R.id.tmp, "field 'tmp'", TextView.class);
    target.tmp2 = Utils.findRequiredViewAsType(source, R.id.tmp_2, "field 'tmp2'", SuperButton.class);
    target.chargingRulesTv = Utils.findRequiredViewAsType(source, R.id.charging_rules_tv, "field 'chargingRulesTv'", TextView.class);
    target.partManLeisureSeekbar = Utils.findRequiredViewAsType(source, R.id.part_man_leisure_seekbar, "field 'partManLeisureSeekbar'", WcProgressBar.class);
    target.partManLeisureNum = Utils.findRequiredViewAsType(source, R.id.part_man_leisure_num, "field 'partManLeisureNum'", TextView.class);
    target.carInfoIv = Utils.findRequiredViewAsType(source, R.id.car_info_iv, "field 'carInfoIv'", PhotoView.class);
    target.fraBottomSheet = Utils.findRequiredViewAsType(source, R.id.fra_bottom_sheet, "field 'fraBottomSheet'", RelativeLayout.class);
    // Clickable views are fetched uncast into view so the same object can be cast into the
    // activity field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296405 = view;
    // The debouncing listener ignores repeat clicks before the main thread's next pass, then
    // forwards the view to onViewClicked so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_map_tv, "field 'showMapTv' and method 'onViewClicked'");
    target.showMapTv = Utils.castView(view, R.id.show_map_tv, "field 'showMapTv'", TextView.class);
    view2131297907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_navi_ll, "field 'startNaviLl' and method 'onViewClicked'");
    target.startNaviLl = Utils.castView(view, R.id.start_navi_ll, "field 'startNaviLl'", LinearLayout.class);
    view2131298001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.computer_line_ll, "field 'computerLineLl' and method 'onViewClicked'");
    target.computerLineLl = Utils.castView(view, R.id.computer_line_ll, "field 'computerLineLl'", LinearLayout.class);
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without listeners, like the first group, and used by the activity directly.
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.relativeLayout2, "field 'relativeLayout2'", RelativeLayout.class);
    target.bottomSheetCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_coordinatorLayout, "field 'bottomSheetCoordinatorLayout'", CoordinatorLayout.class);
    target.partAllNum = Utils.findRequiredViewAsType(source, R.id.part_all_num, "field 'partAllNum'", TextView.class);
    target.carInfoRl = Utils.findRequiredViewAsType(source, R.id.car_info_rl, "field 'carInfoRl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.small_btn, "field 'smallBtn' and method 'onViewClicked'");
    target.smallBtn = Utils.castView(view, R.id.small_btn, "field 'smallBtn'", TextView.class);
    view2131297932 = view;
    // Unlike the other four, small_btn calls the no-argument onViewClicked, so the activity must
    // declare both overloads and this click does not pass through the id-based handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Overrides must call through to this; calling it twice on one binding throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    WisdomPartDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a later call hits the check above and throws instead
    // of nulling the fields again.
    this.target = null;

    // Nulls every field the constructor assigned so the activity holds no view references after
    // unbinding.
    target.mapView = null;
    target.partImage = null;
    target.partImageRl = null;
    target.partTitle = null;
    target.partName = null;
    target.partPeople = null;
    target.partAddress = null;
    target.partContact = null;
    target.partType = null;
    target.tmp = null;
    target.tmp2 = null;
    target.chargingRulesTv = null;
    target.partManLeisureSeekbar = null;
    target.partManLeisureNum = null;
    target.carInfoIv = null;
    target.fraBottomSheet = null;
    target.back = null;
    target.showMapTv = null;
    target.startNaviLl = null;
    target.computerLineLl = null;
    target.relativeLayout2 = null;
    target.bottomSheetCoordinatorLayout = null;
    target.partAllNum = null;
    target.carInfoRl = null;
    target.smallBtn = null;

    // Each anonymous listener captured the activity, so detaching them keeps surviving views from
    // holding it.
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131297907.setOnClickListener(null);
    view2131297907 = null;
    view2131298001.setOnClickListener(null);
    view2131298001 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131297932.setOnClickListener(null);
    view2131297932 = null;
  }
}
