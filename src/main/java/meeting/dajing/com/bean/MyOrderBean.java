/*
 * Models a paged order list: a list of orders, a total count, and a Page that gives the current
 * page and page size. Each OrderBeanInfo holds one order's status code, amounts and shop, with its
 * goods as Photo entries, one per line item. Money and count values are plain strings, so callers
 * must parse them before doing arithmetic. Page is also reused by NowPlanListBean for its own
 * paging.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class MyOrderBean {

    public List<OrderBeanInfo> items;
    /**
     * This is a primitive int, so it reads 0 when the source omits it, as do the Page fields and
     * status.
     */
    public int total;
    public Page page;

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<OrderBeanInfo> getItems() {
        return items;
    }

    public void setItems(List<OrderBeanInfo> items) {
        this.items = items;
    }

    public int getTotal() {
        return total;
    }

    public Page getPage() {
        return page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    /**
     * Paging cursor whose two fields both default to 0 when never set.
     */
    public static class Page {
        // 当前页
        public int current;
        // 平均每页数量
        public int average;

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setAverage(int average) {
            this.average = average;
        }

        public int getCurrent() {
            return current;
        }

        public int getAverage() {
            return average;
        }
    }

    /**
     * One order row: status is a numeric code, and every other scalar field is a string.
     */
    public static class OrderBeanInfo {

        //订单状态。状态定义：1申请维权，2未使用，3完成待评价，4申请退款取消，5申请退款，6拒绝申请退款，7接受申请，8卖家同意退款，9买家退货退款，10卖家拒绝退货退款，11卖家同意退货退款，12退货物退款，13退货退款取消，14拒绝退货退款，15取消订单，16交易完成
        public int status;
        public String order_id;
        /**
         * Amounts such as total_fee and postage_fee are strings, so parse them before adding or
         * comparing, because as text "10.5" sorts before "9".
         */
        public String total_fee;
        public String postage_fee;
        public String shop_name;
        /**
         * A count stored as text, like item_count in Photo.
         */
        public String num;
        public String zt;
        /**
         * The goods in this order, one Photo per line item, which stays null if never set.
         */
        public List<Photo> goods_list;

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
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

        public void setNum(String num) {
            this.num = num;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        public void setGoods_list(List<Photo> goods_list) {
            this.goods_list = goods_list;
        }

        public String getOrder_id() {
            return order_id;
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

        public String getNum() {
            return num;
        }

        public String getZt() {
            return zt;
        }

        public List<Photo> getGoods_list() {
            return goods_list;
        }

        /**
         * One purchased item inside an order, with its prices, count, chosen attribute text and
         * refund status, all held as strings.
         */
        public static class Photo {
            public String item_id;
            public String name;
            public String logo;
            public String item_attr_name;
            public String item_count;
            /**
             * now_price and old_price are separate strings, so the caller must work out any
             * difference after parsing both.
             */
            public String now_price;
            public String old_price;
            public String refund_status;

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getRefund_status() {
                return refund_status;
            }

            public void setRefund_status(String refund_status) {
                this.refund_status = refund_status;
            }

            public String getNow_price() {
                return now_price;
            }

            public String getOld_price() {
                return old_price;
            }

            public void setNow_price(String now_price) {
                this.now_price = now_price;
            }

            public void setOld_price(String old_price) {
                this.old_price = old_price;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setItem_attr_name(String item_attr_name) {
                this.item_attr_name = item_attr_name;
            }

            public void setItem_count(String item_count) {
                this.item_count = item_count;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getItem_attr_name() {
                return item_attr_name;
            }

            public String getItem_count() {
                return item_count;
            }
        }
    }
}
