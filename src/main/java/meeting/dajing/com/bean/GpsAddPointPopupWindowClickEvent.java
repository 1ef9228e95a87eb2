/*
 * Event pairing a String payload with an int position, both set together by the constructor and
 * left public.
 */
package meeting.dajing.com.bean;

public class GpsAddPointPopupWindowClickEvent {
    public String dataStr;

    public int position;

    public GpsAddPointPopupWindowClickEvent(String dataStr, int position) {
        this.dataStr = dataStr;
        this.position = position;
    }
}
