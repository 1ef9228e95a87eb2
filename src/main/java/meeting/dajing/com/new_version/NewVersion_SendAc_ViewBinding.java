/*
 * Binds the send-record screen's back image and title text to the activity's fields, routing back
 * taps through a debounced listener to the no-argument onViewClicked. unbind nulls both fields and
 * detaches the one listener, and may run only once.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that NewVersion_SendAc names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class NewVersion_SendAc_ViewBinding implements Unbinder {
  private NewVersion_SendAc target;

  private View backView;

  @UiThread
  public NewVersion_SendAc_ViewBinding(NewVersion_SendAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewVersion_SendAc_ViewBinding(NewVersion_SendAc target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // textView gets no listener, so unbind has only the back listener to remove.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVersion_SendAc target = this.target;
    // target doubles as the cleared flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.textView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
