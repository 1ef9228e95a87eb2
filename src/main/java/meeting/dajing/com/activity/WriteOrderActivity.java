/*
 * Builds one order up to payment. onCreate reads the intent extras, then starts two independent
 * requests. One loads the goods, the item total and the postage; the other picks a delivery
 * address. showTotal recomputes the total label whenever the goods data or the delivery mode
 * changes. Paying sends the same goods values plus mode and address id, turns the reply into a
 * PayReq, and hands it to BaseApplication.api. EventBus handlers bring back address picks, mode
 * picks, the pay result and the retry button.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayReq;

import java.math.BigDecimal;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.WriteOrder_Adapter;
import meeting.dajing.com.base.MyBaseActivity;
import meeting.dajing.com.bean.ShopAddressSelectedEvent;
import meeting.dajing.com.bean.ShopCarItem;
import meeting.dajing.com.bean.ShopPayEvent;
import meeting.dajing.com.bean.ShopPayLastClickEvent;
import meeting.dajing.com.bean.TransportModeEvent;
import meeting.dajing.com.bean.UserAcceptAddressBean;
import meeting.dajing.com.bean.WXPay;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.TransportModePopupWindow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 填写订单。"user_click_index" 2 来自购物车（"CarIdList"：以逗号结尾的购物车 id），1 来自商品详情的立即购买
 * （"item_id"、"item_count"、"attr_pirce_ids"）；该值也作为 lx 发给 Preview/CreateOrder。
 * 收货地址取默认地址，点击后到 MyAddressActivity 选择（ShopAddressSelectedEvent）；配送方式在
 * TransportModePopupWindow 中选（TransportModeEvent：1 自提，2 邮寄，邮寄时合计含运费）。微信支付的结果由
 * WXPayEntryActivity 以 ShopPayEvent 发回，再打开 ShopPayResultActivity。
 */
public class WriteOrderActivity extends MyBaseActivity implements View.OnClickListener {

    private TextView acceptAddressTv;
    private TextView orderAllPriceTv;
    private TextView transportModeTv;
    private WriteOrder_Adapter writeOrderAdapter;
    private LoadingDialog loadingDialog;

