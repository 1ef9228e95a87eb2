/*
 * Robolectric tests drive the shop screens end to end against a test server reached over HTTP,
 * whose store() seeds rows and is read back for the assertions. Each test first calls user() to
 * add and log in a user; the uid field then carries that user's id into the row builders
 * address(), inCart() and paidOrder(). Screens are reached from the old home screen's tabs through
 * home(), market() and services(), or are built directly with Robolectric, and each flow moves on
 * by passing follow() the class of the screen expected next. View helpers find texts, climb to
 * clickable views or list rows, tap through real touch events, and force a list's scroll-to-end
 * paging check.
 */
package meeting.dajing.com;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import meeting.dajing.com.activity.AddAddressActivity;
import meeting.dajing.com.activity.AreaNewsActivity;
import meeting.dajing.com.activity.ApplyBackMoneyActivity;
import meeting.dajing.com.activity.BackMoneyDetailActivity;
import meeting.dajing.com.activity.BackMoneyErrorActivity;
import meeting.dajing.com.activity.BusinessDetailActivity;
import meeting.dajing.com.activity.JinQuInfoActivity;
import meeting.dajing.com.activity.LogisticsDetailActivity;
import meeting.dajing.com.activity.MainActivity;
import meeting.dajing.com.activity.Mall_UserSelectedBusinessActivity;
import meeting.dajing.com.activity.MyAddressActivity;
import meeting.dajing.com.activity.OrderDetailActivity;
import meeting.dajing.com.activity.SearchActivity;
import meeting.dajing.com.activity.SearchOrderActivity;
import meeting.dajing.com.activity.ShopCarActivity;
import meeting.dajing.com.activity.ShopPayResultActivity;
import meeting.dajing.com.activity.UserActivity;
import meeting.dajing.com.activity.WelfareActivity;
import meeting.dajing.com.activity.WriteOrderActivity;
import meeting.dajing.com.wxapi.WXPayEntryActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop, orders, refunds, delivery addresses, favourites and the user centre. */
public class MallTest extends AppTest {

    /**
     * Set by user() and read by address(), inCart() and paidOrder(), so every test calls user()
     * before building any row of its own.
     */
    private String uid;

    private String user() {
        // The store returns the new user's row, and only its uid is kept; logging in with it makes
        // later requests from the screens come from this user.
        uid = server.store().addUser("13900001501", "赵一", "330382101201").get("uid").getAsString();
        logIn(uid);
        return uid;
    }

    /** A delivery address of the user, made in the stand-in. */
    private JsonObject address(String relname, String isdefault) {
        // The row carries the current uid, so user() must have run first; isdefault is "1" for the
        // default address and "0" otherwise, as the default-address test shows.
        JsonObject a = new JsonObject();
        a.addProperty("uid", uid);
        a.addProperty("province", "浙江省");
        a.addProperty("provincecode", "330000");
        a.addProperty("city", "温州市");
        a.addProperty("citycode", "330300");
        a.addProperty("area", "乐清市");
        a.addProperty("areacode", "330382");
        a.addProperty("addr", "大荆镇下山头村 8 号");
        a.addProperty("relname", relname);
        a.addProperty("mobile", "13900001501");
        a.addProperty("isdefault", isdefault);
        // The store's returned row is handed back to callers, who use its id or watch its fields
        // change.
        return server.store().add("shop_addresses", a);
    }

    private static View root(Activity a) {
        // The decor view is the top of the window's view tree, so text searches from it also reach
        // views outside the content area.
        return a.getWindow().getDecorView();
    }

