/*
 * LitePal model for one video in a spot record: the file's storage path, an ordering level, and
 * links back to the owning SpotTravelBean. serviceID and id are kept apart.
 */
package meeting.dajing.com.bean.travelDataBean;

import org.litepal.crud.DataSupport;

public class TravelVedioBean extends DataSupport {

    /**
     * Primitive int, so it reads 0 until setServiceID assigns a value.
     */
    private int serviceID;
    private int id;//本地数据库存储唯一标识
    private String spotID; //景点唯一标识
    private SpotTravelBean travelBean; //所属景点实体类
    /**
     * Position among the record's videos; nothing here keeps levels unique or contiguous.
     */
    private int level; //视频存储排序
    private String path;//视频文件存储地址

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }

    public int getServiceID() {
        return serviceID;
    }

    public String getSpotID() {
        return spotID;
    }

    public void setSpotID(String spotID) {
        this.spotID = spotID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public SpotTravelBean getTravelBean() {
        return travelBean;
    }

    public void setTravelBean(SpotTravelBean travelBean) {
        this.travelBean = travelBean;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
