/*
 * Carries the changed waypoint text as one string.
 */
package meeting.dajing.com.bean;

public class NaviWayPointTextChangeEvent {

    public String text;

    public NaviWayPointTextChangeEvent(String text) {
        this.text = text;
    }
}
