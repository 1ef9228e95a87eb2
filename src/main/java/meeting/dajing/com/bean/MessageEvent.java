/*
 * An empty marker type that holds no data and declares no members.
 */
package meeting.dajing.com.bean;

public class MessageEvent {
}
