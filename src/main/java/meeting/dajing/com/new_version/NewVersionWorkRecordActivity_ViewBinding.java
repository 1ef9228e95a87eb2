/*
 * Looks up the work-record screen's views by resource id, stores them in the activity's fields,
 * and routes clicks on seven of them to the activity's onViewClicked overloads. The constructor
 * does all the binding in one pass and keeps each clickable view in a private field. unbind later
 * uses those private fields to detach the listeners, after nulling every activity field.
 * Construction must happen after the activity's layout is set, and unbind may run only once per
 * instance.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.amap.api.maps.TextureMapView;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that NewVersionWorkRecordActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class NewVersionWorkRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks this binding as already cleared.
   */
  private NewVersionWorkRecordActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still remove
   * their listeners, including the header's, which has no activity field.
   */
  private View locationSetView;
  private View ivNameView;
  private View tvNameView;
  private View tvDizhiView;
  private View view3View;
  private View llXunchaidView;
  /**
   * Tracks the listener on R.id.work_record_header under this name; the activity gets no field for
   * that view, only its clicks.
   */
  private View view2131297235View;

  @UiThread
  public NewVersionWorkRecordActivity_ViewBinding(NewVersionWorkRecordActivity target) {
    // Binds against the window's decor view, so every id looked up below must be somewhere in the
    // activity's current view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewVersionWorkRecordActivity_ViewBinding(NewVersionWorkRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view is of another class. A layout change that drops or retypes one of these views
    // therefore fails here at bind time, not later in the activity.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    // Views that are both a field and a click target are found once as a plain View and then cast,
    // so the same instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.location_set, "field 'locationSet' and method 'onViewClicked'");
    target.locationSet = Utils.castView(view, R.id.location_set, "field 'locationSet'", ImageView.class);
    locationSetView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so fast repeated taps reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The location button calls the no-argument onViewClicked overload. The other targets pass
        // the clicked view to the one-argument overload, which tells them apart by id.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_name, "field 'ivName' and method 'onViewClicked'");
    target.ivName = Utils.castView(view, R.id.iv_name, "field 'ivName'", ImageView.class);
    ivNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dizhi, "field 'tvDizhi' and method 'onViewClicked'");
    target.tvDizhi = Utils.castView(view, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    tvDizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLic = Utils.findRequiredViewAsType(source, R.id.tv_lic, "field 'tvLic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view3, "field 'view3' and method 'onViewClicked'");
    // view3 is stored as a plain View, so no cast is made.
    target.view3 = view;
    view3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPaim = Utils.findRequiredViewAsType(source, R.id.tv_paim, "field 'tvPaim'", SuperButton.class);
    target.tvPingf = Utils.findRequiredViewAsType(source, R.id.tv_pingf, "field 'tvPingf'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.tvRiqix = Utils.findRequiredViewAsType(source, R.id.tv_riqix, "field 'tvRiqix'", TextView.class);
    target.tvRiqi = Utils.findRequiredViewAsType(source, R.id.tv_riqi, "field 'tvRiqi'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.no_data_image = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'no_data_image'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_xunchaid, "field 'llXunchaid' and method 'onViewClicked'");
    target.llXunchaid = Utils.castView(view, R.id.ll_xunchaid, "field 'llXunchaid'", SuperTextView.class);
    llXunchaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only; the description names a method but no field.
    view = Utils.findRequiredView(source, R.id.work_record_header, "method 'onViewClicked'");
    view2131297235View = view;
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
    NewVersionWorkRecordActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a repeat call hits the guard above even if a later step
    // throws.
    this.target = null;

    target.mapView = null;
    target.back = null;
    target.locationSet = null;
    target.ivName = null;
    target.tvName = null;
    target.tvDizhi = null;
    target.tvLic = null;
    target.view3 = null;
    target.tvPaim = null;
    target.tvPingf = null;
    target.relativeLayout = null;
    target.tvRiqix = null;
    target.tvRiqi = null;
    target.tvNum = null;
    target.view4 = null;
    target.recyclerView = null;
    target.line = null;
    target.no_data_image = null;
    target.llXunchaid = null;

    // Removing the listeners drops the anonymous classes that captured the activity, so the views
    // no longer point back to it.
    locationSetView.setOnClickListener(null);
    locationSetView = null;
    ivNameView.setOnClickListener(null);
    ivNameView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvDizhiView.setOnClickListener(null);
    tvDizhiView = null;
    view3View.setOnClickListener(null);
    view3View = null;
    llXunchaidView.setOnClickListener(null);
    llXunchaidView = null;
    view2131297235View.setOnClickListener(null);
    view2131297235View = null;
  }
}
