/*
 * Fills NewMessageNotificationActivity's fields with views from its layout and sends taps on
 * other_view and message_main_info to its onViewClicked(View). The one-argument constructor looks
 * the views up in the window's decor view. unbind undoes every assignment and removes the
 * listeners, and it can run only once.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that NewMessageNotificationActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class NewMessageNotificationActivity_ViewBinding implements Unbinder {
  private NewMessageNotificationActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View otherViewView;
  private View messageMainInfoView;

  @UiThread
  public NewMessageNotificationActivity_ViewBinding(NewMessageNotificationActivity target) {
    // Searching the decor view means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMessageNotificationActivity_ViewBinding(NewMessageNotificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.other_view, "field 'otherView' and method 'onViewClicked'");
    target.otherView = view;
    otherViewView = view;
    // DebouncingOnClickListener ignores a repeat tap that lands before the previous one has
    // finished, so one press gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tmp1 = Utils.findRequiredViewAsType(source, R.id.tmp1, "field 'tmp1'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tmp2 = Utils.findRequiredViewAsType(source, R.id.tmp2, "field 'tmp2'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_main_info, "field 'messageMainInfo' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before assigning it.
    target.messageMainInfo = Utils.castView(view, R.id.message_main_info, "field 'messageMainInfo'", RelativeLayout.class);
    messageMainInfoView = view;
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
    NewMessageNotificationActivity target = this.target;
    // Nulling target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherView = null;
    target.tmp1 = null;
    target.userName = null;
    target.tmp2 = null;
    target.content = null;
    target.messageMainInfo = null;

    // Listeners are removed so the views no longer call into the released activity.
    otherViewView.setOnClickListener(null);
    otherViewView = null;
    messageMainInfoView.setOnClickListener(null);
    messageMainInfoView = null;
  }
}
