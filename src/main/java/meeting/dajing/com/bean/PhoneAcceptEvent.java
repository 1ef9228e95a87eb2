/*
 * Holds no state; the empty constructor makes a bare signal object.
 */
package meeting.dajing.com.bean;

/**
 * 电话响铃event
 */
public class PhoneAcceptEvent {
    public PhoneAcceptEvent() {
    }
}
