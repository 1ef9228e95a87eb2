/*
 * Connects DeviceSetActivity to its layout. Seven views, among them the back button, the two
 * status tabs and the cancel and delete buttons, are looked up, stored and wired to
 * onViewClicked(View), which tells them apart by id. Three more views are only stored: textView5,
 * the ViewPager and the device_set_cl ConstraintLayout. unbind() clears the fields and listeners,
 * and may run only once, on the UI thread.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that DeviceSetActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class DeviceSetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); its null value then makes a second unbind() throw.
   */
  private DeviceSetActivity target;

  /**
   * Local copies of the seven clickable views, kept only so their listeners can be removed in
   * unbind().
   */
  private View backView;
  private View waitPlayTvView;
  private View playSucessTvView;
  private View deviceSetTvView;
  private View selectedDeviceView;
  private View cancelItemView;
  private View delectedItemView;

  /**
   * The decor-view form requires setContentView to have run, or every lookup below fails.
   */
  @UiThread
  public DeviceSetActivity_ViewBinding(DeviceSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first missing or mistyped view throws IllegalStateException,
   * leaving the bindings after it unset.
   */
  @UiThread
  public DeviceSetActivity_ViewBinding(DeviceSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Each debounced listener forwards to onViewClicked(View) and ignores a repeat click that
    // comes before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wait_play_tv and play_sucess_tv both go to onViewClicked; the clicked view's id is what
    // tells the handler which tab was chosen.
    view = Utils.findRequiredView(source, R.id.wait_play_tv, "field 'waitPlayTv' and method 'onViewClicked'");
    target.waitPlayTv = Utils.castView(view, R.id.wait_play_tv, "field 'waitPlayTv'", TextView.class);
    waitPlayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_sucess_tv, "field 'playSucessTv' and method 'onViewClicked'");
    target.playSucessTv = Utils.castView(view, R.id.play_sucess_tv, "field 'playSucessTv'", TextView.class);
    playSucessTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textView5 has no click handler, so it is only type-checked and stored.
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    // device_set_tv, selected_device and the two buttons below join the same onViewClicked handler
    // as the tabs above.
    view = Utils.findRequiredView(source, R.id.device_set_tv, "field 'device_set_tv' and method 'onViewClicked'");
    target.device_set_tv = Utils.castView(view, R.id.device_set_tv, "field 'device_set_tv'", TextView.class);
    deviceSetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_device, "field 'selectedDevice' and method 'onViewClicked'");
    target.selectedDevice = Utils.castView(view, R.id.selected_device, "field 'selectedDevice'", TextView.class);
    selectedDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_item, "field 'cancelItem' and method 'onViewClicked'");
    // cancel_item and delected_item must be SuperButton instances in the layout; castView throws
    // for any other class.
    target.cancelItem = Utils.castView(view, R.id.cancel_item, "field 'cancelItem'", SuperButton.class);
    cancelItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delected_item, "field 'delectedItem' and method 'onViewClicked'");
    target.delectedItem = Utils.castView(view, R.id.delected_item, "field 'delectedItem'", SuperButton.class);
    delectedItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewpager and device_set_cl are display-only and get no listener; their classes must be
    // ViewPager and ConstraintLayout.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.deviceSetCl = Utils.findRequiredViewAsType(source, R.id.device_set_cl, "field 'deviceSetCl'", ConstraintLayout.class);
  }

  /**
   * Clears all ten fields, then detaches the seven listeners; must run once, on the UI thread.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeviceSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a repeat call stops at the check above.
    this.target = null;

    // Nulling the activity's fields stops it from holding the old view tree.
    target.back = null;
    target.waitPlayTv = null;
    target.playSucessTv = null;
    target.textView5 = null;
    target.device_set_tv = null;
    target.selectedDevice = null;
    target.cancelItem = null;
    target.delectedItem = null;
    target.viewpager = null;
    target.deviceSetCl = null;

    // Each listener captured the activity; removing it lets the activity be collected even if a
    // view outlives it.
    backView.setOnClickListener(null);
    backView = null;
    waitPlayTvView.setOnClickListener(null);
    waitPlayTvView = null;
    playSucessTvView.setOnClickListener(null);
    playSucessTvView = null;
    deviceSetTvView.setOnClickListener(null);
    deviceSetTvView = null;
    selectedDeviceView.setOnClickListener(null);
    selectedDeviceView = null;
    cancelItemView.setOnClickListener(null);
    cancelItemView = null;
    delectedItemView.setOnClickListener(null);
    delectedItemView = null;
  }
}
