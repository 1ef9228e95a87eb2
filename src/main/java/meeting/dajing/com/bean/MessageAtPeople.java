/*
 * Holds one person who can be mentioned; uid, tid and name are read-only, while selected is a
 * local flag that starts false and is changed through its setter.
 */
package meeting.dajing.com.bean;

/**
 * 可以@的人
 */
public class MessageAtPeople {

    private String uid;
    private String tid;
    private String name;
    private boolean selected;

    public String getUid() {
        return uid;
    }

    public String getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
