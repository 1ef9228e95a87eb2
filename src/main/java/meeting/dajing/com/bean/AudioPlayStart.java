/*
 * Single-method callback with no arguments and no return value.
 */
package meeting.dajing.com.bean;

public interface AudioPlayStart {
    void audioPlayStart();

}
