/*
 * Shows the logged-in user's stored spot travel records in two lists, split by save type, with
 * filter tabs for all, today, this week and one chosen scenic spot. initData reloads the records
 * from the LitePal database for the current uid and clears every selection. It then calls
 * modeSelected to fill the save-type 1 and save-type 2 lists and gives them to two new adapters.
 * The adapters report selection and item clicks as EventBus events, and the Event handlers collect
 * these into parallel position and spot ID lists. The preview button builds a default name from
 * the earliest selected record and shows it in a dialog. The synthetic-enter event then passes
 * both ID lists to TravelSyntheticActivity.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.UserNoSaveTravelListAdapter;
import meeting.dajing.com.adapter.UserTravelSpotListAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.ChangeTravelModeEvent;
import meeting.dajing.com.bean.NoSaveTravelItemClickEvent;
import meeting.dajing.com.bean.NoSaveTravelListSelectedEvent;
import meeting.dajing.com.bean.SaveTravelItemClickEvent;
import meeting.dajing.com.bean.SaveTravelListSelectedEvent;
import meeting.dajing.com.bean.SaveTravelNameBean;
import meeting.dajing.com.bean.SyntheticTravelSaveEvent;
import meeting.dajing.com.bean.TravelLimitDialogClickEvent;
import meeting.dajing.com.bean.TravelRefreshEvent;
import meeting.dajing.com.bean.TravelSyntheticDialogEnterEvent;
import meeting.dajing.com.bean.travelDataBean.SpotTravelBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.views.EditMoreTravelNameDialog;
import meeting.dajing.com.views.TravelLimitScenicDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

/**
 * 景点切换中的游玩列表页面
 */
public class UserTravelSpotListActivity extends BaseInitActivity {


    /**
     * Title bar. Its right text and left image get their click listeners in initData, not here.
     */
    @BindView(R.id.stv_plus_compile)
    SuperTextView stvPlusCompile;
    @BindView(R.id.all_travel_spot_tv)
    TextView allTravelSpotTv;
    @BindView(R.id.now_travel_spot_tv)
    TextView nowTravelSpotTv;
    @BindView(R.id.week_travel_spot_tv)
    TextView weekTravelSpotTv;
    @BindView(R.id.sencor_limit_travel_spot_tv)
    TextView sencorLimitTravelSpotTv;
    @BindView(R.id.user_travel_rc)
    RecyclerView userTravelRc;
    @BindView(R.id.tmp_tv)
    TextView tmpTv;
    @BindView(R.id.more_travel_preview)
    TextView more_travel_preview;

    @BindView(R.id.user_no_save_travel_rc)
    RecyclerView userNoSaveTravelRc;

    /**
     * 选中的保存了的游记的位置
     */
    private List<Integer> saveTravelSelectedPosition = new ArrayList<>();
    /**
     * 选中的未保存的游记的位置
     */
    private List<Integer> noSaveTravelSelectedPosition = new ArrayList<>();
    /**
     * 选中的保存中游记的景点ID
     */
    private List<String> selectedSaveSpotIDList = new ArrayList<>();

    /**
     * 选中的没保存的游记的景点ID
     */
    private List<String> selectedNoSaveSpotIDList = new ArrayList<>();


    /**
     * 游玩列表的全部景点游记
     */
    private List<SpotTravelBean> spotTravelBeans;

    /**
     * 保存了的游记数据
     */
    private List<SpotTravelBean> saveSpotTravelBeans = new ArrayList<>();

    /**
     * 没保存的游记数据
     */
    private List<SpotTravelBean> noSaveSpotTravelBeans = new ArrayList<>();


    /**
     * 最后一个游记的景点
     */
    private SpotTravelBean lastTravelSpot;


    /**
     * 筛选按钮集合
     */
    private List<TextView> titleTVList = new ArrayList<>();

