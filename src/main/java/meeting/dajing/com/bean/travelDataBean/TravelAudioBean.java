/*
 * One audio clip of a scenic spot's travel note, stored in the local LitePal database through
 * DataSupport. It is tied to its spot by the spotID string and a SpotTravelBean reference.
 */
package meeting.dajing.com.bean.travelDataBean;

import org.litepal.crud.DataSupport;

/**
 * 景点游记里的一段音频 (本地数据库)
 */
public class TravelAudioBean extends DataSupport {

    /**
     * There is no setter; LitePal assigns the id when the record is saved.
     */
    private int id; //本地数据库存储唯一标识
    /**
     * serviceID is separate from the local id.
     */
    private int serviceID;
    /**
     * spotID and travelBean have setters but no getters, so this class cannot read them back.
     */
    private String spotID; //景点唯一标识
    private SpotTravelBean travelBean; //所属景点实体类
    private int level; //1 为默认讲解
    private String name;
    private String path;
    /**
     * The clip length is kept as a string.
     */
    private String audio_leng;

    public int getId() {
        return id;
    }

    public int getServiceID() {
        return serviceID;
    }

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }

    public void setSpotID(String spotID) {
        this.spotID = spotID;
    }

    public void setTravelBean(SpotTravelBean travelBean) {
        this.travelBean = travelBean;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAudio_leng() {
        return audio_leng;
    }

    public void setAudio_leng(String audio_leng) {
        this.audio_leng = audio_leng;
    }
}
