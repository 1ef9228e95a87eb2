/*
 * Connects AddWorkGrounpPeopleActivity to its layout. The back and enter views forward clicks to
 * onViewClicked(View), and the search field and people list are only stored. unbind() clears the
 * fields and listeners, and may run only once.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that AddWorkGrounpPeopleActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class AddWorkGrounpPeopleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); that call uses the null to reject a
   * second call.
   */
  private AddWorkGrounpPeopleActivity target;

  private View backView;
  private View enterTvView;

  /**
   * Activity form: binds against the window's decor view, so setContentView must already have run
   * or the lookups below throw.
   */
  @UiThread
  public AddWorkGrounpPeopleActivity_ViewBinding(AddWorkGrounpPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWorkGrounpPeopleActivity_ViewBinding(AddWorkGrounpPeopleActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids or wrong view types throw IllegalStateException here, with the description
    // string naming the field and the method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Debounced so a double tap on back reaches onViewClicked once; the listener captures the
    // target parameter until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_tv, "field 'enterTv' and method 'onViewClicked'");
    // enter_tv must be a SuperButton in the layout; castView throws on any other class.
    target.enterTv = Utils.castView(view, R.id.enter_tv, "field 'enterTv'", SuperButton.class);
    enterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editText and people_rc have no click handler, so they are type-checked and stored without a
    // local copy.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.peopleRc = Utils.findRequiredViewAsType(source, R.id.people_rc, "field 'peopleRc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWorkGrounpPeopleActivity target = this.target;
    // A second unbind() throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.enterTv = null;
    target.editText = null;
    target.peopleRc = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // captured target.
    backView.setOnClickListener(null);
    backView = null;
    enterTvView.setOnClickListener(null);
    enterTvView = null;
  }
}
