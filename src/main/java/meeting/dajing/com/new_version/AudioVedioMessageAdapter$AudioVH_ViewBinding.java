/*
 * Binds the six views of an audio row holder to that holder's fields by resource id, and clears
 * those fields on unbind. The constructor fills each field from the source view and fails if a
 * view is missing or has the wrong type. Unbind may run only once per binding, because a second
 * call finds the target already cleared and throws.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

/**
 * Holds the target holder between binding and unbinding; a null target means the bindings are
 * already cleared.
 */
public class AudioVedioMessageAdapter$AudioVH_ViewBinding implements Unbinder {
  private AudioVedioMessageAdapter.AudioVH target;

  @UiThread
  public AudioVedioMessageAdapter$AudioVH_ViewBinding(AudioVedioMessageAdapter.AudioVH target,
      View source) {
    this.target = target;

    target.audioPlayStatus = Utils.findRequiredViewAsType(source, R.id.audio_play_status, "field 'audioPlayStatus'", ImageView.class);
    target.audioNameTime = Utils.findRequiredViewAsType(source, R.id.audio_name_time, "field 'audioNameTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.audioStartTime = Utils.findRequiredViewAsType(source, R.id.audio_start_time, "field 'audioStartTime'", TextView.class);
    target.audioEndTime = Utils.findRequiredViewAsType(source, R.id.audio_end_time, "field 'audioEndTime'", TextView.class);
    target.audioShowRl = Utils.findRequiredViewAsType(source, R.id.audio_show_rl, "field 'audioShowRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioVedioMessageAdapter.AudioVH target = this.target;
    // Reading the target into a local and nulling the field first makes a repeated unbind throw
    // here, instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the holder from keeping the row's views alive after
    // unbinding.
    target.audioPlayStatus = null;
    target.audioNameTime = null;
    target.seekBar = null;
    target.audioStartTime = null;
    target.audioEndTime = null;
    target.audioShowRl = null;
  }
}
