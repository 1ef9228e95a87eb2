/*
 * LitePal model for one image in a spot record: a file path, an ordering level, and links back to
 * the owning SpotTravelBean. It also carries a selection flag and a local-or-server flag.
 */
package meeting.dajing.com.bean.travelDataBean;

import org.litepal.crud.DataSupport;

public class TravelImageBean  extends DataSupport{
    /**
     * Separate from the local id below; as an int it reads 0 until setServiceID is called.
     */
    private int serviceID;
    private int id;//本地数据库存储唯一标识
    private String spotID; //景点唯一标识
    private SpotTravelBean travelBean; //所属景点实体类
    private int level; //图片存储排序
    private String path; //图片路径
    /**
     * Boxed Boolean, so this and isLocal can hold null as well as true or false.
     */
    private Boolean isSelected; //是否被选择
    private Boolean isLocal; //是否为本地图片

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

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setLocal(Boolean local) {
        isLocal = local;
    }

    public String getPath() {
        return path;
    }

    public Boolean getSelected() {
        // A missing selection counts as unselected: null gives false, while true or false pass
        // through as stored.
        if (isSelected == null) return false;
        return isSelected;
    }

    /**
     * Unlike getSelected, this returns the stored value as is, including null before setLocal is
     * called; a caller that unboxes it to boolean must allow for that.
     */
    public Boolean getLocal() {
        return isLocal;
    }
}
