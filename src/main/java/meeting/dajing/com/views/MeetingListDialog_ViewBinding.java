/*
 * Binds the views of MeetingListDialog: each @BindView field of the dialog is looked up by its id
 * and checked against its type. unbind later nulls those fields and drops the dialog reference so
 * they can be released. A second unbind throws because the reference is already cleared.
 */
package meeting.dajing.com.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import meeting.dajing.com.R;

public class MeetingListDialog_ViewBinding implements Unbinder {
  private MeetingListDialog target;

  @UiThread
  public MeetingListDialog_ViewBinding(MeetingListDialog target) {
    // Searches the dialog window's decor view, which contains the content set by setContentView.
    // This is why binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingListDialog_ViewBinding(MeetingListDialog target, View source) {
    this.target = target;

    // A view missing for its id, or of the wrong type, throws IllegalStateException naming the
    // field in the quoted description.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemApplyPeopleName = Utils.findRequiredViewAsType(source, R.id.item_apply_people_name, "field 'itemApplyPeopleName'", TextView.class);
    target.itemMeetingContent = Utils.findRequiredViewAsType(source, R.id.item_meeting_content, "field 'itemMeetingContent'", TextView.class);
    target.itemJoin = Utils.findRequiredViewAsType(source, R.id.item_join, "field 'itemJoin'", SuperButton.class);
    target.speakListTv = Utils.findRequiredViewAsType(source, R.id.speak_list_tv, "field 'speakListTv'", TextView.class);
    target.speakListRl = Utils.findRequiredViewAsType(source, R.id.speak_list_rl, "field 'speakListRl'", RelativeLayout.class);
    target.meetingListRc = Utils.findRequiredViewAsType(source, R.id.meeting_list_rc, "field 'meetingListRc'", RecyclerView.class);
    target.applyMeetingRl = Utils.findRequiredViewAsType(source, R.id.apply_meeting_rl, "field 'applyMeetingRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingListDialog target = this.target;
    // A null target means unbind already ran, so a repeated call fails rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the dialog reachable while its fields are cleared below.
    this.target = null;

    target.itemImage = null;
    target.itemName = null;
    target.itemApplyPeopleName = null;
    target.itemMeetingContent = null;
    target.itemJoin = null;
    target.speakListTv = null;
    target.speakListRl = null;
    target.meetingListRc = null;
    target.applyMeetingRl = null;
  }
}
