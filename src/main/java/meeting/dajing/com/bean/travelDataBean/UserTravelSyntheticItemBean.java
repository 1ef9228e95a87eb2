/*
 * LitePal model for one entry in a composed travel note. It names a spot record by spotID, flags
 * whether that record is local, and holds a field typed as its parent note.
 */
package meeting.dajing.com.bean.travelDataBean;

import org.litepal.crud.DataSupport;

/**
 * 游记下面的资料子参数
 */
public class UserTravelSyntheticItemBean extends DataSupport {

    private UserTravelSyntheticBean userTravelSyntheticBean;
    private String spotID; //景点的ID
    private boolean isSaveLocal; //是否为在本地存储的数据

    public String getSpotID() {
        return spotID;
    }

    public void setSpotID(String spotID) {
        this.spotID = spotID;
    }

    public boolean isSaveLocal() {
        return isSaveLocal;
    }

    public void setSaveLocal(boolean saveLocal) {
        isSaveLocal = saveLocal;
    }
}
