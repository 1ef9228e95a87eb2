/*
 * Binds the five views of a MeetingSpeakChangeDialog's window into the dialog's fields by id and
 * clears them again in unbind. It attaches no listeners, since the dialog wires its own clicks in
 * initView. A second unbind throws IllegalStateException.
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

public class MeetingSpeakChangeDialog_ViewBinding implements Unbinder {
  private MeetingSpeakChangeDialog target;

  @UiThread
  public MeetingSpeakChangeDialog_ViewBinding(MeetingSpeakChangeDialog target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingSpeakChangeDialog_ViewBinding(MeetingSpeakChangeDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view found there is not of the
    // expected class.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.meetingName = Utils.findRequiredViewAsType(source, R.id.meeting_name, "field 'meetingName'", TextView.class);
    target.meetingContent = Utils.findRequiredViewAsType(source, R.id.meeting_content, "field 'meetingContent'", TextView.class);
    target.speak_time = Utils.findRequiredViewAsType(source, R.id.speak_time, "field 'speak_time'", TextView.class);
    target.enterSb = Utils.findRequiredViewAsType(source, R.id.enter_sb, "field 'enterSb'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingSpeakChangeDialog target = this.target;
    // The first unbind nulls target, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.meetingName = null;
    target.meetingContent = null;
    target.speak_time = null;
    target.enterSb = null;
  }
}
