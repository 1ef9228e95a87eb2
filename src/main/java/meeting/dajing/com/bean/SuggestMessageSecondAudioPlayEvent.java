/*
 * Empty class with no fields or methods, so an instance carries no data and only its type sets it
 * apart.
 */
package meeting.dajing.com.bean;

public class SuggestMessageSecondAudioPlayEvent {
}
