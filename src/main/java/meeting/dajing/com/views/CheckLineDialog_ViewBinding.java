/*
 * Fills CheckLineDialog's five annotated view fields by looking up their ids under a source view,
 * and nulls them again on unbind. Each lookup requires the view to exist and have the stated type,
 * so a layout without one of these ids fails at bind time instead of leaving a null field.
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

public class CheckLineDialog_ViewBinding implements Unbinder {
  private CheckLineDialog target;

  @UiThread
  public CheckLineDialog_ViewBinding(CheckLineDialog target) {
    // With no explicit source, the lookups search the dialog window's decor view. That view holds
    // the content only after setContentView, which is why binding follows it in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckLineDialog_ViewBinding(CheckLineDialog target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.meetingName = Utils.findRequiredViewAsType(source, R.id.meeting_name, "field 'meetingName'", TextView.class);
    target.meetingContent = Utils.findRequiredViewAsType(source, R.id.meeting_content, "field 'meetingContent'", TextView.class);
    target.enterSb = Utils.findRequiredViewAsType(source, R.id.enter_sb, "field 'enterSb'", SuperButton.class);
    target.closedSb = Utils.findRequiredViewAsType(source, R.id.closed_sb, "field 'closedSb'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckLineDialog target = this.target;
    // unbind can run once per binding; a second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.meetingName = null;
    target.meetingContent = null;
    target.enterSb = null;
    target.closedSb = null;
  }
}
