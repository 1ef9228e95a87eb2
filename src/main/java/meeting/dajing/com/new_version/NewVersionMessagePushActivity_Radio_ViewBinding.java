/*
 * Connects an activity's layout views to its fields and routes their clicks to its onViewClicked
 * handlers, in the form of a ButterKnife Unbinder. The constructor looks up every id under a root
 * view, casts each view to its field's type and stores it on the target, and it attaches
 * debouncing click listeners to fourteen of those views. For each clicked view it also keeps a
 * private reference so that unbind() can later detach the listener. unbind() then reverses the
 * work: it nulls the target's fields and removes the listeners, and it may run only once per
 * binding.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.views.MaxHeightRecyclerView;
import meeting.dajing.com.views.MyRecyclerView;

public class NewVersionMessagePushActivity_Radio_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind(), so a null value here means the bindings have
   * already been cleared.
   */
  private NewVersionMessagePushActivity_Radio target;

  /**
   * Holds the views that got a click listener, one field per listener and fourteen in all, kept
   * only so unbind() can detach each listener and drop the reference.
   */
  private View pushTimeView;
  private View messageValidityView;
  private View travelCancelIvView;
  private View travelSaveIvView;
  private View travelAudioTvView;
  private View audioPlayStatusView;
  private View startLiveView;
  private View textReadStView;
  private View cleanContentSbView;
  private View delectedAudioView;
  private View uploadAudioFileView;
  private View uploadVideoFileView;
  private View messagePlantView;
  private View isSynShowScreenRlView;

  @UiThread
  public NewVersionMessagePushActivity_Radio_ViewBinding(NewVersionMessagePushActivity_Radio target) {
    // Uses the window's decor view as the lookup root so every id in the activity's content is
    // reachable; this has to run after the activity's layout is set, or the required lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewVersionMessagePushActivity_Radio_ViewBinding(final NewVersionMessagePushActivity_Radio target,
      View source) {
    // Stored before any lookup, so a failing lookup still leaves the target recorded, although no
    // Unbinder is returned in that case.
    this.target = target;

    View view;
    // Each findRequiredViewAsType fails with an exception whose message includes the quoted field
    // description if the id is missing from the source tree or the view is not of the given class.
    target.topAgreement = Utils.findRequiredViewAsType(source, R.id.top_agreement, "field 'topAgreement'", SuperTextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'messageContent'", EditText.class);
    target.message_title = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'message_title'", EditText.class);
    // Clickable views take two steps: findRequiredView fetches the plain View for the listener,
    // and castView checks its type for the field; the description names both the field and the
    // handler for error messages.
    view = Utils.findRequiredView(source, R.id.push_time, "field 'pushTime' and method 'onViewClicked'");
    target.pushTime = Utils.castView(view, R.id.push_time, "field 'pushTime'", SuperTextView.class);
    pushTimeView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click's handling has been posted back to the main thread, and its enabled flag is shared
    // across instances, so rapid taps on different views here can produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so one activity method can branch on its id; every listener in
        // this class except the startLive one forwards the view this way.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_validity, "field 'messageValidity' and method 'onViewClicked'");
    target.messageValidity = Utils.castView(view, R.id.message_validity, "field 'messageValidity'", SuperTextView.class);
    messageValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This checkbox gets no listener from this class; its state is read from the field by the
    // activity.
    target.is_syn_broadcast = Utils.findRequiredViewAsType(source, R.id.is_syn_broadcast, "field 'is_syn_broadcast'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.travel_cancel_iv, "field 'travelCancelIv' and method 'onViewClicked'");
    target.travelCancelIv = Utils.castView(view, R.id.travel_cancel_iv, "field 'travelCancelIv'", ImageView.class);
    travelCancelIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_save_iv, "field 'travelSaveIv' and method 'onViewClicked'");
    target.travelSaveIv = Utils.castView(view, R.id.travel_save_iv, "field 'travelSaveIv'", ImageView.class);
    travelSaveIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_audio_tv, "field 'travelAudioTv' and method 'onViewClicked'");
    target.travelAudioTv = Utils.castView(view, R.id.travel_audio_tv, "field 'travelAudioTv'", TextView.class);
    travelAudioTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userSelectedRc = Utils.findRequiredViewAsType(source, R.id.user_selected_rc, "field 'userSelectedRc'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.audio_play_status, "field 'audioPlayStatus' and method 'onViewClicked'");
    target.audioPlayStatus = Utils.castView(view, R.id.audio_play_status, "field 'audioPlayStatus'", ImageView.class);
    audioPlayStatusView = view;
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
    target.close_open_rc = Utils.findRequiredViewAsType(source, R.id.close_open_rc, "field 'close_open_rc'", LinearLayout.class);
    target.upload_set_ll = Utils.findRequiredViewAsType(source, R.id.upload_set_ll, "field 'upload_set_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.start_live, "field 'startLive' and method 'onViewClicked'");
    target.startLive = Utils.castView(view, R.id.start_live, "field 'startLive'", SuperButton.class);
    startLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other listeners, this one calls the no-argument onViewClicked overload, so
        // that handler never learns which view was tapped.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_read_st, "field 'textReadSt' and method 'onViewClicked'");
    target.textReadSt = Utils.castView(view, R.id.text_read_st, "field 'textReadSt'", SuperTextView.class);
    textReadStView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_content_sb, "field 'cleanContentSb' and method 'onViewClicked'");
    target.cleanContentSb = Utils.castView(view, R.id.clean_content_sb, "field 'cleanContentSb'", SuperButton.class);
    cleanContentSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sendImageRc = Utils.findRequiredViewAsType(source, R.id.send_image_rc, "field 'sendImageRc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.delected_audio, "field 'delectedAudio' and method 'onViewClicked'");
    target.delectedAudio = Utils.castView(view, R.id.delected_audio, "field 'delectedAudio'", ImageView.class);
    delectedAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The enclosing rows is_show_notification_feedback and is_syn_broadcast_rl are bound as plain
    // layouts without listeners, unlike isSynShowScreenRl further down.
    target.is_show_notification_feedback = Utils.findRequiredViewAsType(source, R.id.is_show_notification_feedback, "field 'is_show_notification_feedback'", RelativeLayout.class);
    target.is_syn_broadcast_rl = Utils.findRequiredViewAsType(source, R.id.is_syn_broadcast_rl, "field 'is_syn_broadcast_rl'", RelativeLayout.class);
    target.is_notification_feedback = Utils.findRequiredViewAsType(source, R.id.is_notification_feedback, "field 'is_notification_feedback'", CheckBox.class);
    target.relativeLayout3 = Utils.findRequiredViewAsType(source, R.id.relativeLayout3, "field 'relativeLayout3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.upload_audio_file, "field 'uploadAudioFile' and method 'onViewClicked'");
    target.uploadAudioFile = Utils.castView(view, R.id.upload_audio_file, "field 'uploadAudioFile'", TextView.class);
    uploadAudioFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_video_file, "field 'uploadVideoFile' and method 'onViewClicked'");
    target.uploadVideoFile = Utils.castView(view, R.id.upload_video_file, "field 'uploadVideoFile'", TextView.class);
    uploadVideoFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.audioFileTitle = Utils.findRequiredViewAsType(source, R.id.audio_file_title, "field 'audioFileTitle'", TextView.class);
    target.audioFileRc = Utils.findRequiredViewAsType(source, R.id.audio_file_rc, "field 'audioFileRc'", RecyclerView.class);
    target.FileTitle = Utils.findRequiredViewAsType(source, R.id._file_title, "field 'FileTitle'", TextView.class);
    target.videoFileRc = Utils.findRequiredViewAsType(source, R.id.video_file_rc, "field 'videoFileRc'", RecyclerView.class);
    target.radioList = Utils.findRequiredViewAsType(source, R.id.radio_list, "field 'radioList'", MaxHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.message_plant, "field 'messagePlant' and method 'onViewClicked'");
    target.messagePlant = Utils.castView(view, R.id.message_plant, "field 'messagePlant'", SuperTextView.class);
    messagePlantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox itself gets no listener here; taps in this area reach onViewClicked through the
    // surrounding isSynShowScreenRl row, which is bound next.
    target.isSynShowScreenCb = Utils.findRequiredViewAsType(source, R.id.is_syn_show_screen_cb, "field 'isSynShowScreenCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.is_syn_show_screen_rl, "field 'isSynShowScreenRl' and method 'onViewClicked'");
    target.isSynShowScreenRl = Utils.castView(view, R.id.is_syn_show_screen_rl, "field 'isSynShowScreenRl'", RelativeLayout.class);
    isSynShowScreenRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once; a second call throws because target is cleared at the start of
   * the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other work, so even if a
    // later step fails, the binding already counts as cleared.
    NewVersionMessagePushActivity_Radio target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field the constructor set lets the activity release its view references; code
    // that uses these fields after unbind() sees null.
    target.topAgreement = null;
    target.messageContent = null;
    target.message_title = null;
    target.pushTime = null;
    target.messageValidity = null;
    target.is_syn_broadcast = null;
    target.travelCancelIv = null;
    target.travelSaveIv = null;
    target.travelAudioTv = null;
    target.userSelectedRc = null;
    target.audioPlayStatus = null;
    target.audioNameTime = null;
    target.seekBar = null;
    target.audioStartTime = null;
    target.audioEndTime = null;
    target.audioShowRl = null;
    target.close_open_rc = null;
    target.upload_set_ll = null;
    target.startLive = null;
    target.textReadSt = null;
    target.cleanContentSb = null;
    target.sendImageRc = null;
    target.delectedAudio = null;
    target.is_show_notification_feedback = null;
    target.is_syn_broadcast_rl = null;
    target.is_notification_feedback = null;
    target.relativeLayout3 = null;
    target.uploadAudioFile = null;
    target.uploadVideoFile = null;
    target.audioFileTitle = null;
    target.audioFileRc = null;
    target.FileTitle = null;
    target.videoFileRc = null;
    target.radioList = null;
    target.messagePlant = null;
    target.isSynShowScreenCb = null;
    target.isSynShowScreenRl = null;

    // Each view field is non-null at this point because the constructor assigns all fourteen or
    // throws. Removing the listener breaks the link from the view back to the target held by the
    // anonymous listener, and clearing the field then drops this binding's own reference.
    pushTimeView.setOnClickListener(null);
    pushTimeView = null;
    messageValidityView.setOnClickListener(null);
    messageValidityView = null;
    travelCancelIvView.setOnClickListener(null);
    travelCancelIvView = null;
    travelSaveIvView.setOnClickListener(null);
    travelSaveIvView = null;
    travelAudioTvView.setOnClickListener(null);
    travelAudioTvView = null;
    audioPlayStatusView.setOnClickListener(null);
    audioPlayStatusView = null;
    startLiveView.setOnClickListener(null);
    startLiveView = null;
    textReadStView.setOnClickListener(null);
    textReadStView = null;
    cleanContentSbView.setOnClickListener(null);
    cleanContentSbView = null;
    delectedAudioView.setOnClickListener(null);
    delectedAudioView = null;
    uploadAudioFileView.setOnClickListener(null);
    uploadAudioFileView = null;
    uploadVideoFileView.setOnClickListener(null);
    uploadVideoFileView = null;
    messagePlantView.setOnClickListener(null);
    messagePlantView = null;
    isSynShowScreenRlView.setOnClickListener(null);
    isSynShowScreenRlView = null;
  }
}
