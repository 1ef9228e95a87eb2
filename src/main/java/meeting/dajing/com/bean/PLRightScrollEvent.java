/*
 * Carries no fields; only the type of an instance conveys anything.
 */
package meeting.dajing.com.bean;

public class PLRightScrollEvent {
}
