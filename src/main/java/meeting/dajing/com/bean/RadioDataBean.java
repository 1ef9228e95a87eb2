/*
 * Holds one material entry with a read-only id and title and a local checked flag that starts
 * false.
 */
package meeting.dajing.com.bean;

/**
 * 可转发的广播素材 (GetForwardMaterialList)
 */
public class RadioDataBean {

    private String id;
    private String title;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
