/*
 * Empty marker class with no fields; its type alone serves as the signal.
 */
package meeting.dajing.com.bean;

public class HanderSpotChange {
}
