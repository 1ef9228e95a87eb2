/*
 * Empty event type with no fields, usable only as a marker.
 */
package meeting.dajing.com.new_version;

public class AttendEvent {
}
