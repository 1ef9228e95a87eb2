/*
 * Serializable, LitePal-backed container of two address lists: area entries of
 * MessageFirstAddressBean and scenic entries of MessageAddressScenicBena.
 */
package meeting.dajing.com.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class MessageAddressBean extends DataSupport implements Serializable {

    /**
     * Starts as an empty list, so getArea returns a non-null list until something assigns null.
     */
    private List<MessageFirstAddressBean> area = new ArrayList<>();

    public List<MessageFirstAddressBean> getArea() {
        return area;
    }

    /**
     * Replaces the list reference rather than copying its items.
     */
    public void setArea(List<MessageFirstAddressBean> area) {
        this.area = area;
    }

    public List<MessageAddressScenicBena> getScenic() {
        return scenic;
    }

    public void setScenic(List<MessageAddressScenicBena> scenic) {
        this.scenic = scenic;
    }

    /**
     * Also starts empty and follows the same null rule as area.
     */
    private List<MessageAddressScenicBena> scenic = new ArrayList<>();// 景区
}
