/*
 * Declares no methods, so implementing it only marks a type.
 */
package meeting.dajing.com.bean;

public interface fullScreenListener {
}
