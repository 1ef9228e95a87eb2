/*
 * Binds AreaNewsActivity's back area, title, favorite and share buttons and web view from a root
 * view. All three clicks go to the activity's single onClick(View), which must branch on the view
 * id. unbind nulls the fields, detaches the three listeners and can be called only once.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that AreaNewsActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class AreaNewsActivity_ViewBinding implements Unbinder {
  private AreaNewsActivity target;

  private View ivBackView;
  private View tvFavoritesView;
  private View tvShareView;

  @UiThread
  public AreaNewsActivity_ViewBinding(AreaNewsActivity target) {
    // The decor view is the root here, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaNewsActivity_ViewBinding(AreaNewsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // The back control is cast to RelativeLayout, so the layout must declare it as one or castView
    // throws.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // step after the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_favorites, "field 'tvFavorites' and method 'onClick'");
    target.tvFavorites = Utils.castView(view, R.id.tv_favorites, "field 'tvFavorites'", ImageView.class);
    tvFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The web view has no click handler; it is only looked up and type-checked.
    target.webViewContent = Utils.findRequiredViewAsType(source, R.id.web_view_content, "field 'webViewContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaNewsActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.tvFavorites = null;
    target.tvShare = null;
    target.webViewContent = null;

    // Detaching the listeners drops their captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFavoritesView.setOnClickListener(null);
    tvFavoritesView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
