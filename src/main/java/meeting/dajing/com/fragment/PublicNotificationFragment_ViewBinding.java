/*
 * Connects PublicNotificationFragment's views by id and sends clicks on the four address tabs and
 * the mode button to its single onViewClicked. The constructor must run on a view that already
 * contains every id, because findRequiredView and castView throw when a view is missing or has the
 * wrong type. unbind undoes this exactly once: it nulls the target's fields and clears the stored
 * views' listeners, and a second call throws.
 */
package meeting.dajing.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that PublicNotificationFragment names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class PublicNotificationFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects a second call.
   */
  private PublicNotificationFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View addressAllView;
  private View addressAreaView;
  private View addressStreetView;
  private View addressHumiltView;
  private View showNotificationModeView;

  @UiThread
  public PublicNotificationFragment_ViewBinding(PublicNotificationFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.address_all, "field 'addressAll' and method 'onViewClicked'");
    target.addressAll = Utils.castView(view, R.id.address_all, "field 'addressAll'", TextView.class);
    addressAllView = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, which has to tell the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_area, "field 'addressArea' and method 'onViewClicked'");
    target.addressArea = Utils.castView(view, R.id.address_area, "field 'addressArea'", TextView.class);
    addressAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_street, "field 'addressStreet' and method 'onViewClicked'");
    target.addressStreet = Utils.castView(view, R.id.address_street, "field 'addressStreet'", TextView.class);
    addressStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_humilt, "field 'addressHumilt' and method 'onViewClicked'");
    target.addressHumilt = Utils.castView(view, R.id.address_humilt, "field 'addressHumilt'", TextView.class);
    addressHumiltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // no_data3 is bound without a click listener, so unbind has nothing to detach for it.
    target.no_data3 = Utils.findRequiredViewAsType(source, R.id.no_data3, "field 'no_data3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.show_notification_mode, "field 'show_notification_mode' and method 'onViewClicked'");
    // castView throws if this id is not a SuperButton.
    target.show_notification_mode = Utils.castView(view, R.id.show_notification_mode, "field 'show_notification_mode'", SuperButton.class);
    showNotificationModeView = view;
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
    PublicNotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even a partly finished unbind counts as done.
    this.target = null;

    target.addressAll = null;
    target.addressArea = null;
    target.addressStreet = null;
    target.addressHumilt = null;
    target.no_data3 = null;
    target.show_notification_mode = null;

    // Each listener holds the fragment, so removing it stops the views from keeping the fragment
    // alive.
    addressAllView.setOnClickListener(null);
    addressAllView = null;
    addressAreaView.setOnClickListener(null);
    addressAreaView = null;
    addressStreetView.setOnClickListener(null);
    addressStreetView = null;
    addressHumiltView.setOnClickListener(null);
    addressHumiltView = null;
    showNotificationModeView.setOnClickListener(null);
    showNotificationModeView = null;
  }
}
