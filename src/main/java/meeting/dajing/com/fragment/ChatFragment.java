/*
 * Chat tab. The first onCreateView inflates the layout once, embeds RongCloud's conversation list
 * for private and group chats, and registers with EventBus. Every resume, and every
 * ConversationDataRefershEvent or UserInfo event, asks RongIM for the conversations and shows the
 * first one at the top with its title, portrait and, for a voice message, its duration and an
 * unread dot. Tapping opens that conversation through static fields in BaseApplication, or toggles
 * voice playback with a MediaPlayer kept in mediaPlayer. onDestroy unregisters, releases the
 * player and unbinds the views.
 */
package meeting.dajing.com.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.VoiceMessage;

import java.io.IOException;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.activity.ConversationActivity;
import meeting.dajing.com.activity.SearchContactPeopleActivity;
import meeting.dajing.com.bean.ConversationDataRefershEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会话页：顶部搜索联系人，下面是最近一条会话（头像、名字，最新消息为语音时可直接播放，可打开该会话），
 * 再下面是融云会话列表。
 */
public class ChatFragment extends BaseFragment {

    @BindView(R.id.conversation_icon)
    ImageView conversationIcon;
    @BindView(R.id.conversation_name)
    TextView conversationName;
    @BindView(R.id.audio_time)
    TextView audioTime;
    @BindView(R.id.play_audio_annimor)
    ImageView playAudioAnnimor;
    @BindView(R.id.play_audio)
    FrameLayout playAudio;
    @BindView(R.id.is_play_audio)
    View isPlayAudio;
    @BindView(R.id.open_conversation_tv)
    SuperButton openConversationTv;
    @BindView(R.id.search_chat_people)
    RelativeLayout searchChatPeople;
    @BindView(R.id.search_speak_people_et)
    EditText searchSpeakPeopleEt;

    private View view;
    private Unbinder bind;
    /**
     * Reset on every refresh; it is null when there are no conversations or when the list call
     * failed.
     */
    private Conversation lastConversation;      //最近一条会话
    /**
     * Non-null only while a clip is preparing or playing; playAudio uses it as its on/off state.
     */
    private MediaPlayer mediaPlayer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached, so when the fragment view is recreated it is reused, and binding,
        // the child fragment and EventBus registration happen only once. EventBus throws if the
        // same subscriber registers twice.
        if (view == null) {
            // Inflated with a null parent, so the root's layout params from fragment_chat are not
            // resolved against the container.
            view = inflater.inflate(R.layout.fragment_chat, null);
            bind = ButterKnife.bind(this, view);
            //会话列表：单聊和群组
            ConversationListFragment conversationListFragment = new ConversationListFragment();
            Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                    .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                    .build();
            conversationListFragment.setUri(uri);
            // commit is asynchronous, so the child list appears after the transaction runs rather
            // than immediately.
            getChildFragmentManager().beginTransaction().replace(R.id.conversation_list, conversationListFragment).commit();
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume means returning from a conversation shows the newest one at
        // the top.
        initLastConversation();
    }

    /**
     * 取最近一条会话显示在顶部
     */
    private void initLastConversation() {
        // The result comes back in a callback, possibly after the view is gone, which is why
        // showLastConversation checks bind first.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // Element 0 is treated as the most recent conversation; an empty list shows the
                // empty state.
                showLastConversation(conversations.isEmpty() ? null : conversations.get(0));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                //融云尚未连接
                showLastConversation(null);
            }
        });
    }

    private void showLastConversation(Conversation conversation) {
        // bind is null before the first onCreateView and after onDestroy, so callbacks that arrive
        // late do nothing.
        if (bind == null) {
            return;
        }
        // Stored before the null branch so the click handlers use the same conversation that is
        // displayed.
        lastConversation = conversation;
        if (conversation == null) {
            conversationName.setText("暂无会话");
            // With no conversation, the open button and the audio block are hidden.
            openConversationTv.setVisibility(View.GONE);
            playAudio.setVisibility(View.GONE);
            isPlayAudio.setVisibility(View.GONE);
            return;
        }
        conversationName.setText(conversation.getConversationTitle());
        Glide.with(this).load(conversation.getPortraitUrl()).into(conversationIcon);
        openConversationTv.setVisibility(View.VISIBLE);
        if (conversation.getLatestMessage() instanceof VoiceMessage) {
            //最新消息为语音，未读时显示红点
            playAudio.setVisibility(View.VISIBLE);
            // Shows the duration followed by a double-quote mark; for example, 5 gives 5".
            audioTime.setText(((VoiceMessage) conversation.getLatestMessage()).getDuration() + "\"");
            // The red dot appears only when the unread count is above 0.
            isPlayAudio.setVisibility(conversation.getUnreadMessageCount() > 0 ? View.VISIBLE : View.GONE);
        } else {
            playAudio.setVisibility(View.GONE);
            isPlayAudio.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.play_audio_annimor, R.id.open_conversation_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.play_audio_annimor:
                playAudio();
                break;
            case R.id.open_conversation_tv:
                //ConversationActivity 从 BaseApplication 读取会话对象
                BaseApplication.userid = lastConversation.getTargetId();
                BaseApplication.messageTitle = lastConversation.getConversationTitle();
                BaseApplication.conversationType = lastConversation.getConversationType().getName();
                Intent intent = new Intent(getContext(), ConversationActivity.class);
                // mode is passed as the string "1", not as an int.
                intent.putExtra("mode", "1");
                startActivity(intent);
                break;
        }
    }

    /**
     * 搜索联系人
     */
    @OnClick(R.id.search_chat_people)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), SearchContactPeopleActivity.class));
    }

    /**
     * 播放/停止最近会话的语音
     */
    private void playAudio() {
        // A tap while a clip is active releases the player and stops it, so the same button starts
        // and stops playback.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        // The unread dot is hidden as soon as the user starts listening.
        isPlayAudio.setVisibility(View.GONE);
        mediaPlayer = new MediaPlayer();
        try {
            // The cast holds because the play block is visible only when the latest message is a
            // VoiceMessage.
            mediaPlayer.setDataSource(getContext(), ((VoiceMessage) lastConversation.getLatestMessage()).getUri());
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // start must wait for this callback, because prepareAsync returns before the
                    // player is ready.
                    mp.start();
                }
            });
            //播放完成释放
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    // Clearing the field lets the next tap start a new clip instead of releasing
                    // one that has already finished.
                    mediaPlayer = null;
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // If setDataSource throws, mediaPlayer stays non-null, so the next tap only releases
            // it.
            e.printStackTrace();
        }
    }

    /**
     * 临时会话关闭等变化后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ConversationDataRefershEvent event) {
        // Delivered on the main thread, so the refresh can touch the views directly.
        initLastConversation();
    }

    /**
     * 融云用户信息到达后刷新，顶部显示对方名字
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UserInfo userInfo) {
        // A UserInfo arriving from RongCloud re-runs the same lookup so the top row picks up the
        // newly known name.
        initLastConversation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the single registration in onCreateView.
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (bind != null) {
            // Setting bind to null also makes any later showLastConversation callback return
            // early.
            bind.unbind();
            bind = null;
        }
    }
}
