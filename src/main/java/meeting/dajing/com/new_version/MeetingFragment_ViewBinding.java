/*
 * Wires MeetingFragment's center title, start-new-meeting text, tab layout and view pager to its
 * fields, and a debounced click on the start text calls onViewClicked(). There is no constructor
 * that looks up a window, so the fragment must pass the view it inflated as source. unbind clears
 * the four fields and the one listener, and calling it twice throws.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import meeting.dajing.com.views.widgets.XTabLayout;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that MeetingFragment names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class MeetingFragment_ViewBinding implements Unbinder {
  private MeetingFragment target;

  private View startNewMeetingTvView;

  @UiThread
  public MeetingFragment_ViewBinding(MeetingFragment target, View source) {
    this.target = target;

    View view;
    target.meetingCenterTv = Utils.findRequiredViewAsType(source, R.id.meeting_center_tv, "field 'meetingCenterTv'", TextView.class);
    // The same view serves as both the field and the click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.start_new_meeting_tv, "field 'startNewMeetingTv' and method 'onViewClicked'");
    target.startNewMeetingTv = Utils.castView(view, R.id.start_new_meeting_tv, "field 'startNewMeetingTv'", TextView.class);
    startNewMeetingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Both widgets are required, and each fails at bind time if its id is missing or holds a
    // different type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingFragment target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meetingCenterTv = null;
    target.startNewMeetingTv = null;
    target.tablayout = null;
    target.viewpager = null;

    // Removing the listener drops the view's reference back to the fragment.
    startNewMeetingTvView.setOnClickListener(null);
    startNewMeetingTvView = null;
  }
}
