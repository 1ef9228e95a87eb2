/*
 * Connects a BigRoomFragment2 to its layout. The constructor finds each view under a root by
 * resource id and stores it in a fragment field. For seventeen clickable views it also attaches a
 * listener that forwards to the fragment's single onViewClicked method. The binding keeps its own
 * reference to each of those seventeen views, so unbind can still detach their listeners after
 * nulling all the fragment's fields. Construction must come first, and unbind may run only once
 * per instance, since a second call throws.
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
import meeting.dajing.com.views.PLRecyclerView;

public class BigRoomFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and a null value here is how a
   * repeated unbind is detected.
   */
  private BigRoomFragment2 target;

  /**
   * Each View field below mirrors one clickable fragment field. Only unbind reads them, to remove
   * the listener after the fragment's own field has been nulled.
   */
  private View addressAllView;

  private View addressAreaView;

  private View addressStreetView;

  private View addressHumiltView;

  private View replyTitleView;

  private View replyPeopleDialogIvView;

  private View recordAudioView;

  private View fastReplyView;

  private View messageImageView;

  private View messageEmjioView;

  private View startCacmerView;

  private View selectedPhotoView;

  private View replyTimerView;

  private View cancelMessageTvView;

  private View messageAudioRlView;

  private View cancelMessageRlView;

  private View emojiSendView;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id or a view of another class
   * throws an IllegalStateException whose message uses the quoted field description. A layout
   * change that removes or retypes any of these views therefore fails at bind time instead of
   * surfacing later as a null or a bad cast.
   */
  @UiThread
  public BigRoomFragment2_ViewBinding(final BigRoomFragment2 target, View source) {
    this.target = target;

    // A clickable view is fetched as a plain View first. That same reference is cast into the
    // typed fragment field, saved in the binding's own field, and given the listener. Adding
    // another clickable view needs all three steps plus the matching two lines in unbind.
    View view = Utils.findRequiredView(source, R.id.address_all, "field 'addressAll' and method 'onViewClicked'");
    target.addressAll = Utils.castView(view, R.id.address_all, "field 'addressAll'", TextView.class);
    addressAllView = view;
    // Clicks are debounced: a second click that arrives before the main thread has processed the
    // first is ignored. Every listener in this constructor calls the same onViewClicked with the
    // clicked view, so the fragment has to branch on which view it received.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_area, "field 'addressArea' and method 'onViewClicked'");
    target.addressArea = Utils.castView(view, R.id.address_area, "field 'addressArea'", TextView.class);
    addressAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_street, "field 'addressStreet' and method 'onViewClicked'");
    target.addressStreet = Utils.castView(view, R.id.address_street, "field 'addressStreet'", TextView.class);
    addressStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_humilt, "field 'addressHumilt' and method 'onViewClicked'");
    target.addressHumilt = Utils.castView(view, R.id.address_humilt, "field 'addressHumilt'", TextView.class);
    addressHumiltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are bound by type in one step and get no saved copy. unbind
    // only has to null their fragment fields.
    target.bigroomRc = Utils.findRequiredViewAsType(source, R.id.bigroom_rc, "field 'bigroomRc'", RecyclerView.class);
    target.acceptName = Utils.findRequiredViewAsType(source, R.id.accept_name, "field 'acceptName'", TextView.class);
    // The three CheckBox fields are bound without any listener from this class.
    target.tmpConversation = Utils.findRequiredViewAsType(source, R.id.tmp_conversation, "field 'tmpConversation'", CheckBox.class);
    target.isOpen = Utils.findRequiredViewAsType(source, R.id.is_open, "field 'isOpen'", CheckBox.class);
    target.isBroadcast = Utils.findRequiredViewAsType(source, R.id.is_broadcast, "field 'isBroadcast'", CheckBox.class);
    target.boradModeLl = Utils.findRequiredViewAsType(source, R.id.borad_mode_ll, "field 'boradModeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reply_title, "field 'replyTitle' and method 'onViewClicked'");
    target.replyTitle = Utils.castView(view, R.id.reply_title, "field 'replyTitle'", TextView.class);
    replyTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // reply_people_dialog_iv is an ImageView but still receives the same debounced click
    // forwarding as the text views above.
    view = Utils.findRequiredView(source, R.id.reply_people_dialog_iv, "field 'replyPeopleDialogIv' and method 'onViewClicked'");
    target.replyPeopleDialogIv = Utils.castView(view, R.id.reply_people_dialog_iv, "field 'replyPeopleDialogIv'", ImageView.class);
    replyPeopleDialogIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.replyLowerGradle = Utils.findRequiredViewAsType(source, R.id.reply_lower_gradle, "field 'replyLowerGradle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.record_audio, "field 'recordAudio' and method 'onViewClicked'");
    target.recordAudio = Utils.castView(view, R.id.record_audio, "field 'recordAudio'", ImageView.class);
    recordAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_reply, "field 'fastReply' and method 'onViewClicked'");
    target.fastReply = Utils.castView(view, R.id.fast_reply, "field 'fastReply'", ImageView.class);
    fastReplyView = view;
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
    // startCacmer and selectedPhoto are LinearLayouts, so the listener sits on the whole
    // container, and the container itself is the view passed to onViewClicked.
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
    target.recordAudioTv = Utils.findRequiredViewAsType(source, R.id.record_audio_tv, "field 'recordAudioTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reply_timer, "field 'replyTimer' and method 'onViewClicked'");
    target.replyTimer = Utils.castView(view, R.id.reply_timer, "field 'replyTimer'", TextView.class);
    replyTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.replyName = Utils.findRequiredViewAsType(source, R.id.reply_name, "field 'replyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_message_tv, "field 'cancelMessageTv' and method 'onViewClicked'");
    // This id must resolve to the library's SuperButton class; castView throws if the layout
    // declares any other view type for it.
    target.cancelMessageTv = Utils.castView(view, R.id.cancel_message_tv, "field 'cancelMessageTv'", SuperButton.class);
    cancelMessageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.messageContentTv = Utils.findRequiredViewAsType(source, R.id.message_content_tv, "field 'messageContentTv'", TextView.class);
    target.audioTime = Utils.findRequiredViewAsType(source, R.id.audio_time, "field 'audioTime'", TextView.class);
    target.playAudioAnnimor = Utils.findRequiredViewAsType(source, R.id.play_audio_annimor, "field 'playAudioAnnimor'", ImageView.class);
    // messageAudioRl is a FrameLayout clicked as a unit, like the containers above. The audio time
    // and animation image inside it are bound separately without listeners.
    view = Utils.findRequiredView(source, R.id.message_audio_rl, "field 'messageAudioRl' and method 'onViewClicked'");
    target.messageAudioRl = Utils.castView(view, R.id.message_audio_rl, "field 'messageAudioRl'", FrameLayout.class);
    messageAudioRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_message_rl, "field 'cancelMessageRl' and method 'onViewClicked'");
    target.cancelMessageRl = Utils.castView(view, R.id.cancel_message_rl, "field 'cancelMessageRl'", RelativeLayout.class);
    cancelMessageRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", ViewPager.class);
    target.pointLl = Utils.findRequiredViewAsType(source, R.id.point_ll, "field 'pointLl'", LinearLayout.class);
    // emojiSend is the last clickable view; its listener and saved copy follow the same pattern as
    // the sixteen before it.
    view = Utils.findRequiredView(source, R.id.emoji_send, "field 'emojiSend' and method 'onViewClicked'");
    target.emojiSend = Utils.castView(view, R.id.emoji_send, "field 'emojiSend'", TextView.class);
    emojiSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emojiLl = Utils.findRequiredViewAsType(source, R.id.emoji_ll, "field 'emojiLl'", LinearLayout.class);
    // bg_view is bound as a plain View with no type check, so any view class at that id satisfies
    // it.
    target.bg_view = Utils.findRequiredView(source, R.id.bg_view, "field 'bg_view'");
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.all_people_iv = Utils.findRequiredViewAsType(source, R.id.all_people_iv, "field 'all_people_iv'", ImageView.class);
    target.show_scroll_iv = Utils.findRequiredViewAsType(source, R.id.show_scroll_iv, "field 'show_scroll_iv'", ImageView.class);
    // These two fields require a ShadowLayout and the app's PLRecyclerView at their ids; a plain
    // layout or RecyclerView there would fail the type check.
    target.scroll_pl_dialog = Utils.findRequiredViewAsType(source, R.id.scroll_pl_dialog, "field 'scroll_pl_dialog'", ShadowLayout.class);
    target.scroll_pl_rc = Utils.findRequiredViewAsType(source, R.id.scroll_pl_rc, "field 'scroll_pl_rc'", PLRecyclerView.class);
    target.replt_cl = Utils.findRequiredViewAsType(source, R.id.replt_cl, "field 'replt_cl'", ConstraintLayout.class);
    target.no_data3 = Utils.findRequiredViewAsType(source, R.id.no_data3, "field 'no_data3'", ImageView.class);
  }

  /**
   * Clears all forty-two fragment fields, then strips the listeners from the seventeen clickable
   * views. The anonymous listeners capture target, so removing them stops the views from keeping
   * the fragment reachable. Overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    BigRoomFragment2 target = this.target;
    // Reading target into a local and nulling the field first makes a second call throw here
    // rather than on the already-cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the fragment holds no view references; code in the fragment that runs after
    // unbind would see null for each of them.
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
    target.show_scroll_iv = null;
    target.scroll_pl_dialog = null;
    target.scroll_pl_rc = null;
    target.replt_cl = null;
    target.no_data3 = null;

    // Listeners are removed through the binding's own copies because the fragment's matching
    // fields are already null. Each copy is then dropped so the binding retains nothing from the
    // hierarchy.
    addressAllView.setOnClickListener(null);
    addressAllView = null;
    addressAreaView.setOnClickListener(null);
    addressAreaView = null;
    addressStreetView.setOnClickListener(null);
    addressStreetView = null;
    addressHumiltView.setOnClickListener(null);
    addressHumiltView = null;
    replyTitleView.setOnClickListener(null);
    replyTitleView = null;
    replyPeopleDialogIvView.setOnClickListener(null);
    replyPeopleDialogIvView = null;
    recordAudioView.setOnClickListener(null);
    recordAudioView = null;
    fastReplyView.setOnClickListener(null);
    fastReplyView = null;
    messageImageView.setOnClickListener(null);
    messageImageView = null;
    messageEmjioView.setOnClickListener(null);
    messageEmjioView = null;
    startCacmerView.setOnClickListener(null);
    startCacmerView = null;
    selectedPhotoView.setOnClickListener(null);
    selectedPhotoView = null;
    replyTimerView.setOnClickListener(null);
    replyTimerView = null;
    cancelMessageTvView.setOnClickListener(null);
    cancelMessageTvView = null;
    messageAudioRlView.setOnClickListener(null);
    messageAudioRlView = null;
    cancelMessageRlView.setOnClickListener(null);
    cancelMessageRlView = null;
    emojiSendView.setOnClickListener(null);
    emojiSendView = null;
  }
}
