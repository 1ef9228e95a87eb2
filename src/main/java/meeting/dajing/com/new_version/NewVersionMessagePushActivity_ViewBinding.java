/*
 * Binds the views of NewVersionMessagePushActivity's layout into that activity's fields, and sends
 * clicks on fourteen of them to the activity's onViewClicked handlers. The constructor looks up
 * each view under the given root and casts it to its field's type. For each clickable view it also
 * keeps the view in one of the view… fields and attaches a debouncing listener. unbind() undoes
 * this: it nulls every bound field on the activity, then detaches and drops each stored listener.
 * A binding is built once per activity, and unbind may run only once.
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

/**
 * Holds the bound activity and the clickable views, so that unbind can reach them later.
 */
public class NewVersionMessagePushActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; it is set to null by unbind, and that is how a second unbind
   * call is detected.
   */
  private NewVersionMessagePushActivity target;

  /**
   * Each view… field keeps one clickable view from the constructor until unbind, so its listener
   * can be removed; these names are used as they stand.
   */
  private View view2131297578;

  private View view2131297326;

  private View view2131298386;

  private View view2131298397;

  private View view2131298384;

  private View view2131296404;

  private View view2131298209;

  private View view2131298308;

  private View view2131296597;

  private View view2131296680;

  private View view2131298622;

  private View view2131298625;

  private View view2131297315;

  private View view2131296955;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity has called
   * setContentView, or the required lookups fail.
   */
  @UiThread
  public NewVersionMessagePushActivity_ViewBinding(NewVersionMessagePushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; the lookups and listener attachments happen in one pass,
   * in layout order.
   */
  @UiThread
  public NewVersionMessagePushActivity_ViewBinding(final NewVersionMessagePushActivity target,
      View source) {
    this.target = target;

    // Reused as scratch storage for each clickable lookup, so the raw View can be both stored and
    // given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // requested class; the quoted text names the field in that error.
    target.topAgreement = Utils.findRequiredViewAsType(source, R.id.top_agreement, "field 'topAgreement'", SuperTextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'messageContent'", EditText.class);
    target.message_title = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'message_title'", EditText.class);
    // Clickable views take two steps, findRequiredView and then castView, because the uncast View
    // is kept for unbind and also gets the listener.
    view = Utils.findRequiredView(source, R.id.push_time, "field 'pushTime' and method 'onViewClicked'");
    target.pushTime = Utils.castView(view, R.id.push_time, "field 'pushTime'", SuperTextView.class);
    view2131297578 = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled, so a double tap fires once; the clicked view is passed on so onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_validity, "field 'messageValidity' and method 'onViewClicked'");
    target.messageValidity = Utils.castView(view, R.id.message_validity, "field 'messageValidity'", SuperTextView.class);
    view2131297326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.is_syn_broadcast = Utils.findRequiredViewAsType(source, R.id.is_syn_broadcast, "field 'is_syn_broadcast'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.travel_cancel_iv, "field 'travelCancelIv' and method 'onViewClicked'");
    target.travelCancelIv = Utils.castView(view, R.id.travel_cancel_iv, "field 'travelCancelIv'", ImageView.class);
    view2131298386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_save_iv, "field 'travelSaveIv' and method 'onViewClicked'");
    target.travelSaveIv = Utils.castView(view, R.id.travel_save_iv, "field 'travelSaveIv'", ImageView.class);
    view2131298397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_audio_tv, "field 'travelAudioTv' and method 'onViewClicked'");
    target.travelAudioTv = Utils.castView(view, R.id.travel_audio_tv, "field 'travelAudioTv'", TextView.class);
    view2131298384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userSelectedRc = Utils.findRequiredViewAsType(source, R.id.user_selected_rc, "field 'userSelectedRc'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.audio_play_status, "field 'audioPlayStatus' and method 'onViewClicked'");
    target.audioPlayStatus = Utils.castView(view, R.id.audio_play_status, "field 'audioPlayStatus'", ImageView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups through upload_set_ll only fill fields and attach no listeners.
    target.audioNameTime = Utils.findRequiredViewAsType(source, R.id.audio_name_time, "field 'audioNameTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.audioStartTime = Utils.findRequiredViewAsType(source, R.id.audio_start_time, "field 'audioStartTime'", TextView.class);
    target.audioEndTime = Utils.findRequiredViewAsType(source, R.id.audio_end_time, "field 'audioEndTime'", TextView.class);
    target.audioShowRl = Utils.findRequiredViewAsType(source, R.id.audio_show_rl, "field 'audioShowRl'", RelativeLayout.class);
    target.close_open_rc = Utils.findRequiredViewAsType(source, R.id.close_open_rc, "field 'close_open_rc'", LinearLayout.class);
    target.upload_set_ll = Utils.findRequiredViewAsType(source, R.id.upload_set_ll, "field 'upload_set_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.start_live, "field 'startLive' and method 'onViewClicked'");
    target.startLive = Utils.castView(view, R.id.start_live, "field 'startLive'", SuperButton.class);
    view2131298209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // start_live is the only listener that calls the no-argument onViewClicked overload, so
        // that handler does not receive the clicked view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_read_st, "field 'textReadSt' and method 'onViewClicked'");
    target.textReadSt = Utils.castView(view, R.id.text_read_st, "field 'textReadSt'", SuperTextView.class);
    view2131298308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_content_sb, "field 'cleanContentSb' and method 'onViewClicked'");
    target.cleanContentSb = Utils.castView(view, R.id.clean_content_sb, "field 'cleanContentSb'", SuperButton.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sendImageRc = Utils.findRequiredViewAsType(source, R.id.send_image_rc, "field 'sendImageRc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.delected_audio, "field 'delectedAudio' and method 'onViewClicked'");
    target.delectedAudio = Utils.castView(view, R.id.delected_audio, "field 'delectedAudio'", ImageView.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.is_show_notification_feedback = Utils.findRequiredViewAsType(source, R.id.is_show_notification_feedback, "field 'is_show_notification_feedback'", RelativeLayout.class);
    target.is_syn_broadcast_rl = Utils.findRequiredViewAsType(source, R.id.is_syn_broadcast_rl, "field 'is_syn_broadcast_rl'", RelativeLayout.class);
    target.is_notification_feedback = Utils.findRequiredViewAsType(source, R.id.is_notification_feedback, "field 'is_notification_feedback'", CheckBox.class);
    target.relativeLayout3 = Utils.findRequiredViewAsType(source, R.id.relativeLayout3, "field 'relativeLayout3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.upload_audio_file, "field 'uploadAudioFile' and method 'onViewClicked'");
    target.uploadAudioFile = Utils.castView(view, R.id.upload_audio_file, "field 'uploadAudioFile'", TextView.class);
    view2131298622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_video_file, "field 'uploadVideoFile' and method 'onViewClicked'");
    target.uploadVideoFile = Utils.castView(view, R.id.upload_video_file, "field 'uploadVideoFile'", TextView.class);
    view2131298625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.audioFileTitle = Utils.findRequiredViewAsType(source, R.id.audio_file_title, "field 'audioFileTitle'", TextView.class);
    target.audioFileRc = Utils.findRequiredViewAsType(source, R.id.audio_file_rc, "field 'audioFileRc'", RecyclerView.class);
    // The field FileTitle is bound to the id _file_title; renaming either one means changing this
    // line and the matching line in unbind.
    target.FileTitle = Utils.findRequiredViewAsType(source, R.id._file_title, "field 'FileTitle'", TextView.class);
    target.videoFileRc = Utils.findRequiredViewAsType(source, R.id.video_file_rc, "field 'videoFileRc'", RecyclerView.class);
    target.radioList = Utils.findRequiredViewAsType(source, R.id.radio_list, "field 'radioList'", MaxHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.message_plant, "field 'messagePlant' and method 'onViewClicked'");
    target.messagePlant = Utils.castView(view, R.id.message_plant, "field 'messagePlant'", SuperTextView.class);
    view2131297315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is bound without a listener, while the is_syn_show_screen_rl row bound next
    // does forward its clicks to onViewClicked.
    target.isSynShowScreenCb = Utils.findRequiredViewAsType(source, R.id.is_syn_show_screen_cb, "field 'isSynShowScreenCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.is_syn_show_screen_rl, "field 'isSynShowScreenRl' and method 'onViewClicked'");
    target.isSynShowScreenRl = Utils.castView(view, R.id.is_syn_show_screen_rl, "field 'isSynShowScreenRl'", RelativeLayout.class);
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once per binding; it releases the activity's view fields and every listener
   * set in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewVersionMessagePushActivity target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so that a later call is rejected by the check above.
    this.target = null;

    // Nulling these 37 fields lets the activity drop its view references; after this, any access
    // to them in the activity sees null.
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

    // Each anonymous listener captures the final target, so it is removed before the reference is
    // dropped; otherwise the views would keep the activity reachable.
    view2131297578.setOnClickListener(null);
    view2131297578 = null;
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131298386.setOnClickListener(null);
    view2131298386 = null;
    view2131298397.setOnClickListener(null);
    view2131298397 = null;
    view2131298384.setOnClickListener(null);
    view2131298384 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131298209.setOnClickListener(null);
    view2131298209 = null;
    view2131298308.setOnClickListener(null);
    view2131298308 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131298622.setOnClickListener(null);
    view2131298622 = null;
    view2131298625.setOnClickListener(null);
    view2131298625 = null;
    view2131297315.setOnClickListener(null);
    view2131297315 = null;
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
  }
}
