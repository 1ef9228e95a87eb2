/*
 * Drives the app's news, notice, reply, review and broadcast-record screens under Robolectric
 * against a fake server, whose store rows the tests edit before a screen loads or while it is
 * open. Each test logs a user in, builds an activity, clicks through it and waits for lists,
 * toasts, dialogs or started activities. It then checks the store rows the screens wrote. Store
 * rows are picked by index, so the tests depend on the seeded order: for example, row 2 is the
 * notice given audio and row 5 is the pending broadcast. The helpers below count rows, find a row
 * by its text and pick from a filter popup.
 */
package meeting.dajing.com;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzx.starrysky.StarrySky;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import meeting.dajing.com.activity.AreaNewsActivity;
import meeting.dajing.com.activity.MessageCanPLDetailActivity;
import meeting.dajing.com.activity.MessageDetailActivity;
import meeting.dajing.com.activity.NotificationMeetingPeopleActivity;
import meeting.dajing.com.activity.PropagandaRecordActivity;
import meeting.dajing.com.activity.PublicNotificationCheckActivity;
import meeting.dajing.com.activity.TestNewsActivity;
import meeting.dajing.com.activity.UserMessageDetailActivity;
import meeting.dajing.com.activity.UserMessageListActivity;
import meeting.dajing.com.bean.AreaNews;
import meeting.dajing.com.new_version.NewMainActivity;
import meeting.dajing.com.new_version.NewVersion_SendAc;
import meeting.dajing.com.new_version.New_Version_public_notification;
import meeting.dajing.com.new_version.PushMessageAddressSelectedActivity_Area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News and notices. */
public class NoticeTest extends AppTest {

    /** A user of 下山头村 (大荆镇), logged in. */
    private String logInVillager() {
        // Creates the user with a phone, a name and a village code, then logs that uid in. Later
        // tests use the returned uid to match reply rows and notice recipients.
        String uid = server.store().addUser("13900000101", "吴一", "330382101201").get("uid").getAsString();
        logIn(uid);
        return uid;
    }

    /** Rows in the list's adapter; -1 before it has one. */
    private static int count(RecyclerView list) {
        // Returning -1 lets a wait tell a missing adapter from an empty one, so count(list) == 0
        // only holds once a load has set an adapter with no rows.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row of the list whose texts hold this one, scrolled to and laid out. */
    private static View row(RecyclerView list, String text) {
        // Walks every adapter position and lays the list out after each scroll, because a
        // RecyclerView only has child views for rows inside its laid-out window. A match found at
        // an earlier position returns before later positions are tried.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Measuring and laying out at 480 by 800 makes the scroll take effect at once, without
            // waiting for a frame; that size sets how many rows become children.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            for (int c = 0; c < list.getChildCount(); c++) {
                if (withText(list.getChildAt(c), text) != null) return list.getChildAt(c);
            }
        }
        // The failure message lists every text in the list, to show which rows were there instead.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Opens a filter's popup, again while its lists are still loading (the screen asks to wait), and picks one. */
    private static void pick(View filter, String choice) {
        // The click is repeated on each poll of the wait, because the popup only shows once the
        // filter's choice lists have loaded. A click made earlier shows nothing, and the wait
        // tries again.
        await("the choices of the filter", () -> {
            click(filter);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        // Reads the latest popup again instead of keeping the one from the wait, then clicks the
        // view in it that holds the choice's text.
        click(withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), choice));
    }

    @Test
    public void localNewsTabOpensANewsItemAndSharesIt() {
        logInVillager();
        // Points the first news row's logo at a drawable bundled with the app, so its image
        // resolves from the app's resources.
        server.store().rows("news").get(0).addProperty("logo", "android.resource://meeting.dajing.com/drawable/img_default");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Tab 0 shows local news in a ListView, so getCount and getChildAt work here without the
        // row helper.
        click(NewMainActivity.mTabHost.getTabWidget().getChildAt(0));
        ListView list = main.findViewById(R.id.listView);
        await("news of 雁荡山", () -> list.getCount() == 2);
        // Two news rows are seeded; the texts hold both titles and one row's view count.
        assertTrue(texts(list).containsAll(Arrays.asList("雁荡山举办登山节", "雁荡山景区秋季开放时间调整", "126人浏览")));
        // Opens the second row; follow returns the activity that the click starts.
        click(list.getChildAt(1));
        AreaNewsActivity news = follow(AreaNewsActivity.class);
        TextView title = news.findViewById(R.id.title);
        await("news detail", () -> "雁荡山".contentEquals(title.getText()));
        // The body reaches the WebView as inline HTML, so the last loaded URL is a data URL.
        assertTrue(shadowOf((WebView) news.findViewById(R.id.web_view_content)).getLastLoadedUrl().startsWith("data:text/html"));
        click(news.findViewById(R.id.tv_share));
        // Picks the single-chat share button in the share dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wechat_single));
        // the WeChat SDK finds no WeChat app to share to
        await("share to WeChat", () -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));

