/*
 * Same shape as FragmentToHome: one public int, eventInt, set by the constructor.
 */
package meeting.dajing.com.bean;

public class FragmentToPlus {
    public int eventInt;

    public FragmentToPlus(int eventInt) {
        this.eventInt = eventInt;
    }
}
