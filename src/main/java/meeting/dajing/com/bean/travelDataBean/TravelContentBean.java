/*
 * LitePal model for one text block inside a spot record. level gives its place among the record's
 * text blocks, and travelBean plus spotID tie it to its owning SpotTravelBean.
 */
package meeting.dajing.com.bean.travelDataBean;

import org.litepal.crud.DataSupport;

public class TravelContentBean extends DataSupport {

    private int level; //文本存储排序
    private int id;//本地数据库存储唯一标识
    private String spotID; //景点唯一标识
    /**
     * Setting this does not add the block to the owner's travelContentBeanList; that list is kept
     * separately.
     */
    private SpotTravelBean travelBean; //所属景点实体类
    private String content; //文本内容
    private String contentID; //文本ID
    /**
     * Primitive boolean, so a new block reads as not local (false) until setLocal(true).
     */
    private boolean isLocal; //是否为本地数据

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSpotID() {
        return spotID;
    }

    public void setSpotID(String spotID) {
        this.spotID = spotID;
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

    public String getContent() {
        return content;
    }

    public String getContentID() {
        return contentID;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }
}
