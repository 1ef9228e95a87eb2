/* Stand-in for the StarrySky music player (com.lzx.starrysky, not served by Maven Central): one
 * shared player, PlayerControl, that really plays the clips through android.media.MediaPlayer and
 * tells the registered OnPlayerEventListeners on the main thread. */
package com.lzx.starrysky;

import android.app.Application;

import com.lzx.starrysky.control.PlayerControl;

public class StarrySky {

    private static PlayerControl sPlayerControl;

    /** Nothing to set up: the player needs no context. */
    public static void init(Application application) {
    }

    public static synchronized PlayerControl with() {
        if (sPlayerControl == null) {
            sPlayerControl = new PlayerControl();
        }
        return sPlayerControl;
    }
}
