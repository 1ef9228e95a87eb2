/*
 * Connects InspectionActivity's view fields to the layout and sends clicks on the two clickable
 * rows to its onViewClicked. The constructor looks up every view in source by id, failing if one
 * is missing or of the wrong type. It keeps the clickable views so unbind() can detach their
 * listeners. unbind() must run only once: it nulls the target's fields and the stored views, and a
 * second call throws.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.amap.api.maps.TextureMapView;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that InspectionActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class InspectionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). Its null state is how a repeated unbind is
   * detected.
   */
  private InspectionActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on this view.
   */
  private View llPingfView;
  private View llXunchaView;

  @UiThread
  public InspectionActivity_ViewBinding(InspectionActivity target) {
    // Without an explicit source, the lookup starts from the window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionActivity_ViewBinding(InspectionActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    target.ivPingf = Utils.findRequiredViewAsType(source, R.id.iv_pingf, "field 'ivPingf'", ImageView.class);
    target.ivSl = Utils.findRequiredViewAsType(source, R.id.iv_sl, "field 'ivSl'", ImageView.class);
    target.ivXuncha = Utils.findRequiredViewAsType(source, R.id.iv_xuncha, "field 'ivXuncha'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    // The description names both the field and the method, and it appears in the error raised when
    // the id is not found in source.
    view = Utils.findRequiredView(source, R.id.ll_pingf, "field 'llPingf' and method 'onViewClicked'");
    target.llPingf = Utils.castView(view, R.id.ll_pingf, "field 'llPingf'", LinearLayout.class);
    llPingfView = view;
    // DebouncingOnClickListener drops a click that comes too soon after one already handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llSl is bound as a field only and gets no click listener.
    target.llSl = Utils.findRequiredViewAsType(source, R.id.ll_sl, "field 'llSl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_xuncha, "field 'llXuncha' and method 'onViewClicked'");
    target.llXuncha = Utils.castView(view, R.id.ll_xuncha, "field 'llXuncha'", LinearLayout.class);
    llXunchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLic = Utils.findRequiredViewAsType(source, R.id.tv_lic, "field 'tvLic'", TextView.class);
    target.tvPaim = Utils.findRequiredViewAsType(source, R.id.tv_paim, "field 'tvPaim'", TextView.class);
    target.tvPingf = Utils.findRequiredViewAsType(source, R.id.tv_pingf, "field 'tvPingf'", TextView.class);
    target.tvPingfeng = Utils.findRequiredViewAsType(source, R.id.tv_pingfeng, "field 'tvPingfeng'", TextView.class);
    target.tvSl = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tvSl'", TextView.class);
    target.tvXuncha = Utils.findRequiredViewAsType(source, R.id.tv_xuncha, "field 'tvXuncha'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionActivity target = this.target;
    // A second call throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivName = null;
    target.ivPingf = null;
    target.ivSl = null;
    target.ivXuncha = null;
    target.tvName = null;
    target.tvDizhi = null;
    target.llPingf = null;
    target.llSl = null;
    target.llXuncha = null;
    target.tvLic = null;
    target.tvPaim = null;
    target.tvPingf = null;
    target.tvPingfeng = null;
    target.tvSl = null;
    target.tvXuncha = null;
    target.mapView = null;

    // Removing the listeners stops the retained views from reaching the activity through their
    // click callbacks.
    llPingfView.setOnClickListener(null);
    llPingfView = null;
    llXunchaView.setOnClickListener(null);
    llXunchaView = null;
  }
}
