/*
 * Drives chat and work-group screens against the test server and the in-process IM layer.
 * mainScreen logs a user in and waits for the IM connection, sendAs injects messages as any user,
 * and received/textsReceived read one user's private conversation back, so a test can play both
 * sides. Temporary sessions and work groups are rows that tests store first and read back after
 * the UI has acted; the stored objects change in place, so tests compare them after acting. The
 * After hook restores a static send flag the app keeps across tests.
 */
package meeting.dajing.com;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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
import meeting.dajing.com.activity.NotificationMeetingPeopleActivity;
import meeting.dajing.com.activity.SearchContactPeopleActivity;
import meeting.dajing.com.bean.ForwardMessageBean;
import meeting.dajing.com.bean.LiveMessageBean;
import meeting.dajing.com.fragment.ChatFragment;
import meeting.dajing.com.new_version.AddWorkGrounpActivity;
import meeting.dajing.com.new_version.AddWorkGrounpPeopleActivity;
import meeting.dajing.com.new_version.DeletcdWorkGrounpPeopleActivity;
import meeting.dajing.com.new_version.NewMainActivity;
import meeting.dajing.com.new_version.NewVersionWorkGounpActivty;
import meeting.dajing.com.new_version.WorkGrounpDatailAc;
import meeting.dajing.com.views.CopyMessage2;
import meeting.dajing.com.views.LiveMessage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat and work groups. */
public class ChatTest extends AppTest {

    @After
    public void resetSendFlag() {
        // the app keeps whether it may write in a temporary session in a static field
        BaseApplication.isSendTmpMessage = true;
    }

    private String user(String mobile, String name) {
        // All users share one town code so they find each other in searches and group pickers.
        return server.store().addUser(mobile, name, "330382101201").get("uid").getAsString();
    }

    /** The main screen of this user, connected to the IM stand-in. */
    private NewMainActivity mainScreen(String uid) {
        // logIn must precede building the screen, which reads the login state as it starts.
        logIn(uid);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The IM connection completes on other threads; messages sent before it exists could be
        // missed by the screen.
        await("IM connection", () -> uid.equals(RongIM.getInstance().getCurrentUserId()));
        return main;
    }

    /** An open temporary session that `from` started with `to`. */
    private void session(String from, String to) {
        // from is the opener and to the peer; the conversation screen shows the end button only to
        // the opener.
        JsonObject t = new JsonObject();
        t.addProperty("uid", from);
        t.addProperty("pid", to);
        // Times are in seconds; the session runs from now for 3600 s, and zt "1" marks it open.
        t.addProperty("start", String.valueOf(System.currentTimeMillis() / 1000));
        t.addProperty("end", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        t.addProperty("zt", "1");
        server.store().add("temporary", t);
    }

    private static void sendAs(String from, String to, MessageContent content) {
        // The message is addressed to `to` and sent as `from`, as another device would.
        RongServer.getInstance().send(from, Message.obtain(to, Conversation.ConversationType.PRIVATE, content));
    }

    /** What uid received from `from`, oldest first. */
    private static List<Message> received(String uid, String from) {
        List<Message> out = new ArrayList<>();
        for (Message m : RongServer.getInstance().getMessages(uid, Conversation.ConversationType.PRIVATE, from)) {
            // The conversation also holds uid's own sent messages, which are dropped so indexes
            // count only what came in.
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                out.add(m);
            }
        }
        return out;
    }

    private static List<String> textsReceived(String uid, String from) {
        List<String> out = new ArrayList<>();
        for (Message m : received(uid, from)) {
            // The IM summary of each message, such as the voice form checked later, lets tests
            // compare plain strings.
            out.add(RongIM.getInstance().getContentSummary(m.getContent()).toString());
        }
        return out;
    }

    /** The first view of this class under root, or null. */
    private static <T extends View> T first(View root, Class<T> cls) {
        // Pre-order depth-first search, root included; the input bar's first EditText is its text
        // field.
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
        // Tab 3 is the chat tab; its fragment is found by the tag it was added with.
        click(NewMainActivity.mTabHost.getTabWidget().getChildAt(3));
        ChatFragment chat = (ChatFragment) main.getSupportFragmentManager().findFragmentByTag("会话");
        return chat.getView();
    }

