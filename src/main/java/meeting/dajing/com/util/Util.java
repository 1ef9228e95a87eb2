/*
 * Assorted helpers: dp and pixel conversion, screen size from the real display metrics, toasts,
 * the app version name, PNG encoding of a bitmap and lower-case hex MD5; uid is a static mutable
 * field shared by the whole process.
 */
package meeting.dajing.com.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Util {

    /**
     * 商城接口请求头中的用户ID
     */
    public static String uid = "";

    public static int dp2px(Context context, float dp) {
        // Rounds to nearest: 3dp at density 1.5 is 4.5 + 0.5, giving 5 pixels.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        // Inverse of dp2px with the same rounding: 5px at density 1.5 is 3.33 + 0.5, cast to 3dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static DisplayMetrics realMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics counts the system bars too, so sizes cover the full physical display.
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int screenW(Context context) {
        return realMetrics(context).widthPixels;
    }

    /**
     * 屏幕高度（像素，含虚拟导航栏）
     */
    public static int screenH(Context context) {
        return realMetrics(context).heightPixels;
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty string stands for an unknown version.
            return "";
        }
    }

    /**
     * 微信分享缩略图用
     */
    public static byte[] bmpsToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 has no effect; recycling comes after compressing
        // because the pixels are needed until then.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    public static String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0 to 255 so each prints as exactly
                // two hex digits, 32 characters in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
