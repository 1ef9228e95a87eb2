/*
 * Binds the audio comment row's seven views from its inflated item view into the holder's fields,
 * and releases them again. The constructor looks up each view by id and class, failing with an
 * exception that names the field when a view is absent or of the wrong class. unbind may run only
 * once for each binding.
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

import meeting.dajing.com.R;

public class ScrollBigRoomPLAdapter$SuggestSecondGradleAudioViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind, which is how a repeated unbind is detected.
   */
  private ScrollBigRoomPLAdapter.SuggestSecondGradleAudioViewHolder target;

  @UiThread
  public ScrollBigRoomPLAdapter$SuggestSecondGradleAudioViewHolder_ViewBinding(ScrollBigRoomPLAdapter.SuggestSecondGradleAudioViewHolder target,
      View source) {
    this.target = target;

    target.item_image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'item_image'", ImageView.class);
    target.itemName1 = Utils.findRequiredViewAsType(source, R.id.item_name_1, "field 'itemName1'", TextView.class);
    target.itemName2 = Utils.findRequiredViewAsType(source, R.id.item_name_2, "field 'itemName2'", TextView.class);
    target.audioTime = Utils.findRequiredViewAsType(source, R.id.audio_time, "field 'audioTime'", TextView.class);
    target.playAudioAnnimor = Utils.findRequiredViewAsType(source, R.id.play_audio_annimor, "field 'playAudioAnnimor'", ImageView.class);
    target.playAudio = Utils.findRequiredViewAsType(source, R.id.play_audio, "field 'playAudio'", FrameLayout.class);
    target.itemMainInfo = Utils.findRequiredViewAsType(source, R.id.item_main_info, "field 'itemMainInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollBigRoomPLAdapter.SuggestSecondGradleAudioViewHolder target = this.target;
    // A second unbind finds target already null and throws, so it never silently does nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to this row's views.
    target.item_image = null;
    target.itemName1 = null;
    target.itemName2 = null;
    target.audioTime = null;
    target.playAudioAnnimor = null;
    target.playAudio = null;
    target.itemMainInfo = null;
  }
}
