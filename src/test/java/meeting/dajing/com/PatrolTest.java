/*
 * Robolectric tests that drive the app's screens and services against the test server's in-memory
 * store, then check both the widgets and the rows the app wrote back. Helpers seed users, work
 * hours, work groups, patrols and problems into that store, feed simulated GPS fixes through the
 * shadow LocationManager, and open screens the way a user would, capturing the started intent
 * before building the activity. Process-wide static flags in LYSDkUtil and BaseApplication carry
 * state between tests, so forgetWorkTrack clears them both before and after each one. Tests that
 * record a track must wait for recording to start before sending fixes, or the fixes reach no
 * recorder.
 */
package meeting.dajing.com;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import meeting.dajing.com.activity.FeedBackProblemActivity;
import meeting.dajing.com.activity.InspectionActivity;
import meeting.dajing.com.activity.PatrolDetailActivity;
import meeting.dajing.com.activity.PatrolInformationActivity;
import meeting.dajing.com.activity.ProblemListActivity;
import meeting.dajing.com.activity.SecondProblemActivity;
import meeting.dajing.com.activity.TransactionProcessingActivity;
import meeting.dajing.com.activity.WhoLocationMeActivity;
import meeting.dajing.com.new_version.CheckLocationAc;
import meeting.dajing.com.new_version.CheckLocation_MapActivity;
import meeting.dajing.com.new_version.LYSDkUtil;
import meeting.dajing.com.new_version.LocationHelpActivity;
import meeting.dajing.com.new_version.NewMainActivity;
import meeting.dajing.com.new_version.NewVersionWorkRecordActivity;
import meeting.dajing.com.new_version.NewVersion_QueryActivity;
import meeting.dajing.com.new_version.ScreenSaveAC;
import meeting.dajing.com.new_version.SelectedPeopleActivity;
import meeting.dajing.com.service.LocationCheckService;
import meeting.dajing.com.service.TraceServiceImpl;
import meeting.dajing.com.views.widgets.XTabLayout;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Location, work track and patrols. */
public class PatrolTest extends AppTest {

    /**
     * Counts the fixes sent by walkTo so each one gets a later elapsed-realtime stamp; JUnit
     * builds a fresh instance per test, so this restarts at 1 in every test.
     */
    private long fixes = 1;

    /**
     * The work-track helper and its flags live for the app's process: each test starts without them.
     * Its EndPatrol is answered while this test's server still runs, so no answer reaches the next test.
     */
    @Before
    @After
    public void forgetWorkTrack() throws Exception {
        // The helper is held in a private static field, so only reflection can reach it and reset
        // it.
        Field field = LYSDkUtil.class.getDeclaredField("lysDkUtil");
        field.setAccessible(true);
        // onStop runs before the field is nulled because it needs the live instance; settle then
        // lets its request finish before this test's server goes away.
        if (field.get(null) != null) {
            ((LYSDkUtil) field.get(null)).onStop();
            settle();
        }
        // The field is static, so the receiver passed to set and get is null; the next access to
        // LYSDkUtil builds a new helper.
        field.set(null, null);
        BaseApplication.isServiceRunning = false;
        BaseApplication.userQueryWorkingTimeBean = null;
        LYSDkUtil.isWorkTime = false;
    }

    /** A worker of 下山头村 whose work hours cover the whole day. */
    private String worker(String mobile, String name, boolean auto) {
        // The store assigns the uid when the user is added; the work-hours row below is keyed to
        // that uid.
        String uid = server.store().addUser(mobile, name, "330382101201").get("uid").getAsString();
        JsonObject hours = new JsonObject();
        hours.addProperty("uid", uid);
        // The morning span from 00:00:00 to 23:59:59 covers every moment of the day, so recording
        // falls inside work hours whenever the test runs.
        hours.addProperty("morning_start", "00:00:00");
        hours.addProperty("morning_end", "23:59:59");
        hours.addProperty("afternoon_start", "00:00:00");
        // The afternoon start and end are equal, so that span is empty and the morning span alone
        // decides.
        hours.addProperty("afternoon_end", "00:00:00");
        // With "1" the app starts recording on its own once the main screen opens; with "0" a user
        // must start it by hand.
        hours.addProperty("is_auto", auto ? "1" : "0");
        // Starts as "0"; the manual-recording test later expects "1" after a start and "2" after a
        // stop.
        hours.addProperty("role", "0");
        server.store().add("work_times", hours);
        return uid;
    }

