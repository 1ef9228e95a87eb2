/*
 * Formats a millisecond duration as a clock string, dropping leftover milliseconds.
 */
package meeting.dajing.com.util;

import java.util.Locale;

public class TimeUtils {

    /**
     * 毫秒时长转成 分:秒（超过一小时为 时:分:秒），例：90000 -> 01:30
     */
    public static String long2String(long time) {
        long totalSeconds = time / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        // Example: 3725000 ms is 3725 s, giving hours 1, minutes 2, seconds 5, so 01:02:05.
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
}
