/*
 * Robolectric tests of meetings: calling, inviting, replying, playback, and the speaker and mute
 * controls in the room. Tests seed users, work groups and meeting rows into server.store(), log in
 * as one user at a time, and drive NewMainActivity, MeetingDetailAc and their dialogs. Because
 * only one app runs at a time, inbox() opens a second IM connection for the absent user and
 * collects what the running app sends them. After logIn as that user, receive() replays those
 * messages to the app. Order matters: inbox() waits for the app's own IM connection as another
 * user, and receive() waits for the app to connect as the recipient. freshProcess resets the
 * static state these screens share.
 */
package meeting.dajing.com;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongServer;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import meeting.dajing.com.activity.ApplyPeopleSetActivity_Edit;
import meeting.dajing.com.activity.ConversationActivity;
import meeting.dajing.com.activity.InvitationSpeakPeopleSetActivity;
import meeting.dajing.com.activity.MeetingDetailActivity;
import meeting.dajing.com.activity.MessageActivity;
import meeting.dajing.com.activity.NotificationMeetingPeopleActivity;
import meeting.dajing.com.activity.PushMessageAddressSelectedActivity_Edit;
import meeting.dajing.com.activity.TestAC;
import meeting.dajing.com.bean.MeetingSetSaveBean;
import meeting.dajing.com.new_version.MeetingDetailAc;
import meeting.dajing.com.new_version.MeetingSetAc;
import meeting.dajing.com.new_version.NewMainActivity;
import meeting.dajing.com.views.AgainPushStreamDialog;
import meeting.dajing.com.views.ConversionDialog;
import meeting.dajing.com.views.MeetingListDialog;
import meeting.dajing.com.views.MeetingSetDialog;
import meeting.dajing.com.views.MeetingSpeakChangeDialog;
import meeting.dajing.com.views.NewMeetingSetDialog;
import meeting.dajing.com.views.SpeakPeopleSetDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Meetings. */
public class MeetingTest extends AppTest {

    /** Robolectric keeps static fields from test to test: a new app process starts with these. */
    @Before
    public void freshProcess() {
        // Without this reset, codes, people and push modes chosen in one test would leak into the
        // set-up screens of the next.
        MeetingSetAc.humitCode = MeetingSetAc.townCode = MeetingSetAc.areaCode = MeetingSetAc.scenicCode = "";
        MeetingSetAc.mainPeopleID = MeetingSetAc.applyPeopleID = MeetingSetAc.addressName = "";
        MeetingSetAc.pushMode = "2";
        MessageActivity.humitCode = MessageActivity.townCode = MessageActivity.areaCode = MessageActivity.scenicCode = "";
        MessageActivity.mainPeopleID = MessageActivity.applyPeopleID = "";
        MessageActivity.pushMode = "0";
        // Clears the app-wide meeting id and in-meeting flag, so a new room does not see a meeting
        // left open by an earlier test.
        BaseApplication.meetingID = -1;
        BaseApplication.isInMeeting = false;
    }

    private String user(String mobile, String name) {
        return server.store().addUser(mobile, name, "330382101201").get("uid").getAsString();
    }

