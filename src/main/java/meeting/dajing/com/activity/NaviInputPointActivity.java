/*
 * Collects a route's start point, end point and ordered via points in startPoint, endPoint and
 * wayPoints, then hands them to StartNaviActivity. Point picking goes through
 * UserInputPointActivity, and each result comes back on the main thread as a UserInputPointEvent
 * that inputIndex routes to the right slot. Three lists share one adapter setup: saved search
 * records from LitePal, the via points, and the app-wide already-navigated records. Tapping a
 * record makes it the end point. The travel mode lives in BaseApplication.naviMode, so it carries
 * over between visits, and the map view's lifecycle follows the activity's own callbacks.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.amap.api.location.AMapLocation;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.UserSearchRecordAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.DialogDismissListener;
import meeting.dajing.com.bean.MapRecordBean;
import meeting.dajing.com.bean.NaviSetBean;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.bean.UserInputPointEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.AllAreaTourismDialog;
import meeting.dajing.com.views.MyMapView;
import meeting.dajing.com.views.NaviComputerLineDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

/**
 * 路线规划：起点、终点和途经点。起终点与途经点由 UserInputPointActivity 选择（"InputID" -1 起点、-2 终点、
 * 0 起为途经点下标，结果以 UserInputPointEvent 发回；该页用 startActivityAndFinsh 回到本页，所以本页需以
 * singleTask 启动）。WCAroundSearchAdapter 打开时 "aroundPoint"（MapRecordBean）为终点，起点为当前位置。
 * start_navi_tv 把终点、途经点和出行方式写入 BaseApplication 后打开 StartNaviActivity。
 */
