/*
 * Event carrying only a position, with no parentIndex field, unlike
 * InvitationSpeakPeopleSelectedEvent.
 */
package meeting.dajing.com.bean;

public class InvitationSpeakPeopleSelectedEvent_2 {


    public int position;


    public InvitationSpeakPeopleSelectedEvent_2(int position) {
        this.position = position;
    }
}
