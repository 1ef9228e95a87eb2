/*
 * Has no members beyond the default constructor, so it carries no data.
 */
package meeting.dajing.com.bean;

public class TravelGoHomeEvent {
}
