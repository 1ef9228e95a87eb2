/*
 * Binds the message list and its two refresh layouts from a fragment's root view into
 * PlaySuccessFragment's fields; no clicks are bound.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that PlaySuccessFragment names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class PlaySuccessFragment_ViewBinding implements Unbinder {
  private PlaySuccessFragment target;

  /**
   * Only the two-argument form exists, so the caller must pass the fragment's inflated root view,
   * and all three ids must be under it.
   */
  @UiThread
  public PlaySuccessFragment_ViewBinding(PlaySuccessFragment target, View source) {
    this.target = target;

    target.messageRc = Utils.findRequiredViewAsType(source, R.id.message_rc, "field 'messageRc'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaySuccessFragment target = this.target;
    // unbind only nulls fields, and a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageRc = null;
    target.smartRefresh = null;
    target.swipeRefreshView = null;
  }
}
