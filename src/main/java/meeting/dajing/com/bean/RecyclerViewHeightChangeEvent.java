/*
 * Carries one boolean, isOpen, fixed at construction through a public field.
 */
package meeting.dajing.com.bean;

public class RecyclerViewHeightChangeEvent {
    public boolean isOpen;

    public RecyclerViewHeightChangeEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
