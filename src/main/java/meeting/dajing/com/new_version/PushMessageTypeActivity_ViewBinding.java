/*
 * Binds the push-type menu: nine clickable views, mostly ConstraintLayout entries plus the back
 * image, each stored in an activity field and sent through a debounced listener to onViewClicked,
 * and one title text with no listener. Eight of the nine pass the tapped view to
 * onViewClicked(View), which must tell them apart by id; the message_plant entry calls the
 * no-argument overload. Each clickable view is also kept in a private field, so unbind can detach
 * its listener after the activity's fields are nulled.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that PushMessageTypeActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class PushMessageTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; null means the binding is spent.
   */
  private PushMessageTypeActivity target;

  /**
   * Nine private view fields mirror the nine listeners, one each, and unbind detaches exactly
   * these.
   */
  private View audioVedioFileView;
  private View cameraFontView;
  private View audioRecordView;
  private View nowSpeakView;
  private View allPushMessageView;
  private View messagePlantView;
  private View deviceSetView;
  private View backView;
  private View radioMessageView;

  @UiThread
  public PushMessageTypeActivity_ViewBinding(PushMessageTypeActivity target) {
    // Looks ids up from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushMessageTypeActivity_ViewBinding(PushMessageTypeActivity target, View source) {
    this.target = target;

    View view;
    // Lookup then cast: findRequiredView throws if the id is absent, and castView throws if the
    // view is not a ConstraintLayout. Both name the quoted field in the message.
    view = Utils.findRequiredView(source, R.id.audio_vedio_file, "field 'audioVedioFile' and method 'onViewClicked'");
    target.audioVedioFile = Utils.castView(view, R.id.audio_vedio_file, "field 'audioVedioFile'", ConstraintLayout.class);
    audioVedioFileView = view;
    // The debounce flag is shared by all these listeners, so a second tap on any entry while one
    // click is still being dispatched is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_font, "field 'cameraFont' and method 'onViewClicked'");
    target.cameraFont = Utils.castView(view, R.id.camera_font, "field 'cameraFont'", ConstraintLayout.class);
    cameraFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_record, "field 'audioRecord' and method 'onViewClicked'");
    target.audioRecord = Utils.castView(view, R.id.audio_record, "field 'audioRecord'", ConstraintLayout.class);
    audioRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.now_speak, "field 'nowSpeak' and method 'onViewClicked'");
    target.nowSpeak = Utils.castView(view, R.id.now_speak, "field 'nowSpeak'", ConstraintLayout.class);
    nowSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_push_message, "field 'allPushMessage' and method 'onViewClicked'");
    target.allPushMessage = Utils.castView(view, R.id.all_push_message, "field 'allPushMessage'", ConstraintLayout.class);
    allPushMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_plant, "field 'messagePlant' and method 'onViewClicked'");
    target.messagePlant = Utils.castView(view, R.id.message_plant, "field 'messagePlant'", ConstraintLayout.class);
    messagePlantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other entries, this one goes to the no-argument overload, so that handler
        // cannot see which view was tapped.
        target.onViewClicked();
      }
    });
    // The description's field name, device_set, matches the activity field and is what the error
    // message shows if this id is missing.
    view = Utils.findRequiredView(source, R.id.device_set, "field 'device_set' and method 'onViewClicked'");
    target.device_set = Utils.castView(view, R.id.device_set, "field 'device_set'", ConstraintLayout.class);
    deviceSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textView5 is only looked up and typed, with no listener, so unbind just nulls it.
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radio_message, "field 'radio_message' and method 'onViewClicked'");
    target.radio_message = Utils.castView(view, R.id.radio_message, "field 'radio_message'", ConstraintLayout.class);
    radioMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushMessageTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any second unbind call stops at the guard above with
    // IllegalStateException.
    this.target = null;

    target.audioVedioFile = null;
    target.cameraFont = null;
    target.audioRecord = null;
    target.nowSpeak = null;
    target.allPushMessage = null;
    target.messagePlant = null;
    target.device_set = null;
    target.back = null;
    target.textView5 = null;
    target.radio_message = null;

    // These fields are never null after the constructor returns, because findRequiredView throws
    // rather than returning null, so the calls here need no checks.
    audioVedioFileView.setOnClickListener(null);
    audioVedioFileView = null;
    cameraFontView.setOnClickListener(null);
    cameraFontView = null;
    audioRecordView.setOnClickListener(null);
    audioRecordView = null;
    nowSpeakView.setOnClickListener(null);
    nowSpeakView = null;
    allPushMessageView.setOnClickListener(null);
    allPushMessageView = null;
    messagePlantView.setOnClickListener(null);
    messagePlantView = null;
    deviceSetView.setOnClickListener(null);
    deviceSetView = null;
    backView.setOnClickListener(null);
    backView = null;
    radioMessageView.setOnClickListener(null);
    radioMessageView = null;
  }
}
