/*
 * Same three-string shape as PeopleInfoCardChangeEvent: uid, time and count, stored as passed
 * without parsing.
 */
package meeting.dajing.com.bean;

/**
 * 申请讲解员计时成功
 */
public class RequestPeopleSpeakSuccessEvent {
    public String uid;
    public String time;
    public String count;

    public RequestPeopleSpeakSuccessEvent(String uid, String time, String count) {
        this.uid = uid;
        this.time = time;
        this.count = count;
    }
}
