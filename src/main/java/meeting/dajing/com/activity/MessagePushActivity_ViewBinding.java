/*
 * Binds the views of a MessagePushActivity layout to fields on the activity and wires up click
 * handling, then undoes both in unbind. The constructor looks up each view by id under a root
 * view, casts it to the field's type and assigns it. Ten of the views also get a debouncing click
 * listener that forwards to the activity's onViewClicked, and each of those views is kept in its
 * own field so unbind can remove its listener later. The binding must be built on the UI thread
 * after the layout is set, and unbind may run only once.
 */
package meeting.dajing.com.activity;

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
import meeting.dajing.com.views.MyRecyclerView;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class MessagePushActivity_ViewBinding implements Unbinder {
  private MessagePushActivity target;

  /**
   * view2131297578 keeps the push_time view so unbind can detach its listener; the view fields
   * below do the same for the other clickable views, in the order the constructor binds them.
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

  @UiThread
  public MessagePushActivity_ViewBinding(MessagePushActivity target) {
    // Uses the window's decor view as the search root, so every id below must be in the activity's
    // content; call only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagePushActivity_ViewBinding(final MessagePushActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view is not of the given type, so a layout that drops one of these ids fails here at binding
    // time rather than on first use.
    target.topAgreement = Utils.findRequiredViewAsType(source, R.id.top_agreement, "field 'topAgreement'", SuperTextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'messageContent'", EditText.class);
    target.message_title = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'message_title'", EditText.class);
    // For clickable views the lookup and the cast are split, so the same View object can be stored
    // on the activity, kept for unbind and given a listener; the description string is only used
    // in the error message.
    view = Utils.findRequiredView(source, R.id.push_time, "field 'pushTime' and method 'onViewClicked'");
    target.pushTime = Utils.castView(view, R.id.push_time, "field 'pushTime'", SuperTextView.class);
    view2131297578 = view;
    // DebouncingOnClickListener ignores a repeated tap delivered before the previous one has been
    // handled, and passes the tapped view on so onViewClicked(View) can tell the views apart by
    // id.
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
    // userSelectedRc is bound as the app's MyRecyclerView type, so the layout must use that class
    // under this id or the cast fails.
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
    target.audioNameTime = Utils.findRequiredViewAsType(source, R.id.audio_name_time, "field 'audioNameTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.audioStartTime = Utils.findRequiredViewAsType(source, R.id.audio_start_time, "field 'audioStartTime'", TextView.class);
    target.audioEndTime = Utils.findRequiredViewAsType(source, R.id.audio_end_time, "field 'audioEndTime'", TextView.class);
    target.audioShowRl = Utils.findRequiredViewAsType(source, R.id.audio_show_rl, "field 'audioShowRl'", RelativeLayout.class);
    target.close_open_rc = Utils.findRequiredViewAsType(source, R.id.close_open_rc, "field 'close_open_rc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.start_live, "field 'startLive' and method 'onViewClicked'");
    target.startLive = Utils.castView(view, R.id.start_live, "field 'startLive'", SuperButton.class);
    view2131298209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, start_live calls the no-argument onViewClicked overload, so
        // the tapped view is not passed on.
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
    target.messagePlant = Utils.findRequiredViewAsType(source, R.id.message_plant, "field 'messagePlant'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before anything else, so a second call throws IllegalStateException
    // instead of running again.
    MessagePushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding the views after unbind; any
    // activity code that touches these fields afterwards will get null.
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
    target.messagePlant = null;

    // Removing each listener drops the anonymous listener, which captures target, from its view;
    // the stored view fields make this possible even though the matching fields on target are
    // already null.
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
  }
}
