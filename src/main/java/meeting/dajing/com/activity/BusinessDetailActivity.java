/*
 * Product detail page. onCreate reads the product id and starts two independent requests: one for
 * the detail, which fills the views through showData, and one for the recommendation grid. Later
 * actions depend on the stored shopDetailBean: favouriting and the spec pop-up are ignored until
 * it has loaded, and its favourite flag is flipped locally once the server confirms a change. The
 * chosen spec id arrives through an EventBus event and is then sent with add-to-cart and buy-now.
 * Tapping a recommended item opens another instance of this same page for that item.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.Mall_RecyclerAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.BusinessDetailPopupWindowClickEvent;
import meeting.dajing.com.bean.FavouriteRefershEvent;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.bean.ShopDetailBean;
import meeting.dajing.com.bean.ShopRecementItemBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.BusinessDetailTypePopupWindow;
import meeting.dajing.com.views.RichText;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商品详情，"ShopItemID" extra 为商品 id（getShopItemDetail），下方为推荐商品（getShopRecItemList，不含本商品）。
 * 可收藏（add2Collection，types "1"，收藏后 FavouriteRefershEvent(1) 刷新商品收藏列表）、
 * 选规格（BusinessDetailTypePopupWindow，选中的规格 id 以 BusinessDetailPopupWindowClickEvent.typeId 返回）、
 * 加入购物车（add2ShopCar）、立即购买（WriteOrderActivity，user_click_index 1）。
 */
