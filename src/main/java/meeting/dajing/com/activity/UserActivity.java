/*
 * Builds the profile screen in onCreate: the header from the logged-in user, five tab views, a
 * ViewPager over four fragments and a RecyclerView for footprint data, and then it selects tab 0.
 * Tabs and content are linked by position: tab indexes 0 to 3 follow the fragment list order, and
 * the last tab swaps the pager out for the RecyclerView and fetches page 1 of getFootData. All
 * clicks, back included, go through the single onClick switch, which maps each tab id to its
 * index.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.FootDataAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.FootDataBean;
import meeting.dajing.com.fragment.Favourite_Mall_Fragment;
import meeting.dajing.com.fragment.Favourite_News_Fragment;
import meeting.dajing.com.fragment.Favourite_Scenic_Fragment;
import meeting.dajing.com.fragment.My_Order_All_Fragment;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.GlideApp;

import retrofit2.Call;

/**
 * 个人中心（旅游版 Service_Fragment 的个人信息行打开）：头像昵称，我的订单、三类收藏（ViewPager），
 * 以及我的足迹（getFootData 第 1 页，FootDataAdapter，点击打开 UserLookRecordActivity）。
 */
public class UserActivity extends BaseInitActivity implements View.OnClickListener {

    private ViewPager viewpager;
    private RecyclerView footRc;
    private FootDataAdapter footDataAdapter;
    /**
     * Order matters: selectTab uses the array index as the ViewPager page.
     */
    private TextView[] tabs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        findViewById(R.id.back).setOnClickListener(this);
        DJUser loginBean = BaseApplication.getLoginBean();
        TextView userName = findViewById(R.id.user_name);
        ImageView userIcon = findViewById(R.id.user_icon_iv);
        // With no logged-in user, the name and avatar views keep their layout defaults.
        if (loginBean != null) {
            userName.setText(loginBean.getNickname());
            GlideApp.with(this).load(loginBean.getAvatar()).into(userIcon);
        }

        tabs = new TextView[]{findViewById(R.id.tab_order), findViewById(R.id.tab_scenic),
                findViewById(R.id.tab_news), findViewById(R.id.tab_mall), findViewById(R.id.tab_foot)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }

        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new My_Order_All_Fragment());
        fragments.add(new Favourite_Scenic_Fragment());
        fragments.add(new Favourite_News_Fragment());
        fragments.add(new Favourite_Mall_Fragment());
        viewpager = findViewById(R.id.viewpager);
        // The limit equals the page count, so all four fragments are kept once created and
        // switching tabs does not recreate them.
        viewpager.setOffscreenPageLimit(fragments.size());
        // The fragments are created once here and handed out by position, so the adapter always
        // returns the same instances.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        footRc = findViewById(R.id.foot_rc);
        footRc.setLayoutManager(new LinearLayoutManager(this));
        footDataAdapter = new FootDataAdapter(this);
        footRc.setAdapter(footDataAdapter);
        // Starts on the orders page. The footprint request is made only when that tab is chosen.
        selectTab(0);
    }

    private void selectTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            // Exactly one tab ends up selected. For example, index 2 selects tab_news and clears
            // the other four.
            tabs[i].setSelected(i == index);
        }
        // 最后一个标签是足迹列表，其余为 ViewPager 中的页面
        if (index == tabs.length - 1) {
            viewpager.setVisibility(View.GONE);
            footRc.setVisibility(View.VISIBLE);
            // Every visit to this tab refetches page 1 and replaces the adapter data on success.
            initFootData();
        } else {
            footRc.setVisibility(View.GONE);
            viewpager.setVisibility(View.VISIBLE);
            // Indexes 0 to 3 map directly to pages because the tabs and the fragments share the
            // same order.
            viewpager.setCurrentItem(index);
        }
    }

    private void initFootData() {
        DJUser loginBean = BaseApplication.getLoginBean();
        // No request is sent without a logged-in user, and the list keeps its current contents.
        if (loginBean == null) {
            return;
        }
        Call<BaseBean<FootDataBean>> call = Service.getApiManager().getFootData(loginBean.getUid(), 1);
        call.enqueue(new CBImpl<BaseBean<FootDataBean>>() {
            @Override
            protected void success(BaseBean<FootDataBean> footDataBeanBaseBean) {
                // A failed response or one with no data leaves the previous items. No error
                // override is given, so failures get only CBImpl's default handling.
                if (footDataBeanBaseBean.isSuccess() && footDataBeanBaseBean.getData() != null) {
                    footDataAdapter.setData(footDataBeanBaseBean.getData().getItems());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tab_order:
                selectTab(0);
                break;
            case R.id.tab_scenic:
                selectTab(1);
                break;
            case R.id.tab_news:
                selectTab(2);
                break;
            case R.id.tab_mall:
                selectTab(3);
                break;
            // 4 is tabs.length - 1, so this shows the RecyclerView and loads the footprints.
            case R.id.tab_foot:
                selectTab(4);
                break;
        }
    }
}
