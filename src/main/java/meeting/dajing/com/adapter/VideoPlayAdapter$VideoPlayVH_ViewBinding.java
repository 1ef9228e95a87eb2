/*
 * Binds the name label and the player view of a VideoPlayAdapter.VideoPlayVH row from the row's
 * view, and clears them again. The constructor looks up each view by ID and checks its type, so it
 * fails if one is missing. unbind nulls both fields. Because it drops the target first, a second
 * call throws.
 */
package meeting.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;
import meeting.dajing.com.views.MyVideoPlayView;

public class VideoPlayAdapter$VideoPlayVH_ViewBinding implements Unbinder {
  private VideoPlayAdapter.VideoPlayVH target;

  @UiThread
  public VideoPlayAdapter$VideoPlayVH_ViewBinding(VideoPlayAdapter.VideoPlayVH target,
      View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.musicPlayer = Utils.findRequiredViewAsType(source, R.id.music_player, "field 'musicPlayer'", MyVideoPlayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayAdapter.VideoPlayVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.musicPlayer = null;
  }
}
