/*
 * Carries a single id string in a public field, set by the constructor.
 */
package meeting.dajing.com.bean;

public class StandardPeopleRequestSpeakEvent {

    public  String  id;

    public StandardPeopleRequestSpeakEvent(String id) {
        this.id = id;
    }
}
