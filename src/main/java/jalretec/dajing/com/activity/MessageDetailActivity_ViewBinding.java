/*
 * Connects the MessageDetailActivity layout to that activity's view fields and sends clicks on ten
 * of those views to its onViewClicked handlers. The constructor finds each view by id under a
 * source view, casts it and assigns it into the activity. It also keeps each clickable view in a
 * field of its own so that the listener can be removed later. unbind reverses all of this once: it
 * nulls the activity's fields, clears the stored listeners and drops the activity reference. The
 * view set matches MessageCanPLDetailActivity_ViewBinding except that pl_recycler_view and
 * show_no_read are absent.
 */
package jalretec.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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

import jalretec.dajing.com.R;
import jalretec.dajing.com.views.MyVideoPlayView;

/**
 * Acts as the Unbinder for one MessageDetailActivity; its state lives only between construction
 * and the single unbind call.
 */
public class MessageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind, and the null value is what makes a repeated unbind throw.
   */
  private MessageDetailActivity target;

  /**
   * One field per clickable view (ten in all), kept so unbind can clear each listener after the
   * matching activity field is gone.
   */
  private View audioPlayStatusView;

  private View recordAudioView;

  private View messageImageView;

  private View messageEmjioView;

  private View startCacmerView;

  private View selectedPhotoView;

  private View emojiSendView;

  private View audioPlayStatusSendView;

  private View delectedAudioView;

  private View sendRecordAudioView;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run before this,
   * or the first lookup fails.
   */
  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns fields in order; a missing id or a wrong view type makes the Utils call throw with the
   * quoted description, leaving fields and listeners bound up to that point.
   */
  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same found instance is both cast into the activity and
    // saved here.
    View view;
    // Non-clickable views need only a typed lookup; nothing about them is kept in this object.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.messageIcon = Utils.findRequiredViewAsType(source, R.id.message_icon, "field 'messageIcon'", ImageView.class);
    target.messageCompanyName = Utils.findRequiredViewAsType(source, R.id.message_company_name, "field 'messageCompanyName'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'messageTime'", TextView.class);
    target.messageAddress = Utils.findRequiredViewAsType(source, R.id.message_address, "field 'messageAddress'", TextView.class);
    // Clickable views are looked up untyped, cast separately, stored, and then given a debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.audio_play_status, "field 'audioPlayStatus' and method 'onViewClicked'");
    target.audioPlayStatus = Utils.castView(view, R.id.audio_play_status, "field 'audioPlayStatus'", ImageView.class);
    audioPlayStatusView = view;
    // Debouncing means a second click arriving before the re-enable post is ignored; the clicked
    // view is forwarded to onViewClicked(View).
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
    // rl_root is bound as a LinearLayout; if the layout holds another view type under that id, the
    // cast check throws here.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.record_audio, "field 'recordAudio' and method 'onViewClicked'");
    target.recordAudio = Utils.castView(view, R.id.record_audio, "field 'recordAudio'", ImageView.class);
    recordAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_image, "field 'messageImage' and method 'onViewClicked'");
    target.messageImage = Utils.castView(view, R.id.message_image, "field 'messageImage'", ImageView.class);
    messageImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_emjio, "field 'messageEmjio' and method 'onViewClicked'");
    target.messageEmjio = Utils.castView(view, R.id.message_emjio, "field 'messageEmjio'", ImageView.class);
    messageEmjioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emjioEt = Utils.findRequiredViewAsType(source, R.id.emjio_et, "field 'emjioEt'", EditText.class);
    target.recordAudioTv = Utils.findRequiredViewAsType(source, R.id.record_audio_tv, "field 'recordAudioTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_cacmer, "field 'startCacmer' and method 'onViewClicked'");
    target.startCacmer = Utils.castView(view, R.id.start_cacmer, "field 'startCacmer'", LinearLayout.class);
    startCacmerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_photo, "field 'selectedPhoto' and method 'onViewClicked'");
    target.selectedPhoto = Utils.castView(view, R.id.selected_photo, "field 'selectedPhoto'", LinearLayout.class);
    selectedPhotoView = view;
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
    emojiSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The emoji send button alone calls the no-argument onViewClicked, so the clicked view is
        // not forwarded.
        target.onViewClicked();
      }
    });
    target.emojiLl = Utils.findRequiredViewAsType(source, R.id.emoji_ll, "field 'emojiLl'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.playView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'playView'", MyVideoPlayView.class);
    // This activity names its web view field web_view_content, while MessageCanPLDetailActivity
    // uses webViewContent for the same id; a rename must change both this line and the matching
    // line in unbind.
    target.web_view_content = Utils.findRequiredViewAsType(source, R.id.web_view_content, "field 'web_view_content'", WebView.class);
    // The Send-suffixed audio views come from ids separate from the audio_play_status group above,
    // so the layout must hold both groups.
    view = Utils.findRequiredView(source, R.id.audio_play_status_send, "field 'audioPlayStatusSend' and method 'onViewClicked'");
    target.audioPlayStatusSend = Utils.castView(view, R.id.audio_play_status_send, "field 'audioPlayStatusSend'", ImageView.class);
    audioPlayStatusSendView = view;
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
    view = Utils.findRequiredView(source, R.id.delected_audio, "field 'delectedAudio' and method 'onViewClicked'");
    target.delectedAudio = Utils.castView(view, R.id.delected_audio, "field 'delectedAudio'", ImageView.class);
    delectedAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_record_audio, "field 'sendRecordAudio' and method 'onViewClicked'");
    target.sendRecordAudio = Utils.castView(view, R.id.send_record_audio, "field 'sendRecordAudio'", TextView.class);
    sendRecordAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sendRecordAudioFl = Utils.findRequiredViewAsType(source, R.id.send_record_audio_fl, "field 'sendRecordAudioFl'", FrameLayout.class);
    target.mojoLl = Utils.findRequiredViewAsType(source, R.id.mojo_ll, "field 'mojoLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A repeated call sees the cleared target and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this object no longer reaches the activity even if it outlives it.
    this.target = null;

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

    // Listeners are cleared through the stored views, not the activity fields, which are already
    // null here; each listener captured the target, so this cuts the last link from these views to
    // the activity.
    audioPlayStatusView.setOnClickListener(null);
    audioPlayStatusView = null;
    recordAudioView.setOnClickListener(null);
    recordAudioView = null;
    messageImageView.setOnClickListener(null);
    messageImageView = null;
    messageEmjioView.setOnClickListener(null);
    messageEmjioView = null;
    startCacmerView.setOnClickListener(null);
    startCacmerView = null;
    selectedPhotoView.setOnClickListener(null);
    selectedPhotoView = null;
    emojiSendView.setOnClickListener(null);
    emojiSendView = null;
    audioPlayStatusSendView.setOnClickListener(null);
    audioPlayStatusSendView = null;
    delectedAudioView.setOnClickListener(null);
    delectedAudioView = null;
    sendRecordAudioView.setOnClickListener(null);
    sendRecordAudioView = null;
  }
}
