/*
 * Connects NewVersion_QueryActivity's fields to views in its layout, and sends clicks on four row
 * layouts to the activity's onViewClicked. The constructor finds each view by id under a root
 * view, and ButterKnife's Utils throws if a view is missing or has the wrong type. The four
 * clickable rows are also kept in this binding's own fields, so unbind can detach their listeners
 * after it has nulled the activity's fields. unbind is meant to run once after binding, and a
 * second call throws.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class NewVersion_QueryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings have already been cleared.
   */
  private NewVersion_QueryActivity target;

  /**
   * These row views are stored here, not read back from target, because unbind nulls target's
   * fields before it removes the listeners.
   */
  private View viewXuncha;
  private View viewSl;
  private View viewPingf;
  private View viewXunchaid;

  @UiThread
  public NewVersion_QueryActivity_ViewBinding(NewVersion_QueryActivity target) {
    // Uses the window's decor view as the root, so the whole activity hierarchy is searched; the
    // content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewVersion_QueryActivity_ViewBinding(final NewVersion_QueryActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    target.tvLic = Utils.findRequiredViewAsType(source, R.id.tv_lic, "field 'tvLic'", TextView.class);
    target.tvPingf = Utils.findRequiredViewAsType(source, R.id.tv_pingf, "field 'tvPingf'", TextView.class);
    target.tvPaim = Utils.findRequiredViewAsType(source, R.id.tv_paim, "field 'tvPaim'", TextView.class);
    target.tvRiqi = Utils.findRequiredViewAsType(source, R.id.tv_riqi, "field 'tvRiqi'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    target.tvRiqix = Utils.findRequiredViewAsType(source, R.id.tv_riqix, "field 'tvRiqix'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivXuncha = Utils.findRequiredViewAsType(source, R.id.iv_xuncha, "field 'ivXuncha'", ImageView.class);
    target.tvXuncha = Utils.findRequiredViewAsType(source, R.id.tv_xuncha, "field 'tvXuncha'", TextView.class);
    // The view is fetched untyped first so the same instance can serve as the typed field and the
    // click source; the description names both so a failure message shows what needed it.
    View view = Utils.findRequiredView(source, R.id.ll_xuncha, "field 'llXuncha' and method 'onViewClicked'");
    target.llXuncha = Utils.castView(view, R.id.ll_xuncha, "field 'llXuncha'", LinearLayout.class);
    viewXuncha = view;
    // ButterKnife's debouncing listener ignores a click that arrives while a previous one is still
    // being handled, so a fast double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows call the same method with the clicked view, so the activity has to branch
        // on the view's id.
        target.onViewClicked(p0);
      }
    });
    target.ivSl = Utils.findRequiredViewAsType(source, R.id.iv_sl, "field 'ivSl'", ImageView.class);
    target.tvSl = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tvSl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sl, "field 'llSl' and method 'onViewClicked'");
    target.llSl = Utils.castView(view, R.id.ll_sl, "field 'llSl'", LinearLayout.class);
    viewSl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPingf = Utils.findRequiredViewAsType(source, R.id.iv_pingf, "field 'ivPingf'", ImageView.class);
    target.tvPingfeng = Utils.findRequiredViewAsType(source, R.id.tv_pingfeng, "field 'tvPingfeng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pingf, "field 'llPingf' and method 'onViewClicked'");
    target.llPingf = Utils.castView(view, R.id.ll_pingf, "field 'llPingf'", LinearLayout.class);
    viewPingf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xunchaid, "field 'llXunchaid' and method 'onViewClicked'");
    target.llXunchaid = Utils.castView(view, R.id.ll_xunchaid, "field 'llXunchaid'", LinearLayout.class);
    viewXunchaid = view;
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
    NewVersion_QueryActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding views after teardown.
    target.back = null;
    target.ivName = null;
    target.tvName = null;
    target.tvDizhi = null;
    target.tvLic = null;
    target.tvPingf = null;
    target.tvPaim = null;
    target.tvRiqi = null;
    target.mapView = null;
    target.tvRiqix = null;
    target.tvNum = null;
    target.recyclerView = null;
    target.ivXuncha = null;
    target.tvXuncha = null;
    target.llXuncha = null;
    target.ivSl = null;
    target.tvSl = null;
    target.llSl = null;
    target.ivPingf = null;
    target.tvPingfeng = null;
    target.llPingf = null;
    target.llXunchaid = null;

    // Each listener's anonymous class holds target, so leaving it attached would keep the activity
    // reachable through the view.
    viewXuncha.setOnClickListener(null);
    viewXuncha = null;
    viewSl.setOnClickListener(null);
    viewSl = null;
    viewPingf.setOnClickListener(null);
    viewPingf = null;
    viewXunchaid.setOnClickListener(null);
    viewXunchaid = null;
  }
}
