package meeting.dajing.com;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongServer;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;
import meeting.dajing.com.activity.ConversationActivity;
import meeting.dajing.com.fragment.ChatFragment;
import meeting.dajing.com.new_version.NewMainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Chat and work groups (J31-J34). */
public class ChatTest extends AppTest {

    @After
    public void resetSendFlag() {
        // the app keeps whether it may write in a temporary session in a static field
        BaseApplication.isSendTmpMessage = true;
    }

    private String user(String mobile, String name) {
        return server.store().addUser(mobile, name, "330382101201").get("uid").getAsString();
    }

    /** The main screen of this user, connected to the IM stand-in. */
    private NewMainActivity mainScreen(String uid) {
        logIn(uid);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        await("IM connection", () -> uid.equals(RongIM.getInstance().getCurrentUserId()));
        return main;
    }

    /** An open temporary session that `from` started with `to`. */
    private void session(String from, String to) {
        JsonObject t = new JsonObject();
        t.addProperty("uid", from);
        t.addProperty("pid", to);
        t.addProperty("start", String.valueOf(System.currentTimeMillis() / 1000));
        t.addProperty("end", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        t.addProperty("zt", "1");
        server.store().add("temporary", t);
    }

    private static void sendAs(String from, String to, MessageContent content) {
        RongServer.getInstance().send(from, Message.obtain(to, Conversation.ConversationType.PRIVATE, content));
    }

    private static List<String> textsReceived(String uid, String from) {
        List<String> out = new ArrayList<>();
        for (Message m : RongServer.getInstance().getMessages(uid, Conversation.ConversationType.PRIVATE, from)) {
            out.add(RongIM.getInstance().getContentSummary(m.getContent()).toString());
        }
        return out;
    }

    /** The first view of this class under root, or null. */
    private static <T extends View> T first(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View chatTab(NewMainActivity main) {
        click(NewMainActivity.mTabHost.getTabWidget().getChildAt(3));
        ChatFragment chat = (ChatFragment) main.getSupportFragmentManager().findFragmentByTag("会话");
        return chat.getView();
    }

    @Test
    public void chatTabOpensAConversationThatSendsAndReceives() {
        String me = user("13900000011", "周一"), peer = user("13900000012", "吴二");
        session(peer, me);
        NewMainActivity main = mainScreen(me);
        sendAs(peer, me, TextMessage.obtain("明天几点开会？"));

        View chat = chatTab(main);
        await("conversation row", () -> withText(chat, "吴二") != null && withText(chat, "明天几点开会？") != null);
        click((View) withText(chat, "吴二").getParent().getParent());
        ConversationActivity conversation = follow(ConversationActivity.class);
        View screen = conversation.getWindow().getDecorView();
        await("input bar", () -> screen.findViewWithTag("rc_extension").getVisibility() == View.VISIBLE);
        assertTrue(texts(screen).contains("明天几点开会？"));

        first(screen.findViewWithTag("rc_extension"), EditText.class).setText("九点，在村委会");
        click(withText(screen, "发送"));
        await("message at the peer", () -> textsReceived(peer, me).contains("九点，在村委会"));
        assertTrue(texts(screen).contains("九点，在村委会"));

        sendAs(peer, me, TextMessage.obtain("收到"));
        await("reply on screen", () -> texts(screen).contains("收到"));
    }
}
