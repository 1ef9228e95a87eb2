/*
 * Binds the preview activity's fields to views found by id with ButterKnife's Utils and routes
 * clicks on four views to its onViewClicked, then reverses all of it in unbind. The constructor
 * does every lookup and listener assignment up front, so a missing or mistyped view fails at bind
 * time rather than later. The four clickable views are kept in fields because unbind must still
 * reach them to remove their listeners after the activity's own fields are nulled.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.views.MyVideoPlayView;

public class SingleTravelPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards is how a repeated unbind is detected.
   */
  private SingleTravelPreviewActivity target;

  /**
   * Each of these four fields keeps one clickable view so unbind can detach its listener.
   */
  private View view2131298388;

  private View view2131296404;

  private View view2131298218;

  private View view2131298647;

  @UiThread
  public SingleTravelPreviewActivity_ViewBinding(SingleTravelPreviewActivity target) {
    // Searches the whole window through its decor view, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleTravelPreviewActivity_ViewBinding(final SingleTravelPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given type, with a message naming the
    // field.
    target.titleSt = Utils.findRequiredViewAsType(source, R.id.title_st, "field 'titleSt'", SuperTextView.class);
    target.noInfoTv = Utils.findRequiredViewAsType(source, R.id.no_info_tv, "field 'noInfoTv'", TextView.class);
    target.spotTravelName = Utils.findRequiredViewAsType(source, R.id.spot_travel_name, "field 'spotTravelName'", TextView.class);
    // Found and cast in two steps because the same view both fills a field and receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.travel_edit, "field 'travelEdit' and method 'onViewClicked'");
    target.travelEdit = Utils.castView(view, R.id.travel_edit, "field 'travelEdit'", ImageView.class);
    view2131298388 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so rapid taps
    // do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.travelCreateTime = Utils.findRequiredViewAsType(source, R.id.travel_create_time, "field 'travelCreateTime'", TextView.class);
    target.spotName = Utils.findRequiredViewAsType(source, R.id.spot_name, "field 'spotName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_play_status, "field 'audioPlayStatus' and method 'onViewClicked'");
    target.audioPlayStatus = Utils.castView(view, R.id.audio_play_status, "field 'audioPlayStatus'", ImageView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The thumbnail and the start icon both go to the same handler, which treats them alike.
    view = Utils.findRequiredView(source, R.id.vedio_bg_iv, "field 'vedio_bg_iv' and method 'onViewClicked'");
    target.vedio_bg_iv = Utils.castView(view, R.id.vedio_bg_iv, "field 'vedio_bg_iv'", ImageView.class);
    view2131298647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_vedio, "field 'start_vedio' and method 'onViewClicked'");
    target.start_vedio = Utils.castView(view, R.id.start_vedio, "field 'start_vedio'", ImageView.class);
    view2131298218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.audioNameTime = Utils.findRequiredViewAsType(source, R.id.audio_name_time, "field 'audioNameTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.audioStartTime = Utils.findRequiredViewAsType(source, R.id.audio_start_time, "field 'audioStartTime'", TextView.class);
    target.audioEndTime = Utils.findRequiredViewAsType(source, R.id.audio_end_time, "field 'audioEndTime'", TextView.class);
    target.audioShowRl = Utils.findRequiredViewAsType(source, R.id.audio_show_rl, "field 'audioShowRl'", RelativeLayout.class);
    target.veidoPlayer = Utils.findRequiredViewAsType(source, R.id.veido_player, "field 'veidoPlayer'", MyVideoPlayView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.imageShowRc = Utils.findRequiredViewAsType(source, R.id.image_show_rc, "field 'imageShowRc'", RecyclerView.class);
    target.mainInfoLl = Utils.findRequiredViewAsType(source, R.id.main_info_ll, "field 'mainInfoLl'", LinearLayout.class);
    target.video_show_fl = Utils.findRequiredViewAsType(source, R.id.video_show_fl, "field 'video_show_fl'", FrameLayout.class);
    target.main_view = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'main_view'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleTravelPreviewActivity target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.titleSt = null;
    target.noInfoTv = null;
    target.spotTravelName = null;
    target.travelEdit = null;
    target.travelCreateTime = null;
    target.spotName = null;
    target.audioPlayStatus = null;
    target.vedio_bg_iv = null;
    target.start_vedio = null;
    target.audioNameTime = null;
    target.seekBar = null;
    target.audioStartTime = null;
    target.audioEndTime = null;
    target.audioShowRl = null;
    target.veidoPlayer = null;
    target.contentTv = null;
    target.imageShowRc = null;
    target.mainInfoLl = null;
    target.video_show_fl = null;
    target.main_view = null;

    // Removing the listeners stops these views from calling back into the activity.
    view2131298388.setOnClickListener(null);
    view2131298388 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131298647.setOnClickListener(null);
    view2131298647 = null;
    view2131298218.setOnClickListener(null);
    view2131298218 = null;
  }
}
