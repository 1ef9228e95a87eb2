/*
 * Event holding one float angle from the constructor, kept in a public field.
 */
package meeting.dajing.com.bean;

public class DirectionAngleEvent {
    public float angle;

    public DirectionAngleEvent(float anglel) {
        this.angle = anglel;
    }
}
