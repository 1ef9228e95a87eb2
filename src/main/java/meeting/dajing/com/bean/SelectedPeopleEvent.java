/*
 * Carries a list of selected strings and an int type. The two-argument constructor leaves name
 * null, while the three-argument one also sets it.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class SelectedPeopleEvent {
    public List<String> selectedList;
    public int type;
    public String name;

    public SelectedPeopleEvent(List<String> selectedList, int type) {
        this.selectedList = selectedList;
        this.type = type;
    }

    public SelectedPeopleEvent(List<String> selectedList, int type, String name) {
        this.selectedList = selectedList;
        this.type = type;
        this.name = name;
    }
}
