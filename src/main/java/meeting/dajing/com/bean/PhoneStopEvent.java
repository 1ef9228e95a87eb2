/*
 * Holds no state; an instance conveys nothing beyond its type.
 */
package meeting.dajing.com.bean;

/**
 * 电话挂断event
 */
public class PhoneStopEvent {
    public PhoneStopEvent() {
    }
}
