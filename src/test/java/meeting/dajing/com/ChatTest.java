package meeting.dajing.com;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongServer;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import meeting.dajing.com.activity.ConversationActivity;
import meeting.dajing.com.activity.SearchContactPeopleActivity;
import meeting.dajing.com.fragment.ChatFragment;
import meeting.dajing.com.new_version.NewMainActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    /** What uid received from `from`, oldest first. */
    private static List<Message> received(String uid, String from) {
        List<Message> out = new ArrayList<>();
        for (Message m : RongServer.getInstance().getMessages(uid, Conversation.ConversationType.PRIVATE, from)) {
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                out.add(m);
            }
        }
        return out;
    }

    private static List<String> textsReceived(String uid, String from) {
        List<String> out = new ArrayList<>();
        for (Message m : received(uid, from)) {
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

    @Test
    public void voiceAndPictureGoThroughTheInputBar() {
        String me = user("13900000013", "郑三"), peer = user("13900000014", "王四");
        session(me, peer);
        NewMainActivity main = mainScreen(me);
        sendAs(peer, me, VoiceMessage.obtain(Uri.parse("file:///sdcard/voice_1.amr"), 4));

        // the latest conversation, a voice clip not yet heard, shows above the list
        View chat = chatTab(main);
        await("latest conversation", () -> chat.findViewById(R.id.open_conversation_tv).getVisibility() == View.VISIBLE);
        assertEquals("4\"", ((TextView) chat.findViewById(R.id.audio_time)).getText().toString());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.is_play_audio).getVisibility());
        click(chat.findViewById(R.id.open_conversation_tv));
        ConversationActivity conversation = follow(ConversationActivity.class);
        View screen = conversation.getWindow().getDecorView();
        await("input bar", () -> screen.findViewWithTag("rc_extension").getVisibility() == View.VISIBLE);
        assertTrue(texts(screen).contains("[语音] 4\""));

        View talk = withText(screen, "按住 说话");
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 0, 0, 0));
        click(withText(screen, "图片"));
        Intent pick = shadowOf(conversation).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(conversation).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/field.jpg")));

        await("voice and picture at the peer", () -> textsReceived(peer, me).equals(Arrays.asList("[语音] 3\"", "[图片]")));
        ImageMessage picture = (ImageMessage) received(peer, me).get(1).getContent();
        assertEquals("file:///sdcard/DCIM/field.jpg", picture.getLocalUri().toString());
    }

    private static void search(SearchContactPeopleActivity screen, String title, int rows) {
        EditText field = screen.findViewById(R.id.search_speak_people_et);
        field.setText(title);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(R.id.contact_recycler_view);
        await(rows + " contacts for " + title, () -> list.getAdapter().getItemCount() == rows);
    }

    @Test
    public void searchFindsAContactAndStartsATemporaryChat() {
        String me = user("13900000015", "钱五"), peer = user("13900000016", "孙六");
        View chat = chatTab(mainScreen(me));
        click(chat.findViewById(R.id.search_chat_people));
        SearchContactPeopleActivity search = follow(SearchContactPeopleActivity.class);
        search(search, "孙", 1);
        search(search, "赵", 0);
        search(search, "孙六", 1);
        RecyclerView list = search.findViewById(R.id.contact_recycler_view);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("孙六", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        click(row);

        ConversationActivity conversation = follow(ConversationActivity.class);
        View screen = conversation.getWindow().getDecorView();
        // the opener of a temporary session may end it
        await("session controls", () -> withText(screen, "结束会话").getVisibility() == View.VISIBLE);
        assertTrue(texts(screen).contains("孙六"));
        assertEquals(View.VISIBLE, screen.findViewWithTag("rc_extension").getVisibility());
        JsonObject session = server.store().rows("temporary").get(0);
        assertEquals(me + ">" + peer + " 1", str(session, "uid") + ">" + str(session, "pid") + " " + str(session, "zt"));
        assertEquals("7", str(server.store().rows("records").get(0), "lx"));

        first(screen.findViewWithTag("rc_extension"), EditText.class).setText("您好，路灯坏了");
        click(withText(screen, "发送"));
        await("message at the peer", () -> textsReceived(peer, me).contains("您好，路灯坏了"));
        click(withText(screen, "结束会话"));
        await("session ended", () -> withText(screen, "临时会话已结束").getVisibility() == View.VISIBLE);
        assertEquals("0", str(session, "zt"));
    }

    @Test
    public void aSessionClosedByItsOpenerStopsTheOtherSide() {
        String me = user("13900000017", "冯七"), peer = user("13900000018", "陈八");
        session(peer, me);
        NewMainActivity main = mainScreen(me);
        sendAs(peer, me, TextMessage.obtain("请回复"));
        View chat = chatTab(main);
        await("conversation row", () -> withText(chat, "陈八") != null);
        click((View) withText(chat, "陈八").getParent().getParent());
        ConversationActivity conversation = follow(ConversationActivity.class);
        View screen = conversation.getWindow().getDecorView();
        await("follow bar", () -> texts(screen).contains("未关注，会话结束后对方无法再发消息进来"));
        assertEquals(View.VISIBLE, screen.findViewWithTag("rc_extension").getVisibility());
        assertEquals(View.GONE, withText(screen, "结束会话").getVisibility());

        // the peer's app ends the session and tells this one with a command message
        JsonObject session = server.store().rows("temporary").get(0);
        session.addProperty("zt", "0");
        session.addProperty("end", String.valueOf(System.currentTimeMillis() / 1000 - 5));
        sendAs(peer, me, CommandMessage.obtain("Test", "关闭临时会话"));
        await("input bar hidden", () -> screen.findViewWithTag("rc_extension").getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, withText(screen, "临时会话已结束").getVisibility());

        click(conversation.findViewById(R.id.attention_user_sb));
        await("followed", () -> texts(screen).contains("已关注，对方随时可发消息进来"));
        assertEquals("取消关注", ((TextView) conversation.findViewById(R.id.attention_user_sb)).getText().toString());
        assertEquals(me + ">" + peer, str(server.store().rows("follows").get(0), "uid") + ">" + str(server.store().rows("follows").get(0), "pid"));
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }
}
