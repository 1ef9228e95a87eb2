/*
 * Wires LocationHelpActivity's back icon, title text, a plain view, the tab layout, the view pager
 * and the phone-type text to its fields. Only the back icon gets a click listener, and it calls
 * the no-argument onViewClicked. Every view is required, so binding must happen after the layout
 * is set. unbind nulls all six fields and the back listener, and a second call throws.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import meeting.dajing.com.views.widgets.XTabLayout;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that LocationHelpActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class LocationHelpActivity_ViewBinding implements Unbinder {
  private LocationHelpActivity target;

  private View backView;

  @UiThread
  public LocationHelpActivity_ViewBinding(LocationHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationHelpActivity_ViewBinding(LocationHelpActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here at bind time, not later when the field is first used.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // This field is bound without a cast, so any View subclass in the layout fits.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // findRequiredViewAsType checks the found view against XTabLayout and fails with the field
    // name if the layout holds a different type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.phontTypeTv = Utils.findRequiredViewAsType(source, R.id.phont_type_tv, "field 'phontTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup keeps the cleanup from running twice.
    this.target = null;

    target.back = null;
    target.textView = null;
    target.view = null;
    target.tablayout = null;
    target.viewpager = null;
    target.phontTypeTv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
