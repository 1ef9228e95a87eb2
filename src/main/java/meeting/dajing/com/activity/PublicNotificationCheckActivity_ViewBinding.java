/*
 * Binds a PublicNotificationCheckActivity to its layout. The constructor looks up ten views by id
 * under a root view and stores each in a field of the activity. Five of them get debounced click
 * listeners, and all of these call the one onViewClicked(View) method. Those five views are also
 * kept here so unbind can detach their listeners; unbind then nulls the activity's view fields and
 * may run only once.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import meeting.dajing.com.R;

public class PublicNotificationCheckActivity_ViewBinding implements Unbinder {
  private PublicNotificationCheckActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other four View fields do the
   * same for their views.
   */
  private View view2131296330;

  private View view2131296331;

  private View view2131296342;

  private View view2131296334;

  private View view2131298117;

  @UiThread
  public PublicNotificationCheckActivity_ViewBinding(PublicNotificationCheckActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicNotificationCheckActivity_ViewBinding(final PublicNotificationCheckActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing under source, and
    // castView throws if the view is not a TextView, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.address_all, "field 'addressAll' and method 'onViewClicked'");
    target.addressAll = Utils.castView(view, R.id.address_all, "field 'addressAll'", TextView.class);
    view2131296330 = view;
    // The listener captures target, so the view keeps the activity reachable until unbind clears
    // it; fast repeat taps are filtered by the debouncing base class before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call this same method, so onViewClicked has to tell them apart,
        // for example by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_area, "field 'addressArea' and method 'onViewClicked'");
    target.addressArea = Utils.castView(view, R.id.address_area, "field 'addressArea'", TextView.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_street, "field 'addressStreet' and method 'onViewClicked'");
    target.addressStreet = Utils.castView(view, R.id.address_street, "field 'addressStreet'", TextView.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_humilt, "field 'addressHumilt' and method 'onViewClicked'");
    target.addressHumilt = Utils.castView(view, R.id.address_humilt, "field 'addressHumilt'", TextView.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_notification_mode, "field 'show_notification_mode' and method 'onViewClicked'");
    target.show_notification_mode = Utils.castView(view, R.id.show_notification_mode, "field 'show_notification_mode'", SuperButton.class);
    view2131298117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views get fields but no listener, so unbind only has to null them.
    target.no_data3 = Utils.findRequiredViewAsType(source, R.id.no_data3, "field 'no_data3'", ImageView.class);
    target.tmp = Utils.findRequiredViewAsType(source, R.id.tmp, "field 'tmp'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.message_rc = Utils.findRequiredViewAsType(source, R.id.message_rc, "field 'message_rc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicNotificationCheckActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressAll = null;
    target.addressArea = null;
    target.addressStreet = null;
    target.addressHumilt = null;
    target.show_notification_mode = null;
    target.no_data3 = null;
    target.tmp = null;
    target.mSwipeRefreshLayout = null;
    target.smart_refresh = null;
    target.message_rc = null;

    // Removing the listener drops the view's link back to the activity; the field is then nulled
    // so this object holds no view either.
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131298117.setOnClickListener(null);
    view2131298117 = null;
  }
}
