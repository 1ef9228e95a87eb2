/*
 * Fills a ChatFragment's view fields from its layout. The constructor finds each view by id, casts
 * it and stores it in a fragment field, and sends clicks on three of them to the fragment's
 * onViewClicked methods. unbind clears those fields and listeners and works only once, throwing on
 * a second call.
 */
package meeting.dajing.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import meeting.dajing.com.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  /**
   * Held only so unbind can detach the listener on the play_audio_annimor view; the next two View
   * fields do the same for their views.
   */
  private View playAudioAnnimorView;

  private View openConversationTvView;

  private View searchChatPeopleView;

  /**
   * Any missing id or mismatched widget class throws an IllegalStateException naming the field,
   * and the fields bound before that point stay set.
   */
  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    target.conversationIcon = Utils.findRequiredViewAsType(source, R.id.conversation_icon, "field 'conversationIcon'", ImageView.class);
    target.conversationName = Utils.findRequiredViewAsType(source, R.id.conversation_name, "field 'conversationName'", TextView.class);
    target.audioTime = Utils.findRequiredViewAsType(source, R.id.audio_time, "field 'audioTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_audio_annimor, "field 'playAudioAnnimor' and method 'onViewClicked'");
    target.playAudioAnnimor = Utils.castView(view, R.id.play_audio_annimor, "field 'playAudioAnnimor'", ImageView.class);
    playAudioAnnimorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.playAudio = Utils.findRequiredViewAsType(source, R.id.play_audio, "field 'playAudio'", FrameLayout.class);
    // No cast here: the field receives the plain View found for is_play_audio.
    target.isPlayAudio = Utils.findRequiredView(source, R.id.is_play_audio, "field 'isPlayAudio'");
    view = Utils.findRequiredView(source, R.id.open_conversation_tv, "field 'openConversationTv' and method 'onViewClicked'");
    target.openConversationTv = Utils.castView(view, R.id.open_conversation_tv, "field 'openConversationTv'", SuperButton.class);
    openConversationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_chat_people, "field 'searchChatPeople' and method 'onViewClicked'");
    target.searchChatPeople = Utils.castView(view, R.id.search_chat_people, "field 'searchChatPeople'", RelativeLayout.class);
    searchChatPeopleView = view;
    // Unlike the other two listeners, this one calls the no-argument onViewClicked, so clicks on
    // the search area reach a different overload from the audio and conversation views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.searchSpeakPeopleEt = Utils.findRequiredViewAsType(source, R.id.search_speak_people_et, "field 'searchSpeakPeopleEt'", EditText.class);
  }

  /**
   * Clears this.target first so a repeat call throws. It then nulls all nine fields and removes
   * the three listeners, which would otherwise keep the fragment reachable through the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversationIcon = null;
    target.conversationName = null;
    target.audioTime = null;
    target.playAudioAnnimor = null;
    target.playAudio = null;
    target.isPlayAudio = null;
    target.openConversationTv = null;
    target.searchChatPeople = null;
    target.searchSpeakPeopleEt = null;

    playAudioAnnimorView.setOnClickListener(null);
    playAudioAnnimorView = null;
    openConversationTvView.setOnClickListener(null);
    openConversationTvView = null;
    searchChatPeopleView.setOnClickListener(null);
    searchChatPeopleView = null;
  }
}
