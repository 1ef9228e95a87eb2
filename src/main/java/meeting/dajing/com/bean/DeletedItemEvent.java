/*
 * Event carrying a single int mode, fixed at construction but left publicly writable.
 */
package meeting.dajing.com.bean;

public class DeletedItemEvent {
    public int mode;

    public DeletedItemEvent(int mode){
        this.mode = mode;
    }
}
