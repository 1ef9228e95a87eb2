/* Stand-in for RongCloud's RongIM (io.rong.imkit, not served by Maven Central): a small working IM
 * client over the in-process io.rong.imlib.RongServer. It connects, sends (through the send
 * listener), receives (message interceptor first, then the receive listener), keeps user/group
 * info caches filled by the providers and refresh calls, and starts the conversation screen.
 *
 * Token rule: the user id is the token up to its first ':' (token "<uid>" or "<uid>:<anything>");
 * an empty or null token fails with RC_CONN_TOKEN_INCORRECT. Connecting and every callback run on
 * the main thread, after the call returns. */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongServer;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class RongIM {

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        /** Returning false lets RongIM open the conversation. */
        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    public interface OnSendMessageListener {
        /** Returns the message to send, or null to drop it (the sender then gets onError). */
        Message onSend(Message message);

        /** @param errorCode null when the message was sent */
        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public enum SentMessageErrorCode {
        UNKNOWN
    }

    public interface MessageInterceptor {
        /** Called for each received message; true stops its handling there. */
        boolean intercept(Message message);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    private static final RongIM INSTANCE = new RongIM();

    private final RongServer.Client client = this::onReceived;
    private String userId;
    private RongIMClient.ConnectionStatusListener connectionStatusListener;
    private RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private ConversationListBehaviorListener conversationListBehaviorListener;
    private OnSendMessageListener sendMessageListener;
    private MessageInterceptor messageInterceptor;
    private UserInfoProvider userInfoProvider;
    private GroupInfoProvider groupInfoProvider;
    private final Map<Class<?>, IContainerItemProvider.MessageProvider> templates = new LinkedHashMap<>();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Set<String> asked = new HashSet<>();
    private final List<Runnable> observers = new ArrayList<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Starts a fresh client (as a new app process would): not connected, no listeners or caches. */
    public static void init(Context context, String appKey) {
        RongIM im = INSTANCE;
        if (im.userId != null) {
            RongServer.getInstance().disconnect(im.userId, im.client);
        }
        im.userId = null;
        im.connectionStatusListener = null;
        im.receiveMessageListener = null;
        im.conversationListBehaviorListener = null;
        im.sendMessageListener = null;
        im.messageInterceptor = null;
        im.userInfoProvider = null;
        im.groupInfoProvider = null;
        im.templates.clear();
        im.users.clear();
        im.groups.clear();
        im.asked.clear();
        im.observers.clear();
        RongExtensionManager.getInstance().init();
    }

    public static void connect(String token, int timeLimit, RongIMClient.ConnectCallback callback) {
        // The token is never sent to a server and timeLimit is ignored, whereas the real SDK has
        // RongCloud check the token, returns the user id it maps to, and gives up with a timeout
        // error after timeLimit; here any token with a non-empty part before its first ':'
        // connects at once.
        String uid = token == null ? "" : token.split(":", 2)[0];
        post(() -> {
            if (uid.isEmpty()) {
                if (callback != null) {
                    callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
                return;
            }
            RongIM im = INSTANCE;
            if (im.userId != null) {
                RongServer.getInstance().disconnect(im.userId, im.client);
            }
            im.userId = uid;
            RongServer.getInstance().connect(uid, im.client);
            if (callback != null) {
                callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(uid);
            }
            if (im.connectionStatusListener != null) {
                im.connectionStatusListener.onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
            }
            im.notifyObservers();
        });
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        INSTANCE.connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        INSTANCE.receiveMessageListener = listener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        INSTANCE.conversationListBehaviorListener = listener;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongServer.getInstance().register(type);
    }

    /** The provider shows the type named by its @ProviderTag. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        INSTANCE.templates.put(tag.messageContent(), provider);
    }

    /** Answers are cached whatever isCacheUserInfo says; refreshUserInfoCache replaces them. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        INSTANCE.userInfoProvider = provider;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        INSTANCE.groupInfoProvider = provider;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        messageInterceptor = interceptor;
    }

    /** The plain conversation screen has no new-message or unread badges: nothing to switch. */
    public void enableNewComingMessageIcon(boolean enable) {
    }

    public void enableUnreadMessageIcon(boolean enable) {
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (userId == null) {
            sendFailed(message, callback, RongIMClient.ErrorCode.NOT_CONNECTED);
            return;
        }
        Message toSend = sendMessageListener == null ? message : sendMessageListener.onSend(message);
        if (toSend == null) {
            sendFailed(message, callback, RongIMClient.ErrorCode.MESSAGE_BLOCKED);
            return;
        }
        // pushContent and pushData are never used, so no offline push is sent, while the real SDK
        // uses them for the recipient's push notification when that user is offline.
        RongServer.getInstance().send(userId, toSend);
        if (callback != null) {
            callback.onAttached(toSend);
        }
        post(() -> {
            if (callback instanceof IRongCallback.ISendMediaMessageCallback) {
                ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(toSend, 100);
            }
            if (callback != null) {
                callback.onSuccess(toSend);
            }
            if (sendMessageListener != null) {
                sendMessageListener.onSent(toSend, null);
            }
            notifyObservers();
        });
    }

    public void sendImageMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                                 String pushContent, String pushData, RongIMClient.SendImageMessageCallback callback) {
        // No upload happens: the real call first uploads the image to RongCloud's file storage and
        // then sends the message, while here the content goes straight into sendMessage unchanged.
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        if (userId != null) {
            reply(callback, RongServer.getInstance().deleteMessages(userId, messageIds));
        } else {
            reply(callback, null);
        }
    }

    public void setMessageExtra(int messageId, String extra, RongIMClient.ResultCallback<Boolean> callback) {
        Message message = userId == null ? null : RongServer.getInstance().getMessage(userId, messageId);
        if (message != null) {
            message.setExtra(extra);
        }
        reply(callback, userId == null ? null : message != null);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        if (userId != null) {
            RongServer.getInstance().removeConversation(userId, type, targetId);
            reply(callback, true);
        } else {
            reply(callback, null);
        }
    }

    /** The connected user's conversations, newest first, with titles and portraits from the info caches. */
    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        reply(callback, userId == null ? null : getConversations());
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        users.put(userInfo.getUserId(), userInfo);
        post(this::notifyObservers);
    }

    public void refreshGroupInfoCache(Group group) {
        groups.put(group.getId(), group);
        post(this::notifyObservers);
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetId, title);
    }

    /**
     * Opens rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=..&amp;title=.. (ACTION_VIEW, this
     * package, sent to the activity whose intent filter takes that data), which shows the conversation.
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info != null) {
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- used by the stand-in's fragments ----

    public String getCurrentUserId() {
        return userId;
    }

    public ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    public List<Conversation> getConversations() {
        List<Conversation> list = userId == null ? new ArrayList<>() : RongServer.getInstance().getConversations(userId);
        for (Conversation c : list) {
            if (c.getConversationType() == Conversation.ConversationType.GROUP) {
                Group group = getGroupInfo(c.getTargetId());
                c.setConversationTitle(group == null ? c.getTargetId() : group.getName());
                c.setPortraitUrl(group == null || group.getPortraitUri() == null ? null : group.getPortraitUri().toString());
            } else {
                UserInfo user = getUserInfo(c.getTargetId());
                c.setConversationTitle(user == null ? c.getTargetId() : user.getName());
                c.setPortraitUrl(user == null || user.getPortraitUri() == null ? null : user.getPortraitUri().toString());
            }
        }
        return list;
    }

    /** The conversation's messages, oldest first; showing them marks them read. */
    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        if (userId == null) {
            return new ArrayList<>();
        }
        RongServer.getInstance().clearUnread(userId, type, targetId);
        return RongServer.getInstance().getMessages(userId, type, targetId);
    }

    /** Cached info, else the provider's answer (asked once per id; it may answer later through refreshUserInfoCache). */
    public UserInfo getUserInfo(String id) {
        UserInfo user = users.get(id);
        if (user == null && userInfoProvider != null && asked.add("user:" + id)) {
            user = userInfoProvider.getUserInfo(id);
            if (user != null) {
                users.put(id, user);
            }
        }
        return user;
    }

    private Group getGroupInfo(String id) {
        Group group = groups.get(id);
        if (group == null && groupInfoProvider != null && asked.add("group:" + id)) {
            group = groupInfoProvider.getGroupInfo(id);
            if (group != null) {
                groups.put(id, group);
            }
        }
        return group;
    }

    public List<IContainerItemProvider.MessageProvider> getMessageTemplates() {
        return new ArrayList<>(templates.values());
    }

    public IContainerItemProvider.MessageProvider getMessageTemplate(MessageContent content) {
        return content == null ? null : templates.get(content.getClass());
    }

    @SuppressWarnings("unchecked")
    public CharSequence getContentSummary(MessageContent content) {
        IContainerItemProvider.MessageProvider provider = getMessageTemplate(content);
        if (provider != null) {
            return provider.getContentSummary(content);
        } else if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        } else if (content instanceof ImageMessage) {
            return "[图片]";
        } else if (content instanceof VoiceMessage) {
            return "[语音] " + ((VoiceMessage) content).getDuration() + "\"";
        }
        return "";
    }

    /** The observer runs (on the main thread) after each change of messages, connection or info caches. */
    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    private void notifyObservers() {
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }

    private void onReceived(Message message) {
        if (messageInterceptor == null || !messageInterceptor.intercept(message)) {
            if (receiveMessageListener != null) {
                // The second argument is always 0, while the real SDK passes the number of
                // messages still to arrive in the same batch.
                receiveMessageListener.onReceived(message, 0);
            }
        }
        notifyObservers();
    }

    private void sendFailed(Message message, IRongCallback.ISendMessageCallback callback, RongIMClient.ErrorCode code) {
        post(() -> {
            if (callback != null) {
                callback.onError(message, code);
            }
            if (sendMessageListener != null) {
                sendMessageListener.onSent(message, SentMessageErrorCode.UNKNOWN);
            }
        });
    }

    /** result null means "not connected": onError(NOT_CONNECTED). */
    private <T> void reply(RongIMClient.ResultCallback<T> callback, T result) {
        post(() -> {
            if (callback != null) {
                if (result == null) {
                    callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
                } else {
                    callback.onSuccess(result);
                }
            }
            notifyObservers();
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
