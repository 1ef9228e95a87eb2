/*
 * Carries one selected position index, set by the constructor in a public field.
 */
package meeting.dajing.com.bean;

public class SpotInfoSelectedEvent {
    public  int position ;

    public SpotInfoSelectedEvent(int position) {
        this.position = position;
    }
}