    /**
     * Null until a TravelSyntheticDialogEnterEvent arrives. After that, each TravelRefreshEvent
     * posted by an item click carries it.
     */
    private String travelName;


    /**
     * 查看特定景点游记弹框
     */
    private TravelLimitScenicDialog travelLimitScenicDialog;


    /**
     * 选中的景点
     */
    private String selectedScenicName;
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_spot_list);
        ButterKnife.bind(this);
        // Runs before titleTVList is filled; initData does not touch that list. The add order
        // below fixes the indexes travelLimit uses: 0 all, 1 today, 2 week, 3 scenic spot.
        initData(0);
        titleTVList.add(allTravelSpotTv);
        titleTVList.add(nowTravelSpotTv);
        titleTVList.add(weekTravelSpotTv);
        titleTVList.add(sencorLimitTravelSpotTv);
        // Joins the shared travel activity list; onDestroy takes it out again.
        BaseApplication.travelActivityList.add(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume but cleared only in onDestroy, so it stays true while the page is
        // paused.
        BaseApplication.travelSpotListAcIsRun = true;
    }

    /**
     * 初始化数据和控件
     */
    private void initData(int type) {

        // initData runs again on every filter change, so both title bar listeners are set again
        // each time.
        stvPlusCompile.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                ActivityUtil.startActivity(UserTravelSpotListActivity.this, UserTravelListActivity.class);
            }
        });
        stvPlusCompile.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                EventBus.getDefault().post(new ChangeTravelModeEvent());
                ActivityUtil.closedActivity(UserTravelSpotListActivity.this);

            }
        });
        /**
         * 数据的初始化
         */
        saveSpotTravelBeans.clear();
        // Positions index the lists rebuilt below, so the old selections are dropped here.
        // Otherwise a kept position would point at a different record after the filter changes.
        noSaveSpotTravelBeans.clear();
        saveTravelSelectedPosition.clear();
        noSaveTravelSelectedPosition.clear();
        selectedSaveSpotIDList.clear();
        selectedNoSaveSpotIDList.clear();
        // The second argument to find asks LitePal for eager loading, so associated data comes
        // back with each record.
        spotTravelBeans = DataSupport.where("uid = ?", BaseApplication.getLoginBean().getUid()).find(SpotTravelBean.class, true);


        // With no records, lastTravelSpot keeps its previous value, which is null on the first
        // load.
        if (spotTravelBeans.size() > 0) {
            /**
             * 对原数据进行反转
             */
            Collections.reverse(spotTravelBeans);
            /**
             * 获取最后传过来的景点
             */
            lastTravelSpot = spotTravelBeans.get(0);
        }

        /**
         * 当前日期
         */
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        // The pattern gives a four-digit year, then two-digit month and day, each followed by its
        // unit character. The today and week filters cut records' time strings at the same fixed
        // offsets.
        Date date = new Date(System.currentTimeMillis());
        String time = simpleDateFormat.format(date);

        // Fills saveSpotTravelBeans and noSaveSpotTravelBeans before the adapters below receive
        // them.
        modeSelected(type, time);


        userTravelRc.setNestedScrollingEnabled(false);
        userNoSaveTravelRc.setNestedScrollingEnabled(false);

        /**
         * 保存了的游记数据
         */
        userTravelRc.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is made on each call but receives the same list instances, which were just
        // cleared and refilled.
        UserTravelSpotListAdapter userTravelListAdapter = new UserTravelSpotListAdapter(this);

        userTravelRc.setAdapter(userTravelListAdapter);
        userTravelListAdapter.setData(saveSpotTravelBeans);
        /**
         * 未保存的游记数据
         */
        userNoSaveTravelRc.setLayoutManager(new LinearLayoutManager(this));
        UserNoSaveTravelListAdapter userNoSaveTravelListAdapter = new UserNoSaveTravelListAdapter(this);

        userNoSaveTravelRc.setAdapter(userNoSaveTravelListAdapter);
        userNoSaveTravelListAdapter.setData(noSaveSpotTravelBeans);

    }

    /**
     * 模式选择类型：0 全部，1 今天，2 本周，其他为选中的景点
     * saveType 1 为保存了的游记，2 为未保存的游记
     *
     * @param type
     */
    private void modeSelected(int type, String time) {
        // In every mode, records whose save type is neither 1 nor 2 are left out of both lists.
        if (type == 0) {
            for (int i = 0; i < spotTravelBeans.size(); i++) {
                SpotTravelBean spotTravelBean = spotTravelBeans.get(i);
                if (spotTravelBean.getSaveType() == 1) {
                    saveSpotTravelBeans.add(spotTravelBean);
                } else if (spotTravelBean.getSaveType() == 2) {
                    noSaveSpotTravelBeans.add(spotTravelBean);
                }
            }
        } else if (type == 1) {
            for (int i = 0; i < spotTravelBeans.size(); i++) {
                SpotTravelBean spotTravelBean = spotTravelBeans.get(i);

                // Cuts the record's time at its first "日" and puts that character back, so only
                // the date part is compared with today's string. Anything after it is ignored.
                String[] split = spotTravelBean.getTime().split("日");
                String currentTime = split[0] + "日";

                if (time.equals(currentTime)) {
                    if (spotTravelBean.getSaveType() == 1) {
                        saveSpotTravelBeans.add(spotTravelBean);
                    } else if (spotTravelBean.getSaveType() == 2) {
                        noSaveSpotTravelBeans.add(spotTravelBean);
                    }
                }
            }
        } else if (type == 2) {

            // The first seven characters are the four-digit year, its unit character and the
            // two-digit month.
            String s = time.substring(0, 7);
            int i1 = time.lastIndexOf("日");
            time.substring(i1 - 2, i1);
            // The two characters just before the last "日" are read as the day number. They must be
            // digits, or Integer.valueOf throws NumberFormatException.
            Integer aInt = Integer.valueOf(time.substring(i1 - 2, i1));

            for (int i = 0; i < spotTravelBeans.size(); i++) {
                SpotTravelBean spotTravelBean = spotTravelBeans.get(i);
                // Only records with the same year and month prefix as today are looked at.
                String s1 = spotTravelBean.getTime().substring(0, 7);
                if (s.equals(s1)) {
                    int i2 = spotTravelBean.getTime().lastIndexOf("日");
                    Integer integer = Integer.valueOf(spotTravelBean.getTime().substring(i2 - 2, i2));
                    // Example: today's day 12 and a record's day 06 give 6, so the record is kept;
                    // a record's day 03 gives 9, so it is dropped.
                    if (aInt - integer <= 7) {
                        if (spotTravelBean.getSaveType() == 1) {
                            saveSpotTravelBeans.add(spotTravelBean);
                        } else if (spotTravelBean.getSaveType() == 2) {
                            noSaveSpotTravelBeans.add(spotTravelBean);
                        }
                    }
                }
            }
        } else {
            // Any type other than 0, 1 or 2 filters by scenic name. If no name has been chosen
            // yet, both lists stay empty.
            if (selectedScenicName != null) {
                for (int i = 0; i < spotTravelBeans.size(); i++) {
                    SpotTravelBean spotTravelBean = spotTravelBeans.get(i);
                    if (selectedScenicName.equals(spotTravelBean.getScenicName())) {
                        if (spotTravelBean.getSaveType() == 1) {
                            saveSpotTravelBeans.add(spotTravelBean);
                        } else if (spotTravelBean.getSaveType() == 2) {
                            noSaveSpotTravelBeans.add(spotTravelBean);
                        }
                    }
                }
            }

        }

    }


    /**
     * The first three tabs highlight and reload at once. The scenic tab only highlights and opens
     * a dialog; the reload comes when TravelLimitDialogClickEvent returns a name.
     */
    @OnClick({R.id.all_travel_spot_tv, R.id.now_travel_spot_tv, R.id.week_travel_spot_tv, R.id.sencor_limit_travel_spot_tv, R.id.more_travel_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_travel_spot_tv:
                travelLimit(0);
                initData(0);

                break;
            case R.id.now_travel_spot_tv:
                travelLimit(1);
                initData(1);
                break;
            case R.id.week_travel_spot_tv:
                travelLimit(2);
                initData(2);
                break;
            case R.id.sencor_limit_travel_spot_tv:
                travelLimit(3);

                // A new dialog is made on each click and kept in the field, so onBackPressed can
                // check whether it is showing.
                travelLimitScenicDialog = new TravelLimitScenicDialog(this, R.style.dialog);
                travelLimitScenicDialog.show();
                break;

            /**
             * 对游记进行预览
             */
            case R.id.more_travel_preview:

                // Preview needs at least one selected record in either list.
                if (saveTravelSelectedPosition.size() <= 0 && noSaveTravelSelectedPosition.size() <= 0) {
                    MyToast.show("没有选中的游记");
                    return;
                }
                /**
                 * 对多选的游记位置集合中进行排序，获取到最前面的position
                 */
                if (saveTravelSelectedPosition.size() > 0) {
                    // Ascending sort, so index 0 is the topmost selected row. Saved selections
                    // win: if any saved row is selected, unsaved selections are ignored for
                    // naming.
                    Collections.sort(saveTravelSelectedPosition, new Comparator<Integer>() {
                        @Override
                        public int compare(Integer o1, Integer o2) {
                            return o1 - o2;
                        }
                    });
                    Integer position = saveTravelSelectedPosition.get(0);
                    // Positions index the list as it stands now. Reloading the data for a filter
                    // clears them.
                    lastTravelSpot = saveSpotTravelBeans.get(position);
                } else {
                    Collections.sort(noSaveTravelSelectedPosition, new Comparator<Integer>() {
                        @Override
                        public int compare(Integer o1, Integer o2) {
                            return o1 - o2;
                        }
                    });
                    // Reached only when no saved row is selected; the earliest unsaved position
                    // picks the record.
                    Integer position = noSaveTravelSelectedPosition.get(0);
                    lastTravelSpot = noSaveSpotTravelBeans.get(position);
                }


                // The dialog is shown first and gets its text through setName once the name below
                // is built.
                EditMoreTravelNameDialog editMoreTravelNameDialog = new EditMoreTravelNameDialog(this, R.style.dialog);
                editMoreTravelNameDialog.show();

                String[] split = lastTravelSpot.getTime().split("日");
                // The name is the corner-bracket open mark, the nickname, the record's date up to
                // "日", the scenic name and "一日游", then the close mark.
                String name = "『" + BaseApplication.getLoginBean().getNickname() + split[0] + "日" + lastTravelSpot.getScenicName() + "一日游』";
                StringBuilder stringBuilder = new StringBuilder(name);

                /**
                 * 查询数据库的所有游记名，根据相同的游记名，获取游记名的最大序号，在此基础上加1
                 */
                List<SaveTravelNameBean> saveTravelNameBeans = DataSupport.findAll(SaveTravelNameBean.class);

                // Collects one candidate sequence number for each stored name that shares this
                // base.
                List<Integer> numList = new ArrayList<>();
                for (int i = 0; i < saveTravelNameBeans.size(); i++) {
                    String saveTravelName = saveTravelNameBeans.get(i).getSaveTravelName();
                    if (saveTravelName != null && saveTravelName.contains("游")) {

                        // In both strings the last "游" is the one in "一日游", because a number is
                        // inserted after it. Cutting there makes a numbered name and an unnumbered
                        // one compare equal.
                        int index = saveTravelName.lastIndexOf("游");

                        /**
                         * 截取最后一个“游”之前的部分进行比较，用于区分命名相同但序号不同的游记
                         */
                        String s = saveTravelName.substring(0, index);

                        int lastIndex = name.lastIndexOf("游");

                        String stringValue = name.substring(0, lastIndex);

                        if (s.equals(stringValue)) {
                            // Reads the second-to-last character. For a name ending "游(2)" plus
                            // the close mark this is ")", so the digit before it, 2, gives 3. A
                            // name with no number gives 2.
                            String s1 = saveTravelName.substring(saveTravelName.length() - 2, saveTravelName.length() - 1);
                            if (")".equals(s1)) {
                                String substring = saveTravelName.substring(saveTravelName.length() - 3, saveTravelName.length() - 2);
                                numList.add(Integer.parseInt(substring) + 1);
                            } else {
                                numList.add(2);
                            }

                        }
                    }
                }

                if (numList.size() > 0) {
                    // Descending sort, so get(0) is the largest candidate.
                    Collections.sort(numList, new Comparator<Integer>() {
                        @Override
                        public int compare(Integer o1, Integer o2) {
                            return o2 - o1;
                        }
                    });

                    // Inserts before the final close mark. Stored names ending "一日游" and "一日游(2)",
                    // each followed by the mark, give candidates 2 and 3, so "(3)" goes in after
                    // "一日游". If nothing matched, the base name is used unchanged.
                    stringBuilder.insert(name.length() - 1, "(" + String.valueOf(numList.get(0)) + ")");
                }
                editMoreTravelNameDialog.setName(stringBuilder.toString());
                break;
        }
    }

    private void travelLimit(int type) {
        // Walks the four tabs in the order onCreate added them. type 3 colors the scenic-spot tab.
        for (int i = 0; i < 4; i++) {
            if (i == type) {
                titleTVList.get(i).setTextColor(getResources().getColor(R.color.mainBackground));
            } else {
                titleTVList.get(i).setTextColor(getResources().getColor(R.color.main_text_black_color));
            }
        }
    }

    /**
     * 对游记进行重置
     *
     * @param syntheticTravelSaveEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SyntheticTravelSaveEvent syntheticTravelSaveEvent) {
        // Reloads with the "all" filter; initData drops all selection state. The filter
        // highlight is left as it was.
        initData(0);
    }

    /**
     * 保存的游记的多选
     *
     * @param saveTravelListSelectedEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SaveTravelListSelectedEvent saveTravelListSelectedEvent) {
        if (saveTravelListSelectedEvent.isSelected) {
            // The contains check keeps a position from being added twice. Position and spot ID are
            // added and removed together, so the two lists stay in step.
            if (!saveTravelSelectedPosition.contains(saveTravelListSelectedEvent.position)) {
                saveTravelSelectedPosition.add(saveTravelListSelectedEvent.position);
                selectedSaveSpotIDList.add(saveTravelListSelectedEvent.spotID);

            }
        } else {
            if (saveTravelSelectedPosition.contains(saveTravelListSelectedEvent.position)) {
                // Integer.valueOf makes this call remove(Object), which removes the matching value
                // rather than the element at that index.
                saveTravelSelectedPosition.remove(Integer.valueOf(saveTravelListSelectedEvent.position));
                selectedSaveSpotIDList.remove(saveTravelListSelectedEvent.spotID);
            }

        }
    }

    /**
     * 未保存的游记的多选
     *
     * @param noSaveTravelListSelectedEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(NoSaveTravelListSelectedEvent noSaveTravelListSelectedEvent) {
        if (noSaveTravelListSelectedEvent.isSelected) {
            // Same rules as the saved-list handler, applied to the unsaved lists.
            if (!noSaveTravelSelectedPosition.contains(noSaveTravelListSelectedEvent.position)) {

                noSaveTravelSelectedPosition.add(noSaveTravelListSelectedEvent.position);
                selectedNoSaveSpotIDList.add(noSaveTravelListSelectedEvent.spotID);

            }
        } else {
            if (noSaveTravelSelectedPosition.contains(noSaveTravelListSelectedEvent.position)) {
                noSaveTravelSelectedPosition.remove(Integer.valueOf(noSaveTravelListSelectedEvent.position));
                selectedNoSaveSpotIDList.remove(noSaveTravelListSelectedEvent.spotID);
            }
        }

    }

    /**
     * 进入游记合成页面
     *
     * @param travelSyntheticDialogEnterEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TravelSyntheticDialogEnterEvent travelSyntheticDialogEnterEvent) {
        Intent intent = new Intent(this, TravelSyntheticActivity.class);
        // Both lists are ArrayLists, which are Serializable, so the casts hold and the lists
        // travel as intent extras.
        intent.putExtra("travelSaveData", (Serializable) selectedSaveSpotIDList);
        intent.putExtra("travelNoSaveData", (Serializable) selectedNoSaveSpotIDList);
        intent.putExtra("travelName", travelSyntheticDialogEnterEvent.travelName);
        // Kept so that later item clicks can send the same name back in TravelRefreshEvent.
        travelName = travelSyntheticDialogEnterEvent.travelName;
        intent.putExtra("isShowSave", true);
        ActivityUtil.startActivity(this, intent);
    }


    /**
     * 保存游记的点击事件
     *
     * @param saveTravelItemClickEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SaveTravelItemClickEvent saveTravelItemClickEvent) {
        // The position indexes saveSpotTravelBeans as the current filter built it. In every mode
        // the page closes; only mode 2 also posts a refresh with the clicked spot's ID and both
        // selection lists.
        if (saveTravelItemClickEvent.mode == 2) {
            SpotTravelBean spotTravelBean = saveSpotTravelBeans.get(saveTravelItemClickEvent.position);
            EventBus.getDefault().post(new TravelRefreshEvent(spotTravelBean.getSpotID(), selectedSaveSpotIDList, selectedNoSaveSpotIDList, travelName, saveTravelItemClickEvent.mode));
        }
        finish();
    }

    /**
     * 非保存游记的点击事件
     *
     * @param noSaveTravelItemClickEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(NoSaveTravelItemClickEvent noSaveTravelItemClickEvent) {

        if (noSaveTravelItemClickEvent.mode == 2) {
            // The position indexes noSaveSpotTravelBeans under the current filter.
            SpotTravelBean spotTravelBean = noSaveSpotTravelBeans.get(noSaveTravelItemClickEvent.position);
            EventBus.getDefault().post(new TravelRefreshEvent(spotTravelBean.getSpotID(), selectedSaveSpotIDList, selectedNoSaveSpotIDList, travelName, noSaveTravelItemClickEvent.mode));
        }
        finish();
    }

    /**
     * 游记弹框的按钮点击事件
     *
     * @param travelLimitDialogClickEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TravelLimitDialogClickEvent travelLimitDialogClickEvent) {
        // Must be stored before initData(3), because modeSelected reads it in its scenic-name
        // branch.
        selectedScenicName = travelLimitDialogClickEvent.scenicName;
        initData(3);
    }

    @Override
    public void onBackPressed() {
        // With the scenic dialog open, back falls through to the default handling. Otherwise it
        // does what the title bar's left image does: posts ChangeTravelModeEvent and closes.
        if (travelLimitScenicDialog != null && travelLimitScenicDialog.isShowing()) {
            super.onBackPressed();
        } else {
            EventBus.getDefault().post(new ChangeTravelModeEvent());
            ActivityUtil.closedActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Takes this instance out of the shared list and clears the running flag that onResume
        // set.
        if (BaseApplication.travelActivityList.size() > 0) {
            BaseApplication.travelActivityList.remove(this);
        }
        BaseApplication.travelSpotListAcIsRun = false;
    }
}
