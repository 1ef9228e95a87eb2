/*
 * Connects the settings screen's widgets to WisdomGreeningAreaSetActivity's fields and sends its
 * clicks to that activity. The constructor finds each required view under a root view by id, casts
 * it to the field's type and stores it in the activity. Six text views also get click listeners
 * that all forward to the activity's onClick; each of those views is also kept in a field here.
 * unbind reverses this: it nulls every activity field and detaches the six listeners. It must be
 * called once, on the same binding, after construction.
 */
package jalretec.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import jalretec.dajing.com.R;
import jalretec.dajing.com.views.LastInputEditText;

public class WisdomGreeningAreaSetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null and treats null as the mark
   * that bindings are already cleared.
   */
  private WisdomGreeningAreaSetActivity target;

  /**
   * Each of these six fields keeps one clickable view, so unbind can still detach its listener
   * after the activity's matching field has been nulled.
   */
  private View view2131298404;

  private View view2131298405;

  private View view2131296772;

  private View view2131296771;

  private View view2131297350;

  private View view2131297349;

  /**
   * Uses the window's decor view as the search root, so any view in the window can be found;
   * setContentView must already have run, or the first required lookup fails.
   */
  @UiThread
  public WisdomGreeningAreaSetActivity_ViewBinding(WisdomGreeningAreaSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view; the lookups touch the view tree, which Android only allows on the
   * thread that built it.
   */
  @UiThread
  public WisdomGreeningAreaSetActivity_ViewBinding(WisdomGreeningAreaSetActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is fetched uncast so the same
    // object can be cast into the activity field and also kept here for its listener.
    View view;
    // A required lookup throws an exception quoting the given field description if the id is
    // missing under source, so a layout without the view fails at bind time rather than later with
    // a null.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.watertime2left_tv, "field 'watertime2left_tv' and method 'onClick'");
    // castView also fails with an exception naming the field if the found view is not a TextView.
    target.watertime2left_tv = Utils.castView(view, R.id.watertime2left_tv, "field 'watertime2left_tv'", TextView.class);
    view2131298404 = view;
    // A debouncing listener drops repeat clicks that arrive before the main thread's next pass, so
    // a fast double tap reaches onClick once; all six listeners call the same method, which must
    // tell views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.watertime2right_tv, "field 'watertime2right_tv' and method 'onClick'");
    target.watertime2right_tv = Utils.castView(view, R.id.watertime2right_tv, "field 'watertime2right_tv'", TextView.class);
    view2131298405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fertilization2right_tv, "field 'fertilization2right_tv' and method 'onClick'");
    target.fertilization2right_tv = Utils.castView(view, R.id.fertilization2right_tv, "field 'fertilization2right_tv'", TextView.class);
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fertilization2left_tv, "field 'fertilization2left_tv' and method 'onClick'");
    target.fertilization2left_tv = Utils.castView(view, R.id.fertilization2left_tv, "field 'fertilization2left_tv'", TextView.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pesticide2right_tv, "field 'pesticide2right_tv' and method 'onClick'");
    target.pesticide2right_tv = Utils.castView(view, R.id.pesticide2right_tv, "field 'pesticide2right_tv'", TextView.class);
    view2131297350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pesticide2left_tv, "field 'pesticide2left_tv' and method 'onClick'");
    target.pesticide2left_tv = Utils.castView(view, R.id.pesticide2left_tv, "field 'pesticide2left_tv'", TextView.class);
    view2131297349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are bound without listeners: six LastInputEditText inputs and eight
    // check boxes, read or changed by the activity directly.
    target.startwater_temperature_et = Utils.findRequiredViewAsType(source, R.id.startwater_temperature_et, "field 'startwater_temperature_et'", LastInputEditText.class);
    target.startwater_humidity_et = Utils.findRequiredViewAsType(source, R.id.startwater_humidity_et, "field 'startwater_humidity_et'", LastInputEditText.class);
    target.stopwater_min_temperature_et = Utils.findRequiredViewAsType(source, R.id.stopwater_min_temperature_et, "field 'stopwater_min_temperature_et'", LastInputEditText.class);
    target.stopwater_min_humidity_et = Utils.findRequiredViewAsType(source, R.id.stopwater_min_humidity_et, "field 'stopwater_min_humidity_et'", LastInputEditText.class);
    target.stop_fertilization_hours_et = Utils.findRequiredViewAsType(source, R.id.stop_fertilization_hours_et, "field 'stop_fertilization_hours_et'", LastInputEditText.class);
    target.stop_pesticide_hours_et = Utils.findRequiredViewAsType(source, R.id.stop_pesticide_hours_et, "field 'stop_pesticide_hours_et'", LastInputEditText.class);
    target.accept_allset_cb = Utils.findRequiredViewAsType(source, R.id.accept_allset_cb, "field 'accept_allset_cb'", CheckBox.class);
    target.startwater_temperature_cb = Utils.findRequiredViewAsType(source, R.id.startwater_temperature_cb, "field 'startwater_temperature_cb'", CheckBox.class);
    target.startwater_humidity_cb = Utils.findRequiredViewAsType(source, R.id.startwater_humidity_cb, "field 'startwater_humidity_cb'", CheckBox.class);
    target.stopwater_temperature_cb = Utils.findRequiredViewAsType(source, R.id.stopwater_temperature_cb, "field 'stopwater_temperature_cb'", CheckBox.class);
    target.stopwater_humidity_cb = Utils.findRequiredViewAsType(source, R.id.stopwater_humidity_cb, "field 'stopwater_humidity_cb'", CheckBox.class);
    target.fertilization_time_cb = Utils.findRequiredViewAsType(source, R.id.fertilization_time_cb, "field 'fertilization_time_cb'", CheckBox.class);
    target.stop_fertilization_hours_cb = Utils.findRequiredViewAsType(source, R.id.stop_fertilization_hours_cb, "field 'stop_fertilization_hours_cb'", CheckBox.class);
    target.right_start_fertilization_cb = Utils.findRequiredViewAsType(source, R.id.right_start_fertilization_cb, "field 'right_start_fertilization_cb'", CheckBox.class);
  }

  /**
   * Sub-classes that override this must call it too; it can succeed once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    WisdomGreeningAreaSetActivity target = this.target;
    // A second call finds target already null and throws, which makes a double unbind visible
    // instead of silent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the activity keeps no view references once
    // unbound.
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
    target.accept_allset_cb = null;
    target.startwater_temperature_cb = null;
    target.startwater_humidity_cb = null;
    target.stopwater_temperature_cb = null;
    target.stopwater_humidity_cb = null;
    target.fertilization_time_cb = null;
    target.stop_fertilization_hours_cb = null;
    target.right_start_fertilization_cb = null;

    // Removing the listeners matters because each anonymous listener holds the activity; a view
    // that outlives the screen would otherwise keep it reachable.
    view2131298404.setOnClickListener(null);
    view2131298404 = null;
    view2131298405.setOnClickListener(null);
    view2131298405 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131297350.setOnClickListener(null);
    view2131297350 = null;
    view2131297349.setOnClickListener(null);
    view2131297349 = null;
  }
}