    /** Waits for a text under root, then clicks it: the first clickable view from it up to its list row. */
    private static void clickText(View root, String text) {
        awaitText(root, text);
        View v = withText(root, text);
        // The walk stops at the first clickable view, at a view whose parent is a RecyclerView
        // (the list row), or at the window root; for a name inside a row's unclickable TextView,
        // the row itself is clicked and its item listener runs.
        while (!v.isClickable() && !(v.getParent() instanceof RecyclerView) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // The view reached is clicked even when it is not clickable, which is how rows handled by
        // the list adapter get their clicks.
        click(v);
    }

    /** The list row holding this text. */
    private static View row(View root, String text) {
        awaitText(root, text);
        View v = withText(root, text);
        // The text must sit inside a RecyclerView: otherwise the walk reaches the window root,
        // whose parent is not a View, and the cast fails.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void clickText(Activity a, String text) {
        clickText(root(a), text);
    }

    private static void awaitText(View root, String text) {
        // The text itself serves as await's label, so a timeout names the text that never
        // appeared.
        await(text, () -> withText(root, text) != null);
    }

    private static void awaitText(Activity a, String text) {
        awaitText(root(a), text);
    }

    /** A finger's tap on the screen at the middle of this view: a view with no size, or under another, gets none. */
    private static void tap(Activity a, View view) {
        // getLocationInWindow fills at[0] with x and at[1] with y in window coordinates, which
        // matches what the decor view expects for dispatched events.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view: a view at (0, 100) sized 480 by 200 gets x = 0 + 240 = 240 and y
        // = 100 + 100 = 200.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Both events go in through the decor view, so every parent's touch handling sees them
        // before the target does, unlike a direct click on the view.
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event keeps the down time t and is stamped 50 ms later, so the pair reads as one
        // short press rather than a long press.
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Running the main looper executes the click callbacks that the view posts after the up
        // event.
        shadowOf(getMainLooper()).idle();
    }

    /** The old home screen from its launcher entry, with a location fix. */
    private static MainActivity home() {
        // The permission must be granted before launch, so that the screen's location request is
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(121.07);
        here.setLatitude(28.38);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The fix is simulated before the activity starts, so it is already available when the
        // screen asks for a location.
        shadowOf(lm).simulateLocation(here);
        MainActivity main = AppTest.<MainActivity>launch(".activity.MainActivity").get();
        // The test goes on only once the app's shared location field is filled, because the
        // screens read it when building their requests.
        await("location", () -> BaseApplication.bdLocation != null);
        return main;
    }

    /** The shop tab of the old home screen, as a logged-in user opens it. */
    private static MainActivity market() {
        MainActivity main = home();
        // Tab index 1 of the home screen's static tab host is the shop tab; mTabHost is static, so
        // later tests reach it through the class.
        click(MainActivity.mTabHost.getTabWidget().getChildAt(1));
        return main;
    }

    /** The service tab of the old home screen. */
    private static MainActivity services() {
        MainActivity main = home();
        // Tab index 4 is the service tab, which holds the personal-info row, the food entry and
        // the welfare entry used below.
        click(MainActivity.mTabHost.getTabWidget().getChildAt(4));
        return main;
    }

    private void inCart(String itemId, int count) {
        JsonObject c = new JsonObject();
        c.addProperty("uid", uid);
        c.addProperty("item_id", itemId);
        // An empty attr_ids means no spec was chosen for the goods.
        c.addProperty("attr_ids", "");
        c.addProperty("count", count);
        server.store().add("shop_cart", c);
    }

    /** The order form of one goods bought at once ("立即购买" on its screen). */
    private static WriteOrderActivity buyNow(String goods) {
        // The goods is found by its name in the shop tab's list and opened, and its detail
        // screen's buy-now button leads straight to the order form.
        clickText(market(), goods);
        BusinessDetailActivity detail = follow(BusinessDetailActivity.class);
        click(detail.findViewById(R.id.now_buy));
        return follow(WriteOrderActivity.class);
    }

    @Test
    public void buyFromTheCartAndPayByWeChat() {
        user();
        address("赵一", "1");
        MainActivity main = market();
        clickText(main, "雁荡山铁皮石斛");
        BusinessDetailActivity detail = follow(BusinessDetailActivity.class);
        awaitText(detail, "¥ 98.00");
        click(detail.findViewById(R.id.selected_count_tv));
        // Choosing the 500g spec in the popup sets the button's text, and the price then follows
        // that spec.
        clickText(popup().getContentView(), "500g");
        assertEquals("500g", ((TextView) detail.findViewById(R.id.selected_count_tv)).getText().toString());
        click(detail.findViewById(R.id.add2shopcar_tv));
        awaitToast("已加入购物车");
        List<JsonObject> cart = server.store().rows("shop_cart");
        // The chosen spec travels with the cart row as its attribute id.
        assertEquals("12", cart.get(0).get("attr_ids").getAsString());

        click(detail.findViewById(R.id.shopcar_tv));
        ShopCarActivity car = follow(ShopCarActivity.class);
        // The cart shows one 500g unit at ¥180.00; ticking the row and pressing plus makes the
        // count 2, so the total becomes 2 × 180.00 = 360.00.
        awaitText(car, "¥180.00");
        click(car.findViewById(R.id.goods_cb));
        click(car.findViewById(R.id.goods_plus_tv));
        // The new count is saved on the server before the total is checked, so the assertion does
        // not pass on a screen-only change.
        await("count saved", () -> "2".equals(server.store().rows("shop_cart").get(0).get("count").getAsString()));
        awaitText(car, "360.00");
        click(car.findViewById(R.id.shopcar_pay_tv));

        WriteOrderActivity order = follow(WriteOrderActivity.class);
        awaitText(order, "雁荡山铁皮石斛");
        // Delivery adds ¥8.00 to the goods' 360.00, giving 368.00.
        awaitText(order, "合计：¥ 368.00（含运费 ¥ 8.00）");
        awaitText(order, "赵一  13900001501\n浙江省温州市乐清市大荆镇下山头村 8 号"); // the default address, asked for apart
        click(order.findViewById(R.id.transport_mode_tv));
        clickText(popup().getContentView(), "自提");
        // Choosing self-pickup drops the postage, so the total goes back to 360.00 and the order
        // is saved with a postage_fee of 0.00.
        awaitText(order, "合计：¥ 360.00（含运费 ¥ 0）");
        List<String> payments = new ArrayList<>(); // the orders handed to WeChat to pay
        IWXAPI weChat = BaseApplication.api;
        // A dynamic proxy wraps the app's shared WeChat API: it records each PayReq's prepayId
        // when sendReq is called and passes every call on to the real object, so the app behaves
        // as before.
        BaseApplication.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, a) -> {
            if ("sendReq".equals(m.getName())) payments.add(((PayReq) a[0]).prepayId);
            return m.invoke(weChat, a);
        });
        click(order.findViewById(R.id.order_pay_tv));
        // Both the saved order and the payment request must exist before the order row is read.
        await("order", () -> server.store().rows("shop_orders").size() == 1 && payments.size() == 1);
        JsonObject placed = server.store().rows("shop_orders").get(0);
        assertEquals("待付款", placed.get("zt").getAsString());
        assertEquals("0.00", placed.get("postage_fee").getAsString());
        // Placing an order from the cart empties the cart rows it used.
        assertTrue(server.store().rows("shop_cart").isEmpty());

