/*
 * Registers a RongCloud message type under the tag App:SimpleMsg that counts towards unread totals
 * and is stored; encoding comes from CopyMessage, and every getter reads the ForwardMessageBean it
 * holds.
 */
package meeting.dajing.com.views;

import android.annotation.SuppressLint;

import io.rong.imlib.MessageTag;

import java.util.List;

import meeting.dajing.com.bean.ForwardMessageBean;

/**
 * 转发到聊天里的帖子（融云消息 "App:SimpleMsg"）：CopyMessage 的编解码，加上 CopyMessageItemProvider
 * 读取的各字段。
 */
@MessageTag(value = "App:SimpleMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
@SuppressLint("ParcelCreator")
public class CopyMessage2 extends CopyMessage {

    /**
     * Builds the message from received bytes through CopyMessage's decoding.
     */
    public CopyMessage2(byte[] data) {
        super(data);
    }

    private CopyMessage2(ForwardMessageBean forwardMessageBean) {
        super(forwardMessageBean);
    }

    /**
     * Outgoing messages are created only through obtain, since the bean constructor is private.
     */
    public static CopyMessage2 obtain(ForwardMessageBean forwardMessageBean) {
        return new CopyMessage2(forwardMessageBean);
    }

    public String getMessageID() {
        // Each getter reads the bean anew on every call, so it reflects the bean as CopyMessage
        // currently holds it.
        return getForwardMessageBean().getMessageID();
    }

    public String getUser_name() {
        return getForwardMessageBean().getUser_name();
    }

    public String getAddress() {
        return getForwardMessageBean().getAddress();
    }

    public String getAvatar() {
        return getForwardMessageBean().getAvatar();
    }

    public String getTitle() {
        return getForwardMessageBean().getTitle();
    }

    public String getTypes() {
        return getForwardMessageBean().getTypes();
    }

    public String getContent() {
        return getForwardMessageBean().getContent();
    }

    public List<String> getImageList() {
        return getForwardMessageBean().getImageList();
    }
}
