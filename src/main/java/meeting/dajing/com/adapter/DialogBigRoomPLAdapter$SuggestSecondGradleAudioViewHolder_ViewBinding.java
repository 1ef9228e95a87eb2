/*
 * Connects the audio comment row's views to fields of its view holder, and later releases them.
 * The constructor looks up each view in the row by resource id and stores it in the matching
 * holder field. unbind clears the stored holder reference and every field the constructor set.
 * Calls must come in that order, and unbind may run only once, because a second call throws.
 */
package meeting.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import meeting.dajing.com.R;

public class DialogBigRoomPLAdapter$SuggestSecondGradleAudioViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private DialogBigRoomPLAdapter.SuggestSecondGradleAudioViewHolder target;

  /**
   * Must run on the UI thread. Each lookup throws an exception naming the field if the id is
   * missing from source or the view is of another class, so the row layout must hold all thirteen
   * ids.
   */
  @UiThread
  public DialogBigRoomPLAdapter$SuggestSecondGradleAudioViewHolder_ViewBinding(DialogBigRoomPLAdapter.SuggestSecondGradleAudioViewHolder target, View source) {
    this.target = target;

    target.itemTmp = Utils.findRequiredViewAsType(source, R.id.item_tmp, "field 'itemTmp'", SuperButton.class);
    target.itemName1 = Utils.findRequiredViewAsType(source, R.id.item_name_1, "field 'itemName1'", TextView.class);
    target.itemName2 = Utils.findRequiredViewAsType(source, R.id.item_name_2, "field 'itemName2'", TextView.class);
    target.audioTime = Utils.findRequiredViewAsType(source, R.id.audio_time, "field 'audioTime'", TextView.class);
    target.playAudioAnnimor = Utils.findRequiredViewAsType(source, R.id.play_audio_annimor, "field 'playAudioAnnimor'", ImageView.class);
    target.playAudio = Utils.findRequiredViewAsType(source, R.id.play_audio, "field 'playAudio'", FrameLayout.class);
    // Looked up as a plain View, so no type is checked for this one, but the view must still
    // exist.
    target.isPlayAudio = Utils.findRequiredView(source, R.id.is_play_audio, "field 'isPlayAudio'");
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemStarNum = Utils.findRequiredViewAsType(source, R.id.item_star_num, "field 'itemStarNum'", TextView.class);
    target.itemStar = Utils.findRequiredViewAsType(source, R.id.item_star, "field 'itemStar'", ImageView.class);
    target.itemReply = Utils.findRequiredViewAsType(source, R.id.item_reply, "field 'itemReply'", ImageView.class);
    target.itemMainInfo = Utils.findRequiredViewAsType(source, R.id.item_main_info, "field 'itemMainInfo'", RelativeLayout.class);
    target.open_pl_dialog = Utils.findRequiredViewAsType(source, R.id.open_pl_dialog, "field 'open_pl_dialog'", ImageView.class);
  }

  /**
   * Subclasses that override this must call through to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    DialogBigRoomPLAdapter.SuggestSecondGradleAudioViewHolder target = this.target;
    // A second call finds the reference already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the holder no longer keeps the row's views once unbound.
    target.itemTmp = null;
    target.itemName1 = null;
    target.itemName2 = null;
    target.audioTime = null;
    target.playAudioAnnimor = null;
    target.playAudio = null;
    target.isPlayAudio = null;
    target.itemTime = null;
    target.itemStarNum = null;
    target.itemStar = null;
    target.itemReply = null;
    target.itemMainInfo = null;
    target.open_pl_dialog = null;
  }
}
