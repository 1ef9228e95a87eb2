/*
 * Shopping cart screen. It reloads the user's cart on every resume, shows the items through
 * ShopCarList_Adapter along with the total, and lets the user delete or order the items the
 * adapter has collected in carIdList. The selected ids are joined into one comma string, both for
 * the delete request and for the order screen. A ShopCarEditEvent replaces the shown total with
 * the price it carries.
 */
package meeting.dajing.com.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.SuperTextView;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.ShopCarList_Adapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.ShopCarEditEvent;
import meeting.dajing.com.bean.ShopCarItem;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.views.CommomDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class ShopCarActivity extends BaseInitActivity {
    private static final String TAG = "ShopCarActivity";
    private SuperTextView shopcar_delected;
    private TextView shopcar_all_price_tv;
    private TextView shopcar_pay_tv;
    private RecyclerView shopcar_list_rc;
    private ShopCarList_Adapter shopCarList_oneGradle_adapter;
    private CommomDialog commomDialog;
    private DJUser loginBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopcar);
        // Read once here. initData falls back to uid "0" when it is null.
        loginBean = BaseApplication.getLoginBean();
        initView();
        initSet();
    }

    private void initData() {
        // The adapter gets the whole ShopCarItem, and the total text comes from its item_total. On
        // failure the list and total keep their last content.
        Call<BaseBean<ShopCarItem>> callData = Service.getApiManager().getShopCarList(loginBean == null ? "0" : loginBean.getUid());
        callData.enqueue(new CBImpl<BaseBean<ShopCarItem>>() {
            @Override
            protected void success(BaseBean<ShopCarItem> listBaseBean) {
                if (listBaseBean.isSuccess()) {
                    shopCarList_oneGradle_adapter.setData(listBaseBean.getData());
                    shopcar_all_price_tv.setText(listBaseBean.getData().getItem_total());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    /**
     * Loading here rather than in onCreate refreshes the cart each time the screen comes back to
     * the front, such as after the order screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initView() {
        shopcar_delected = findViewById(R.id.shopcar_delected);
        shopcar_all_price_tv = findViewById(R.id.shopcar_all_price_tv);
        shopcar_pay_tv = findViewById(R.id.shopcar_pay_tv);
        shopcar_list_rc = findViewById(R.id.shopcar_list_rc);
        shopcar_list_rc.setLayoutManager(new LinearLayoutManager(this));
        shopCarList_oneGradle_adapter = new ShopCarList_Adapter(this);
        shopcar_list_rc.setAdapter(shopCarList_oneGradle_adapter);
    }

    private void initSet() {
        // The left icon closes the screen, and the right text opens a delete confirmation.
        shopcar_delected.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(ShopCarActivity.this);
            }
        });
        shopcar_delected.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                commomDialog = new CommomDialog(ShopCarActivity.this, R.style.dialog, "请站在红色校准上\n手机平放胸前，点击校准", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // Ids are joined with a trailing comma, so ["3","7"] becomes "3,7,".
                            // An empty selection sends an empty string.
                            List<String> carIdList = shopCarList_oneGradle_adapter.carIdList;
                            StringBuilder stringBuilder = new StringBuilder("");
                            for (int i = 0; i < carIdList.size(); i++) {
                                stringBuilder.append(carIdList.get(i) + ",");
                            }
                            Call<BaseBean<String>> crsCall = Service.getApiManager().shopCarDelected(stringBuilder + "");
                            crsCall.enqueue(new CBImpl<BaseBean<String>>() {
                                @Override
                                protected void success(BaseBean<String> stringBaseBean) {
                                    if (stringBaseBean.isSuccess()) {
                                        // A successful delete reloads the cart and its total from
                                        // the server.
                                        initData();
                                    }
                                }
                            });
                        } else {
                            commomDialog.dismiss();
                        }

                    }
                });
                // setStr is called after show, with the question text and the cancel and delete
                // labels.
                commomDialog.show();
                commomDialog.setStr("是否删除选中的商品", "取消", "删除");
            }
        });

        //跳转到订单页面
        shopcar_pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopCarActivity.this, WriteOrderActivity.class);
                intent.putExtra("user_click_index", 2);
                StringBuilder stringBuilder = new StringBuilder("");
                List<String> carIdList = shopCarList_oneGradle_adapter.carIdList;
                // No screen opens when nothing is selected. Otherwise the ids go as CarIdList in
                // the same trailing-comma form, together with user_click_index 2.
                if (carIdList.size()==0){
                    Toast.makeText(ShopCarActivity.this, "请选择商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int i = 0; i < carIdList.size(); i++) {
                    stringBuilder.append(carIdList.get(i)+",");
                }
                intent.putExtra("CarIdList", stringBuilder.toString());
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });

    }

    /**
     * Replaces the total with allPrice turned into text, without asking the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShopCarEditEvent shopCarEditEvent) {
        shopcar_all_price_tv.setText("" + shopCarEditEvent.allPrice);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
