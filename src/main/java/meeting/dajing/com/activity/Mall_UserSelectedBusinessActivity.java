/*
 * Shows a tabbed shop page. onCreate reads the tapped tab index from the intent and requests the
 * shop tag list. Once the list arrives, one Mall_tmpleate_Fragment per tag is built behind a
 * ViewPager linked to an XTabLayout. The sales and price controls change the sort, store it in the
 * static filterIndex and post a ShopCityRefershEvent carrying the current page index so
 * subscribers can reload. The pager adapter keeps fragmentSelectedIndex in step with the page on
 * screen.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.NoLoginBaseFragmentAC;
import meeting.dajing.com.bean.ShopCityRefershEvent;
import meeting.dajing.com.bean.ShopTagBean;
import meeting.dajing.com.fragment.Mall_tmpleate_Fragment;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.widgets.XTabLayout;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class Mall_UserSelectedBusinessActivity extends NoLoginBaseFragmentAC implements View.OnClickListener {
    private XTabLayout mall_ac_tablayout;
    private ViewPager mall_viewpager;
    private List<Fragment> mFragments;
    private List<ShopTagBean> tagBeanList;
    private List<String> stringList = new ArrayList<>();
    private List<String> idList = new ArrayList<>();
    private SuperTextView back_and_shopcar;
    private TextView spot_tv;
    /**
     * Tab index from the "user_click_index" extra, or 0 when it is absent; it is used as the
     * pager's starting page.
     */
    private int user_ClickIndex;
    private TextView sales_tv, price_tv;
    private LinearLayout price_ll;
    private int slectedInde = 1;//1表示销量 2表示价格
    private int priceSelctedIndex = 1;//1表示价格低到高 2表示价格从高到低
    private ImageView price_iv;
    public static int filterIndex = 1;//1表示销量 2表示价格从低到高 3表示价格从高到低
    /**
     * Page that the sort events refer to. It starts as the raw intent index, then setPrimaryItem
     * and getPageTitle overwrite it with position + 1, so the third tab (position 2) gives 3.
     */
    private int fragmentSelectedIndex ;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user_ClickIndex = getIntent().getIntExtra("user_click_index", 0);
        fragmentSelectedIndex=user_ClickIndex;
        setContentView(R.layout.activity_mall_detail);
        // initData only enqueues the request, and the Retrofit callback runs after onCreate
        // returns, so initView has already found the views that initSet uses.
        initData();
        initView();

    }


    /**
     * Requests the tag list with the argument "0" while a loading dialog is shown; the dialog is
     * dismissed on both success and error.
     */
    private void initData() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        Call<BaseBean<List<ShopTagBean>>> call = Service.getApiManager().getShopTagList("0");
        call.enqueue(new CBImpl<BaseBean<List<ShopTagBean>>>() {
            @Override
            protected void success(BaseBean<List<ShopTagBean>> listBaseBean) {
                loadingDialog.dismiss();
                // Only a successful response fills stringList and idList, in the same order, so
                // index i holds one tag's name and id; otherwise no pages are built.
                if (listBaseBean.isSuccess()) {
                    tagBeanList = listBaseBean.getData();
                    for ( int i=0;i<tagBeanList.size();i++ ){
                        stringList.add(tagBeanList.get(i).getName());
                        idList.add(tagBeanList.get(i).getId());
                    }
                    initSet();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Builds the pages from the lists filled in initData, so it must run only after they are
     * loaded; each fragment receives the id at its own index.
     */
    private void initSet() {
        mFragments = new ArrayList<>();
        for (int i = 0; i < tagBeanList.size(); i++) {
            Mall_tmpleate_Fragment mall_tmpleate_fragment = new Mall_tmpleate_Fragment();
            mall_tmpleate_fragment.setTagId(idList.get(i));
            mFragments.add(mall_tmpleate_fragment);
        }
        IndexPagerAdapter indexPagerAdapter = new IndexPagerAdapter(getSupportFragmentManager(), stringList, mFragments);
        mall_viewpager.setAdapter(indexPagerAdapter);
        mall_ac_tablayout.setupWithViewPager(mall_viewpager);
        back_and_shopcar.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(Mall_UserSelectedBusinessActivity.this);
            }
        });
        back_and_shopcar.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.startActivity(Mall_UserSelectedBusinessActivity.this, ShopCarActivity.class);
            }
        });
        // The starting page is selected after setAdapter and setupWithViewPager, so the tapped tab
        // is the one shown.
        mall_viewpager.setCurrentItem(user_ClickIndex);
        sales_tv.setOnClickListener(this);
        price_ll.setOnClickListener(this);
        spot_tv.setOnClickListener(this);
    }

    private void initView() {
        mall_ac_tablayout = findViewById(R.id.mall_ac_tablayout);
        mall_viewpager = findViewById(R.id.mall_viewpager);
        back_and_shopcar = findViewById(R.id.back_and_shopcar);
        sales_tv = findViewById(R.id.sales_tv);
        price_tv = findViewById(R.id.price_tv);
        spot_tv = findViewById(R.id.spot_tv);
        price_iv = findViewById(R.id.price_iv);
        price_ll = findViewById(R.id.price_ll);
        spot_tv.setText(BaseApplication.currentSenicName);
    }

    /**
     * Sales is a one-way switch: tapping it while sales is already chosen returns early. Each
     * price tap flips the direction. From the start (priceSelctedIndex 1), the first tap gives
     * filterIndex 3 with the down icon and posts sort argument 2, and the next tap gives
     * filterIndex 2 with the up icon and posts 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sales_tv:
                if (slectedInde == 1) return;
                slectedInde = 1;
                filterIndex = 1;
                price_iv.setImageResource(R.mipmap.icon_price_up);
                sales_tv.setTextColor(getResources().getColor(R.color.mainBackground));
                price_tv.setTextColor(getResources().getColor(R.color.main_text_black_color));
                // The event's second argument is 1 in every post here; the third is 1 for sales or
                // ascending price and 2 for descending price.
                EventBus.getDefault().post(new ShopCityRefershEvent(fragmentSelectedIndex, 1,1));
                break;
            case R.id.price_ll:
                slectedInde = 2;
                sales_tv.setTextColor(getResources().getColor(R.color.main_text_black_color));
                price_tv.setTextColor(getResources().getColor(R.color.mainBackground));
                if (priceSelctedIndex == 1) {
                    priceSelctedIndex = 2;
                    filterIndex = 3;
                    price_iv.setImageResource(R.mipmap.icon_xiangxia);
                    EventBus.getDefault().post(new ShopCityRefershEvent(fragmentSelectedIndex, 1,2));
                } else {
                    priceSelctedIndex = 1;
                    filterIndex = 2;
                    price_iv.setImageResource(R.mipmap.icon_price_up);
                    EventBus.getDefault().post(new ShopCityRefershEvent(fragmentSelectedIndex, 1,1));
                }
                break;
        }
    }

    /**
     * Serves the fragments and titles built in initSet. getItem reads the outer mFragments list
     * while getCount comes from the title list, so both lists must stay the same length.
     */
    class IndexPagerAdapter extends FragmentPagerAdapter {
        private List<String> titleList;

        public IndexPagerAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragmentList) {
            super(fm);
            this.titleList = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return titleList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            fragmentSelectedIndex=position+1;
            return titleList.get(position);

        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Runs as the pager settles on a page, so fragmentSelectedIndex follows the page
            // currently shown.
            fragmentSelectedIndex=position+1;
            super.setPrimaryItem(container, position, object);
        }
    }
}
