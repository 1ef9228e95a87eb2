/*
 * Event giving a selected position, optionally inside a parent group identified by parentIndex.
 */
package meeting.dajing.com.bean;

public class InvitationSpeakPeopleSelectedEvent {


    public int parentIndex;
    public int position;

    public InvitationSpeakPeopleSelectedEvent(int parent, int position) {
        this.position = position;
        this.parentIndex = parent;
    }

    /**
     * parentIndex keeps its default 0 here, so receivers cannot tell this apart from an explicit
     * parent index of 0.
     */
    public InvitationSpeakPeopleSelectedEvent(int position) {
        this.position = position;
    }
}
