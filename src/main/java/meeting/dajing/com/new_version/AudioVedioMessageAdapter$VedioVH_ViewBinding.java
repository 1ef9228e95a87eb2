/*
 * Binds the player view of a video row holder to its field and clears that field on unbind,
 * throwing if unbind is called a second time.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;
import meeting.dajing.com.views.MyVideoPlayView;

public class AudioVedioMessageAdapter$VedioVH_ViewBinding implements Unbinder {
  private AudioVedioMessageAdapter.VedioVH target;

  @UiThread
  public AudioVedioMessageAdapter$VedioVH_ViewBinding(AudioVedioMessageAdapter.VedioVH target,
      View source) {
    this.target = target;

    // Fails at bind time if the vedio_view id is absent or is not a MyVideoPlayView.
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.vedio_view, "field 'ijkVideoView'", MyVideoPlayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioVedioMessageAdapter.VedioVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ijkVideoView = null;
  }
}
