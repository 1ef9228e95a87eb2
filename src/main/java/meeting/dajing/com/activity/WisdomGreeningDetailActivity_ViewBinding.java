/*
 * Binds WisdomGreeningDetailActivity's views from a root view and routes six clicks into it. Each
 * id is looked up, cast to the field's type and stored on the activity. Six of the views, the back
 * view among them, get a debounced listener that passes the clicked view to the activity's
 * onClick(View). Those six views are also kept here so that unbind() can detach their listeners
 * after nulling the activity's fields. Bind after the layout is set and unbind once; a second
 * unbind throws.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that WisdomGreeningDetailActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class WisdomGreeningDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value is how a repeated unbind is
   * caught.
   */
  private WisdomGreeningDetailActivity target;

  /**
   * One field for each view that received a click listener; they exist only so that unbind() can
   * remove the listeners.
   */
  private View wisdomBtnWateringView;
  private View wisdomFertilizationView;
  private View wisdomPesticideView;
  private View wisdomAudioView;
  private View wisdomTopSetView;
  private View backView;

  @UiThread
  public WisdomGreeningDetailActivity_ViewBinding(WisdomGreeningDetailActivity target) {
    // Searches from the window's decor view, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WisdomGreeningDetailActivity_ViewBinding(WisdomGreeningDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and it ends up in the
    // IllegalStateException if the id is missing.
    view = Utils.findRequiredView(source, R.id.wisdom_btn_watering, "field 'wisdom_btn_watering' and method 'onClick'");
    target.wisdom_btn_watering = Utils.castView(view, R.id.wisdom_btn_watering, "field 'wisdom_btn_watering'", TextView.class);
    wisdomBtnWateringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick with the clicked view, so the activity must
        // branch on the view's id. That includes back, whose handling is also done in onClick.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wisdom_fertilization, "field 'wisdom_fertilization' and method 'onClick'");
    target.wisdom_fertilization = Utils.castView(view, R.id.wisdom_fertilization, "field 'wisdom_fertilization'", TextView.class);
    wisdomFertilizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wisdom_pesticide, "field 'wisdom_pesticide' and method 'onClick'");
    target.wisdom_pesticide = Utils.castView(view, R.id.wisdom_pesticide, "field 'wisdom_pesticide'", TextView.class);
    wisdomPesticideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wisdom_audio, "field 'wisdom_audio' and method 'onClick'");
    target.wisdom_audio = Utils.castView(view, R.id.wisdom_audio, "field 'wisdom_audio'", TextView.class);
    wisdomAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wisdom_top_set, "field 'wisdom_top_set' and method 'onClick'");
    // Cast to ImageView, unlike the four TextView buttons above; a mismatch with the layout
    // throws.
    target.wisdom_top_set = Utils.castView(view, R.id.wisdom_top_set, "field 'wisdom_top_set'", ImageView.class);
    wisdomTopSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only and given no click.
    target.wisdom_image = Utils.findRequiredViewAsType(source, R.id.wisdom_image, "field 'wisdom_image'", ImageView.class);
    // back is clickable as well as bound, so it gets both a field and a kept view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", SuperTextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining three fields are display-only and are found directly by type.
    target.wisdom_greening_area_rc = Utils.findRequiredViewAsType(source, R.id.wisdom_greening_area_rc, "field 'wisdom_greening_area_rc'", RecyclerView.class);
    target.wisdom_mode_temperature = Utils.findRequiredViewAsType(source, R.id.wisdom_mode_temperature, "field 'wisdom_mode_temperature'", TextView.class);
    target.wisdom_mode_humidity = Utils.findRequiredViewAsType(source, R.id.wisdom_mode_humidity, "field 'wisdom_mode_humidity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WisdomGreeningDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, any further call fails at the null check above.
    this.target = null;

    target.wisdom_btn_watering = null;
    target.wisdom_fertilization = null;
    target.wisdom_pesticide = null;
    target.wisdom_audio = null;
    target.wisdom_top_set = null;
    target.wisdom_image = null;
    target.back = null;
    target.wisdom_greening_area_rc = null;
    target.wisdom_mode_temperature = null;
    target.wisdom_mode_humidity = null;

    // The listeners hold the activity, so each one is detached and its view reference dropped.
    wisdomBtnWateringView.setOnClickListener(null);
    wisdomBtnWateringView = null;
    wisdomFertilizationView.setOnClickListener(null);
    wisdomFertilizationView = null;
    wisdomPesticideView.setOnClickListener(null);
    wisdomPesticideView = null;
    wisdomAudioView.setOnClickListener(null);
    wisdomAudioView = null;
    wisdomTopSetView.setOnClickListener(null);
    wisdomTopSetView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
