/*
 * Binds the views of a WisdomGreeningAllAreaSetActivity screen to its fields, routes taps on six
 * time labels to the activity's onClick, and undoes both in unbind. The constructor looks up each
 * view by id under a source view and casts it to its field's type. For each clickable label it
 * also keeps the view in a private field and attaches a debouncing listener that forwards to
 * target.onClick. unbind depends on those kept views to detach the listeners, and it can run only
 * once per binding because it clears target first.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.views.LastInputEditText;

/**
 * Holds the target and the clickable views between construction and unbind; an instance is usable
 * only while target is non-null.
 */
public class WisdomGreeningAllAreaSetActivity_ViewBinding implements Unbinder {
  private WisdomGreeningAllAreaSetActivity target;

  /**
   * Keeps the watertime2left_tv view so unbind can remove its listener; the five view fields below
   * do the same for the other clickable labels.
   */
  private View view2131298698;

  private View view2131298699;

  private View view2131297477;

  private View view2131297476;

  private View view2131296808;

  private View view2131296807;

  @UiThread
  public WisdomGreeningAllAreaSetActivity_ViewBinding(WisdomGreeningAllAreaSetActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's window, and the activity must have set its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WisdomGreeningAllAreaSetActivity_ViewBinding(final WisdomGreeningAllAreaSetActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the field when the id is absent,
    // and the cast fails when the view is of another class, so a layout mismatch surfaces here at
    // bind time instead of later as a null field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.watertime2left_tv, "field 'watertime2left_tv' and method 'onClick'");
    target.watertime2left_tv = Utils.castView(view, R.id.watertime2left_tv, "field 'watertime2left_tv'", TextView.class);
    // The raw view is kept here rather than read back from the activity field, because unbind
    // nulls the activity fields before it detaches listeners.
    view2131298698 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been released on the main thread, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.watertime2right_tv, "field 'watertime2right_tv' and method 'onClick'");
    target.watertime2right_tv = Utils.castView(view, R.id.watertime2right_tv, "field 'watertime2right_tv'", TextView.class);
    view2131298699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fertilization2right_tv, "field 'fertilization2right_tv' and method 'onClick'");
    target.fertilization2right_tv = Utils.castView(view, R.id.fertilization2right_tv, "field 'fertilization2right_tv'", TextView.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fertilization2left_tv, "field 'fertilization2left_tv' and method 'onClick'");
    target.fertilization2left_tv = Utils.castView(view, R.id.fertilization2left_tv, "field 'fertilization2left_tv'", TextView.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pesticide2right_tv, "field 'pesticide2right_tv' and method 'onClick'");
    target.pesticide2right_tv = Utils.castView(view, R.id.pesticide2right_tv, "field 'pesticide2right_tv'", TextView.class);
    view2131297477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pesticide2left_tv, "field 'pesticide2left_tv' and method 'onClick'");
    target.pesticide2left_tv = Utils.castView(view, R.id.pesticide2left_tv, "field 'pesticide2left_tv'", TextView.class);
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six edit fields get no listeners, so unbind only has to clear their references.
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
    // Reading and then nulling target makes the binding one-shot: a second unbind finds null and
    // throws IllegalStateException.
    WisdomGreeningAllAreaSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds views after unbinding.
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

    // Listeners are removed through the kept views, since the activity fields are already null;
    // without this the views would keep referencing the anonymous listeners and, through them, the
    // activity.
    view2131298698.setOnClickListener(null);
    view2131298698 = null;
    view2131298699.setOnClickListener(null);
    view2131298699 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131297477.setOnClickListener(null);
    view2131297477 = null;
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
  }
}
