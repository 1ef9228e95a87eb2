/*
 * Binds the views of a message-detail screen to fields of a MessageDetailActivity and wires eleven
 * of them to that activity's onViewClicked handler. The constructor looks up each view by resource
 * id under a root view, casts it to the field's type and stores it on the target. For every
 * clickable view it also keeps its own reference, so that unbind can detach the listener later.
 * The expected order is one constructor call after the layout is inflated, then one unbind call
 * when the screen is torn down; a second unbind throws.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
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

/**
 * Implements Butter Knife's Unbinder, so the holder of this object can release every binding
 * through the single unbind method.
 */
public class MessageDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays non-null from construction until unbind
   * runs, and unbind uses null to detect a repeated call.
   */
  private MessageDetailActivity target;

  /**
   * Each View field of this kind holds one view that received a click listener. The fields exist
   * only so unbind can reach those views again to clear their listeners after the target's fields
   * are already null.
   */
  private View view2131296404;

  private View view2131297908;

  private View view2131297311;

  private View view2131297309;

  private View view2131298207;

  private View view2131298068;

  private View view2131296764;

  private View view2131296405;

  private View view2131296680;

  private View view2131298080;

  private View view2131297390;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window. The
   * content view must already be set, or every required lookup below fails.
   */
  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root, such as an inflated layout. Each lookup runs in order, and a
   * missing or wrongly typed view throws out of the constructor, leaving the fields bound before
   * it set and the rest unset.
   */
  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    // Stored before any lookup so unbind has a target even if this object is later reused only for
    // release.
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view under source and casts it to the given class in one
    // step. The quoted text is used only in the exception message when the view is absent or of
    // another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.messageIcon = Utils.findRequiredViewAsType(source, R.id.message_icon, "field 'messageIcon'", ImageView.class);
    target.messageCompanyName = Utils.findRequiredViewAsType(source, R.id.message_company_name, "field 'messageCompanyName'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'messageTime'", TextView.class);
    target.messageAddress = Utils.findRequiredViewAsType(source, R.id.message_address, "field 'messageAddress'", TextView.class);
    // Views that need both a field and a listener are first fetched as plain View, because the
    // same object is then cast for the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.audio_play_status, "field 'audioPlayStatus' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView; a layout that puts another
    // widget under this id makes binding fail here rather than at first use.
    target.audioPlayStatus = Utils.castView(view, R.id.audio_play_status, "field 'audioPlayStatus'", ImageView.class);
    // Kept so unbind can clear this listener; the target's audioPlayStatus field alone would not
    // do, because unbind nulls it first.
    view2131296404 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, so a fast double tap reaches onViewClicked once. Since the same listener type
    // is used throughout, this holds across the different buttons too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one handler on the activity can tell the buttons
        // apart, for example by comparing its id.
        target.onViewClicked(p0);
      }
    });
    target.audioNameTime = Utils.findRequiredViewAsType(source, R.id.audio_name_time, "field 'audioNameTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.audioStartTime = Utils.findRequiredViewAsType(source, R.id.audio_start_time, "field 'audioStartTime'", TextView.class);
    target.audioEndTime = Utils.findRequiredViewAsType(source, R.id.audio_end_time, "field 'audioEndTime'", TextView.class);
    target.audioShowRl = Utils.findRequiredViewAsType(source, R.id.audio_show_rl, "field 'audioShowRl'", RelativeLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", FrameLayout.class);
    // Same field, listener and saved-reference pattern as the play button above, here for the
    // record button.
    view = Utils.findRequiredView(source, R.id.record_audio, "field 'recordAudio' and method 'onViewClicked'");
    target.recordAudio = Utils.castView(view, R.id.record_audio, "field 'recordAudio'", ImageView.class);
    view2131297908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_image, "field 'messageImage' and method 'onViewClicked'");
    target.messageImage = Utils.castView(view, R.id.message_image, "field 'messageImage'", ImageView.class);
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_emjio, "field 'messageEmjio' and method 'onViewClicked'");
    target.messageEmjio = Utils.castView(view, R.id.message_emjio, "field 'messageEmjio'", ImageView.class);
    view2131297309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field and its label are plain fields with no listener, so unbind only nulls them
    // and touches nothing else.
    target.emjioEt = Utils.findRequiredViewAsType(source, R.id.emjio_et, "field 'emjioEt'", EditText.class);
    target.recordAudioTv = Utils.findRequiredViewAsType(source, R.id.record_audio_tv, "field 'recordAudioTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_cacmer, "field 'startCacmer' and method 'onViewClicked'");
    target.startCacmer = Utils.castView(view, R.id.start_cacmer, "field 'startCacmer'", LinearLayout.class);
    view2131298207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_photo, "field 'selectedPhoto' and method 'onViewClicked'");
    target.selectedPhoto = Utils.castView(view, R.id.selected_photo, "field 'selectedPhoto'", LinearLayout.class);
    view2131298068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.photoRl = Utils.findRequiredViewAsType(source, R.id.photo_rl, "field 'photoRl'", RelativeLayout.class);
    target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", ViewPager.class);
    target.pointLl = Utils.findRequiredViewAsType(source, R.id.point_ll, "field 'pointLl'", LinearLayout.class);
    // The emoji send button is bound like the others, but its listener below takes a different
    // route.
    view = Utils.findRequiredView(source, R.id.emoji_send, "field 'emojiSend' and method 'onViewClicked'");
    target.emojiSend = Utils.castView(view, R.id.emoji_send, "field 'emojiSend'", TextView.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike every other listener here, this one calls the no-argument onViewClicked, so the
        // activity must declare that overload as well as the one taking a View.
        target.onViewClicked();
      }
    });
    target.emojiLl = Utils.findRequiredViewAsType(source, R.id.emoji_ll, "field 'emojiLl'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    // The field is typed as the app's own MyVideoPlayView, so the view under play_view in the
    // layout must be that class or a subclass, or the cast fails.
    target.playView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'playView'", MyVideoPlayView.class);
    target.web_view_content = Utils.findRequiredViewAsType(source, R.id.web_view_content, "field 'web_view_content'", WebView.class);
    // The send-side audio row mirrors the first audio row: a play button with a listener, then
    // name, seek bar, start and end time and its container, each bound to a separately named
    // field.
    view = Utils.findRequiredView(source, R.id.audio_play_status_send, "field 'audioPlayStatusSend' and method 'onViewClicked'");
    target.audioPlayStatusSend = Utils.castView(view, R.id.audio_play_status_send, "field 'audioPlayStatusSend'", ImageView.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.audioNameTimeSend = Utils.findRequiredViewAsType(source, R.id.audio_name_time_send, "field 'audioNameTimeSend'", TextView.class);
    target.seekBarSend = Utils.findRequiredViewAsType(source, R.id.seekBar_send, "field 'seekBarSend'", SeekBar.class);
    target.audioStartTimeSend = Utils.findRequiredViewAsType(source, R.id.audio_start_time_send, "field 'audioStartTimeSend'", TextView.class);
    target.audioEndTimeSend = Utils.findRequiredViewAsType(source, R.id.audio_end_time_send, "field 'audioEndTimeSend'", TextView.class);
    target.audioShowRlSend = Utils.findRequiredViewAsType(source, R.id.audio_show_rl_send, "field 'audioShowRlSend'", RelativeLayout.class);
    // The delete button for recorded audio also goes through the shared onViewClicked handler,
    // identified by its view.
    view = Utils.findRequiredView(source, R.id.delected_audio, "field 'delectedAudio' and method 'onViewClicked'");
    target.delectedAudio = Utils.castView(view, R.id.delected_audio, "field 'delectedAudio'", ImageView.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_record_audio, "field 'sendRecordAudio' and method 'onViewClicked'");
    target.sendRecordAudio = Utils.castView(view, R.id.send_record_audio, "field 'sendRecordAudio'", TextView.class);
    view2131298080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sendRecordAudioFl = Utils.findRequiredViewAsType(source, R.id.send_record_audio_fl, "field 'sendRecordAudioFl'", FrameLayout.class);
    target.mojoLl = Utils.findRequiredViewAsType(source, R.id.mojo_ll, "field 'mojoLl'", LinearLayout.class);
    // The now-speak audio row repeats the same layout of play button, seek bar and times a third
    // time, with its own fields.
    view = Utils.findRequiredView(source, R.id.now_speak_audio_play_status, "field 'nowSpeakAudioPlayStatus' and method 'onViewClicked'");
    target.nowSpeakAudioPlayStatus = Utils.castView(view, R.id.now_speak_audio_play_status, "field 'nowSpeakAudioPlayStatus'", ImageView.class);
    view2131297390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nowSpeakAudioNameTime = Utils.findRequiredViewAsType(source, R.id.now_speak_audio_name_time, "field 'nowSpeakAudioNameTime'", TextView.class);
    target.nowSpeakSeekBar = Utils.findRequiredViewAsType(source, R.id.now_speak_seekBar, "field 'nowSpeakSeekBar'", SeekBar.class);
    target.nowSpeakAudioStartTime = Utils.findRequiredViewAsType(source, R.id.now_speak_audio_start_time, "field 'nowSpeakAudioStartTime'", TextView.class);
    target.nowSpeakAudioEndTime = Utils.findRequiredViewAsType(source, R.id.now_speak_audio_end_time, "field 'nowSpeakAudioEndTime'", TextView.class);
    target.nowSpeakAudioShowRl = Utils.findRequiredViewAsType(source, R.id.now_speak_audio_show_rl, "field 'nowSpeakAudioShowRl'", RelativeLayout.class);
    // The two RecyclerViews are only located here; their adapters and layout managers have to be
    // set up elsewhere on the target.
    target.videoList = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'videoList'", RecyclerView.class);
    target.audioList = Utils.findRequiredViewAsType(source, R.id.audio_list, "field 'audioList'", RecyclerView.class);
    // From here to the end of the constructor, the approval and preach views are bound as fields
    // only. Clicks on refuse, agree and up are not wired by this binding.
    target.approval_rl = Utils.findRequiredViewAsType(source, R.id.approval_rl, "field 'approval_rl'", RelativeLayout.class);
    target.message_send = Utils.findRequiredViewAsType(source, R.id.message_send, "field 'message_send'", RelativeLayout.class);
    target.agree_refuse = Utils.findRequiredViewAsType(source, R.id.agree_refuse, "field 'agree_refuse'", ConstraintLayout.class);
    target.refuse = Utils.findRequiredViewAsType(source, R.id.refuse, "field 'refuse'", TextView.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", TextView.class);
    target.up = Utils.findRequiredViewAsType(source, R.id.up, "field 'up'", TextView.class);
    target.approval_message = Utils.findRequiredViewAsType(source, R.id.approval_message, "field 'approval_message'", TextView.class);
    target.preach_start = Utils.findRequiredViewAsType(source, R.id.preach_start, "field 'preach_start'", TextView.class);
    target.preach_address = Utils.findRequiredViewAsType(source, R.id.preach_address, "field 'preach_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so that, even if a later step throws, the binding already
    // counts as released.
    this.target = null;

    // Nulling each field drops the activity's references to the views. Any code on the activity
    // that runs after unbind and reads these fields gets null.
    target.back = null;
    target.messageIcon = null;
    target.messageCompanyName = null;
    target.messageTime = null;
    target.messageAddress = null;
    target.audioPlayStatus = null;
    target.audioNameTime = null;
    target.seekBar = null;
    target.audioStartTime = null;
    target.audioEndTime = null;
    target.audioShowRl = null;
    target.rl_root = null;
    target.recordAudio = null;
    target.messageImage = null;
    target.messageEmjio = null;
    target.emjioEt = null;
    target.recordAudioTv = null;
    target.startCacmer = null;
    target.selectedPhoto = null;
    target.photoRl = null;
    target.emojiViewpager = null;
    target.pointLl = null;
    target.emojiSend = null;
    target.emojiLl = null;
    target.contentView = null;
    target.playView = null;
    target.web_view_content = null;
    target.audioPlayStatusSend = null;
    target.audioNameTimeSend = null;
    target.seekBarSend = null;
    target.audioStartTimeSend = null;
    target.audioEndTimeSend = null;
    target.audioShowRlSend = null;
    target.delectedAudio = null;
    target.sendRecordAudio = null;
    target.sendRecordAudioFl = null;
    target.mojoLl = null;
    target.nowSpeakAudioPlayStatus = null;
    target.nowSpeakAudioNameTime = null;
    target.nowSpeakSeekBar = null;
    target.nowSpeakAudioStartTime = null;
    target.nowSpeakAudioEndTime = null;
    target.nowSpeakAudioShowRl = null;
    target.videoList = null;
    target.audioList = null;
    target.approval_rl = null;
    target.message_send = null;
    target.agree_refuse = null;
    target.refuse = null;
    target.agree = null;
    target.up = null;
    target.approval_message = null;
    target.preach_start = null;
    target.preach_address = null;

    // Listeners are removed through the saved references because the target's fields were cleared
    // above; each view is then dropped so this object no longer holds it either.
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131297908.setOnClickListener(null);
    view2131297908 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;
    view2131298207.setOnClickListener(null);
    view2131298207 = null;
    view2131298068.setOnClickListener(null);
    view2131298068 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131298080.setOnClickListener(null);
    view2131298080 = null;
    // The last of the eleven saved views. Every one assigned in the constructor is cleared here,
    // so none keeps a listener that still points at the activity.
    view2131297390.setOnClickListener(null);
    view2131297390 = null;
  }
}
