/*
 * LitePal model (it extends DataSupport) for one recorded visit to a scenic spot. It holds a
 * title, place and time details, and four ordered child lists: images, audio, video and text
 * blocks. The image, video and text child classes each point back to a SpotTravelBean and carry
 * the same spotID, so both sides of that link must be set by the caller. Two numeric ids coexist:
 * id for the local database row and uid for the server copy; saveType records which of the two
 * stores the record came from.
 */
package meeting.dajing.com.bean.travelDataBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SpotTravelBean extends DataSupport {
    private String title;  //标题
    /**
     * All four media lists start as empty ArrayLists, so the getters return an empty list rather
     * than null until a setter stores something else. Each getter hands back this same list
     * object, so adding to it changes this bean.
     */
    private List<TravelImageBean> travelImageBeanList = new ArrayList<>(); //本地存储集成类
    private List<TravelAudioBean> travelAudioBeanList = new ArrayList<>();
    private List<TravelVedioBean> travelVedioBeanList = new ArrayList<>();
    private List<TravelContentBean> travelContentBeanList = new ArrayList<>();
    /**
     * Local row id, separate from uid below; a bean that has never been saved still holds the int
     * default 0.
     */
    private int id; //本地数据库存储唯一标识
    /**
     * Plain int flag that defaults to 0 on construction; nothing in this class checks that only 0
     * or 1 is stored.
     */
    private int isAddSencor; //0为未添加入随时记，1为已添加入随时记
    private String time; //创建时间
    private String scenicID; //景区ID
    private String scenicName; //景区名称
    private String spotID; //景点唯一标识
    private String spotName; //景点名称
    private String uid; //服务器上的唯一标识
    /**
     * Defaults to 0, so a newly built bean counts as local data until setSaveType(1) is called.
     */
    private int saveType; //0为本地存储数据，1为请求服务器数据
    /**
     * This placeholder text is what getEnjoyTravel returns for any bean until setEnjoyTravel
     * assigns a real travel-note name.
     */
    private String enjoyTravel = "尚未加入任何游记"; //所属游记名称
    private String address; //地址
    private String shareTravelName; //分享的游记的名称

    public String getShareTravelName() {
        return shareTravelName;
    }

    public void setShareTravelName(String shareTravelName) {
        this.shareTravelName = shareTravelName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEnjoyTravel() {
        return enjoyTravel;
    }

    public void setEnjoyTravel(String enjoyTravel) {
        this.enjoyTravel = enjoyTravel;
    }

    public int getSaveType() {
        return saveType;
    }

    public void setSaveType(int saveType) {
        this.saveType = saveType;
    }

    public String getScenicID() {
        return scenicID;
    }

    public void setScenicID(String scenicID) {
        this.scenicID = scenicID;
    }

    public String getScenicName() {
        return scenicName;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsAddSencor() {
        return isAddSencor;
    }

    public void setIsAddSencor(int isAddSencor) {
        this.isAddSencor = isAddSencor;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<TravelContentBean> getTravelContentBeanList() {
        return travelContentBeanList;
    }

    /**
     * Replaces the list reference outright; passing null makes getTravelContentBeanList return
     * null, since the empty default is not restored.
     */
    public void setTravelContentBeanList(List<TravelContentBean> travelContentBeanList) {
        this.travelContentBeanList = travelContentBeanList;
    }

    public String getSpotID() {
        return spotID;
    }

    public void setSpotID(String spotID) {
        this.spotID = spotID;
    }

    public void setTravelAudioBeanList(List<TravelAudioBean> travelAudioBeanList) {
        this.travelAudioBeanList = travelAudioBeanList;
    }

    public void setTravelVedioBeanList(List<TravelVedioBean> travelVedioBeanList) {
        this.travelVedioBeanList = travelVedioBeanList;
    }

    public String getSpotName() {
        return spotName;
    }

    public String getTime() {
        return time;
    }

    public void setSpotName(String spotName) {
        this.spotName = spotName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTravelImageBeanList(List<TravelImageBean> travelImageBeanList) {
        this.travelImageBeanList = travelImageBeanList;
    }

    public String getTitle() {
        return title;
    }

    public List<TravelAudioBean> getTravelAudioBeanList() {
        return travelAudioBeanList;
    }

    public List<TravelVedioBean> getTravelVedioBeanList() {
        return travelVedioBeanList;
    }

    public List<TravelImageBean> getTravelImageBeanList() {
        return travelImageBeanList;
    }
}
