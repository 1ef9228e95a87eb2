/*
 * LitePal model for a composed travel note. It stores a name, a time and the server uid, plus a
 * counter for name repeats. It also holds an ordered list of UserTravelSyntheticItemBean entries,
 * each of which names one spot record by spotID. isSynthetic records which screen created the
 * note.
 */
package meeting.dajing.com.bean.travelDataBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 记录游记合成的部分参数
 */
public class UserTravelSyntheticBean extends DataSupport {

    private String uid; //服务器上的唯一标识
    private String name; //游记名称
    /**
     * Starts at 0 and changes only through setRepeatedNameCount; nothing in this class derives it
     * from name.
     */
    private int repeatedNameCount = 0; //重复的次数
    private String time; //游记时间
    /**
     * Primitive boolean, so a new note reads as created from the 随时记 screen (false) until
     * setSynthetic(true).
     */
    private boolean isSynthetic;//是否是在合成界面添加的 true合成界面添加的，false在随时记界面添加的
    /**
     * Starts empty rather than null, and the getter returns this same list, so entries added
     * through it belong to this note.
     */
    private List<UserTravelSyntheticItemBean> travelSpotList = new ArrayList<>(); //游记中所包含的游记内容

    public int getRepeatedNameCount() {
        return repeatedNameCount;
    }

    public void setRepeatedNameCount(int repeatedNameCount) {
        this.repeatedNameCount = repeatedNameCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSynthetic() {
        return isSynthetic;
    }

    public void setSynthetic(boolean synthetic) {
        isSynthetic = synthetic;
    }

    public List<UserTravelSyntheticItemBean> getTravelSpotList() {
        return travelSpotList;
    }

    public void setTravelSpotList(List<UserTravelSyntheticItemBean> travelSpotList) {
        this.travelSpotList = travelSpotList;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
