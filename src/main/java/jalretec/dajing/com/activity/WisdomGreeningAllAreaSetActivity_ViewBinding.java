/*
 * Connects WisdomGreeningAllAreaSetActivity's annotated fields to the views of its layout and
 * sends clicks on the six time labels to the activity's onClick. The constructor looks up each
 * view by id, casts it to the field's type and stores it in the activity. It also keeps its own
 * references to the six clickable views, so unbind can still detach their listeners after the
 * activity's fields have been nulled. unbind undoes the binding and works only once per instance.
 */
package jalretec.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import jalretec.dajing.com.R;
import jalretec.dajing.com.views.LastInputEditText;

public class WisdomGreeningAllAreaSetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private WisdomGreeningAllAreaSetActivity target;

  /**
   * Copies of the clickable labels. They are needed because unbind nulls the activity's fields
   * before it removes the listeners.
   */
  private View watertime2leftView;
  private View watertime2rightView;
  private View fertilization2rightView;
  private View fertilization2leftView;
  private View pesticide2rightView;
  private View pesticide2leftView;

  @UiThread
  public WisdomGreeningAllAreaSetActivity_ViewBinding(WisdomGreeningAllAreaSetActivity target) {
    // Searches from the window's decor view, so it covers the whole content view. It only finds
    // views after the activity has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WisdomGreeningAllAreaSetActivity_ViewBinding(final WisdomGreeningAllAreaSetActivity target,
      View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    // findRequiredView throws when the id is not in the layout. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.watertime2left_tv, "field 'watertime2left_tv' and method 'onClick'");
    target.watertime2left_tv = Utils.castView(view, R.id.watertime2left_tv, "field 'watertime2left_tv'", TextView.class);
    watertime2leftView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks. The clicked view
    // is passed to onClick, which picks a label by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.watertime2right_tv, "field 'watertime2right_tv' and method 'onClick'");
    target.watertime2right_tv = Utils.castView(view, R.id.watertime2right_tv, "field 'watertime2right_tv'", TextView.class);
    watertime2rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fertilization2right_tv, "field 'fertilization2right_tv' and method 'onClick'");
    target.fertilization2right_tv = Utils.castView(view, R.id.fertilization2right_tv, "field 'fertilization2right_tv'", TextView.class);
    fertilization2rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fertilization2left_tv, "field 'fertilization2left_tv' and method 'onClick'");
    target.fertilization2left_tv = Utils.castView(view, R.id.fertilization2left_tv, "field 'fertilization2left_tv'", TextView.class);
    fertilization2leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pesticide2right_tv, "field 'pesticide2right_tv' and method 'onClick'");
    target.pesticide2right_tv = Utils.castView(view, R.id.pesticide2right_tv, "field 'pesticide2right_tv'", TextView.class);
    pesticide2rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pesticide2left_tv, "field 'pesticide2left_tv' and method 'onClick'");
    target.pesticide2left_tv = Utils.castView(view, R.id.pesticide2left_tv, "field 'pesticide2left_tv'", TextView.class);
    pesticide2leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six inputs have no click handler, so each is found and cast in one step and no separate
    // reference is kept.
    target.startwater_temperature_et = Utils.findRequiredViewAsType(source, R.id.startwater_temperature_et, "field 'startwater_temperature_et'", LastInputEditText.class);
    target.startwater_humidity_et = Utils.findRequiredViewAsType(source, R.id.startwater_humidity_et, "field 'startwater_humidity_et'", LastInputEditText.class);
    target.stopwater_min_temperature_et = Utils.findRequiredViewAsType(source, R.id.stopwater_min_temperature_et, "field 'stopwater_min_temperature_et'", LastInputEditText.class);
    target.stopwater_min_humidity_et = Utils.findRequiredViewAsType(source, R.id.stopwater_min_humidity_et, "field 'stopwater_min_humidity_et'", LastInputEditText.class);
    target.stop_fertilization_hours_et = Utils.findRequiredViewAsType(source, R.id.stop_fertilization_hours_et, "field 'stop_fertilization_hours_et'", LastInputEditText.class);
    target.stop_pesticide_hours_et = Utils.findRequiredViewAsType(source, R.id.stop_pesticide_hours_et, "field 'stop_pesticide_hours_et'", LastInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WisdomGreeningAllAreaSetActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.watertime2left_tv = null;
    target.watertime2right_tv = null;
    target.fertilization2right_tv = null;
    target.fertilization2left_tv = null;
    target.pesticide2right_tv = null;
    target.pesticide2left_tv = null;
    target.startwater_temperature_et = null;
    target.startwater_humidity_et = null;
    target.stopwater_min_temperature_et = null;
    target.stopwater_min_humidity_et = null;
    target.stop_fertilization_hours_et = null;
    target.stop_pesticide_hours_et = null;

    // Listeners are removed through the stored references, so the views no longer call back into
    // the destroyed activity.
    watertime2leftView.setOnClickListener(null);
    watertime2leftView = null;
    watertime2rightView.setOnClickListener(null);
    watertime2rightView = null;
    fertilization2rightView.setOnClickListener(null);
    fertilization2rightView = null;
    fertilization2leftView.setOnClickListener(null);
    fertilization2leftView = null;
    pesticide2rightView.setOnClickListener(null);
    pesticide2rightView = null;
    pesticide2leftView.setOnClickListener(null);
    pesticide2leftView = null;
  }
}
