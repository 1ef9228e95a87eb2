/*
 * Checks three screens after a logged-in user is set up through the test server's store: the
 * camera screen hosts a camera view, the test screen opens a message report on a photo tap and
 * shows the meeting-settings dialog, and the main screen's fourth tab holds a fragment with no
 * view. Each test logs in first, because the screens read the session when they are created.
 */
package meeting.dajing.com;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.cjt2325.cameralibrary.JCameraView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import meeting.dajing.com.activity.MainActivity;
import meeting.dajing.com.activity.MessageReportActivity;
import meeting.dajing.com.activity.TestAC;
import meeting.dajing.com.activity.wechat_vedio.VideoCameraActivity;
import meeting.dajing.com.fragment.TestFrag;
import meeting.dajing.com.views.MeetingSetDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera screen and the test screens. */
public class OtherTest extends AppTest {

    private void logInUser() {
        logIn(server.store().addUser("13900000031", "吴九", "330382101201").get("uid").getAsString());
    }

    @Test
    public void cameraScreenShowsTheCameraView() {
        logInUser();
        VideoCameraActivity camera = Robolectric.buildActivity(VideoCameraActivity.class).setup().get();
        assertTrue(camera.findViewById(R.id.jcameraview) instanceof JCameraView);
    }

    @Test
    public void testScreenShowsThePhotoReportsOnTapAndOpensMeetingSet() {
        logInUser();
        TestAC test = Robolectric.buildActivity(TestAC.class).setup().get();
        ImageView photo = test.findViewById(R.id.car_info_iv);
        // The tap is sent only after the photo has a drawable, because a tap before the image has
        // loaded would not open the report screen.
        await("the photo", () -> photo.getDrawable() != null);
        long now = SystemClock.uptimeMillis();
        // The down and up events are 50 ms apart at the same point (10, 10), so the view reads
        // them as a single tap rather than a long press or a drag.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // One second of looper time lets any delayed callbacks run before the started screen is
        // followed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        follow(MessageReportActivity.class);

        click(withText(test.getWindow().getDecorView(), "会议设置"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MeetingSetDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void oldHomeMessageTabIsTheEmptyTestFragment() {
        logInUser();
        MainActivity main = AppTest.<MainActivity>launch(".activity.MainActivity").get();
        // Index 3 picks the fourth tab widget child, whose fragment is then looked up under the
        // tag 消息.
        click(MainActivity.mTabHost.getTabWidget().getChildAt(3));
        TestFrag tab = (TestFrag) main.getSupportFragmentManager().findFragmentByTag("消息");
        assertTrue(tab.isResumed());
        // A resumed fragment with a null view shows that this tab builds no layout at all.
        assertNull(tab.getView());
    }
}
