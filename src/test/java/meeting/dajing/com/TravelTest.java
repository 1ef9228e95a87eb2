/*
 * Robolectric tests that drive the app's trip-note screens end to end and check what they show and
 * store. Each test registers a user, puts scenic areas and spot material on the test server or
 * spot rows in LitePal, then simulates GPS fixes so the home tab records visits. From the 游记 tab
 * it walks through the spot list, the trip composer, saving, sharing and reopening, and checks
 * screen texts, server rows, LitePal rows and the requests handed to WeChat. The helpers share
 * `uid`, the `home` controller and static fields on BaseApplication and MainActivity, so user()
 * must run before spot(), and notesTab() before visit(), textNote() or locate-then-visit.
 */
package meeting.dajing.com;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Arrays;
import java.util.Calendar;
import meeting.dajing.com.bean.TravelScenicBean;
import java.util.ArrayList;
import java.lang.reflect.Proxy;

import android.Manifest;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import meeting.dajing.com.activity.MainActivity;
import meeting.dajing.com.activity.SingleTravelPreviewActivity;
import meeting.dajing.com.activity.TourismNoteActivity;
import meeting.dajing.com.util.FileUtils;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import meeting.dajing.com.activity.TravelMoreAudioActivity;
import meeting.dajing.com.activity.TravelMoreContentActivity;
import meeting.dajing.com.bean.travelDataBean.TravelAudioBean;
import android.widget.TextView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.graphics.drawable.AnimationDrawable;

import meeting.dajing.com.activity.TravelSyntheticActivity;
import meeting.dajing.com.activity.UserTravelListActivity;
import meeting.dajing.com.activity.UserTravelSpotListActivity;
import meeting.dajing.com.bean.travelDataBean.SpotTravelBean;
import meeting.dajing.com.bean.travelDataBean.TravelContentBean;
import meeting.dajing.com.bean.travelDataBean.TravelImageBean;
import meeting.dajing.com.bean.travelDataBean.UserTravelSyntheticBean;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trip notes: spot notes kept in LitePal, combined into a trip, saved, reopened and shared. */
public class TravelTest extends AppTest {

