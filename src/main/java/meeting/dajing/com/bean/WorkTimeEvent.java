/*
 * Carries one public boolean, isWorkTime, set by the constructor.
 */
package meeting.dajing.com.bean;

public class WorkTimeEvent {
    public boolean isWorkTime;

    public WorkTimeEvent(boolean isWorkTime) {
        this.isWorkTime = isWorkTime;
    }
}
