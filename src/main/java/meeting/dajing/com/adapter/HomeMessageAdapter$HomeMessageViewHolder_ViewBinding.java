/*
 * Looks up each of the thirteen row views of a HomeMessageViewHolder by id, casts it to the
 * field's type and assigns it to the holder, then clears those same fields in unbind. The holder's
 * constructor reaches this class through ButterKnife.bind(this, itemView). The constructor must
 * run before any adapter code touches the fields, and unbind may run only once.
 */
package meeting.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import meeting.dajing.com.R;

public class HomeMessageAdapter$HomeMessageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder so unbind can clear its fields; null after unbind, which marks the
   * bindings as released.
   */
  private HomeMessageAdapter.HomeMessageViewHolder target;

  @UiThread
  public HomeMessageAdapter$HomeMessageViewHolder_ViewBinding(HomeMessageAdapter.HomeMessageViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from the row layout or the view has another type, so a layout missing any of these ids fails
    // when the holder is created.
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
    target.is_read = Utils.findRequiredViewAsType(source, R.id.is_read, "field 'is_read'", TextView.class);
    target.playAudioAnnimor = Utils.findRequiredViewAsType(source, R.id.play_audio_annimor, "field 'playAudioAnnimor'", ImageView.class);
    target.playAudio = Utils.findRequiredViewAsType(source, R.id.play_audio, "field 'playAudio'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMessageAdapter.HomeMessageViewHolder target = this.target;
    // A second unbind on the same instance fails here instead of silently clearing an already
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.is_read = null;
    target.playAudioAnnimor = null;
    target.playAudio = null;
  }
}
