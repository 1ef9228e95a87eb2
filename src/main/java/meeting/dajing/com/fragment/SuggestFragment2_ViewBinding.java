/*
 * Looks up views in a SuggestFragment2 layout, stores them in the fragment's fields, and later
 * undoes that work in unbind. The constructor resolves each id under source and casts it to the
 * field's widget type. Seventeen of the views also get a debouncing click listener that forwards
 * the clicked view to target.onViewClicked, and each of those views is kept in its own field here.
 * unbind works only once: it drops the target, nulls every field it set on the fragment, and
 * detaches each stored listener. The constructor must run on the UI thread before the fragment
 * reads any of these fields.
 */
package meeting.dajing.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.lihang.ShadowLayout;

import meeting.dajing.com.R;

/**
 * Holds the bound fragment and the clicked views between construction and unbind, so that unbind
 * can reverse exactly what the constructor set up.
 */
public class SuggestFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its sign that the bindings
   * were already cleared.
   */
  private SuggestFragment2 target;

  /**
   * This field and the sixteen like it below each keep one view that received a click listener.
   * They pair one-to-one with the setOnClickListener calls in the constructor, so unbind can later
   * remove each listener.
   */
  private View view2131296330;

  private View view2131296331;

  private View view2131296342;

  private View view2131296334;

  private View view2131297928;

  private View view2131297926;

  private View view2131297908;

  private View view2131296802;

  private View view2131297311;

  private View view2131297309;

  private View view2131298207;

  private View view2131298068;

  private View view2131297927;

  private View view2131296548;

  private View view2131297301;

  private View view2131296547;

  private View view2131296764;

  @UiThread
  public SuggestFragment2_ViewBinding(final SuggestFragment2 target, View source) {
    this.target = target;

    // One local is reused for each clicked view, because it must be both cast into the fragment
    // field and stored in this binding.
    View view;
    // findRequiredView throws if the id is absent under source. The quoted description names the
    // field and the method so that the error points at them.
    view = Utils.findRequiredView(source, R.id.address_all, "field 'addressAll' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and fails with the field description if it
    // is not.
    target.addressAll = Utils.castView(view, R.id.address_all, "field 'addressAll'", TextView.class);
    // Kept so that unbind can detach this listener later.
    view2131296330 = view;
    // The debouncing listener drops rapid repeat taps. Every clicked view in this class forwards
    // to the same onViewClicked, so the fragment has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_area, "field 'addressArea' and method 'onViewClicked'");
    target.addressArea = Utils.castView(view, R.id.address_area, "field 'addressArea'", TextView.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_street, "field 'addressStreet' and method 'onViewClicked'");
    target.addressStreet = Utils.castView(view, R.id.address_street, "field 'addressStreet'", TextView.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_humilt, "field 'addressHumilt' and method 'onViewClicked'");
    target.addressHumilt = Utils.castView(view, R.id.address_humilt, "field 'addressHumilt'", TextView.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in one call and need no listener field
    // here.
    target.bigroomRc = Utils.findRequiredViewAsType(source, R.id.bigroom_rc, "field 'bigroomRc'", RecyclerView.class);
    target.acceptName = Utils.findRequiredViewAsType(source, R.id.accept_name, "field 'acceptName'", TextView.class);
    target.tmpConversation = Utils.findRequiredViewAsType(source, R.id.tmp_conversation, "field 'tmpConversation'", CheckBox.class);
    target.isOpen = Utils.findRequiredViewAsType(source, R.id.is_open, "field 'isOpen'", CheckBox.class);
    target.isBroadcast = Utils.findRequiredViewAsType(source, R.id.is_broadcast, "field 'isBroadcast'", CheckBox.class);
    target.boradModeLl = Utils.findRequiredViewAsType(source, R.id.borad_mode_ll, "field 'boradModeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reply_title, "field 'replyTitle' and method 'onViewClicked'");
    target.replyTitle = Utils.castView(view, R.id.reply_title, "field 'replyTitle'", TextView.class);
    view2131297928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // An ImageView rather than a TextView, so the cast type must match the layout or binding
    // throws.
    view = Utils.findRequiredView(source, R.id.reply_people_dialog_iv, "field 'replyPeopleDialogIv' and method 'onViewClicked'");
    target.replyPeopleDialogIv = Utils.castView(view, R.id.reply_people_dialog_iv, "field 'replyPeopleDialogIv'", ImageView.class);
    view2131297926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.replyLowerGradle = Utils.findRequiredViewAsType(source, R.id.reply_lower_gradle, "field 'replyLowerGradle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.record_audio, "field 'recordAudio' and method 'onViewClicked'");
    target.recordAudio = Utils.castView(view, R.id.record_audio, "field 'recordAudio'", ImageView.class);
    view2131297908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_reply, "field 'fastReply' and method 'onViewClicked'");
    target.fastReply = Utils.castView(view, R.id.fast_reply, "field 'fastReply'", ImageView.class);
    view2131296802 = view;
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
    target.emjioEt = Utils.findRequiredViewAsType(source, R.id.emjio_et, "field 'emjioEt'", EditText.class);
    // The whole LinearLayout is clickable here, so a tap anywhere inside it reaches onViewClicked
    // with this layout as the view.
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
    target.recordAudioTv = Utils.findRequiredViewAsType(source, R.id.record_audio_tv, "field 'recordAudioTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reply_timer, "field 'replyTimer' and method 'onViewClicked'");
    target.replyTimer = Utils.castView(view, R.id.reply_timer, "field 'replyTimer'", TextView.class);
    view2131297927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.replyName = Utils.findRequiredViewAsType(source, R.id.reply_name, "field 'replyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_message_tv, "field 'cancelMessageTv' and method 'onViewClicked'");
    // Cast to the library SuperButton type; the layout has to declare this id as that class.
    target.cancelMessageTv = Utils.castView(view, R.id.cancel_message_tv, "field 'cancelMessageTv'", SuperButton.class);
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.messageContentTv = Utils.findRequiredViewAsType(source, R.id.message_content_tv, "field 'messageContentTv'", TextView.class);
    target.audioTime = Utils.findRequiredViewAsType(source, R.id.audio_time, "field 'audioTime'", TextView.class);
    target.playAudioAnnimor = Utils.findRequiredViewAsType(source, R.id.play_audio_annimor, "field 'playAudioAnnimor'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.message_audio_rl, "field 'messageAudioRl' and method 'onViewClicked'");
    // A FrameLayout receives the click, so taps on its children reach onViewClicked only if those
    // children do not handle the click themselves.
    target.messageAudioRl = Utils.castView(view, R.id.message_audio_rl, "field 'messageAudioRl'", FrameLayout.class);
    view2131297301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_message_rl, "field 'cancelMessageRl' and method 'onViewClicked'");
    target.cancelMessageRl = Utils.castView(view, R.id.cancel_message_rl, "field 'cancelMessageRl'", RelativeLayout.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", ViewPager.class);
    target.pointLl = Utils.findRequiredViewAsType(source, R.id.point_ll, "field 'pointLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.emoji_send, "field 'emojiSend' and method 'onViewClicked'");
    target.emojiSend = Utils.castView(view, R.id.emoji_send, "field 'emojiSend'", TextView.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emojiLl = Utils.findRequiredViewAsType(source, R.id.emoji_ll, "field 'emojiLl'", LinearLayout.class);
    // bg_view is used as a plain View, so it is looked up without any cast.
    target.bg_view = Utils.findRequiredView(source, R.id.bg_view, "field 'bg_view'");
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.all_people_iv = Utils.findRequiredViewAsType(source, R.id.all_people_iv, "field 'all_people_iv'", ImageView.class);
    // Cast to the third-party ShadowLayout; as with every binding here, a type mismatch throws.
    target.scroll_pl_dialog = Utils.findRequiredViewAsType(source, R.id.scroll_pl_dialog, "field 'scroll_pl_dialog'", ShadowLayout.class);
    target.scroll_pl_rc = Utils.findRequiredViewAsType(source, R.id.scroll_pl_rc, "field 'scroll_pl_rc'", RecyclerView.class);
    target.show_scroll_iv = Utils.findRequiredViewAsType(source, R.id.show_scroll_iv, "field 'show_scroll_iv'", ImageView.class);
    target.replt_cl = Utils.findRequiredViewAsType(source, R.id.replt_cl, "field 'replt_cl'", ConstraintLayout.class);
    target.no_data3 = Utils.findRequiredViewAsType(source, R.id.no_data3, "field 'no_data3'", ImageView.class);
  }

  /**
   * Must be called at most once, after the fragment no longer needs these views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the fragment fields below
    // can still be nulled through it.
    SuggestFragment2 target = this.target;
    // A second call finds the target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment no longer holds these views after its layout
    // goes away. Any fragment code that touches the fields after this point will see null.
    target.addressAll = null;
    target.addressArea = null;
    target.addressStreet = null;
    target.addressHumilt = null;
    target.bigroomRc = null;
    target.acceptName = null;
    target.tmpConversation = null;
    target.isOpen = null;
    target.isBroadcast = null;
    target.boradModeLl = null;
    target.replyTitle = null;
    target.replyPeopleDialogIv = null;
    target.replyLowerGradle = null;
    target.recordAudio = null;
    target.fastReply = null;
    target.messageImage = null;
    target.messageEmjio = null;
    target.emjioEt = null;
    target.startCacmer = null;
    target.selectedPhoto = null;
    target.photoRl = null;
    target.recordAudioTv = null;
    target.replyTimer = null;
    target.replyName = null;
    target.cancelMessageTv = null;
    target.messageContentTv = null;
    target.audioTime = null;
    target.playAudioAnnimor = null;
    target.messageAudioRl = null;
    target.cancelMessageRl = null;
    target.emojiViewpager = null;
    target.pointLl = null;
    target.emojiSend = null;
    target.emojiLl = null;
    target.bg_view = null;
    target.swipeRefreshView = null;
    target.all_people_iv = null;
    target.scroll_pl_dialog = null;
    target.scroll_pl_rc = null;
    target.show_scroll_iv = null;
    target.replt_cl = null;
    target.no_data3 = null;

    // Each anonymous listener captured the fragment, so removing it stops the view from keeping
    // the fragment reachable. The field is then nulled as well.
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131297928.setOnClickListener(null);
    view2131297928 = null;
    view2131297926.setOnClickListener(null);
    view2131297926 = null;
    view2131297908.setOnClickListener(null);
    view2131297908 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;
    view2131298207.setOnClickListener(null);
    view2131298207 = null;
    view2131298068.setOnClickListener(null);
    view2131298068 = null;
    view2131297927.setOnClickListener(null);
    view2131297927 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
  }
}
