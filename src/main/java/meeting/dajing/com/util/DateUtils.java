/*
 * Every pattern goes through one helper that parses a seconds string, scales it to milliseconds
 * and formats it with a new SimpleDateFormat in the device's default time zone.
 */
package meeting.dajing.com.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 服务器时间戳（秒，字符串）转成显示用的日期文字
 */
public class DateUtils {

    private static String format(String seconds, String pattern) {
        // Surrounding spaces are trimmed, and null or non-numeric input throws. For example,
        // "1556670615" becomes 1556670615000 ms.
        long time = Long.parseLong(seconds.trim()) * 1000L;
        // A new formatter is made per call because SimpleDateFormat is not thread-safe.
        // Locale.CHINA sets digits and symbols, not the time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 例：2019-05-01 08:30
     */
    public static String timet(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 例：2019-05-01 08:30:15
     */
    public static String timedate(String time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 例：2019年05月01日 08:30
     */
    public static String timedated(String time) {
        return format(time, "yyyy年MM月dd日 HH:mm");
    }

    /**
     * 例：2019/05/01 08:30:15
     */
    public static String timeslash(String time) {
        return format(time, "yyyy/MM/dd HH:mm:ss");
    }

    /**
     * 例：2019/05/01
     */
    public static String timeslashData(String time) {
        return format(time, "yyyy/MM/dd");
    }

    /**
     * 例：2019/05/01 08:30
     */
    public static String timeslashDataHm(String time) {
        return format(time, "yyyy/MM/dd HH:mm");
    }

    /**
     * 年-月-日-时-分-秒，例：2019-05-01-08-30-15
     */
    public static String timesOne(String time) {
        return format(time, "yyyy-MM-dd-HH-mm-ss");
    }
}
