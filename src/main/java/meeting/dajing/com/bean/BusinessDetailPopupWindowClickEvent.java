/*
 * Click event holding a string and a position taken from the constructor; typeId is never set
 * there, so it stays null until assigned.
 */
package meeting.dajing.com.bean;

public class BusinessDetailPopupWindowClickEvent {
    public String dataStr;
    public int position;
    public String typeId;
    public BusinessDetailPopupWindowClickEvent(String str,int position) {
        this.dataStr = str;
        this.position = position;
    }
}
