/*
 * Binds the views of AudioVedioMessageDetailActivity from a root view into the activity's fields
 * and wires click handlers that forward to the activity's onViewClicked methods; unbind() undoes
 * all of it. The constructor looks up every view through Butterknife's required-view helpers,
 * which throw when an id is absent from the layout or the view has a different class. As a result,
 * the layout must already be inflated into the root before binding. The eleven view fields exist
 * only so unbind() can detach the listeners it attached. unbind() may run once per instance, after
 * which the binding holds no references.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class AudioVedioMessageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null in unbind(), which marks the binding as
   * cleared and makes a second unbind() throw.
   */
  private AudioVedioMessageDetailActivity target;

  /**
   * Each of these eleven fields keeps one clickable view found in the constructor, so unbind() can
   * remove the listener attached to it; no other code reads them.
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

  @UiThread
  public AudioVedioMessageDetailActivity_ViewBinding(AudioVedioMessageDetailActivity target) {
    // Uses the window's decor view as the lookup root, so it must be called after the activity has
    // set its content view, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioVedioMessageDetailActivity_ViewBinding(final AudioVedioMessageDetailActivity target,
      View source) {
    // Stored before any lookup because unbind() reads it back to know which activity to clear.
    this.target = target;

    View view;
    // Finds the view by id and casts it to the given class in one call; the quoted text only names
    // the field in the exception thrown when the id is missing or the type does not match.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.messageIcon = Utils.findRequiredViewAsType(source, R.id.message_icon, "field 'messageIcon'", ImageView.class);
    target.messageCompanyName = Utils.findRequiredViewAsType(source, R.id.message_company_name, "field 'messageCompanyName'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'messageTime'", TextView.class);
    target.messageAddress = Utils.findRequiredViewAsType(source, R.id.message_address, "field 'messageAddress'", TextView.class);
    // Clickable views take two steps, a raw lookup and then castView, because the raw View is also
    // kept in a field and given a listener; the message names both the field and the handler for
    // error reporting.
    view = Utils.findRequiredView(source, R.id.audio_play_status, "field 'audioPlayStatus' and method 'onViewClicked'");
    target.audioPlayStatus = Utils.castView(view, R.id.audio_play_status, "field 'audioPlayStatus'", ImageView.class);
    view2131296404 = view;
    // Butterknife's debouncing listener drops further clicks until the main thread re-enables it.
    // A quick double tap therefore reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so the activity can switch on its id; most click targets
        // here share this one handler.
        target.onViewClicked(p0);
      }
    });
    target.audioNameTime = Utils.findRequiredViewAsType(source, R.id.audio_name_time, "field 'audioNameTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.audioStartTime = Utils.findRequiredViewAsType(source, R.id.audio_start_time, "field 'audioStartTime'", TextView.class);
    target.audioEndTime = Utils.findRequiredViewAsType(source, R.id.audio_end_time, "field 'audioEndTime'", TextView.class);
    target.audioShowRl = Utils.findRequiredViewAsType(source, R.id.audio_show_rl, "field 'audioShowRl'", RelativeLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", LinearLayout.class);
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
    // Non-clickable views such as this input field are only assigned and get no listener or extra
    // field.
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
    view = Utils.findRequiredView(source, R.id.emoji_send, "field 'emojiSend' and method 'onViewClicked'");
    target.emojiSend = Utils.castView(view, R.id.emoji_send, "field 'emojiSend'", TextView.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other ten listeners, the emoji send button calls the no-argument
        // onViewClicked overload, so its handling is separate from the shared view-based handler.
        target.onViewClicked();
      }
    });
    target.emojiLl = Utils.findRequiredViewAsType(source, R.id.emoji_ll, "field 'emojiLl'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    // The layout element must be an instance of the app's MyVideoPlayView; a plain video view
    // under this id would fail the cast check.
    target.playView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'playView'", MyVideoPlayView.class);
    target.web_view_content = Utils.findRequiredViewAsType(source, R.id.web_view_content, "field 'web_view_content'", WebView.class);
    // The "Send" group repeats the audio control set (play button, name and time, seek bar, start
    // and end labels, container) with separate ids, so each set is driven independently.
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
    // The delete-audio and send-recording buttons share the common handler; the activity tells
    // them apart by view id.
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
    // A third audio control set with the "nowSpeak" prefix follows the same pattern as the other
    // two.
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
    // Last binding; every field assigned above has a matching null assignment in unbind().
    target.fileList = Utils.findRequiredViewAsType(source, R.id.file_list, "field 'fileList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first so the null check and the clearing below work on one
    // value.
    AudioVedioMessageDetailActivity target = this.target;
    // Guards against a double unbind; the second call throws instead of calling setOnClickListener
    // on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding no longer refers to the activity, whatever
    // happens afterwards.
    this.target = null;

    // Nulling every bound field means the activity no longer refers to any view from this layout
    // once unbound.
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
    target.fileList = null;

    // The anonymous listeners capture the activity, so each is removed before its field is nulled.
    // The stored view reference is still needed for that call, which fixes the order of each pair
    // of lines.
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
    view2131297390.setOnClickListener(null);
    view2131297390 = null;
  }
}
