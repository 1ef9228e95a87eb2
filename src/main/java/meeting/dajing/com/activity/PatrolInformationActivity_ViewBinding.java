/*
 * Binds PatrolInformationActivity's view fields and sends clicks on four LinearLayout rows to the
 * activity's onViewClicked. The binding also keeps each clickable row in a field of its own, so
 * unbind can detach the listeners after it has nulled the activity's fields. As with the other
 * bindings, the one-argument constructor uses the decor view as the root, and unbind runs only
 * once.
 */
package meeting.dajing.com.activity;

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

public class PatrolInformationActivity_ViewBinding implements Unbinder {
  private PatrolInformationActivity target;

  /**
   * These four fields hold the clickable rows only so unbind can remove their listeners. All four
   * are null after unbind.
   */
  private View llXunchaClickView;
  private View llSlClickView;
  private View llPingfClickView;
  private View llXunchaidClickView;

  @UiThread
  public PatrolInformationActivity_ViewBinding(PatrolInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolInformationActivity_ViewBinding(final PatrolInformationActivity target,
      View source) {
    this.target = target;

    // A scratch variable reused for each clickable row, so the same View can be stored, cast and
    // given a listener.
    View view;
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
    // The row is looked up untyped first, because the same object must be both cast into the field
    // and given a listener. The message names the field and the method for the error thrown when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_xuncha, "field 'llXuncha' and method 'onViewClicked'");
    target.llXuncha = Utils.castView(view, R.id.ll_xuncha, "field 'llXuncha'", LinearLayout.class);
    llXunchaClickView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the main looper
    // re-enables clicks, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows call the same onViewClicked with the clicked view, so the activity has to
        // tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.ivSl = Utils.findRequiredViewAsType(source, R.id.iv_sl, "field 'ivSl'", ImageView.class);
    target.tvSl = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tvSl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sl, "field 'llSl' and method 'onViewClicked'");
    target.llSl = Utils.castView(view, R.id.ll_sl, "field 'llSl'", LinearLayout.class);
    llSlClickView = view;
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
    llPingfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other three rows, ll_xunchaid has no icon or text field bound beside it.
    view = Utils.findRequiredView(source, R.id.ll_xunchaid, "field 'llXunchaid' and method 'onViewClicked'");
    target.llXunchaid = Utils.castView(view, R.id.ll_xunchaid, "field 'llXunchaid'", LinearLayout.class);
    llXunchaidClickView = view;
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
    PatrolInformationActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The target's row fields are already null at this point, so the listeners are detached
    // through the binding's own references.
    llXunchaClickView.setOnClickListener(null);
    llXunchaClickView = null;
    llSlClickView.setOnClickListener(null);
    llSlClickView = null;
    llPingfClickView.setOnClickListener(null);
    llPingfClickView = null;
    llXunchaidClickView.setOnClickListener(null);
    llXunchaidClickView = null;
  }
}
