/*
 * Connects JinQuInfoActivity's annotated fields and click handler to the views of its layout. The
 * constructor finds each required view by id under the given root, which defaults to the window's
 * decor view, casts it and stores it on the activity. Clicks on the favourite icon and the back
 * button go through a debouncing listener to the activity's onClick. unbind reverses all of this,
 * and calling it a second time throws.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import meeting.dajing.com.R;
import meeting.dajing.com.views.RichText;

public class JinQuInfoActivity_ViewBinding implements Unbinder {
  private JinQuInfoActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View tvFavoritesView;

  /**
   * The back button has no field on the activity, so this reference is the only handle used to
   * detach its listener.
   */
  private View ivBackView;

  @UiThread
  public JinQuInfoActivity_ViewBinding(JinQuInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JinQuInfoActivity_ViewBinding(final JinQuInfoActivity target, View source) {
    this.target = target;

    target.iq_name = Utils.findRequiredViewAsType(source, R.id.iq_name, "field 'iq_name'", TextView.class);
    target.jq_title = Utils.findRequiredViewAsType(source, R.id.jq_title, "field 'jq_title'", TextView.class);
    target.jqPicture = Utils.findRequiredViewAsType(source, R.id.jqPicture, "field 'jqPicture'", ImageView.class);
    View view;
    // One lookup serves both as the field and as the click source; it is found once and then cast
    // to ImageView.
    view = Utils.findRequiredView(source, R.id.tv_favorites, "field 'tv_favorites' and method 'onClick'");
    target.tv_favorites = Utils.castView(view, R.id.tv_favorites, "field 'tv_favorites'", ImageView.class);
    tvFavoritesView = view;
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
    // A null target means unbind already ran, so a second call fails fast instead of clearing
    // things twice.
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

    // The listeners hold the target, so removing them lets the activity be released.
    tvFavoritesView.setOnClickListener(null);
    tvFavoritesView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
