/*
 * Attaches a MessagePushActivity's layout views to its fields and wires their clicks, then undoes
 * both. The constructor looks up each id under a root view (by default the window's decor view)
 * and casts it to the field's type. For ten of these views it also keeps the view and sets a
 * debouncing click listener that forwards to the activity's onViewClicked. unbind reverses this:
 * it nulls the activity fields, detaches those ten listeners and drops the kept views. It can
 * succeed only once per instance, because it clears the target.
 */
package jalretec.dajing.com.activity;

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

import jalretec.dajing.com.R;
import jalretec.dajing.com.views.MyRecyclerView;

public class MessagePushActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it becomes null in unbind, and unbind uses that null to reject a second call.
   */
  private MessagePushActivity target;

  /**
   * Views that received click listeners are kept here only so unbind can detach them later.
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

  /**
   * Searches the whole window, so the activity's content view must already be set; a required id
   * missing from it makes the lookup throw.
   */
  @UiThread
  public MessagePushActivity_ViewBinding(MessagePushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagePushActivity_ViewBinding(final MessagePushActivity target, View source) {
    this.target = target;

    // The lookup fails with an exception when the id is absent or the view has another type; the
    // quoted text only names the field in that error message.
    target.topAgreement = Utils.findRequiredViewAsType(source, R.id.top_agreement, "field 'topAgreement'", SuperTextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'messageContent'", EditText.class);
    target.message_title = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'message_title'", EditText.class);
    // Reused for each view that needs both a field and a listener. Lookup and cast are separate
    // steps so that the same instance can be stored, cast and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.push_time, "field 'pushTime' and method 'onViewClicked'");
    target.pushTime = Utils.castView(view, R.id.push_time, "field 'pushTime'", SuperTextView.class);
    pushTimeView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so one shared handler in the activity can tell these buttons
        // apart.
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
    // The cast targets the project's MyRecyclerView type, so the layout must declare that class
    // for this id.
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
    view = Utils.findRequiredView(source, R.id.start_live, "field 'startLive' and method 'onViewClicked'");
    target.startLive = Utils.castView(view, R.id.start_live, "field 'startLive'", SuperButton.class);
    startLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other nine click sources, start_live calls onViewClicked with no argument, so
        // it reaches a different overload of the activity method.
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
    target.is_show_notification_feedback = Utils.findRequiredViewAsType(source, R.id.is_show_notification_feedback, "field 'is_show_notification_feedback'", RelativeLayout.class);
    target.is_syn_broadcast_rl = Utils.findRequiredViewAsType(source, R.id.is_syn_broadcast_rl, "field 'is_syn_broadcast_rl'", RelativeLayout.class);
    // After this line, all 25 activity fields assigned in this constructor are set; unbind nulls
    // the same 25.
    target.is_notification_feedback = Utils.findRequiredViewAsType(source, R.id.is_notification_feedback, "field 'is_notification_feedback'", CheckBox.class);
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessagePushActivity target = this.target;
    // The target is read and cleared first, so a second unbind stops here before it touches the
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the view hierarchy after unbinding.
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
    target.startLive = null;
    target.textReadSt = null;
    target.cleanContentSb = null;
    target.sendImageRc = null;
    target.delectedAudio = null;
    target.is_show_notification_feedback = null;
    target.is_syn_broadcast_rl = null;
    target.is_notification_feedback = null;

    // Each anonymous listener captures the target, so removing it drops the view's path back to
    // the activity before the view reference itself is released.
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
  }
}
