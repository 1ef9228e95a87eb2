/*
 * Binds a chat-style fragment screen by finding each view by id in a root view and assigning it to
 * a field of BigRoomFragment2. Fifteen of those views (address filters, reply controls, recording,
 * images, emoji, camera, photo picker, timer, cancel button, audio bubble) also get a click
 * listener, and every one of them forwards to the fragment's single onViewClicked. Each of these
 * clickable views is also saved in a field here so unbind can detach its listener. unbind nulls
 * all 40 fragment fields, removes the fifteen listeners and clears target, so a second unbind
 * throws IllegalStateException.
 */
package jalretec.dajing.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.allen.library.SuperTextView;
import com.lihang.ShadowLayout;

import jalretec.dajing.com.R;
import jalretec.dajing.com.views.PLRecyclerView;

public class BigRoomFragment2_ViewBinding implements Unbinder {
  /**
   * The bound fragment, or null once unbind has run. The null is the marker for the
   * already-unbound state.
   */
  private BigRoomFragment2 target;

  /**
   * The fifteen View fields below mirror the clickable fragment fields. They exist so unbind can
   * reach each view to remove its listener independently of the fragment's own fields, which it
   * nulls first.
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

  /**
   * Views are bound in a fixed order, and every lookup is required. If any id is missing from
   * source, or a view has the wrong type, the constructor fails at that lookup and the remaining
   * fields stay unset.
   */
  @UiThread
  public BigRoomFragment2_ViewBinding(final BigRoomFragment2 target, View source) {
    this.target = target;

    View view;
    // Clickable views follow one pattern: fetch as a plain View, cast into the fragment field
    // (which checks the declared type), save the view for unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.address_all, "field 'addressAll' and method 'onViewClicked'");
    target.addressAll = Utils.castView(view, R.id.address_all, "field 'addressAll'", SuperTextView.class);
    addressAllView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so rapid taps on one control reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen listeners call this same method with the tapped view. The fragment's handler
        // must switch on the view id to decide which action to run.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_area, "field 'addressArea' and method 'onViewClicked'");
    target.addressArea = Utils.castView(view, R.id.address_area, "field 'addressArea'", SuperTextView.class);
    addressAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_street, "field 'addressStreet' and method 'onViewClicked'");
    target.addressStreet = Utils.castView(view, R.id.address_street, "field 'addressStreet'", SuperTextView.class);
    addressStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_humilt, "field 'addressHumilt' and method 'onViewClicked'");
    target.addressHumilt = Utils.castView(view, R.id.address_humilt, "field 'addressHumilt'", SuperTextView.class);
    addressHumiltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are fetched and cast in one step and are not saved here. unbind only
    // nulls the fragment field for them.
    target.bigroomRc = Utils.findRequiredViewAsType(source, R.id.bigroom_rc, "field 'bigroomRc'", RecyclerView.class);
    target.acceptName = Utils.findRequiredViewAsType(source, R.id.accept_name, "field 'acceptName'", TextView.class);
    target.tmpConversation = Utils.findRequiredViewAsType(source, R.id.tmp_conversation, "field 'tmpConversation'", CheckBox.class);
    target.isOpen = Utils.findRequiredViewAsType(source, R.id.is_open, "field 'isOpen'", CheckBox.class);
    target.isBroadcast = Utils.findRequiredViewAsType(source, R.id.is_broadcast, "field 'isBroadcast'", CheckBox.class);
    target.boradModeLl = Utils.findRequiredViewAsType(source, R.id.borad_mode_ll, "field 'boradModeLl'", LinearLayout.class);
    // The reply title is a TextView that also takes clicks. Its listener is saved in
    // replyTitleView like the other clickable controls.
    view = Utils.findRequiredView(source, R.id.reply_title, "field 'replyTitle' and method 'onViewClicked'");
    target.replyTitle = Utils.castView(view, R.id.reply_title, "field 'replyTitle'", TextView.class);
    replyTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The emoji text field is bound without a listener. Text input handling, if any, belongs to
    // the fragment.
    target.emjioEt = Utils.findRequiredViewAsType(source, R.id.emjio_et, "field 'emjioEt'", EditText.class);
    // The camera and photo controls are LinearLayouts rather than buttons. They are still cast,
    // stored and given the shared click listener.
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
    // The cancel control is a SuperButton, unlike the SuperTextViews used for the address filters
    // above. A layout change to another type would make this cast fail.
    view = Utils.findRequiredView(source, R.id.cancel_message_tv, "field 'cancelMessageTv' and method 'onViewClicked'");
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
    // The audio message container is a FrameLayout. Tapping it goes to onViewClicked like every
    // other clickable control.
    view = Utils.findRequiredView(source, R.id.message_audio_rl, "field 'messageAudioRl' and method 'onViewClicked'");
    target.messageAudioRl = Utils.castView(view, R.id.message_audio_rl, "field 'messageAudioRl'", FrameLayout.class);
    messageAudioRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cancelMessageRl = Utils.findRequiredViewAsType(source, R.id.cancel_message_rl, "field 'cancelMessageRl'", RelativeLayout.class);
    target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", ViewPager.class);
    target.pointLl = Utils.findRequiredViewAsType(source, R.id.point_ll, "field 'pointLl'", LinearLayout.class);
    target.emojiSend = Utils.findRequiredViewAsType(source, R.id.emoji_send, "field 'emojiSend'", TextView.class);
    target.emojiLl = Utils.findRequiredViewAsType(source, R.id.emoji_ll, "field 'emojiLl'", LinearLayout.class);
    // bg_view is taken as a plain View with no cast, so any view type in the layout satisfies this
    // binding.
    target.bg_view = Utils.findRequiredView(source, R.id.bg_view, "field 'bg_view'");
    // The swipe-refresh layout and the scroll list below are bound without listeners. Refresh and
    // scroll callbacks have to be set by the fragment itself.
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.all_people_iv = Utils.findRequiredViewAsType(source, R.id.all_people_iv, "field 'all_people_iv'", ImageView.class);
    target.show_scroll_iv = Utils.findRequiredViewAsType(source, R.id.show_scroll_iv, "field 'show_scroll_iv'", ImageView.class);
    target.scroll_pl_dialog = Utils.findRequiredViewAsType(source, R.id.scroll_pl_dialog, "field 'scroll_pl_dialog'", ShadowLayout.class);
    // scroll_pl_rc is cast to the app's own PLRecyclerView, so the layout must declare that exact
    // class or a subclass of it.
    target.scroll_pl_rc = Utils.findRequiredViewAsType(source, R.id.scroll_pl_rc, "field 'scroll_pl_rc'", PLRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target cleared before any other work. Any later
    // call then hits the null check and throws instead of nulling fields twice.
    BigRoomFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, clickable or not, so the fragment keeps no views
    // from a layout that is going away.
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
    // bg_view and the other fields with underscored names are cleared like the rest. A field added
    // to the constructor without a matching line here would keep its view alive.
    target.bg_view = null;
    target.swipeRefreshView = null;
    target.all_people_iv = null;
    target.show_scroll_iv = null;
    target.scroll_pl_dialog = null;
    target.scroll_pl_rc = null;

    // Listeners are removed through the saved views rather than the fragment fields, which are
    // already null by this point. Each anonymous listener captures target, so detaching it drops
    // that reference.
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
    // The last saved view is cleared after its listener is removed, so this binding holds no views
    // once unbind returns.
    messageAudioRlView.setOnClickListener(null);
    messageAudioRlView = null;
  }
}
