/*
 * Wraps one int, childPosition, given to the constructor and stored unchecked.
 */
package meeting.dajing.com.bean;

public class PLPositionEvent {
    public int childPosition;

    public PLPositionEvent(int childPosition) {
        this.childPosition = childPosition;
    }
}
