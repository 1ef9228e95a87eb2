/*
 * Robolectric tests drive the tourist home screen and the screens it opens, against a server store
 * that the tests seed and then inspect. Each test first calls visitor to create a logged-in user
 * and give the device a fixed last-known GPS location. It then calls home(), which launches the
 * home and waits until BaseApplication.bdLocation is filled. closeHome runs after every test to
 * destroy the home and clear that location, so timers and fixes do not carry into the next test.
 * Assertions read on-screen text, shown dialogs and popups, phrases the speech synthesizer spoke,
 * and the rows the app wrote to the store.
 */
package meeting.dajing.com;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.iflytek.cloud.SpeechSynthesizer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import meeting.dajing.com.activity.AddPointActivity;
import meeting.dajing.com.activity.AroundSearchActivity;
import meeting.dajing.com.activity.CompanyServiceCallActivity;
import meeting.dajing.com.activity.GpsAddPointActivity;
import meeting.dajing.com.activity.JinQuInfoActivity;
import meeting.dajing.com.activity.MainActivity;
import meeting.dajing.com.activity.MapActivity;
import meeting.dajing.com.activity.MazeAnswerActivity;
import meeting.dajing.com.activity.MazeFirstPageActivity;
import meeting.dajing.com.activity.MazeSelectedChannelActivity;
import meeting.dajing.com.activity.MazeSpoilActivity;
import meeting.dajing.com.activity.NaviInputPointActivity;
import meeting.dajing.com.activity.ScenicSpotServiceCallActivity;
import meeting.dajing.com.activity.StartNaviActivity;
import meeting.dajing.com.activity.UserInputPointActivity;
import meeting.dajing.com.activity.Wisdom_AddProject;
import meeting.dajing.com.bean.SaveUploadTravelDataBean;
import meeting.dajing.com.bean.TravelShareDataBean;
import meeting.dajing.com.bean.UploadLookSceneryEvent;
import meeting.dajing.com.bean.UploadTravelDataEvent;
import meeting.dajing.com.views.WisdomTrafficRiskDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The older tourist home, its dialogs, scenic info, maze quiz and navigation. */
public class TourismTest extends AppTest {

    /** A visitor of 大荆镇下山头村, logged in, at this position of 乐清市 (the device's GPS fix). */
    private JsonObject visitor(String mobile, double lng, double lat) {
        // The nickname is built from the mobile number from index 7 on: "13900013001" gives
        // "游客3001", which the service tab test later expects to see.
        JsonObject u = server.store().addUser(mobile, "游客" + mobile.substring(7), "330382101201");
        logIn(u.get("uid").getAsString());
        // The old fix is cleared so that home() only passes its wait once the app has delivered a
        // fix from the location set below.
        BaseApplication.bdLocation = null;
        // Both location permissions are granted before any screen is launched.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The fix is planted in the platform LocationManager's shadow, not in BaseApplication, so
        // the app has to read it the way it would on a device.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLongitude(lng);
        l.setLatitude(lat);
        l.setTime(System.currentTimeMillis());
        // The address travels as extras on the Location; the scenic hotline test expects the three
        // names joined as 浙江省-温州市-乐清市.
        Bundle address = new Bundle();
        address.putString("province", "浙江省");
        address.putString("city", "温州市");
        address.putString("district", "乐清市");
        address.putString("cityCode", "0577");
        l.setExtras(address);
        // The provider is enabled before its last-known location is set, so a query to the GPS
        // provider finds both.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        return u;
    }

    /**
     * Holds the launched home so closeHome can destroy it; a test that destroys the home itself
     * sets this to null.
     */
    private ActivityController<MainActivity> home;

    /** The tourist home from its launcher entry, with the fix delivered. */
    private MainActivity home() {
        // Launches by the launcher component name, then waits for the location because every home
        // test depends on it.
        home = launch(".activity.MainActivity");
        await("the position", () -> BaseApplication.bdLocation != null);
        return home.get();
    }

    /** Closes the home, whose timers (traffic lines) would run on into the next test, and forgets the fix. */
    @After
    public void closeHome() {
        // Null when the test never opened the home, or when it already tore the home down itself.
        if (home != null) {
            home.destroy();
        }
        BaseApplication.bdLocation = null;
    }

    /** The old home's tab at this index, shown. */
    private static void tab(int index) {
        // MainActivity.mTabHost is static, so this always targets the most recently created home;
        // the tests use index 2 for pictures and index 4 for the service tab.
        click(MainActivity.mTabHost.getTabWidget().getChildAt(index));
    }

