/*
 * Looks up the views of a WisdomPartDetailActivity layout, stores them in that activity's fields,
 * and undoes this on unbind. The constructor resolves each field from one root view, covering a
 * map, images, text and buttons, bottom-sheet containers and a progress bar. It gives five of
 * these views a click listener that calls the activity's onViewClicked. The object keeps the
 * activity and those five clicked views in fields of its own until unbind. unbind nulls every
 * activity field, then removes the five listeners, and a second call throws.
 */
package meeting.dajing.com.activity;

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

import meeting.dajing.com.R;
import meeting.dajing.com.views.WcProgressBar;

public class WisdomPartDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; clearing it in unbind is also how a repeated unbind call is
   * detected.
   */
  private WisdomPartDetailActivity target;

  /**
   * These five fields keep the views that got a listener, so unbind can still reach them after the
   * activity's own fields have been set to null.
   */
  private View view2131296433;
  private View view2131298211;
  private View view2131298137;
  private View view2131296620;
  private View view2131298112;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view has to be set
   * before this runs.
   */
  @UiThread
  public WisdomPartDetailActivity_ViewBinding(WisdomPartDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are resolved in layout order with required lookups: a missing id throws
   * IllegalStateException naming the field, and a view of the wrong type fails in the cast, so any
   * mismatch between layout and fields shows up here.
   */
  @UiThread
  public WisdomPartDetailActivity_ViewBinding(final WisdomPartDetailActivity target, View source) {
    this.target = target;

    View view;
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
    // For each clickable view the lookup is done once, the result is cast into the typed field,
    // kept in a holder field and given a debouncing listener that ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked(View) can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_map_tv, "field 'showMapTv' and method 'onViewClicked'");
    target.showMapTv = Utils.castView(view, R.id.show_map_tv, "field 'showMapTv'", TextView.class);
    view2131298112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_navi_ll, "field 'startNaviLl' and method 'onViewClicked'");
    target.startNaviLl = Utils.castView(view, R.id.start_navi_ll, "field 'startNaviLl'", LinearLayout.class);
    view2131298211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.computer_line_ll, "field 'computerLineLl' and method 'onViewClicked'");
    target.computerLineLl = Utils.castView(view, R.id.computer_line_ll, "field 'computerLineLl'", LinearLayout.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.relativeLayout2, "field 'relativeLayout2'", RelativeLayout.class);
    target.bottomSheetCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_coordinatorLayout, "field 'bottomSheetCoordinatorLayout'", CoordinatorLayout.class);
    target.partAllNum = Utils.findRequiredViewAsType(source, R.id.part_all_num, "field 'partAllNum'", TextView.class);
    target.carInfoRl = Utils.findRequiredViewAsType(source, R.id.car_info_rl, "field 'carInfoRl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.small_btn, "field 'smallBtn' and method 'onViewClicked'");
    target.smallBtn = Utils.castView(view, R.id.small_btn, "field 'smallBtn'", TextView.class);
    view2131298137 = view;
    // Unlike the other four listeners, this one calls onViewClicked() with no argument, so a tap
    // on smallBtn goes to the activity's no-argument overload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Reads target into a local before clearing it, so this call can still reach the activity's
    // fields while a second unbind finds null and throws.
    WisdomPartDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views of the layout it was bound
    // to; the order matches the constructor's.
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

    // Each listener holds the activity as target, so setting the listener to null cuts the path
    // from the view back to the activity; the holder field is cleared next.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131298112.setOnClickListener(null);
    view2131298112 = null;
    view2131298211.setOnClickListener(null);
    view2131298211 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131298137.setOnClickListener(null);
    view2131298137 = null;
  }
}