    /** The device's GPS reports this position, walking at 1.5 m/s. */
    private void walkTo(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setSpeed(1.5f);
        l.setTime(System.currentTimeMillis());
        // Each fix is stamped 6 s after the one before it (6, 12, 18 s for the first three), so
        // consecutive fixes never share a timestamp.
        l.setElapsedRealtimeNanos(fixes++ * 6_000_000_000L);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        // Location listeners run on the main looper, so the fix reaches the app only once the
        // looper is idled.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Waits for the app to record the work track, and for the day's work record it asks for when
     * recording starts (SetWorkByID): the route the app registers on the way names that record.
     */
    private static void recordingStarts() {
        // Fixes sent before this flag turns true would reach no recorder.
        await("recording to start", () -> BaseApplication.isServiceRunning);
        settle();
    }

    /** Opens the service tab of the main screen and one of its entries, once the user's services are known. */
    private static <T extends Activity> T service(NewMainActivity main, int entry, Class<T> screen) {
        // Index 2 of the tab widget is the service tab that holds the entries opened below.
        click(NewMainActivity.mTabHost.getTabWidget().getChildAt(2));
        // A one-slot array lets the lambda below store the intent it finds, because a lambda
        // cannot assign a local variable.
        Intent[] started = new Intent[1];
        await(screen.getSimpleName() + " to start", () -> {
            // The click is repeated on every poll, because the entry starts nothing until the
            // user's services have loaded.
            click(main.findViewById(entry));
            Intent i;
            // Drains every queued start intent, keeping a match and discarding the rest, so
            // intents from earlier taps cannot satisfy a later wait.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    started[0] = i;
                }
            }
            return started[0] != null;
        });
        // The screen is built from the captured intent so it receives the same extras the app
        // sent; setup runs the full create, start and resume sequence.
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** The row of a stand-in table whose key has this value. */
    private JsonObject row(String table, String key, String value) {
        // Linear scan that returns the first row whose key value matches, or null when no row
        // matches.
        for (JsonObject o : server.store().rows(table)) {
            if (value.equals(o.get(key).getAsString())) {
                return o;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The patrol screen's project picker, opened by this user's tap once both projects are listed. */
    private static View projectPicker(String name) {
        // The user's name in tv_name shows the work list has loaded; tapping ll_xuncha before that
        // would open an empty picker.
        NewVersion_QueryActivity query = Robolectric.buildActivity(NewVersion_QueryActivity.class).setup().get();
        await("the work list", () -> text(query, R.id.tv_name).equals(name));
        click(query.findViewById(R.id.ll_xuncha));
        // The picker is a PopupWindow, so it is found through the application shadow rather than
        // the activity's own views.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView projects = picker.findViewById(R.id.recycler_view);
        // The store serves two projects, so a count of 2 means the picker's list is complete.
        await("the projects", () -> projects.getChildCount() == 2);
        return picker;
    }

    @Test
    public void workTrackIsRecordedAndShown() throws Exception {
        String uid = worker("13900001101", "赵巡", true);
        logIn(uid);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        recordingStarts();
        for (int i = 0; i < 5; i++) {
            // Five fixes step north by 0.0005° each, from 28.4000 to 28.4020 at a fixed longitude.
            walkTo(28.40 + i * 0.0005, 121.10);
        }
        // A row mentioning "rid" shows the app has registered a track line on the server for this
        // work record.
        await("the track line", () -> server.store().rows("work_records").toString().contains("\"rid\""));

        NewVersionWorkRecordActivity record = service(main, R.id.tv_3_2, NewVersionWorkRecordActivity.class);
        await("today's work", () -> text(record, R.id.tv_name).equals("赵巡"));
        assertEquals("0.17  公里", text(record, R.id.tv_lic));
        assertEquals("正在进行工作定位，点击停止", texts(record.findViewById(R.id.ll_xunchaid)).get(0));
        RecyclerView workers = record.findViewById(R.id.recycler_view);
        await("the workers", () -> workers.getChildCount() > 0);
        // The first worker row opens that worker's track detail.
        click(workers.getChildAt(0));

        PatrolDetailActivity detail = follow(PatrolDetailActivity.class);
        TextureMapView map = detail.findViewById(R.id.activity_track_search_map);
        await("the track on the map", () -> !map.getMap().getPolylines().isEmpty());
        List<LatLng> line = map.getMap().getPolylines().get(0).getPoints();
        // One map point per fix sent above; the fifth lies at 28.40 + 4 × 0.0005 = 28.402.
        assertEquals(5, line.size());
        assertEquals(28.402, line.get(4).latitude, 1e-9);
        assertEquals("0.17  公里", text(detail, R.id.tv_lic));
        // The right-hand text of the title bar opens the popup that lists the days with work.
        click(((SuperTextView) detail.findViewById(R.id.back)).getRightTextView());
        RecyclerView days = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rc);
        await("the days with work", () -> days.getChildCount() == 1);
        // Only today has work, and it is shown in this month-and-day pattern.
        assertEquals(new SimpleDateFormat("MM月dd日").format(new Date()), texts(days.getChildAt(0)).get(0));

        // the screen's reload each minute finds nobody at work: the old rows go with the list
        server.store().rows("work_times").forEach(w -> w.addProperty("uid", "0"));
        // initData is private, so reflection calls the same reload the screen runs on its own each
        // minute, without waiting a minute.
        Method reload = NewVersionWorkRecordActivity.class.getDeclaredMethod("initData");
        reload.setAccessible(true);
        reload.invoke(record);
        // The adapter count is checked rather than the child count, so the wait ends only when the
        // list data is empty and not just the drawn rows.
        await("the rows cleared", () -> workers.getAdapter().getItemCount() == 0);
    }

    @Test
    public void manualRecordingStartsAndStopsByHand() throws Exception {
        String uid = worker("13900001102", "钱巡", true);
        logIn(uid);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        recordingStarts();
        NewVersionWorkRecordActivity record = service(main, R.id.tv_3_2, NewVersionWorkRecordActivity.class);
        SuperTextView button = record.findViewById(R.id.ll_xunchaid);

        // This popup's checkbox switches recording between automatic and manual.
        click(((SuperTextView) record.findViewById(R.id.back)).getRightTextView());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.item_cb));
        await("manual recording", () -> "手动记录".equals(((SuperTextView) record.findViewById(R.id.back)).getRightString()));
        await("recording to stop", () -> !BaseApplication.isServiceRunning);
        // Switching to manual is written to the server as is_auto "0" on this user's work-hours
        // row.
        assertEquals("0", row("work_times", "uid", uid).get("is_auto").getAsString());
        assertEquals("开始记录工作轨迹", texts(button).get(0));

        click(button);
        // Starting and stopping both ask for confirmation; tapping enter_sb confirms.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.enter_sb));
        await("recording to start", () -> BaseApplication.isServiceRunning);
        assertEquals("正在进行工作定位，点击停止", texts(button).get(0));
        await("the started status", () -> "1".equals(row("work_times", "uid", uid).get("role").getAsString()));

        click(button);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.enter_sb));
        awaitToast("工作轨迹记录停止成功");
        assertEquals("开始记录工作轨迹", texts(button).get(0));
        await("the stopped status", () -> "2".equals(row("work_times", "uid", uid).get("role").getAsString()));
        // A stop writes an end onto the user's work record.
        assertTrue(row("work_records", "uid", uid).has("end"));

        // an end that can't reach the server is tried again later, not at once and on and on
        click(button);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.enter_sb));
        await("recording to start again", () -> BaseApplication.isServiceRunning);
        // Port 0 lets the system pick a free local port; the thread accepts each connection,
        // closes it at once and counts it.
        ServerSocket down = new ServerSocket(0);
        AtomicInteger tries = new AtomicInteger();
        new Thread(() -> {
            try {
                while (true) {
                    down.accept().close();
                    tries.incrementAndGet();
                }
            } catch (IOException closed) {
            }
        }).start();
        // Points the meeting.server property at the closing socket so the next stop request fails.
        System.setProperty("meeting.server", "http://127.0.0.1:" + down.getLocalPort() + "/");
        click(button);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.enter_sb));
        // Twenty 50 ms steps give about one second of real time, idling the main looper after each
        // so any retry the app schedules can run.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // The real server address is restored before the socket closes, so later calls reach the
        // test server again.
        System.setProperty("meeting.server", server.baseUrl());
        down.close();
        // For example, 3 connections in the second passes and 10 fails; fewer than 10 means the
        // failing stop is not retried in a tight loop.
        assertTrue(tries.get() + " tries", tries.get() < 10);
    }

    @Test
    public void workTrackRestartedByHandRecordsItsNewLine() {
        String uid = worker("13900001103", "孙巡", true);
        logIn(uid);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        recordingStarts();
        for (int i = 0; i < 5; i++) {
            walkTo(28.40 + i * 0.0005, 121.10);
        }
        // One line is registered for the automatic start.
        await("the first line", () -> row("work_records", "uid", uid).getAsJsonArray("lines").size() == 1);
        NewVersionWorkRecordActivity record = service(main, R.id.tv_3_2, NewVersionWorkRecordActivity.class);
        SuperTextView button = record.findViewById(R.id.ll_xunchaid);
        click(button);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.enter_sb));
        await("recording to stop", () -> !BaseApplication.isServiceRunning);
        click(button);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.enter_sb));
        await("recording to start", () -> BaseApplication.isServiceRunning);
        // Lets the restart's requests finish before new fixes arrive.
        settle();
        // These fixes continue north from 28.4025 to 28.4045, and the wait below expects the
        // restart to have added a second line to the same record.
        for (int i = 5; i < 10; i++) {
            walkTo(28.40 + i * 0.0005, 121.10);
        }
        await("the second line", () -> row("work_records", "uid", uid).getAsJsonArray("lines").size() == 2);
    }

    /** A leader and a member of a work group that shares locations; the member was last seen at 石门村. */
    private String[] locationGroup() {
        String leader = server.store().addUser("13900001201", "孙组长", "330382101201").get("uid").getAsString();
        // The member row carries the last known position and place name that the leader's list and
        // map show.
        JsonObject member = server.store().addUser("13900001202", "周组员", "330382101202");
        member.addProperty("lng", "121.1050");
        member.addProperty("lat", "28.4020");
        member.addProperty("location", "大荆镇石门村村委会");
        // The location time is stored in whole seconds, taken from the millisecond clock divided
        // by 1000.
        member.addProperty("location_time", String.valueOf(System.currentTimeMillis() / 1000));
        JsonObject group = new JsonObject();
        group.addProperty("uid", leader);
        group.addProperty("name", "石门村巡查组");
        // "1" marks the group as sharing its members' locations.
        group.addProperty("is_location", "1");
        JsonArray members = new JsonArray();
        // The leader is listed as a member too; the uid pair is returned as {leader, member}.
        members.add(leader);
        members.add(member.get("uid").getAsString());
        group.add("members", members);
        server.store().add("workgroups", group);
        return new String[]{leader, member.get("uid").getAsString()};
    }

    @Test
    public void leaderSeesSubordinatesLocations() {
        logIn(locationGroup()[0]);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        CheckLocationAc check = service(main, R.id.tv_3_1, CheckLocationAc.class);
        RecyclerView people = check.findViewById(R.id.location_rc);
        await("the subordinates", () -> people.getChildCount() > 0);
        // The first two texts of the row are the member's name and the stored place.
        assertEquals(Arrays.asList("周组员", "大荆镇石门村村委会"), texts(people.getChildAt(0)).subList(0, 2));
        click(people.getChildAt(0));

        CheckLocation_MapActivity map = follow(CheckLocation_MapActivity.class);
        AMap amap = ((MapView) map.findViewById(R.id.map_view)).getMap();
        await("the marker", () -> !amap.getMapScreenMarkers().isEmpty());
        Marker marker = amap.getMapScreenMarkers().get(0);
        // The positions are compared as strings built from the same coordinates stored for the
        // member.
        assertEquals(new LatLng(28.4020, 121.1050).toString(), marker.getPosition().toString());
        // The marker title joins the name and the place with a newline.
        assertEquals("周组员\n大荆镇石门村村委会", marker.getTitle());
    }

    @Test
    public void memberSwitchesOffTheLeadersView() {
        String[] group = locationGroup();
        logIn(group[1]);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        CheckLocationAc check = service(main, R.id.tv_3_1, CheckLocationAc.class);
        click(check.findViewById(R.id.who_location_me));
        WhoLocationMeActivity who = follow(WhoLocationMeActivity.class);
        RecyclerView leaders = who.findViewById(R.id.recycler_view);
        await("the leaders", () -> leaders.getChildCount() > 0);
        SwitchButton allowed = leaders.getChildAt(0).findViewById(R.id.location_people_stb);
        assertEquals("孙组长", texts(leaders.getChildAt(0)).get(0));
        // Sharing starts out allowed because the group row has is_location "1".
        assertTrue(allowed.isChecked());
        // setChecked fires the switch's listener, which sends the change to the server; the toast
        // confirms the server accepted it.
        allowed.setChecked(false);
        awaitToast("修改成功");

        // The same process logs in as the leader, and a new screen reloads the list, which must
        // now be empty.
        logIn(group[0]);
        CheckLocationAc leaderView = Robolectric.buildActivity(CheckLocationAc.class).setup().get();
        await("the empty list", () -> leaderView.findViewById(R.id.no_data3).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) leaderView.findViewById(R.id.location_rc)).getAdapter().getItemCount());
    }

    @Test
    public void locationHelpShowsTheGuidesForThisPhone() {
        // The brand is set before any screen starts so the help screen picks the guides for that
        // brand.
        ShadowBuild.setBrand("Xiaomi");
        logIn(worker("13900001301", "吴巡", false));
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        NewVersionWorkRecordActivity record = service(main, R.id.tv_3_2, NewVersionWorkRecordActivity.class);
        click(record.findViewById(R.id.location_set));
        LocationHelpActivity help;
        // The stand-in answers (under the store's lock) only after the screen's first frame, as a
        // real network does; Robolectric would otherwise deliver the answer before the pages exist.
        synchronized (server.store()) {
            help = follow(LocationHelpActivity.class);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("小米手机", text(help, R.id.phont_type_tv));
        XTabLayout tabs = help.findViewById(R.id.tablayout);
        // Tab index 2 is the notification page, and pages.get(2) below reads the same page.
        assertEquals("通知权限", tabs.getTabAt(2).getText().toString());
        List<Fragment> pages = help.getSupportFragmentManager().getFragments();
        WebView autostart = pages.get(0).getView().findViewById(R.id.web_view_content);
        // The first page loads its guide only after the server answers, so it is awaited; the
        // third page is asserted directly once the first has loaded.
        await("the guide", () -> "http://api.example/static/help/autostart.html".equals(shadowOf(autostart).getLastLoadedUrl()));
        WebView notification = pages.get(2).getView().findViewById(R.id.web_view_content);
        assertEquals("http://api.example/static/help/notification.html", shadowOf(notification).getLastLoadedUrl());
        click(pages.get(0).getView().findViewById(R.id.open_set));
        // The open_set button on the first page starts the brand's auto-start settings action,
        // read from the activity's started intents.
        assertEquals("miui.intent.action.OP_AUTO_START", shadowOf(help).getNextStartedActivity().getAction());
        click(pages.get(2).getView().findViewById(R.id.open_set));
        // Notifications are already enabled under Robolectric, so the third page's button answers
        // with a toast and starts no settings screen.
        awaitToast("您已经开启通知权限");
    }

    @Test
    public void screenSaverOpensWhenTheScreenGoesOff() {
        logIn(server.store().addUser("13900001302", "郑巡", "330382101201").get("uid").getAsString());
        Robolectric.buildActivity(NewMainActivity.class).setup();
        // The main screen receives the screen-off broadcast and starts the screen saver.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ScreenSaveAC saver = follow(ScreenSaveAC.class);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(getMainLooper()).idle();
        // Screen-on makes the saver finish itself once the looper has delivered the broadcast.
        assertTrue(saver.isFinishing());
    }

    @Test
    public void keepAliveServicesRestartLocation() {
        logIn(server.store().addUser("13900001303", "冯巡", "330382101201").get("uid").getAsString());
        Robolectric.buildActivity(NewMainActivity.class).setup();
        // The location service is stopped first, so the isStart check proves the keep-alive
        // service started it again.
        NewMainActivity.locationService.stopLocation();
        // Arguments are the flags (0) and the start id; each service gets its own id.
        Robolectric.buildService(TraceServiceImpl.class).create().startCommand(0, 1);
        assertTrue(NewMainActivity.locationService.isStart());

        NewMainActivity.locationService.stopLocation();
        Robolectric.buildService(LocationCheckService.class).create().startCommand(0, 2);
        assertTrue(NewMainActivity.locationService.isStart());
        // LocationCheckService also holds a wake lock and schedules an alarm.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The alarm's PendingIntent targets LocationCheckService itself, so the service is started
        // again when the alarm fires.
        assertEquals(LocationCheckService.class.getName(),
                shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void trackedPatrolRecordsItsRouteAndMileage() {
        String uid = server.store().addUser("13900001401", "王巡", "330382101201").get("uid").getAsString();
        logIn(uid);
        View picker = projectPicker("王巡");
        // Child 1 picks the second project; the patrol row then saves project_id "2".
        click(((RecyclerView) picker.findViewById(R.id.recycler_view)).getChildAt(1));
        assertEquals("森林防火巡查", ((TextView) picker.findViewById(R.id.tv_sl)).getText().toString());
        click(picker.findViewById(R.id.ll_qued));

        InspectionActivity inspection = follow(InspectionActivity.class);
        // The patrol row is created when the screen opens, and one registered line means tracking
        // has begun.
        await("the route to be saved", () -> row("patrols", "uid", uid) != null && row("patrols", "uid", uid).getAsJsonArray("lines").size() == 1);
        assertEquals("2", row("patrols", "uid", uid).get("project_id").getAsString());
        awaitToast("定位采集开启成功");
        // Three fixes 0.0005° apart span 0.001° of latitude, about 0.111 km at roughly 111 km per
        // degree.
        for (int i = 0; i < 3; i++) {
            walkTo(28.40 + i * 0.0005, 121.10);
        }
        TextureMapView map = inspection.findViewById(R.id.map_view);
        assertEquals(3, map.getMap().getPolylines().get(0).getPoints().size());

        // ll_pingf opens a popup listing nearby people, taken from the server's answer.
        click(inspection.findViewById(R.id.ll_pingf));
        RecyclerView people = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        await("the people nearby", () -> people.getChildCount() > 0);
        assertEquals("李娜", texts(people.getChildAt(0)).get(0));

        // Tapping ll_xuncha on this screen ends the patrol, writing an end time and the mileage
        // before the screen closes.
        click(inspection.findViewById(R.id.ll_xuncha));
        await("the patrol to end", () -> row("patrols", "uid", uid).has("end"));
        // The mileage is the 0.111 km worked out above, allowing 0.001 km either way.
        assertEquals(0.111, row("patrols", "uid", uid).get("mileage").getAsDouble(), 0.001);
        await("the screen to close", inspection::isFinishing);
    }

    @Test
    public void aProjectConfirmedTwiceOpensOnePatrolScreen() {
        logIn(server.store().addUser("13900001404", "卫巡", "330382101201").get("uid").getAsString());
        View picker = projectPicker("卫巡");
        // The double tap lands before any screen opens; the default project is used because no row
        // was picked.
        click(picker.findViewById(R.id.ll_qued));
        click(picker.findViewById(R.id.ll_qued));
        // Exactly one patrol screen must start: the first is taken here, and after settle no
        // further screen may be queued.
        nextStarted(InspectionActivity.class);
        settle();
        assertNoScreenStarted();
    }

    @Test
    public void patrolDuringTheWorkTrackGetsItsOwnTrackAndLine() {
        String uid = worker("13900001403", "褚巡", true);
        logIn(uid);
        Robolectric.buildActivity(NewMainActivity.class).setup();
        // The work track is running before the patrol begins, so two recorders are active at once.
        recordingStarts();
        View picker = projectPicker("褚巡");
        click(((RecyclerView) picker.findViewById(R.id.recycler_view)).getChildAt(1));
        click(picker.findViewById(R.id.ll_qued));

        InspectionActivity inspection = follow(InspectionActivity.class);
        await("the route to be saved", () -> row("patrols", "uid", uid) != null && row("patrols", "uid", uid).getAsJsonArray("lines").size() == 1);
        // A positive rid shows the patrol registered a track line of its own while the work track
        // keeps running.
        assertTrue(row("patrols", "uid", uid).getAsJsonArray("lines").get(0).getAsJsonObject().get("rid").getAsLong() > 0);
        // Lets the patrol's setup finish before fixes arrive, so all three reach its map.
        settle();
        for (int i = 0; i < 3; i++) {
            walkTo(28.40 + i * 0.0005, 121.10);
        }
        TextureMapView map = inspection.findViewById(R.id.map_view);
        assertEquals(3, map.getMap().getPolylines().get(0).getPoints().size());
    }

    @Test
    public void patrolInformationListsOwnPatrolsAndSearchesProjects() {
        String uid = server.store().addUser("13900001402", "陈巡", "330382101201").get("uid").getAsString();
        JsonObject patrol = new JsonObject();
        patrol.addProperty("uid", uid);
        patrol.addProperty("project_id", "1");
        // The time is in seconds, the same form the app reads from the server.
        patrol.addProperty("time", "1602466200");
        // A mileage of 2.5 is shown with two decimals, "2.50", in both the row and the total.
        patrol.addProperty("mileage", 2.5);
        patrol.add("lines", new JsonArray());
        server.store().add("patrols", patrol);
        logIn(uid);
        PatrolInformationActivity info = Robolectric.buildActivity(PatrolInformationActivity.class).setup().get();
        RecyclerView patrols = info.findViewById(R.id.recycler_view);
        await("the patrols", () -> patrols.getChildCount() == 1);
        assertTrue(texts(patrols.getChildAt(0)).containsAll(Arrays.asList("陈巡   下山头村", "2.50")));
        assertEquals("2.50公里", text(info, R.id.tv_lic));

        click(info.findViewById(R.id.ll_xuncha));
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView projects = picker.findViewById(R.id.recycler_view);
        // Both projects are listed before the search; typing "河道" and tapping iv_ss below must
        // narrow the list to one.
        await("the projects", () -> projects.getChildCount() == 2);
        ((EditText) picker.findViewById(R.id.ed_ss)).setText("河道");
        click(picker.findViewById(R.id.iv_ss));
        await("the search", () -> projects.getAdapter().getItemCount() == 1);
        assertEquals("河道巡查", texts(projects.getChildAt(0)).get(0));
    }

    /** An inspector of 下山头村 and a villager who reported two problems to them; the second has an answer. */
    private String[] problems() {
        JsonObject inspector = server.store().addUser("13900001501", "林处理", "330382101201");
        // These two flags make the user an inspector who handles problems.
        inspector.addProperty("is_inspector", 1);
        inspector.addProperty("is_investigate", "1");
        String reporter = server.store().addUser("13900001502", "何村民", "330382101201").get("uid").getAsString();
        String[] titles = {"水渠堵塞", "路面塌陷"};
        // Both problems are sent to the inspector; only the second gets an answer below.
        for (String title : titles) {
            JsonObject p = new JsonObject();
            p.addProperty("uid", reporter);
            p.addProperty("title", title);
            p.addProperty("content", title + "，请尽快处理。");
            p.addProperty("address", "大荆镇下山头村");
            p.addProperty("lx", "1");
            p.addProperty("time", "1602460800");
            p.addProperty("audio", "");
            p.addProperty("audio_leng", "0");
            p.add("images_list", new JsonArray());
            JsonArray to = new JsonArray();
            to.add(inspector.get("uid").getAsString());
            p.add("people", to);
            server.store().add("problems", p);
        }
        JsonObject answer = new JsonObject();
        // The answer is tied to its problem by the id the store gave that problem when it was
        // added.
        answer.addProperty("tid", row("problems", "title", "路面塌陷").get("id").getAsString());
        answer.addProperty("uid", inspector.get("uid").getAsString());
        answer.addProperty("content", "已设置警示牌，明日修复。");
        answer.addProperty("time", "1602547200");
        answer.addProperty("audio", "");
        answer.addProperty("audio_leng", "0");
        answer.add("images_list", new JsonArray());
        server.store().add("answers", answer);
        // Returns {inspector, reporter}; tests pick the user to log in as by index.
        return new String[]{inspector.get("uid").getAsString(), reporter};
    }

    @Test
    public void problemsAreListedByStateAndOpened() {
        String[] who = problems();
        logIn(who[0]);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        TransactionProcessingActivity list = service(main, R.id.tv_1_4, TransactionProcessingActivity.class);
        RecyclerView problems = list.findViewById(R.id.order_all_fragment_rv0);
        await("all problems", () -> problems.getChildCount() == 2);
        // tv_dai filters to problems with no answer, which leaves only the first problem.
        click(list.findViewById(R.id.tv_dai));
        await("the pending problem", () -> problems.getAdapter().getItemCount() == 1);
        assertTrue(texts(problems.getChildAt(0)).contains("水渠堵塞"));
        // tv_yi filters to answered problems, which leaves only the second problem.
        click(list.findViewById(R.id.tv_yi));
        await("the answered problem", () -> problems.getAdapter().getItemCount() == 1
                && texts(problems.getChildAt(0)).contains("路面塌陷"));
        click(problems.getChildAt(0).findViewById(R.id.item_attention));
        await("the follow", () -> texts(problems.getChildAt(0)).contains("已关注"));
        // The follow row is keyed by the inspector's uid, and its pid holds the reporter's uid.
        assertEquals(who[1], row("follows", "uid", who[0]).get("pid").getAsString());
        click(problems.getChildAt(0));

        ProblemListActivity detail = follow(ProblemListActivity.class);
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        // The detail list shows the problem as row 0 and its answer as row 1.
        await("the problem and its answer", () -> rows.getChildCount() == 2);
        assertEquals("路面塌陷", text(detail, R.id.textView));
        assertTrue(texts(rows.getChildAt(1)).containsAll(Arrays.asList("回复内容：", "已设置警示牌，明日修复。")));
        click(rows.getChildAt(0).findViewById(R.id.item_attention));
        await("the unfollow", () -> "关注".equals(((TextView) rows.getChildAt(0).findViewById(R.id.item_attention)).getText().toString()));
        // Unfollowing deletes the follow row rather than marking it, so no row is left for the
        // inspector.
        assertNull(row("follows", "uid", who[0]));
    }

    @Test
    public void problemPickersRefuseAnEmptyChoice() {
        // Logged in as the reporter, who picks a responsible person and one of the two problems
        // reported above.
        logIn(problems()[1]);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        FeedBackProblemActivity feedback = service(main, R.id.tv_1_3, FeedBackProblemActivity.class);
        click(feedback.findViewById(R.id.selected_people_tv));
        SelectedPeopleActivity people = follow(SelectedPeopleActivity.class);
        await("the responsible people", () -> ((RecyclerView) people.findViewById(R.id.recycler_view)).getChildCount() > 0);
        // Confirming with nothing picked shows a toast and keeps the picker open.
        click(people.findViewById(R.id.enter_tv));
        awaitToast("请选择上级负责人");
        assertFalse(people.isFinishing());

        click(feedback.findViewById(R.id.selected_problem_tv));
        SecondProblemActivity problems = follow(SecondProblemActivity.class);
        // The second picker lists the reporter's own two problems before the empty choice is
        // confirmed.
        await("my problems", () -> ((RecyclerView) problems.findViewById(R.id.order_all_fragment_rv)).getChildCount() == 2);
        click(problems.findViewById(R.id.enter_tv));
        awaitToast("请选择反馈问题");
        assertFalse(problems.isFinishing());
    }
}
