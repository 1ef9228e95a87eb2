package meeting.dajing.com;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import meeting.dajing.com.activity.MeetingDetailActivity;
import meeting.dajing.com.new_version.MeetingDetailAc;
import meeting.dajing.com.new_version.NewMainActivity;
import meeting.dajing.com.views.AgainPushStreamDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Meetings (J11-J15). */
public class MeetingTest extends AppTest {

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
        m.addProperty("start", "1601251200");
        m.addProperty("end", "1601254800");
        m.addProperty("time", "1601164800");
        JsonArray p = new JsonArray();
        p.add(host);
        for (String uid : people) p.add(uid);
        m.add("people", p);
        return server.store().add("meetings", m);
    }

    /** The shown dialog of this class, once it shows. */
    private static <T extends Dialog> T dialog(Class<T> cls) {
        Object[] found = new Object[1];
        await(cls.getSimpleName(), () -> {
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
        click((View) withText(root, "全部").getParent());
        await("all meetings", () -> withText(root, "防台风部署会") != null);
        assertNotNull(withText(root, "回放"));
        click((View) withText(root, "防台风部署会").getParent());
        MeetingDetailActivity detail = follow(MeetingDetailActivity.class);
        await("recording", () -> "10:00".contentEquals(((TextView) detail.findViewById(R.id.audio_end_time)).getText()));
        assertEquals("周主任", ((TextView) detail.findViewById(R.id.meeting_host_people)).getText().toString());
        ImageView play = detail.findViewById(R.id.audio_play_status);
        click(play);
        await("recording plays", () -> play.getDrawable() instanceof AnimationDrawable);
    }

    @Test
    public void anInterruptedMeetingIsEndedOrResumed() {
        String host = user("13900000102", "吴书记");
        JsonObject first = meeting(host, "夏收动员会", "1");
        logIn(host);
        Robolectric.buildActivity(NewMainActivity.class).setup();
        AgainPushStreamDialog again = dialog(AgainPushStreamDialog.class);
        assertNotNull(withText(again.getWindow().getDecorView(), "夏收动员会"));
        click(withText(again.getWindow().getDecorView(), "结束会议"));
        await("meeting ended", () -> "3".equals(first.get("hy_status").getAsString()));

        JsonObject second = meeting(host, "秋收动员会", "1");
        Robolectric.buildActivity(NewMainActivity.class).setup();
        again = dialog(AgainPushStreamDialog.class);
        click(withText(again.getWindow().getDecorView(), "继续会议"));
        Intent room = nextStarted(MeetingDetailAc.class);
        assertEquals(second.get("id").getAsString(), room.getStringExtra("meetingID"));
        assertEquals("520", room.getStringExtra("StartMode"));
    }
}
