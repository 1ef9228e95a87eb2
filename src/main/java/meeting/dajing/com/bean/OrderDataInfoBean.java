/*
 * Holds one order's details: its identifiers, fee amounts, shop name, status fields, creation and
 * payment times, recipient name, phone and address, and the goods in it. Every scalar is a String
 * and is reachable both as a public field and through a setter and getter pair, so reading or
 * writing either way has the same effect. Nothing is validated, so any value, including null, is
 * stored as given.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class OrderDataInfoBean {
    public String order_id;
    public String ordersn;
    /**
     * Fee amounts are text, so sums or comparisons need parsing first, and the bean never relates
     * item_total_fee, postage_fee and total_fee to each other.
     */
    public String item_total_fee;
    public String total_fee;
    public String postage_fee;
    public String shop_name;
    public String zt;
    public String status;
    public String createtime;
    public String paid_success_time;
    public String relname;
    public String mobile;
    public String address;
    /**
     * Elements reuse the Photo type nested in MyOrderBean. setGoods_list and getGoods_list pass
     * this same list reference in and out, so edits made through either side show in the bean.
     */
    public List<MyOrderBean.OrderBeanInfo.Photo> goods_list;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public void setItem_total_fee(String item_total_fee) {
        this.item_total_fee = item_total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public void setPostage_fee(String postage_fee) {
        this.postage_fee = postage_fee;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setPaid_success_time(String paid_success_time) {
        this.paid_success_time = paid_success_time;
    }

    public void setRelname(String relname) {
        this.relname = relname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGoods_list(List<MyOrderBean.OrderBeanInfo.Photo> goods_list) {
        this.goods_list = goods_list;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public String getItem_total_fee() {
        return item_total_fee;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getPostage_fee() {
        return postage_fee;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getZt() {
        return zt;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getPaid_success_time() {
        return paid_success_time;
    }

    public String getRelname() {
        return relname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public List<MyOrderBean.OrderBeanInfo.Photo> getGoods_list() {
        return goods_list;
    }
}
