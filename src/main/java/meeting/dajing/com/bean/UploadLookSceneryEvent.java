/*
 * Carries one path string; the field is declared after the constructor, but the constructor is
 * what sets it.
 */
package meeting.dajing.com.bean;

public class UploadLookSceneryEvent {

    public UploadLookSceneryEvent(String path) {
        this.path = path;
    }

    public String path;
}
