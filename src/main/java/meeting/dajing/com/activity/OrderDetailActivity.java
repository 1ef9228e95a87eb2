/*
 * Shows one order's details. onCreate reads the order id from the launching intent, inflates and
 * binds the layout, sets up the item list and click handlers, and then calls initData. initData
 * requests the order from the API while a loading dialog is shown, and passes a successful result
 * to initSet, which fills every view. A BackMoneyCommitEvent reruns initData so the screen
 * reloads. The look_transport view opens the logistics screen.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.OrderDetailItemAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.BackMoneyCommitEvent;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.OrderDataInfoBean;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.views.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class OrderDetailActivity extends BaseInitActivity implements View.OnClickListener {


    @BindView(R.id.look_transport)
    TextView look_transport;
    @BindView(R.id.order_title)
    SuperTextView order_title;
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.order_detail_accept_address)
    SuperTextView order_detail_accept_address;
    @BindView(R.id.business_station_name)
    SuperTextView business_station_name;
    @BindView(R.id.business_price)
    SuperTextView business_price;
    @BindView(R.id.order_all_price)
    SuperTextView order_all_price;
    /**
     * Created once in initView and reused on every reload; initSet hands each new response to it.
     */
    private OrderDetailItemAdapter orderDetailItemAdapter;
    @BindView(R.id.order_detail_item_rc)
    RecyclerView order_detail_item_rc;
    @BindView(R.id.order_num)
    TextView order_num;
    @BindView(R.id.create_time)
    TextView create_time;
    @BindView(R.id.pay_time)
    TextView pay_time;
    @BindView(R.id.final_price)
    SuperTextView final_price;
    /**
     * Read once in onCreate. initData dereferences it for the uid, so a null login bean would fail
     * at the request.
     */
    private DJUser loginBean;
    /**
     * Falls back to 0 when the intent carries no "order_id" extra, and 0 is then sent as the
     * string "0".
     */
    private int order_id;
    @BindView(R.id.display_logistics_rl)
    RelativeLayout display_logistics_rl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loginBean = BaseApplication.getLoginBean();
        order_id = this.getIntent().getIntExtra("order_id", 0);
        // The layout must be inflated before ButterKnife.bind, because bind looks the views up in
        // it; initView and initData both use the bound fields, so they come after.
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        orderDetailItemAdapter = new OrderDetailItemAdapter(this);
        order_detail_item_rc.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling keeps the list from taking nested scroll gestures, so a
        // scrolling parent moves it along with the rest of the page.
        order_detail_item_rc.setNestedScrollingEnabled(false);
        order_detail_item_rc.setAdapter(orderDetailItemAdapter);
        look_transport.setOnClickListener(this);
        // The back row has no click listener of its own; only its left icon closes the screen.
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(OrderDetailActivity.this);
            }
        });
    }

    /**
     * Shows the dialog only while the activity is alive, then sends the request asynchronously.
     * Both the success and the error callbacks dismiss the dialog. A response whose isSuccess is
     * false dismisses it and leaves the views as they were.
     */
    private void initData() {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        if (!this.isFinishing() && !this.isDestroyed()) {
            loadingDialog.show();
        }

        // The int id is turned into a string by concatenation, so order_id 42 is sent as "42".
        Call<BaseBean<OrderDataInfoBean>> orderDataInfo = Service.getApiManager().getOrderDataInfo(loginBean.getUid(), "" + order_id);
        orderDataInfo.enqueue(new CBImpl<BaseBean<OrderDataInfoBean>>() {

            @Override
            protected void success(BaseBean<OrderDataInfoBean> orderDataInfoBeanBaseBean) {
                loadingDialog.dismiss();
                if (orderDataInfoBeanBaseBean.isSuccess()) {
                    OrderDataInfoBean data = orderDataInfoBeanBaseBean.getData();
                    initSet(data);
                }
            }

            @Override
            protected void error(AppError error) {
                // Keeps CBImpl's own error handling and then closes the dialog.
                super.error(error);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Copies the response into the views. The status text zt appears both in the title and beside
     * the shop name. Amounts are shown with a "¥" prefix, so a total_fee of "12.5" shows as
     * "¥12.5", and the total appears twice.
     */
    private void initSet(OrderDataInfoBean data) {
        orderDetailItemAdapter.setDate(data);
        order_title.setLeftString(data.getZt());
        order_detail_accept_address.setLeftTopString(data.getRelname());
        order_detail_accept_address.setRightTopString(data.getMobile());
        order_detail_accept_address.setLeftBottomString(data.getAddress());
        business_station_name.setLeftString(data.getShop_name());
        business_station_name.setRightString(data.getZt());
        business_price.setRightTopString("¥" + data.getItem_total_fee());
        business_price.setRightBottomString("¥" + data.getPostage_fee());
        order_all_price.setRightString("¥" + data.getTotal_fee());
        final_price.setRightString("¥" + data.getTotal_fee());

        order_num.setText("订单编号:" + data.getOrdersn());
        create_time.setText("创建时间:" + data.getCreatetime());
        pay_time.setText("支付时间:" + data.getPaid_success_time());
        // Status is compared as a string, and only "5" and "1" hide the logistics row. Nothing
        // here makes it visible again, so after a reload the row stays hidden once it has been
        // hidden.
        if (data.getStatus().equals("5")||data.getStatus().equals("1")){
            display_logistics_rl.setVisibility(View.GONE);
        }

    }

    /**
     * Runs on the main thread, so initData can show the dialog and touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BackMoneyCommitEvent event) {
        initData();
    }

    /**
     * In initView, only look_transport gets this activity as its listener. The back_money branch
     * does nothing.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back_money:
                break;
            case R.id.look_transport:
                // Opens the logistics screen without passing any order data.
                ActivityUtil.startActivity(this, LogisticsDetailActivity.class);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
