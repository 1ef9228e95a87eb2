/*
 * Shared static image-selection state: the chosen image paths and a loaded count that any screen
 * can read or reset.
 */
package meeting.dajing.com.util;

import java.util.ArrayList;
import java.util.List;

public class Constant {
    /**
     * 已选择图片的路径
     */
    public static List<String> tempSelectBitmap = new ArrayList<>();
    /**
     * 已加载显示的图片数量
     */
    public static int max = 0;
}
