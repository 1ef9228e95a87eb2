/*
 * Holds two strings, spacing and danger, as public fields with matching getters and setters; both
 * stay null until set.
 */
package meeting.dajing.com.bean;

public class WisdomTrafficSortBean {

    public String spacing;
    public String danger;

    public String getSpacing() {
        return spacing;
    }

    public String getDanger() {
        return danger;
    }

    public void setSpacing(String spacing) {
        this.spacing = spacing;
    }

    public void setDanger(String danger) {
        this.danger = danger;
    }

}
