/*
 * Carries a payment index and a success flag. The constructor sets both into public fields that
 * stay writable afterwards.
 */
package meeting.dajing.com.bean;

public class ShopPayEvent {

    public int payIndex ;
    public boolean isSucess;

    public ShopPayEvent(int payIndex, boolean isSucess) {
        this.payIndex = payIndex;
        this.isSucess = isSucess;
    }
}
