/*
 * Carries a MapRecordBean and an index; the constructor's inputID argument is stored in the field
 * inputIndex.
 */
package meeting.dajing.com.bean;

public class UserInputPointEvent {

    public int inputIndex;
    public MapRecordBean mapRecordBean;
    public UserInputPointEvent(MapRecordBean mapRecordBean,int inputID) {
        this.inputIndex = inputID;
        this.mapRecordBean = mapRecordBean;
    }

}
