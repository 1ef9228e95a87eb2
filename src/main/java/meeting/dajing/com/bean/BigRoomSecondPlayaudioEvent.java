/*
 * Empty marker event; receivers react to its type alone, since it carries no data.
 */
package meeting.dajing.com.bean;

public class BigRoomSecondPlayaudioEvent {
}
