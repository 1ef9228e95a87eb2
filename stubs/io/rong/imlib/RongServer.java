/* Stand-in for the RongCloud IM server (not served by Maven Central; the real SDK has no such
 * class): one in-memory server shared by every client in this JVM. It keeps each user's messages,
 * routes a sent message to the target user (private) or to the members set by setGroupMembers
 * (group; none set means nobody else gets it), and hands connected receivers their copy on the
 * main thread. Receivers get a copy decoded from encode() when the type was registered
 * (RongIM.registerMessageType, built-in types always), else the sender's object. Messages tagged
 * without ISPERSISTED (commands) are delivered but not stored. The app's server stand-in and tests
 * may call send(...) to act as another user, setGroupMembers(...) and reset(). */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public final class RongServer {

    /** A connected client; called on the main thread. */
    public interface Client {
        void onMessage(Message message);
    }

    private static final RongServer INSTANCE = new RongServer();

    private final Map<String, List<Message>> messages = new HashMap<>();
    private final Set<Integer> unread = new HashSet<>();
    private final Map<String, Set<String>> groups = new HashMap<>();
    private final Map<String, Client> clients = new HashMap<>();
    private final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private int lastId;

    private RongServer() {
        register(TextMessage.class);
        register(CommandMessage.class);
        register(ImageMessage.class);
        register(VoiceMessage.class);
    }

    public static RongServer getInstance() {
        return INSTANCE;
    }

    public synchronized void setGroupMembers(String groupId, Collection<String> userIds) {
        groups.put(groupId, new HashSet<>(userIds));
    }

    /** Forgets all messages, groups and connections (registered types stay). */
    public synchronized void reset() {
        messages.clear();
        unread.clear();
        groups.clear();
        clients.clear();
    }

    public synchronized void register(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag != null) {
            types.put(tag.value(), type);
        }
    }

    public synchronized void connect(String userId, Client client) {
        clients.put(userId, client);
    }

    public synchronized void disconnect(String userId, Client client) {
        clients.remove(userId, client);
    }

    /** Sends message as fromUserId: stores the sender's copy and delivers the others. */
    public Message send(String fromUserId, Message message) {
        List<Runnable> deliveries = new ArrayList<>();
        synchronized (this) {
            message.setSenderUserId(fromUserId);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentTime(System.currentTimeMillis());
            store(fromUserId, message, false);
            boolean group = message.getConversationType() == Conversation.ConversationType.GROUP;
            Set<String> to = group ? groups.get(message.getTargetId()) : Collections.singleton(message.getTargetId());
            for (String userId : to == null ? Collections.<String>emptySet() : to) {
                if (userId == null || userId.equals(fromUserId)) {
                    continue;
                }
                Message copy = Message.obtain(group ? message.getTargetId() : fromUserId,
                        message.getConversationType(), copyOf(message.getContent()));
                copy.setSenderUserId(fromUserId);
                copy.setMessageDirection(Message.MessageDirection.RECEIVE);
                copy.setSentTime(message.getSentTime());
                store(userId, copy, true);
                Client client = clients.get(userId);
                if (client != null) {
                    deliveries.add(() -> client.onMessage(copy));
                }
            }
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable delivery : deliveries) {
            main.post(delivery);
        }
        return message;
    }

    /** The user's conversations, newest first. */
    public synchronized List<Conversation> getConversations(String userId) {
        Map<String, List<Message>> byKey = new LinkedHashMap<>();
        for (Message m : messagesOf(userId)) {
            String key = m.getConversationType() + ":" + m.getTargetId();
            List<Message> list = byKey.remove(key);
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(m);
            byKey.put(key, list);
        }
        List<Conversation> result = new ArrayList<>();
        for (List<Message> list : byKey.values()) {
            Message latest = list.get(list.size() - 1);
            result.add(0, new Conversation(latest.getConversationType(), latest.getTargetId(), latest.getContent(), countUnread(list)));
        }
        return result;
    }

    public synchronized List<Message> getMessages(String userId, Conversation.ConversationType type, String targetId) {
        List<Message> result = new ArrayList<>();
        for (Message m : messagesOf(userId)) {
            if (m.getConversationType() == type && Objects.equals(m.getTargetId(), targetId)) {
                result.add(m);
            }
        }
        return result;
    }

    public synchronized void clearUnread(String userId, Conversation.ConversationType type, String targetId) {
        for (Message m : getMessages(userId, type, targetId)) {
            unread.remove(m.getMessageId());
        }
    }

    public synchronized Message getMessage(String userId, int messageId) {
        for (Message m : messagesOf(userId)) {
            if (m.getMessageId() == messageId) {
                return m;
            }
        }
        return null;
    }

    public synchronized boolean deleteMessages(String userId, int[] messageIds) {
        boolean removed = false;
        for (int id : messageIds) {
            Message m = getMessage(userId, id);
            if (m != null) {
                removed |= messagesOf(userId).remove(m);
                unread.remove(id);
            }
        }
        return removed;
    }

    public synchronized void removeConversation(String userId, Conversation.ConversationType type, String targetId) {
        for (Message m : getMessages(userId, type, targetId)) {
            messagesOf(userId).remove(m);
            unread.remove(m.getMessageId());
        }
    }

    private void store(String userId, Message message, boolean incoming) {
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        int flag = tag == null ? MessageTag.NONE : tag.flag();
        if ((flag & MessageTag.ISPERSISTED) == 0) {
            return;
        }
        message.setMessageId(++lastId);
        messagesOf(userId).add(message);
        if (incoming && (flag & MessageTag.ISCOUNTED) != 0) {
            unread.add(lastId);
        }
    }

    private int countUnread(List<Message> list) {
        int count = 0;
        for (Message m : list) {
            if (unread.contains(m.getMessageId())) {
                count++;
            }
        }
        return count;
    }

    private List<Message> messagesOf(String userId) {
        List<Message> list = messages.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(userId, list);
        }
        return list;
    }

    private MessageContent copyOf(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        Class<? extends MessageContent> type = tag == null ? null : types.get(tag.value());
        if (type == null) {
            return content;
        }
        try {
            return type.getConstructor(byte[].class).newInstance((Object) content.encode());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot decode " + tag.value(), e);
        }
    }
}
