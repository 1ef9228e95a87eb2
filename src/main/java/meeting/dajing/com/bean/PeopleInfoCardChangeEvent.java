/*
 * Bundles uid, time and count strings, stored exactly as passed, with no parsing or checks.
 */
package meeting.dajing.com.bean;

public class PeopleInfoCardChangeEvent {
    public String uid;
    public String time;
    public String count;

    public PeopleInfoCardChangeEvent(String uid, String time, String count) {
        this.uid = uid;
        this.time = time;
        this.count = count;
    }
}
