/*
 * Event object carrying a mode and a position set at construction, plus a name that stays null
 * until setName is called; all three fields are public, so the getters are optional.
 */
package meeting.dajing.com.bean;

public class SuggestMessageLimitEvent{
    public int mode;
    public int position;
    public String name;

    public SuggestMessageLimitEvent(int mode, int position) {
        this.mode = mode;
        this.position = position;
    }

    public int getMode() {
        return mode;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
