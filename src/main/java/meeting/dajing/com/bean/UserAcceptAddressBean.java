/*
 * Serializable holder for one address entry, with every field a String: two ids, province, city
 * and area names each paired with a code, a street address, a name, a mobile number, a default
 * marker and a creation time. The fields are public and also have getters and setters that read
 * and write them without checks, so both routes change the same value.
 */
package meeting.dajing.com.bean;

import java.io.Serializable;

/**
 * 接受收货地址列表的实体类
 */
public class UserAcceptAddressBean implements Serializable {
    public String  id;
    public String  uid;
    /**
     * Each place name has a separate code field, and setting one never updates the other.
     */
    public String  province;
    public String  provincecode;
    public String  city;
    public String  citycode;
    public String  area;
    public String  areacode;
    public String  addr;
    public String  relname;
    public String  mobile;
    /**
     * isdefault is a String, not a boolean, so callers compare its text; it is null until set.
     */
    public String  isdefault;
    public String  createtime;


    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvincecode(String provincecode) {
        this.provincecode = provincecode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setRelname(String relname) {
        this.relname = relname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getProvince() {
        return province;
    }

    public String getProvincecode() {
        return provincecode;
    }

    public String getCity() {
        return city;
    }

    public String getCitycode() {
        return citycode;
    }

    public String getArea() {
        return area;
    }

    public String getAreacode() {
        return areacode;
    }

    public String getAddr() {
        return addr;
    }

    public String getRelname() {
        return relname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public String getCreatetime() {
        return createtime;
    }
}
