/*
 * Robolectric tests that drive the village-service screens (greening, water, traffic, traffic
 * set-up, toilets and car parks, environment) against the in-process test server, checking shown
 * text, toasts, dialogs, chart data and rows written to `server.store()`. `logInAs` creates and
 * logs in a user of a given level. `start` adds a simulated GPS fix through `moveTo`, builds
 * `NewMainActivity` and waits for `BaseApplication.bdLocation`, so it must run before any screen
 * that reads the location. `serviceTab`, `row` and `popupRow` locate views once their data has
 * arrived. The greening-detail test swaps `System.out` for a buffer and puts it back in `finally`.
 */
package meeting.dajing.com;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Duration;

import meeting.dajing.com.activity.AddPointActivity;
import meeting.dajing.com.activity.MainActivity;
import meeting.dajing.com.activity.SeniorFencingPointAdd;
import meeting.dajing.com.activity.WelfareActivity;
import meeting.dajing.com.activity.WisdomEditDirectionData;
import meeting.dajing.com.activity.WisdomGreeningAllAreaSetActivity;
import meeting.dajing.com.activity.WisdomGreeningAreaListActivity;
import meeting.dajing.com.activity.WisdomGreeningAreaSetActivity;
import meeting.dajing.com.activity.WisdomGreeningDetailActivity;
import meeting.dajing.com.activity.WisdomPartDetailActivity;
import meeting.dajing.com.activity.WisdomPointMapActivity;
import meeting.dajing.com.activity.WisdomTransportActivity;
import meeting.dajing.com.activity.WisdomWaterActivity;
import meeting.dajing.com.activity.WisdomWcDetailActivity;
import meeting.dajing.com.activity.Wisdom_AddDangerrousPoint;
import meeting.dajing.com.activity.Wisdom_AddDirection;
import meeting.dajing.com.activity.Wisdom_AddEndPoint;
import meeting.dajing.com.activity.Wisdom_AddLimitPoint;
import meeting.dajing.com.activity.Wisdom_AddProject;
import meeting.dajing.com.new_version.NewMainActivity;
import server.GreeningDevice;
import top.wuhaojie.view.NetView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wisdom village: greening, water, traffic, traffic set-up, toilets and car parks, environment. */
public class WisdomTest extends AppTest {

    /** A logged-in user of this level (1: may set up traffic). */
    private void logInAs(int level) {
        // Adds a user to the server store and reads back its generated uid, which keys the record
        // the next line changes.
        String uid = server.store().addUser("13900000101", "王五", "330382101201").get("uid").getAsString();
        // The level goes into the stored record before `logIn`, so it is already there when the
        // session starts; the tests pass 0, or 1 where they open transport set-up.
        server.store().user(uid).addProperty("level", level);
        logIn(uid);
    }

    /** A logged-in user standing in 大荆镇, the app started (its location service running). */
    private void start(int level) {
        logInAs(level);
        // The fix is placed before the main activity is built, so a last known location already
        // exists when that activity starts.
        moveTo(28.4100, 121.1200);
        Robolectric.buildActivity(NewMainActivity.class).setup();
        // Later steps read the app's location, so the test holds here until
        // `BaseApplication.bdLocation` is non-null.
        await("location", () -> BaseApplication.bdLocation != null);
    }

    private static void moveTo(double lat, double lng) {
        // Runs main-looper work due within the next three seconds of simulated time before the new
        // fix is set.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted on every call so the app's permission checks pass
        // whichever one it asks for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        // Stamps the fix in both time bases, wall clock and elapsed realtime.
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The extras carry province, city and district; the set-up screens show the district in
        // `tv_areas`, which several tests wait for.
        Bundle b = new Bundle();
        b.putString("province", "浙江省");
        b.putString("city", "温州市");
        b.putString("district", "乐清市");
        l.setExtras(b);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Set as last known location and also pushed to registered listeners, so code that polls
        // and code that listens both see the same fix.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        shadowOf(lm).simulateLocation(l);
    }

