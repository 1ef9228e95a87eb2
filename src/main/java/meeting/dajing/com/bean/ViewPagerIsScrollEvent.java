/*
 * Carries one primitive boolean, isScroll, set by the constructor; the class has no other methods.
 */
package meeting.dajing.com.bean;

public class ViewPagerIsScrollEvent {

    public boolean isScroll;
    public ViewPagerIsScrollEvent(boolean isScroll) {
        this.isScroll = isScroll;
    }
}
