/*
 * Connects JinQuInfoActivity's annotated fields and its onClick method to views in the inflated
 * layout. The constructor finds each required view by id under a source view, which defaults to
 * the window's decor view, and stores it in the activity's field. It also attaches debounced click
 * listeners to the favourite and back buttons that forward to onClick. unbind undoes all of this
 * and may run only once.
 */
package jalretec.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalretec.dajing.com.R;
import jalretec.dajing.com.views.RichText;

public class JinQuInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared for any later call.
   */
  private JinQuInfoActivity target;

  /**
   * The views that carry listeners are kept so unbind can detach those listeners.
   */
  private View tvFavoritesView;
  private View ivBackView;

  @UiThread
  public JinQuInfoActivity_ViewBinding(JinQuInfoActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JinQuInfoActivity_ViewBinding(final JinQuInfoActivity target, View source) {
    this.target = target;

    View view;
    target.iq_name = Utils.findRequiredViewAsType(source, R.id.iq_name, "field 'iq_name'", TextView.class);
    target.jq_title = Utils.findRequiredViewAsType(source, R.id.jq_title, "field 'jq_title'", TextView.class);
    target.jqPicture = Utils.findRequiredViewAsType(source, R.id.jqPicture, "field 'jqPicture'", ImageView.class);
    // tv_favorites is both a field and a click target, so it is fetched as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_favorites, "field 'tv_favorites' and method 'onClick'");
    target.tv_favorites = Utils.castView(view, R.id.tv_favorites, "field 'tv_favorites'", ImageView.class);
    tvFavoritesView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one quick double tap does not
    // send two favourite requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jqArea = Utils.findRequiredViewAsType(source, R.id.jqArea, "field 'jqArea'", TextView.class);
    target.jqDescribe = Utils.findRequiredViewAsType(source, R.id.jqDescribe, "field 'jqDescribe'", RichText.class);
    target.tv_secondtitle = Utils.findRequiredViewAsType(source, R.id.tv_secondtitle, "field 'tv_secondtitle'", TextView.class);
    target.tv_ditance = Utils.findRequiredViewAsType(source, R.id.tv_ditance, "field 'tv_ditance'", TextView.class);
    // iv_back has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JinQuInfoActivity target = this.target;
    // A second unbind fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iq_name = null;
    target.jq_title = null;
    target.jqPicture = null;
    target.tv_favorites = null;
    target.jqArea = null;
    target.jqDescribe = null;
    target.tv_secondtitle = null;
    target.tv_ditance = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    tvFavoritesView.setOnClickListener(null);
    tvFavoritesView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
