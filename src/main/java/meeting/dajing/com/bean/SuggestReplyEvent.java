/*
 * Holds seven values that the constructor sets once: a list position, four strings for item ID,
 * newID, plID and reply name, an int mode and a boolean iShowKey. Every field is public and
 * mutable, and none is checked for null or range.
 */
package meeting.dajing.com.bean;

public class SuggestReplyEvent {
    public int itemPosition;
    public String  itemID;
    public String  newID;
    public String  plID;
    public String  replyName;
    public int mode;
    public boolean  iShowKey;

    public SuggestReplyEvent(int itemPosition, String itemID, String newID, String plID, String replyName, int mode, boolean iShowKey) {
        this.itemPosition = itemPosition;
        this.itemID = itemID;
        this.newID = newID;
        this.plID = plID;
        this.replyName = replyName;
        this.mode = mode;
        this.iShowKey = iShowKey;
    }
}
