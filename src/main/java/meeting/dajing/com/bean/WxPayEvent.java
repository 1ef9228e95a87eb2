/*
 * Carries one public boolean, isPay, set by the only constructor.
 */
package meeting.dajing.com.bean;

public class WxPayEvent {
    public WxPayEvent(boolean isPay) {
        this.isPay = isPay;
    }

    public boolean isPay;
}
