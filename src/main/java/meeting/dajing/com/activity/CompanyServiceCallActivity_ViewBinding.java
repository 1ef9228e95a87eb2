/*
 * Binds the back, play_call and rich_tv views of CompanyServiceCallActivity by id, searching
 * either the window's decor view or a given root. unbind clears the three fields, and a second
 * unbind throws.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.views.RichText;

public class CompanyServiceCallActivity_ViewBinding implements Unbinder {
  private CompanyServiceCallActivity target;

  @UiThread
  public CompanyServiceCallActivity_ViewBinding(CompanyServiceCallActivity target) {
    // The decor view holds the layout only after the activity's content view is set, so this
    // constructor depends on that order.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyServiceCallActivity_ViewBinding(CompanyServiceCallActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here. back must be a SuperTextView because the
    // activity sets its title and left-image listener.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.play_call = Utils.findRequiredViewAsType(source, R.id.play_call, "field 'play_call'", TextView.class);
    target.rich_tv = Utils.findRequiredViewAsType(source, R.id.rich_tv, "field 'rich_tv'", RichText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyServiceCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.back = null;
    target.play_call = null;
    target.rich_tv = null;
  }
}
