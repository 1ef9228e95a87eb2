package meeting.dajing.com;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.http.OkHttpUtil;

import okhttp3.Dispatcher;

import server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh server stand-in on 127.0.0.1, with the app started by Robolectric
 * from its own Application (BaseApplication).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Robolectric keeps static state between tests: screens left open by one test must not
        // receive the next test's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife drops clicks until a view it posted to runs the post; a view closed before
        // that (its screen finished) never does, and the next test's clicks would be dropped.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /**
     * Runs the main looper, its clock going with real time, until the condition holds (network
     * answers arrive on other threads).
     */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Runs the main looper until no call of the app's HTTP client has run and no answer has waited
     * for the main thread for a while (300 ms), so that no answer reaches a screen closed or a user
     * logged out after this. The quiet time covers the app's own threads that post to the main
     * thread after their call has ended (an upload thread reading its answer, say).
     */
    public static void settle() {
        long[] quietSince = {System.currentTimeMillis()};
        await("the app's calls to finish", () -> {
            Dispatcher calls = OkHttpUtil.getInstance().dispatcher();
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0 || !shadowOf(getMainLooper()).isIdle()) {
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] >= 300;
        });
    }

    /** The next activity the app started, checked to be of the given class. */
    public static Intent nextStarted(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        await(cls.getSimpleName() + " to start", () -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Fails if the app started a screen of its own since the last look (a permission request is none). */
    public static void assertNoScreenStarted() {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNull(i.getComponent());
        }
    }

    /** Starts the activity the app asked for, the way the system would. */
    public static <T extends Activity> T follow(Class<T> cls) {
        return Robolectric.buildActivity(cls, nextStarted(cls)).setup().get();
    }

    /**
     * Starts the launcher entry whose activity has this name (as the manifest writes it, e.g.
     * ".activity.MainActivity"), as a tap on its icon does.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> launch(String activity) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            if (entry.activityInfo.name.endsWith(activity)) {
                main.setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
                try {
                    return Robolectric.buildActivity((Class<T>) Class.forName(entry.activityInfo.name), main).setup();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no launcher entry " + activity);
    }

    /** Logs this user of the stand-in in, as a finished login leaves the app. */
    protected void logIn(String uid) {
        BaseApplication.setLoginBean(new Gson().fromJson(server.store().user(uid), DJUser.class));
        BaseApplication.setLoginState(true);
    }

    /** A region of the stand-in's tree, without children, to add under another. */
    public static JsonObject region(String name, String code) {
        JsonObject r = new JsonObject();
        r.addProperty("name", name);
        r.addProperty("code", code);
        return r;
    }

    /** The popup window shown last, or null. */
    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The first TextView under root whose text is exactly this, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static void awaitToast(String text) {
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
