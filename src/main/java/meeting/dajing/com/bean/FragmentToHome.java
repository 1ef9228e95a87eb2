/*
 * Event holding a single public int, eventInt, set by the constructor.
 */
package meeting.dajing.com.bean;

public class FragmentToHome {
    public int eventInt;

    public FragmentToHome(int eventInt) {
        this.eventInt = eventInt;
    }
}
