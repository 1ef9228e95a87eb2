/*
 * Empty Robolectric shadows for TabHost and its TabSpec; having no shadow methods, they let the
 * framework's own tab code run unchanged.
 */
package meeting.dajing.com;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost and TabSpec shadows keep tab specs aside and never adds their indicators to the
 * TabWidget; these let the real ones run (robolectric.properties), as on a device.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
