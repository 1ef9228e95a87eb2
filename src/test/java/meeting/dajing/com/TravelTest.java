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
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import meeting.dajing.com.activity.TravelSyntheticActivity;
import meeting.dajing.com.activity.UserTravelListActivity;
import meeting.dajing.com.activity.UserTravelSpotListActivity;
import meeting.dajing.com.bean.travelDataBean.SpotTravelBean;
import meeting.dajing.com.bean.travelDataBean.TravelContentBean;
import meeting.dajing.com.bean.travelDataBean.TravelImageBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trip notes (J57): spot notes kept in LitePal, combined into a trip, saved, reopened and shared. */
public class TravelTest extends AppTest {

    private static final String TODAY = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());

    private String uid;

    private void user() {
        uid = server.store().addUser("13900001401", "钱二", "330382101201").get("uid").getAsString();
        logIn(uid);
    }

    /**
     * A spot's note as the old home leaves it in LitePal (saveType 1 saved by the user, 2 only
     * visited), with its text (level 1) and a picture chosen.
     */
    private void spot(String spotID, String spotName, String scenicName, String time, int saveType, String text) {
        SpotTravelBean s = new SpotTravelBean();
        s.setUid(uid);
        s.setSpotID(spotID);
        s.setSpotName(spotName);
        s.setScenicID("1");
        s.setScenicName(scenicName);
        s.setTime(time);
        s.setSaveType(saveType);
        if (text != null) {
            TravelContentBean c = new TravelContentBean();
            c.setSpotID(spotID);
            c.setContent(text);
            c.setLevel(1);
            c.save();
            s.getTravelContentBeanList().add(c);
            TravelImageBean i = new TravelImageBean();
            i.setSpotID(spotID);
            i.setPath("http://img.example/" + spotID + ".jpg");
            i.setServiceID(Integer.parseInt(spotID) * 10);
            i.setSelected(true);
            i.save();
            s.getTravelImageBeanList().add(i);
        }
        s.save();
    }

    /** The spot's explanation and media on the server (GetMoren, GetMaterial and the "more" lists). */
    private void material(String spotID, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("spot_id", spotID);
        m.add("content", json("[{\"id\":\"" + spotID + "1\",\"contentID\":\"" + spotID + "1\",\"title\":\"" + text
                + "\",\"filename\":\"" + text + "\"}]"));
        m.add("audio", json("[{\"id\":\"" + spotID + "2\",\"title\":\"讲解" + spotID + "\",\"filename\":\"http://audio.example/"
                + spotID + ".mp3\",\"audio_leng\":\"01:35\"}]"));
        m.add("images", json("[]"));
        m.add("video", json("[]"));
        server.store().add("materials", m);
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
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void tick(View root, String spotName) {
        click(row(root, spotName).findViewById(R.id.travel_item_selected));
    }

    private static UserTravelSpotListActivity spotList() {
        return Robolectric.buildActivity(UserTravelSpotListActivity.class).setup().get();
    }

    @Test
    public void aTripComposedFromSpotsIsSavedAndReopensAfterTheScreensClose() {
        user();
        material("8", "灵峰夜景");
        spot("7", "灵岩", "雁荡山", TODAY + " 09:10", 1, "灵岩飞渡很精彩");
        spot("8", "灵峰", "雁荡山", TODAY + " 15:20", 2, null);
        UserTravelSpotListActivity list = spotList();
        tick(root(list), "灵岩");
        tick(root(list), "灵峰");
        click(list.findViewById(R.id.more_travel_preview));
        String name = "用户1401" + TODAY + "雁荡山一日游";
        EditText edit = dialogRoot().findViewById(R.id.edit_name);
        assertEquals(name, edit.getText().toString());
        click(dialogRoot().findViewById(R.id.enter));

        TravelSyntheticActivity trip = follow(TravelSyntheticActivity.class);
        awaitText(root(trip), "灵峰夜景");
        assertTrue(texts(root(trip)).containsAll(java.util.Arrays.asList(name, "灵岩", "灵岩飞渡很精彩", "灵峰")));
        click(trip.findViewById(R.id.save_synthetic_travel));
        awaitToast("游记已保存");
        assertTrue(trip.isFinishing());
        awaitText(root(list), "已加入游记:『" + name + "』");

        list.finish();
        UserTravelListActivity saved = Robolectric.buildActivity(UserTravelListActivity.class).setup().get();
        click(row(root(saved), "『" + name + "』"));
        TravelSyntheticActivity again = follow(TravelSyntheticActivity.class);
        awaitText(root(again), "灵峰夜景");
        assertTrue(texts(root(again)).containsAll(java.util.Arrays.asList("灵岩", "灵岩飞渡很精彩")));
        assertFalse(again.findViewById(R.id.save_synthetic_travel).isShown());
    }
}
