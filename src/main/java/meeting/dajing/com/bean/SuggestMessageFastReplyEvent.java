/*
 * Same shape as the at-people event; only the type tells the two apart.
 */
package meeting.dajing.com.bean;

public class SuggestMessageFastReplyEvent {

    public int index;

    public SuggestMessageFastReplyEvent(int index) {
        this.index = index;
    }
}
