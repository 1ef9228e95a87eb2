/*
 * Looks up back and listView in NotificationMeetingPeopleActivity's layout and assigns them to its
 * fields. No clicks are bound here, and unbind nulls both fields, throwing if it is called twice.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that NotificationMeetingPeopleActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class NotificationMeetingPeopleActivity_ViewBinding implements Unbinder {
  private NotificationMeetingPeopleActivity target;

  @UiThread
  public NotificationMeetingPeopleActivity_ViewBinding(NotificationMeetingPeopleActivity target) {
    // Binding against the decor view needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationMeetingPeopleActivity_ViewBinding(NotificationMeetingPeopleActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the view is missing or is not the expected type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationMeetingPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat unbind throw.
    this.target = null;

    target.back = null;
    target.listView = null;
  }
}
