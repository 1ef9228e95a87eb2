/*
 * End-to-end Robolectric tests of the app's push-message features, run against the fake server
 * store and the UI helpers inherited from AppTest (server.store(), logIn, click, follow, await,
 * settle, texts, withText, awaitToast). Each test seeds users or rows into the store. It then
 * walks the real screens: the main screen's service tab, the push type choice, an area or people
 * picker, and a compose, plan, radio or loudspeaker screen. It asserts on toasts, on the last
 * stored row of a table, and on what recipients see in their notices tab. The logged-in user is
 * state the tests share. myNotices logs in as someone else, so tests call it only after every step
 * the sender takes.
 */
package meeting.dajing.com;

import android.app.Activity;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import meeting.dajing.com.activity.MessagePushActivity;
import meeting.dajing.com.activity.NowPushMessageActivity;
import meeting.dajing.com.activity.PushMessageAddressSelectedActivity;
import meeting.dajing.com.new_version.AudioVedioMessageDetailActivity;
import meeting.dajing.com.new_version.DeviceSetActivity;
import meeting.dajing.com.new_version.DeviceSetAddressSelectedActivity_Area;
import meeting.dajing.com.new_version.MessagePlantActivity;
import meeting.dajing.com.new_version.NewMainActivity;
import meeting.dajing.com.new_version.NewVersionMessagePushActivity;
import meeting.dajing.com.new_version.NewVersionMessagePushActivity_Radio;
import meeting.dajing.com.new_version.NewVersion_SingleSendAc;
import meeting.dajing.com.new_version.NowPlanActivity;
import meeting.dajing.com.new_version.PushMessageAddressSelectedActivity_Area;
import meeting.dajing.com.new_version.PushMessageAddressSelectedActivity_People;
import meeting.dajing.com.new_version.PushMessageTypeActivity;
import meeting.dajing.com.util.AudioRecoderUtils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages, radio, plans, audio/video messages, the old compose flow and loudspeakers. */
public class PushTest extends AppTest {

    /** A user who may push (is_qx 1) in 下山头村, logged in. */
    private String sender() {
        // The sender's permission fields are set on the row the store returns, and only then does
        // logIn run. The screens opened afterwards load this user.
        JsonObject u = server.store().addUser("13900000101", "陈发布", "330382101201");
        u.addProperty("is_qx", 1);
        u.addProperty("is_investigate", "1");
        u.addProperty("unit_id", "1");
        // The uid is returned so tests can check the uid stored on a notice and build fixtures
        // owned by this sender.
        logIn(u.get("uid").getAsString());
        return u.get("uid").getAsString();
    }

    /** Stores this message of the sender's, with one attached audio file, and a plan that sends it; gives its id. */
    private String planned(String uid, JsonObject message, String file, String seconds) {
        // The detail screen joins unit and name, so readAnAudioMessageAndReply waits for the text
        // "大荆镇人民政府 - 陈发布".
        message.addProperty("uid", uid);
        message.addProperty("name", "陈发布");
        message.addProperty("unit", "大荆镇人民政府");
        message.addProperty("notice_types", "1");
        JsonObject audio = new JsonObject();
        audio.addProperty("id", "1");
        audio.addProperty("name", file);
        audio.addProperty("url", file);
        // The length is in seconds and the detail screen shows it as minutes and seconds. For
        // example, "65" is expected as "01:05" (1 × 60 + 5).
        audio.addProperty("audio_length", seconds);
        message.add("mp_array", new JsonArray());
        message.getAsJsonArray("mp_array").add(audio);
        // The store assigns the id. The plan's pid must carry this id so that the plan list shows
        // the message and opens its detail.
        String id = server.store().add("notices", message).get("id").getAsString();
        JsonObject plan = new JsonObject();
        plan.addProperty("pid", id);
        plan.addProperty("uid", uid);
        plan.addProperty("time", "2020-10-16 08:00");
        // The plan rows use the same fields the plan screen saves. planAPushAndEditItsPlan shows
        // that cycler_count holds the times-a-day value.
        plan.addProperty("count", "3");
        plan.addProperty("cycler_count", "2");
        server.store().add("plans", plan);
        return id;
    }

