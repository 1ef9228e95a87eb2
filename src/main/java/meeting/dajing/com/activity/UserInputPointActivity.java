/*
 * Lets the user pick a map point for a navigation input from one of three sources: a live AMap
 * keyword POI search, the local history of chosen points, or the server-side favorites list. One
 * adapter shows one of these lists at a time. The isClickMyFavior flag and whether pois is
 * non-null decide which backing list a tapped position indexes into, so they must stay in step
 * with what the adapter shows. A chosen point is stored in history if its name is new, then posted
 * on EventBus as a UserInputPointEvent tagged with inputID. The activity then leaves to
 * MapActivity when inputID is -3, or to NaviInputPointActivity otherwise.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.UserSearchRecordAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.MapRecordBean;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.bean.UserInputPointEvent;
import meeting.dajing.com.bean.UserSaveBean;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

public class UserInputPointActivity extends BaseInitActivity implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.finsh_iv)
    LinearLayout finshIv;
    @BindView(R.id.user_input_point_et)
    EditText userInputPointEt;
    @BindView(R.id.my_loc_tv)
    TextView myLocTv;
    @BindView(R.id.all_area_tourism_tv)
    TextView allAreaTourismTv;
    @BindView(R.id.favior_point_tv)
    TextView faviorPointTv;
    @BindView(R.id.user_navi_record)
    RecyclerView userNaviRecord;
    @BindView(R.id.clean_navi_record_tv)
    TextView cleanNaviRecordTv;
    //根据关键字查询
    private PoiSearch.Query query;
    /**
     * A new PoiSearch is built on every non-empty text change, replacing the previous one.
     */
    private PoiSearch poiSearch;
    /**
     * The same list instance is cleared and refilled on each usable search result, then handed to
     * the adapter.
     */
    private List<MapRecordBean> searchList = new ArrayList<>();
    /**
     * Stays null until a favorites request succeeds.
     */
    private List<MapRecordBean> favoriteList;
    /**
     * Raw results of the latest matching search; the tap handler reads them by position, and
     * clearing the text sets this to null so taps fall through to history.
     */
    private ArrayList<PoiItem> pois;
    private UserSearchRecordAdapter userSearchRecordAdapter;
    /**
     * History rows in the reverse of the order the database returned them; also the adapter's data
     * while history is shown.
     */
    private List<MapRecordBean> mapRecordBeanList;
    /**
     * Read from the "InputID" extra, default 0; -3 routes back to MapActivity and any other value
     * to NaviInputPointActivity, and it travels in every posted event.
     */
    private int inputID;
    /**
     * True after the favorites button is pressed; typing, a search result or "my location" resets
     * it.
     */
    private boolean isClickMyFavior;
    private String pointName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_input_point);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        inputID = intent.getIntExtra("InputID", 0);
        pointName = intent.getStringExtra("PointName");
        initView();
    }

    private void initView() {

        // The caller-supplied point name only becomes the hint text; the field itself starts
        // empty.
        userInputPointEt.setHint(pointName);
        userSearchRecordAdapter = new UserSearchRecordAdapter(this);
        userNaviRecord.setLayoutManager(new LinearLayoutManager(this));
        userNaviRecord.setAdapter(userSearchRecordAdapter);

        //首先查询本地记录
        querRecord();


        userInputPointEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit leaves favorites mode, so taps index search results or history again.
                isClickMyFavior = false;
                if (s.toString().length() > 0) {
                    // The length check uses the untrimmed text, so an all-space entry still
                    // searches with an empty keyword; the city code comes from the app-wide
                    // location, and at most 15 items of page 0 are requested.
                    query = new PoiSearch.Query(s.toString().trim(), "", BaseApplication.bdLocation.getCityCode());
                    query.setPageSize(15);// 设置每页最多返回多少条poiitem
                    query.setPageNum(0);//设置查询页码
                    poiSearch = new PoiSearch(UserInputPointActivity.this, query);
                    poiSearch.setOnPoiSearchListener(UserInputPointActivity.this);
                    // The answer arrives asynchronously in onPoiSearched; earlier searches may
                    // still answer and are filtered there.
                    poiSearch.searchPOIAsyn();
                } else {
                    // 列表改回本地记录，点击时不再取旧的搜索结果
                    pois = null;
                    querRecord();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        userSearchRecordAdapter.setItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemCLick(View view, int position) {


                // Favorites mode: the position indexes favoriteList, which the adapter was given
                // when the favorites request succeeded.
                if (isClickMyFavior && favoriteList != null && favoriteList.size() > 0) {
                    MapRecordBean naviRecord = favoriteList.get(position);

                    // History is de-duplicated by name only, so a second place with the same name
                    // but other coordinates is not stored.
                    boolean exist = DataSupport.isExist(MapRecordBean.class, "name=?", naviRecord.getName());

                    if (!exist) {
                        naviRecord.save();
                    }

                    // The event is posted before finishing, so the receiving screen gets the point
                    // and inputID says which field to fill.
                    EventBus.getDefault().post(new UserInputPointEvent(naviRecord, inputID));

                    if (inputID == -3) {
                        ActivityUtil.startActivityAndFinsh(UserInputPointActivity.this, MapActivity.class);
                    } else {
                        ActivityUtil.startActivityAndFinsh(UserInputPointActivity.this, NaviInputPointActivity.class);
                    }


                } else {
                    // Search mode: the PoiItem is converted exactly as in onPoiSearched, so the
                    // position matches the row the adapter showed.
                    if (pois != null && pois.size() > 0) {
                        PoiItem poiItem = pois.get(position);
                        String adCode = poiItem.getAdCode();
                        MapRecordBean naviRecord = new MapRecordBean();
                        naviRecord.setName(poiItem.getTitle());
                        naviRecord.setLat(poiItem.getLatLonPoint().getLatitude());
                        naviRecord.setLng(poiItem.getLatLonPoint().getLongitude());
                        naviRecord.setCityName(poiItem.getCityName());
                        naviRecord.setAdName(poiItem.getAdName());
                        naviRecord.setIdName(poiItem.getPoiId());
                        boolean exist = DataSupport.isExist(MapRecordBean.class, "name=?", poiItem.getTitle());

                        if (!exist) {
                            naviRecord.save();
                        }
                        EventBus.getDefault().post(new UserInputPointEvent(naviRecord, inputID));
                        if (inputID == -3) {
                            ActivityUtil.startActivityAndFinsh(UserInputPointActivity.this, MapActivity.class);
                        } else {
                            ActivityUtil.startActivityAndFinsh(UserInputPointActivity.this, NaviInputPointActivity.class);
                        }
                    } else if (mapRecordBeanList != null && mapRecordBeanList.size() > 0) {
                        MapRecordBean naviRecord = mapRecordBeanList.get(position);
                        EventBus.getDefault().post(new UserInputPointEvent(naviRecord, inputID));
                        if (inputID == -3) {
                            ActivityUtil.startActivityAndFinsh(UserInputPointActivity.this, MapActivity.class);
                        } else {
                            ActivityUtil.startActivityAndFinsh(UserInputPointActivity.this, NaviInputPointActivity.class);
                        }
                    }
                }


            }
        });


        userNaviRecord.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling more than 5 pixels in either direction hides the keyboard; smaller
                // movements leave it open.
                if (dy > 5 || dy < -5) {
                    KeyboardUtils.hideKeyboard(recyclerView);
                }
            }
        });

    }

    /**
     * Loads every stored record, reverses the returned order, shows the clear button only when
     * rows exist and gives the same list to the adapter.
     */
    private void querRecord() {
        mapRecordBeanList = DataSupport.findAll(MapRecordBean.class);
        Collections.reverse(mapRecordBeanList);
        if (mapRecordBeanList.size() > 0) {
            cleanNaviRecordTv.setVisibility(View.VISIBLE);
        } else {
            cleanNaviRecordTv.setVisibility(View.GONE);
        }
        userSearchRecordAdapter.setData(mapRecordBeanList);
    }


    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Other result codes are ignored, so the list keeps whatever it showed before.
        if (i == AMapException.CODE_AMAP_SUCCESS) {  // 搜索poi的结果
            // Drops stale answers: after typing "ab" then "abc", only the result whose query
            // equals the current query field (for "abc") is shown.
            if (poiResult != null && poiResult.getQuery() != null && poiResult.getQuery().equals(query)) {  // 是否是同一条
                pois = poiResult.getPois();  // 取得第一页的poiitem数据，页数从数字0开始
                isClickMyFavior = false;
                // A successful search with no items empties the list instead of keeping old rows.
                if (pois.size() > 0) {


                    searchList.clear();
                    for (int j = 0; j < pois.size(); j++) {
                        PoiItem poiItem = pois.get(j);

                        MapRecordBean naviRecord = new MapRecordBean();
                        naviRecord.setName(poiItem.getTitle());
                        naviRecord.setLat(poiItem.getLatLonPoint().getLatitude());
                        naviRecord.setLng(poiItem.getLatLonPoint().getLongitude());
                        naviRecord.setCityName(poiItem.getCityName());
                        naviRecord.setAdName(poiItem.getAdName());
                        naviRecord.setIdName(poiItem.getPoiId());

                        searchList.add(naviRecord);
                    }
                    userSearchRecordAdapter.setData(searchList);


                } else {
                    searchList.clear();
                    userSearchRecordAdapter.setData(searchList);
                }
            }
        }

    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @OnClick({R.id.finsh_iv, R.id.all_area_tourism_tv, R.id.my_loc_tv, R.id.clean_navi_record_tv, R.id.favior_point_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closing routes like a selection but posts no event.
            case R.id.finsh_iv:
                if (inputID == -3) {
                    ActivityUtil.startActivityAndFinsh(UserInputPointActivity.this, MapActivity.class);
                } else {
                    ActivityUtil.startActivityAndFinsh(UserInputPointActivity.this, NaviInputPointActivity.class);
                }
                break;
            case R.id.my_loc_tv:
                isClickMyFavior = false;
                // The current position comes from the app-wide location under a fixed name and is
                // never written to history.
                MapRecordBean myLocBean = new MapRecordBean();
                myLocBean.setName("我的位置");
                myLocBean.setLat(BaseApplication.bdLocation.getLatitude());
                myLocBean.setLng(BaseApplication.bdLocation.getLongitude());
                EventBus.getDefault().post(new UserInputPointEvent(myLocBean, inputID));
                if (inputID == -3) {
                    ActivityUtil.startActivityAndFinsh(UserInputPointActivity.this, MapActivity.class);
                } else {
                    ActivityUtil.startActivityAndFinsh(UserInputPointActivity.this, NaviInputPointActivity.class);
                }

                break;
            case R.id.clean_navi_record_tv:

                // The clear button acts on whichever list is shown: favorites mode deletes all
                // UserSaveBean rows, otherwise all history rows.
                if (isClickMyFavior) {
                    DataSupport.deleteAll(UserSaveBean.class);
                    if (favoriteList != null) {
                        favoriteList.clear();
                        // The adapter gets the now-empty favorites list.
                        userSearchRecordAdapter.setData(favoriteList);
                    }
                } else {
                    DataSupport.deleteAll(MapRecordBean.class);
                    // Reloads history, which is now empty, so the adapter shows nothing.
                    querRecord();
                }

                cleanNaviRecordTv.setVisibility(View.GONE);
                break;
            case R.id.favior_point_tv:
                isClickMyFavior = true;
                // Falls back to uid "0" without a login; the device id is sent as well.
                String uid = "0";
                if (BaseApplication.getLoginBean() == null) {
                    uid = "0";
                } else {
                    uid = BaseApplication.getLoginBean().getUid();
                }
                Call<BaseBean<List<MapRecordBean>>> dotCollect = Service.getApiManager().getDotCollect(uid, BaseApplication.deveicID);
                dotCollect.enqueue(new CBImpl<BaseBean<List<MapRecordBean>>>() {
                    @Override
                    protected void success(BaseBean<List<MapRecordBean>> listBaseBean) {
                        // The request's success flag is checked before the list is used;
                        // isClickMyFavior was already set when the button was pressed, before this
                        // response.
                        if (listBaseBean.isSuccess()) {
                            favoriteList = listBaseBean.getData();
                            isClickMyFavior = true;
                            userSearchRecordAdapter.setData(favoriteList);

                            // The clear button is shown only when there are favorites to delete.
                            if (favoriteList.size() > 0) {
                                cleanNaviRecordTv.setVisibility(View.VISIBLE);
                            } else {
                                cleanNaviRecordTv.setVisibility(View.GONE);
                            }
                        }

                    }
                });
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed like the close button, with no event posted.
        if (inputID == -3) {
            ActivityUtil.startActivityAndFinsh(UserInputPointActivity.this, MapActivity.class);
        } else {
            ActivityUtil.startActivityAndFinsh(UserInputPointActivity.this, NaviInputPointActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
