/*
 * Copies objects by a Gson JSON round trip and checks 11-digit mobile numbers.
 */
package meeting.dajing.com.util;

import com.google.gson.Gson;

import java.util.regex.Pattern;

public class CopyUtil {

    /**
     * The pattern matches 1, then a digit 3 to 9, then nine digits, so 13812345678 matches and
     * 12812345678 does not.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 深拷贝：转成json再解析成同一类型的新对象
     */
    @SuppressWarnings("unchecked")
    public static <T> T deepCopy(T src) {
        Gson gson = new Gson();
        return (T) gson.fromJson(gson.toJson(src), src.getClass());
    }

    /**
     * 是否为11位手机号码
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