    /** The service tab of the main screen, its user loaded. */
    private static View serviceTab() {
        // A fresh main activity is built each time, and tab 2 is the service tab that holds the
        // push buttons.
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        click(NewMainActivity.mTabHost.getTabWidget().getChildAt(2));
        View tab = main.findViewById(R.id.tv_2_3);
        // The score text "评分: 0" comes from the logged-in user's data, so the wait covers the
        // user's load as well as the tab's layout. settle then drains what is left.
        await("service tab", () -> tab.getVisibility() == View.VISIBLE && texts(main.getWindow().getDecorView()).contains("评分: 0"));
        settle();
        // The whole decor view is returned, so callers can find any of the tab's buttons or check
        // that one is hidden.
        return main.getWindow().getDecorView();
    }

    @Test
    public void pushATextMessageToATown() {
        sender();
        // One recipient is registered in the sender's town and one in a village of another town.
        // The push must reach the first and not the second.
        String inTown = server.store().addUser("13900000102", "赵一", "330382101202").get("uid").getAsString();
        String outside = server.store().addUser("13900000103", "钱二", "330382102201").get("uid").getAsString();
        click(serviceTab().findViewById(R.id.tv_2_3));
        PushMessageTypeActivity type = follow(PushMessageTypeActivity.class);
        click(type.findViewById(R.id.camera_font));
        NewVersionMessagePushActivity compose = follow(NewVersionMessagePushActivity.class);

        // Each submit adds one missing input and expects the next toast. This pins the validation
        // order: area first, then title, then content.
        click(compose.findViewById(R.id.start_live));
        awaitToast("请选择推送区域");
        pickTown(compose);
        // "全选" on the area row means the whole town was taken, not single villages.
        assertEquals("大荆镇全选", ((SuperTextView) compose.findViewById(R.id.top_agreement)).getRightString());

        click(compose.findViewById(R.id.start_live));
        awaitToast("请输入标题");
        ((EditText) compose.findViewById(R.id.message_title)).setText("秋收防火提醒");
        click(compose.findViewById(R.id.start_live));
        awaitToast("请输入内容");
        ((EditText) compose.findViewById(R.id.message_content)).setText("秋收期间禁止焚烧秸秆。");
        click(compose.findViewById(R.id.start_live));
        awaitToast("发布成功");
        // On success the compose screen finishes itself.
        assertTrue(compose.isFinishing());
        // the town's villages, expanded from the tree
        assertEquals("330382101201,330382101202", last("notices").get("code").getAsString());

        // myNotices logs in as each recipient in turn, so nothing after this point may act as the
        // sender.
        assertTrue(myNotices(inTown).contains("秋收防火提醒"));
        assertFalse(myNotices(outside).contains("秋收防火提醒"));
    }

    @Test
    public void pushToTheDistrictLessAVillageOfTheOpenTown() {
        sender();
        click(serviceTab().findViewById(R.id.tv_2_3));
        PushMessageTypeActivity type = follow(PushMessageTypeActivity.class);
        click(type.findViewById(R.id.camera_font));
        NewVersionMessagePushActivity compose = follow(NewVersionMessagePushActivity.class);
        click(compose.findViewById(R.id.top_agreement));
        PushMessageAddressSelectedActivity_Area area = follow(PushMessageAddressSelectedActivity_Area.class);
        View root = area.getWindow().getDecorView();
        await("address tree", () -> withText(root, "乐清市") != null);
        // "展开" opens the city, and item_open_three_iv opens the town's own village list without
        // ticking the town.
        click(withText(root, "展开"));
        click(((View) withText(root, "大荆镇").getParent()).findViewById(R.id.item_open_three_iv));
        // Ticking the city selects all four villages in the tree.
        click(withText(root, "乐清市"));
        // the open town's villages stay listed: one of them off again
        click(withText(area.findViewById(R.id.message_address_three_rc), "下山头村"));
        // Expected codes: the full city is 330382101201, 330382101202, 330382102201 and
        // 330382102202. Unticking the sender's village leaves the three codes checked below, in
        // tree order.
        click(area.findViewById(R.id.edit_message_ll));

        ((EditText) compose.findViewById(R.id.message_title)).setText("秋收防火提醒");
        ((EditText) compose.findViewById(R.id.message_content)).setText("秋收期间禁止焚烧秸秆。");
        click(compose.findViewById(R.id.start_live));
        awaitToast("发布成功");
        assertEquals("330382101202,330382102201,330382102202", last("notices").get("code").getAsString());
    }