    /** The old home's 服务 tab (Service_Fragment in MainActivity), with the user's entries shown. */
    private static View serviceTab() {
        MainActivity home = AppTest.<MainActivity>launch(".activity.MainActivity").get();
        // Tab index 4 is the 服务 tab named in the Javadoc.
        click(MainActivity.mTabHost.getTabWidget().getChildTabViewAt(4));
        // The fragment is found by the current tab tag, so this lookup only works after the click
        // above has switched tabs.
        View tab = home.getSupportFragmentManager().findFragmentByTag(MainActivity.mTabHost.getCurrentTabTag()).getView();
        // The transport-settings label showing "智能交通设置" is taken as the sign that the user's
        // entries have loaded.
        await("user entries", () -> "智能交通设置".contentEquals(((TextView) tab.findViewById(R.id.wisdom_transport_set)).getText()));
        return tab;
    }

    private static View row(RecyclerView list, int position) {
        // Waits for more than `position` items, so position 5 needs at least 6. It then scrolls,
        // because a RecyclerView only binds holders for rows that are laid out.
        await("row " + position, () -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        await("row " + position + " laid out", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the latest popup's list that shows this text. */
    private static View popupRow(String text) {
        // `popup()` is read again on every check because a newer popup can replace the one seen
        // earlier.
        await(text + " in popup", () -> popup() != null && popup().isShowing() && withText(popup().getContentView(), text) != null);
        View v = withText(popup().getContentView(), text);
        // Climbs from the matching text to the ancestor whose parent is the RecyclerView; that
        // ancestor is the row's item view, which takes the click.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The right icon of a title bar (SuperTextView). */
    private static View rightIcon(View bar) {
        // Relies on the right icon being the fourth child (index 3) of the SuperTextView.
        return ((ViewGroup) bar).getChildAt(3);
    }

    @Test
    public void greeningDetailQueriesTheGreeningDevice() throws Exception {
        // The greening device is started before the screens, so the watering click has something
        // to connect to.
        GreeningDevice device = GreeningDevice.start();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush and UTF-8, so the app's printed reply, with its Chinese prefix, reaches the
        // buffer and can be matched.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            logInAs(0);
            WisdomGreeningAreaListActivity list = Robolectric.buildActivity(WisdomGreeningAreaListActivity.class).setup().get();
            RecyclerView areas = list.findViewById(R.id.wisdom_greening_area_list_rc);
            click(row(areas, 0));
            WisdomGreeningDetailActivity detail = follow(WisdomGreeningDetailActivity.class);
            click(detail.findViewById(R.id.wisdom_btn_watering));
            // One watering click should produce exactly one query.
            await("device query", () -> device.queries().size() == 1);
            byte[] q = device.queries().get(0);
            // The first ten bytes are decoded as ISO-8859-1, which maps each byte to exactly one
            // char, so the 10 bytes compare with the 10-char string.
            assertEquals("2\r\n58975\r\n", new String(q, 0, 10, "ISO-8859-1"));
            // Java bytes are signed, so bytes are masked with 0xff before comparing: 0x81 is
            // stored as -127 and becomes 129 after masking.
            assertEquals(0x5A, q[10] & 0xff);
            assertEquals(0x81, q[11] & 0xff);
            await("reply printed", () -> printed.toString().contains("Tcp Server返回内容1"));
            // The reply must appear as lowercase hex right after the printed prefix.
            assertTrue(printed.toString().contains("Tcp Server返回内容1" + "8100" + "1a37" + "00000000"));
            click(detail.findViewById(R.id.wisdom_top_set));
            nextStarted(WisdomGreeningAreaSetActivity.class);
        } finally {
            // Restored in `finally`, so a failed assertion neither leaves later output in the
            // buffer nor leaves the device running.
            System.setOut(out);
            device.stop();
        }
    }

    @Test
    public void greeningSettingsPickTimesAndKeepTwoDigits() {
        logInAs(0);
        WisdomGreeningAreaListActivity list = Robolectric.buildActivity(WisdomGreeningAreaListActivity.class).setup().get();
        click(row(list.findViewById(R.id.wisdom_greening_area_list_rc), 1).findViewById(R.id.wisdom_top_set));
        WisdomGreeningAreaSetActivity set = follow(WisdomGreeningAreaSetActivity.class);
        EditText temperature = set.findViewById(R.id.startwater_temperature_et);
        // "35" plus an appended "7" would be "357", but the field keeps two digits and ends as
        // "57".
        temperature.setText("35");
        temperature.append("7");
        assertEquals("57", temperature.getText().toString());
        click(set.findViewById(R.id.watertime2left_tv));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Picking 6:05 must show zero-padded as "06:05".
        picker.updateTime(6, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("06:05", ((TextView) set.findViewById(R.id.watertime2left_tv)).getText().toString());
        // The right icon of the list screen's title bar opens the all-areas settings.
        click(rightIcon(list.findViewById(R.id.back)));
        WisdomGreeningAllAreaSetActivity all = follow(WisdomGreeningAllAreaSetActivity.class);
        click(all.findViewById(R.id.pesticide2right_tv));
        // A newer `TimePickerDialog` than the first one shows that the all-areas screen opens its
        // own picker.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TimePickerDialog && ShadowDialog.getLatestDialog() != picker);
    }

    @Test
    public void waterShowsEachAreaWithItsNumberedPoints() {
        logInAs(0);
        WisdomWaterActivity water = Robolectric.buildActivity(WisdomWaterActivity.class).setup().get();
        RecyclerView areas = water.findViewById(R.id.wisdom_water_area_rc);
        // Three areas are expected; the first area's inner list holds 30 points.
        await("areas", () -> areas.getAdapter().getItemCount() == 3);
        RecyclerView change = row(areas, 0).findViewById(R.id.item_change_rc);
        assertEquals(30, change.getAdapter().getItemCount());
        // Point numbers start at 1, so position 5 shows "6".
        assertEquals("1", ((TextView) row(change, 0).findViewById(R.id.number_tv)).getText().toString());
        TextView sixth = row(change, 5).findViewById(R.id.number_tv);
        assertEquals("6", sixth.getText().toString());
        assertEquals(Color.WHITE, sixth.getCurrentTextColor());
    }

    @Test
    public void trafficShowsTheNearestVehicles() {
        start(1);
        click(serviceTab().findViewById(R.id.wisdom_car));
        WisdomTransportActivity traffic = follow(WisdomTransportActivity.class);
        TextView speed = traffic.findViewById(R.id.speed_tv);
        // The speed field reaching "36" marks the traffic data as loaded before the list is
        // checked.
        await("traffic", () -> "36".contentEquals(speed.getText()));
        RecyclerView cars = traffic.findViewById(R.id.car_rc);
        assertEquals(2, cars.getAdapter().getItemCount());
        // The second car's speed is shown with " km/h" appended.
        assertEquals("42 km/h", ((TextView) row(cars, 1).findViewById(R.id.speed_item_tv)).getText().toString());
    }

    @Test
    public void transportSetUpAddsAProjectAndADirection() {
        start(1);
        click(serviceTab().findViewById(R.id.wisdom_transport_set));
        AddPointActivity setUp = follow(AddPointActivity.class);
        click(setUp.findViewById(R.id.add_project_tv));
        Wisdom_AddProject project = follow(Wisdom_AddProject.class);
        // Submitting with no name gives the "enter a project name" toast instead of adding
        // anything.
        click(project.findViewById(R.id.submit_spot_set_tv));
        awaitToast("请输入项目名称");
        // A new fix: 121.1300 is expected as "121.13", so the shown longitude follows the latest
        // fix without trailing zeros.
        moveTo(28.4200, 121.1300);
        await("location shown", () -> "121.13".contentEquals(((TextView) project.findViewById(R.id.location_lng_tv)).getText()));
        ((EditText) project.findViewById(R.id.spot_name_et)).setText("石门隧道");
        ((EditText) project.findViewById(R.id.spot_radio_et)).setText("500");
        ((EditText) project.findViewById(R.id.spot_des_et)).setText("隧道口限速");
        click(project.findViewById(R.id.submit_spot_set_tv));
        awaitToast("添加成功");
        // The new project is expected at index 1 of `wisdom_projects`, after the one row before
        // it.
        assertEquals("石门隧道", server.store().rows("wisdom_projects").get(1).get("title").getAsString());

        click(setUp.findViewById(R.id.add_direction_tv));
        Wisdom_AddDirection direction = follow(Wisdom_AddDirection.class);
        moveTo(28.4210, 121.1310);
        TextView lngShown = direction.findViewById(R.id.location_lng_tv);
        // The message includes the current text, so a timeout shows what was displayed instead.
        await("location shown " + lngShown.getText(), () -> "121.131".contentEquals(lngShown.getText()));
        click(direction.findViewById(R.id.selected_senior_name));
        await("projects", () -> popup() != null && popup().isShowing());
        // Row 1 of the project popup is the project just added, as the next assertion confirms.
        click(row(popup().getContentView().findViewById(R.id.businessdetail_popupwindow_rc), 1));
        assertEquals("石门隧道", ((TextView) direction.findViewById(R.id.selected_senior_name)).getText().toString());
        ((EditText) direction.findViewById(R.id.spot_name_et)).setText("进隧道");
        ((EditText) direction.findViewById(R.id.spot_line_width)).setText("8");
        ((EditText) direction.findViewById(R.id.spot_radio_et)).setText("1");
        // Clears the earlier "添加成功" toast from the project submit, so only this submit can satisfy
        // the next check.
        ShadowToast.reset();
        click(direction.findViewById(R.id.submit_spot_set_tv));
        awaitToast("添加成功");
        // The new direction, the third `wisdom_groups` row, must carry pid "2".
        assertEquals("2", server.store().rows("wisdom_groups").get(2).get("pid").getAsString());
    }

    @Test
    public void toiletsAndCarParksNearbyOpenTheirDetails() {
        start(0);
        WisdomPointMapActivity map = Robolectric.buildActivity(WisdomPointMapActivity.class).setup().get();
        RecyclerView points = map.findViewById(R.id.around_show_rc);
        // Two points are found at the starting search distance.
        await("points", () -> points.getAdapter().getItemCount() == 2);
        // One click widens the distance to "6km", which brings a third point into range.
        click(map.findViewById(R.id.add_dis));
        assertEquals("6km", ((TextView) map.findViewById(R.id.show_search_dis)).getText().toString());
        await("points within 6 km", () -> points.getAdapter().getItemCount() == 3);
        click(row(points, 0));
        WisdomWcDetailActivity wc = follow(WisdomWcDetailActivity.class);
        await("toilet", () -> "大荆镇公厕".contentEquals(((TextView) wc.findViewById(R.id.wc_name)).getText()));
        assertEquals("3/6", ((TextView) wc.findViewById(R.id.wc_man_leisure_num)).getText().toString());
        // The map's list is still used after the toilet screen opened; row 2 is a car park and
        // opens a different detail screen.
        click(row(points, 2));
        WisdomPartDetailActivity part = follow(WisdomPartDetailActivity.class);
        await("car park", () -> "大荆古镇停车场".contentEquals(((TextView) part.findViewById(R.id.part_name)).getText()));
        assertEquals("40/120", ((TextView) part.findViewById(R.id.part_man_leisure_num)).getText().toString());
    }

    @Test
    public void welfareShowsEnvironmentAndArchives() {
        start(1);
        click(serviceTab().findViewById(R.id.welfare));
        WelfareActivity welfare = follow(WelfareActivity.class);
        // The responsible-person text is waited on first because the environment values arrive
        // together with it.
        await("environment", () -> "负责人: 张伟".contentEquals(((TextView) welfare.findViewById(R.id.wc_people)).getText()));
        assertEquals("92", text(welfare, R.id.tv_shishi));
        assertEquals("在大荆镇中的排名", text(welfare, R.id.tv_cunpaim));
        assertEquals("1", text(welfare, R.id.tv_cunpaim1));
        // The first data set of `chart1` must have three entries, the second with a y value of 42.
        BarData pm25 = ((BarChart) welfare.findViewById(R.id.chart1)).getData();
        assertEquals(3, pm25.getDataSets().get(0).getEntryCount());
        assertEquals(42f, pm25.getDataSets().get(0).getEntryForIndex(1).getY(), 0f);
        // Stepping back changes the label to "当日平均" (daily average) and the value from 92 to 90.
        click(welfare.findViewById(R.id.ll_qian));
        assertEquals("当日平均", text(welfare, R.id.tv_jinss));
        assertEquals("90", text(welfare, R.id.tv_shishi));
        // The first forward click returns to the latest data; the second has nowhere to go and
        // gives the "already the latest data" toast.
        click(welfare.findViewById(R.id.ll_hou));
        click(welfare.findViewById(R.id.ll_hou));
        awaitToast("已经是最新数据了");

        click(welfare.findViewById(R.id.tab_archives));
        await("archives", () -> "综合评分：91".contentEquals(((TextView) welfare.findViewById(R.id.item_source)).getText()));
        RecyclerView villages = welfare.findViewById(R.id.recycler_view);
        assertEquals("石门村", ((TextView) row(villages, 1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("86", ((TextView) row(villages, 1).findViewById(R.id.tv_pingf)).getText().toString());
        NetView net = welfare.findViewById(R.id.net_view);
        // r is 0.39 of the shorter side and the touch lands r above the centre; for a 400×300
        // view, r = 117 and the touch is at (200, 33).
        float r = Math.min(net.getWidth(), net.getHeight()) * 0.39f;
        // Only an `ACTION_UP` is sent, and the rule dialog checked next is expected to open from
        // it.
        net.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, net.getWidth() / 2f, net.getHeight() / 2f - r, 0));
        Dialog rule = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) rule.findViewById(R.id.edit_name)).getText().toString().contains("每处脏乱扣 1 分"));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void editedDirectionShowsWhenReopened() {
        start(1);
        click(serviceTab().findViewById(R.id.wisdom_transport_set));
        AddPointActivity setUp = follow(AddPointActivity.class);
        // Round 0 edits and saves a direction; round 1 reopens the screen and checks that the
        // saved values came back.
        for (int round = 0; round < 2; round++) {
            click(setUp.findViewById(R.id.edit_direction_tv));
            WisdomEditDirectionData edit = follow(WisdomEditDirectionData.class);
            click(edit.findViewById(R.id.submit_spot_set_tv));
            // Submitting before a project is chosen gives the "incomplete" toast.
            awaitToast("信息填写不完整");
            click(edit.findViewById(R.id.selected_senior_name));
            await("projects", () -> popup() != null && popup().isShowing());
            click(row(popup().getContentView().findViewById(R.id.businessdetail_popupwindow_rc), 0));
            click(edit.findViewById(R.id.spot_radio_et));
            // In round 1 the direction is found under the name saved in round 0.
            click(popupRow(round == 0 ? "上山方向" : "上山方向（改）"));
            EditText name = edit.findViewById(R.id.dir_name_tv);
            if (round == 1) {
                await("saved direction", () -> "上山方向（改）".contentEquals(name.getText()));
                assertEquals("下山方向", ((TextView) edit.findViewById(R.id.spot_dangerous_direction)).getText().toString());
                assertEquals("8", ((EditText) edit.findViewById(R.id.dir_width_tv)).getText().toString());
                // Returning ends the test once the saved values are confirmed.
                return;
            }
            await("direction", () -> "上山方向".contentEquals(name.getText()));
            name.setText("上山方向（改）");
            ((EditText) edit.findViewById(R.id.dir_width_tv)).setText("8");
            click(edit.findViewById(R.id.spot_dangerous_direction));
            click(popupRow("下山方向"));
            // The direction popup is closed through its title bar's right icon before the chosen
            // label is checked.
            click(rightIcon(popup().getContentView().findViewById(R.id.closed_popupwindow)));
            assertEquals("下山方向", ((TextView) edit.findViewById(R.id.spot_dangerous_direction)).getText().toString());
            click(edit.findViewById(R.id.submit_spot_set_tv));
            awaitToast("修改成功");
            // Finishing the screen makes the next round open a fresh `WisdomEditDirectionData`.
            edit.finish();
        }
    }

    @Test
    public void aTrafficPointIsNotSentBeforeALocationFix() {
        // Apart from the fix `start` gives before the screen exists, no fix is simulated, so the
        // submit below must give the "locating, try again later" toast.
        start(1);
        click(serviceTab().findViewById(R.id.wisdom_transport_set));
        click(follow(AddPointActivity.class).findViewById(R.id.add_dangerous_point_tv));
        Wisdom_AddDangerrousPoint point = follow(Wisdom_AddDangerrousPoint.class);
        await("region", () -> "乐清市".contentEquals(((TextView) point.findViewById(R.id.tv_areas)).getText()));
        click(point.findViewById(R.id.selected_senior_name));
        click(popupRow("雁荡山"));
        ((EditText) point.findViewById(R.id.spot_name_et)).setText("灵峰急弯");
        click(point.findViewById(R.id.submit_spot_set_tv));
        awaitToast("正在定位，请稍后再试");
    }

    @Test
    public void trafficPointsAreAddedAtAScenicArea() throws Exception {
        start(1);
        click(serviceTab().findViewById(R.id.wisdom_transport_set));
        AddPointActivity setUp = follow(AddPointActivity.class);
        // The three screens use the same view ids, so one loop drives all of them in order.
        int[] entries = {R.id.add_dangerous_point_tv, R.id.add_limit_point_tv, R.id.add_end_point_tv};
        Class<?>[] screens = {Wisdom_AddDangerrousPoint.class, Wisdom_AddLimitPoint.class, Wisdom_AddEndPoint.class};
        String[] names = {"灵峰急弯", "灵峰限速", "灵峰终点"};
        for (int i = 0; i < entries.length; i++) {
            click(setUp.findViewById(entries[i]));
            // Unchecked cast: `screens` holds only Activity subclasses.
            Activity point = follow((Class<? extends Activity>) screens[i]);
            await("region", () -> "乐清市".contentEquals(((TextView) point.findViewById(R.id.tv_areas)).getText()));
            click(point.findViewById(R.id.submit_spot_set_tv));
            // Submitting before a scenic area is picked gives the "choose a scenic area" toast.
            awaitToast("请选择景区");
            moveTo(28.3810, 121.0710);
            await("location shown", () -> "121.071".contentEquals(((TextView) point.findViewById(R.id.location_lng_tv)).getText()));
            click(point.findViewById(R.id.selected_senior_name));
            click(popupRow("雁荡山"));
            ((EditText) point.findViewById(R.id.spot_name_et)).setText(names[i]);
            click(point.findViewById(R.id.submit_spot_set_tv));
            awaitToast("添加成功");
            // The point just added is the last row of `spots`.
            JsonObject spot = server.store().rows("spots").get(server.store().rows("spots").size() - 1);
            // Name and scenic id are joined so one assert checks both; each point must link to
            // scenic id 1.
            assertEquals(names[i] + " 1", spot.get("name").getAsString() + " " + spot.get("scenic_id").getAsString());
        }

        click(setUp.findViewById(R.id.add_fencing_point_tv));
        SeniorFencingPointAdd fencing = follow(SeniorFencingPointAdd.class);
        await("region", () -> "乐清市".contentEquals(((TextView) fencing.findViewById(R.id.tv_areas)).getText()));
        moveTo(28.3810, 121.0710);
        await("location shown", () -> "121.071".contentEquals(((TextView) fencing.findViewById(R.id.location_lng_tv)).getText()));
        click(fencing.findViewById(R.id.selected_senior_name));
        click(popupRow("雁荡山"));
        // On this screen `spot_radio_et` opens a spot list rather than taking typed text.
        click(fencing.findViewById(R.id.spot_radio_et));
        click(popupRow("灵峰"));
        // The add icon starts an activity for a result; the next lines answer that request.
        click(fencing.findViewById(R.id.add_iv));
        // A small temp file stands in for the photo, and its URI is handed back as the picked
        // image.
        File photo = File.createTempFile("gate", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(fencing).receiveResult(shadowOf(fencing).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(fencing.findViewById(R.id.submit_spot_set_tv));
        // With a photo but no name, the "enter a name" toast must appear.
        awaitToast("请输入名称");
        ((EditText) fencing.findViewById(R.id.spot_line_width)).setText("灵峰夜景入口");
        ((EditText) fencing.findViewById(R.id.spot_fencing)).setText("80");
        click(fencing.findViewById(R.id.submit_spot_set_tv));
        awaitToast("添加成功");
        // The mark must link to spot 1, keep the new fix's longitude and name the uploaded file in
        // `logo`.
        JsonObject mark = server.store().rows("marks").get(0);
        assertEquals("1", mark.get("spot_id").getAsString());
        assertEquals("121.071", mark.get("lng").getAsString());
        assertTrue(mark.get("logo").getAsString().endsWith(photo.getName()));
    }
}
