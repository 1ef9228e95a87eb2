/*
 * Connects the views of WisdomWcDetailActivity's layout to the activity's fields through
 * ButterKnife, and sends clicks on four of those views to the activity's onViewClicked. The
 * two-argument constructor looks up each view by id under a root view, casts it to the field's
 * type and stores it on the target. The one-argument form uses the activity window's decor view as
 * that root. unbind undoes this by clearing every bound field and removing the four click
 * listeners, and it can run only once per binding.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.amap.api.maps.MapView;
import com.github.mikephil.charting.charts.BarChart;

import meeting.dajing.com.R;
import meeting.dajing.com.views.WcCircleProgressBar;
import meeting.dajing.com.views.WcProgressBar;

public class WisdomWcDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is the marker that makes a second unbind throw.
   */
  private WisdomWcDetailActivity target;

  /**
   * These four fields keep the clickable views so unbind can detach their listeners without
   * another lookup: back, show_map_tv, start_navi_ll and computer_line_ll, in that order.
   */
  private View view7f0900b1;

  private View view7f090740;

  private View view7f0907a3;

  private View view7f09016c;

  @UiThread
  public WisdomWcDetailActivity_ViewBinding(WisdomWcDetailActivity target) {
    // The decor view is searched, so setContentView must already have run; otherwise the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WisdomWcDetailActivity_ViewBinding(final WisdomWcDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type. The quoted text is used only in that error message.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", BarChart.class);
    target.wcImage = Utils.findRequiredViewAsType(source, R.id.wc_image, "field 'wcImage'", ImageView.class);
    // For clickable views, lookup and cast are separate steps so that the same View can be kept
    // for unbind and given a listener. The description names both the field and the method for the
    // error text.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0900b1 = view;
    // A DebouncingOnClickListener drops a click that arrives before its posted reset has run, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked with the clicked view, so the activity
        // must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.wcName = Utils.findRequiredViewAsType(source, R.id.wc_name, "field 'wcName'", TextView.class);
    target.wcPeople = Utils.findRequiredViewAsType(source, R.id.wc_people, "field 'wcPeople'", TextView.class);
    target.wcAddress = Utils.findRequiredViewAsType(source, R.id.wc_address, "field 'wcAddress'", TextView.class);
    target.wcContact = Utils.findRequiredViewAsType(source, R.id.wc_contact, "field 'wcContact'", SuperButton.class);
    target.wcManLeisureSeekbar = Utils.findRequiredViewAsType(source, R.id.wc_man_leisure_seekbar, "field 'wcManLeisureSeekbar'", WcProgressBar.class);
    target.wcManLeisureNum = Utils.findRequiredViewAsType(source, R.id.wc_man_leisure_num, "field 'wcManLeisureNum'", TextView.class);
    target.wcWomanLeisureSeekbar = Utils.findRequiredViewAsType(source, R.id.wc_woman_leisure_seekbar, "field 'wcWomanLeisureSeekbar'", WcProgressBar.class);
    target.wcWomanLeisureNum = Utils.findRequiredViewAsType(source, R.id.wc_woman_leisure_num, "field 'wcWomanLeisureNum'", TextView.class);
    target.nh3Progress = Utils.findRequiredViewAsType(source, R.id.nh3_progress, "field 'nh3Progress'", WcCircleProgressBar.class);
    target.nh3Value = Utils.findRequiredViewAsType(source, R.id.nh3_value, "field 'nh3Value'", TextView.class);
    target.so2Progress = Utils.findRequiredViewAsType(source, R.id.so2_progress, "field 'so2Progress'", WcCircleProgressBar.class);
    target.so2Value = Utils.findRequiredViewAsType(source, R.id.so2_value, "field 'so2Value'", TextView.class);
    target.vocProgress = Utils.findRequiredViewAsType(source, R.id.voc_progress, "field 'vocProgress'", WcCircleProgressBar.class);
    target.vocValue = Utils.findRequiredViewAsType(source, R.id.voc_value, "field 'vocValue'", TextView.class);
    target.temperatureProgress = Utils.findRequiredViewAsType(source, R.id.temperature_progress, "field 'temperatureProgress'", WcCircleProgressBar.class);
    target.temperatureValue = Utils.findRequiredViewAsType(source, R.id.temperature_value, "field 'temperatureValue'", TextView.class);
    target.humidityProgress = Utils.findRequiredViewAsType(source, R.id.humidity_progress, "field 'humidityProgress'", WcCircleProgressBar.class);
    target.humidityValue = Utils.findRequiredViewAsType(source, R.id.humidity_value, "field 'humidityValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_map_tv, "field 'showMapTv' and method 'onViewClicked'");
    target.showMapTv = Utils.castView(view, R.id.show_map_tv, "field 'showMapTv'", TextView.class);
    view7f090740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the whole LinearLayout row receives the click, not a child inside it.
    view = Utils.findRequiredView(source, R.id.start_navi_ll, "field 'startNaviLl' and method 'onViewClicked'");
    target.startNaviLl = Utils.castView(view, R.id.start_navi_ll, "field 'startNaviLl'", LinearLayout.class);
    view7f0907a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.computer_line_ll, "field 'computerLineLl' and method 'onViewClicked'");
    target.computerLineLl = Utils.castView(view, R.id.computer_line_ll, "field 'computerLineLl'", LinearLayout.class);
    view7f09016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining containers and the map are bound without listeners.
    target.fraBottomSheet = Utils.findRequiredViewAsType(source, R.id.fra_bottom_sheet, "field 'fraBottomSheet'", RelativeLayout.class);
    target.bottomSheetCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_coordinatorLayout, "field 'bottomSheetCoordinatorLayout'", CoordinatorLayout.class);
    // The MapView is only looked up here; nothing in this binding forwards lifecycle calls to it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.relativeLayout2, "field 'relativeLayout2'", RelativeLayout.class);
    target.wcImageRl = Utils.findRequiredViewAsType(source, R.id.wc_image_rl, "field 'wcImageRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WisdomWcDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields from the activity gets null, so code running after
    // unbind must not touch them.
    target.chart = null;
    target.wcImage = null;
    target.back = null;
    target.wcName = null;
    target.wcPeople = null;
    target.wcAddress = null;
    target.wcContact = null;
    target.wcManLeisureSeekbar = null;
    target.wcManLeisureNum = null;
    target.wcWomanLeisureSeekbar = null;
    target.wcWomanLeisureNum = null;
    target.nh3Progress = null;
    target.nh3Value = null;
    target.so2Progress = null;
    target.so2Value = null;
    target.vocProgress = null;
    target.vocValue = null;
    target.temperatureProgress = null;
    target.temperatureValue = null;
    target.humidityProgress = null;
    target.humidityValue = null;
    target.showMapTv = null;
    target.startNaviLl = null;
    target.computerLineLl = null;
    target.fraBottomSheet = null;
    target.bottomSheetCoordinatorLayout = null;
    target.mapView = null;
    target.relativeLayout2 = null;
    target.wcImageRl = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the target
    // activity.
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f090740.setOnClickListener(null);
    view7f090740 = null;
    view7f0907a3.setOnClickListener(null);
    view7f0907a3 = null;
    view7f09016c.setOnClickListener(null);
    view7f09016c = null;
  }
}
