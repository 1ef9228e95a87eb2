/*
 * Shows the details of one refund. onCreate reads the order and item IDs from the intent. initData
 * then requests the refund record for the logged-in user, and on a successful reply initSet copies
 * the record's status, amounts, logo, name, reason, times and refund number into the bound views.
 * The back arrow closes the screen and works at once, independent of the request.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.BackMoneyDetailBean;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;

import retrofit2.Call;

public class BackMoneyDetailActivity extends BaseInitActivity {

    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.back_money_status)
    SuperTextView back_money_status;
    @BindView(R.id.back_all_money)
    SuperTextView back_all_money;
    @BindView(R.id.back_bank_card)
    SuperTextView back_bank_card;
    @BindView(R.id.order_icon)
    ImageView order_icon;
    @BindView(R.id.order_des)
    TextView order_des;
    @BindView(R.id.order_type)
    TextView order_type;

    @BindView(R.id.back_money_reason)
    TextView back_money_reason;

    @BindView(R.id.back_money_item)
    TextView back_money_item;

    @BindView(R.id.apply_time)
    TextView apply_time;

    @BindView(R.id.back_money_num)
    TextView back_money_num;

    /**
     * Both come straight from the intent extras and go to the request unchanged, null included.
     */
    private String order_id;
    private String item_id;
    private DJUser djUser;
    private BackMoneyDetailBean beanData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_money_detail);
        ButterKnife.bind(this);
        // Read once here, and its uid identifies the user in the refund request.
        djUser = BaseApplication.getLoginBean();
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        item_id = intent.getStringExtra("item_id");
        initData();
    }
    private void initData() {
        // Only success is overridden, so a failed request falls to CBImpl's own error handling and
        // the fields stay blank.
        Call<BaseBean<BackMoneyDetailBean>> beanCall = Service.getApiManager().getRefundDetails(djUser.getUid(), order_id, item_id);
        beanCall.enqueue(new CBImpl<BaseBean<BackMoneyDetailBean>>() {
            @Override
            protected void success(BaseBean<BackMoneyDetailBean> detailBeanBaseBean) {
                // When the flag is false, or the screen was closed meanwhile, nothing is filled in:
                // beanData stays unset and initSet is not called.
                if (detailBeanBaseBean.isSuccess() && !isDestroyed()) {
                    beanData = detailBeanBaseBean.getData();
                    initSet();
                }
            }
        });
        // The back listener is registered right after the request is queued, so closing the screen
        // works before any reply arrives.
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(BackMoneyDetailActivity.this);
            }
        });
    }

    /**
     * Requires beanData to be set by a successful reply. The amount from getMoney appears in four
     * views, each time after a ¥ sign, so "12.50" shows as "¥12.50".
     */
    private void initSet() {
        back_money_status.setLeftTopString(beanData.getZt());
        back_money_status.setLeftBottomString(beanData.getTime_success());
        back_all_money.setRightString("¥"+beanData.getMoney());
        back_bank_card.setRightString("¥"+beanData.getMoney());
        GlideApp.with(this).load(beanData.getLogo()).into(order_icon);
        order_des.setText(beanData.getName());
        back_money_reason.setText("退款原因: "+beanData.getExplains());
        back_money_item.setText("退款金额: ¥"+beanData.getMoney());
        apply_time.setText("申请时间: "+beanData.getTime());
        back_money_num.setText("退款编号: "+beanData.getOrdersn());
    }
}