    private int userClickIndex;
    private String cart = "";
    private String itemId = "";
    private int itemCount;
    private String attrPirceIds = "";
    private UserAcceptAddressBean addressBean;
    /**
     * Delivery mode sent with the order and starting at 2. In showTotal only 2 adds postage, and
     * any other value keeps the fee at zero. The label shows 自提 for 1 and 邮寄 for everything else.
     */
    private int mode = 2;
    /**
     * Kept as a decimal string so showTotal can pass it straight to BigDecimal. The "0" start lets
     * a total be built even if a mode event arrives before the goods reply.
     */
    private String itemTotal = "0";
    private double postage;
    /**
     * Set by the first successful pay reply and never cleared. Later pay taps and retries resend
     * this same request instead of asking the server for a new order.
     */
    private PayReq payReq;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_order);
        Intent intent = getIntent();
        // Missing extras fall back to 1 for the source and the count. The string extras stay ""
        // instead of null, so both requests always carry strings.
        userClickIndex = intent.getIntExtra("user_click_index", 1);
        if (intent.getStringExtra("CarIdList") != null) {
            cart = intent.getStringExtra("CarIdList");
        }
        if (intent.getStringExtra("item_id") != null) {
            itemId = intent.getStringExtra("item_id");
        }
        itemCount = intent.getIntExtra("item_count", 1);
        if (intent.getStringExtra("attr_pirce_ids") != null) {
            attrPirceIds = intent.getStringExtra("attr_pirce_ids");
        }

        acceptAddressTv = findViewById(R.id.accept_address_tv);
        orderAllPriceTv = findViewById(R.id.order_all_price_tv);
        transportModeTv = findViewById(R.id.transport_mode_tv);
        transportModeTv.setOnClickListener(this);
        RecyclerView writeOrderRc = findViewById(R.id.write_order_rc);
        writeOrderRc.setLayoutManager(new LinearLayoutManager(this));
        writeOrderAdapter = new WriteOrder_Adapter(this);
        writeOrderRc.setAdapter(writeOrderAdapter);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.order_pay_tv).setOnClickListener(this);
        acceptAddressTv.setOnClickListener(this);
        loadingDialog = new LoadingDialog(this);

        // The two requests run at the same time and may finish in either order; neither one reads
        // the other's result.
        initData();
        initAddress();
    }

    private void initData() {
        // These six values are sent again unchanged by weChatPay. They are set only in onCreate,
        // so both calls describe the same goods.
        Call<BaseBean<ShopCarItem>> call = Service.getApiManager().getShopCarBusinessList(BaseApplication.getLoginBean().getUid(),
                cart, itemId, String.valueOf(userClickIndex), itemCount, attrPirceIds);
        call.enqueue(new CBImpl<BaseBean<ShopCarItem>>() {
            @Override
            protected void success(BaseBean<ShopCarItem> shopCarItemBaseBean) {
                // On a refused or empty reply, the adapter, itemTotal and postage keep their old
                // values and the total label is not touched.
                if (shopCarItemBaseBean.isSuccess() && shopCarItemBaseBean.getData() != null) {
                    ShopCarItem shopCarItem = shopCarItemBaseBean.getData();
                    writeOrderAdapter.setData(shopCarItem);
                    itemTotal = shopCarItem.getItem_total();
                    postage = shopCarItem.getPostage();
                    showTotal();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show("请检查网络连接");
            }
        });
    }

    /**
     * 取默认地址；没有默认地址时取第一个。
     */
    private void initAddress() {
        Call<BaseBean<List<UserAcceptAddressBean>>> call = Service.getApiManager().getAddressList(BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<BaseBean<List<UserAcceptAddressBean>>>() {
            @Override
            protected void success(BaseBean<List<UserAcceptAddressBean>> listBaseBean) {
                // The addressBean == null check keeps the user's choice: if an address arrived
                // through ShopAddressSelectedEvent before this reply, the default is not applied
                // over it.
                if (listBaseBean.isSuccess() && listBaseBean.getData() != null && listBaseBean.getData().size() > 0 && addressBean == null) {
                    UserAcceptAddressBean selected = listBaseBean.getData().get(0);
                    for (UserAcceptAddressBean bean : listBaseBean.getData()) {
                        // isdefault is compared with the string "1". Calling equals on the literal
                        // also copes with a null field.
                        if ("1".equals(bean.isdefault)) {
                            selected = bean;
                            break;
                        }
                    }
                    setAddress(selected);
                }
            }
        });
    }

    private void showTotal() {
        // The fee is postage only in mode 2, rounded half-up to two places. Going through
        // String.valueOf stops BigDecimal from taking the double's full binary expansion. Example:
        // itemTotal "25.5" and postage 8.0 give a fee of 8.00 and a sum of 33.50, shown as 合计：¥
        // 33.50（含运费 ¥ 8.00）. In mode 1 the same order shows ¥ 25.5 with a fee of 0. itemTotal must
        // be a plain decimal string, since new BigDecimal throws on null or other text.
        BigDecimal fee = mode == 2 ? new BigDecimal(String.valueOf(postage)).setScale(2, BigDecimal.ROUND_HALF_UP) : BigDecimal.ZERO;
        orderAllPriceTv.setText("合计：¥ " + new BigDecimal(itemTotal).add(fee).toPlainString() + "（含运费 ¥ " + fee.toPlainString() + "）");
    }

    /**
     * Both the default lookup and the address event land here, so addressBean always matches the
     * text shown. The label is name, two spaces and mobile, then a second line with province,
     * city, area and street joined without separators.
     */
    private void setAddress(UserAcceptAddressBean bean) {
        addressBean = bean;
        acceptAddressTv.setText(bean.relname + "  " + bean.mobile + "\n" + bean.province + bean.city + bean.area + bean.addr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.accept_address_tv:
                startActivity(new Intent(this, MyAddressActivity.class));
                break;
            case R.id.transport_mode_tv:
                // A new popup is built on every tap and given the postage as text. That text is
                // "0.0" until the goods request has succeeded.
                TransportModePopupWindow popupWindow = new TransportModePopupWindow(this);
                popupWindow.setPrice(String.valueOf(postage));
                popupWindow.showAsDropDown(transportModeTv);
                break;
            case R.id.order_pay_tv:
                weChatPay();
                break;
        }
    }

    private void weChatPay() {
        if (payReq != null) { // 订单已生成：再次支付同一订单
            BaseApplication.api.sendReq(payReq);
            return;
        }
        // The address is checked only before the first order exists; once payReq is set, the early
        // return above skips this check.
        if (addressBean == null) {
            MyToast.show("请选择收货地址");
            return;
        }
        loadingDialog.show();
        // Sends the current mode and address id. The last argument is always an empty string here.
        Call<BaseBean<WXPay>> call = Service.getApiManager().weChatPay(BaseApplication.getLoginBean().getUid(), cart, itemId,
                String.valueOf(userClickIndex), itemCount, attrPirceIds, mode, addressBean.id, "");
        call.enqueue(new CBImpl<BaseBean<WXPay>>() {
            @Override
            protected void success(BaseBean<WXPay> wxPayBaseBean) {
                // The dialog is closed on every outcome (success, refusal or network error) before
                // anything else runs.
                loadingDialog.dismiss();
                if (wxPayBaseBean.isSuccess() && wxPayBaseBean.getData() != null) {
                    WXPay wxPay = wxPayBaseBean.getData();
                    // The request is stored in payReq before sendReq, so any tap or retry that
                    // follows reuses it.
                    PayReq req = payReq = new PayReq();
                    req.appId = wxPay.getAppid();
                    req.partnerId = wxPay.getPartnerid();
                    req.prepayId = wxPay.getPrepayid();
                    req.nonceStr = wxPay.getNoncestr();
                    req.timeStamp = wxPay.getTimestamp();
                    req.packageValue = wxPay.getPackageX();
                    req.sign = wxPay.getSign();
                    BaseApplication.api.sendReq(req);
                } else {
                    MyToast.show("下单失败");
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                loadingDialog.dismiss();
                MyToast.show("请检查网络连接");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShopAddressSelectedEvent event) {
        // An event with a null index is ignored and the current address stays.
        if (event.index != null) {
            setAddress(event.index);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TransportModeEvent event) {
        // Changing the mode after an order exists only updates the label and total; a later pay
        // tap still resends the first payReq.
        mode = event.mode;
        transportModeTv.setText(mode == 1 ? "配送方式：自提" : "配送方式：邮寄");
        showTotal();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShopPayEvent event) {
        // Forwards payIndex and isSucess under "PayIndex" and "IsSucess". This page is not
        // finished, so it stays underneath the result page.
        Intent intent = new Intent(this, ShopPayResultActivity.class);
        intent.putExtra("PayIndex", event.payIndex);
        intent.putExtra("IsSucess", event.isSucess);
        startActivity(intent);
    }

    /**
     * 3 为微信支付失败后的重新支付，其余按钮都结束本页。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShopPayLastClickEvent event) {
        if (event.clickIndex == 3) {
            // Once payReq is set, this resends the stored request rather than ordering again.
            weChatPay();
        } else {
            finish();
        }
    }
}
