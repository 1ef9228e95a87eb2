/*
 * Empty marker class that holds no data; only its type matters.
 */
package meeting.dajing.com.bean;

public class MeetingSetRefreshData {
}
