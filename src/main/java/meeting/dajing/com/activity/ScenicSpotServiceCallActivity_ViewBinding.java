/*
 * Binds eight views from the activity's layout into ScenicSpotServiceCallActivity's fields by
 * resource id and nulls them on unbind. No click listeners are attached here; the activity wires
 * its own after binding, so unbinding only clears fields.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.views.RichText;

public class ScenicSpotServiceCallActivity_ViewBinding implements Unbinder {
  /**
   * target is null after unbind, which is how a repeated unbind is detected.
   */
  private ScenicSpotServiceCallActivity target;

  @UiThread
  public ScenicSpotServiceCallActivity_ViewBinding(ScenicSpotServiceCallActivity target) {
    // The decor view is searched at once, so this constructor only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicSpotServiceCallActivity_ViewBinding(ScenicSpotServiceCallActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is missing or the view
    // is not of the given type, e.g. back must be a SuperTextView.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.play_call = Utils.findRequiredViewAsType(source, R.id.play_call, "field 'play_call'", TextView.class);
    target.jq_title = Utils.findRequiredViewAsType(source, R.id.jq_title, "field 'jq_title'", TextView.class);
    target.jqPicture = Utils.findRequiredViewAsType(source, R.id.jqPicture, "field 'jqPicture'", ImageView.class);
    target.jqArea = Utils.findRequiredViewAsType(source, R.id.jqArea, "field 'jqArea'", TextView.class);
    target.jqDescribe = Utils.findRequiredViewAsType(source, R.id.jqDescribe, "field 'jqDescribe'", RichText.class);
    target.tv_secondtitle = Utils.findRequiredViewAsType(source, R.id.tv_secondtitle, "field 'tv_secondtitle'", TextView.class);
    target.tv_ditance = Utils.findRequiredViewAsType(source, R.id.tv_ditance, "field 'tv_ditance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicSpotServiceCallActivity target = this.target;
    // A second unbind is rejected here instead of running again on a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // jq_title is among the fields nulled here, and the activity's network callback tests it to
    // see whether the views are gone.
    target.back = null;
    target.play_call = null;
    target.jq_title = null;
    target.jqPicture = null;
    target.jqArea = null;
    target.jqDescribe = null;
    target.tv_secondtitle = null;
    target.tv_ditance = null;
  }
}
