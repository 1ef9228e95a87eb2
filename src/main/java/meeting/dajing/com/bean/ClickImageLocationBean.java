/*
 * Holds an X and a Y float with getters and setters; both start at 0.0, so a point that was never
 * set reads as the origin.
 */
package meeting.dajing.com.bean;

public class ClickImageLocationBean {
    private float image_Y;
    private float image_X;

    public float getImage_X() {
        return image_X;
    }

    public void setImage_X(float image_X) {
        this.image_X = image_X;
    }

    public float getImage_Y() {
        return image_Y;
    }

    public void setImage_Y(float image_Y) {
        this.image_Y = image_Y;
    }
}
