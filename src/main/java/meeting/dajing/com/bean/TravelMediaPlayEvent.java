/*
 * Empty class with no state; an instance says nothing beyond its type.
 */
package meeting.dajing.com.bean;

public class TravelMediaPlayEvent {
}
