/*
 * Carries a parentIndex and a position as plain int fields.
 */
package meeting.dajing.com.bean;

public class ApplyPeopleSelectedEvent {
    public int parentIndex;
    public int position;

    public ApplyPeopleSelectedEvent(int parentIndex, int position) {
        this.position = position;
        this.parentIndex = parentIndex;
    }

    /**
     * parentIndex stays 0 here, which reads the same as an explicit parent of 0.
     */
    public ApplyPeopleSelectedEvent(int position) {
        this.position = position;
    }
}
