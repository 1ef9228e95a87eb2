/*
 * Fills ConversionDialog's five annotated view fields by looking up their ids under a source view,
 * and nulls them on unbind. Each lookup demands that the view exists with the given type, so a
 * layout without one of these ids fails at bind time instead of leaving a null field.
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

public class ConversionDialog_ViewBinding implements Unbinder {
  private ConversionDialog target;

  @UiThread
  public ConversionDialog_ViewBinding(ConversionDialog target) {
    // With no explicit source, the lookups search the dialog window's decor view. That view holds
    // the content only after setContentView, which is why the dialog binds after it in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversionDialog_ViewBinding(ConversionDialog target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.meetingName = Utils.findRequiredViewAsType(source, R.id.meeting_name, "field 'meetingName'", TextView.class);
    target.meetingContent = Utils.findRequiredViewAsType(source, R.id.meeting_content, "field 'meetingContent'", TextView.class);
    target.speak_time = Utils.findRequiredViewAsType(source, R.id.speak_time, "field 'speak_time'", TextView.class);
    target.enterSb = Utils.findRequiredViewAsType(source, R.id.enter_sb, "field 'enterSb'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversionDialog target = this.target;
    // Only one unbind is allowed per binding; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.meetingName = null;
    target.meetingContent = null;
    target.speak_time = null;
    target.enterSb = null;
  }
}