    @Test
    public void pushARecordingToPickedPeople() throws Exception {
        sender();
        String picked = server.store().addUser("13900000104", "孙三", "330382101201").get("uid").getAsString();
        String neighbour = server.store().addUser("13900000105", "李四", "330382101201").get("uid").getAsString();
        View tab = serviceTab();
        click(tab.findViewById(R.id.tv_2_1));
        PushMessageAddressSelectedActivity_People people = follow(PushMessageAddressSelectedActivity_People.class);
        View root = people.getWindow().getDecorView();
        await("people tree", () -> withText(root, "下山头村") != null);
        // Confirming with nobody ticked must stop with a toast before the compose screen opens.
        click(people.findViewById(R.id.edit_message_ll));
        awaitToast("请选择人员");
        click(withText(root, "展开"));
        click(withText(root, "孙三"));
        click(people.findViewById(R.id.edit_message_ll));
        NewVersionMessagePushActivity compose = follow(NewVersionMessagePushActivity.class);

        ((EditText) compose.findViewById(R.id.message_title)).setText("请来村委会领取补贴");
        // travel_audio_tv starts the recording, so filePath is read after this click.
        click(compose.findViewById(R.id.travel_audio_tv));
        Field path = AudioRecoderUtils.class.getDeclaredField("filePath");
        path.setAccessible(true);
        // the microphone: Robolectric's recorder writes nothing
        Files.write(new File((String) path.get(AudioRecoderUtils.getInstance())).toPath(), new byte[]{1, 2, 3});
        click(compose.findViewById(R.id.travel_save_iv));
        assertEquals(View.VISIBLE, compose.findViewById(R.id.audio_show_rl).getVisibility());
        click(compose.findViewById(R.id.start_live));
        awaitToast("发布成功");

        JsonObject sent = last("notices");
        // When people are picked, the notice's code holds the picked user's uid instead of region
        // codes.
        assertEquals(picked, sent.get("code").getAsString());
        assertTrue(sent.get("audio").getAsString().endsWith(".m4a"));
        // 单发记录 keeps it under the picked person's town and the sender's unit
        click(tab.findViewById(R.id.tv_2_2));
        View records = follow(NewVersion_SingleSendAc.class).getWindow().getDecorView();
        await("records", () -> withText(records, "请来村委会领取补贴") != null);
        settle();
        // The records list is filtered by street and then by unit, and the message must still be
        // listed under both filters.
        click(records.findViewById(R.id.address_street));
        View places = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(withText(places, "大荆镇"));
        click(records.findViewById(R.id.address_area));
        click(withText(places, "大荆镇人民政府"));
        settle();
        assertTrue(withText(records, "请来村委会领取补贴") != null);
        // The neighbour lives in the same village but was not ticked, so a person push must not
        // spread to the village.
        assertTrue(myNotices(picked).contains("请来村委会领取补贴"));
        assertFalse(myNotices(neighbour).contains("请来村委会领取补贴"));
    }

    @Test
    public void everyRecipientDroppedInTheComposeSendsNothing() {
        sender();
        server.store().addUser("13900000104", "孙三", "330382101201");
        click(serviceTab().findViewById(R.id.tv_2_1));
        PushMessageAddressSelectedActivity_People people = follow(PushMessageAddressSelectedActivity_People.class);
        View root = people.getWindow().getDecorView();
        await("people tree", () -> withText(root, "下山头村") != null);
        click(withText(root, "展开"));
        click(withText(root, "孙三"));
        click(people.findViewById(R.id.edit_message_ll));
        NewVersionMessagePushActivity compose = follow(NewVersionMessagePushActivity.class);
        settle();
        // the recipient's row, tapped off
        click((View) withText(compose.getWindow().getDecorView(), "下山头村·孙三").getParent());
        ((EditText) compose.findViewById(R.id.message_title)).setText("请来村委会领取补贴");
        ((EditText) compose.findViewById(R.id.message_content)).setText("带上身份证。");
        // The row count is taken before submitting. An equal count afterwards proves that the
        // refusal happened before anything was stored.
        int stored = server.store().rows("notices").size();
        click(compose.findViewById(R.id.start_live));
        awaitToast("请选择人员");
        settle();
        assertEquals(stored, server.store().rows("notices").size());
    }