    /** A meeting of this host in the stand-in; status "0" 准备中, "1" 开会中, "3" 已结束. */
    private JsonObject meeting(String host, String title, String status, String... people) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", host);
        m.addProperty("hosts", host);
        m.addProperty("title", title);
        m.addProperty("content", title + "简介");
        m.addProperty("hy_status", status);
        // Times are Unix seconds as strings.
        m.addProperty("start", "1601251200");
        m.addProperty("end", "1601254800");
        m.addProperty("time", "1601164800");
        JsonArray p = new JsonArray();
        // The host is always the first attendee, so the saved people lists asserted later begin
        // with the host.
        p.add(host);
        for (String uid : people) p.add(uid);
        m.add("people", p);
        return server.store().add("meetings", m);
    }

    /** The shown dialog of this class, once it shows. */
    private static <T extends Dialog> T dialog(Class<T> cls) {
        Object[] found = new Object[1];
        await(cls.getSimpleName(), () -> {
            // Scans every dialog shown so far and keeps the last showing instance of the class.
            // Once found, found[0] is not cleared between polls.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (cls.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }

    @Test
    public void anEndedMeetingPlaysItsRecording() {
        String host = user("13900000101", "周主任");
        JsonObject m = meeting(host, "防台风部署会", "3");
        m.addProperty("file_lx", "1");
        m.addProperty("url", "record/1.mp3");
        m.addProperty("duration", "600");
        m.addProperty("gx_status", "1");
        logIn(host);
        View root = Robolectric.buildActivity(NewMainActivity.class).setup().get().getWindow().getDecorView();
        // The tab is clicked through the parent of its label, which holds the click listener.
        click((View) withText(root, "全部").getParent());
        await("all meetings", () -> withText(root, "防台风部署会") != null);
        // An ended meeting with a recording is listed with a playback label.
        assertNotNull(withText(root, "回放"));
        click((View) withText(root, "防台风部署会").getParent());
        MeetingDetailActivity detail = follow(MeetingDetailActivity.class);
        // duration is in seconds: 600 s is shown as 10:00.
        await("recording", () -> "10:00".contentEquals(((TextView) detail.findViewById(R.id.audio_end_time)).getText()));
        assertEquals("周主任", ((TextView) detail.findViewById(R.id.meeting_host_people)).getText().toString());
        ImageView play = detail.findViewById(R.id.audio_play_status);
        click(play);
        // Playing swaps the status icon for an AnimationDrawable.
        await("recording plays", () -> play.getDrawable() instanceof AnimationDrawable);
    }

    @Test
    public void anInterruptedMeetingIsEndedOrResumed() {
        String host = user("13900000102", "吴书记");
        JsonObject first = meeting(host, "夏收动员会", "1");
        logIn(host);
        Robolectric.buildActivity(NewMainActivity.class).setup();
        // Opening the home screen while the host has a meeting with status "1" brings up the
        // resume-or-end dialog.
        AgainPushStreamDialog again = dialog(AgainPushStreamDialog.class);
        assertNotNull(withText(again.getWindow().getDecorView(), "夏收动员会"));
        click(withText(again.getWindow().getDecorView(), "结束会议"));
        // Ending from the dialog sets hy_status to "3" on the server row.
        await("meeting ended", () -> "3".equals(first.get("hy_status").getAsString()));

        JsonObject second = meeting(host, "秋收动员会", "1");
        Robolectric.buildActivity(NewMainActivity.class).setup();
        again = dialog(AgainPushStreamDialog.class);
        click(withText(again.getWindow().getDecorView(), "继续会议"));
        // Continuing opens the room for that meeting, with the start mode the dialog passes.
        Intent room = nextStarted(MeetingDetailAc.class);
        assertEquals(second.get("id").getAsString(), room.getStringExtra("meetingID"));
        assertEquals("520", room.getStringExtra("StartMode"));
    }

    /** A user who may call meetings (is_open 1, with a regional scope), in a work group with the others. */
    private String convener(String mobile, String name, String... others) {
        String uid = user(mobile, name);
        JsonObject u = server.store().user(uid);
        u.addProperty("is_open", 1);
        JsonArray scope = new JsonArray();
        scope.add("大荆镇");
        u.add("regional_scope", scope);
        JsonObject g = new JsonObject();
        g.addProperty("uid", uid);
        g.addProperty("name", "镇村干部组");
        JsonArray members = new JsonArray();
        members.add(uid);
        // The convener is the first member of the group, and the others follow in argument order.
        for (String o : others) members.add(o);
        g.add("members", members);
        server.store().add("workgroups", g);
        return uid;
    }

    /** A finger's tap, for views that toggle on touch rather than on click. */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Coordinates are relative to the view, because the events go straight to it with no hit
        // testing, unlike the window-level tap in the shop tests.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    private MeetingSetAc meetingSetScreen(String uid) {
        logIn(uid);
        View root = Robolectric.buildActivity(NewMainActivity.class).setup().get().getWindow().getDecorView();
        click(withText(root, "开始一个新会议"));
        return follow(MeetingSetAc.class);
    }

    /** Opens the chat with this person from the chat tab's conversation list, by a tap on its row. */
    private ConversationActivity chatWith(String name) {
        View root = Robolectric.buildActivity(NewMainActivity.class).setup().get().getWindow().getDecorView();
        // The chat tab lists conversations only after the IM connection is up, so the wait comes
        // before the tab click.
        await("IM connection", () -> BaseApplication.RongIMIsConnect);
        click((View) withText(root, "会话").getParent());
        View list = root.findViewById(R.id.conversation_list);
        await("conversation", () -> withText(list, name) != null);
        View row = withText(list, name);
        // Climbs to the first ancestor with a click listener, which is the conversation row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        click(row);
        return follow(ConversationActivity.class);
    }

    @Test
    public void aNewMeetingInvitesItsAttendeesWhoReply() {
        String guest = user("13900000104", "王村长");
        String host = convener("13900000103", "郑镇长", guest);
        MeetingSetAc set = meetingSetScreen(host);
        click(set.findViewById(R.id.dialog_meeting_apply_people_st));
        ApplyPeopleSetActivity_Edit people = follow(ApplyPeopleSetActivity_Edit.class);
        View groups = people.findViewById(R.id.recycler_view);
        // Opening the group shows its members in the nested second_rc list. The guest's checkbox
        // toggles on touch, so it is tapped.
        click(row(groups, "镇村干部组"));
        tap(row(groups.findViewById(R.id.second_rc), "王村长").findViewById(R.id.item_cb));
        click(people.findViewById(R.id.enter_tv));

        click(set.findViewById(R.id.dialog_meeting_is_open_cb));
        // After this tap the saved meeting has is_record "0".
        tap(set.findViewById(R.id.meeting_record_stb));
        click(set.findViewById(R.id.dialog_meeting_open_address_selected_st));
        PushMessageAddressSelectedActivity_Edit area = follow(PushMessageAddressSelectedActivity_Edit.class);
        View root = area.getWindow().getDecorView();
        await("public area", () -> withText(root, "乐清市") != null);
        // The area tree is expanded down to the village level; the saved code is the one of the
        // village picked.
        click(withText(root, "展开"));
        click(((View) withText(root, "大荆镇").getParent()).findViewById(R.id.item_open_three_iv));
        click(withText(root, "石门村"));
        click(area.findViewById(R.id.edit_message_ll));
        ((EditText) set.findViewById(R.id.dialog_meeting_name_et)).setText("石门村防汛会");
        click(set.findViewById(R.id.dialog_meeting_set_enter_sb));
        awaitToast("会议提交成功");
        JsonObject m = server.store().rows("meetings").get(server.store().rows("meetings").size() - 1);
        assertEquals("石门村防汛会", m.get("title").getAsString());
        // Attendees are saved as the host followed by the invited guest.
        assertEquals("[\"" + host + "\",\"" + guest + "\"]", m.get("people").toString());
        assertEquals("330382101202", m.get("code").getAsString());
        assertEquals("0", m.get("is_record").getAsString());
        assertEquals("1", m.get("broadcast").getAsString());

        logIn(guest);
        View chat = chatWith("郑镇长").getWindow().getDecorView();
        // The invitation reaches the guest as a chat message from the host.
        await("invitation", () -> withText(chat, "会议名: 石门村防汛会") != null);
        click(withText(chat, "回复邀请人"));
        assertNotNull(withText(chat, "我已知晓"));
        // The guest's reply adds them to the meeting's "entered" list on the server.
        await("reply recorded", () -> m.has("entered") && m.get("entered").toString().contains("\"" + guest + "\""));
    }

    @Test
    public void meetingSetChecksItsInputs() {
        logIn(user("13900000105", "冯干事"));
        View root = Robolectric.buildActivity(NewMainActivity.class).setup().get().getWindow().getDecorView();
        click(withText(root, "开始一个新会议"));
        awaitToast("您目前没有召开全民会议的权限");

        MeetingSetAc set = meetingSetScreen(convener("13900000106", "陈主任"));
        ((EditText) set.findViewById(R.id.dialog_meeting_name_et)).setText("");
        click(set.findViewById(R.id.dialog_meeting_set_enter_sb));
        // An empty title is refused before anything is sent.
        awaitToast("会议标题未填写");
        ((EditText) set.findViewById(R.id.dialog_meeting_name_et)).setText("防汛会");
        click(set.findViewById(R.id.dialog_meeting_is_open_cb));
        click(set.findViewById(R.id.dialog_meeting_set_enter_sb));
        // An open meeting needs a public area, so submitting without one is refused.
        awaitToast("会议公开地址未选择");
        assertEquals(2, server.store().rows("meetings").size());
    }

    // ---- the meeting room: two users take part ----

    /** The room of this meeting, reached by the logged-in user from the meeting tab's list (tab 待处理 or 开会中). */
    private static ActivityController<MeetingDetailAc> room(String tab, String title) {
        View root = Robolectric.buildActivity(NewMainActivity.class).setup().get().getWindow().getDecorView();
        click((View) withText(root, tab).getParent());
        await(title, () -> withText(root, title) != null);
        click((View) withText(root, title).getParent());
        // The room is built from the started intent, not followed, so the test holds its
        // controller and can pause, stop and destroy it when the other user takes over.
        ActivityController<MeetingDetailAc> room = Robolectric.buildActivity(MeetingDetailAc.class, nextStarted(MeetingDetailAc.class)).setup();
        await("room", () -> title.contentEquals(((TextView) room.get().findViewById(R.id.meeting_title)).getText()));
        // the speaker list (speack_people) opens only once the room has its answer too
        settle();
        return room;
    }

    /**
     * What the IM stand-in delivers to this user while the app runs as someone else (one app runs
     * at a time here: the other user's device is this inbox).
     */
    private static List<Message> inbox(String uid) {
        // The inbox connection must not be made as the user the app is connected as, so this waits
        // until the app has connected as someone else.
        await("the app's IM connection", () -> RongIM.getInstance().getCurrentUserId() != null
                && !uid.equals(RongIM.getInstance().getCurrentUserId()));
        List<Message> inbox = new ArrayList<>();
        // The second connection passes every message delivered to uid into the list.
        RongServer.getInstance().connect(uid, inbox::add);
        return inbox;
    }

    /** The app, now run by the inbox's user, gets the messages the other user's app sent meanwhile. */
    private static void receive(String uid, List<Message> inbox) {
        await("IM connection of " + uid, () -> uid.equals(RongIM.getInstance().getCurrentUserId()));
        // Iterates over a copy, then clears the list, so a reused inbox is never replayed twice.
        // Each message is resent from its original sender to uid as a private message with the
        // same content.
        for (Message m : new ArrayList<>(inbox)) {
            RongServer.getInstance().send(m.getSenderUserId(), Message.obtain(uid, Conversation.ConversationType.PRIVATE, m.getContent()));
        }
        inbox.clear();
    }

    /** The row of a list that holds this text, scrolled into view as a user would. */
    private static View row(View list, String text) {
        RecyclerView rv = (RecyclerView) list;
        await(text, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // Scrolls one position at a time until the text is bound to a visible item, up to the
        // adapter's item count. The text must be in some item, or the climb below fails.
        for (int i = 0; withText(rv, text) == null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(getMainLooper()).idle();
        }
        View row = withText(rv, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void theHostInvitesASpeakerAndMutesThem() {
        String guest = user("13900000107", "褚村长");
        String host = user("13900000108", "卫镇长");
        JsonObject m = meeting(host, "村级防汛例会", "0", guest);
        logIn(host);
        // The host opens a meeting in status "0"; after that, the guest finds it under the
        // in-progress tab.
        ActivityController<MeetingDetailAc> hostRoom = room("待处理", "村级防汛例会");
        // Opened only after the host's room is up, so it collects the invitation the host sends.
        List<Message> guestInbox = inbox(guest);
        click(hostRoom.get().findViewById(R.id.speack_people));
        click(dialog(SpeakPeopleSetDialog.class).findViewById(R.id.search_invitation_speak_people_iv));
        InvitationSpeakPeopleSetActivity invite = follow(InvitationSpeakPeopleSetActivity.class);
        ((EditText) invite.findViewById(R.id.search_speak_people_et)).setText("褚村长");
        click(invite.findViewById(R.id.search_speak_people_iv));
        View list = invite.findViewById(R.id.recycler_view);
        // Search results mark each name with a trailing "▪".
        await("speakers", () -> withText(list, "褚村长▪") != null);
        click(row(list, "褚村长▪"));
        assertEquals("已经邀请褚村长共1人", ((TextView) invite.findViewById(R.id.apply_people_name)).getText().toString());
        click(invite.findViewById(R.id.enter_tv));
        awaitToast("邀请成功");
        await("invitation sent", () -> !guestInbox.isEmpty());
        settle();
        // The host's room is torn down before the guest logs in, since only one app user runs at a
        // time.
        hostRoom.pause().stop().destroy();

        logIn(guest);
        ActivityController<MeetingDetailAc> guestRoom = room("开会中", "村级防汛例会");
        receive(guest, guestInbox);
        MeetingSpeakChangeDialog invitation = dialog(MeetingSpeakChangeDialog.class);
        assertEquals("发言时间:  5分钟\n\n发言次数:  1次",
                ((TextView) invitation.findViewById(R.id.speak_time)).getText().toString());
        click(invitation.findViewById(R.id.enter_sb));
        View speaking = guestRoom.get().findViewById(R.id.start_speak_prl);
        assertEquals(View.VISIBLE, speaking.getVisibility());
        assertTrue(((TextView) guestRoom.get().findViewById(R.id.speak_time)).getText().toString().matches("0[45]:\\d\\d"));

        logIn(host);
        hostRoom = room("开会中", "村级防汛例会");
        List<Message> inbox = inbox(guest);
        click(hostRoom.get().findViewById(R.id.speack_people));
        SpeakPeopleSetDialog speakers = dialog(SpeakPeopleSetDialog.class);
        click(row(speakers.findViewById(R.id.speak_list__rc), "褚村长").findViewById(R.id.item_attention));
        // Muting stores "2" for the guest in the meeting's prohibit map and sends the guest a
        // message.
        await("muted", () -> "2".equals(m.getAsJsonObject("prohibit").get(guest).getAsString()));
        await("mute sent", () -> !inbox.isEmpty());
        click(speakers.findViewById(R.id.enter));

        logIn(guest);
        // No new main screen is built here, so the IM connection for the guest is made directly.
        BaseApplication.RongIMConnect();
        receive(guest, inbox);
        // The speaking panel of the guest's earlier room hides when the mute arrives.
        await("speaking stops", () -> speaking.getVisibility() == View.GONE);
    }

    @Test
    public void anAttendeeAsksToSpeakTheHostAgreesThenMutesAll() {
        String guest = user("13900000109", "蒋会计");
        String host = user("13900000110", "沈书记");
        JsonObject m = meeting(host, "财务公开会", "0", guest);
        logIn(host);
        ActivityController<MeetingDetailAc> hostRoom = room("待处理", "财务公开会");
        settle();
        // The host enters and leaves so that the meeting is in progress for the guest.
        hostRoom.pause().stop().destroy();

        logIn(guest);
        ActivityController<MeetingDetailAc> guestRoom = room("开会中", "财务公开会");
        List<Message> hostInbox = inbox(host);
        click(guestRoom.get().findViewById(R.id.bigroom_start_speack_sl));
        awaitToast("已申请发言，请等待主持人同意");
        await("request told to the host", () -> !hostInbox.isEmpty());
        settle();
        guestRoom.pause().stop().destroy();

        logIn(host);
        hostRoom = room("开会中", "财务公开会");
        List<Message> guestInbox = inbox(guest);
        receive(host, hostInbox);
        TextView requests = hostRoom.get().findViewById(R.id.request_speak_count);
        // The host's room counts the guest's replayed request.
        await("request count", () -> "1".contentEquals(requests.getText()));
        click(hostRoom.get().findViewById(R.id.speack_people));
        SpeakPeopleSetDialog speakers = dialog(SpeakPeopleSetDialog.class);
        click(speakers.findViewById(R.id.request_speak_list_rl));
        View list = speakers.findViewById(R.id.request_speak_list_rc);
        // Approving the request sends the guest a message that shows the speaking panel.
        click(row(list, "蒋会计").findViewById(R.id.item_attention));
        awaitToast("审核请求发言人成功");
        await("approval sent", () -> !guestInbox.isEmpty());

        logIn(guest);
        guestRoom = room("开会中", "财务公开会");
        View speaking = guestRoom.get().findViewById(R.id.start_speak_prl);
        receive(guest, guestInbox);
        await("speaking", () -> speaking.getVisibility() == View.VISIBLE);

        logIn(host);
        BaseApplication.RongIMConnect();
        List<Message> muted = inbox(guest);
        // Muting all stores all_prohibit "2", flips the button to its unmute label, and sends
        // exactly one message to the guest.
        click(speakers.findViewById(R.id.stop_all_speak));
        awaitToast("操作成功");
        assertEquals("解除会议静音", ((TextView) speakers.findViewById(R.id.stop_all_speak)).getText().toString());
        assertEquals("2", m.get("all_prohibit").getAsString());
        assertEquals(1, muted.size());
        logIn(guest);
        BaseApplication.RongIMConnect();
        receive(guest, muted);
        await("speaking stops", () -> speaking.getVisibility() == View.GONE);
    }

    @Test
    public void theRoomShowsWhoHasNotJoinedAndAnAttendeeStartsAChat() {
        String guest = user("13900000111", "韩主任");
        String other = user("13900000112", "杨委员");
        String host = user("13900000113", "朱镇长");
        meeting(host, "环境整治会", "0", guest, other);
        logIn(guest);
        ActivityController<MeetingDetailAc> guestRoom = room("待处理", "环境整治会");
        click(guestRoom.get().findViewById(R.id.bigroom_meeting_sl));
        NotificationMeetingPeopleActivity absent = follow(NotificationMeetingPeopleActivity.class);
        // The not-joined list holds the other attendee and the absent host, but not the guest who
        // is in the room.
        await("not joined", () -> withText(absent.getWindow().getDecorView(), "杨委员") != null);
        assertNotNull(withText(absent.getWindow().getDecorView(), "朱镇长"));
        assertEquals(null, withText(absent.getWindow().getDecorView(), "韩主任"));

        click(guestRoom.get().findViewById(R.id.speack_people));
        SpeakPeopleSetDialog speakers = dialog(SpeakPeopleSetDialog.class);
        View list = speakers.findViewById(R.id.speak_list__rc);
        // For another attendee, the row action in the speaker list offers a chat instead of
        // speaker control.
        click(row(list, "杨委员").findViewById(R.id.item_attention));
        ConversionDialog ask = dialog(ConversionDialog.class);
        assertNotNull(withText(ask.getWindow().getDecorView(), "是否发起和杨委员的会话"));
        click(ask.findViewById(R.id.enter_sb));
        nextStarted(ConversationActivity.class);
        // Starting the chat sets the app-wide userid to the other attendee and records one row in
        // "temporary".
        assertEquals(other, BaseApplication.userid);
        assertEquals(1, server.store().rows("temporary").size());
    }

    @Test
    public void theHostEndsTheMeeting() {
        String host = user("13900000114", "秦站长");
        JsonObject m = meeting(host, "安全生产会", "1");
        logIn(host);
        ActivityController<MeetingDetailAc> hostRoom = room("开会中", "安全生产会");
        SuperButton end = hostRoom.get().findViewById(R.id.start_meeting_sb);
        // For a meeting in progress, the host's start button reads as the end button.
        assertEquals("结束会议", end.getText().toString());
        click(end);
        awaitToast("会议已结束");
        // Ending sets hy_status "3" and closes the room.
        assertEquals("3", m.get("hy_status").getAsString());
        assertTrue(hostRoom.get().isFinishing());
    }

    @Test
    public void theOlderSetUpDialogsCreateAndEditMeetings() {
        String guest = user("13900000117", "吕干事");
        String host = convener("13900000118", "施主任", guest);
        MeetingSetAc set = meetingSetScreen(host);
        ((EditText) set.findViewById(R.id.dialog_meeting_name_et)).setText("植树活动筹备会");
        click(set.findViewById(R.id.dialog_meeting_set_enter_sb));
        awaitToast("会议提交成功");
        // nothing in the app starts TestAC: its Intent does
        TestAC test = Robolectric.buildActivity(TestAC.class).setup().get();
        click(test.findViewById(R.id.textView2));
        MeetingSetDialog again = dialog(MeetingSetDialog.class);
        // The older dialog opens filled with the meeting just submitted, and saving it reports an
        // edit.
        assertEquals("植树活动筹备会", ((EditText) again.findViewById(R.id.dialog_meeting_name_et)).getText().toString());
        click(again.findViewById(R.id.dialog_meeting_set_enter_sb));
        awaitToast("会议修改成功");
        assertEquals(4, server.store().rows("meetings").size());

        JsonObject m = meeting(host, "植树节动员会", "0", guest);
        m.addProperty("code", "330382101202");
        m.addProperty("is_open", "1");
        // Start one hour ahead and end two hours ahead, in Unix seconds, so the meeting is still
        // upcoming.
        m.addProperty("start", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        m.addProperty("end", String.valueOf(System.currentTimeMillis() / 1000 + 7200));
        ActivityController<MeetingDetailAc> room = room("待处理", "植树节动员会");
        click(room.get().findViewById(R.id.meeting_set_iv));
        NewMeetingSetDialog edit = dialog(NewMeetingSetDialog.class);
        EditText title = edit.findViewById(R.id.dialog_meeting_name_et);
        assertEquals("植树节动员会", title.getText().toString());
        title.setText("植树节誓师大会");
        ShadowToast.reset(); // the older dialog's edit above showed the same words
        click(edit.findViewById(R.id.dialog_meeting_set_enter_sb));
        awaitToast("会议修改成功");
        assertEquals("植树节誓师大会", m.get("title").getAsString());
        // Editing the title keeps the attendee list, host first.
        assertEquals("[\"" + host + "\",\"" + guest + "\"]", m.get("people").toString());
        // The open room redraws its title from the edit.
        await("room shows the new title", () -> "植树节誓师大会".contentEquals(((TextView) room.get().findViewById(R.id.meeting_title)).getText()));
    }

    @Test
    public void theOlderSetUpDialogOpensWithoutChangingTheMeetingInTheRoom() {
        String host = user("13900000119", "孔主任");
        JsonObject m = meeting(host, "防汛会商会", "0");
        logIn(host);
        room("待处理", "防汛会商会");
        // an open meeting set up earlier, as the set-up screens save it
        MeetingSetSaveBean saved = new MeetingSetSaveBean();
        saved.setIsOpen("1");
        saved.setIsRecord("1");
        saved.save();
        click(Robolectric.buildActivity(TestAC.class).setup().get().findViewById(R.id.textView2));
        dialog(MeetingSetDialog.class);
        settle();
        // Opening the older dialog over a saved open meeting leaves the room's meeting row without
        // an is_open field.
        assertFalse(m.has("is_open"));
    }

    @Test
    public void theOldRoomListsTheMeetingsGoingOn() {
        String guest = user("13900000115", "许组长");
        String host = user("13900000116", "何镇长");
        meeting(host, "森林防火会", "1", guest);
        meeting(host, "明年工作计划会", "0", guest);
        logIn(guest);
        // push type 2 opens the old room, as the notification click does
        UMessage message = new UMessage();
        message.title = "通知";
        message.extra.put("type", "2");
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).getNotificationClickHandler()
                .handleMessage(RuntimeEnvironment.getApplication(), message);
        MessageActivity old = follow(MessageActivity.class);
        click(old.findViewById(R.id.meeting_start));
        // The start button on the old screen shows this toast here, even though a meeting in
        // status "1" exists.
        awaitToast("当前没有进行中的会议");
        click(old.findViewById(R.id.meeting_more));
        MeetingListDialog list = dialog(MeetingListDialog.class);
        View rows = list.findViewById(R.id.meeting_list_rc);
        click(row(rows, "森林防火会"));
        // The list shows only the meeting in progress, and clicking a row closes the dialog.
        assertEquals(null, withText(rows, "明年工作计划会"));
        assertEquals("主持人：何镇长", ((TextView) list.findViewById(R.id.item_apply_people_name)).getText().toString());
        assertFalse(list.isShowing());
    }
}