    /** The conversation list's row of this peer (the header above may show the name too), or null. */
    private static View row(View chat, String name) {
        // Searching only the list skips the header above it, which can show the same name.
        View title = withText(chat.findViewById(R.id.conversation_list), name);
        // The name's grandparent is the whole row, which carries the click.
        return title == null ? null : (View) title.getParent().getParent();
    }

    @Test
    public void chatTabOpensAConversationThatSendsAndReceives() {
        String me = user("13900000011", "周一"), peer = user("13900000012", "吴二");
        // The peer opened the session, so this user may write but sees no end button.
        session(peer, me);
        NewMainActivity main = mainScreen(me);
        sendAs(peer, me, TextMessage.obtain("明天几点开会？"));

        View chat = chatTab(main);
        // The row shows the peer's name and the latest message text once the IM layer delivers it.
        await("conversation row", () -> row(chat, "吴二") != null && withText(chat, "明天几点开会？") != null);
        click(row(chat, "吴二"));
        ConversationActivity conversation = follow(ConversationActivity.class);
        View screen = conversation.getWindow().getDecorView();
        // The input bar, tagged rc_extension, is shown only while the session lets this user
        // write.
        await("input bar", () -> screen.findViewWithTag("rc_extension").getVisibility() == View.VISIBLE);
        assertTrue(texts(screen).contains("明天几点开会？"));

        first(screen.findViewWithTag("rc_extension"), EditText.class).setText("九点，在村委会");
        click(withText(screen, "发送"));
        // The send counts only once the peer's conversation has it.
        await("message at the peer", () -> textsReceived(peer, me).contains("九点，在村委会"));
        assertTrue(texts(screen).contains("九点，在村委会"));

        sendAs(peer, me, TextMessage.obtain("收到"));
        // A message arriving while the conversation is open shows without reopening it.
        await("reply on screen", () -> texts(screen).contains("收到"));
    }

    @Test
    public void voiceAndPictureGoThroughTheInputBar() {
        String me = user("13900000013", "郑三"), peer = user("13900000014", "王四");
        // Here this user opened the session.
        session(me, peer);
        NewMainActivity main = mainScreen(me);
        // A 4-second voice clip that has not been played.
        sendAs(peer, me, VoiceMessage.obtain(Uri.parse("file:///sdcard/voice_1.amr"), 4));

        // the latest conversation, a voice clip not yet heard, shows above the list
        View chat = chatTab(main);
        await("latest conversation", () -> chat.findViewById(R.id.open_conversation_tv).getVisibility() == View.VISIBLE);
        await("peer's name", () -> "王四".contentEquals(((TextView) chat.findViewById(R.id.conversation_name)).getText()));
        // The header shows the clip's length as 4 followed by a quote sign.
        assertEquals("4\"", ((TextView) chat.findViewById(R.id.audio_time)).getText().toString());
        // The unheard marker is shown because the clip was never played.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.is_play_audio).getVisibility());
        click(chat.findViewById(R.id.open_conversation_tv));
        ConversationActivity conversation = follow(ConversationActivity.class);
        View screen = conversation.getWindow().getDecorView();
        await("input bar", () -> screen.findViewWithTag("rc_extension").getVisibility() == View.VISIBLE);
        assertTrue(texts(screen).contains("[语音] 4\""));

        View talk = withText(screen, "按住 说话");
        // Down at event time 0 and up at 3000 with three seconds of looper time between record a
        // 3-second clip, sent as "3\"" to the peer.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 0, 0, 0));
        click(withText(screen, "图片"));
        // The picture button asks for a picked image with ACTION_PICK; the result is fed back as
        // if the gallery returned a file.
        Intent pick = shadowOf(conversation).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(conversation).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/field.jpg")));

        // Voice first and then the picture, in the order sent.
        await("voice and picture at the peer", () -> textsReceived(peer, me).equals(Arrays.asList("[语音] 3\"", "[图片]")));
        ImageMessage picture = (ImageMessage) received(peer, me).get(1).getContent();
        // The picture keeps the local URI it was picked from.
        assertEquals("file:///sdcard/DCIM/field.jpg", picture.getLocalUri().toString());
    }

    private static void search(SearchContactPeopleActivity screen, String title, int rows) {
        // Search runs on the editor's search action, not on each keystroke.
        EditText field = screen.findViewById(R.id.search_speak_people_et);
        field.setText(title);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(R.id.contact_recycler_view);
        // Waits for an exact count, so a search expected to find nothing (0) also passes only when
        // the list has emptied.
        await(rows + " contacts for " + title, () -> list.getAdapter().getItemCount() == rows);
    }

