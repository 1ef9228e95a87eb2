/*
 * Finds every widget of an audio message row inside a given item view, including the play icon,
 * seek bar and time labels, and stores each in the matching field of the audio holder. unbind
 * clears them again. All lookups happen in the constructor, so a missing id or a view of the wrong
 * class fails as soon as the holder is created. unbind must run at most once, because the second
 * call throws.
 */
package meeting.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import meeting.dajing.com.R;

public class SuggestFirstGradleAdapter2$SuggestFirstGradleNormalViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder these views are written into. It is set to null by unbind, which makes a repeated
   * unbind detectable.
   */
  private SuggestFirstGradleAdapter2.SuggestFirstGradleNormalViewHolder target;

  @UiThread
  public SuggestFirstGradleAdapter2$SuggestFirstGradleNormalViewHolder_ViewBinding(SuggestFirstGradleAdapter2.SuggestFirstGradleNormalViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the requested class. The quoted
    // field name is used only to describe a missing view in the thrown error.
    target.acceptTime = Utils.findRequiredViewAsType(source, R.id.accept_time, "field 'acceptTime'", TextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.messageSet = Utils.findRequiredViewAsType(source, R.id.message_set, "field 'messageSet'", TextView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", TextView.class);
    target.itemReply = Utils.findRequiredViewAsType(source, R.id.item_reply, "field 'itemReply'", SuperButton.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    // The audio part of the row starts here: the play or stop icon, the caption, the seek bar and
    // the start and end time labels. The adapter updates these while a track plays.
    target.audioPlayStatus = Utils.findRequiredViewAsType(source, R.id.audio_play_status, "field 'audioPlayStatus'", ImageView.class);
    target.audioNameTime = Utils.findRequiredViewAsType(source, R.id.audio_name_time, "field 'audioNameTime'", TextView.class);
    // The seek bar's resource id is seekBar, in camel case, unlike the underscore ids around it.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.audioStartTime = Utils.findRequiredViewAsType(source, R.id.audio_start_time, "field 'audioStartTime'", TextView.class);
    target.audioEndTime = Utils.findRequiredViewAsType(source, R.id.audio_end_time, "field 'audioEndTime'", TextView.class);
    target.audioShowRl = Utils.findRequiredViewAsType(source, R.id.audio_show_rl, "field 'audioShowRl'", RelativeLayout.class);
    // itemMainInfo is the block whose window position the adapter measures while the list scrolls.
    target.itemMainInfo = Utils.findRequiredViewAsType(source, R.id.item_main_info, "field 'itemMainInfo'", RelativeLayout.class);
    target.message_address_second_rc = Utils.findRequiredViewAsType(source, R.id.message_address_second_rc, "field 'message_address_second_rc'", RecyclerView.class);
    target.openOtherTv = Utils.findRequiredViewAsType(source, R.id.open_other_tv, "field 'openOtherTv'", TextView.class);
    target.openOtherIv = Utils.findRequiredViewAsType(source, R.id.open_other_iv, "field 'openOtherIv'", ImageView.class);
    target.openOtherRl = Utils.findRequiredViewAsType(source, R.id.open_other_rl, "field 'openOtherRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestFirstGradleAdapter2.SuggestFirstGradleNormalViewHolder target = this.target;
    // A null target means unbind was already called, so the second call throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding counts as released
    // from here on.
    this.target = null;

    // Every view field set in the constructor is nulled. The holder's timer and animation fields
    // are not touched here.
    target.acceptTime = null;
    target.itemImage = null;
    target.itemName = null;
    target.messageSet = null;
    target.itemAddress = null;
    target.itemReply = null;
    target.itemContent = null;
    target.audioPlayStatus = null;
    target.audioNameTime = null;
    target.seekBar = null;
    target.audioStartTime = null;
    target.audioEndTime = null;
    target.audioShowRl = null;
    target.itemMainInfo = null;
    target.message_address_second_rc = null;
    target.openOtherTv = null;
    target.openOtherIv = null;
    target.openOtherRl = null;
  }
}
