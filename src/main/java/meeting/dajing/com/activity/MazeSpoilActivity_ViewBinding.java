/*
 * Binds MazeSpoilActivity's back field to the SuperTextView with id back, searching the window's
 * decor view when only the activity is given, and clears that field on unbind.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that MazeSpoilActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class MazeSpoilActivity_ViewBinding implements Unbinder {
  private MazeSpoilActivity target;

  @UiThread
  public MazeSpoilActivity_ViewBinding(MazeSpoilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MazeSpoilActivity_ViewBinding(MazeSpoilActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MazeSpoilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of running again.
    this.target = null;

    target.back = null;
  }
}
