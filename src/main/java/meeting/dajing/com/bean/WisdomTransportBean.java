/*
 * Holds x and y distances and a speed, all as strings rather than numbers, so any arithmetic needs
 * them parsed first; each is null until set.
 */
package meeting.dajing.com.bean;

public class WisdomTransportBean {

    public String x_distance;
    public String y_distance;
    public String speed;

    public String getX_distance() {
        return x_distance;
    }

    public String getY_distance() {
        return y_distance;
    }

    public String getSpeed() {
        return speed;
    }

    public void setX_distance(String x_distance) {
        this.x_distance = x_distance;
    }

    public void setY_distance(String y_distance) {
        this.y_distance = y_distance;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

}
