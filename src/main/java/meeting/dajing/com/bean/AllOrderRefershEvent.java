/*
 * Empty class whose instances carry no data beyond their type.
 */
package meeting.dajing.com.bean;

public class AllOrderRefershEvent {
}
