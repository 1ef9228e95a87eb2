/*
 * Binds PatrolDetailActivity's eight view fields, including a map view and a SuperButton, from a
 * root view, and clears them again in unbind. The one-argument constructor uses the activity's
 * decor view as the root. None of these views get click handlers here.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.amap.api.maps.TextureMapView;

import meeting.dajing.com.R;

public class PatrolDetailActivity_ViewBinding implements Unbinder {
  private PatrolDetailActivity target;

  @UiThread
  public PatrolDetailActivity_ViewBinding(PatrolDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolDetailActivity_ViewBinding(PatrolDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so the layout must
    // contain all eight ids with these view classes.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    target.tvLic = Utils.findRequiredViewAsType(source, R.id.tv_lic, "field 'tvLic'", TextView.class);
    target.tvPingf = Utils.findRequiredViewAsType(source, R.id.tv_pingf, "field 'tvPingf'", TextView.class);
    target.tvPaim = Utils.findRequiredViewAsType(source, R.id.tv_paim, "field 'tvPaim'", SuperButton.class);
    target.activityTrackSearchMap = Utils.findRequiredViewAsType(source, R.id.activity_track_search_map, "field 'activityTrackSearchMap'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatrolDetailActivity target = this.target;
    // unbind can run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the activity holds no references to these views.
    target.back = null;
    target.ivName = null;
    target.tvName = null;
    target.tvDizhi = null;
    target.tvLic = null;
    target.tvPingf = null;
    target.tvPaim = null;
    target.activityTrackSearchMap = null;
  }
}
