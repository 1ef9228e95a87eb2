/*
 * Hosts the meeting screen: a pager with three child list pages under a tab strip, plus a link for
 * starting a new meeting. On the first onCreateView the layout is inflated and bound. initViewSet
 * then builds the pages, and initData asks the server for the status of the user's meeting. The
 * inflated view is cached, so later calls reuse it and skip all of these steps. When the server
 * reports status 1, a dialog lets the user either close that meeting on the server or reopen it in
 * MeetingDetailAc. The start link opens MeetingSetAc only when the logged-in user's is_open flag
 * is 1.
 */
package meeting.dajing.com.new_version;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.DialogCancelClick;
import meeting.dajing.com.bean.DialogEnterClick;
import meeting.dajing.com.bean.GetMeetingStatusBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.fragment.BaseFragment;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.Util;
import meeting.dajing.com.views.AgainPushStreamDialog;
import meeting.dajing.com.views.widgets.XTabLayout;

import retrofit2.Call;

public class MeetingFragment extends BaseFragment {

    /**
     * The binding that ButterKnife returns is stored in bind rather than here, and bind is what
     * onDestroy releases.
     */
    Unbinder unbinder;
    @BindView(R.id.meeting_center_tv)
    TextView meetingCenterTv;
    @BindView(R.id.start_new_meeting_tv)
    TextView startNewMeetingTv;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private Unbinder bind;
    private List<Fragment> mFragments;
    private List<String> stringList;
    /**
     * Cached root view. A non-null value makes onCreateView return it unchanged, so the views,
     * child pages and status request are set up once per fragment instance.
     */
    private View view;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e("UITest","MeetingFragment onCreateView");
        if(view==null){
            view = inflater.inflate(R.layout.activity_new_version_main,container,false);
            // Binding must happen before initViewSet, because that method reads the bound tab
            // layout, pager and link views.
            bind = ButterKnife.bind(this, view);
            initViewSet();
            initData();
        }

        return view;
    }

    private void initData() {
        // Asks for the meeting status of the logged-in user. The reply is handled later, in
        // success, after the view has already been returned.
        Call<BaseBean<GetMeetingStatusBean>> beanCall = Service.getApiManager().GetMeetingStatus(BaseApplication.getLoginBean().getUid());
        beanCall.enqueue(new CBImpl<BaseBean<GetMeetingStatusBean>>() {
            @Override
            protected void success(BaseBean<GetMeetingStatusBean> response) {
                if(response.isSuccess()){
                   // Status 1 is the only case that shows the dialog. Any other status, or a
                   // response that is not a success, leaves the screen unchanged.
                   if(1==response.getData().getStatus()){
                       final AgainPushStreamDialog closedDialog=new AgainPushStreamDialog(getContext(),R.style.dialog);
                       closedDialog.show();
                       closedDialog.setData("温馨提示",response.getData().getTitle(),"提示:上次您发起的会议非正常退出,是否结束该会议");
                       closedDialog.setClickName("结束会议","继续会议");
                       // The first listener sends closedMeeting with the meeting's hid converted
                       // to a string. The second listener reopens that same meeting instead.
                       closedDialog.setClickLisstener(new DialogEnterClick() {
                           @Override
                           public void enterClick() {
                               Call<BaseBean<String>> call = Service.getApiManager().closedMeeting(String.valueOf(response.getData().getHid()));
                               call.enqueue(new CBImpl<BaseBean<String>>() {
                                   @Override
                                   protected void success(BaseBean<String> stringBaseBean) {
                                       stringBaseBean.isSuccess();
                                   }

                                   @Override
                                   protected void error(AppError error) {
                                       super.error(error);
                                   }
                               });
                           }
                       }, new DialogCancelClick() {
                           @Override
                           public void cancelClick() {
                               Intent intent=new Intent(getContext(),MeetingDetailAc.class);
                               // The meeting id goes across as a string extra, together with a
                               // fixed StartMode value, for MeetingDetailAc to read.
                               intent.putExtra("meetingID",String.valueOf(response.getData().getHid()));
                               intent.putExtra("StartMode", "520");
                               ActivityUtil.startActivity(getContext(), intent);
                           }
                       });


                   }
                }
            }
        });
    }


    private void initViewSet() {
        // The tab text size is converted from 15dp to pixels for the current screen density.
        tablayout.setTextSize(Util.dp2px(getContext(),15f));
        startNewMeetingTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        startNewMeetingTv.getPaint().setAntiAlias(true);
        startNewMeetingTv.setText("开始一个新会议");
        // Both lists are filled in step, so index i of stringList is the tab title for the
        // fragment at index i of mFragments. The adapter relies on this pairing.
        mFragments = new ArrayList<>();
        stringList=new ArrayList<>();
        MeetingPrepareFragment meetingPrepareFragment=new MeetingPrepareFragment();
        mFragments.add(meetingPrepareFragment);
        stringList.add("待处理");
        MeetingingFragment meetingingFragment=new MeetingingFragment();
        mFragments.add(meetingingFragment);
        stringList.add("开会中");
        Meeting_All_Fragment meeting_all_fragment=new Meeting_All_Fragment();
        mFragments.add(meeting_all_fragment);
       stringList.add("全部");

        IndexPagerAdapter indexPagerAdapter=new IndexPagerAdapter(getChildFragmentManager(),stringList,mFragments);
        viewpager.setAdapter(indexPagerAdapter);
        // With three pages, a limit of 2 keeps every page alive whichever one is selected, so
        // switching tabs does not recreate them.
        viewpager.setOffscreenPageLimit(2);
        tablayout.setupWithViewPager(viewpager);
        // The listener does nothing. Tab and page selection stay in sync through
        // setupWithViewPager.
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

    /**
     * Maps each pager position to a fragment in the outer mFragments list and to a title in the
     * list passed in. The fragmentList argument is not stored, so the two lists must have the same
     * length.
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
            // The page count comes from the title list, while getItem indexes mFragments with the
            // same position.
            return titleList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        /**
         * Left empty, so the base class never detaches or removes a page when it leaves the
         * offscreen range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }
    }

    @OnClick(R.id.start_new_meeting_tv)
    public void onViewClicked() {
        BaseApplication.getLoginBean().getUid();
        // Acts only when a login with a uid exists; otherwise the tap does nothing.
        if(BaseApplication.getLoginBean()!=null&&BaseApplication.getLoginBean().getUid()!=null){
            if (1==BaseApplication.getLoginBean().getIs_open()){
                ActivityUtil.startActivity(getContext(),MeetingSetAc.class);
            }else {
                MyToast.show("您目前没有召开全民会议的权限");
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings held in bind, which clears the bound view fields.
        bind.unbind();
    }
}
