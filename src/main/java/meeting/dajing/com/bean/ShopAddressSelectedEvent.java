/*
 * Wraps one UserAcceptAddressBean reference in the field index, stored as passed.
 */
package meeting.dajing.com.bean;

/**
 * 所选取的地址
 */
public class ShopAddressSelectedEvent {
    public UserAcceptAddressBean index;

    public ShopAddressSelectedEvent(UserAcceptAddressBean index) {
        this.index = index;
    }
}
