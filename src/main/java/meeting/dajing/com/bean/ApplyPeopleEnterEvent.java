/*
 * Event pairing a mainPeopleID and an applyPeopleID, both Strings, set at construction in that
 * order.
 */
package meeting.dajing.com.bean;

public class ApplyPeopleEnterEvent {
    public String mainPeopleID;
    public String applyPeopleID;

    public ApplyPeopleEnterEvent(String mainPeopleID, String applyPeopleID) {
        this.mainPeopleID = mainPeopleID;
        this.applyPeopleID = applyPeopleID;
    }
}
