/*
 * Static helpers over one private SharedPreferences file named config. Getters return the given
 * default when a key is absent. Every put goes through apply, which updates memory at once but
 * writes to disk asynchronously.
 */
package meeting.dajing.com.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

/**
 * SharedPreferences 工具类，所有数据保存在同一个配置文件中
 */
public class PrefUtils {

    private static final String PREF_NAME = "config";

    /**
     * Opened on each call; Android returns the same SharedPreferences instance for the same name,
     * so nothing is cached here.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    /**
     * Stored as a long, so reading the same key with getInt throws ClassCastException.
     */
    public static void putLong(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    /**
     * 列表转成json字符串保存
     */
    public static void putList(Context context, String key, List<?> list) {
        // The list is saved as JSON text under the key; for example, two strings become ["a","b"].
        // To read it, use getString and parse with Gson, passing the element type, because
        // generics are erased at runtime.
        putString(context, key, new Gson().toJson(list));
    }
}
