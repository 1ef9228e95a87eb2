/*
 * Event carrying one int index, set by the constructor and left public.
 */
package meeting.dajing.com.bean;

public class FragmentChangeEvent {
    public int index;
    public FragmentChangeEvent(int index) {
        this.index = index;
    }
}
