/*
 * Event pairing a bigStreamID with a status, both Strings set by the constructor.
 */
package meeting.dajing.com.bean;

public class LiveStreamChangeEvent {

    public String bigStreamID;

    public String status;

    public LiveStreamChangeEvent(String bigStreamID, String status) {
        this.bigStreamID = bigStreamID;
        this.status = status;
    }
}
