/*
 * One saved delivery address, kept as server strings; the address is a single text field.
 */
package meeting.dajing.com.bean;

/**
 * 收货地址的一条
 */
public class Address {

    private String id;
    private String consignee;
    private String tel;
    private String address;
    private String is_default; // "0" 不是默认地址

    public String getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getIs_default() {
        return is_default;
    }
}
