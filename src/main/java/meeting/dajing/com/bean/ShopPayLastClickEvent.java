/*
 * Carries one click index, set by the constructor in a public writable field.
 */
package meeting.dajing.com.bean;

public class ShopPayLastClickEvent {
    public  int clickIndex;

    public ShopPayLastClickEvent(int clickIndex) {
        this.clickIndex = clickIndex;
    }
}
