/*
 * Two-page screen: a ViewPager holds an environment-data fragment at index 0 and an archives
 * fragment at index 1, and two tab TextViews both follow and drive it. Tapping a tab sets the
 * pager's current item. The page-change listener then sets each tab's selected state from the new
 * index, so both swiping and tapping leave exactly one tab selected. The back view and both tabs
 * share this activity's onClick.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.fragment.ArchivesCivilizationFragment;
import meeting.dajing.com.fragment.NowAreaEnvironmentalDataFragment;

/**
 * 人居档案（Service_Fragment 的“人居档案”入口）：环境数据与文明档案两页，两个 fragment 在可见时才加载数据。
 */
public class WelfareActivity extends BaseInitActivity implements View.OnClickListener {

    private ViewPager viewpager;
    private TextView tabEnvironment;
    private TextView tabArchives;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare);
        findViewById(R.id.back).setOnClickListener(this);
        tabEnvironment = findViewById(R.id.tab_environment);
        tabArchives = findViewById(R.id.tab_archives);
        tabEnvironment.setOnClickListener(this);
        tabArchives.setOnClickListener(this);

        // Built once, in this order; the adapter's indices and the tab indices used in onClick and
        // onPageSelected must match it.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new NowAreaEnvironmentalDataFragment());
        fragments.add(new ArchivesCivilizationFragment());
        viewpager = findViewById(R.id.viewpager);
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
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each tab is selected only when its index is current. For example, position 1
                // selects the archives tab and deselects the environment tab.
                tabEnvironment.setSelected(position == 0);
                tabArchives.setSelected(position == 1);
            }
        });
        // ViewPager does not fire onPageSelected for the page shown at start, so the first tab is
        // marked selected by hand.
        tabEnvironment.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen; each tab moves the pager to its index, and the listener above
        // then updates the tab states.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tab_environment:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tab_archives:
                viewpager.setCurrentItem(1);
                break;
        }
    }
}