public class BusinessDetailActivity extends BaseInitActivity implements View.OnClickListener {
    @BindView(R.id.detail_back)
    ImageView detail_back;
    @BindView(R.id.recommend_business_rc)
    RecyclerView recommend_business_rc;
    @BindView(R.id.shopcar_tv)
    RelativeLayout shopcar_tv;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.keep_store)
    TextView keep_store;
    @BindView(R.id.now_buy)
    TextView now_buy;
    @BindView(R.id.business_info_tv)
    TextView business_info_tv;
    @BindView(R.id.selected_count_tv)
    TextView selected_count_tv;
    @BindView(R.id.add2shopcar_tv)
    TextView add2shopcar_tv;
    @BindView(R.id.accept_address_tv)
    TextView accept_address_tv;
    @BindView(R.id.shop_short_des)
    TextView shop_short_des;
    @BindView(R.id.item_is_customize_tv)
    TextView item_is_customize_tv;
    @BindView(R.id.item_price)
    TextView item_price;
    @BindView(R.id.shop_price_init)
    TextView shop_price_init;
    @BindView(R.id.promotion_dec)
    TextView promotion_dec;
    @BindView(R.id.cust_des)
    TextView cust_des;
    @BindView(R.id.shop_des)
    RichText shop_des;
    @BindView(R.id.item_lable_tv)
    TextView item_lable_tv;
    @BindView(R.id.isselefget_tv)
    TextView isselefget_tv;
    @BindView(R.id.seller_address)
    SuperTextView seller_address;
    @BindView(R.id.cust_rl)
    RelativeLayout cust_rl;

    /**
     * Stays "" when the intent carries no "ShopItemID"; the requests are still made with the empty
     * id.
     */
    private String shopItemID = "";
    private ShopDetailBean shopDetailBean;
    /**
     * 选中的规格 id，未选时为 ""。
     */
    private String attrPirceIds = "";
    /**
     * Created on first use and reused for every later opening.
     */
    private BusinessDetailTypePopupWindow typePopupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_detail);
        ButterKnife.bind(this);
        if (getIntent().getStringExtra("ShopItemID") != null) {
            shopItemID = getIntent().getStringExtra("ShopItemID");
        }
        detail_back.setOnClickListener(this);
        shopcar_tv.setOnClickListener(this);
        keep_store.setOnClickListener(this);
        now_buy.setOnClickListener(this);
        add2shopcar_tv.setOnClickListener(this);
        selected_count_tv.setOnClickListener(this);
        initData();
        initRecommend();
    }

    private void initRecommend() {
        final Mall_RecyclerAdapter adapter = new Mall_RecyclerAdapter(this);
        recommend_business_rc.setLayoutManager(new GridLayoutManager(this, 2));
        // Nested scrolling is turned off so the grid does not scroll on its own apart from its
        // scrolling parent.
        recommend_business_rc.setNestedScrollingEnabled(false);
        recommend_business_rc.setAdapter(adapter);
        Service.getApiManager().getShopRecItemList("jingxuan", 1, shopItemID, shopItemID, "")
                .enqueue(new CBImpl<BaseBean<ShopRecementItemBean>>() {
                    @Override
                    protected void success(BaseBean<ShopRecementItemBean> bean) {
                        if (bean.isSuccess()) {
                            // The click listener captures items, so positions index into the list
                            // just shown; it is attached only after a successful load.
                            final List<ShopRecementItemBean.DataBean> items = bean.getData().getItems();
                            adapter.setData(items);
                            adapter.setItemClickListener(new MallRecyclerViewClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Each tap stacks a new copy of this activity for the
                                    // recommended item on top of the current one.
                                    Intent intent = new Intent(BusinessDetailActivity.this, BusinessDetailActivity.class);
                                    intent.putExtra("ShopItemID", items.get(position).getId());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
    }

    private void initData() {
        // The logged-in user's uid is sent together with the product id.
        Call<BaseBean<ShopDetailBean>> call = Service.getApiManager().getShopItemDetail(BaseApplication.getLoginBean().getUid(), shopItemID);
        call.enqueue(new CBImpl<BaseBean<ShopDetailBean>>() {
            @Override
            protected void success(BaseBean<ShopDetailBean> shopDetailBeanBaseBean) {
                // On a failed status or null data nothing is shown and shopDetailBean stays null,
                // so the favourite and spec buttons keep doing nothing.
                if (shopDetailBeanBaseBean.isSuccess() && shopDetailBeanBaseBean.getData() != null) {
                    shopDetailBean = shopDetailBeanBaseBean.getData();
                    showData();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show("请检查网络连接");
            }
        });
    }

    private void showData() {
        shop_name.setText(shopDetailBean.getName());
        shop_short_des.setText(shopDetailBean.getDec_short());
        item_price.setText("¥ " + shopDetailBean.getPrice());
        shop_price_init.setText("¥ " + shopDetailBean.getPriceinit());
        promotion_dec.setText(shopDetailBean.getPromotion_dec());
        item_lable_tv.setText(shopDetailBean.getTag_name());
        shop_des.setRichText(shopDetailBean.getDec());
        // is_cust "1" 为可定制，显示定制说明
        if ("1".equals(shopDetailBean.getIs_cust())) {
            cust_rl.setVisibility(View.VISIBLE);
            cust_des.setText(shopDetailBean.getCust_dec());
            item_is_customize_tv.setText("可定制");
        } else {
            cust_rl.setVisibility(View.GONE);
            item_is_customize_tv.setText("");
        }
        // The flag is compared with the string "true"; any other value, null included, is shown as
        // not self-pickup.
        isselefget_tv.setText("true".equals(shopDetailBean.getIs_selflifting()) ? "可自提" : "不可自提");
        // The label starts from the loaded flag; keepStore keeps it in step after each change.
        keep_store.setText(shopDetailBean.isIs_favorite() ? "已收藏" : "收藏");
        ShopDetailBean.Seller seller = shopDetailBean.getSeller();
        if (seller != null) {
            // Null parts are skipped, e.g. province "A", city null and area "C" give "AC"; with no
            // seller the view keeps its layout text.
            String address = (seller.getProvince() == null ? "" : seller.getProvince())
                    + (seller.getCity() == null ? "" : seller.getCity())
                    + (seller.getArea() == null ? "" : seller.getArea());
            seller_address.setRightString(address);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_back:
                finish();
                break;
            case R.id.shopcar_tv:
                startActivity(new Intent(this, ShopCarActivity.class));
                break;
            case R.id.keep_store:
                keepStore();
                break;
            case R.id.selected_count_tv:
                // The pop-up needs the loaded detail; before it arrives the tap is ignored.
                if (shopDetailBean != null) {
                    if (typePopupWindow == null) {
                        typePopupWindow = new BusinessDetailTypePopupWindow(this);
                    }
                    // The window is shown before its title and data are set, and the data is set
                    // again on every opening.
                    typePopupWindow.showAtLocation(detail_back, Gravity.BOTTOM, 0, 0);
                    typePopupWindow.setTitle("选择规格");
                    typePopupWindow.setData(shopDetailBean, 0);
                }
                break;
            case R.id.add2shopcar_tv:
                add2ShopCar();
                break;
            case R.id.now_buy:
                // Buy-now always orders one unit with the current spec ids, which are "" when no
                // spec was chosen.
                Intent intent = new Intent(this, WriteOrderActivity.class);
                intent.putExtra("user_click_index", 1);
                intent.putExtra("item_id", shopItemID);
                intent.putExtra("item_count", 1);
                intent.putExtra("attr_pirce_ids", attrPirceIds);
                startActivity(intent);
                break;
        }
    }

    private void keepStore() {
        if (shopDetailBean == null) {
            return;
        }
        // The state is captured before the call so the reply is handled against what was sent:
        // "del" when already favourited, otherwise "add".
        final boolean isFavorite = shopDetailBean.isIs_favorite();
        Call<BaseBean<String>> call = Service.getApiManager().add2Collection(isFavorite ? "del" : "add", shopItemID,
                BaseApplication.getLoginBean().getUid(), "1");
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {
                if (stringBaseBean.isSuccess()) {
                    // The local flag and the label change only after a successful reply, so a
                    // failed request leaves both as they were; FavouriteRefershEvent is posted
                    // only in this case.
                    shopDetailBean.setIs_favorite(!isFavorite);
                    keep_store.setText(isFavorite ? "收藏" : "已收藏");
                    MyToast.show(isFavorite ? "已取消收藏" : "收藏成功");
                    EventBus.getDefault().post(new FavouriteRefershEvent(1));
                }
            }
        });
    }

    private void add2ShopCar() {
        // Quantity is always 1, and the spec ids may be "" if the user never picked one.
        Call<ResponseBody> call = Service.getApiManager().add2ShopCar(BaseApplication.getLoginBean().getUid(), shopItemID, attrPirceIds, 1);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The raw body is never read, only closed so that the connection is released.
                if (response.body() != null) {
                    response.body().close();
                }
                // Success is judged from the HTTP status alone, not from any field in the body.
                MyToast.show(response.isSuccessful() ? "已加入购物车" : "加入购物车失败");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only transport failures reach here; an HTTP error status is reported in
                // onResponse instead.
                MyToast.show("请检查网络连接");
            }
        });
    }

    /**
     * 规格弹窗中选中的规格；typeId 为空的事件来自其他弹窗，不处理。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BusinessDetailPopupWindowClickEvent event) {
        // A non-null typeId replaces any earlier choice, so only the last chosen spec is sent.
        if (event.typeId != null) {
            attrPirceIds = event.typeId;
            // The button then shows the text carried by the event, and the pop-up closes once a
            // spec is chosen.
            selected_count_tv.setText(event.dataStr);
            if (typePopupWindow != null) {
                typePopupWindow.dismiss();
            }
        }
    }
}
