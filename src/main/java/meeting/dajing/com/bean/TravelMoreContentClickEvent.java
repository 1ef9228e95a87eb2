/*
 * Carries content text, its list position and an isLocal flag, all public fields set once by the
 * constructor.
 */
package meeting.dajing.com.bean;

public class TravelMoreContentClickEvent {
    public String content;
    public int position;
    public boolean isLocal;

    public TravelMoreContentClickEvent(String content, int position, boolean isLocal) {
        this.content = content;
        this.position = position;
        this.isLocal = isLocal;
    }
}
