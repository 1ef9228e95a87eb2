/*
 * Public-field holder of a uid, a list of Integer samples that starts empty, and a long addCount.
 */
package meeting.dajing.com.bean;

import java.util.ArrayList;
import java.util.List;

public class LiveVolumeBean {
    public int uid;
    public List<Integer> mVolumeDatas = new ArrayList<>();

    public long addCount;
}
