/*
 * Connects a MazeSelectedChannelActivity's fields to views in its layout and sends clicks from six
 * of them to the activity's single onViewClicked method. The constructor looks up each view by id
 * and fails if any is missing. The help-server, subject-name and four channel views are also kept
 * here so unbind can detach their listeners. unbind clears every bound field and listener and may
 * run only once.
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

public class MazeSelectedChannelActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private MazeSelectedChannelActivity target;

  /**
   * One saved View per clickable target, used only by unbind to remove the listener the
   * constructor set.
   */
  private View mazeHelpServerView;

  private View mazeSubjectNameView;

  private View mazeSelectedChannel1View;

  private View mazeSelectedChannel2View;

  private View mazeSelectedChannel3View;

  private View mazeSelectedChannel4View;

  @UiThread
  public MazeSelectedChannelActivity_ViewBinding(MazeSelectedChannelActivity target) {
    // Uses the window's decor view as the lookup root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MazeSelectedChannelActivity_ViewBinding(final MazeSelectedChannelActivity target,
      View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    // Each clickable view is fetched as a View, cast to TextView for the field, saved and given a
    // listener; if the lookup or cast fails, the description string names the field in the error.
    view = Utils.findRequiredView(source, R.id.maze_help_server, "field 'mazeHelpServer' and method 'onViewClicked'");
    target.mazeHelpServer = Utils.castView(view, R.id.maze_help_server, "field 'mazeHelpServer'", TextView.class);
    mazeHelpServerView = view;
    // Every listener forwards the clicked view itself, so onViewClicked must tell the six targets
    // apart from the view it receives; the debouncing base class ignores a click that arrives
    // before the previous one finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four timer text views are display-only: they are bound to fields but get no listener, so
    // unbind has nothing to detach for them.
    target.timerTmp = Utils.findRequiredViewAsType(source, R.id.timer_tmp, "field 'timerTmp'", TextView.class);
    target.timerHours = Utils.findRequiredViewAsType(source, R.id.timer_hours, "field 'timerHours'", TextView.class);
    target.timerMintFirst = Utils.findRequiredViewAsType(source, R.id.timer_mint_first, "field 'timerMintFirst'", TextView.class);
    target.timerMintTwo = Utils.findRequiredViewAsType(source, R.id.timer_mint_two, "field 'timerMintTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.maze_subject_name, "field 'mazeSubjectName' and method 'onViewClicked'");
    target.mazeSubjectName = Utils.castView(view, R.id.maze_subject_name, "field 'mazeSubjectName'", TextView.class);
    mazeSubjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four channel views repeat the same lookup, cast, save and listener steps and differ only
    // in id and field.
    view = Utils.findRequiredView(source, R.id.maze_selected_channel_1, "field 'mazeSelectedChannel1' and method 'onViewClicked'");
    target.mazeSelectedChannel1 = Utils.castView(view, R.id.maze_selected_channel_1, "field 'mazeSelectedChannel1'", TextView.class);
    mazeSelectedChannel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maze_selected_channel_2, "field 'mazeSelectedChannel2' and method 'onViewClicked'");
    target.mazeSelectedChannel2 = Utils.castView(view, R.id.maze_selected_channel_2, "field 'mazeSelectedChannel2'", TextView.class);
    mazeSelectedChannel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maze_selected_channel_3, "field 'mazeSelectedChannel3' and method 'onViewClicked'");
    target.mazeSelectedChannel3 = Utils.castView(view, R.id.maze_selected_channel_3, "field 'mazeSelectedChannel3'", TextView.class);
    mazeSelectedChannel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maze_selected_channel_4, "field 'mazeSelectedChannel4' and method 'onViewClicked'");
    target.mazeSelectedChannel4 = Utils.castView(view, R.id.maze_selected_channel_4, "field 'mazeSelectedChannel4'", TextView.class);
    mazeSelectedChannel4View = view;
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
    MazeSelectedChannelActivity target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mazeHelpServer = null;
    target.timerTmp = null;
    target.timerHours = null;
    target.timerMintFirst = null;
    target.timerMintTwo = null;
    target.mazeSubjectName = null;
    target.mazeSelectedChannel1 = null;
    target.mazeSelectedChannel2 = null;
    target.mazeSelectedChannel3 = null;
    target.mazeSelectedChannel4 = null;

    // Listeners are removed before the saved views are dropped, so none of the six views keeps a
    // path back to the activity.
    mazeHelpServerView.setOnClickListener(null);
    mazeHelpServerView = null;
    mazeSubjectNameView.setOnClickListener(null);
    mazeSubjectNameView = null;
    mazeSelectedChannel1View.setOnClickListener(null);
    mazeSelectedChannel1View = null;
    mazeSelectedChannel2View.setOnClickListener(null);
    mazeSelectedChannel2View = null;
    mazeSelectedChannel3View.setOnClickListener(null);
    mazeSelectedChannel3View = null;
    mazeSelectedChannel4View.setOnClickListener(null);
    mazeSelectedChannel4View = null;
  }
}