    /** The list row (a RecyclerView's child) holding this view. */
    private static View row(View v) {
        // Walks up the parents until the next one is the RecyclerView; the view passed in must sit
        // inside a RecyclerView.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A favourite point or a route of this user, as AddNote keeps it. */
    private void note(JsonObject user, String content) {
        // The content is stored as raw JSON text: an object for a favourite point, or an array of
        // points for a route, as the navigation test seeds them.
        JsonObject note = new JsonObject();
        note.addProperty("uid", user.get("uid").getAsString());
        note.addProperty("content", content);
        server.store().add("notes", note);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void oldHomeShowsTheScenicAreaItsExplanationAndTabs() {
        // The home should show five tabs, the scenic area and its explanation, and a tap on the
        // audio label switches it to "停止讲解" while playing.
        visitor("13900013001", 121.0700, 28.3813);
        MainActivity main = home();
        assertEquals(5, MainActivity.mTabHost.getTabWidget().getTabCount());
        await("the scenic area", () -> "雁荡山".equals(text(main, R.id.scenic_name_tv)));
        await("its explanation", () -> text(main, R.id.spot_content_tv).contains("海上名山"));
        click(main.findViewById(R.id.spot_audio_tv));
        await("the explanation playing", () -> "停止讲解".equals(text(main, R.id.spot_audio_tv)));

        // Tab 2 lists the spot's two pictures with an empty selection count; tab 4 shows the
        // visitor's nickname derived in visitor.
        click(MainActivity.mTabHost.getTabWidget().getChildAt(2));
        RecyclerView images = main.findViewById(R.id.image_rc);
        await("the spot's pictures", () -> images.getAdapter().getItemCount() == 2);
        assertEquals("已选图片 0/4，视频 0/1", text(main, R.id.selected_count_tv));

        click(MainActivity.mTabHost.getTabWidget().getChildAt(4));
        await("the service tab's user", () -> "游客3001".equals(text(main, R.id.tv_nickname)));
        // The assertion message is the list of store calls that have no implementation, so a
        // failure names them.
        assertTrue(server.store().unimplemented().toString(), server.store().unimplemented().isEmpty());
    }

    @Test
    public void onATrafficLineTheRiskAheadIsSpokenAndShown() {
        // This visitor's latitude differs slightly from the other tests; the four-second idle lets
        // the home's timed traffic checks run.
        visitor("13900013002", 121.0700, 28.38135);
        home();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        await("the line's announcement", () -> SpeechSynthesizer.spoken().contains("您已进入雁荡山景区道路，请注意行车安全"));
        await("the risk ahead spoken", () -> SpeechSynthesizer.spoken().contains("前方急弯，请减速慢行"));
        Dialog risk = null;
        // Keeps the last shown risk dialog that is still open; the distance texts "45" and "120"
        // must both appear in it.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof WisdomTrafficRiskDialog && d.isShowing()) risk = d;
        }
        assertTrue(texts(risk.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("45", "120")));
        // The first traffic report must carry group "1" and project "1"; waiting for a second
        // report shows that reporting repeats while the home stays open.
        JsonObject report = server.store().rows("traffic_reports").get(0);
        assertEquals("1", report.get("group_name").getAsString());
        assertEquals("1", report.get("projectID").getAsString());
        await("more reports", () -> server.store().rows("traffic_reports").size() >= 2);
    }

    @Test
    public void theHomeUploadsATripNotesPictureAndAFootprint() throws Exception {
        // The visitor stands at latitude 28.3800, which the footprint row must later carry as
        // 28.38.
        JsonObject u = visitor("13900013003", 121.0700, 28.3800);
        home();
        // a trip note as the server prepared it (TravelSyntheticActivity posts the answer to the home)
        JsonObject travel = new JsonObject();
        travel.addProperty("id", "t1");
        File picture = File.createTempFile("lingfeng", ".jpg");
        JsonObject slots = new JsonObject();
        slots.addProperty("5", picture.getName());
        travel.add("img_array", slots);
        server.store().add("travels", travel);
        // The picture gets its bytes only after the store row exists, but still before the upload
        // event is posted.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        TravelShareDataBean data = new TravelShareDataBean();
        data.setId("t1");
        data.setImg_array(new HashMap<>(Collections.singletonMap("5", picture.getPath())));
        data.setAudio_array(new HashMap<>());
        data.setVideo_array(new HashMap<>());
        EventBus.getDefault().post(new UploadTravelDataEvent(data, new ArrayList<>(Collections.singletonList(picture.getPath())),
                new ArrayList<>(), new ArrayList<>()));
        // The upload is recorded under field "images_5": the slot key prefixed with "images_".
        // Once it succeeds, the pending LitePal record must be gone.
        await("the picture uploaded", () -> server.store().rows("travel_uploads").size() == 1);
        JsonObject upload = server.store().rows("travel_uploads").get(0);
        assertEquals("images_5", upload.get("field").getAsString());
        assertEquals(picture.getName(), upload.get("file").getAsString());
        await("the pending upload cleared", () -> DataSupport.findAll(SaveUploadTravelDataBean.class).isEmpty());

        // A look-scenery event with the same picture produces one footprint for this user, with
        // the fix's latitude and the scenic area's name.
        EventBus.getDefault().post(new UploadLookSceneryEvent(picture.getPath()));
        await("the footprint", () -> server.store().rows("footprints").size() == 1);
        JsonObject footprint = server.store().rows("footprints").get(0);
        assertEquals(u.get("uid").getAsString(), footprint.get("uid").getAsString());
        // The latitude is stored as a string, so it is parsed and compared within 1e-6.
        assertEquals(28.38, Double.parseDouble(footprint.get("lat").getAsString()), 1e-6);
        assertEquals("雁荡山", footprint.get("scenic_name").getAsString());

        // a note the server does not know yet: the upload fails once, and the note waits for the next start
        data.setId("t2");
        // Slot "6" under id "t2" has no matching travel row, so this upload fails and one pending
        // record is saved.
        data.setImg_array(new HashMap<>(Collections.singletonMap("6", picture.getPath())));
        EventBus.getDefault().post(new UploadTravelDataEvent(data, new ArrayList<>(Collections.singletonList(picture.getPath())),
                new ArrayList<>(), new ArrayList<>()));
        await("the pending upload saved", () -> DataSupport.findAll(SaveUploadTravelDataBean.class).size() == 1);
        settle();
        // The deep copy keeps "t1"'s slots; remove returns the slot-5 file name, which is re-added
        // under "6", so the copy becomes {"6": name} with id "t2".
        JsonObject later = travel.deepCopy();
        later.addProperty("id", "t2");
        later.getAsJsonObject("img_array").add("6", later.getAsJsonObject("img_array").remove("5"));
        server.store().add("travels", later);
        // Even after the matching row arrives and the app is left to settle, there is still only
        // one upload and one pending record: nothing retries within this run.
        settle();
        assertEquals(1, server.store().rows("travel_uploads").size());
        assertEquals(1, DataSupport.findAll(SaveUploadTravelDataBean.class).size());
    }

    @Test
    public void mazeQuizFromTheServiceTab() {
        // The grade dialog's choice replaces the primary-school label; choosing university resets
        // that label to "小学", and confirming opens the channel screen.
        visitor("13900013004", 121.0700, 28.3800);
        MainActivity main = home();
        tab(4);
        click(main.findViewById(R.id.tv_svMaze));
        MazeFirstPageActivity maze = follow(MazeFirstPageActivity.class);
        click(maze.findViewById(R.id.maze_primary_school));
        Dialog grades = ShadowDialog.getLatestDialog();
        click(withText(grades.getWindow().getDecorView(), "三年级"));
        click(withText(grades.getWindow().getDecorView(), "确定"));
        assertEquals("三年级", text(maze, R.id.maze_primary_school));

        click(maze.findViewById(R.id.maze_university));
        assertEquals("小学", text(maze, R.id.maze_primary_school));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.enter));
        follow(MazeSelectedChannelActivity.class);
        // The channel, answer and spoil entries are tapped on the first maze screen, which stays
        // referenced while the later screens are followed.
        click(maze.findViewById(R.id.maze_job_pep));
        MazeAnswerActivity answer = follow(MazeAnswerActivity.class);
        assertTrue(texts(answer.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("A", "B", "C", "D", "提交")));
        click(maze.findViewById(R.id.maze_spoil));
        follow(MazeSpoilActivity.class);
    }

    @Test
    public void theServiceTabsAddressPopupStaysUsableAfterATownWithoutVillages() {
        // Sets province_code to "0" on the object addUser returned, right after creating the
        // visitor.
        visitor("13900013012", 121.0700, 28.3800).addProperty("province_code", "0");
        // Goes from the first region row through its first child to that child's first child,
        // named leqing here, whose children are the towns.
        JsonObject leqing = server.store().rows("regions").get(0).getAsJsonArray("children").get(0).getAsJsonObject()
                .getAsJsonArray("children").get(0).getAsJsonObject();
        // Builds a new array with 湖雾镇 first and the old towns after it, then replaces leqing's
        // children, so the street picker starts on a town that has no villages.
        JsonArray towns = new JsonArray();
        towns.add(region("湖雾镇", "330382103")); // first, where the street picker starts
        towns.addAll(leqing.getAsJsonArray("children"));
        leqing.add("children", towns);
        home();
        tab(4);
        // The service tab opens an address popup by itself; popup() is polled until that popup is
        // showing.
        await("address popup", () -> popup() != null && popup().isShowing());
        View address = popup().getContentView();
        settle();
        click(address.findViewById(R.id.tv_street));
        await("street picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog streets = ShadowDialog.getLatestDialog();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the user takes a moment to choose
        // Finishing on the picker's starting item picks 湖雾镇, which the popup's street field must
        // then show.
        click(streets.findViewById(R.id.tv_finish));
        assertEquals("湖雾镇", ((TextView) address.findViewById(R.id.tv_street)).getText().toString());
        settle(); // the town's villages: none
        // Reopening the street picker after the empty village load must give a new dialog headed
        // "选择镇/街道", not the old one.
        click(address.findViewById(R.id.tv_street));
        await("street picker again", () -> ShadowDialog.getLatestDialog() != streets && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择镇/街道") != null);
    }

    @Test
    public void scenicHotlineAboutUsAndAScenicAreasPage() {
        // This visitor stands at longitude 121.0800, unlike most other tests.
        visitor("13900013005", 121.0800, 28.3800);
        MainActivity main = home();
        await("the scenic area", () -> "雁荡山".equals(text(main, R.id.scenic_name_tv)));
        tab(4);
        click(main.findViewById(R.id.tv_call));
        ScenicSpotServiceCallActivity hotline = follow(ScenicSpotServiceCallActivity.class);
        // The hotline screen shows the area path, the description and the call label, and a tap on
        // the call label starts an ACTION_DIAL intent.
        await("the scenic area's page", () -> "浙江省-温州市-乐清市".equals(text(hotline, R.id.jqArea)));
        assertTrue(text(hotline, R.id.jqDescribe).contains("奇峰怪石"));
        assertEquals("雁荡山服务热线 0123-4567890", text(hotline, R.id.play_call));
        click(hotline.findViewById(R.id.play_call));
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // About-us is on the service tab too, so the home stays reachable through main after
        // following the hotline screen.
        click(main.findViewById(R.id.tv_svAboutUS));
        CompanyServiceCallActivity about = follow(CompanyServiceCallActivity.class);
        await("the company's hotline", () -> "星河服务热线: 0577-62000000".equals(text(about, R.id.play_call)));
        assertTrue(text(about, R.id.rich_tv).contains("智慧旅游服务平台"));

        // the scenic area's page, from its name on the home tab, with the distance to it at the tap (after a walk)
        tab(0);
        settle();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Copies the planted fix and changes only its longitude to 121.0900, then delivers it as a
        // live update; the wait compares exactly 121.09 because the value is copied, not computed.
        Location walked = new Location(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        walked.setLongitude(121.0900);
        shadowOf(lm).simulateLocation(walked);
        await("the walk", () -> BaseApplication.bdLocation.getLongitude() == 121.09);
        // The scenic info page is opened after the walk, so its "2.0km" distance is measured from
        // the new position.
        click(main.findViewById(R.id.scenic_name_tv));
        JinQuInfoActivity info = follow(JinQuInfoActivity.class);
        await("the scenic area's name", () -> "雁荡山".equals(text(info, R.id.iq_name)));
        assertEquals("国家5A级旅游景区", text(info, R.id.tv_secondtitle));
        assertEquals("2.0km", text(info, R.id.tv_ditance));

        // the service tab's refresh, due 1 s after it shows, finds its screen closed
        tab(4);
        // Tearing the home down by hand, then nulling the field, stops closeHome from destroying
        // it a second time; two idle seconds run past the one-second refresh.
        home.pause().stop().destroy();
        home = null;
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void theCompanysHotlineDialsItsNumber() {
        // Built directly, without a visitor or a login; the company hotline loads by itself and
        // dials through a tel: URI.
        CompanyServiceCallActivity about = Robolectric.buildActivity(CompanyServiceCallActivity.class).setup().get();
        await("the company's hotline", () -> "星河服务热线: 0577-62000000".equals(text(about, R.id.play_call)));
        click(about.findViewById(R.id.play_call));
        assertEquals("tel:0577-62000000", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void navigateFromTheHomeToAFavouritePointOrAlongTheMainLine() {
        // Seeds one favourite point and one three-stop route for this visitor.
        JsonObject u = visitor("13900013006", 121.0700, 28.3800);
        note(u, "{\"idName\":\"9\",\"name\":\"灵峰景区\",\"lng\":121.09,\"lat\":28.37,\"cityName\":\"温州市\",\"adName\":\"乐清市\"}");
        note(u, "[{\"name\":\"大荆古镇\",\"lng\":121.12,\"lat\":28.41},{\"name\":\"石门村\",\"lng\":121.10,\"lat\":28.40},"
                + "{\"name\":\"灵岩\",\"lng\":121.08,\"lat\":28.36}]");
        MainActivity main = home();
        click(main.findViewById(R.id.navi_tv));
        NaviInputPointActivity navi = follow(NaviInputPointActivity.class);
        assertEquals("我的位置", text(navi, R.id.start_point_et));
        // Starting with no end point only raises the "请输入终点" toast.
        click(navi.findViewById(R.id.start_navi_tv));
        awaitToast("请输入终点");

        click(navi.findViewById(R.id.finsh_point_et));
        UserInputPointActivity input = follow(UserInputPointActivity.class);
        click(input.findViewById(R.id.favior_point_tv));
        RecyclerView favourites = input.findViewById(R.id.user_navi_record);
        await("the favourite points", () -> withText(favourites, "灵峰景区") != null);
        // Tapping the first favourite returns to the navigation input screen, whose end field now
        // holds the point.
        click(favourites.getChildAt(0).findViewById(R.id.item_name_tv));
        nextStarted(NaviInputPointActivity.class);
        assertEquals("灵峰景区", text(navi, R.id.finsh_point_et));
        click(navi.findViewById(R.id.start_navi_tv));
        StartNaviActivity going = follow(StartNaviActivity.class);
        // The start screen shows both ends and about 2.3 km; ending the navigation appends the
        // point to BaseApplication.alreadNaviRecord.
        assertEquals("我的位置 → 灵峰景区\n全程约 2.3 公里", text(going, R.id.navi_info_tv));
        click(going.findViewById(R.id.end_navi_tv));
        assertEquals("灵峰景区", BaseApplication.alreadNaviRecord.get(BaseApplication.alreadNaviRecord.size() - 1).getName());

        // Main-line navigation takes the stored route: its first stop becomes the start, its last
        // stop the end, and the middle stop a way point.
        click(navi.findViewById(R.id.main_line_navi_tv));
        await("the main line", () -> "大荆古镇".equals(text(navi, R.id.start_point_et)));
        assertEquals("灵岩", text(navi, R.id.finsh_point_et));
        assertTrue(texts(navi.findViewById(R.id.way_point_rc)).contains("石门村"));
    }

    @Test
    public void findAPlaceOnTheMapAndRouteToIt() {
        visitor("13900013009", 121.0700, 28.3800);
        MainActivity main = home();
        // Search opens the map, and the map's own search opens the point input screen with a
        // "搜索地点" hint.
        click(main.findViewById(R.id.search_tv));
        MapActivity map = follow(MapActivity.class);
        click(map.findViewById(R.id.search_tv));
        UserInputPointActivity input = follow(UserInputPointActivity.class);
        assertEquals("搜索地点", ((EditText) input.findViewById(R.id.user_input_point_et)).getHint().toString());
        ((EditText) input.findViewById(R.id.user_input_point_et)).setText("卫生院");
        // Typing "卫生院" must list both health centres; tapping my location goes back to the map,
        // and "去这里" opens navigation with that end.
        RecyclerView found = input.findViewById(R.id.user_navi_record);
        await("the places found", () -> texts(found).containsAll(Arrays.asList("雁荡镇卫生院", "大荆镇中心卫生院")));
        click(input.findViewById(R.id.my_loc_tv));
        nextStarted(MapActivity.class);
        assertEquals("我的位置", text(map, R.id.point_name_tv));
        click(map.findViewById(R.id.go_here_tv));
        NaviInputPointActivity navi = follow(NaviInputPointActivity.class);
        assertEquals("我的位置", text(navi, R.id.finsh_point_et));
    }

    @Test
    public void touristDialogsFromTheirScreens() {
        // This visitor stands at 121.1180, 28.4080, where the expected park distances of 661m and
        // 4.8km hold.
        visitor("13900013007", 121.1180, 28.4080);
        MainActivity main = home();
        click(main.findViewById(R.id.all_area_tourism_tv));
        Dialog allArea = ShadowDialog.getLatestDialog();
        // Tapping the 停车场 row closes the all-area dialog and opens the around search.
        click(row(withText(allArea.getWindow().getDecorView(), "停车场")));
        assertTrue(!allArea.isShowing());
        AroundSearchActivity around = follow(AroundSearchActivity.class);
        RecyclerView parks = around.findViewById(R.id.around_show_rc);
        // 灵峰停车场 is found too, but lies beyond the 3 km searched; within 5 km it comes after the nearer one
        await("the car park within 3 km", () -> texts(parks).equals(Arrays.asList("大荆古镇停车场", "661m", "大荆镇环城路")));
        // Two taps of add_dis widen the radius enough to take in the farther park, listed after
        // the nearer one.
        click(around.findViewById(R.id.add_dis));
        click(around.findViewById(R.id.add_dis));
        await("nearest first", () -> texts(parks).equals(Arrays.asList("大荆古镇停车场", "661m", "大荆镇环城路", "灵峰停车场", "4.8km", "雁荡镇灵峰景区入口")));

        click(main.findViewById(R.id.navi_tv));
        NaviInputPointActivity navi = follow(NaviInputPointActivity.class);
        // The route preferences dialog saves itself in the "config" preferences under "NaviSet" as
        // a JSON array of four isSelected flags.
        click(navi.findViewById(R.id.computer_line_set_tv));
        Dialog lines = ShadowDialog.getLatestDialog();
        click(lines.findViewById(R.id.no_pay_tv));
        click(lines.findViewById(R.id.selected_high_speed));
        lines.dismiss();
        String saved = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).getString("NaviSet", "");
        // After the two taps and the dismissal, only the fourth flag is set; the saved string
        // itself is the failure message.
        assertEquals(saved, "[{\"isSelected\":false},{\"isSelected\":false},{\"isSelected\":false},{\"isSelected\":true}]", saved);
    }

    @Test
    public void aManagerCollectsAGpsSpotAndOpensTheTrafficSetUp() {
        // Setting level 1 on the user makes the manager's entries appear on the service tab.
        JsonObject u = visitor("13900013008", 121.0700, 28.3800);
        u.addProperty("level", 1);
        MainActivity main = home();
        tab(4);
        await("the manager's entries", () -> "智能交通设置".equals(text(main, R.id.wisdom_transport_set)));
        click(main.findViewById(R.id.gps));
        GpsAddPointActivity gps = follow(GpsAddPointActivity.class);
        // Submitting before a scenic area is chosen only raises a toast; the area list comes up as
        // a PopupWindow.
        click(gps.findViewById(R.id.submit_spot_set_tv));
        awaitToast("请选择景区名称");
        click(gps.findViewById(R.id.selected_senior_name));
        await("the district's scenic areas", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(row(withText(areas.getContentView(), "雁荡山")));
        assertEquals("雁荡山", text(gps, R.id.selected_senior_name));
        ((EditText) gps.findViewById(R.id.spot_name_et)).setText("灵岩");
        ((EditText) gps.findViewById(R.id.spot_radio_et)).setText("200");
        click(gps.findViewById(R.id.submit_spot_set_tv));
        awaitToast("添加成功");
        await("the new spot listed", () -> texts(gps.findViewById(R.id.spot_list_rc)).contains("景点:灵岩"));
        // The newest spot row must name the chosen area's id and carry the fix's latitude, 28.38.
        List<JsonObject> spots = server.store().rows("spots");
        JsonObject spot = spots.get(spots.size() - 1);
        assertEquals("灵岩", spot.get("name").getAsString());
        assertEquals("1", spot.get("scenic_id").getAsString());
        assertEquals(28.38, Double.parseDouble(spot.get("lat").getAsString()), 1e-6);

        // Traffic setup opens the point screen, whose add-project entry starts Wisdom_AddProject.
        click(main.findViewById(R.id.wisdom_transport_set));
        AddPointActivity setUp = follow(AddPointActivity.class);
        click(setUp.findViewById(R.id.add_project_tv));
        nextStarted(Wisdom_AddProject.class);
    }
}
