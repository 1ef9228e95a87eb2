/*
 * Connects MazeFirstPageActivity's layout to its fields. Eight text views are found by id,
 * assigned to the activity, kept here and given debouncing listeners that all call onViewClicked
 * with the clicked view. back is only assigned. The one-argument constructor searches the window's
 * decor view, so the content view must be set first. unbind nulls the nine activity fields,
 * detaches the eight listeners and throws if it runs a second time.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that MazeFirstPageActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class MazeFirstPageActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it is null after unbind, and that is how a repeated unbind is detected.
   */
  private MazeFirstPageActivity target;

  /**
   * Kept clickable views, one for each listener set in the constructor, so unbind can remove those
   * listeners; back has no field here because it is bound without a click.
   */
  private View mazePrimarySchoolView;
  private View mazeMiddleSchoolView;
  private View mazeHightSchoolView;
  private View mazeUniversityView;
  private View mazeJobPepView;
  private View mazeSpoilView;
  private View mazeActionInfoView;
  private View mazeSeniorView;

  @UiThread
  public MazeFirstPageActivity_ViewBinding(MazeFirstPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MazeFirstPageActivity_ViewBinding(MazeFirstPageActivity target, View source) {
    this.target = target;

    // Each block finds its view as a required View, which throws IllegalStateException with the
    // description if the id is missing, then casts it to TextView for the activity field.
    View view;
    view = Utils.findRequiredView(source, R.id.maze_primary_school, "field 'mazePrimarySchool' and method 'onViewClicked'");
    target.mazePrimarySchool = Utils.castView(view, R.id.maze_primary_school, "field 'mazePrimarySchool'", TextView.class);
    mazePrimarySchoolView = view;
    // All eight listeners share one handler. The debouncer ignores a click that comes before its
    // posted re-enable runs, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maze_middle_school, "field 'mazeMiddleSchool' and method 'onViewClicked'");
    target.mazeMiddleSchool = Utils.castView(view, R.id.maze_middle_school, "field 'mazeMiddleSchool'", TextView.class);
    mazeMiddleSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maze_hight_school, "field 'mazeHightSchool' and method 'onViewClicked'");
    target.mazeHightSchool = Utils.castView(view, R.id.maze_hight_school, "field 'mazeHightSchool'", TextView.class);
    mazeHightSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maze_university, "field 'mazeUniversity' and method 'onViewClicked'");
    target.mazeUniversity = Utils.castView(view, R.id.maze_university, "field 'mazeUniversity'", TextView.class);
    mazeUniversityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maze_job_pep, "field 'mazeJobPep' and method 'onViewClicked'");
    target.mazeJobPep = Utils.castView(view, R.id.maze_job_pep, "field 'mazeJobPep'", TextView.class);
    mazeJobPepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maze_spoil, "field 'mazeSpoil' and method 'onViewClicked'");
    target.mazeSpoil = Utils.castView(view, R.id.maze_spoil, "field 'mazeSpoil'", TextView.class);
    mazeSpoilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maze_action_info, "field 'mazeActionInfo' and method 'onViewClicked'");
    target.mazeActionInfo = Utils.castView(view, R.id.maze_action_info, "field 'mazeActionInfo'", TextView.class);
    mazeActionInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maze_senior, "field 'mazeSenior' and method 'onViewClicked'");
    target.mazeSenior = Utils.castView(view, R.id.maze_senior, "field 'mazeSenior'", TextView.class);
    mazeSeniorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back is bound last and without a listener, so clicks on it are not routed through this
    // binding; it must still exist in the layout as a SuperTextView.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MazeFirstPageActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field, back included, before the listeners are detached.
    target.mazePrimarySchool = null;
    target.mazeMiddleSchool = null;
    target.mazeHightSchool = null;
    target.mazeUniversity = null;
    target.mazeJobPep = null;
    target.mazeSpoil = null;
    target.mazeActionInfo = null;
    target.mazeSenior = null;
    target.back = null;

    // Detaching each listener breaks the chain from view to listener to activity. No null checks
    // are needed, because the constructor sets all eight fields or throws.
    mazePrimarySchoolView.setOnClickListener(null);
    mazePrimarySchoolView = null;
    mazeMiddleSchoolView.setOnClickListener(null);
    mazeMiddleSchoolView = null;
    mazeHightSchoolView.setOnClickListener(null);
    mazeHightSchoolView = null;
    mazeUniversityView.setOnClickListener(null);
    mazeUniversityView = null;
    mazeJobPepView.setOnClickListener(null);
    mazeJobPepView = null;
    mazeSpoilView.setOnClickListener(null);
    mazeSpoilView = null;
    mazeActionInfoView.setOnClickListener(null);
    mazeActionInfoView = null;
    mazeSeniorView.setOnClickListener(null);
    mazeSeniorView = null;
  }
}
