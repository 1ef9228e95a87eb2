/*
 * Empty class whose instances hold no state and differ only by type.
 */
package meeting.dajing.com.bean;

public class TestEvent {
}
