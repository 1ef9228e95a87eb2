/*
 * Shows three help pages as tabs and fetches device-brand-specific image URLs for them. onCreate
 * first builds the fragments and the pager, then detects the brand into the static phoneType. It
 * then requests GetImagesTypes with that brand code, and the callback pushes the returned URLs
 * into the fragments by position. phoneType is static so that LocationHelpFragment1 can read it
 * when its button asks LocationHelpUtil to act.
 */
package meeting.dajing.com.new_version;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.base.MyBaseFragmentActivity;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.widgets.XTabLayout;

import retrofit2.Call;

public class LocationHelpActivity extends MyBaseFragmentActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.phont_type_tv)
    TextView phontTypeTv;


    private List<String> stringList;
    private List<Fragment> mFragments;
    private LocationHelpFragment1 locationHelpFragment1;
    private LocationHelpFragment2 locationHelpFragment2;
    private LocationHelpFragment3 locationHelpFragment3;
    /**
     * Brand code: 0 until getPhoneType runs, 1 to 8 for the recognized brands, and 9 for any
     * other.
     */
    public static int phoneType = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_location_set);
        ButterKnife.bind(this);
        // The fragments must exist before initSet, because its response callback pushes URLs into
        // them.
        initViewSet();
        initSet();
    }

    private void initSet() {
        getPhoneType();
        Call<BaseBean<List<String>>> call = Service.getApiManager().GetImagesTypes(String.valueOf(phoneType), "1");
        call.enqueue(new CBImpl<BaseBean<List<String>>>() {
            @Override
            protected void success(BaseBean<List<String>> listBaseBean) {
                // URLs map by position: index 0 goes to fragment 1 (first tab), index 1 to
                // fragment 3 (second tab), and index 2, only when present, to fragment 2 (third
                // tab). A successful list needs at least two entries for the first two lookups.
                if (listBaseBean.isSuccess()) {
                    List<String> list = listBaseBean.getData();
                    if (locationHelpFragment1 != null) {
                        locationHelpFragment1.setUrl(list.get(0));
                    }
                    if (locationHelpFragment3 != null) {
                        locationHelpFragment3.setUrl(list.get(1));
                    }
                    if (list.size() > 2) {
                        if (locationHelpFragment2 != null) {
                            locationHelpFragment2.setUrl(list.get(2));
                        }
                    }

                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);

            }
        });
    }


    private void getPhoneType() {


        if (Build.BRAND == null) {
            phoneType = 0;
        }
        // Matches the lower-cased brand, and huawei and honor share code 1. For example, "Xiaomi"
        // becomes "xiaomi", which gives phoneType 2 and shows its label in phontTypeTv. The views
        // must already be bound, which onCreate ensures.
        switch (Build.BRAND.toLowerCase()) {
            case "huawei":
            case "honor":
                phoneType = 1;
                phontTypeTv.setText("华为手机");
                break;
            case "xiaomi":
                phoneType = 2;
                phontTypeTv.setText("小米手机");
                break;
            case "vivo":
                phoneType = 3;
                phontTypeTv.setText("VIVO手机");
                break;
            case "oppo":
                phoneType = 4;
                phontTypeTv.setText("OPPO手机");
                break;
            case "meizu":
                phoneType = 5;
                phontTypeTv.setText("魅族手机");
                break;
            case "samsung":
                phoneType = 6;
                phontTypeTv.setText("三星手机");
                break;
            case "letv":
                phoneType = 7;
                phontTypeTv.setText("乐视手机");
                break;
            case "smartisan":
                phoneType = 8;
                phontTypeTv.setText("锤子手机");
                break;
            // Any brand not listed above gets code 9 and the unrecognized-phone label.
            default:
                phontTypeTv.setText("未识别手机");
                phoneType = 9;
                break;
        }
    }


    /**
     * Tab order follows insertion order (fragment 1, fragment 3, fragment 2), each paired with the
     * title added right after it.
     */
    private void initViewSet() {
        mFragments = new ArrayList<>();
        stringList = new ArrayList<>();

        locationHelpFragment1 = new LocationHelpFragment1();
        mFragments.add(locationHelpFragment1);
        stringList.add("后台权限");

        locationHelpFragment3 = new LocationHelpFragment3();
        mFragments.add(locationHelpFragment3);
        stringList.add("省电权限");

        locationHelpFragment2 = new LocationHelpFragment2();
        mFragments.add(locationHelpFragment2);
        stringList.add("通知权限");

        // The adapter takes its page count from stringList and its pages from mFragments, so the
        // two lists must stay the same length.
        IndexPagerAdapter indexPagerAdapter = new IndexPagerAdapter(getSupportFragmentManager(), stringList, mFragments);
        //给ViewPager设置适配器
        viewpager.setAdapter(indexPagerAdapter);
        // With three pages, a limit of 2 keeps every page within range of any selected page, so
        // all three fragments stay created together.
        viewpager.setOffscreenPageLimit(2);
        tablayout.setupWithViewPager(viewpager);//将TabLayout和ViewPager关联起来
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }


    /**
     * getItem reads the outer activity's mFragments field; only the title list is stored here.
     */
    class IndexPagerAdapter extends FragmentPagerAdapter {

        private List<String> titleList;

        /**
         * @param fm           FragmentManager实例
         * @param titleList    各frament的标题信息
         * @param fragmentList fragment的列表
         */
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
            // The page count is the number of titles, which is three as built in initViewSet.
            return titleList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return titleList.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        // 不销毁页面，保留已创建的fragment
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
