/*
 * Looks up the views of a WisdomGreeningAreaSetActivity layout, stores them in that activity's
 * fields, and undoes this on unbind. The constructor fills every field from one root view. It also
 * gives the six left and right text views a click listener that sends each click to the activity's
 * onClick(View). Between the two calls the object keeps the activity in target and the six clicked
 * views in fields of its own. unbind nulls the same activity fields and removes those six
 * listeners, and a second unbind call throws.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.views.LastInputEditText;

public class WisdomGreeningAreaSetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, which is also how a repeated unbind call is
   * detected.
   */
  private WisdomGreeningAreaSetActivity target;

  /**
   * Each of these six fields keeps a view that got a click listener, so unbind can still reach it
   * to remove the listener after the activity's matching field has been set to null.
   */
  private View view2131298698;
  private View view2131298699;
  private View view2131296808;
  private View view2131296807;
  private View view2131297477;
  private View view2131297476;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's content view must
   * already be set or the required lookups below fail.
   */
  @UiThread
  public WisdomGreeningAreaSetActivity_ViewBinding(WisdomGreeningAreaSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the quoted field when the id is not
   * under source, and castView throws when the found view is of another type, so a layout missing
   * any of these ids fails at bind time rather than at first use.
   */
  @UiThread
  public WisdomGreeningAreaSetActivity_ViewBinding(final WisdomGreeningAreaSetActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);

    // Each clickable view is found once as a plain View, cast into its typed activity field, kept
    // in a holder field and given a listener; the local variable view is reused for all six.
    view = Utils.findRequiredView(source,R.id.watertime2left_tv, "field 'watertime2left_tv' and method 'onClick'");
    target.watertime2left_tv = Utils.castView(view, R.id.watertime2left_tv, "field 'watertime2left_tv'", TextView.class);
    view2131298698 = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to doClick; all six
    // listeners call the same target.onClick, so the activity has to tell them apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source,R.id.watertime2right_tv, "field 'watertime2right_tv' and method 'onClick'");
    target.watertime2right_tv = Utils.castView(view, R.id.watertime2right_tv, "field 'watertime2right_tv'", TextView.class);
    view2131298699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source,R.id.fertilization2right_tv, "field 'fertilization2right_tv' and method 'onClick'");
    target.fertilization2right_tv = Utils.castView(view, R.id.fertilization2right_tv, "field 'fertilization2right_tv'", TextView.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source,R.id.fertilization2left_tv, "field 'fertilization2left_tv' and method 'onClick'");
    target.fertilization2left_tv = Utils.castView(view, R.id.fertilization2left_tv, "field 'fertilization2left_tv'", TextView.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source,R.id.pesticide2right_tv, "field 'pesticide2right_tv' and method 'onClick'");
    target.pesticide2right_tv = Utils.castView(view, R.id.pesticide2right_tv, "field 'pesticide2right_tv'", TextView.class);
    view2131297477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source,R.id.pesticide2left_tv, "field 'pesticide2left_tv' and method 'onClick'");
    target.pesticide2left_tv = Utils.castView(view, R.id.pesticide2left_tv, "field 'pesticide2left_tv'", TextView.class);
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });


    // The six edit fields and eight check boxes, like back, are only looked up and typed, with no
    // listener attached, so unbind needs no holder field for them.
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


  @CallSuper
  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so a second unbind sees null and
    // throws, while this call still has the activity at hand to null its fields.
    WisdomGreeningAreaSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's view fields to null drops its references to the views of the layout
    // it was bound to.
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


    // Each listener object holds the activity as target, so removing the listener cuts the link
    // from the view back to the activity; the holder field is then cleared as well.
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