    @Test
    public void searchFindsAContactAndStartsATemporaryChat() {
        String me = user("13900000015", "钱五"), peer = user("13900000016", "孙六");
        View chat = chatTab(mainScreen(me));
        click(chat.findViewById(R.id.search_chat_people));
        ActivityController<SearchContactPeopleActivity> searching = Robolectric.buildActivity(SearchContactPeopleActivity.class,
                nextStarted(SearchContactPeopleActivity.class)).setup();
        SearchContactPeopleActivity search = searching.get();
        // A partial name finds one person, an unknown surname none, and the full name the same
        // person again.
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
        // The session row stores opener, peer and zt "1" for open.
        assertEquals(me + ">" + peer + " 1", str(session, "uid") + ">" + str(session, "pid") + " " + str(session, "zt"));
        // Starting the chat also stores a record row of kind "7".
        assertEquals("7", str(server.store().rows("records").get(0), "lx"));

        first(screen.findViewWithTag("rc_extension"), EditText.class).setText("您好，路灯坏了");
        click(withText(screen, "发送"));
        await("message at the peer", () -> textsReceived(peer, me).contains("您好，路灯坏了"));
        click(withText(screen, "结束会话"));
        await("session ended", () -> withText(screen, "临时会话已结束").getVisibility() == View.VISIBLE);
        // session is the stored row itself, so ending the session shows up here as zt "0".
        assertEquals("0", str(session, "zt"));
        // back on the search screen, its results are still there
        searching.pause().stop().restart().start().resume();
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aSessionClosedByItsOpenerStopsTheOtherSide() {
        String me = user("13900000017", "冯七"), peer = user("13900000018", "陈八");
        // The peer opened the session, so this user cannot end it.
        session(peer, me);
        NewMainActivity main = mainScreen(me);
        sendAs(peer, me, TextMessage.obtain("请回复"));
        View chat = chatTab(main);
        await("conversation row", () -> row(chat, "陈八") != null);
        click(row(chat, "陈八"));
        ConversationActivity conversation = follow(ConversationActivity.class);
        View screen = conversation.getWindow().getDecorView();
        // Not following the peer is shown with a bar warning that they cannot write once the
        // session ends.
        await("follow bar", () -> texts(screen).contains("未关注，会话结束后对方无法再发消息进来"));
        assertEquals(View.VISIBLE, screen.findViewWithTag("rc_extension").getVisibility());
        // The end button is hidden for the one who did not open the session.
        assertEquals(View.GONE, withText(screen, "结束会话").getVisibility());

        // the peer's app ends the session and tells this one with a command message
        JsonObject session = server.store().rows("temporary").get(0);
        // The stored session is ended and its end set 5 s in the past, so the app finds it closed
        // when it checks.
        session.addProperty("zt", "0");
        session.addProperty("end", String.valueOf(System.currentTimeMillis() / 1000 - 5));
        // The command message is what makes this side check the session again.
        sendAs(peer, me, CommandMessage.obtain("Test", "关闭临时会话"));
        // Once closed, the input bar is hidden and the ended notice shown.
        await("input bar hidden", () -> screen.findViewWithTag("rc_extension").getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, withText(screen, "临时会话已结束").getVisibility());

        // Following is still possible after the session ends; it stores a follows row from this
        // user to the peer.
        click(conversation.findViewById(R.id.attention_user_sb));
        await("followed", () -> texts(screen).contains("已关注，对方随时可发消息进来"));
        assertEquals("取消关注", ((TextView) conversation.findViewById(R.id.attention_user_sb)).getText().toString());
        // The follows row records this user as follower and the peer as followed.
        assertEquals(me + ">" + peer, str(server.store().rows("follows").get(0), "uid") + ">" + str(server.store().rows("follows").get(0), "pid"));
    }

    private static String str(JsonObject o, String key) {
        // Missing keys give an empty string, so comparisons such as a missing location entry do
        // not throw.
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /** A work group in the stand-in, its members also the IM group's. */
    private String group(String name, String owner, String... members) {
        // The owner is not added automatically; callers pass it also as the first member, and
        // members keep the order given.
        JsonObject g = new JsonObject();
        g.addProperty("uid", owner);
        g.addProperty("name", name);
        g.addProperty("content", name + "的日常工作");
        g.addProperty("logo", "");
        g.addProperty("is_location", "1");
        // An empty map of per-member location choices, filled when a member saves their own
        // setting.
        g.add("my_location", new JsonObject());
        g.add("members", new Gson().toJsonTree(members));
        String id = str(server.store().add("workgroups", g), "id");
        // The IM group gets the same members so group messages reach them.
        RongServer.getInstance().setGroupMembers(id, Arrays.asList(members));
        return id;
    }

    /** The work groups screen of this user, reached from the service hub. */
    private ActivityController<NewVersionWorkGounpActivty> workGroups(String uid) {
        // Set before mainScreen logs in, so the logged-in bean carries the flag that shows the
        // hub's entries.
        server.store().user(uid).addProperty("is_investigate", "1");
        NewMainActivity main = mainScreen(uid);
        click(NewMainActivity.mTabHost.getTabWidget().getChildAt(2));
        // Tab 2 is the service hub, whose fragment is tagged "加号"; its nickname fills in from a
        // network answer.
        View hub = main.getSupportFragmentManager().findFragmentByTag("加号").getView();
        await("hub user", () -> ((TextView) hub.findViewById(R.id.tv_nickname)).getText().length() > 0);
        click(hub.findViewById(R.id.tv_3_3));
        // Built as the controller so tests can pause and resume it to reload the list.
        return Robolectric.buildActivity(NewVersionWorkGounpActivty.class, nextStarted(NewVersionWorkGounpActivty.class)).setup();
    }

    /** The shown row of the list holding this text, or null. */
    private static View item(RecyclerView list, String text) {
        // Only rows currently laid out are children, so off-screen rows are not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Adds this person to the open group through its add tile, the grid's third cell. */
    private static void addByTheAddTile(RecyclerView grid, String name) {
        // With n members the grid holds n + 2 cells, the add tile at n and the remove tile at n +
        // 1; position 2 is the add tile only for two-member groups.
        click(grid.getLayoutManager().findViewByPosition(2).findViewById(R.id.imageView3));
        AddWorkGrounpPeopleActivity add = follow(AddWorkGrounpPeopleActivity.class);
        RecyclerView people = add.findViewById(R.id.people_rc);
        await("people to add", () -> people.getAdapter().getItemCount() > 0);
        searchPeople(add, name);
        click(item(people, name));
        // Confirming adds the one person chosen, as the toast's count shows.
        click(add.findViewById(R.id.enter_tv));
        awaitToast("添加成功 1人");
    }

    /** Searches the screen's people by name and waits for the one match. */
    private static void searchPeople(Activity screen, String name) {
        EditText field = screen.findViewById(R.id.editText);
        field.setText(name);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView people = screen.findViewById(R.id.people_rc);
        // Waits both for the single match and for its row being laid out, since clicking it needs
        // the view.
        await(name + " found", () -> people.getAdapter().getItemCount() == 1 && item(people, name) != null);
    }

    private JsonObject storedGroup(String name) {
        // Finds by name by linear scan; null once the group is removed from the store.
        for (JsonObject g : server.store().rows("workgroups")) {
            if (name.equals(str(g, "name"))) {
                return g;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void createAWorkGroupFromTheServiceHub() {
        String me = user("13900000021", "蒋九"), member = user("13900000022", "沈十");
        ActivityController<NewVersionWorkGounpActivty> groups = workGroups(me);
        // The add button opens the group-creation screen.
        click(groups.get().findViewById(R.id.add_work_grounp));
        AddWorkGrounpActivity add = follow(AddWorkGrounpActivity.class);
        RecyclerView people = add.findViewById(R.id.people_rc);
        await("people to choose", () -> people.getAdapter().getItemCount() > 0);
        searchPeople(add, "沈十");

        // The form checks the name first and the members second, each refusal with its own toast.
        click(add.findViewById(R.id.add_work_grounp));
        awaitToast("工作组组名未填写");
        ((EditText) add.findViewById(R.id.grounp_name)).setText("巡河组");
        click(add.findViewById(R.id.add_work_grounp));
        awaitToast("工作组成员未添加");
        click(item(people, "沈十"));
        click(add.findViewById(R.id.add_work_grounp));
        awaitToast("创建工作组成功");
        assertTrue(add.isFinishing());
        // The creator is stored first, then the chosen member.
        assertEquals("[\"" + me + "\",\"" + member + "\"]", storedGroup("巡河组").get("members").toString());

        // Pause and resume make the groups screen reload its list.
        groups.pause().resume();
        RecyclerView list = groups.get().findViewById(R.id.work_grounp_rc);
        await("the new group listed", () -> item(list, "巡河组") != null);
    }

    @Test
    public void leaderAddsAndRemovesMembersThenDissolvesTheGroup() {
        String me = user("13900000023", "韩一"), old = user("13900000024", "杨二"), added = user("13900000025", "朱三");
        group("巡查二组", me, me, old);
        RecyclerView list = workGroups(me).get().findViewById(R.id.work_grounp_rc);
        await("group listed", () -> item(list, "巡查二组") != null);
        click(item(list, "巡查二组"));
        ActivityController<WorkGrounpDatailAc> detail = Robolectric.buildActivity(WorkGrounpDatailAc.class, nextStarted(WorkGrounpDatailAc.class)).setup();
        View screen = detail.get().getWindow().getDecorView();
        RecyclerView grid = detail.get().findViewById(R.id.list_rc);
        await("group detail", () -> texts(screen).contains("工作组名称：   巡查二组"));
        assertEquals("退出并解散工作组", ((TextView) detail.get().findViewById(R.id.exit_grounp)).getText().toString());
        // Two members plus the add and remove tiles make 4 cells.
        assertEquals(4, grid.getAdapter().getItemCount());

        addByTheAddTile(grid, "朱三");

        detail.pause().resume();
        // Three members make 5 cells.
        await("three members", () -> grid.getAdapter().getItemCount() == 5);
        // With 3 members the remove tile sits at position 4.
        click(grid.getLayoutManager().findViewByPosition(4).findViewById(R.id.imageView3));
        DeletcdWorkGrounpPeopleActivity remove = follow(DeletcdWorkGrounpPeopleActivity.class);
        RecyclerView members = remove.findViewById(R.id.people_rc);
        await("members to remove", () -> item(members, "杨二") != null);
        click(item(members, "杨二"));
        click(remove.findViewById(R.id.enter_tv));
        awaitToast("移除成功");
        // Removing the old member leaves the leader and the one added.
        assertEquals("[\"" + me + "\",\"" + added + "\"]", storedGroup("巡查二组").get("members").toString());

        detail.pause().resume();
        await("two members", () -> grid.getAdapter().getItemCount() == 4);
        // For the leader this button dissolves the group, which removes its stored row.
        click(detail.get().findViewById(R.id.exit_grounp));
        awaitToast("工作组删除成功");
        await("detail closed", () -> detail.get().isFinishing());
        assertEquals(null, storedGroup("巡查二组"));
    }

    @Test
    public void theMemberInTheAddTilesPlaceOpensNothing() {
        String me = user("13900000035", "吕六");
        group("巡查四组", me, me, user("13900000036", "施七"));
        user("13900000037", "张八");
        RecyclerView list = workGroups(me).get().findViewById(R.id.work_grounp_rc);
        await("group listed", () -> item(list, "巡查四组") != null);
        click(item(list, "巡查四组"));
        ActivityController<WorkGrounpDatailAc> detail = Robolectric.buildActivity(WorkGrounpDatailAc.class, nextStarted(WorkGrounpDatailAc.class)).setup();
        RecyclerView grid = detail.get().findViewById(R.id.list_rc);
        await("group detail", () -> grid.getAdapter().getItemCount() == 4);
        addByTheAddTile(grid, "张八");

        detail.pause().resume();
        await("three members", () -> grid.getAdapter().getItemCount() == 5);
        // Cells 0 to 2 are now all members, including the one where the add tile sat with two
        // members.
        for (int i = 0; i < 3; i++) {
            click(grid.getLayoutManager().findViewByPosition(i).findViewById(R.id.imageView3));
        }
        // Tapping a member cell must start no screen.
        assertNoScreenStarted();
    }

    @Test
    public void aGroupGoneBeforeItsDetailLoadsIgnoresItsButtons() {
        String leader = user("13900000038", "孔九"), me = user("13900000039", "曹十");
        group("值守组", leader, leader, me);
        RecyclerView list = workGroups(me).get().findViewById(R.id.work_grounp_rc);
        await("group listed", () -> item(list, "值守组") != null);
        // Removing the id makes the stored group unknown to the server while the list still shows
        // it.
        storedGroup("值守组").remove("id"); // dissolved by its leader meanwhile
        click(item(list, "值守组"));
        WorkGrounpDatailAc detail = follow(WorkGrounpDatailAc.class);
        // Settling lets the failed detail load finish before the buttons are tapped.
        settle();
        click(detail.findViewById(R.id.send_message_tv));
        click(detail.findViewById(R.id.exit_grounp));
        click(detail.findViewById(R.id.save_set));
        // None of the three buttons may start a screen once the group could not load.
        assertNoScreenStarted();
    }

    @Test
    public void addingNoNewMemberClosesItsLoadingDialog() {
        String me = user("13900000033", "秦四");
        group("巡查三组", me, me, user("13900000034", "尤五"));
        RecyclerView list = workGroups(me).get().findViewById(R.id.work_grounp_rc);
        await("group listed", () -> item(list, "巡查三组") != null);
        click(item(list, "巡查三组"));
        WorkGrounpDatailAc detail = follow(WorkGrounpDatailAc.class);
        RecyclerView grid = detail.findViewById(R.id.list_rc);
        await("group detail", () -> texts(detail.getWindow().getDecorView()).contains("工作组名称：   巡查三组"));
        click(grid.getLayoutManager().findViewByPosition(2).findViewById(R.id.imageView3));
        AddWorkGrounpPeopleActivity add = follow(AddWorkGrounpPeopleActivity.class);
        await("people to add", () -> ((RecyclerView) add.findViewById(R.id.people_rc)).getAdapter().getItemCount() > 0);
        // Confirming with no one chosen.
        click(add.findViewById(R.id.enter_tv));
        awaitToast("无任何新增成员");
        // The loading dialog shown for the request must be closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void memberChatsInTheGroupAndLeavesIt() {
        String leader = user("13900000026", "秦四"), me = user("13900000027", "尤五");
        String gid = group("值班组", leader, leader, me);
        RecyclerView list = workGroups(me).get().findViewById(R.id.work_grounp_rc);
        await("group listed", () -> item(list, "值班组") != null);
        click(item(list, "值班组"));
        ActivityController<WorkGrounpDatailAc> detail = Robolectric.buildActivity(WorkGrounpDatailAc.class, nextStarted(WorkGrounpDatailAc.class)).setup();
        TextView exit = detail.get().findViewById(R.id.exit_grounp);
        // A member's detail offers only leaving the group, which tells it from the leader's view.
        await("member's detail", () -> "退出工作组".contentEquals(exit.getText()));

        click(detail.get().findViewById(R.id.send_message_tv));
        ConversationActivity conversation = follow(ConversationActivity.class);
        View screen = conversation.getWindow().getDecorView();
        // The follow bar belongs to private sessions and is hidden in a group conversation.
        assertEquals(View.GONE, conversation.findViewById(R.id.attend_rl).getVisibility());
        first(screen.findViewWithTag("rc_extension"), EditText.class).setText("今晚我值班");
        click(withText(screen, "发送"));
        await("group message at the leader", () -> {
            // The leader must get exactly one group message, the text this member sent.
            List<Message> got = RongServer.getInstance().getMessages(leader, Conversation.ConversationType.GROUP, gid);
            return got.size() == 1 && "今晚我值班".equals(((TextMessage) got.get(0).getContent()).getContent());
        });
        RongServer.getInstance().send(leader, Message.obtain(gid, Conversation.ConversationType.GROUP, TextMessage.obtain("辛苦了")));
        await("leader's reply", () -> texts(screen).contains("辛苦了"));
        // The conversation is closed so the detail screen can resume in front.
        conversation.finish();

        detail.pause().resume();
        click(exit);
        awaitToast("您已经退出工作组");
        await("detail closed", () -> detail.get().isFinishing());
        // Leaving removes this member, leaving the leader alone.
        assertEquals("[\"" + leader + "\"]", storedGroup("值班组").get("members").toString());
    }

    @Test
    public void onlyTheLeaderSwitchesTheGroupLocation() {
        String leader = user("13900000028", "吕六"), me = user("13900000029", "施七");
        group("护林组", leader, leader, me);
        RecyclerView list = workGroups(me).get().findViewById(R.id.work_grounp_rc);
        await("group listed", () -> item(list, "护林组") != null);
        click(item(list, "护林组"));
        WorkGrounpDatailAc detail = follow(WorkGrounpDatailAc.class);
        SwitchButton groupLocation = detail.findViewById(R.id.location_people_stb);
        await("member's detail", () -> "退出工作组".contentEquals(((TextView) detail.findViewById(R.id.exit_grounp)).getText()));

        // Only the group-wide switch is turned off here.
        groupLocation.setChecked(false);
        // A second of looper time lets the switch finish changing before saving.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(detail.findViewById(R.id.save_set));
        awaitToast("您不是组长，无权限修改组定位功能");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The refused change is undone on the switch.
        assertTrue(groupLocation.isChecked());

        ((SwitchButton) detail.findViewById(R.id.location_for_me)).setChecked(false);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(detail.findViewById(R.id.save_set));
        awaitToast("保存成功");
        JsonObject g = storedGroup("护林组");
        // Saving the member's own switch keeps the group's is_location at "1" and stores "0" under
        // this member in my_location.
        assertEquals("1/0", str(g, "is_location") + "/" + str(g.getAsJsonObject("my_location"), me));
    }

    @Test
    public void forwardedPostAndMeetingInvitationShowAsCards() {
        String me = user("13900000031", "许六"), peer = user("13900000032", "何七");
        session(peer, me);
        ForwardMessageBean post = new ForwardMessageBean();
        post.setMessageID("88");
        post.setUser_name("何七");
        post.setAddress("大荆镇下山头村");
        post.setTitle("村口路灯不亮");
        post.setTypes("1");
        post.setContent("已经三天了，请尽快修理");
        JsonObject meeting = new JsonObject();
        meeting.addProperty("uid", peer);
        meeting.addProperty("title", "秋季防汛工作部署会");
        meeting.add("people", new JsonArray());
        meeting.getAsJsonArray("people").add(me);
        // The stored meeting invites this user, so their answer can be recorded on it.
        String meetingId = server.store().add("meetings", meeting).get("id").getAsString();
        LiveMessageBean invitation = new LiveMessageBean();
        invitation.setMeetingId(meetingId);
        invitation.setName("何七");
        invitation.setTitle("秋季防汛工作部署会");
        invitation.setStartTime("2030-01-01 09:00");
        invitation.setContent("部署各村防汛值班");
        NewMainActivity main = mainScreen(me);
        sendAs(peer, me, CopyMessage2.obtain(post));
        sendAs(peer, me, LiveMessage.obtain(invitation));
        // an invitation this user sent earlier, from another device
        sendAs(me, peer, LiveMessage.obtain(invitation));

        View chat = chatTab(main);
        // The row's preview shows the latest incoming card's summary.
        await("conversation row", () -> row(chat, "何七") != null && withText(chat, "会议通知") != null);
        click(row(chat, "何七"));
        ConversationActivity conversation = follow(ConversationActivity.class);
        View screen = conversation.getWindow().getDecorView();
        await("cards", () -> texts(screen).containsAll(Arrays.asList("村口路灯不亮", "已经三天了，请尽快修理", "会议名: 秋季防汛工作部署会", "回复邀请人", "查看通知反馈")));

        // a tap on the card, not on its button, answers the invitation too
        View card = withText(screen, "会议名: 秋季防汛工作部署会");
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        click(card);
        await("invitation acknowledged", () -> texts(screen).contains("我已知晓"));
        // Index 1 among the received messages is the invitation, after the forwarded post at index
        // 0.
        Message received = received(me, peer).get(1);
        // Answering the invitation marks the message with extra "1".
        assertEquals("1", received.getExtra());
        // meeting is the stored row itself, so the recorded answer appears in its "entered" list.
        await("reply recorded", () -> meeting.has("entered") && meeting.get("entered").toString().contains("\"" + me + "\""));

        click(withText(screen, "查看通知反馈"));
        // The feedback button opens the list of invitees for this meeting's id.
        assertEquals(meetingId, nextStarted(NotificationMeetingPeopleActivity.class).getStringExtra("meetingID"));

        click(withText(screen, "回复"));
        // The reply button closes the conversation.
        assertTrue(conversation.isFinishing());
    }
}
