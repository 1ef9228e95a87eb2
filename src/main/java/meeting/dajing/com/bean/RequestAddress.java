/*
 * Wraps one AddressList in data, read-only and null until filled.
 */
package meeting.dajing.com.bean;

/**
 * deleteAddr 等接口返回的收货地址列表
 */
public class RequestAddress {

    private AddressList data;

    public AddressList getData() {
        return data;
    }
}
