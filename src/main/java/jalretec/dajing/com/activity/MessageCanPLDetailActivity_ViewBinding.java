/*
 * Binds the views of the MessageCanPLDetailActivity layout to that activity's fields and routes
 * clicks on eleven of them to its onViewClicked handlers. Construction looks up each view by
 * resource id under a source view, casts it to the field's declared type and writes it straight
 * into the activity's fields. The activity must therefore have its layout in place before a
 * binding is created. Clickable views are also kept in this object's own fields so that unbind can
 * later detach their listeners. unbind may run only once: it clears the activity's fields and the
 * listeners and drops the reference to the activity.
 */
package jalretec.dajing.com.activity;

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

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import jalretec.dajing.com.R;
import jalretec.dajing.com.views.MyVideoPlayView;

/**
 * Implements Unbinder, so whoever holds this object releases every binding through its single
 * unbind call.
 */
public class MessageCanPLDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and checks it as the marker that the bindings
   * are already cleared.
   */
  private MessageCanPLDetailActivity target;

  /**
   * Each View field here keeps one view that got a click listener, because unbind still needs that
   * view after the matching activity field has been nulled.
   */
  private View audioPlayStatusSendView;

  private View delectedAudioView;

  private View sendRecordAudioView;

  private View recordAudioView;

  private View messageImageView;

  private View messageEmjioView;

  private View emojiSendView;

  private View startCacmerView;

  private View selectedPhotoView;

  private View showNoReadView;

  private View audioPlayStatusView;

  /**
   * Binds against the activity window's decor view, so each id lookup searches the whole window;
   * the layout must already be set, or the first required lookup throws.
   */
  @UiThread
  public MessageCanPLDetailActivity_ViewBinding(MessageCanPLDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds fields in a fixed order. If an id is missing under source or its view has the wrong
   * type, the Utils call throws with the quoted field description. Binding then stops part way,
   * and the fields and listeners set before that point stay in place.
   */
  @UiThread
  public MessageCanPLDetailActivity_ViewBinding(final MessageCanPLDetailActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: the view is found untyped first, so that
    // one instance can be cast into the activity field and also stored for unbind.
    View view;
    // Plain bindings only look up and cast; the quoted description is used only in the exception
    // message when the lookup fails.
    target.pl_recycler_view = Utils.findRequiredViewAsType(source, R.id.pl_recycler_view, "field 'pl_recycler_view'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.playView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'playView'", MyVideoPlayView.class);
    target.messageIcon = Utils.findRequiredViewAsType(source, R.id.message_icon, "field 'messageIcon'", ImageView.class);
    target.messageCompanyName = Utils.findRequiredViewAsType(source, R.id.message_company_name, "field 'messageCompanyName'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'messageTime'", TextView.class);
    target.messageAddress = Utils.findRequiredViewAsType(source, R.id.message_address, "field 'messageAddress'", TextView.class);
    target.webViewContent = Utils.findRequiredViewAsType(source, R.id.web_view_content, "field 'webViewContent'", WebView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    // Pattern repeated for every clickable view: find it, cast it into the field, remember it in
    // this object, then attach the click listener.
    view = Utils.findRequiredView(source, R.id.audio_play_status_send, "field 'audioPlayStatusSend' and method 'onViewClicked'");
    target.audioPlayStatusSend = Utils.castView(view, R.id.audio_play_status_send, "field 'audioPlayStatusSend'", ImageView.class);
    audioPlayStatusSendView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable has been posted, so a
    // quick double tap calls onViewClicked once; the clicked view is passed on so the handler
    // receives which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Send-suffixed audio views use ids separate from their counterparts bound near the end
    // (audio_name_time_send versus audio_name_time), so the layout must contain both sets or
    // binding throws.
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
    target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", ViewPager.class);
    target.pointLl = Utils.findRequiredViewAsType(source, R.id.point_ll, "field 'pointLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.emoji_send, "field 'emojiSend' and method 'onViewClicked'");
    target.emojiSend = Utils.castView(view, R.id.emoji_send, "field 'emojiSend'", TextView.class);
    emojiSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other ten clickable views, the emoji send button calls the no-argument
        // onViewClicked overload, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.emojiLl = Utils.findRequiredViewAsType(source, R.id.emoji_ll, "field 'emojiLl'", LinearLayout.class);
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
    target.mojoLl = Utils.findRequiredViewAsType(source, R.id.mojo_ll, "field 'mojoLl'", LinearLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", LinearLayout.class);
    // show_no_read and pl_recycler_view are bound only here and not in
    // MessageDetailActivity_ViewBinding; the field names keep their underscores as written.
    view = Utils.findRequiredView(source, R.id.show_no_read, "field 'show_no_read' and method 'onViewClicked'");
    target.show_no_read = Utils.castView(view, R.id.show_no_read, "field 'show_no_read'", SuperButton.class);
    showNoReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCanPLDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind must not run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference means a binding object kept beyond the activity's life no longer
    // keeps the activity reachable through this field.
    this.target = null;

    target.pl_recycler_view = null;
    target.back = null;
    target.playView = null;
    target.messageIcon = null;
    target.messageCompanyName = null;
    target.messageTime = null;
    target.messageAddress = null;
    target.webViewContent = null;
    target.contentView = null;
    target.audioPlayStatusSend = null;
    target.audioNameTimeSend = null;
    target.seekBarSend = null;
    target.audioStartTimeSend = null;
    target.audioEndTimeSend = null;
    target.audioShowRlSend = null;
    target.delectedAudio = null;
    target.sendRecordAudio = null;
    target.sendRecordAudioFl = null;
    target.recordAudio = null;
    target.messageImage = null;
    target.messageEmjio = null;
    target.emjioEt = null;
    target.recordAudioTv = null;
    target.emojiViewpager = null;
    target.pointLl = null;
    target.emojiSend = null;
    target.emojiLl = null;
    target.startCacmer = null;
    target.selectedPhoto = null;
    target.photoRl = null;
    target.mojoLl = null;
    target.rl_root = null;
    target.show_no_read = null;
    target.audioPlayStatus = null;
    target.audioNameTime = null;
    target.seekBar = null;
    target.audioStartTime = null;
    target.audioEndTime = null;
    target.audioShowRl = null;

    // Listeners are removed through the views stored here because the activity fields were nulled
    // above; each anonymous listener holds the final target, so removing it stops later clicks
    // from reaching a released activity.
    audioPlayStatusSendView.setOnClickListener(null);
    audioPlayStatusSendView = null;
    delectedAudioView.setOnClickListener(null);
    delectedAudioView = null;
    sendRecordAudioView.setOnClickListener(null);
    sendRecordAudioView = null;
    recordAudioView.setOnClickListener(null);
    recordAudioView = null;
    messageImageView.setOnClickListener(null);
    messageImageView = null;
    messageEmjioView.setOnClickListener(null);
    messageEmjioView = null;
    emojiSendView.setOnClickListener(null);
    emojiSendView = null;
    startCacmerView.setOnClickListener(null);
    startCacmerView = null;
    selectedPhotoView.setOnClickListener(null);
    selectedPhotoView = null;
    showNoReadView.setOnClickListener(null);
    showNoReadView = null;
    audioPlayStatusView.setOnClickListener(null);
    audioPlayStatusView = null;
  }
}