public class NaviInputPointActivity extends BaseInitActivity {
    @BindView(R.id.start_point_et)
    EditText startPointEt;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.finsh_point_et)
    EditText finshPointEt;
    @BindView(R.id.point_rl)
    RelativeLayout pointRl;
    @BindView(R.id.user_navi_record)
    RecyclerView userNaviRecord;
    @BindView(R.id.other_view)
    LinearLayout otherView;
    @BindView(R.id.navi_view)
    MyMapView mAMapNaviView;
    @BindView(R.id.show_navi_rl)
    RelativeLayout showNaviRl;
    @BindView(R.id.way_point_rc)
    RecyclerView way_point_rc;
    @BindView(R.id.user_search_record)
    RecyclerView user_search_record;
    @BindView(R.id.show_search_record_rc)
    LinearLayout show_search_record_rc;
    @BindView(R.id.show_navi_rc)
    LinearLayout show_navi_rc;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.finsh_iv)
    LinearLayout finshIv;
    @BindView(R.id.change_point_iv)
    ImageView changePointIv;
    @BindView(R.id.add_through_iv)
    ImageView addThroughIv;
    @BindView(R.id.main_line_navi_tv)
    TextView mainLineNaviTv;
    @BindView(R.id.auto_gohome_tv)
    TextView autoGohomeTv;
    @BindView(R.id.my_loc_tv)
    TextView myLocTv;
    @BindView(R.id.favior_point_tv)
    TextView faviorPointTv;
    @BindView(R.id.all_area_tourism_tv)
    TextView allAreaTourismTv;
    @BindView(R.id.clean_navi_record_tv)
    TextView cleanNaviRecordTv;
    @BindView(R.id.start_navi_tv)
    TextView start_navi_tv;
    @BindView(R.id.navi_mode_1)
    SuperTextView naviMode1;
    @BindView(R.id.navi_mode_2)
    SuperTextView naviMode2;
    @BindView(R.id.navi_mode_3)
    SuperTextView naviMode3;
    @BindView(R.id.clean_search_record_tv)
    TextView clean_search_record_tv;
    @BindView(R.id.computer_line_set_tv)
    TextView computer_line_set_tv;

    /**
     * Null until a location or a pick is known; startNavi refuses to go on while it is null.
     */
    private MapRecordBean startPoint;
    /**
     * Null until chosen; set by a record tap, the picker, an around-search launch, a swap or
     * mainLine.
     */
    private MapRecordBean endPoint;
    /**
     * Ordered via points. A position here matches the InputID sent to the picker, so an id equal
     * to the size appends and a smaller id replaces.
     */
    private List<MapRecordBean> wayPoints = new ArrayList<>();
    /**
     * Replaced, not edited, by each queryRecord call. Positions clicked in userNaviRecord index
     * into the current list.
     */
    private List<MapRecordBean> recordList = new ArrayList<>();
    /**
     * Shows recordList in userNaviRecord.
     */
    private UserSearchRecordAdapter recordAdapter;
    /**
     * Shows wayPoints in way_point_rc; a tap removes that via point.
     */
    private UserSearchRecordAdapter wayPointAdapter;
    /**
     * Bound to user_search_record and shows BaseApplication.alreadNaviRecord.
     */
    private UserSearchRecordAdapter alreadyNaviAdapter;
    /**
     * 路线偏好：躲避拥堵、不走收费、不走高速、高速优先（NaviComputerLineDialog 修改）。
     */
    private List<NaviSetBean> naviSetList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navi_input_point);
        ButterKnife.bind(this);
        // The map view needs the activity's lifecycle passed on, starting here with the saved
        // state and continuing in onResume, onPause and onDestroy.
        mAMapNaviView.onCreate(savedInstanceState);
        // Not focusable, so a tap runs the click listener below and opens the point picker instead
        // of the keyboard. Text only changes through setStartPoint and setEndPoint.
        startPointEt.setFocusable(false);
        finshPointEt.setFocusable(false);
        startPointEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputPoint(-1, "请输入起点");
            }
        });
        finshPointEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputPoint(-2, "请输入终点");
            }
        });
        // Four entries, one per route preference, created before the list can be handed to
        // NaviComputerLineDialog.
        for (int i = 0; i < 4; i++) {
            naviSetList.add(new NaviSetBean());
        }

        recordAdapter = initList(userNaviRecord, new RecyclerViewItemClickListener() {
            @Override
            public void onItemCLick(View view, int position) {
                setEndPoint(recordList.get(position));
            }
        });
        wayPointAdapter = initList(way_point_rc, new RecyclerViewItemClickListener() {
            @Override
            public void onItemCLick(View view, int position) {
                // 点击途经点即删除
                wayPoints.remove(position);
                // wayPointAdapter is read when the click happens, after initList has returned and
                // the field has been assigned.
                wayPointAdapter.setData(wayPoints);
            }
        });
        alreadyNaviAdapter = initList(user_search_record, new RecyclerViewItemClickListener() {
            @Override
            public void onItemCLick(View view, int position) {
                setEndPoint(BaseApplication.alreadNaviRecord.get(position));
            }
        });
        // Shows the app-wide list itself, which the clean_search_record_tv case clears in place.
        alreadyNaviAdapter.setData(BaseApplication.alreadNaviRecord);
        queryRecord();

        // The start point defaults to the cached location. With no fix yet it stays null and the
        // field stays blank.
        setStartPoint(myLocation());
        // Set after the start point, so a launch from an around-search result opens with a
        // complete route from the current position.
        MapRecordBean aroundPoint = (MapRecordBean) getIntent().getSerializableExtra("aroundPoint");
        if (aroundPoint != null) {
            setEndPoint(aroundPoint);
        }
        // A null stored mode falls back to "1". setNaviMode also writes the mode back, so the
        // default is stored from then on.
        setNaviMode(BaseApplication.naviMode == null ? "1" : BaseApplication.naviMode);
    }

    /**
     * Gives a list a vertical layout and its own adapter with the click listener attached. It
     * returns the adapter for later setData calls.
     */
    private UserSearchRecordAdapter initList(RecyclerView recyclerView, RecyclerViewItemClickListener listener) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        UserSearchRecordAdapter adapter = new UserSearchRecordAdapter(this);
        adapter.setItemClickListener(listener);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * 本地保存的搜索记录，最新的在前。
     */
    private void queryRecord() {
        recordList = DataSupport.findAll(MapRecordBean.class);
        // findAll's order is reversed so the last stored record shows first; for example, stored
        // A, B, C shows as C, B, A.
        Collections.reverse(recordList);
        recordAdapter.setData(recordList);
        // The clear button is hidden when there is nothing to clear.
        cleanNaviRecordTv.setVisibility(recordList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a "我的位置" record from BaseApplication.bdLocation, or returns null when no location is
     * cached.
     */
    private MapRecordBean myLocation() {
        AMapLocation location = BaseApplication.bdLocation;
        if (location == null) {
            return null;
        }
        MapRecordBean bean = new MapRecordBean();
        bean.setName("我的位置");
        bean.setLat(location.getLatitude());
        bean.setLng(location.getLongitude());
        return bean;
    }

    /**
     * inputID comes back unchanged as UserInputPointEvent.inputIndex, which is how Event knows
     * which slot to fill. PointName carries the prompt text.
     */
    private void inputPoint(int inputID, String pointName) {
        Intent intent = new Intent(this, UserInputPointActivity.class);
        intent.putExtra("InputID", inputID);
        intent.putExtra("PointName", pointName);
        startActivity(intent);
    }

    /**
     * Field and text change together. A null bean clears both, which happens when swapping with an
     * empty end.
     */
    private void setStartPoint(MapRecordBean bean) {
        startPoint = bean;
        startPointEt.setText(bean == null ? "" : bean.getName());
    }

    private void setEndPoint(MapRecordBean bean) {
        endPoint = bean;
        finshPointEt.setText(bean == null ? "" : bean.getName());
    }

    /**
     * Routes a picked point by inputIndex. For example, with two via points, index 2 appends a
     * third and index 0 replaces the first. Values below -2 change nothing. The records list is
     * queried again after every event so it matches what is stored now.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UserInputPointEvent event) {
        if (event.inputIndex == -1) {
            setStartPoint(event.mapRecordBean);
        } else if (event.inputIndex == -2) {
            setEndPoint(event.mapRecordBean);
        } else if (event.inputIndex >= 0) {
            if (event.inputIndex < wayPoints.size()) {
                wayPoints.set(event.inputIndex, event.mapRecordBean);
            } else {
                wayPoints.add(event.mapRecordBean);
            }
            wayPointAdapter.setData(wayPoints);
        }
        queryRecord();
    }

    /**
     * Stores the mode app-wide and marks the one matching mode button as selected. A value other
     * than "1", "2" or "3" selects none.
     */
    private void setNaviMode(String mode) {
        BaseApplication.naviMode = mode;
        naviMode1.setSelected("1".equals(mode));
        naviMode2.setSelected("2".equals(mode));
        naviMode3.setSelected("3".equals(mode));
    }

    @OnClick({R.id.finsh_iv, R.id.change_point_iv, R.id.add_through_iv, R.id.main_line_navi_tv, R.id.auto_gohome_tv,
            R.id.my_loc_tv, R.id.favior_point_tv, R.id.all_area_tourism_tv, R.id.clean_navi_record_tv, R.id.start_navi_tv,
            R.id.navi_mode_1, R.id.navi_mode_2, R.id.navi_mode_3, R.id.clean_search_record_tv, R.id.computer_line_set_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finsh_iv:
                finish();
                break;
            case R.id.change_point_iv:
                // Swaps through a temporary. Either side may be null, which clears the other
                // field.
                MapRecordBean tmp = startPoint;
                setStartPoint(endPoint);
                setEndPoint(tmp);
                break;
            case R.id.add_through_iv:
                // Passing the current size as the index makes the picked point come back as a new
                // via point at the end.
                inputPoint(wayPoints.size(), "请输入途经点");
                break;
            case R.id.main_line_navi_tv:
                mainLine();
                break;
            case R.id.auto_gohome_tv:
                // 代码中没有“回家”地点的数据来源
                MyToast.show("暂无路线");
                break;
            case R.id.my_loc_tv:
                // Resets the start to the cached location, or clears it when none is cached.
                setStartPoint(myLocation());
                break;
            case R.id.favior_point_tv:
                // Opens the same end-point picker as tapping the end field.
                inputPoint(-2, "请输入终点");
                break;
            case R.id.all_area_tourism_tv:
                new AllAreaTourismDialog(this).show();
                break;
            case R.id.clean_navi_record_tv:
                // Deletes every stored search record, then queries again so the list and its clear
                // button update.
                DataSupport.deleteAll(MapRecordBean.class);
                queryRecord();
                break;
            case R.id.clean_search_record_tv:
                // Empties BaseApplication.alreadNaviRecord for the whole app, then passes it back
                // so the list redraws empty.
                BaseApplication.alreadNaviRecord.clear();
                alreadyNaviAdapter.setData(BaseApplication.alreadNaviRecord);
                break;
            case R.id.navi_mode_1:
                setNaviMode("1");
                break;
            case R.id.navi_mode_2:
                setNaviMode("2");
                break;
            case R.id.navi_mode_3:
                setNaviMode("3");
                break;
            case R.id.computer_line_set_tv:
                NaviComputerLineDialog dialog = new NaviComputerLineDialog(this, naviSetList);
                dialog.setMissListener(new DialogDismissListener() {
                    @Override
                    public void dialogDismissListener() {
                    }
                });
                dialog.show();
                break;
            case R.id.start_navi_tv:
                startNavi();
                break;
        }
    }

    /**
     * 主线路：getRoute 返回的第一条路线，首点为起点、末点为终点、中间为途经点。
     */
    private void mainLine() {
        // A user who is not logged in is sent as uid "0"; the device id is sent either way.
        String uid = BaseApplication.getLoginBean() == null ? "0" : BaseApplication.getLoginBean().getUid();
        Call<BaseBean<List<List<MapRecordBean>>>> call = Service.getApiManager().getRoute(uid, BaseApplication.deveicID);
        call.enqueue(new CBImpl<BaseBean<List<List<MapRecordBean>>>>() {
            @Override
            protected void success(BaseBean<List<List<MapRecordBean>>> listBaseBean) {
                // Needs a successful reply whose first route has at least two points. Otherwise
                // the current points stay as they are.
                if (!listBaseBean.isSuccess() || listBaseBean.getData() == null || listBaseBean.getData().size() == 0
                        || listBaseBean.getData().get(0).size() < 2) {
                    MyToast.show("暂无路线");
                    return;
                }
                List<MapRecordBean> line = listBaseBean.getData().get(0);
                setStartPoint(line.get(0));
                setEndPoint(line.get(line.size() - 1));
                // Inner points become via points; for example, [A, B, C, D] gives start A, end D
                // and via B, C, and a two-point route gives no via points. A new list is built
                // because subList is only a view of the response list.
                wayPoints = new ArrayList<>(line.subList(1, line.size() - 1));
                wayPointAdapter.setData(wayPoints);
            }
        });
    }

    private void startNavi() {
        if (startPoint == null) {
            MyToast.show("请输入起点");
            return;
        }
        if (endPoint == null) {
            MyToast.show("请输入终点");
            return;
        }
        // End and via points go to StartNaviActivity through BaseApplication as NaviLatLng. The
        // via list is cleared first so points from an earlier route are dropped. Start and end
        // also go as intent extras.
        BaseApplication.naviEndPosition = new NaviLatLng(endPoint.getLat(), endPoint.getLng());
        BaseApplication.naviWayPosition.clear();
        for (MapRecordBean bean : wayPoints) {
            BaseApplication.naviWayPosition.add(new NaviLatLng(bean.getLat(), bean.getLng()));
        }
        Intent intent = new Intent(this, StartNaviActivity.class);
        intent.putExtra("startPoint", startPoint);
        intent.putExtra("endPoint", endPoint);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passed on so the map resumes and pauses with the activity.
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view together with the activity.
        mAMapNaviView.onDestroy();
    }
}
