/* Stand-in for ijkplayer's IjkMediaPlayer (native decoder, not served by Maven Central): keeps
 * the options it is given; decodes nothing. */
package tv.danmaku.ijk.media.player;

import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer {

    public static final int OPT_CATEGORY_PLAYER = 4;

    private final Map<String, Object> options = new HashMap<>();

    /**
     * Only records the option in a map that nothing here reads, while ijkplayer's IjkMediaPlayer
     * passes it to its native player.
     */
    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }
}
