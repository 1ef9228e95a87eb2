/*
 * Binds the five views of an audio list row to the row holder's fields by resource id, and clears
 * them again on unbind. unbind may run only once: it nulls the stored target first, so a second
 * call throws IllegalStateException.
 */
package meeting.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

public class AudioPlayAdapter$AudioPlayVh_ViewBinding implements Unbinder {
  private  AudioPlayAdapter.AudioPlayVh target;

  @UiThread
  public AudioPlayAdapter$AudioPlayVh_ViewBinding(AudioPlayAdapter.AudioPlayVh target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing from the row layout or is not of the requested
    // class, so the holder never receives a null view here.
    target.audioPlayStatus = Utils.findRequiredViewAsType(source, R.id.audio_play_status, "field 'audioPlayStatus'", ImageView.class);
    target.audioNameTime = Utils.findRequiredViewAsType(source, R.id.audio_name_time, "field 'audioNameTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.audioStartTime = Utils.findRequiredViewAsType(source, R.id.audio_start_time, "field 'audioStartTime'", TextView.class);
    target.audioEndTime = Utils.findRequiredViewAsType(source, R.id.audio_end_time, "field 'audioEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPlayAdapter.AudioPlayVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioPlayStatus = null;
    target.audioNameTime = null;
    target.seekBar = null;
    target.audioStartTime = null;
    target.audioEndTime = null;
  }
}
