/*
 * Wires the six view fields of a single-meeting row holder to the child views of its item layout,
 * and clears them again on unbind. The constructor looks up each id under the given source view
 * and casts it, with ButterKnife failing when a required view is absent or of the wrong type.
 * unbind must be called at most once per binding.
 */
package meeting.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import meeting.dajing.com.R;

public class SingleMeetingAdapter$SingleMeetingViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected and
   * rejected.
   */
  private SingleMeetingAdapter.SingleMeetingViewHolder target;

  @UiThread
  public SingleMeetingAdapter$SingleMeetingViewHolder_ViewBinding(
      SingleMeetingAdapter.SingleMeetingViewHolder target, View source) {
    this.target = target;

    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.meetingStatus = Utils.findRequiredViewAsType(source, R.id.meeting_status, "field 'meetingStatus'", SuperButton.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemMainPeople = Utils.findRequiredViewAsType(source, R.id.item_main_people, "field 'itemMainPeople'", TextView.class);
    target.itemMeetingTime = Utils.findRequiredViewAsType(source, R.id.item_meeting_time, "field 'itemMeetingTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleMeetingAdapter.SingleMeetingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTime = null;
    target.meetingStatus = null;
    target.itemTitle = null;
    target.itemContent = null;
    target.itemMainPeople = null;
    target.itemMeetingTime = null;
  }
}
