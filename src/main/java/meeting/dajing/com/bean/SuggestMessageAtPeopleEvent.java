/*
 * Carries one int index, set by the constructor in a public writable field.
 */
package meeting.dajing.com.bean;

public class SuggestMessageAtPeopleEvent {

    public int index;

    public SuggestMessageAtPeopleEvent(int index) {
        this.index = index;
    }
}
