/*
 * Connects MazeAnswerActivity's layout to its fields and its click handler. The constructor looks
 * up seventeen views by id and assigns each one to an activity field. It gives sixteen of them
 * debouncing listeners, all of which call onViewClicked with the clicked view. Each clickable view
 * is also kept in a private field here so that unbind can later detach its listener. unbind clears
 * the activity fields and the listeners, and it works once only: a second call throws.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that MazeAnswerActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class MazeAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind nulls it; a null value marks the
   * binding as already cleared.
   */
  private MazeAnswerActivity target;

  /**
   * Each of these fields keeps a clickable view found by the constructor, so that unbind can
   * remove the listener set on it. circle1 has no such field because it gets no listener.
   */
  private View timerTmpView;
  private View timerHoursView;
  private View timerMintFirstView;
  private View timerMintTwoView;
  private View mazeSubjectNameView;
  private View frontAnswerView;
  private View nowAnswerPageView;
  private View nextAnswerView;
  private View answerCommitView;
  private View backView;
  private View mazeHelpServerView;
  private View mazeResult1View;
  private View mazeResult2View;
  private View mazeResult3View;
  private View mazeResult4View;
  private View mazeAnswerPageRlView;

  @UiThread
  public MazeAnswerActivity_ViewBinding(MazeAnswerActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in source order. Each required lookup throws IllegalStateException naming the field if
   * its id is absent from source, so a layout that lacks any of these ids fails here rather than
   * later with a null field.
   */
  @UiThread
  public MazeAnswerActivity_ViewBinding(MazeAnswerActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast for the activity's field,
    // kept for unbind and given a listener.
    View view;
    // circle1 is only assigned; findRequiredViewAsType finds and casts in one call because no
    // listener is needed.
    target.circle1 = Utils.findRequiredViewAsType(source, R.id.circle_1, "field 'circle1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timer_tmp, "field 'timerTmp' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, and its message uses the description
    // that names field timerTmp.
    target.timerTmp = Utils.castView(view, R.id.timer_tmp, "field 'timerTmp'", TextView.class);
    timerTmpView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier click's re-enable,
    // which it posts to the main thread, has run. Quick repeated taps therefore reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes on the clicked view itself, so onViewClicked tells the sixteen
        // sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timer_hours, "field 'timerHours' and method 'onViewClicked'");
    target.timerHours = Utils.castView(view, R.id.timer_hours, "field 'timerHours'", TextView.class);
    timerHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timer_mint_first, "field 'timerMintFirst' and method 'onViewClicked'");
    target.timerMintFirst = Utils.castView(view, R.id.timer_mint_first, "field 'timerMintFirst'", TextView.class);
    timerMintFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timer_mint_two, "field 'timerMintTwo' and method 'onViewClicked'");
    target.timerMintTwo = Utils.castView(view, R.id.timer_mint_two, "field 'timerMintTwo'", TextView.class);
    timerMintTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maze_subject_name, "field 'mazeSubjectName' and method 'onViewClicked'");
    target.mazeSubjectName = Utils.castView(view, R.id.maze_subject_name, "field 'mazeSubjectName'", TextView.class);
    mazeSubjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.front_answer, "field 'frontAnswer' and method 'onViewClicked'");
    target.frontAnswer = Utils.castView(view, R.id.front_answer, "field 'frontAnswer'", TextView.class);
    frontAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.now_answer_page, "field 'nowAnswerPage' and method 'onViewClicked'");
    target.nowAnswerPage = Utils.castView(view, R.id.now_answer_page, "field 'nowAnswerPage'", TextView.class);
    nowAnswerPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_answer, "field 'nextAnswer' and method 'onViewClicked'");
    target.nextAnswer = Utils.castView(view, R.id.next_answer, "field 'nextAnswer'", TextView.class);
    nextAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_commit, "field 'answerCommit' and method 'onViewClicked'");
    target.answerCommit = Utils.castView(view, R.id.answer_commit, "field 'answerCommit'", TextView.class);
    answerCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // back is cast to SuperTextView rather than TextView; if the layout's element type for this id
    // changes, castView throws at bind time.
    target.back = Utils.castView(view, R.id.back, "field 'back'", SuperTextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maze_help_server, "field 'mazeHelpServer' and method 'onViewClicked'");
    target.mazeHelpServer = Utils.castView(view, R.id.maze_help_server, "field 'mazeHelpServer'", TextView.class);
    mazeHelpServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maze_result_1, "field 'mazeResult1' and method 'onViewClicked'");
    target.mazeResult1 = Utils.castView(view, R.id.maze_result_1, "field 'mazeResult1'", TextView.class);
    mazeResult1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maze_result_2, "field 'mazeResult2' and method 'onViewClicked'");
    target.mazeResult2 = Utils.castView(view, R.id.maze_result_2, "field 'mazeResult2'", TextView.class);
    mazeResult2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maze_result_3, "field 'mazeResult3' and method 'onViewClicked'");
    target.mazeResult3 = Utils.castView(view, R.id.maze_result_3, "field 'mazeResult3'", TextView.class);
    mazeResult3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maze_result_4, "field 'mazeResult4' and method 'onViewClicked'");
    target.mazeResult4 = Utils.castView(view, R.id.maze_result_4, "field 'mazeResult4'", TextView.class);
    mazeResult4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maze_answer_page_rl, "field 'mazeAnswerPageRl' and method 'onViewClicked'");
    // The page container is cast to RelativeLayout and is clickable like the text views above; its
    // clicks go to the same handler.
    target.mazeAnswerPageRl = Utils.castView(view, R.id.maze_answer_page_rl, "field 'mazeAnswerPageRl'", RelativeLayout.class);
    mazeAnswerPageRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // reach the activity.
    MazeAnswerActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound activity field, including circle1, which has no listener, so the activity
    // no longer holds these views after unbinding.
    target.circle1 = null;
    target.timerTmp = null;
    target.timerHours = null;
    target.timerMintFirst = null;
    target.timerMintTwo = null;
    target.mazeSubjectName = null;
    target.frontAnswer = null;
    target.nowAnswerPage = null;
    target.nextAnswer = null;
    target.answerCommit = null;
    target.back = null;
    target.mazeHelpServer = null;
    target.mazeResult1 = null;
    target.mazeResult2 = null;
    target.mazeResult3 = null;
    target.mazeResult4 = null;
    target.mazeAnswerPageRl = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity, and then the kept view itself is released. No null checks are needed, because the
    // constructor either sets all sixteen fields or throws.
    timerTmpView.setOnClickListener(null);
    timerTmpView = null;
    timerHoursView.setOnClickListener(null);
    timerHoursView = null;
    timerMintFirstView.setOnClickListener(null);
    timerMintFirstView = null;
    timerMintTwoView.setOnClickListener(null);
    timerMintTwoView = null;
    mazeSubjectNameView.setOnClickListener(null);
    mazeSubjectNameView = null;
    frontAnswerView.setOnClickListener(null);
    frontAnswerView = null;
    nowAnswerPageView.setOnClickListener(null);
    nowAnswerPageView = null;
    nextAnswerView.setOnClickListener(null);
    nextAnswerView = null;
    answerCommitView.setOnClickListener(null);
    answerCommitView = null;
    backView.setOnClickListener(null);
    backView = null;
    mazeHelpServerView.setOnClickListener(null);
    mazeHelpServerView = null;
    mazeResult1View.setOnClickListener(null);
    mazeResult1View = null;
    mazeResult2View.setOnClickListener(null);
    mazeResult2View = null;
    mazeResult3View.setOnClickListener(null);
    mazeResult3View = null;
    mazeResult4View.setOnClickListener(null);
    mazeResult4View = null;
    mazeAnswerPageRlView.setOnClickListener(null);
    mazeAnswerPageRlView = null;
  }
}
