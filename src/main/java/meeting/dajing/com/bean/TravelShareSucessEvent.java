/*
 * Has no fields, so an instance is only a signal named by its class.
 */
package meeting.dajing.com.bean;

public class TravelShareSucessEvent {
}
