/*
 * Refresh event carrying one int type, set by its constructor and publicly writable.
 */
package meeting.dajing.com.bean;

public class FavouriteRefershEvent {
    //收藏列表刷新
    public FavouriteRefershEvent(int type) {
        this.type = type;
    }

    public int type;
}