        PayResp cancel = new PayResp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A fresh WXPayEntryActivity gets a user-cancel response and opens the pay result screen,
        // whose retry button pays again.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(cancel);
        click(follow(ShopPayResultActivity.class).findViewById(R.id.retry_pay));
        settle();
        // Both payment requests carry the same prepay id and a single order row remains, so
        // retrying pays the existing order rather than creating a new one.
        assertEquals(Arrays.asList("prepay-" + placed.get("id").getAsString(), "prepay-" + placed.get("id").getAsString()), payments);
        assertEquals(1, server.store().rows("shop_orders").size());
        // The order is marked paid in the store before the success response arrives, so the result
        // screen finds it paid.
        server.store().payOrder(placed.get("id").getAsString());
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        wx.onResp(resp);
        ShopPayResultActivity result = follow(ShopPayResultActivity.class);
        assertTrue(texts(root(result)).contains("支付成功"));
        click(result.findViewById(R.id.entry_tv));
        // Leaving the success screen also closes the order form that started the payment.
        assertTrue(order.isFinishing());
    }

    @Test
    public void theCartAsksForAChoiceAndRemovesTheTickedGoods() {
        user();
        // Goods 5 with count 2 and goods 3 with count 1 are put straight into the cart, without
        // any spec.
        inCart("5", 2);
        inCart("3", 1);
        MainActivity main = market();
        // The cart icon is child index 3 of the SuperTextView.
        click(((SuperTextView) main.findViewById(R.id.back_shopcar_stv)).getChildAt(3)); // its cart icon
        ShopCarActivity car = follow(ShopCarActivity.class);
        awaitText(car, "雁荡山木雕书签");
        click(car.findViewById(R.id.shopcar_pay_tv));
        // Paying with nothing ticked is refused with a toast and opens no screen.
        awaitToast("请选择商品");
        click(row(root(car), "大荆麦饼").findViewById(R.id.goods_cb));
        // Only the 大荆麦饼 row is ticked: its count 2 at 12.00 each gives 24.00.
        assertEquals("24.00", ((TextView) car.findViewById(R.id.shopcar_all_price_tv)).getText().toString());
        click(((SuperTextView) car.findViewById(R.id.shopcar_delected)).getRightTextView());
        // Deleting asks for confirmation in a dialog, and its submit button removes the ticked
        // rows.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        await("removed", () -> withText(root(car), "大荆麦饼") == null);
        // Only goods 3, which was not ticked, is left in the store.
        assertEquals("3", server.store().rows("shop_cart").get(0).get("item_id").getAsString());
    }

    @Test
    public void browseByTagSortByPriceAndSearch() throws Exception {
        user();
        MainActivity main = services();
        click(main.findViewById(R.id.tv_svFood));
        Mall_UserSelectedBusinessActivity mall = follow(Mall_UserSelectedBusinessActivity.class);
        ViewPager pager = mall.findViewById(R.id.mall_viewpager);
        // The food entry opens the tagged mall with its pager already moved to page 3.
        await("tag pages", () -> pager.getAdapter() != null && pager.getCurrentItem() == 3);
        View food = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
        awaitText(food, "大荆麦饼");
        // the page holds all the tag's goods: a scroll asks for no more
        RecyclerView foods = food.findViewById(R.id.fragment_mall_book_draw_recycler);
        scrollToEnd(foods);
        settle();
        // After the forced scroll to the end and a settle, the list still holds its single row, so
        // no further page was requested.
        assertEquals(1, foods.getAdapter().getItemCount());

        clickText(mall, "特产");
        // Clicking the 特产 tab moves the pager to page 1, whose fragment view is read directly.
        View local = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        awaitText(local, "乐清白枇杷");
        // The goods first come in ascending price order, and a click on the price header flips
        // them to descending.
        assertEquals(Arrays.asList("¥45.00", "¥98.00"), prices(local));
        click(mall.findViewById(R.id.price_ll));
        await("high to low", () -> prices(local).equals(Arrays.asList("¥98.00", "¥45.00")));

        click(MainActivity.mTabHost.getTabWidget().getChildAt(1));
        click(main.findViewById(R.id.mall_user_search_et));
        SearchActivity search = follow(SearchActivity.class);
        EditText keyword = search.findViewById(R.id.mall_user_search_et);
        // A search with an empty keyword is refused with a toast before any request is made.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitToast("请输入搜索内容");
        keyword.setText("枇杷");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The result row is looked for only inside the search screen's result list, not in the
        // rest of its window.
        clickText(search.findViewById(R.id.mall_main_recycler), "乐清白枇杷");
        awaitText(follow(BusinessDetailActivity.class), "¥ 45.00");
    }

    private static List<String> prices(View page) {
        List<String> prices = new ArrayList<>();
        // The texts are taken in texts()'s order and only those starting with ¥ are kept, so the
        // list keeps the on-screen order the sort assertions compare.
        for (String t : texts(page)) {
            if (t.startsWith("¥")) prices.add(t);
        }
        return prices;
    }

    @Test
    public void anOrderAsksForAnAddressAndTakesOneAddedThere() {
        user();
        WriteOrderActivity order = buyNow("大荆麦饼");
        // One 大荆麦饼 at 12.00 plus 6.00 delivery gives 18.00.
        awaitText(order, "合计：¥ 18.00（含运费 ¥ 6.00）");
        click(order.findViewById(R.id.order_pay_tv));
        // Without a saved address the order cannot be paid, and the toast asks for one.
        awaitToast("请选择收货地址");
        click(order.findViewById(R.id.accept_address_tv));
        MyAddressActivity list = follow(MyAddressActivity.class);
        click(list.findViewById(R.id.btn_newAddress));
        AddAddressActivity add = follow(AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("钱二");
        ((EditText) add.findViewById(R.id.et_phone)).setText("1390000");
        click(add.findViewById(R.id.btn_save));
        // The 7-digit phone number is refused, while the 11-digit one set next is accepted.
        awaitToast("电话号码不正确");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900001502");
        click(add.findViewById(R.id.tv_area));
        // Confirming the area picker without moving it keeps its initial choice, which appears
        // below as 浙江省杭州市上城区.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ((EditText) add.findViewById(R.id.et_address)).setText("解放路 1 号");
        click(add.findViewById(R.id.btn_save));
        awaitToast("保存成功");

        // Choosing the new address in the list returns it to the order form and closes the list.
        clickText(list, "钱二");
        awaitText(order, "钱二  13900001502\n浙江省杭州市上城区解放路 1 号");
        assertTrue(list.isFinishing());
        click(order.findViewById(R.id.order_pay_tv));
        await("order", () -> server.store().rows("shop_orders").size() == 1);
        // The order is saved with the address text chosen on the form.
        assertEquals("浙江省杭州市上城区解放路 1 号", server.store().rows("shop_orders").get(0).get("address").getAsString());
    }

    @Test
    public void theAddressListSetsTheDefaultAndDeletes() {
        user();
        JsonObject mine = address("赵一", "1");
        JsonObject other = address("钱二", "0");
        WriteOrderActivity order = buyNow("大荆麦饼");
        awaitText(order, "赵一  13900001501\n浙江省温州市乐清市大荆镇下山头村 8 号");
        click(order.findViewById(R.id.accept_address_tv));
        MyAddressActivity list = follow(MyAddressActivity.class);
        click(row(root(list), "钱二").findViewById(R.id.cb_isDefault));
        // The await reads the very rows that address() returned, so it passes only when the store
        // changes those rows: the ticked one becomes the default and the old default is cleared.
        await("default", () -> "1".equals(other.get("isdefault").getAsString()) && "0".equals(mine.get("isdefault").getAsString()));
        click(row(root(list), "赵一").findViewById(R.id.tv_address_del));
        awaitToast("删除成功");
        await("list reloaded", () -> withText(root(list), "赵一") == null);
        // Deleting the row removes it from the store, and the list then reloads without it.
        assertEquals(1, server.store().rows("shop_addresses").size());
    }

    /** An order of one goods placed through the stand-in's CreateOrder (as the order form does), then paid. */
    private JsonObject paidOrder(String itemId, String addressId) throws IOException {
        // The request is a form-encoded POST to the same endpoint the order form calls; lx, mode
        // and the count of 1 are passed as the form passes them.
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "v1/CreateOrder").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(("uid=" + uid + "&lx=1&item_count=1&mode=2&item_id=" + itemId + "&address_id=" + addressId).getBytes());
        // Reading the response sends the request and waits for the server to finish with it before
        // the order rows are read.
        post.getInputStream().close();
        List<JsonObject> orders = server.store().rows("shop_orders");
        // The newest order is the last row, which relies on the store appending orders in the
        // order they are created.
        JsonObject order = orders.get(orders.size() - 1);
        // Paying it in the store makes the order one the screens treat as paid, which refunds
        // need.
        server.store().payOrder(order.get("id").getAsString());
        return order;
    }

    @Test
    public void anOrderOpensItsOwnDetailAndItsGoodsAreRefunded() throws IOException {
        user();
        String address = address("赵一", "1").get("id").getAsString();
        // Two paid orders exist; the first 大荆麦饼 entry in the user centre opens the second one, as
        // its order number shows.
        paidOrder("1", address);
        JsonObject second = paidOrder("5", address);
        MainActivity main = services();
        // The personal-info row is reached by a real tap through the touch path rather than a
        // direct click.
        tap(main, main.findViewById(R.id.rl_personInfo));
        UserActivity centre = follow(UserActivity.class);
        clickText(centre, "大荆麦饼");
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        awaitText(detail, "订单编号:" + second.get("ordersn").getAsString());
        click(detail.findViewById(R.id.look_transport));
        follow(LogisticsDetailActivity.class);

        clickText(detail, "退款");
        ApplyBackMoneyActivity apply = follow(ApplyBackMoneyActivity.class);
        // The refund is the goods' own 12.00, without the 6.00 delivery.
        awaitText(apply, "退款金额:12.00");
        click(apply.findViewById(R.id.back_money_apply_commit));
        // Committing without a reason is refused before any request is sent.
        awaitToast("请选择退款原因");
        click(apply.findViewById(R.id.back_money_reason));
        Dialog reasons = ShadowDialog.getLatestDialog();
        clickText(reasons.getWindow().getDecorView(), "商品与描述不符");
        click(reasons.findViewById(R.id.enter_dialog));
        ((EditText) apply.findViewById(R.id.user_edit_reason)).setText("饼是凉的");
        click(apply.findViewById(R.id.back_money_apply_commit));
        awaitToast("提交成功");
        clickText(detail, "退款中");
        // The detail shows the chosen reason and the typed text joined by a full-width colon.
        awaitText(follow(BackMoneyDetailActivity.class), "退款原因: 商品与描述不符：饼是凉的");
        // closed before its answer comes (held by the stand-in's store), the screen fills nothing
        synchronized (server.store()) {
            clickText(detail, "退款中");
            ActivityController<BackMoneyDetailActivity> early = Robolectric.buildActivity(BackMoneyDetailActivity.class,
                    nextStarted(BackMoneyDetailActivity.class)).setup();
            early.get().onBackPressed();
            early.pause().stop().destroy();
        }
        settle();

        // the seller refuses the refund
        second.getAsJsonArray("goods_list").get(0).getAsJsonObject().addProperty("refund_status", "4");
        clickText(centre, "大荆麦饼");
        clickText(follow(OrderDetailActivity.class), "退款失败");
        click(follow(BackMoneyErrorActivity.class).findViewById(R.id.retry_pay));
        // The retry button on the refusal screen dials the user's own mobile number through a tel:
        // intent.
        assertEquals("tel:13900001501", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // The order search screen is built on its own, and its cancel button simply closes it.
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        click(search.findViewById(R.id.search_cancel_btn));
        assertTrue(search.isFinishing());
    }

    @Test
    public void aRefusedRefundClosesTheLoadingDialog() throws IOException {
        user();
        JsonObject order = paidOrder("5", address("赵一", "1").get("id").getAsString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyBackMoneyActivity.class)
                .putExtra("order_id", order.get("id").getAsString()).putExtra("item_id", "5");
        ApplyBackMoneyActivity apply = Robolectric.buildActivity(ApplyBackMoneyActivity.class, intent).setup().get();
        awaitText(apply, "退款金额:12.00");
        // meanwhile the goods' refund was asked for elsewhere
        order.getAsJsonArray("goods_list").get(0).getAsJsonObject().addProperty("refund_status", "2");
        click(apply.findViewById(R.id.back_money_reason));
        Dialog reasons = ShadowDialog.getLatestDialog();
        clickText(reasons.getWindow().getDecorView(), "商品与描述不符");
        click(reasons.findViewById(R.id.enter_dialog));
        click(apply.findViewById(R.id.back_money_apply_commit));
        awaitToast("提交失败");
        // After the failed commit, the latest dialog, which is the loading dialog, is no longer
        // showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theUserCentreListsTheFavouritesAddedOnTheirScreens() {
        user();
        // a village officer with broadcast rights: the service tab shows the welfare entry
        server.store().user(uid).addProperty("level", 1);
        server.store().user(uid).addProperty("is_qx", 1);
        MainActivity main = market();
        clickText(main, "雁荡山铁皮石斛");
        BusinessDetailActivity goods = follow(BusinessDetailActivity.class);
        awaitText(goods, "¥ 98.00");
        click(goods.findViewById(R.id.keep_store));
        awaitToast("收藏成功");
        // After saving, the favourite button's text changes to 已收藏.
        assertEquals("已收藏", ((TextView) goods.findViewById(R.id.keep_store)).getText().toString());
        // the news screen, as its list (news tab) opens it, and the home's scenic area from its name
        AreaNewsActivity news = Robolectric.buildActivity(AreaNewsActivity.class,
                new Intent().putExtra("newsID", "1")).setup().get();
        awaitText(news, "雁荡山");
        // The news screen's favourite is the second collection row, after the goods.
        click(news.findViewById(R.id.tv_favorites));
        click(MainActivity.mTabHost.getTabWidget().getChildAt(0));
        settle();
        // a tap on 收藏 before the scenic area's detail has come does nothing, and the screen
        // closed before it comes fills nothing
        synchronized (server.store()) {
            click(main.findViewById(R.id.scenic_name_tv));
            ActivityController<JinQuInfoActivity> early = Robolectric.buildActivity(JinQuInfoActivity.class,
                    nextStarted(JinQuInfoActivity.class)).setup();
            click(early.get().findViewById(R.id.tv_favorites));
            early.pause().stop().destroy();
        }
        settle();
        // Only the goods and the news are saved; the early scenic tap added no row.
        assertEquals(2, server.store().rows("collections").size());
        click(main.findViewById(R.id.scenic_name_tv));
        JinQuInfoActivity scenic = follow(JinQuInfoActivity.class);
        awaitText(scenic, "国家5A级旅游景区");
        click(scenic.findViewById(R.id.tv_favorites));
        // Once the detail has arrived, the same tap saves the third row.
        await("favourites saved", () -> server.store().rows("collections").size() == 3);

        click(MainActivity.mTabHost.getTabWidget().getChildAt(4));
        click(main.findViewById(R.id.rl_personInfo));
        UserActivity centre = follow(UserActivity.class);
        ViewPager pages = centre.findViewById(R.id.viewpager);
        click(centre.findViewById(R.id.tab_mall));
        // In the user centre, page 3 lists favourite goods, page 2 news and page 1 scenic areas;
        // each row opens its screen with id 1 in the extra that screen reads.
        clickText(page(pages, 3), "雁荡山铁皮石斛");
        assertEquals("1", nextStarted(BusinessDetailActivity.class).getStringExtra("ShopItemID"));
        click(centre.findViewById(R.id.tab_news));
        clickText(page(pages, 2), "雁荡山景区秋季开放时间调整");
        assertEquals("1", nextStarted(AreaNewsActivity.class).getStringExtra("newsID"));
        click(centre.findViewById(R.id.tab_scenic));
        awaitText(page(pages, 1), "15820人浏览");
        clickText(page(pages, 1), "雁荡山");
        assertEquals("1", nextStarted(JinQuInfoActivity.class).getStringExtra("jqid"));

        // The welfare entry appears only after the user's rights have loaded, so the test waits
        // for it to show before clicking.
        await("welfare entry", () -> main.findViewById(R.id.welfare).isShown());
        click(main.findViewById(R.id.welfare));
        WelfareActivity welfare = follow(WelfareActivity.class);
        assertTrue(texts(root(welfare)).containsAll(Arrays.asList("人居档案", "环境数据", "文明档案")));
    }

    @Test
    public void theMarketsChosenGoodsComeAPageAtATime() throws Exception {
        user();
        for (int i = 0; i < 8; i++) {
            // Each copy of the first goods drops its id, so the store gives it a new one, and gets
            // a new name, so every copy appears as its own row.
            JsonObject goods = server.store().rows("shop_items").get(0).deepCopy();
            goods.remove("id");
            goods.addProperty("name", "精选好货" + i);
            server.store().add("shop_items", goods);
        }
        RecyclerView list = market().findViewById(R.id.mall_main_recycler);
        // The assertions expect pages of ten: ten rows first, then the remaining two for twelve in
        // all, and no third load after settling.
        await("the first page", () -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        await("the second page", () -> list.getAdapter().getItemCount() == 12);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void favouriteScenicAreasComeAPageAtATime() throws Exception {
        user();
        // Eleven scenic favourites with rising times fill one page of ten and one row more.
        for (int i = 0; i < 11; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("uid", uid);
            c.addProperty("types", "2");
            c.addProperty("col_id", "1");
            c.addProperty("time", String.valueOf(1600000000 + i));
            server.store().add("collections", c);
        }
        MainActivity main = services();
        click(main.findViewById(R.id.rl_personInfo));
        UserActivity centre = follow(UserActivity.class);
        click(centre.findViewById(R.id.tab_scenic));
        RecyclerView list = page(centre.findViewById(R.id.viewpager), 1).findViewById(R.id.order_all_fragment_rv);
        await("the first page", () -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        await("the second page", () -> list.getAdapter().getItemCount() == 11);
        settle();
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /** Scrolls the list to its last row and lets it come to rest, as a fling to the end does. */
    private static void scrollToEnd(RecyclerView list) throws Exception {
        // The list is moved to its last row and given a 480 by 800 size, so that rows are laid out
        // and the end can be checked.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The private field holds the listener the screen set through setOnScrollListener; this
        // helper works only for lists whose paging listener was set that way, since otherwise the
        // field is null.
        Field field = RecyclerView.class.getDeclaredField("mScrollListener");
        field.setAccessible(true);
        RecyclerView.OnScrollListener listener = (RecyclerView.OnScrollListener) field.get(list);
        // The listener's callbacks are called directly, as a real scroll ending at rest would call
        // them, and then the main looper runs whatever loading they start.
        listener.onScrolled(list, 0, 0);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(getMainLooper()).idle();
    }

    private static View page(ViewPager pager, int index) {
        // The fragment's view is null until the pager has created that page, so callers first move
        // the pager or wait for the page to be shown.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }
}
