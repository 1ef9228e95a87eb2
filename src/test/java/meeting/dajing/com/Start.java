/*
 * Launches the app in Robolectric from a launcher class chosen by a system property and follows at
 * most one activity that it starts. It then prints the visible texts of the screen it ends on and
 * saves that screen's decor view as a PNG.
 */
package meeting.dajing.com;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README: mvn -B test -Dtest=Start): the server stand-in, then the app from its
 * launcher entry (-Dlauncher=.activity.MainActivity picks the tourist home's). Prints the texts of the screen it ends on and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        Activity shown = launch(System.getProperty("launcher", ".new_version.NewMainActivity")).get();
        // Runs the main looper's pending work, so a redirect the launcher screen posts has been
        // started before the check below.
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only one hop is followed: if the launcher started another activity, that one is built
        // from the same intent and becomes the reported screen, while any further redirect it
        // makes is ignored.
        if (next != null && next.getComponent() != null) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            shadowOf(getMainLooper()).idle();
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("== " + shown.getClass().getSimpleName());
        for (String text : texts(root)) {
            System.out.println(text);
        }
        // The bitmap takes the decor view's laid-out size from setup, so the picture matches the
        // measured window; the quality value 100 does not matter, because PNG is lossless.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so the target folder has to
        // exist there.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