        // the old home's news screen (Home_Fragment opens it) lists the same news
        ListView old = Robolectric.buildActivity(TestNewsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TestNewsActivity.class)).setup().get().findViewById(R.id.listView);
        // Built with an explicit intent, this screen lists the same two rows.
        await("news on the old home's screen", () -> old.getCount() == 2);
    }

    @Test
    public void noticesTabFiltersPlaysAndOpensANotice() {
        String uid = logInVillager();
        // Gives seeded notice 2 an audio URL and a length of 12 seconds. It then registers 12000
        // ms of media info for that URL, so the shadow media player can prepare it without a
        // network.
        JsonObject voiced = server.store().rows("notices").get(2);
        voiced.addProperty("audio", "http://audio.example/3.mp3");
        voiced.addProperty("audio_leng", "12");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://audio.example/3.mp3"), new ShadowMediaPlayer.MediaInfo(12000, 0));
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Tab 4 is the notices tab; its list is a RecyclerView, read through count and row.
        click(NewMainActivity.mTabHost.getTabWidget().getChildAt(4));
        RecyclerView list = main.findViewById(R.id.message_rc);
        await("all notices", () -> count(list) == 5);

        // Filtering by that unit leaves one notice, the one that carries the audio.
        pick(main.findViewById(R.id.address_area), "大荆镇派出所");
        await("the unit's notices", () -> count(list) == 1);
        click(row(list, "仙溪镇户籍窗口办理时间").findViewById(R.id.play_audio));
        // Playback is checked through the music library's current-item state.
        await("the notice's audio", () -> StarrySky.with().isCurrMusicIsPlaying("http://audio.example/3.mp3"));

        // address_all clears the filter, so the list returns to five rows.
        click(main.findViewById(R.id.address_all));
        await("all notices again", () -> count(list) == 5);
        // The mode button narrows the list to notices sent to this user, which is four of the
        // five.
        click(main.findViewById(R.id.show_notification_mode));
        await("the notices sent to this user", () -> count(list) == 4);
        // Picking the town keeps all four; picking the village under it then leaves one.
        pick(main.findViewById(R.id.address_street), "大荆镇");
        await("the town's notices", () -> count(list) == 4);
        pick(main.findViewById(R.id.address_humilt), "下山头村");
        await("the village's notices", () -> count(list) == 1);

        // a message pushed to people of two towns, kept with comma lists as SendOut stores it
        JsonObject pushed = server.store().rows("notices").get(0).deepCopy();
        // Dropping the id lets the store assign a new one. The copy names two towns and two
        // villages, and lists this user as a recipient.
        pushed.remove("id");
        pushed.addProperty("title", "两镇联合防汛通知");
        pushed.addProperty("town", "330382101,330382102");
        pushed.addProperty("village", "330382101201,330382102201");
        JsonArray people = new JsonArray();
        people.add(uid);
        pushed.add("people", people);
        server.store().add("notices", pushed);
        // Filters must match any entry of a comma list. The second town shows only the pushed row
        // (1), the first town shows its four plus that row (5), and the village shows its one plus
        // that row (2).
        pick(main.findViewById(R.id.address_street), "仙溪镇");
        await("the other town's notices", () -> count(list) == 1);
        // row throws when the title is missing, so the bare call is the check.
        row(list, "两镇联合防汛通知");
        pick(main.findViewById(R.id.address_street), "大荆镇");
        await("the town's notices with the pushed one", () -> count(list) == 5);
        pick(main.findViewById(R.id.address_humilt), "下山头村");
        await("the village's notices with the pushed one", () -> count(list) == 2);
        row(list, "两镇联合防汛通知");

        click(row(list, "下山头村道路施工通知"));
        MessageDetailActivity detail = follow(MessageDetailActivity.class);
        // The detail header joins the sender's unit and name with a dash.
        await("notice detail", () -> texts(detail.getWindow().getDecorView()).contains("大荆镇人民政府 - 张伟"));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.web_view_content)).getLastLoadedUrl().startsWith("data:text/html"));
    }

    @Test
    public void replyToANoticeByTextPictureAndVoice() throws Exception {
        String uid = logInVillager();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        click(NewMainActivity.mTabHost.getTabWidget().getChildAt(4));
        RecyclerView list = main.findViewById(R.id.message_rc);
        await("notices", () -> count(list) == 5);
        // The reply button on a row opens the same detail screen that a row click opens.
        click(row(list, "下山头村道路施工通知").findViewById(R.id.aplly_message_tv));
        MessageDetailActivity detail = follow(MessageDetailActivity.class);
        await("notice detail", () -> texts(detail.getWindow().getDecorView()).contains("大荆镇人民政府 - 张伟"));

        ((EditText) detail.findViewById(R.id.emjio_et)).setText("收到，已安排绕行");
        // Each of the three replies below ends with the same success toast.
        click(detail.findViewById(R.id.emoji_send));
        awaitToast("消息回复成功");

        // A small temp file gives the picker result a real path; its file name later appears in
        // the reply row.
        File photo = File.createTempFile("road", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Opens the image panel and then the photo picker, which starts an activity.
        click(detail.findViewById(R.id.message_image));
        click(detail.findViewById(R.id.selected_photo));
        LocalMedia picked = new LocalMedia(photo.getPath(), "image/jpeg");
        // Hands the detail screen the picker's result as if one image had been chosen.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(picked)));
        // Clears the toast shown for the text reply, so the wait needs a new one.
        ShadowToast.reset();
        awaitToast("消息回复成功");

        // Grants the microphone permission before the record button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(detail.findViewById(R.id.record_audio));
        View hold = detail.findViewById(R.id.record_audio_tv);
        // Holds the button for 1.1 s of clock time and releases with an event time 1100 ms after
        // the press, so the clock and the events both give a press of that length.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(1100);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, 10, 10, 0));
        // The send panel appears once the press ends.
        await("the recording to send", () -> detail.findViewById(R.id.send_record_audio_fl).getVisibility() == View.VISIBLE);
        // The recording's path is a private field of the detail screen, so it is read by
        // reflection.
        Field path = MessageDetailActivity.class.getDeclaredField("sendRecordAudioPath");
        path.setAccessible(true);
        // The test writes bytes to that path so the send step finds a non-empty file there.
        Files.write(new File((String) path.get(detail)).toPath(), new byte[]{4, 5, 6}); // what the microphone recorded
        ShadowToast.reset();
        click(detail.findViewById(R.id.send_record_audio));
        awaitToast("消息回复成功");

        // Collects this user's replies to notice 2 in store order, each joined as type, ":",
        // content, the images JSON and the audio.
        List<String> replies = new ArrayList<>();
        for (JsonObject r : server.store().rows("replies")) {
            if (uid.equals(r.get("uid").getAsString()) && "2".equals(r.get("tid").getAsString())) {
                replies.add(r.get("types").getAsString() + ":" + r.get("content").getAsString() + r.get("images")
                        + r.get("audio").getAsString());
            }
        }
        assertEquals(3, replies.size());
        // A text reply gives type 1, the text, [] and empty audio. A picture reply gives type 2,
        // no content and a one-name array. A voice reply gives type 3, no content, [] and a path
        // ending in .m4a.
        assertEquals("1:收到，已安排绕行[]", replies.get(0));
        assertEquals("2:[\"" + photo.getName() + "\"]", replies.get(1));
        assertTrue(replies.get(2).startsWith("3:[]") && replies.get(2).endsWith(".m4a"));
    }

    /** A reviewer of 大荆镇人民政府 (may approve broadcasts), logged in. */
    private String logInReviewer() {
        // Unit 1, plus both review flags set as strings; serviceTab then waits for the
        // pending-review entry to be shown.
        JsonObject u = server.store().addUser("13900000102", "郑二", "330382101201");
        u.addProperty("unit_id", "1");
        u.addProperty("is_investigate", "1");
        u.addProperty("is_examine", "1");
        logIn(u.get("uid").getAsString());
        return u.get("uid").getAsString();
    }

    /** The main screen on its service tab, with the user's functions shown. */
    private static NewMainActivity serviceTab(int shown) {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Tab 2 is the service tab.
        click(NewMainActivity.mTabHost.getTabWidget().getChildAt(2));
        // its functions answer once the user's info has come (the header shows the name)
        await("the service tab", () -> main.findViewById(R.id.tv_nickname).isShown() && main.findViewById(shown).isShown());
        return main;
    }

    /** The review list as the service tab opens it: pending (tv_shenhe) or done (tv_shfinish). */
    private static PublicNotificationCheckActivity reviewList(NewMainActivity main, int which) {
        // Both entries open the same review activity, which follow returns.
        click(main.findViewById(which));
        return follow(PublicNotificationCheckActivity.class);
    }

    @Test
    public void reviewerApprovesABroadcastForTheAreaPicked() {
        String reviewer = logInReviewer();
        PublicNotificationCheckActivity review = reviewList(serviceTab(R.id.tv_shenhe), R.id.tv_shenhe);
        RecyclerView list = review.findViewById(R.id.message_rc);
        await("pending broadcasts", () -> count(list) == 1);
        // The single pending broadcast carries the awaiting-review label.
        assertTrue(texts(list).contains("待审核"));
        click(row(list, "防溺水安全宣讲"));
        MessageDetailActivity detail = follow(MessageDetailActivity.class);
        // The detail is ready once the broadcast's time text appears.
        await("the broadcast", () -> texts(detail.getWindow().getDecorView()).contains("2020-10-20 09:00"));
        // Agree opens a dialog whose area field opens the area picker.
        click(detail.findViewById(R.id.agree));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.push_area));
        PushMessageAddressSelectedActivity_Area area = follow(PushMessageAddressSelectedActivity_Area.class);
        RecyclerView tree = area.findViewById(R.id.show_address_list_rc);
        // The picker shows three nodes for this reviewer.
        await("the reviewer's district and scenic areas", () -> count(tree) == 3);
        // Picking the city row's name and then edit_message_ll returns to the dialog. The saved
        // code is then four village codes joined by commas.
        click(row(tree, "乐清市").findViewById(R.id.address_name_tv));
        click(area.findViewById(R.id.edit_message_ll));
        ((EditText) dialog.findViewById(R.id.et_count_3)).setText("同意，注意安全");
        click(dialog.findViewById(R.id.enter));
        awaitToast("宣讲审批成功，同意播报");

        // Row 5 is the approved broadcast. Its temp_status becomes 2, its first opinion is this
        // reviewer's, and the reviewer is added to its people.
        JsonObject broadcast = server.store().rows("notices").get(5);
        assertEquals("2", broadcast.get("temp_status").getAsString());
        assertEquals("330382101201,330382101202,330382102201,330382102202", broadcast.get("code").getAsString());
        assertEquals(reviewer, broadcast.getAsJsonArray("opinionList").get(0).getAsJsonObject().get("uid").getAsString());
        // Checks the result code that the detail screen set for the list screen.
        assertEquals(666, shadowOf(detail).getResultCode());
        assertTrue(broadcast.getAsJsonArray("people").toString().contains("\"" + reviewer + "\""));
    }

    @Test
    public void reviewerRefusesOneBroadcastAndAsksTheLevelAboveAboutAnother() {
        logInReviewer();
        // A copy of row 5 with a new id and title gives a second pending broadcast.
        JsonObject other = server.store().rows("notices").get(5).deepCopy();
        other.remove("id");
        other.addProperty("title", "秸秆禁烧宣讲");
        server.store().add("notices", other);
        NewMainActivity main = serviceTab(R.id.tv_shenhe);
        PublicNotificationCheckActivity review = reviewList(main, R.id.tv_shenhe);
        RecyclerView list = review.findViewById(R.id.message_rc);
        await("pending broadcasts", () -> count(list) == 2);
        // the town filter keeps the broadcasts sent to that town
        server.store().rows("notices").get(5).addProperty("town", "330382101");
        // The towns are set after the list has loaded; picking a town reloads from the store, so
        // the edit takes effect.
        other.addProperty("town", "330382102");
        pick(review.findViewById(R.id.address_street), "仙溪镇");
        // Only the copy is in the second town, so one row remains.
        await("the town's broadcasts", () -> count(list) == 1);
        assertTrue(texts(list).contains("秸秆禁烧宣讲"));
        click(review.findViewById(R.id.address_all));
        await("pending broadcasts", () -> count(list) == 2);

        click(row(list, "防溺水安全宣讲"));
        MessageDetailActivity detail = follow(MessageDetailActivity.class);
        await("the broadcast", () -> texts(detail.getWindow().getDecorView()).contains("2020-10-20 09:00"));
        // Refuse, then confirm in its dialog.
        click(detail.findViewById(R.id.refuse));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.enter));
        awaitToast("宣讲审批成功，拒绝播报");

        click(row(list, "秸秆禁烧宣讲"));
        MessageDetailActivity second = follow(MessageDetailActivity.class);
        await("the other broadcast", () -> texts(second.getWindow().getDecorView()).contains("2020-10-20 09:00"));
        // up, then confirm, sends the second broadcast to the level above.
        click(second.findViewById(R.id.up));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.enter));
        awaitToast("请求提交成功，请等待上级负责人审批");

        // Refusal leaves temp_status 1 and an opinion holding the refusal word; asking above
        // leaves 3.
        assertEquals("1", server.store().rows("notices").get(5).get("temp_status").getAsString());
        assertTrue(server.store().rows("notices").get(5).get("opinionList").toString().contains("不同意"));
        assertEquals("3", other.get("temp_status").getAsString());
        // The done list, opened from the same main screen, shows both broadcasts with their state
        // labels.
        RecyclerView done = reviewList(main, R.id.tv_shfinish).findViewById(R.id.message_rc);
        await("decided broadcasts", () -> count(done) == 2);
        assertTrue(texts(row(done, "秸秆禁烧宣讲")).contains("申请上级"));
        assertTrue(texts(row(done, "防溺水安全宣讲")).contains("已拒绝"));
    }

    @Test
    public void commentOnANoticeAndSeeWhoHasNotReadIt() {
        // A villager of another village, expected in the not-read list.
        server.store().addUser("13900000103", "王三", "330382101202");
        // The sender belongs to unit 2, matching the notice below.
        JsonObject sender = server.store().addUser("13900000104", "冯四", "330382101201");
        sender.addProperty("unit_id", "2");
        String uid = sender.get("uid").getAsString();
        logIn(uid);
        // Copies notice 3 as one sent by this user from unit 2; clicking it opens the comment
        // screen.
        JsonObject notice = server.store().rows("notices").get(3).deepCopy();
        notice.remove("id");
        notice.addProperty("uid", uid);
        notice.addProperty("unit_id", "2");
        notice.addProperty("title", "集市搬迁征求意见");
        server.store().add("notices", notice);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        click(NewMainActivity.mTabHost.getTabWidget().getChildAt(4));
        RecyclerView list = main.findViewById(R.id.message_rc);
        // Five seeded notices plus the copy make six.
        await("notices", () -> count(list) == 6);
        click(row(list, "集市搬迁征求意见"));
        MessageCanPLDetailActivity detail = follow(MessageCanPLDetailActivity.class);
        RecyclerView comments = detail.findViewById(R.id.pl_recycler_view);
        // The comment list's adapter is set once the notice has loaded.
        await("the notice", () -> comments.getAdapter() != null);
        ((EditText) detail.findViewById(R.id.emjio_et)).setText("建议搬到村口空地");
        click(detail.findViewById(R.id.emoji_send));
        awaitToast("评论成功");
        await("the comment", () -> texts(comments).contains("建议搬到村口空地"));
        // The new comment shows together with the commenter's name.
        assertTrue(texts(comments).contains("冯四"));

        click(detail.findViewById(R.id.show_no_read));
        NotificationMeetingPeopleActivity unread = follow(NotificationMeetingPeopleActivity.class);
        RecyclerView people = unread.findViewById(R.id.listView);
        await("who has not read it", () -> count(people) > 0);
        List<String> names = texts(people);
        // The not-read list holds the other villager and a seeded user, but not the sender.
        assertTrue(names.contains("王三") && names.contains("李娜") && !names.contains("冯四"));
    }

    @Test
    public void listenToALiveTalkAndEndIt() {
        logInVillager();
        // Copies notice 4 with a stream name and gx_status 2; opening it gives a no-content toast
        // instead of a live dialog.
        JsonObject silent = server.store().rows("notices").get(4).deepCopy();
        silent.remove("id");
        silent.addProperty("title", "村长讲话");
        silent.addProperty("stream", "live-9");
        silent.addProperty("gx_status", "2");
        server.store().add("notices", silent);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        click(NewMainActivity.mTabHost.getTabWidget().getChildAt(4));
        RecyclerView list = main.findViewById(R.id.message_rc);
        await("notices", () -> count(list) == 6);
        click(row(list, "村长讲话").findViewById(R.id.aplly_message_tv));
        follow(MessageCanPLDetailActivity.class);
        awaitToast("此条信息暂无内容，请稍后再看");
        click(row(list, "镇长防汛实时讲话").findViewById(R.id.aplly_message_tv));
        MessageCanPLDetailActivity detail = follow(MessageCanPLDetailActivity.class);
        // The seeded live talk opens a dialog whose text offers to end it.
        await("the live talk", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "镇长防汛实时讲话，点击结束") != null);
        Dialog live = ShadowDialog.getLatestDialog();
        // Stop, then confirm: the live dialog closes and the detail screen finishes.
        click(live.findViewById(R.id.stop_live));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.enter));
        assertTrue(!live.isShowing() && detail.isFinishing());
    }

    @Test
    public void ownRecordsReplayANoticeAndListBroadcastsAskedFor() {
        JsonObject u = server.store().addUser("13900000105", "陈五", "330382101201");
        u.addProperty("is_investigate", "1");
        // is_qx is set as a number, while the other flag is a string.
        u.addProperty("is_qx", 1);
        String uid = u.get("uid").getAsString();
        logIn(uid);
        // Adds one sent notice copied from row 0 and one broadcast request copied from the pending
        // row 5, both owned by this user.
        JsonObject sent = server.store().rows("notices").get(0).deepCopy();
        sent.remove("id");
        sent.addProperty("uid", uid);
        sent.addProperty("title", "停水通知");
        server.store().add("notices", sent);
        JsonObject asked = server.store().rows("notices").get(5).deepCopy();
        asked.remove("id");
        asked.addProperty("uid", uid);
        asked.addProperty("title", "消防安全宣讲");
        server.store().add("notices", asked);

        NewMainActivity main = serviceTab(R.id.tv_2_4);
        click(main.findViewById(R.id.tv_2_4));
        PropagandaRecordActivity records = follow(PropagandaRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        // Only the sent notice is listed here, labelled as broadcast.
        await("sent notices", () -> count(list) == 1);
        assertTrue(texts(list).containsAll(Arrays.asList("停水通知", "已播报")));
        click(row(list, "停水通知"));
        MessageDetailActivity detail = follow(MessageDetailActivity.class);
        // The replay button is found by its text inside the back view once the detail has loaded.
        await("the replay button", () -> withText(detail.findViewById(R.id.back), "重发") != null);
        click(withText(detail.findViewById(R.id.back), "重发"));
        Dialog replay = ShadowDialog.getLatestDialog();
        ((EditText) replay.findViewById(R.id.send_count)).setText("3");
        click(replay.findViewById(R.id.enter_sb));
        awaitToast("重发成功");
        assertEquals(3, sent.get("replays").getAsInt());

        // The send-list entry opens the same records activity, listing the one request as under
        // review.
        click(main.findViewById(R.id.tv_sendList));
        RecyclerView asks = follow(PropagandaRecordActivity.class).findViewById(R.id.recycler_view);
        await("broadcasts asked for", () -> count(asks) == 1);
        assertTrue(texts(asks).containsAll(Arrays.asList("消防安全宣讲", "审批中")));

        NewVersion_SendAc sendAc = Robolectric.buildActivity(NewVersion_SendAc.class,
                new Intent(RuntimeEnvironment.getApplication(), NewVersion_SendAc.class)).setup().get();
        RecyclerView sentList = sendAc.findViewById(R.id.message_rc);
        // Built on its own, this screen lists the one sent record.
        await("the send records", () -> count(sentList) == 1);
        click(row(sentList, "停水通知"));
        // Clicking the record starts the detail with the notice's store id as messageID.
        assertEquals(sent.get("id").getAsString(), nextStarted(MessageDetailActivity.class).getStringExtra("messageID"));
        settle(); // the filters' places come in a call of their own
        // A unit the record doesn't match leaves no rows, and the popup closes after the pick.
        pick(sendAc.findViewById(R.id.address_area), "大荆镇派出所");
        await("the unit's records", () -> count(sentList) == 0);
        assertTrue(!shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void noticesScreenTwinListsAndFilters() {
        logInVillager();
        New_Version_public_notification screen = Robolectric.buildActivity(New_Version_public_notification.class,
                new Intent(RuntimeEnvironment.getApplication(), New_Version_public_notification.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.message_rc);
        await("all notices", () -> count(list) == 5);
        click(screen.findViewById(R.id.show_notification_mode));
        TextView mode = screen.findViewById(R.id.show_notification_mode);
        // After switching, the mode button's label changes, and the wait checks that text.
        await("the notices sent to this user", () -> "所有公告".contentEquals(mode.getText()));
        pick(screen.findViewById(R.id.address_street), "大荆镇");
        pick(screen.findViewById(R.id.address_humilt), "下山头村");
        // Town and village on top of this user's notices leave one row, whose id is 2.
        await("the village's notices sent to this user", () -> count(list) == 1);
        click(row(list, "下山头村道路施工通知"));
        assertEquals("2", nextStarted(MessageDetailActivity.class).getStringExtra("messageID"));
    }

    @Test
    public void myMessagesListOpensAMessage() {
        logInVillager();
        UserMessageListActivity messages = Robolectric.buildActivity(UserMessageListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserMessageListActivity.class)).setup().get();
        RecyclerView list = messages.findViewById(R.id.message_list_rc);
        // The count is checked right after setup with no wait, since the ten messages are already
        // in the adapter.
        assertEquals(10, count(list));
        click(list.getChildAt(0));
        follow(UserMessageDetailActivity.class);
    }

    @Test
    public void newsPagesInAtTheEndOfTheList() throws Exception {
        logInVillager();
        // Adds 15 news rows for scenic area 1 with rising times; with the two seeded rows that
        // makes 17.
        for (int i = 0; i < 15; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("news_id", String.valueOf(100 + i));
            n.addProperty("scenic_id", "1");
            n.addProperty("title", "雁荡山简讯" + i);
            n.addProperty("time", String.valueOf(1603000000 + i));
            server.store().add("news", n);
        }
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        click(NewMainActivity.mTabHost.getTabWidget().getChildAt(0));
        ListView list = main.findViewById(R.id.listView);
        await("the first page", () -> list.getCount() == 15);
        // Selects the last loaded row and lays out, so the last visible position is 14.
        list.setSelection(14);
        list.layout(0, 0, 480, 800);
        // The scroll listener is private in AbsListView, so it is read by reflection and told that
        // scrolling went idle; that idle state brings in the next page.
        Field listener = AbsListView.class.getDeclaredField("mOnScrollListener");
        listener.setAccessible(true);
        ((AbsListView.OnScrollListener) listener.get(list)).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        await("the second page", () -> list.getCount() == 17);
        // The second page brings the last two rows, and position 16 holds a seeded title.
        assertEquals("雁荡山景区秋季开放时间调整", ((AreaNews) list.getItemAtPosition(16)).getTitle());
    }

    @Test
    public void theReviewListsModeButtonLeavesNoLoadingDialog() {
        logInReviewer();
        PublicNotificationCheckActivity review = reviewList(serviceTab(R.id.tv_shenhe), R.id.tv_shenhe);
        await("pending broadcasts", () -> count(review.findViewById(R.id.message_rc)) == 1);
        click(review.findViewById(R.id.show_notification_mode));
        // Right after the mode click, the latest dialog must not be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void approvalIsRefusedOnceAnotherReviewerHasDecided() {
        logInReviewer();
        PublicNotificationCheckActivity review = reviewList(serviceTab(R.id.tv_shenhe), R.id.tv_shenhe);
        RecyclerView list = review.findViewById(R.id.message_rc);
        await("pending broadcasts", () -> count(list) == 1);
        click(row(list, "防溺水安全宣讲"));
        MessageDetailActivity detail = follow(MessageDetailActivity.class);
        await("the broadcast", () -> texts(detail.getWindow().getDecorView()).contains("2020-10-20 09:00"));
        // The store row changes after the detail has loaded, so only the approval call sees the
        // new status.
        server.store().rows("notices").get(5).addProperty("temp_status", "1");
        click(detail.findViewById(R.id.agree));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.enter));
        awaitToast("宣讲审批失败");
        // On failure the dialog stays open and the detail screen does not finish.
        assertTrue(dialog.isShowing() && !detail.isFinishing());
    }
}
