/*
 * Bundles a list of BluDevBean entries, one BluDevBean and an int up; all references are stored as
 * passed.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class ScanBluethEvent {
    public List<BluDevBean> list;
    public BluDevBean bluDevBean;
    public int up;

    public ScanBluethEvent(List<BluDevBean> list, BluDevBean bluDevBean, int up) {
        this.list = list;
        this.bluDevBean = bluDevBean;
        this.up = up;
    }
}
