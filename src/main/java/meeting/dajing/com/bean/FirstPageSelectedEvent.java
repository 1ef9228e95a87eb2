/*
 * Event carrying a tab id string stored exactly as given, null included.
 */
package meeting.dajing.com.bean;

public class FirstPageSelectedEvent {
    public FirstPageSelectedEvent(String str) {
        this.tabID = str;
    }

    public String tabID;
}
