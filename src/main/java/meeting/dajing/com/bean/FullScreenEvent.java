/*
 * Event with no fields; only its type carries meaning, so every instance is interchangeable.
 */
package meeting.dajing.com.bean;

/**
 * 全屏
 */
public class FullScreenEvent {

    public FullScreenEvent() {
    }
}
