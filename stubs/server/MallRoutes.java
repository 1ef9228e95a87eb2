/*
 * Stand-in server (see StandInServer): the routes of the shop, orders, addresses and favourites.
 * Shop tags, sellers, goods (with their specs and prices) and refund reasons come from seed.json; carts,
 * delivery addresses, favourites, orders and refunds are kept per user. CreateOrder leaves the order unpaid:
 * WeChat pay is billing, and only a test's own call of Store.payOrder (WeChat's payment notice) marks it paid.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static server.StandInServer.fail;
import static server.StandInServer.now;
import static server.StandInServer.num;
import static server.StandInServer.ok;
import static server.StandInServer.paged;
import static server.StandInServer.parse;
import static server.StandInServer.str;

final class MallRoutes {

    private MallRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
        // 商品
        routes.put("GetShopTagList", f -> ok("", store.rows("shop_tags")));
        routes.put("GetShopRecItemList", f -> {
            // rect "jingxuan": the chosen goods; a title searches all goods by name; exclude_itemids leaves some out
            String title = f.getOrDefault("title", "").trim();
            List<String> exclude = Arrays.asList(f.getOrDefault("exclude_itemids", "").split(","));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : store.rows("shop_items")) {
                if (exclude.contains(str(i, "id"))) continue;
                if (title.isEmpty() ? "1".equals(str(i, "jingxuan")) : str(i, "name").contains(title)) rows.add(listItem(i));
            }
            return ok("", paged(rows, page(f)));
        });
        routes.put("GetShopItemLists", f -> {
            // the goods of one tag by price: jiage 1 low to high, 2 high to low
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : store.rows("shop_items")) {
                if (f.getOrDefault("tag_id", "").isEmpty() || str(i, "tag_id").equals(f.get("tag_id"))) rows.add(listItem(i));
            }
            int order = "2".equals(f.get("jiage")) ? -1 : 1;
            rows.sort((a, b) -> order * money(str(a, "price")).compareTo(money(str(b, "price"))));
            return ok("", paged(rows, page(f)));
        });
        routes.put("GetShopItemDetail", f -> {
            JsonObject i = store.find("shop_items", "id", f.get("item_id"));
            if (i == null) return fail("商品不存在");
            JsonObject d = i.deepCopy();
            JsonObject photo = new JsonObject();
            photo.addProperty("filename", str(i, "logo"));
            JsonArray list = new JsonArray();
            list.add(photo);
            JsonObject photos = new JsonObject();
            photos.add("list", list);
            d.add("photos", photos);
            JsonObject s = store.find("shop_sellers", "seller_id", str(i, "seller_id"));
            JsonObject seller = new JsonObject();
            for (String k : new String[]{"province", "city", "area"}) seller.addProperty(k, str(s, k));
            d.add("seller", seller);
            d.addProperty("orderpaidmonth", str(i, "orderpaidtotal"));
            d.addProperty("is_favorite", favourite(store, f.get("uid"), "1", str(i, "id")) != null);
            return ok("", d);
        });

        // 购物车
        routes.put("PostNewShopUserBasketItem", f -> {
            if (store.user(f.get("uid")) == null) return fail("用户不存在");
            if (store.find("shop_items", "id", f.get("item_id")) == null) return fail("商品不存在");
            int count = num(f.getOrDefault("item_count", ""), 1);
            if (count < 1) return fail("数量不正确");
            String attrs = f.getOrDefault("attr_pirce_ids", "");
            for (JsonObject c : store.rows("shop_cart")) {
                if (str(c, "uid").equals(f.get("uid")) && str(c, "item_id").equals(f.get("item_id")) && str(c, "attr_ids").equals(attrs)) {
                    c.addProperty("count", num(str(c, "count"), 0) + count);
                    return ok("已加入购物车", "");
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("uid", f.get("uid"));
            c.addProperty("item_id", f.get("item_id"));
            c.addProperty("attr_ids", attrs);
            c.addProperty("count", count);
            store.add("shop_cart", c);
            return ok("已加入购物车", "");
        });
        routes.put("GetShopUserBasket", f -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.rows("shop_cart")) if (str(c, "uid").equals(f.get("uid"))) rows.add(c);
            return ok("", cart(store, rows, 2));
        });
        routes.put("CartEdit", f -> {
            JsonObject c = store.find("shop_cart", "id", f.get("cart_id"));
            if (c == null) return fail("购物车中没有该商品");
            int count = num(f.getOrDefault("item_count", ""), 0);
            if (count < 1) return fail("数量不正确");
            c.addProperty("count", count);
            return ok("修改成功", "");
        });
        routes.put("CartDel", f -> {
            List<JsonObject> rows = cartRows(store, null, f.get("cart_id"));
            if (rows.isEmpty()) return fail("请选择商品");
            for (JsonObject c : rows) store.table("shop_cart").remove(c);
            return ok("删除成功", "");
        });

        // 下单、支付（lx 1: 立即购买 item_id/item_count/attr_pirce_ids，2: 购物车 cart）
        routes.put("Preview", f -> {
            List<JsonObject> rows = chosen(store, f);
            return rows.isEmpty() ? fail("请选择商品") : ok("", cart(store, rows, 2));
        });
        routes.put("CreateOrder", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            List<JsonObject> rows = chosen(store, f);
            if (rows.isEmpty()) return fail("请选择商品");
            JsonObject a = store.find("shop_addresses", "id", f.get("address_id"));
            if (a == null || !str(a, "uid").equals(f.get("uid"))) return fail("请选择收货地址");
            int mode = num(f.getOrDefault("mode", ""), 2);
            JsonObject c = cart(store, rows, mode);
            JsonObject o = new JsonObject();
            o.addProperty("uid", f.get("uid"));
            o.addProperty("ordersn", "DD" + System.currentTimeMillis());
            o.addProperty("status", "1");
            o.addProperty("zt", "待付款");
            o.addProperty("mode", mode);
            o.addProperty("ly", f.getOrDefault("ly", ""));
            o.addProperty("relname", str(a, "relname"));
            o.addProperty("mobile", str(a, "mobile"));
            o.addProperty("address", str(a, "province") + str(a, "city") + str(a, "area") + str(a, "addr"));
            o.addProperty("createtime", time(now()));
            o.addProperty("paid_success_time", "");
            o.addProperty("item_total_fee", str(c, "item_total"));
            o.addProperty("postage_fee", money(c.get("postage").getAsString()).toPlainString());
            o.addProperty("total_fee", money(str(c, "item_total")).add(money(c.get("postage").getAsString())).toPlainString());
            List<String> shops = new ArrayList<>();
            JsonArray goods = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("sellers")) {
                shops.add(str(e.getAsJsonObject().getAsJsonObject("seller"), "name"));
                for (JsonElement g : e.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject info = g.getAsJsonObject();
                    JsonObject item = store.find("shop_items", "id", str(info, "item_id"));
                    JsonObject line = new JsonObject();
                    line.addProperty("item_id", str(info, "item_id"));
                    line.addProperty("name", str(info, "item_name"));
                    line.addProperty("logo", str(item, "logo"));
                    line.addProperty("item_attr_name", str(info, "item_attr_name"));
                    line.addProperty("item_count", str(info, "item_count"));
                    line.addProperty("now_price", str(info.getAsJsonObject("price"), "price"));
                    line.addProperty("old_price", str(item, "priceinit"));
                    line.addProperty("refund_status", "1");
                    goods.add(line);
                }
            }
            o.addProperty("shop_name", String.join("、", shops));
            o.add("goods_list", goods);
            store.add("shop_orders", o);
            if ("2".equals(f.get("lx"))) for (JsonObject row : rows) store.table("shop_cart").remove(row);
            // The payment parameters here are fixed or made up, unlike WeChat Pay: there the
            // prepayid comes from its unified-order call and sign is an MD5 or HMAC-SHA256 digest
            // of the parameters with the merchant key. Here the prepayid is only "prepay-" plus
            // the order id, and sign is the hex hashCode of that text. The order stays unpaid
            // until Store.payOrder is called.
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "wx-standin");
            pay.addProperty("partnerid", "standin");
            pay.addProperty("prepayid", "prepay-" + str(o, "id"));
            pay.addProperty("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            pay.addProperty("timestamp", now());
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("sign", Integer.toHexString(("prepay-" + str(o, "id")).hashCode()));
            return ok("下单成功", pay);
        });

        // 订单
        routes.put("MyOrderList", f -> {
            // lx "1" (the only one the app sends): all orders, newest first
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : store.rows("shop_orders")) {
                if (!str(o, "uid").equals(f.get("uid"))) continue;
                JsonObject r = new JsonObject();
                r.addProperty("status", num(str(o, "status"), 0));
                r.addProperty("order_id", str(o, "id"));
                int n = 0;
                for (JsonElement g : o.getAsJsonArray("goods_list")) n += num(str(g.getAsJsonObject(), "item_count"), 0);
                r.addProperty("num", String.valueOf(n));
                for (String k : new String[]{"total_fee", "postage_fee", "shop_name", "zt"}) r.addProperty(k, str(o, k));
                r.add("goods_list", o.get("goods_list"));
                rows.add(0, r);
            }
            return ok("", paged(rows, page(f)));
        });
        routes.put("GetOrderDetails", f -> {
            JsonObject o = order(store, f);
            if (o == null) return fail("订单不存在");
            JsonObject d = o.deepCopy();
            d.addProperty("order_id", str(o, "id"));
            return ok("", d);
        });

        // 退款
        routes.put("GetRefundApply", f -> {
            JsonObject o = order(store, f);
            JsonObject g = o == null ? null : goods(o, f.get("item_id"));
            if (g == null) return fail("订单不存在");
            if ("1".equals(str(o, "status"))) return fail("订单未支付");
            JsonObject b = g.deepCopy();
            b.addProperty("shop_name", str(o, "shop_name"));
            b.addProperty("createtime", str(o, "createtime"));
            b.addProperty("total", total(g));
            b.add("reason", StandInServer.GSON.toJsonTree(store.rows("shop_refund_reasons")));
            return ok("", b);
        });
        routes.put("AddRefund", f -> {
            JsonObject o = order(store, f);
            JsonObject g = o == null ? null : goods(o, f.get("item_id"));
            if (g == null) return fail("订单不存在");
            if ("1".equals(str(o, "status"))) return fail("订单未支付");
            JsonObject reason = store.find("shop_refund_reasons", "id", f.get("choice_id"));
            if (reason == null) return fail("请选择退款原因");
            if (!"1".equals(str(g, "refund_status"))) return fail("该商品已申请退款");
            g.addProperty("refund_status", "2");
            JsonObject r = new JsonObject();
            for (String k : new String[]{"uid", "order_id", "item_id", "choice_id", "images"}) r.addProperty(k, f.getOrDefault(k, ""));
            String note = f.getOrDefault("explains", "").trim();
            r.addProperty("explains", str(reason, "title") + (note.isEmpty() ? "" : "：" + note));
            r.addProperty("money", total(g));
            r.addProperty("time", time(now()));
            r.addProperty("status", "2");
            r.addProperty("zt", "退款中");
            r.addProperty("time_success", "");
            r.addProperty("ordersn", "TK" + System.currentTimeMillis());
            r.addProperty("name", str(g, "name"));
            r.addProperty("logo", str(g, "logo"));
            r.addProperty("item_attr_nam", str(g, "item_attr_name"));
            store.add("shop_refunds", r);
            return ok("提交成功", "");
        });
        routes.put("GetRefundDetails", f -> {
            for (JsonObject r : store.rows("shop_refunds")) {
                if (str(r, "uid").equals(f.get("uid")) && str(r, "order_id").equals(f.get("order_id"))
                        && str(r, "item_id").equals(f.get("item_id"))) return ok("", r);
            }
            return fail("没有退款记录");
        });

        // 收货地址
        routes.put("GetShopUserAddrList", f -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : store.rows("shop_addresses")) if (str(a, "uid").equals(f.get("uid"))) rows.add(a);
            return ok("", rows);
        });
        routes.put("PostNewShopUserAddr", f -> {
            if (store.user(f.get("uid")) == null) return fail("用户不存在");
            JsonObject a = new JsonObject();
            a.addProperty("uid", f.get("uid"));
            String error = setAddress(store, a, f);
            if (error != null) return fail(error);
            a.addProperty("createtime", now());
            store.add("shop_addresses", a);
            return ok("保存成功", str(a, "id"));
        });
        routes.put("PostUpdateShopUserAddr", f -> {
            JsonObject a = store.find("shop_addresses", "id", f.get("addrid"));
            if (a == null || !str(a, "uid").equals(f.get("uid"))) return fail("地址不存在");
            String error = setAddress(store, a, f);
            return error != null ? fail(error) : ok("保存成功", "");
        });
        routes.put("PostDelShopUserAddr", f -> {
            JsonObject a = store.find("shop_addresses", "id", f.get("addrid"));
            if (a == null || !str(a, "uid").equals(f.get("uid"))) return fail("地址不存在");
            store.table("shop_addresses").remove(a);
            return ok("删除成功", "");
        });

        // 资讯、景区详情（收藏所在的页面读它们的 is_favorite）
        routes.put("GetNewsByID", f -> {
            JsonObject n = store.find("news", "news_id", f.get("news_id"));
            if (n == null) return fail("资讯不存在");
            JsonObject scenic = store.find("scenics", "id", str(n, "scenic_id"));
            JsonObject info = new JsonObject();
            info.addProperty("id", str(n, "news_id"));
            info.addProperty("title", str(n, "title"));
            info.addProperty("secondtitle", str(n, "content"));
            info.addProperty("scenic_name", str(scenic, "name"));
            info.addProperty("picture", str(n, "logo"));
            info.addProperty("link", NoticeRoutes.page(str(n, "title"), str(n, "createtime"), str(n, "content")));
            info.addProperty("url", "");
            info.addProperty("is_favorite", favourite(store, f.get("uid"), "3", str(n, "news_id")) != null);
            JsonObject o = new JsonObject();
            o.add("info", info);
            return ok("", o);
        });
        routes.put("GetScenicByID", f -> {
            JsonObject sc = store.find("scenics", "id", f.get("scenic_id"));
            if (sc == null) return fail("景区不存在");
            JsonObject info = sc.deepCopy();
            for (String k : new String[]{"atprovince", "atcity", "atarea"}) info.addProperty(k, "");
            List<JsonObject> path = store.regionPath(str(sc, "area_code"));
            for (int i = 0; path != null && i < path.size(); i++) {
                info.addProperty(new String[]{"atprovince", "atcity", "atarea"}[i], str(path.get(i), "name"));
            }
            info.addProperty("is_favorite", favourite(store, f.get("uid"), "2", str(sc, "id")) != null);
            JsonObject o = new JsonObject();
            o.add("info", info);
            return ok("", o);
        });

        // 我的足迹（个人中心的足迹页）：footprints 表中该用户的记录，新的在前
        routes.put("GetFootprint", f -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : store.rows("footprints")) if (str(r, "uid").equals(f.get("uid"))) rows.add(0, r);
            return ok("", paged(rows, page(f)));
        });

        // 收藏：types 1 商品，2 景区，3 资讯
        routes.put("Collection", f -> {
            String uid = f.get("uid"), types = f.getOrDefault("types", ""), id = f.get("col_id");
            if (store.user(uid) == null) return fail("用户不存在");
            if (target(store, types, id) == null) return fail("收藏的内容不存在");
            JsonObject c = favourite(store, uid, types, id);
            if ("del".equals(f.get("lx"))) {
                if (c != null) store.table("collections").remove(c);
                return ok("已取消收藏", "");
            }
            if (c == null) {
                c = new JsonObject();
                c.addProperty("uid", uid);
                c.addProperty("types", types);
                c.addProperty("col_id", id);
                c.addProperty("time", now());
                store.add("collections", c);
            }
            return ok("收藏成功", "");
        });
        routes.put("GetMyCollection", f -> {
            String types = f.getOrDefault("types", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.rows("collections")) {
                if (!str(c, "uid").equals(f.get("uid")) || !str(c, "types").equals(types)) continue;
                JsonObject t = target(store, types, str(c, "col_id"));
                if (t == null) continue;
                JsonObject r = new JsonObject();
                if ("1".equals(types)) {
                    JsonObject s = store.find("shop_sellers", "seller_id", str(t, "seller_id"));
                    r.addProperty("item_id", str(t, "id"));
                    r.addProperty("title", str(t, "name"));
                    r.addProperty("item_tag_name", str(t, "tag_name"));
                    r.addProperty("price", str(t, "price"));
                    r.addProperty("orderpaidtotal", str(t, "orderpaidtotal"));
                    r.addProperty("address", str(s, "city") + str(s, "area"));
                    JsonObject logo = new JsonObject();
                    logo.addProperty("filename", str(t, "logo"));
                    r.add("logo", logo);
                } else {
                    boolean news = "3".equals(types);
                    r.addProperty("news_id", str(t, news ? "news_id" : "id"));
                    r.addProperty("title", str(t, news ? "title" : "name"));
                    r.addProperty("logo", str(t, "logo"));
                    r.addProperty("address", str(t, "address"));
                    r.addProperty("createtime", news ? str(t, "createtime") : time(str(c, "time")));
                    r.addProperty("views", str(t, "views"));
                }
                rows.add(0, r);
            }
            return ok("", paged(rows, page(f)));
        });
    }

    // ---- helpers ----

    /** The page field, sent by some calls as a double ("2.0"). */
    private static String page(Map<String, String> f) {
        return String.valueOf((int) parse(f.get("page")));
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    private static String time(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(seconds) * 1000));
    }

    /** One goods row of a list (ShopRecementItemBean.DataBean). */
    private static JsonObject listItem(JsonObject i) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"id", "is_cust", "name", "price", "orderpaidtotal", "stock", "dec_short", "tag_name"}) {
            r.addProperty(k, str(i, k));
        }
        JsonObject logo = new JsonObject();
        logo.addProperty("filename", str(i, "logo"));
        JsonObject photos = new JsonObject();
        photos.add("logo", logo);
        r.add("photos", photos);
        return r;
    }

    /** The spec group in use: special for goods made to order (is_cust "1"), else standard. */
    private static JsonObject specs(JsonObject item) {
        return item.getAsJsonObject("options").getAsJsonObject("1".equals(str(item, "is_cust")) ? "special" : "standard");
    }

    /** The price of these spec ids (a vals entry's choids), or the goods' own price. */
    private static String price(JsonObject item, String attrIds) {
        for (JsonElement v : specs(item).getAsJsonArray("vals")) {
            if (str(v.getAsJsonObject(), "choids").equals(attrIds)) return str(v.getAsJsonObject(), "price");
        }
        return str(item, "price");
    }

    /** The names of these spec ids, joined by a space. */
    private static String attrNames(JsonObject item, String attrIds) {
        List<String> ids = Arrays.asList(attrIds.split(","));
        List<String> names = new ArrayList<>();
        for (JsonElement group : specs(item).getAsJsonArray("list")) {
            for (JsonElement d : group.getAsJsonObject().getAsJsonArray("list")) {
                if (ids.contains(str(d.getAsJsonObject(), "id"))) names.add(str(d.getAsJsonObject(), "name"));
            }
        }
        return String.join(" ", names);
    }

    /** The user's cart rows with these ids ("3,7,"); uid null: anyone's. */
    private static List<JsonObject> cartRows(Store store, String uid, String ids) {
        List<String> wanted = Arrays.asList((ids == null ? "" : ids).split(","));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.rows("shop_cart")) {
            if (wanted.contains(str(c, "id")) && (uid == null || str(c, "uid").equals(uid))) rows.add(c);
        }
        return rows;
    }

    /** The goods an order is for: the cart rows (lx 2) or one goods bought at once (lx 1), as cart rows. */
    private static List<JsonObject> chosen(Store store, Map<String, String> f) {
        if ("2".equals(f.get("lx"))) return cartRows(store, f.get("uid"), f.get("cart"));
        List<JsonObject> rows = new ArrayList<>();
        if (store.find("shop_items", "id", f.get("item_id")) != null) {
            JsonObject c = new JsonObject();
            c.addProperty("id", "");
            c.addProperty("item_id", f.get("item_id"));
            c.addProperty("attr_ids", f.getOrDefault("attr_pirce_ids", ""));
            c.addProperty("count", Math.max(1, num(f.getOrDefault("item_count", ""), 1)));
            rows.add(c);
        }
        return rows;
    }

    /**
     * Cart rows as ShopCarItem: goods grouped by seller, counts and the goods total; postage is each
     * seller's highest goods postage when sent (mode 2), none for self pick-up (mode 1).
     */
    private static JsonObject cart(Store store, List<JsonObject> rows, int mode) {
        Map<String, JsonObject> sellers = new LinkedHashMap<>();
        BigDecimal total = money("0"), postage = money("0");
        int count = 0;
        for (JsonObject c : rows) {
            JsonObject item = store.find("shop_items", "id", str(c, "item_id"));
            if (item == null) continue;
            JsonObject group = sellers.get(str(item, "seller_id"));
            if (group == null) {
                JsonObject s = store.find("shop_sellers", "seller_id", str(item, "seller_id"));
                JsonObject seller = new JsonObject();
                for (String k : new String[]{"seller_id", "name", "tel", "mobile"}) seller.addProperty(k, str(s, k));
                group = new JsonObject();
                group.add("seller", seller);
                group.add("items", new JsonArray());
                group.addProperty("postage", "0");
                sellers.put(str(item, "seller_id"), group);
            }
            if (money(str(item, "postage")).compareTo(money(str(group, "postage"))) > 0) group.addProperty("postage", str(item, "postage"));
            int n = num(str(c, "count"), 1);
            String price = price(item, str(c, "attr_ids"));
            JsonObject info = new JsonObject();
            info.addProperty("bkid", str(c, "id"));
            info.addProperty("item_id", str(item, "id"));
            info.addProperty("item_name", str(item, "name"));
            info.addProperty("item_count", String.valueOf(n));
            info.addProperty("item_attr_name", attrNames(item, str(c, "attr_ids")));
            info.addProperty("item_tag_name", str(item, "tag_name"));
            info.addProperty("item_cat_name", str(item, "tag_name"));
            info.addProperty("special", num(str(item, "is_cust"), 0));
            JsonObject logo = new JsonObject();
            logo.addProperty("filename", str(item, "logo"));
            info.add("item_logo", logo);
            JsonObject p = new JsonObject();
            p.addProperty("price", price);
            p.addProperty("total", money(price).multiply(BigDecimal.valueOf(n)).toPlainString());
            info.add("price", p);
            group.getAsJsonArray("items").add(info);
            total = total.add(money(price).multiply(BigDecimal.valueOf(n)));
            count += n;
        }
        JsonArray list = new JsonArray();
        for (JsonObject group : sellers.values()) {
            if (mode != 1) postage = postage.add(money(str(group, "postage")));
            group.remove("postage");
            list.add(group);
        }
        JsonObject o = new JsonObject();
        o.addProperty("item_count", count);
        o.addProperty("item_total", total.toPlainString());
        o.addProperty("postage", postage.doubleValue());
        o.add("sellers", list);
        return o;
    }

    private static JsonObject order(Store store, Map<String, String> f) {
        JsonObject o = store.find("shop_orders", "id", f.get("order_id"));
        return o != null && str(o, "uid").equals(f.get("uid")) ? o : null;
    }

    private static JsonObject goods(JsonObject order, String itemId) {
        for (JsonElement g : order.getAsJsonArray("goods_list")) {
            if (str(g.getAsJsonObject(), "item_id").equals(itemId)) return g.getAsJsonObject();
        }
        return null;
    }

    private static String total(JsonObject goods) {
        return money(str(goods, "now_price")).multiply(BigDecimal.valueOf(num(str(goods, "item_count"), 1))).toPlainString();
    }

    /** Checks and writes the address fields; returns the error, or null. */
    private static String setAddress(Store store, JsonObject a, Map<String, String> f) {
        String relname = f.getOrDefault("relname", "").trim(), mobile = f.getOrDefault("mobile", "").trim();
        String addr = f.getOrDefault("addr", "").trim();
        if (relname.isEmpty()) return "请输入收货人";
        if (!mobile.matches("1\\d{10}")) return "电话号码不正确";
        String[] codes = {f.get("provincecode"), f.get("citycode"), f.get("areacode")};
        String[] keys = {"province", "city", "area"};
        String[] names = new String[3];
        for (int i = 0; i < 3; i++) {
            JsonObject n = store.find("area_names", "code", codes[i]);
            if (n == null) return "请选择所在地区";
            names[i] = str(n, "name");
        }
        if (addr.isEmpty()) return "请输入详细地址";
        for (int i = 0; i < 3; i++) {
            a.addProperty(keys[i] + "code", codes[i]);
            a.addProperty(keys[i], names[i]);
        }
        a.addProperty("addr", addr);
        a.addProperty("relname", relname);
        a.addProperty("mobile", mobile);
        a.addProperty("isdefault", "1".equals(f.get("isdefault")) ? "1" : "0");
        if ("1".equals(str(a, "isdefault"))) {
            for (JsonObject other : store.rows("shop_addresses")) {
                if (other != a && str(other, "uid").equals(str(a, "uid"))) other.addProperty("isdefault", "0");
            }
        }
        return null;
    }

    /** What a favourite of these types points at: goods (1), a scenic area (2) or news (3). */
    private static JsonObject target(Store store, String types, String id) {
        switch (types) {
            case "1":
                return store.find("shop_items", "id", id);
            case "2":
                return store.find("scenics", "id", id);
            case "3":
                return store.find("news", "news_id", id);
            default:
                return null;
        }
    }

    private static JsonObject favourite(Store store, String uid, String types, String id) {
        for (JsonObject c : store.rows("collections")) {
            if (str(c, "uid").equals(uid) && str(c, "types").equals(types) && str(c, "col_id").equals(id)) return c;
        }
        return null;
    }
}
