/*
 * Returns ANDROID_ID, or a new 32-character hex UUID when that is empty. The fallback differs on
 * every call unless the caller stores it.
 */
package meeting.dajing.com.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class GetDeviceId {

    /**
     * 设备标识：ANDROID_ID，取不到时生成一个随机ID（登录后保存在配置文件中）
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        return id;
    }
}
