/*
 * Builds a new list of the same size holding a separate copy of each element, made by
 * CopyUtil.deepCopy; src must not be null.
 */
package meeting.dajing.com.util;

import java.util.ArrayList;
import java.util.List;

public class ListCopyUtils {

    /**
     * 列表深拷贝，每个元素都复制成新对象
     */
    public static <T> List<T> deepCopy(List<T> src) {
        List<T> dest = new ArrayList<>(src.size());
        for (T t : src) {
            dest.add(CopyUtil.deepCopy(t));
        }
        return dest;
    }
}
