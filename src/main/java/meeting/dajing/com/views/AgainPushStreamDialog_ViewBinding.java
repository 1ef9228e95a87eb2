/*
 * Assigns the dialog's five annotated view fields by looking up each id in a source view and
 * checking its type, and clears them again on unbind. The one-argument constructor searches the
 * dialog window's decor view, so the content layout must already be set. unbind works once; a
 * second call throws IllegalStateException because the stored target is nulled first.
 */
package meeting.dajing.com.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import meeting.dajing.com.R;

public class AgainPushStreamDialog_ViewBinding implements Unbinder {
  private AgainPushStreamDialog target;

  @UiThread
  public AgainPushStreamDialog_ViewBinding(AgainPushStreamDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgainPushStreamDialog_ViewBinding(AgainPushStreamDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.meetingName = Utils.findRequiredViewAsType(source, R.id.meeting_name, "field 'meetingName'", TextView.class);
    target.meetingContent = Utils.findRequiredViewAsType(source, R.id.meeting_content, "field 'meetingContent'", TextView.class);
    target.enterSb = Utils.findRequiredViewAsType(source, R.id.enter_sb, "field 'enterSb'", SuperButton.class);
    target.closedSb = Utils.findRequiredViewAsType(source, R.id.closed_sb, "field 'closedSb'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgainPushStreamDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.meetingName = null;
    target.meetingContent = null;
    target.enterSb = null;
    target.closedSb = null;
  }
}
