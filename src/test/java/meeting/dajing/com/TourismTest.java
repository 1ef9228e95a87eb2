package meeting.dajing.com;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import meeting.dajing.com.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older tourist home, its dialogs, scenic info, maze quiz and navigation (J53-J56, J58). */
public class TourismTest extends AppTest {

    /** A visitor of 大荆镇下山头村, logged in, at this position of 乐清市 (the device's GPS fix). */
    private JsonObject visitor(String mobile, double lng, double lat) {
        JsonObject u = server.store().addUser(mobile, "游客" + mobile.substring(7), "330382101201");
        logIn(u.get("uid").getAsString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLongitude(lng);
        l.setLatitude(lat);
        l.setTime(System.currentTimeMillis());
        Bundle address = new Bundle();
        address.putString("province", "浙江省");
        address.putString("city", "温州市");
        address.putString("district", "乐清市");
        l.setExtras(address);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        return u;
    }

    /** The older home as EventDialog's Intent opens it, with the fix delivered. */
    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("the position", () -> BaseApplication.bdLocation != null);
        return main;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void oldHomeShowsTheScenicAreaItsExplanationAndTabs() {
        visitor("13900013001", 121.0700, 28.3813);
        MainActivity main = home();
        assertEquals(5, MainActivity.mTabHost.getTabWidget().getTabCount());
        await("the scenic area", () -> "雁荡山".equals(text(main, R.id.scenic_name_tv)));
        await("its explanation", () -> text(main, R.id.spot_content_tv).contains("海上名山"));
        click(main.findViewById(R.id.spot_audio_tv));
        await("the explanation playing", () -> "停止讲解".equals(text(main, R.id.spot_audio_tv)));

        click(MainActivity.mTabHost.getTabWidget().getChildAt(2));
        RecyclerView images = main.findViewById(R.id.image_rc);
        await("the spot's pictures", () -> images.getAdapter().getItemCount() == 2);
        assertEquals("已选图片 0/4，视频 0/1", text(main, R.id.selected_count_tv));

        click(MainActivity.mTabHost.getTabWidget().getChildAt(4));
        await("the service tab's user", () -> "游客3001".equals(text(main, R.id.tv_nickname)));
        assertTrue(server.store().unimplemented().toString(), server.store().unimplemented().isEmpty());
    }
}
