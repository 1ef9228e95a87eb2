package meeting.dajing.com.bean;

/**
 * Marker event with no fields; any instance means the same thing.
 */
public class CleanCaclitionEvent {
}
