/*
 * Connects the fields of HomeMessageAdapter.HomeMessageViewHolder to the views of one inflated row
 * and later releases them. ButterKnife.bind in the holder's constructor reaches this constructor,
 * which looks up each annotated id in the row and assigns it to the matching field. unbind clears
 * all those fields and the stored target, so the second call fails.
 */
package jalretec.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import jalretec.dajing.com.R;

public class HomeMessageAdapter$HomeMessageViewHolder_ViewBinding implements Unbinder {
  private HomeMessageAdapter.HomeMessageViewHolder target;

  /**
   * Must run on the UI thread; the source view is the row the holder was built from.
   */
  @UiThread
  public HomeMessageAdapter$HomeMessageViewHolder_ViewBinding(
      HomeMessageAdapter.HomeMessageViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or holds a different view type, and the
    // quoted field name is used in that error message, so layout and field types must stay in
    // step.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemUnitInfo = Utils.findRequiredViewAsType(source, R.id.item_unit_info, "field 'itemUnitInfo'", TextView.class);
    target.itemAttention = Utils.findRequiredViewAsType(source, R.id.item_attention, "field 'itemAttention'", SuperButton.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemContentImage = Utils.findRequiredViewAsType(source, R.id.item_content_image, "field 'itemContentImage'", ImageView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.audioTime = Utils.findRequiredViewAsType(source, R.id.audio_time, "field 'audioTime'", TextView.class);
    target.aplly_message_tv = Utils.findRequiredViewAsType(source, R.id.aplly_message_tv, "field 'aplly_message_tv'", TextView.class);
    target.playAudioAnnimor = Utils.findRequiredViewAsType(source, R.id.play_audio_annimor, "field 'playAudioAnnimor'", ImageView.class);
    target.playAudio = Utils.findRequiredViewAsType(source, R.id.play_audio, "field 'playAudio'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMessageAdapter.HomeMessageViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so the holder and its views
    // are no longer reachable through this object.
    this.target = null;

    target.itemImage = null;
    target.itemName = null;
    target.itemUnitInfo = null;
    target.itemAttention = null;
    target.itemTitle = null;
    target.itemContentImage = null;
    target.itemContent = null;
    target.itemTime = null;
    target.audioTime = null;
    target.aplly_message_tv = null;
    target.playAudioAnnimor = null;
    target.playAudio = null;
  }
}
