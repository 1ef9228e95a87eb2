/* Stand-in for NotchTools (notchtools.geek.com, not served by Maven Central): full screen in
 * portrait by hiding the status bar; notch handling per vendor is left out. */
package notchtools.geek.com.notchtools;

import android.app.Activity;
import android.view.WindowManager;

public class NotchTools {

    private static final NotchTools INSTANCE = new NotchTools();

    public static NotchTools getFullScreenTools() {
        return INSTANCE;
    }

    public void fullScreenDontUseStatusForPortrait(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
