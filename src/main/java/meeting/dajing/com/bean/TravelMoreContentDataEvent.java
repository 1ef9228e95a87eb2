/*
 * Has the same fields as TravelMoreContentClickEvent plus initContent, a second string held beside
 * content, so a receiver gets both texts along with the position and the isLocal flag.
 */
package meeting.dajing.com.bean;

public class TravelMoreContentDataEvent {
    public String content;
    public int position;
    public String initContent;
    public boolean isLocal;

    public TravelMoreContentDataEvent(String content, int position, String initContent, boolean isLocal) {
        this.content = content;
        this.position = position;
        this.initContent = initContent;
        this.isLocal = isLocal;
    }
}
