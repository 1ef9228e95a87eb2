/*
 * Binds the views of one HomeMessageAdapterBack row holder to its inflated row. The constructor
 * looks up each required view by id and stores it in the matching holder field. unbind reverses
 * this by clearing every field and dropping the holder reference. The constructor must run before
 * the holder touches any of its views, and unbind can succeed only once per binding.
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

public class HomeMessageAdapterBack$HomeMessageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. It is set by the constructor and becomes null in unbind, which is how
   * a second unbind call is detected.
   */
  private HomeMessageAdapterBack.HomeMessageViewHolder target;

  @UiThread
  public HomeMessageAdapterBack$HomeMessageViewHolder_ViewBinding(
      HomeMessageAdapterBack.HomeMessageViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type. The quoted field name goes into that error, so a layout mismatch shows up as soon as
    // the holder is created.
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
    // The holder is copied to a local before the field is nulled, so its views can still be
    // cleared after the binding has let go of it.
    HomeMessageAdapterBack.HomeMessageViewHolder target = this.target;
    // A repeated unbind ends here with an exception instead of silently clearing an already
    // cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view reference lets the row's views be collected even if the holder object
    // itself is kept.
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
