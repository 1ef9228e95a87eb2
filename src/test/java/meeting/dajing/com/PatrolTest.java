package meeting.dajing.com;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import meeting.dajing.com.activity.PatrolDetailActivity;
import meeting.dajing.com.new_version.LYSDkUtil;
import meeting.dajing.com.new_version.NewMainActivity;
import meeting.dajing.com.new_version.NewVersionWorkRecordActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Location, work track and patrols (J41-J46). */
public class PatrolTest extends AppTest {

    private long fixes = 1;

    /** The work-track helper and its flags live for the app's process: each test starts without them. */
    @Before
    @After
    public void forgetWorkTrack() throws Exception {
        Field field = LYSDkUtil.class.getDeclaredField("lysDkUtil");
        field.setAccessible(true);
        if (field.get(null) != null) {
            ((LYSDkUtil) field.get(null)).onStop();
        }
        field.set(null, null);
        BaseApplication.isServiceRunning = false;
        BaseApplication.userQueryWorkingTimeBean = null;
        LYSDkUtil.isWorkTime = false;
    }

    /** A worker of 下山头村 whose work hours cover the whole day. */
    private String worker(String mobile, String name, boolean auto) {
        String uid = server.store().addUser(mobile, name, "330382101201").get("uid").getAsString();
        JsonObject hours = new JsonObject();
        hours.addProperty("uid", uid);
        hours.addProperty("morning_start", "00:00:00");
        hours.addProperty("morning_end", "23:59:59");
        hours.addProperty("afternoon_start", "00:00:00");
        hours.addProperty("afternoon_end", "00:00:00");
        hours.addProperty("is_auto", auto ? "1" : "0");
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
        l.setElapsedRealtimeNanos(fixes++ * 3_000_000_000L);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        shadowOf(getMainLooper()).idle();
    }

    /** Opens the service tab of the main screen and clicks one of its entries. */
    private static void service(NewMainActivity main, int entry) {
        click(NewMainActivity.mTabHost.getTabWidget().getChildAt(2));
        await("the service tab", () -> {
            click(main.findViewById(entry));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
    }

    /** The row of a stand-in table whose key has this value. */
    private JsonObject row(String table, String key, String value) {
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

    @Test
    public void workTrackIsRecordedAndShown() {
        String uid = worker("13900001101", "赵巡", true);
        logIn(uid);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        await("recording to start", () -> BaseApplication.isServiceRunning);
        for (int i = 0; i < 5; i++) {
            walkTo(28.40 + i * 0.0005, 121.10);
        }
        await("the track line", () -> server.store().rows("work_records").toString().contains("\"rid\""));

        service(main, R.id.tv_3_2);
        NewVersionWorkRecordActivity record = follow(NewVersionWorkRecordActivity.class);
        await("today's work", () -> text(record, R.id.tv_name).equals("赵巡"));
        assertEquals("0.17  公里", text(record, R.id.tv_lic));
        assertEquals("正在进行工作定位，点击停止", texts(record.findViewById(R.id.ll_xunchaid)).get(0));
        RecyclerView workers = record.findViewById(R.id.recycler_view);
        await("the workers", () -> workers.getChildCount() > 0);
        click(workers.getChildAt(0));

        PatrolDetailActivity detail = follow(PatrolDetailActivity.class);
        TextureMapView map = detail.findViewById(R.id.activity_track_search_map);
        await("the track on the map", () -> !map.getMap().getPolylines().isEmpty());
        List<LatLng> line = map.getMap().getPolylines().get(0).getPoints();
        assertEquals(5, line.size());
        assertEquals(28.402, line.get(4).latitude, 1e-9);
        assertEquals("0.17  公里", text(detail, R.id.tv_lic));
    }

    @Test
    public void manualRecordingStartsAndStopsByHand() {
        String uid = worker("13900001102", "钱巡", true);
        logIn(uid);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        await("recording to start", () -> BaseApplication.isServiceRunning);
        service(main, R.id.tv_3_2);
        NewVersionWorkRecordActivity record = follow(NewVersionWorkRecordActivity.class);
        SuperTextView button = record.findViewById(R.id.ll_xunchaid);

        click(((SuperTextView) record.findViewById(R.id.back)).getRightTextView());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.item_cb));
        await("manual recording", () -> "手动记录".equals(((SuperTextView) record.findViewById(R.id.back)).getRightString()));
        await("recording to stop", () -> !BaseApplication.isServiceRunning);
        assertEquals("0", row("work_times", "uid", uid).get("is_auto").getAsString());
        assertEquals("开始记录工作轨迹", texts(button).get(0));

        click(button);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.enter_sb));
        await("recording to start", () -> BaseApplication.isServiceRunning);
        assertEquals("正在进行工作定位，点击停止", texts(button).get(0));
        await("the started status", () -> "1".equals(row("work_times", "uid", uid).get("role").getAsString()));

        click(button);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.enter_sb));
        awaitToast("工作轨迹记录停止成功");
        assertEquals("开始记录工作轨迹", texts(button).get(0));
        await("the stopped status", () -> "2".equals(row("work_times", "uid", uid).get("role").getAsString()));
        assertTrue(row("work_records", "uid", uid).has("end"));
    }
}
