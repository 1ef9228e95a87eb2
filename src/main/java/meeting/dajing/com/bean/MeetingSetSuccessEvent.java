/*
 * Empty marker class with no fields and only the default constructor.
 */
package meeting.dajing.com.bean;

public class MeetingSetSuccessEvent {
}