    /**
     * Same pattern the app's suggested trip names and creation times use, so tests can build
     * expected strings such as "用户1401" + TODAY + "灵岩一日游".
     */
    private static final String TODAY = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());

    /**
     * Set by user(); spot() writes it into every seeded row, so user() has to run first in each
     * test.
     */
    private String uid;

    private void user() {
        // Registers the user on the test server, keeps the returned uid and logs the app in as
        // that user. The phone number's last four digits reappear in the suggested trip names.
        uid = server.store().addUser("13900001401", "钱二", "330382101201").get("uid").getAsString();
        logIn(uid);
    }

    /** A visited spot's entry as a visit on an earlier day left it (saveType 2). */
    private void spot(String spotID, String spotName, String scenicName, String time) {
        SpotTravelBean s = new SpotTravelBean();
        s.setUid(uid);
        s.setSpotID(spotID);
        s.setSpotName(spotName);
        // Every seeded spot gets scenic ID "1", whatever scenic name it is given; the area filter
        // in the list test works by name.
        s.setScenicID("1");
        s.setScenicName(scenicName);
        s.setTime(time);
        s.setSaveType(2);
        s.save();
    }

    /** A scenic area of the server's at this longitude (latitude 28.38), where the home finds the phone. */
    private void area(String id, String name, double lng) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("name", name);
        // The longitude is written as a string next to the fixed latitude, so it must equal the
        // value later passed to locate() for the home tab to match this area.
        a.add("lnglat", json("{\"lng\":\"" + lng + "\",\"lat\":\"28.38\"}"));
        server.store().add("scenics", a);
    }

    /** The spot's explanation and media on the server (GetMoren, GetMaterial and the "more" lists): a text, a clip, two pictures. */
    private JsonObject material(String spotID, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("spot_id", spotID);
        // Material IDs are the spot ID with a digit appended: for spot "7" the text is 71, the
        // clip 72 and the pictures 73 and 74. The share test expects exactly these IDs in the
        // uploaded trip.
        m.add("content", json("[{\"id\":\"" + spotID + "1\",\"contentID\":\"" + spotID + "1\",\"title\":\"" + text
                + "\",\"filename\":\"" + text + "\"}]"));
        m.add("audio", json("[{\"id\":\"" + spotID + "2\",\"title\":\"讲解" + spotID + "\",\"filename\":\"http://audio.example/"
                + spotID + ".mp3\",\"audio_leng\":\"01:35\"}]"));
        m.add("images", json("[{\"id\":\"" + spotID + "3\",\"filename\":\"http://img.example/" + spotID + "a.jpg\"},{\"id\":\""
                + spotID + "4\",\"filename\":\"http://img.example/" + spotID + "b.jpg\"}]"));
        m.add("video", json("[]"));
        // Tells the shadow media player that this clip lasts 95000 ms, which is 01:35 as in
        // audio_leng above; the play test waits for the seek bar's max to reach this value.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://audio.example/" + spotID + ".mp3"), new ShadowMediaPlayer.MediaInfo(95000, 0));
        return server.store().add("spot_materials", m);
    }

    private static com.google.gson.JsonElement json(String s) {
        return new com.google.gson.JsonParser().parse(s);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void awaitText(View root, String text) {
        await(text, () -> withText(root, text) != null);
    }

    /** The list row holding this text. */
    private static View row(View root, String text) {
        awaitText(root, text);
        View v = withText(root, text);
        // Climbs from the matched text to the child whose parent is a RecyclerView. The text
        // therefore has to sit inside a list row, or the climb runs past the top of the view tree.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Clicks the first clickable view from this text up. */
    private static void clickText(View root, String text) {
        awaitText(root, text);
        View v = withText(root, text);
        // Climbs until it finds a clickable ancestor, so labels inside clickable rows or buttons
        // can be hit by their text.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    private static void tick(View root, String spotName) {
        // The tick box lives in the row that row() finds, so the spot name must already be on
        // screen.
        click(row(root, spotName).findViewById(R.id.travel_item_selected));
    }

    /** 游玩列表, from the 游记 tab. */
    private static UserTravelSpotListActivity spotList(MainActivity main) {
        click(main.findViewById(R.id.travel_spot_list_tv));
        return follow(UserTravelSpotListActivity.class);
    }

    /** 我的游记, from the 游玩列表. */
    private static UserTravelListActivity myTrips(UserTravelSpotListActivity list) {
        clickText(root(list), "我的游记");
        return follow(UserTravelListActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A text note (文字游记) written on the 游记 tab, the tab resuming as its screen closes. */
    private MainActivity textNote(MainActivity main, String text) {
        // The tab is paused before the note screen opens so that resume() below is a real
        // pause-to-resume change, after which the tab shows the saved text.
        home.pause();
        TourismNoteActivity note = open(main, R.id.text_note_tv, TourismNoteActivity.class);
        ((EditText) note.findViewById(R.id.ed_input_writing_number)).setText(text);
        clickText(root(note), "完成");
        home.resume();
        assertEquals(text, text(main, R.id.note_text_tv));
        return main;
    }

    @Test
    public void aTripComposedFromSpotsIsSavedAndReopensAfterTheScreensClose() {
        user();
        area("7", "灵岩", 120.0);
        area("8", "灵峰", 120.5);
        // The first fix at 120.0 makes the home tab record 灵岩, and the text note is written while
        // that area is current.
        MainActivity main = textNote(notesTab(120.0, "灵岩"), "灵岩飞渡很精彩");
        // Moving the fix to 120.5 and going back through the home tab records a second visit, to
        // 灵峰, so the list has two spots to tick.
        locate(120.5);
        visit("灵峰");
        UserTravelSpotListActivity list = spotList(main);
        tick(root(list), "灵岩");
        tick(root(list), "灵峰");
        click(list.findViewById(R.id.more_travel_preview));
        // The suggested name is "用户", the phone number's last four digits, today's date, the first
        // ticked spot and "一日游".
        String name = "用户1401" + TODAY + "灵岩一日游";
        EditText edit = dialogRoot().findViewById(R.id.edit_name);
        assertEquals(name, edit.getText().toString());
        // A blank name is entered; the trip still opens under the suggested name, as the check on
        // the trip screen shows.
        edit.setText(" ");
        click(dialogRoot().findViewById(R.id.enter));

        // 灵峰 has no material on the server
        TravelSyntheticActivity trip = follow(TravelSyntheticActivity.class);
        awaitText(root(trip), "灵峰");
        assertTrue(texts(root(trip)).containsAll(java.util.Arrays.asList(name, "灵岩", "灵岩飞渡很精彩")));
        click(trip.findViewById(R.id.save_synthetic_travel));
        awaitToast("游记已保存");
        assertTrue(trip.isFinishing());
        // After saving, the spot list marks the spot with the name of the trip it joined.
        awaitText(root(list), "已加入游记:『" + name + "』");
        tick(root(list), "灵岩");
        click(list.findViewById(R.id.more_travel_preview));
        // Because a trip with this name now exists, the next suggestion inserts "(2)" after "一日游".
        // The last test shows that a name without 游 gets no number.
        assertEquals(name.replace("一日游", "一日游(2)"), ((EditText) dialogRoot().findViewById(R.id.edit_name)).getText().toString());

        // The old list is closed and a fresh one opened, so the saved trip is read back from
        // storage and not from the open screens.
        list.finish();
        UserTravelListActivity saved = myTrips(spotList(main));
        click(row(root(saved), "『" + name + "』"));
        TravelSyntheticActivity again = follow(TravelSyntheticActivity.class);
        awaitText(root(again), "灵峰");
        assertTrue(texts(root(again)).containsAll(java.util.Arrays.asList("灵岩", "灵岩飞渡很精彩")));
        // A trip reopened from 我的游记 shows its spots and note but hides the save button.
        assertFalse(again.findViewById(R.id.save_synthetic_travel).isShown());
    }

    /** WeChat stands for the phone's WeChat app: the requests the app hands it. */
    private static List<BaseReq> weChat() {
        List<BaseReq> sent = new ArrayList<>();
        // A dynamic proxy stands in for IWXAPI. It records every request given to sendReq in
        // `sent`, returns true from methods that return boolean and null from all others.
        BaseApplication.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (p, m, a) -> {
            if (m.getName().equals("sendReq")) {
                sent.add((BaseReq) a[0]);
            }
            return m.getReturnType() == boolean.class ? (Object) true : null;
        });
        return sent;
    }

    /**
     * Created in notesTab(); textNote() pauses and resumes it and visit() reads the home screen
     * through it, so both need notesTab() to have run.
     */
    private ActivityController<MainActivity> home;

    /** The phone's GPS fix moves to this longitude (latitude 28.38). */
    private static void locate(double lng) {
        // The fine-location permission is granted before the fix is simulated, so the app's
        // location listener can receive it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(lng);
        here.setLatitude(28.38);
        here.setTime(System.currentTimeMillis());
        Bundle place = new Bundle();
        // Province and district travel as extras on the fix; the note preview shows them joined
        // ahead of the spot name, as in "浙江省乐清市 灵岩".
        place.putString("province", "浙江省");
        place.putString("district", "乐清市");
        here.setExtras(place);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(here);
        // Runs the main looper so the simulated fix is delivered before the caller goes on.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Back on the home tab, which learns the area the phone is in (a visit), then on the 游记 tab again,
     * its material loaded, so no later spot's material races it.
     */
    private void visit(String area) {
        // Tab 0 is the home tab, where the area name is checked; tab 2 is the 游记 tab, which then
        // loads the current area's material.
        click(MainActivity.mTabHost.getTabWidget().getChildAt(0));
        settle();
        assertEquals(area, text(home.get(), R.id.scenic_name_tv));
        click(MainActivity.mTabHost.getTabWidget().getChildAt(2));
        settle();
    }

    /** The old home from its launcher entry, the phone in this area (a visit), on its 游记 tab, running as the trip screens open over it. */
    private MainActivity notesTab(double lng, String area) {
        // Cleared because it is a static field that outlives a single test, so the home tab takes
        // the fix simulated next rather than one still held on BaseApplication.
        BaseApplication.bdLocation = null;
        locate(lng);
        // Launches MainActivity through its launcher entry and keeps the controller in `home` for
        // later pause and resume calls.
        home = AppTest.launch(".activity.MainActivity");
        click(MainActivity.mTabHost.getTabWidget().getChildAt(2));
        visit(area);
        return home.get();
    }

    @Test
    public void aNoteKeptForTheFirstOfTwoVisitedAreasGoesIntoATripSharedToWeChat() {
        user();
        area("7", "灵岩", 120.0);
        area("8", "灵峰", 120.5);
        material("7", "灵岩飞渡，天下一绝");
        material("8", "灵峰夜景");
        // Starting in 灵岩 and then moving to 灵峰 leaves 灵峰 as the current area while the note is
        // written for 灵岩 after picking it in the list.
        MainActivity main = notesTab(120.0, "灵岩");
        locate(120.5);
        visit("灵峰");
        List<BaseReq> sent = weChat();

        // 灵岩's note (chosen in the list): a text note, two pictures checked, a server clip picked
        click(row(root(spotList(main)), "灵岩"));
        textNote(main, "灵岩的风很大");
        RecyclerView pictures = main.findViewById(R.id.image_rc);
        settle(); // 灵峰's pictures stay until 灵岩's arrive
        await("灵岩's pictures", () -> pictures.getChildCount() == 2);
        click(picture(main, 0));
        click(picture(main, 1));
        TravelMoreAudioActivity clips = open(main, R.id.more_audio_tv, TravelMoreAudioActivity.class);
        click(row(root(clips), "讲解7"));
        clickText(root(clips), "完成");
        assertEquals("讲解7", text(main, R.id.note_audio_tv));
        // the preview names the area the phone is in and shows the note
        assertTrue(texts(root(open(main, R.id.travel_preview_tv, SingleTravelPreviewActivity.class))).containsAll(Arrays.asList("灵峰", "灵岩的风很大", "讲解7")));

        UserTravelSpotListActivity list = spotList(main);
        // 灵岩, which now has a note, appears in the saved list; 灵峰, never edited, appears in the
        // unsaved list.
        awaitText(list.findViewById(R.id.user_travel_rc), "灵岩");
        awaitText(list.findViewById(R.id.user_no_save_travel_rc), "灵峰");
        tick(root(list), "灵岩");
        tick(root(list), "灵峰");
        click(list.findViewById(R.id.more_travel_preview));
        ((EditText) dialogRoot().findViewById(R.id.edit_name)).setText("雁荡山秋游");
        click(dialogRoot().findViewById(R.id.enter));
        TravelSyntheticActivity trip = follow(TravelSyntheticActivity.class);
        awaitText(root(trip), "灵峰夜景");
        View lingyan = row(root(trip), "灵岩");
        assertTrue(texts(lingyan).containsAll(Arrays.asList("灵岩的风很大", "01:35")));
        // Both picture slots in 灵岩's trip row are visible because two pictures were ticked.
        assertTrue(lingyan.findViewById(R.id.image_1_iv).isShown() && lingyan.findViewById(R.id.image_2_iv).isShown());
        click(trip.findViewById(R.id.share_synthetic_travel));
        settle();
        // The share button uploads the trip, and its first row in the server's "travels" table is
        // checked.
        JsonObject travel = server.store().rows("travels").get(0);
        assertEquals("『雁荡山秋游』", travel.get("name").getAsString());
        JsonObject first = travel.getAsJsonArray("spots").get(0).getAsJsonObject();
        // 灵岩 carries the note's text, picture IDs 73 and 74 and clip ID 72 with its title. 灵峰 had
        // no note, so the server's text and its IDs 83, 84 and 82 are used.
        assertEquals(Arrays.asList("灵岩的风很大", "73,74", "72", "讲解7"), Arrays.asList(first.get("content").getAsString(),
                first.get("images").getAsString(), first.get("audio").getAsString(), first.get("audio_title").getAsString()));
        JsonObject second = travel.getAsJsonArray("spots").get(1).getAsJsonObject();
        assertEquals(Arrays.asList("灵峰夜景", "83,84", "82"), Arrays.asList(second.get("content").getAsString(),
                second.get("images").getAsString(), second.get("audio").getAsString()));

        clickText(dialogRoot(), "分享给微信好友");
        await("WeChat's request", () -> sent.size() == 1);
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // The WeChat friend choice sends to the session scene, with the trip name as title and a
        // web page whose URL ends with the uploaded trip's id.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("『雁荡山秋游』", req.message.title);
        assertEquals("http://app.example/wap/travels/detail?id=" + travel.get("id").getAsString(),
                ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // After sharing, the trip's row in 我的游记 shows "已分享".
        assertTrue(texts(row(root(myTrips(list)), "『雁荡山秋游』")).contains("已分享"));
    }

    /** The spot names the list shows, saved and unsaved. */
    private static List<String> spotNames(UserTravelSpotListActivity list) {
        // Pending main-thread work runs first so both lists reflect the last filter click before
        // their rows are read.
        shadowOf(getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int id : new int[]{R.id.user_travel_rc, R.id.user_no_save_travel_rc}) {
            RecyclerView rc = list.findViewById(id);
            for (int i = 0; i < rc.getChildCount(); i++) {
                // The first text of each row is taken as the spot's name. Saved rows come before
                // unsaved ones, each list in child order.
                names.add(texts(rc.getChildAt(i)).get(0));
            }
        }
        return names;
    }

    @Test
    public void theSpotListFiltersByTodayThisWeekAndScenicArea() {
        user();
        Calendar c = Calendar.getInstance();
        // The date moves by one day inside the same month: forward on days 1 to 27, backward from
        // the 28th on. For example, the 27th becomes the 28th and the 30th becomes the 29th.
        c.add(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) < 28 ? 1 : -1);
        String sameWeek = new SimpleDateFormat("yyyy年MM月dd日").format(c.getTime());
        // The same day one year back, which falls outside both the today and this-week filters.
        c.add(Calendar.YEAR, -1);
        String lastYear = new SimpleDateFormat("yyyy年MM月dd日").format(c.getTime());
        spot("2", "灵岩", "雁荡山", sameWeek + " 10:00");
        spot("3", "老街", "大荆古镇", lastYear + " 11:00");
        // Saving 大荆古镇 as a scenic row makes the area-filter dialog offer it next to 雁荡山.
        TravelScenicBean scenic = new TravelScenicBean();
        scenic.setScenicName("大荆古镇");
        scenic.save();
        // today's visit: the seed's 雁荡山
        UserTravelSpotListActivity list = spotList(notesTab(121.07, "雁荡山"));
        // With no filter all three spots show: today's visit, the spot from last year and the spot
        // dated within the week.
        assertEquals(Arrays.asList("雁荡山", "老街", "灵岩"), spotNames(list));
        click(list.findViewById(R.id.now_travel_spot_tv));
        // The today filter keeps only the visit made by this run; the this-week filter adds 灵岩 as
        // well.
        assertEquals(Arrays.asList("雁荡山"), spotNames(list));
        click(list.findViewById(R.id.week_travel_spot_tv));
        assertEquals(Arrays.asList("雁荡山", "灵岩"), spotNames(list));

        click(list.findViewById(R.id.sencor_limit_travel_spot_tv));
        assertTrue(texts(dialogRoot()).containsAll(Arrays.asList("大荆古镇", "雁荡山")));
        clickText(dialogRoot(), "大荆古镇");
        click(dialogRoot().findViewById(R.id.enter));
        // Choosing 大荆古镇 in the area dialog leaves only 老街, the one spot seeded under that scenic
        // name.
        assertEquals(Arrays.asList("老街"), spotNames(list));

        click(list.findViewById(R.id.all_travel_spot_tv));
        // Nothing is ticked, so the preview is refused with the "没有选中的游记" toast.
        click(list.findViewById(R.id.more_travel_preview));
        awaitToast("没有选中的游记");
    }

    @Test
    public void aSpotTickedBeforeTheFilterChangesIsNotTakenIntoTheTrip() {
        user();
        // A spot from a past year, shown only while no time filter is set.
        spot("3", "老街", "大荆古镇", "2020年01月05日 11:00");
        UserTravelSpotListActivity list = spotList(notesTab(121.07, "雁荡山"));
        tick(root(list), "老街");
        // The today filter hides 老街, and the tick given before the change is dropped, so the
        // preview finds no spot to take in.
        click(list.findViewById(R.id.now_travel_spot_tv));
        click(list.findViewById(R.id.more_travel_preview));
        awaitToast("没有选中的游记");
    }

    /** A clip recorded on the phone in the first spot's note (level 1), with these columns besides. */
    private static void clip(String name, String path, ContentValues v) {
        TravelAudioBean clip = new TravelAudioBean();
        clip.setName(name);
        clip.setPath(path);
        // The bean is saved first and its other columns are then set through updateAll, matched on
        // the clip's name.
        clip.save();
        v.put("level", 1);
        // Ties the clip to the first SpotTravelBean row in the table, which in these tests is the
        // spot created by the visit.
        v.put("spottravelbean_id", DataSupport.findFirst(SpotTravelBean.class).getId());
        DataSupport.updateAll(TravelAudioBean.class, v, "name = ?", name);
    }

    /** A screen the 游记 tab opens from this control. */
    private static <T extends Activity> T open(MainActivity main, int id, Class<T> cls) {
        click(main.findViewById(id));
        return follow(cls);
    }

    @Test
    public void aSpotsTextAndClipChosenOnTheMoreScreensGoIntoItsNote() {
        user();
        area("7", "灵岩", 120.0);
        material("7", "灵岩飞渡，天下一绝");
        MainActivity main = notesTab(120.0, "灵岩");
        ContentValues v = new ContentValues();
        v.put("spotID", "7");
        clip("我的录音", "/sdcard/dajing/lingyan.mp3", v);

        TravelMoreContentActivity texts = open(main, R.id.more_text_tv, TravelMoreContentActivity.class);
        // Picking the server's text copies it into the edit box, where "！" is appended before
        // saving.
        click(row(root(texts), "灵岩飞渡，天下一绝"));
        EditText edit = texts.findViewById(R.id.ed_input_writing_number);
        edit.append("！");
        clickText(root(texts), "完成");
        assertTrue(texts.isFinishing());
        assertEquals("灵岩飞渡，天下一绝！", ((TextView) main.findViewById(R.id.note_text_tv)).getText().toString());
        List<String> level1 = new ArrayList<>();
        // The edited text is stored once, as a level 1 TravelContentBean for spot 7; the `false`
        // argument loads without associations.
        for (TravelContentBean c : DataSupport.where("spotID = ? and level = 1", "7").find(TravelContentBean.class, false)) {
            level1.add(c.getContent());
        }
        assertEquals(Arrays.asList("灵岩飞渡，天下一绝！"), level1);
        // Opened again with nothing typed, 完成 shows a toast and the screen stays open.
        TravelMoreContentActivity empty = open(main, R.id.more_text_tv, TravelMoreContentActivity.class);
        clickText(root(empty), "完成");
        awaitToast("您还未说出此刻的心情！");
        assertFalse(empty.isFinishing());

        TravelMoreAudioActivity clips = open(main, R.id.more_audio_tv, TravelMoreAudioActivity.class);
        awaitText(root(clips), "讲解7");
        // The user's own recording is chosen and renamed; the new name reaches both the 游记 tab and
        // the stored TravelAudioBean.
        click(row(root(clips), "我的录音"));
        ((EditText) clips.findViewById(R.id.audio_edit_name)).setText("灵岩录音");
        clickText(root(clips), "完成");
        assertEquals("灵岩录音", ((TextView) main.findViewById(R.id.note_audio_tv)).getText().toString());
        assertEquals("灵岩录音", DataSupport.findFirst(TravelAudioBean.class).getName());
    }

    @Test
    public void aRecordedClipWhoseFileIsGoneDoesNotLeaveTheLoadingDialogUp() {
        user();
        area("7", "灵岩", 120.0);
        material("7", "灵岩飞渡，天下一绝");
        MainActivity main = notesTab(120.0, "灵岩");
        ContentValues v = new ContentValues();
        v.put("spotID", "7");
        clip("我的录音", "/sdcard/dajing/gone.mp3", v);
        // Makes preparing the missing file throw, so the play click below takes the failure path
        // and has to close the loading dialog.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/dajing/gone.mp3"), new java.io.IOException("gone"));
        TravelMoreAudioActivity clips = open(main, R.id.more_audio_tv, TravelMoreAudioActivity.class);
        click(row(root(clips), "我的录音").findViewById(R.id.audio_play_iv));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myTripsGoHomeClosesTheTripScreensOnTheHomeTab() {
        user();
        UserTravelSpotListActivity list = spotList(notesTab(121.07, "雁荡山"));
        UserTravelListActivity trips = myTrips(list);
        // go_home finishes both the trip list and the spot list beneath it and switches the tab
        // host to the home tab.
        click(trips.findViewById(R.id.go_home));
        assertTrue(trips.isFinishing());
        assertTrue(list.isFinishing());
        assertEquals(0, MainActivity.mTabHost.getCurrentTab());
    }

    @Test
    public void aSpotsNotePreviewShowsItsPlaceTextClipAndPictures() {
        user();
        area("7", "灵岩", 120.0);
        material("7", "灵岩飞渡，天下一绝");
        MainActivity main = notesTab(120.0, "灵岩");
        // Waits until the second picture's row exists, since the material loads after the tab
        // shows.
        await("灵岩's pictures on the tab", () -> picture(main, 1) != null);
        click(picture(main, 0));
        click(picture(main, 1));
        SingleTravelPreviewActivity preview = open(main, R.id.travel_preview_tv, SingleTravelPreviewActivity.class);
        assertTrue(texts(root(preview)).containsAll(Arrays.asList("灵岩", "浙江省乐清市 灵岩", "讲解7", "灵岩飞渡，天下一绝")));
        assertTrue(text(preview, R.id.travel_create_time).startsWith(TODAY + " "));
        // The video frame stays hidden because the seeded material has an empty video list.
        assertFalse(preview.findViewById(R.id.video_show_fl).isShown());
        assertEquals(2, ((RecyclerView) preview.findViewById(R.id.image_show_rc)).getAdapter().getItemCount());
        // Playing the clip shows its length, 01:35, taken from the media info registered in
        // material().
        click(preview.findViewById(R.id.audio_play_status));
        awaitText(root(preview), "01:35");
        // The edit button closes the preview and returns to the 游记 tab.
        click(preview.findViewById(R.id.travel_edit));
        assertTrue(preview.isFinishing());
    }

    /** The tick box of this picture on the 游记 tab (null until the material shows it). */
    private static CheckBox picture(MainActivity main, int i) {
        // Returns null while the list has fewer than i + 1 children, which lets await() poll until
        // the pictures arrive.
        View item = ((RecyclerView) main.findViewById(R.id.image_rc)).getChildAt(i);
        return item == null ? null : item.findViewById(R.id.icon_list_item);
    }

    @Test
    public void picturesTickedOnTheNotesTabStayTickedWhenTheTabComesBack() {
        user();
        area("7", "灵岩", 120.0);
        // A third picture, ID 75, is appended to the returned material, so the tab later shows
        // three picture rows.
        material("7", "灵岩飞渡，天下一绝").getAsJsonArray("images").add(json("{\"id\":\"75\",\"filename\":\"http://img.example/7c.jpg\"}"));
        MainActivity main = notesTab(120.0, "灵岩");
        await("灵岩's pictures", () -> picture(main, 2) != null);
        click(picture(main, 0));
        click(picture(main, 1));
        // Leaving for the home tab and coming back reloads the pictures, and the ticks have to
        // come back from storage.
        visit("灵岩");
        await("灵岩's pictures again", () -> picture(main, 2) != null);
        // Only the first two pictures stay ticked, and the count reads two.
        assertTrue(picture(main, 0).isChecked() && picture(main, 1).isChecked() && !picture(main, 2).isChecked());
        assertEquals("已选图片 2/4，视频 0/1", text(main, R.id.selected_count_tv));
        click(picture(main, 2));
        settle();
        List<String> kept = new ArrayList<>();
        // A ticked picture is stored with isSelected "1"; after the third tick all three paths for
        // spot 7 are kept, in order.
        for (TravelImageBean image : DataSupport.where("spotID = ? and isSelected = ?", "7", "1").find(TravelImageBean.class, false)) {
            kept.add(image.getPath());
        }
        assertEquals(Arrays.asList("http://img.example/7a.jpg", "http://img.example/7b.jpg", "http://img.example/7c.jpg"), kept);
        assertEquals("已选图片 3/4，视频 0/1", text(main, R.id.selected_count_tv));
    }

    private static TourismNoteActivity note(int numInt) {
        // Builds the note screen directly with a chosen numInt, bypassing the 游记 tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TourismNoteActivity.class).putExtra("numInt", numInt);
        return Robolectric.buildActivity(TourismNoteActivity.class, intent).setup().get();
    }

    @Test
    public void aTextNoteKeepsItsDraftThenSavesAndTheNotesTabShowsIt() {
        user();
        MainActivity main = notesTab(121.07, "雁荡山");
        TourismNoteActivity first = open(main, R.id.text_note_tv, TourismNoteActivity.class);
        ((EditText) first.findViewById(R.id.ed_input_writing_number)).setText("山顶风大");
        // The first child of stv_plus_text closes the screen; the dialog's 保留 choice keeps the
        // typed text as a draft.
        click(((ViewGroup) first.findViewById(R.id.stv_plus_text)).getChildAt(0));
        clickText(dialogRoot(), "保留");
        assertTrue(first.isFinishing());

        home.pause();
        TourismNoteActivity again = open(main, R.id.text_note_tv, TourismNoteActivity.class);
        EditText edit = again.findViewById(R.id.ed_input_writing_number);
        assertEquals("山顶风大", edit.getText().toString());
        // The counter shows 4, the number of characters in "山顶风大".
        assertEquals("4", ((TextView) again.findViewById(R.id.tv_input_writing_number)).getText().toString());
        clickText(root(again), "完成");
        // Finishing the note empties the "FileEd" draft file.
        assertEquals("", FileUtils.getFile("FileEd"));
        assertTrue(again.isFinishing());
        home.resume();
        assertEquals("山顶风大", text(main, R.id.note_text_tv));

        edit = open(main, R.id.text_note_tv, TourismNoteActivity.class).findViewById(R.id.ed_input_writing_number);
        // A single space counts as empty: 完成 shows the toast and nothing is saved.
        edit.setText(" ");
        clickText((View) edit.getParent(), "完成");
        awaitToast("您还未说出此刻的心情！");

        // the note's preview page (numInt 2), which nothing opens
        assertTrue(texts(root(note(2))).contains("长沙一日游"));
        // The voice note screen finishes on 完成 even though nothing was recorded.
        TourismNoteActivity voice = open(main, R.id.voice_note_tv, TourismNoteActivity.class);
        clickText(root(voice), "完成");
        assertTrue(voice.isFinishing());
    }

    @Test
    public void aTripPlaysASpotsClip() {
        user();
        area("7", "灵岩", 120.0);
        material("7", "灵岩飞渡，天下一绝");
        UserTravelSpotListActivity list = spotList(notesTab(120.0, "灵岩"));
        tick(root(list), "灵岩");
        click(list.findViewById(R.id.more_travel_preview));
        // The suggested name is kept unchanged, and the trip holds the single ticked spot.
        click(dialogRoot().findViewById(R.id.enter));
        TravelSyntheticActivity trip = follow(TravelSyntheticActivity.class);
        View play = row(root(trip), "灵岩").findViewById(R.id.audio_play_iv);
        SeekBar bar = row(root(trip), "灵岩").findViewById(R.id.audio_seekbar);
        click(play);
        // The seek bar's max becomes the clip's 95000 ms once playback starts, and the play icon
        // turns into an animation.
        await("the clip to play", () -> bar.getMax() == 95000);
        assertTrue(((ImageView) play).getDrawable() instanceof AnimationDrawable);
    }

    @Test
    public void aTripSharedTwiceIsKeptOnce() {
        user();
        UserTravelSpotListActivity list = spotList(notesTab(121.07, "雁荡山"));
        // 雁荡山 is the spot recorded by this run's visit at longitude 121.07.
        tick(root(list), "雁荡山");
        click(list.findViewById(R.id.more_travel_preview));
        click(dialogRoot().findViewById(R.id.enter));
        TravelSyntheticActivity trip = follow(TravelSyntheticActivity.class);
        click(trip.findViewById(R.id.share_synthetic_travel));
        settle();
        // The share dialog is dismissed and the trip shared a second time, which must still leave
        // one UserTravelSyntheticBean row.
        ShadowDialog.getLatestDialog().dismiss();
        click(trip.findViewById(R.id.share_synthetic_travel));
        settle();
        assertEquals(1, DataSupport.findAll(UserTravelSyntheticBean.class).size());
    }

    @Test
    public void aTripSavedUnderATitleWithout游LeavesTheNextTripsSuggestedNameUnnumbered() {
        user();
        UserTravelSpotListActivity list = spotList(notesTab(121.07, "雁荡山"));
        tick(root(list), "雁荡山");
        click(list.findViewById(R.id.more_travel_preview));
        ((EditText) dialogRoot().findViewById(R.id.edit_name)).setText("湖光石屋一日");
        click(dialogRoot().findViewById(R.id.enter));
        click(follow(TravelSyntheticActivity.class).findViewById(R.id.save_synthetic_travel));
        awaitToast("游记已保存");
        tick(root(list), "雁荡山");
        click(list.findViewById(R.id.more_travel_preview));
        assertEquals("用户1401" + TODAY + "雁荡山一日游", ((EditText) dialogRoot().findViewById(R.id.edit_name)).getText().toString());
    }
}
