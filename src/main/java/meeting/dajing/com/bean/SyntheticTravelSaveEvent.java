/*
 * Carries no fields or methods, so its class alone is the message.
 */
package meeting.dajing.com.bean;

public class SyntheticTravelSaveEvent {
}
