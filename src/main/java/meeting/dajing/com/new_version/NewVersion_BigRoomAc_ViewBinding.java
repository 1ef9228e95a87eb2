/*
 * Binds the big-room screen's back image to the activity's back field and sends its taps,
 * debounced, to the activity's no-argument onViewClicked; unbind clears the field and the
 * listener, once.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that NewVersion_BigRoomAc names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class NewVersion_BigRoomAc_ViewBinding implements Unbinder {
  private NewVersion_BigRoomAc target;

  private View backView;

  @UiThread
  public NewVersion_BigRoomAc_ViewBinding(NewVersion_BigRoomAc target) {
    // Uses the decor view as the lookup root, so R.id.back must exist in the activity's layout
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewVersion_BigRoomAc_ViewBinding(NewVersion_BigRoomAc target, View source) {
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
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVersion_BigRoomAc target = this.target;
    // Calling unbind twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;

    // Detaching the listener releases the activity that the anonymous listener captured.
    backView.setOnClickListener(null);
    backView = null;
  }
}