    @Test
    public void temporaryPermissionPushesFilesWithinTheTown() throws Exception {
        JsonObject u = server.store().addUser("13900000106", "周临时", "330382101201");
        // The authority window is in epoch seconds and spans an hour either side of now, so the
        // temporary permission is active.
        long now = System.currentTimeMillis() / 1000;
        u.addProperty("authority_start", String.valueOf(now - 3600));
        u.addProperty("authority_end", String.valueOf(now + 3600));
        logIn(u.get("uid").getAsString());
        click(serviceTab().findViewById(R.id.tv_send));
        PushMessageTypeActivity type = follow(PushMessageTypeActivity.class);
        // A temporary user gets the type screen with this title and no plan entry.
        assertEquals("宣讲类型选择", ((TextView) type.findViewById(R.id.textView5)).getText().toString());
        assertEquals(View.GONE, type.findViewById(R.id.message_plant).getVisibility());
        click(type.findViewById(R.id.audio_vedio_file));
        NewVersionMessagePushActivity compose = follow(NewVersionMessagePushActivity.class);
        // The audio/video file type shows the upload section in the compose screen.
        assertEquals(View.VISIBLE, compose.findViewById(R.id.upload_set_ll).getVisibility());

        click(compose.findViewById(R.id.top_agreement));
        PushMessageAddressSelectedActivity_Area area = follow(PushMessageAddressSelectedActivity_Area.class);
        View root = area.getWindow().getDecorView();
        // the temporary range is the user's town only
        await("address tree", () -> withText(root, "大荆镇") != null);
        assertEquals(null, withText(root, "乐清市"));
        click(withText(root, "展开"));
        // 石门村 is a village of the user's town, and its code 330382101202 is checked on the stored
        // notice below.
        click(withText(root, "石门村"));
        click(area.findViewById(R.id.edit_message_ll));

        ((EditText) compose.findViewById(R.id.message_title)).setText("防诈骗宣传");
        click(compose.findViewById(R.id.start_live));
        // A title alone is refused. The attached files picked next stand in for the text content,
        // since the message is then accepted without any content typed.
        awaitToast("请输入内容");
        pick(compose, R.id.upload_audio_file, "防诈骗.mp3");
        pick(compose, R.id.upload_video_file, "防诈骗.mp4");
        assertTrue(texts(compose.findViewById(R.id.audio_file_rc)).contains("防诈骗.mp3"));
        click(compose.findViewById(R.id.start_live));
        awaitToast("发布成功");
        JsonObject sent = last("notices");
        assertEquals("330382101202", sent.get("code").getAsString());
        // Each picked file is stored in its own array, mp_array for audio and video_array for
        // video, under the file's name.
        assertEquals("防诈骗.mp3", sent.getAsJsonArray("mp_array").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("防诈骗.mp4", sent.getAsJsonArray("video_array").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("1", sent.get("types").getAsString());
        // Pushes made under the time window are stored with types "1" and flagged isTemp "1".
        assertEquals("1", sent.get("isTemp").getAsString());
    }

    @Test
    public void temporaryPermissionOutsideItsWindowHidesThePush() {
        JsonObject u = server.store().addUser("13900000107", "吴过期", "330382101201");
        // A window of 1000 to 2000 epoch seconds ended long before now, so the user has no push
        // right at all.
        u.addProperty("authority_start", "1000");
        u.addProperty("authority_end", "2000");
        logIn(u.get("uid").getAsString());
        View tab = serviceTab();
        // The push entry is hidden rather than refused later on.
        assertEquals(View.GONE, tab.findViewById(R.id.tv_send).getVisibility());
    }

    @Test
    public void planAPushAndEditItsPlan() {
        String uid = sender();
        click(serviceTab().findViewById(R.id.tv_2_3));
        PushMessageTypeActivity type = follow(PushMessageTypeActivity.class);
        click(type.findViewById(R.id.camera_font));
        NewVersionMessagePushActivity compose = follow(NewVersionMessagePushActivity.class);
        pickTown(compose);
        ((EditText) compose.findViewById(R.id.message_title)).setText("防汛值班安排");
        ((EditText) compose.findViewById(R.id.message_content)).setText("汛期每日两次广播提醒。");

        click(compose.findViewById(R.id.message_plant));
        MessagePlantActivity plant = follow(MessagePlantActivity.class);
        // Adding a plan before choosing a start time is refused with a toast.
        click(plant.findViewById(R.id.add_plan_tv));
        awaitToast("请选择开始时间");
        addPlan(plant, "2", "3");
        click(plant.findViewById(R.id.enter_tv));
        assertTrue(plant.isFinishing());
        // The compose screen counts the plans handed back from the plan screen. The plan is stored
        // together with the notice on publish.
        assertEquals("1条计划", ((SuperTextView) compose.findViewById(R.id.message_plant)).getRightString());
        click(compose.findViewById(R.id.start_live));
        awaitToast("发布成功");
        String pid = last("notices").get("id").getAsString();

        // The type screen is still alive under the finished compose screen, so its plan entry
        // opens the list of existing plans.
        click(type.findViewById(R.id.message_plant));
        NowPlanActivity plans = follow(NowPlanActivity.class);
        await("plan list", () -> withText(plans.getWindow().getDecorView(), "防汛值班安排") != null);
        TextView planText = plans.findViewById(R.id.item_plan);
        // addPlan with 2 days and 3 times a day is shown as " 3次 2天", times first.
        assertTrue(planText.getText().toString().endsWith(" 3次 2天"));
        click(planText);
        MessagePlantActivity edit = follow(MessagePlantActivity.class);
        await("plans of the message", () -> withText(edit.getWindow().getDecorView(), "3次") != null);
        // Deleting a plan on the edit screen removes it from the server at once, without waiting
        // for enter_tv.
        click(edit.findViewById(R.id.deleted_plant));
        await("plan deleted", () -> withText(edit.getWindow().getDecorView(), "3次") == null);
        assertTrue(server.store().rows("plans").isEmpty());
        addPlan(edit, "1", "0"); // plays no time a day: the server refuses it
        click(edit.findViewById(R.id.enter_tv));
        awaitToast("保存失败");
        // A refused save keeps the screen open and stores nothing.
        assertTrue(!edit.isFinishing() && server.store().rows("plans").isEmpty());
        // This removes the refused plan that is still listed locally, so that only the valid plan
        // added next is saved.
        click(edit.findViewById(R.id.deleted_plant));
        addPlan(edit, "1", "5");
        click(edit.findViewById(R.id.enter_tv));
        awaitToast("保存成功");
        assertEquals("5", server.store().rows("plans").get(0).get("cycler_count").getAsString());
        // The re-saved plan still points at the published message.
        assertEquals(pid, server.store().rows("plans").get(0).get("pid").getAsString());

        click(type.findViewById(R.id.message_plant));
        NowPlanActivity again = follow(NowPlanActivity.class);
        await("edited plan", () -> ((TextView) again.findViewById(R.id.item_plan)) != null
                && ((TextView) again.findViewById(R.id.item_plan)).getText().toString().endsWith(" 5次 1天"));
        ((CheckBox) again.findViewById(R.id.item_cb)).setChecked(true);
        // Deleting from the list needs a ticked row, and it removes the row from the server too.
        click(again.findViewById(R.id.delected_plan));
        awaitToast("删除成功");
        assertTrue(server.store().rows("plans").isEmpty());
        assertEquals(uid, last("notices").get("uid").getAsString());
    }

    @Test
    public void readAnAudioMessageAndReply() {
        String uid = sender();
        JsonObject message = new JsonObject();
        message.addProperty("title", "防台风广播录音");
        message.addProperty("riqi", "2020-10-15");
        message.addProperty("time", "1602720000");
        message.addProperty("audio", "");
        // planned gives the notice id, which a reply must carry as tid.
        String id = planned(uid, message, "防台风广播.mp3", "65");

        click(serviceTab().findViewById(R.id.tv_2_3));
        click(follow(PushMessageTypeActivity.class).findViewById(R.id.message_plant));
        NowPlanActivity plans = follow(NowPlanActivity.class);
        await("plan list", () -> withText(plans.getWindow().getDecorView(), "防台风广播录音") != null);
        click(withText(plans.getWindow().getDecorView(), "防台风广播录音"));
        AudioVedioMessageDetailActivity detail = follow(AudioVedioMessageDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        await("message", () -> withText(root, "大荆镇人民政府 - 陈发布") != null);
        assertTrue(texts(detail.findViewById(R.id.file_list)).contains("防台风广播.mp3"));
        assertTrue(texts(detail.findViewById(R.id.file_list)).contains("01:05"));

        EditText reply = detail.findViewById(R.id.emjio_et);
        reply.setText("收到，已转告村民。");
        // Replies are sent by the keyboard's send action; the screen has no button for this.
        reply.onEditorAction(EditorInfo.IME_ACTION_SEND);
        awaitToast("消息回复成功");
        // Replies are stored in their own table and linked to the message by tid.
        assertEquals(id, last("replies").get("tid").getAsString());
        assertEquals("收到，已转告村民。", last("replies").get("content").getAsString());
    }

    @Test
    public void aMessageAudioPlaysAgainAfterAnAttachment() throws Exception {
        String uid = sender();
        JsonObject message = new JsonObject();
        message.addProperty("title", "防汛值班安排");
        message.addProperty("audio", "http://audio.example/7.mp3");
        message.addProperty("audio_leng", "20");
        planned(uid, message, "值班表.mp3", "30");
        // Robolectric's media player shadow plays only registered sources. This registers the
        // message audio with a 20000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://audio.example/7.mp3"), new ShadowMediaPlayer.MediaInfo(20000, 0));

        click(serviceTab().findViewById(R.id.tv_2_3));
        click(follow(PushMessageTypeActivity.class).findViewById(R.id.message_plant));
        NowPlanActivity plans = follow(NowPlanActivity.class);
        await("plan list", () -> withText(plans.getWindow().getDecorView(), "防汛值班安排") != null);
        click(withText(plans.getWindow().getDecorView(), "防汛值班安排"));
        AudioVedioMessageDetailActivity detail = follow(AudioVedioMessageDetailActivity.class);
        await("the message", () -> withText(detail.getWindow().getDecorView(), "大荆镇人民政府 - 陈发布") != null);
        // The player is a private field of the activity.
        Field player = AudioVedioMessageDetailActivity.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        // The field is re-read on every poll, so a player created after a release is seen, and a
        // null player counts as not playing.
        BooleanSupplier playing = () -> {
            try {
                return player.get(detail) != null && ((MediaPlayer) player.get(detail)).isPlaying();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        };
        click(detail.findViewById(R.id.audio_play_status));
        await("the message's audio playing", playing);
        // as on a device, a released player refuses any further call
        shadowOf((MediaPlayer) player.get(detail)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        RecyclerView files = detail.findViewById(R.id.file_list);
        // Playing the first attachment interrupts the message audio. The next click must then get
        // the message audio playing again under the stricter state rules set above.
        click(files.getChildAt(0).findViewById(R.id.audio_play_status));
        click(detail.findViewById(R.id.audio_play_status));
        await("the message's audio again", playing);
    }

    @Test
    public void radioBroadcastQueuesOnTheTownsLoudspeakers() {
        sender();
        click(serviceTab().findViewById(R.id.tv_2_3));
        click(follow(PushMessageTypeActivity.class).findViewById(R.id.radio_message));
        NewVersionMessagePushActivity_Radio radio = follow(NewVersionMessagePushActivity_Radio.class);
        View root = radio.getWindow().getDecorView();
        // The radio screen loads its material list from the server before anything can be picked.
        await("materials", () -> withText(root, "防汛防台安全知识") != null);
        // pickTown takes a NewVersionMessagePushActivity, so the radio screen is passed in as a
        // subclass of it.
        pickTown(radio);
        ((EditText) radio.findViewById(R.id.message_title)).setText("防汛知识广播");
        click(radio.findViewById(R.id.start_live));
        awaitToast("请选择转发的素材");
        // The material is chosen by tapping its row, the parent of the title text.
        click((View) withText(root, "防汛防台安全知识").getParent());
        click(radio.findViewById(R.id.start_live));
        awaitToast("发布成功");

        JsonObject sent = last("notices");
        // Radio pushes are stored with types "7" and the id of the chosen material.
        assertEquals("7", sent.get("types").getAsString());
        assertEquals("1", sent.get("material_id").getAsString());
        List<String> devices = new ArrayList<>();
        // The push queues one broadcast row per loudspeaker in the area, each waiting with status
        // "1". The list compares device ids in store order.
        for (JsonObject b : server.store().rows("broadcasts")) {
            if (b.get("pid").getAsString().equals(sent.get("id").getAsString())) {
                assertEquals("1", b.get("status").getAsString());
                devices.add(b.get("device").getAsString());
            }
        }
        assertEquals(Arrays.asList("LB-201-01", "LB-202-01"), devices);
    }

    @Test
    public void manageTheLoudspeakersBroadcasts() {
        String uid = sender();
        // The seeded broadcasts are one waiting (status "1") and one already played (status "2"),
        // so each tab of the loudspeaker screen has a row.
        String waiting = broadcast(uid, "LB-201-01", "防火广播", "1");
        String played = broadcast(uid, "LB-202-01", "秸秆禁烧广播", "2");
        click(serviceTab().findViewById(R.id.tv_2_3));
        click(follow(PushMessageTypeActivity.class).findViewById(R.id.device_set));
        // The screen is built from the intent it was started with. The controller is kept so the
        // screen can be paused and resumed after the region is picked.
        ActivityController<DeviceSetActivity> controller = Robolectric.buildActivity(DeviceSetActivity.class, nextStarted(DeviceSetActivity.class)).setup();
        DeviceSetActivity devices = controller.get();
        View root = devices.getWindow().getDecorView();

        await("waiting broadcasts", () -> withText(root, "防火广播") != null);
        check(root, "防火广播");
        click(devices.findViewById(R.id.delected_item));
        awaitToast("删除成功");
        // Deleting a waiting broadcast removes its row from the store.
        assertEquals(null, row("broadcasts", waiting));

        click(devices.findViewById(R.id.play_sucess_tv));
        // On the played tab the same button resends the ticked broadcasts instead of deleting
        // them.
        assertEquals("重发所选", ((TextView) devices.findViewById(R.id.delected_item)).getText().toString());
        await("played broadcasts", () -> withText(root, "秸秆禁烧广播") != null);
        check(root, "秸秆禁烧广播");
        click(devices.findViewById(R.id.delected_item));
        awaitToast("重发成功");
        // Resending puts the played broadcast back to waiting, status "1".
        assertEquals("1", row("broadcasts", played).get("status").getAsString());

        click(devices.findViewById(R.id.device_set_tv));
        // The third fragment is the loudspeaker list. It is fetched once and then polled for its
        // item count.
        RecyclerView loudspeakers = devices.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.message_rc);
        await("loudspeakers", () -> withText(root, "石门村文化礼堂") != null && loudspeakers.getAdapter().getItemCount() == 3);
        check(root, "石门村文化礼堂");
        click(devices.findViewById(R.id.delected_item));
        awaitToast("结束当前广播成功");
        // Ending the current broadcast on the loudspeaker sets that broadcast's status to "3".
        assertEquals("3", row("broadcasts", played).get("status").getAsString());

        click(devices.findViewById(R.id.selected_device));
        DeviceSetAddressSelectedActivity_Area area = follow(DeviceSetAddressSelectedActivity_Area.class);
        View tree = area.getWindow().getDecorView();
        await("address tree", () -> withText(tree, "乐清市") != null);
        click(withText(tree, "展开"));
        click(withText(tree, "大荆镇"));
        click(area.findViewById(R.id.enter_address_tv));
        await("region saved", area::isFinishing);
        // The region is read again only when the screen resumes, so it is paused and resumed after
        // the picker closes.
        controller.pause().resume();
        await("region shown", () -> "下山头村，石门村".contentEquals(((TextView) devices.findViewById(R.id.selected_device)).getText()));
        // 仙溪村's loudspeaker is outside the region now
        await("loudspeakers of the region", () -> loudspeakers.getAdapter().getItemCount() == 2);
    }

    /**
     * Seeds a broadcast owned by uid on one device, with the title also used as content and a
     * fixed epoch time. The given status decides which tab lists it, and the stored id is
     * returned.
     */
    private String broadcast(String uid, String device, String title, String status) {
        JsonObject b = new JsonObject();
        b.addProperty("uid", uid);
        b.addProperty("device", device);
        b.addProperty("title", title);
        b.addProperty("content", title);
        b.addProperty("time", "1602720000");
        b.addProperty("status", status);
        return server.store().add("broadcasts", b).get("id").getAsString();
    }

    /** Ticks the check box of the list row showing this text. */
    private static void check(View root, String text) {
        ((CheckBox) ((View) withText(root, text).getParent()).findViewById(R.id.item_cb)).setChecked(true);
    }

    @Test
    public void oldComposeFlowPushesToTheMainTown() {
        sender();
        String inTown = server.store().addUser("13900000108", "郑五", "330382101202").get("uid").getAsString();
        // Service_Fragment's "人人联" opens it so, on the old home screen (MainActivity)
        PushMessageAddressSelectedActivity select = Robolectric.buildActivity(PushMessageAddressSelectedActivity.class).setup().get();
        View root = select.getWindow().getDecorView();
        await("address tree", () -> withText(root, "乐清市") != null);
        click(select.findViewById(R.id.selected_push_object_tv));
        // The popup's send_main_tv switches the push target to the main town, as the label checked
        // next shows.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.send_main_tv));
        assertEquals("主城区", ((TextView) select.findViewById(R.id.selected_push_object_tv)).getText().toString());
        click(select.findViewById(R.id.edit_message_ll));
        // Confirming before any area is ticked is refused.
        awaitToast("请选择地址");
        click(withText(root, "展开"));
        click(withText(root, "大荆镇"));
        click(select.findViewById(R.id.edit_message_ll));
        MessagePushActivity compose = follow(MessagePushActivity.class);
        assertEquals("大荆镇全选", ((SuperTextView) compose.findViewById(R.id.top_agreement)).getRightString());
        ((EditText) compose.findViewById(R.id.message_title)).setText("主城区停水通知");
        ((EditText) compose.findViewById(R.id.message_content)).setText("明日8时至12时停水。");
        click(compose.findViewById(R.id.start_live));
        awaitToast("发布成功");
        JsonObject sent = last("notices");
        // This flow stores push_mode "1" and types "2", unlike the new compose screens.
        assertEquals("1", sent.get("push_mode").getAsString());
        assertEquals("2", sent.get("types").getAsString());
        assertTrue(myNotices(inTown).contains("主城区停水通知"));

        // nothing in the code opens this screen: as the host would
        NowPushMessageActivity now = Robolectric.buildActivity(NowPushMessageActivity.class).setup().get();
        assertTrue(now.findViewById(R.id.back) instanceof SuperTextView);
    }

    /** Picks 大荆镇 as the area of the message being written. */
    private static void pickTown(NewVersionMessagePushActivity compose) {
        // The area picker opens from the area row, and the choice is handed back to the compose
        // screen, which stays open underneath.
        click(compose.findViewById(R.id.top_agreement));
        PushMessageAddressSelectedActivity_Area area = follow(PushMessageAddressSelectedActivity_Area.class);
        View root = area.getWindow().getDecorView();
        await("address tree", () -> withText(root, "乐清市") != null);
        click(withText(root, "展开"));
        click(withText(root, "大荆镇"));
        click(area.findViewById(R.id.edit_message_ll));
        // The picker finishes itself once the choice is confirmed.
        assertTrue(area.isFinishing());
    }

    /** Adds a plan of this many days and times a day, starting now. */
    private static void addPlan(MessagePlantActivity plant, String days, String times) {
        // Opening the time dialog and pressing "确定" takes the dialog's preset time as the start
        // time.
        click(plant.findViewById(R.id.plan_time_tv));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ((EditText) plant.findViewById(R.id.plan_count_et)).setText(days);
        ((EditText) plant.findViewById(R.id.plan_cycler_count_et)).setText(times);
        // add_plan_tv only adds the plan to the screen's list. Nothing is saved until enter_tv is
        // clicked.
        click(plant.findViewById(R.id.add_plan_tv));
    }

    /** Clicks an upload button and answers the picker it opens with a new file of this name. */
    private static void pick(Activity activity, int button, String name) throws Exception {
        click(activity.findViewById(button));
        // If the button started no activity for result, asked is null and the next lines throw
        // NullPointerException.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // The reply carries the file in PictureSelector's result format, using the MIME type of
        // the picker's request.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(new LocalMedia(file.getPath(), asked.intent.getType()))));
        // Idling the main looper lets the screen handle the result before the caller checks the
        // file list.
        shadowOf(getMainLooper()).idle();
    }

    /** The row of this table with this id, or null. */
    private JsonObject row(String table, String id) {
        // This is a linear scan by id, and null means the row is gone, as the delete assertions
        // expect.
        for (JsonObject r : server.store().rows(table)) {
            if (r.get("id").getAsString().equals(id)) {
                return r;
            }
        }
        return null;
    }

    private JsonObject last(String table) {
        List<JsonObject> rows = server.store().rows(table);
        // Returns the last element of the table's rows; an empty table throws
        // IndexOutOfBoundsException.
        return rows.get(rows.size() - 1);
    }

    /** Texts of the notices tab's two lists, all notices and the personal ones ("个人通知"), as this user sees them. */
    private List<String> myNotices(String uid) {
        // Logging in as uid replaces the current session for the rest of the test.
        logIn(uid);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Tab 4 is the notices tab.
        click(NewMainActivity.mTabHost.getTabWidget().getChildAt(4));
        TextView mode = main.findViewById(R.id.show_notification_mode);
        // The label names the list the toggle would switch to. While it reads "个人通知", the list
        // shown is all notices.
        await("public notices", () -> "个人通知".contentEquals(mode.getText()));
        settle();
        List<String> texts = texts(main.getWindow().getDecorView());
        // The toggle switches to the personal list, and the label then reads "所有公告".
        click(mode);
        await("my notices", () -> "所有公告".contentEquals(mode.getText()));
        settle();
        // The texts of both lists are joined, so a notice shows up if it is in either one.
        texts.addAll(texts(main.getWindow().getDecorView()));
        return texts;
    }
}
