/*
 * ButterKnife binding for ResetSendMessageDialog. The constructor finds the back bar, confirm
 * button and count field in the given view, or in the dialog's decor view, and assigns them to the
 * dialog's fields. It fails if a view is missing or has the wrong type. unbind nulls those fields
 * and may run only once.
 */
package meeting.dajing.com.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import meeting.dajing.com.R;

public class ResetSendMessageDialog_ViewBinding implements Unbinder {
  private ResetSendMessageDialog target;

  @UiThread
  public ResetSendMessageDialog_ViewBinding(ResetSendMessageDialog target) {
    // The decor view is the dialog window's root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetSendMessageDialog_ViewBinding(ResetSendMessageDialog target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.enterSb = Utils.findRequiredViewAsType(source, R.id.enter_sb, "field 'enterSb'", SuperButton.class);
    target.sendCount = Utils.findRequiredViewAsType(source, R.id.send_count, "field 'sendCount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetSendMessageDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail on the check above.
    this.target = null;

    target.back = null;
    target.enterSb = null;
    target.sendCount = null;
  }
}
