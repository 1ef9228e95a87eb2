/*
 * Screen for adding a marked point with a fence range. The user picks a region, a scenic area and
 * a spot, types a name and a range, can attach one image, and submits it with the latest GPS fix.
 * initData loads the region tree and preselects the province and city from the application's
 * stored location. The region text views open cascading pickers that keep each choice as a name
 * plus a list index. EventBus events supply the location, the direction angle and the row picked
 * in either selection popup, and selIndex tells which popup that row came from.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.PopwindowAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.BusinessDetailPopupWindowClickEvent;
import meeting.dajing.com.bean.DirectionAngleEvent;
import meeting.dajing.com.bean.GpsLocationRefershEvent;
import meeting.dajing.com.bean.MarkPointBean;
import meeting.dajing.com.bean.ProvinceBean;
import meeting.dajing.com.bean.ScenicBean;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.UploadUtil;
import meeting.dajing.com.views.GpsAddPointPopupWindow;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.SelectedSpotPopupWindow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class SeniorFencingPointAdd extends BaseInitActivity implements View.OnClickListener {

    private TextView selected_senior_name;
    private TextView location_lng_tv;
    private TextView location_lat_tv;
    private TextView submit_spot_set_tv;
    private EditText spot_name_et;
    private TextView spot_radio_et;
    private EditText spot_line_width;
    private TextView direction_angle;
    private TextView tv_province;
    private TextView tv_city;
    private TextView tv_areas;
    /**
     * Region tree from the server: a list of provinces, each reached through getList() to its
     * cities, and each city through getList() to its districts. provinceID, cityID and areaID
     * index into these lists.
     */
    private List<ProvinceBean> provinceBeanList;
    private String province;
    private String city;
    private String district;
    /**
     * Positions within provinceBeanList and its nested lists, not server ids. They start at 0, and
     * initData and the pickers write them.
     */
    private int provinceID;
    private int cityID;
    private int areaID;
    private EditText spot_fencing;
    private ImageView add_iv;
    private GpsAddPointPopupWindow popupWindow;
    /**
     * Set to 1 when the scenic-area popup is requested and to 2 for the spot popup. It decides
     * which list a BusinessDetailPopupWindowClickEvent position indexes.
     */
    private int selIndex;
    private List<ScenicBean> dataList;
    /**
     * Server id of the chosen scenic area. It is null until one is picked, and the spot list is
     * not requested while it is null.
     */
    private String scenicID;
    private String spotID;
    private List<MarkPointBean> markPointBeans;
    /**
     * Local path of the picked image. While it is null, submission sends an empty image name.
     */
    private String path;
    private SelectedSpotPopupWindow selectedSpotPopupWindow;
    private LoadingDialog loadingDialog;
    /**
     * Newest fix from GpsLocationRefershEvent. It is null until the first event arrives, and
     * submission is refused until then.
     */
    private AMapLocation loc;
    private String selectedScenicId;

    /**
     * initView must run before initSet and initData, because both use the view fields it fills.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wisdom_markpoint);
        initView();
        initSet();
        initData();
    }

    private void initData() {
        // Parent id "0" requests the top level. The nested lists in the result are later read as
        // cities and districts.
        Call<BaseBean<List<ProvinceBean>>> callData = Service.getApiManager().getcountriesAddressList("0");
        callData.enqueue(new CBImpl<BaseBean<List<ProvinceBean>>>() {
            @Override
            protected void success(BaseBean<List<ProvinceBean>> listBaseBean) {
                if (listBaseBean.isSuccess()) {
                    provinceBeanList = listBaseBean.getData();
                    //使用当前定位的省市区
                    AMapLocation bdLocation = BaseApplication.bdLocation;
                    // The names come from BaseApplication.bdLocation, which must already be set
                    // when the response arrives. They are shown even if no list entry matches
                    // them.
                    province = bdLocation.getProvince();
                    city = bdLocation.getCity();
                    district = bdLocation.getDistrict();
                    tv_province.setText(province);
                    tv_city.setText(city);
                    tv_areas.setText(district);

                    // Entries are matched by exact name. The outer loop keeps scanning after a
                    // hit, so the last matching province wins. Example: if province equals item
                    // 4's name, provinceID becomes 4 and cityID becomes the index of the first
                    // same-named city in it. areaID is not derived here and keeps its current
                    // value.
                    for (int i = 0; i < provinceBeanList.size(); i++) {
                        ProvinceBean provinceBean = provinceBeanList.get(i);
                        if (province.equals(provinceBean.getName())) {
                            provinceID = i;
                            for (int j = 0; j < provinceBean.getList().size(); j++) {
                                ProvinceBean.CityBean cityBean = provinceBean.getList().get(j);
                                //保存城市的id
                                if (city.equals(cityBean.getName())) {
                                    cityID = j;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private void initSet() {
        selected_senior_name.setOnClickListener(this);
        submit_spot_set_tv.setOnClickListener(this);
        tv_province.setOnClickListener(this);
        tv_city.setOnClickListener(this);
        tv_areas.setOnClickListener(this);
        spot_radio_et.setOnClickListener(this);
        add_iv.setOnClickListener(this);
    }

    private void initView() {
        selected_senior_name = findViewById(R.id.selected_senior_name);
        location_lng_tv = findViewById(R.id.location_lng_tv);
        location_lat_tv = findViewById(R.id.location_lat_tv);
        submit_spot_set_tv = findViewById(R.id.submit_spot_set_tv);

        spot_name_et = findViewById(R.id.spot_name_et);
        spot_radio_et = findViewById(R.id.spot_radio_et);
        spot_line_width = findViewById(R.id.spot_line_width);
        direction_angle = findViewById(R.id.direction_angle);

        tv_province = findViewById(R.id.tv_province);
        tv_city = findViewById(R.id.tv_city);
        tv_areas = findViewById(R.id.tv_areas);

        add_iv = findViewById(R.id.add_iv);
        spot_fencing = findViewById(R.id.spot_fencing);
    }

    /**
     * Keeps the newest fix for submission and shows its longitude and latitude as plain decimal
     * text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(GpsLocationRefershEvent gpsLocationRefershEvent) {
        loc = gpsLocationRefershEvent.bdLocation;
        location_lng_tv.setText(loc.getLongitude() + "");
        location_lat_tv.setText(loc.getLatitude() + "");
    }

    /**
     * Fired when a row is chosen in either selection popup. For selIndex 1 the position indexes
     * dataList and sets scenicID; otherwise it indexes markPointBeans and sets spotID. Choosing a
     * new scenic area leaves spotID unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BusinessDetailPopupWindowClickEvent clickEvent) {
        if (selIndex == 1) {
            selected_senior_name.setText(clickEvent.dataStr);
            popupWindow.dismiss();
            scenicID = dataList.get(clickEvent.position).getId();
        } else {
            selectedSpotPopupWindow.dismiss();
            spotID = markPointBeans.get(clickEvent.position).getId();
            spot_radio_et.setText(markPointBeans.get(clickEvent.position).getName());
        }
    }

    //获取方向角
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DirectionAngleEvent directionAngleEvent) {
        direction_angle.setText("方向角: " + directionAngleEvent.angle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Request code 188 is matched in onActivityResult, and maxSelectNum(1) limits the pick
            // to a single image.
            case R.id.add_iv:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .forResult(188);
                break;
            case R.id.spot_radio_et:
                // selIndex is set before the scenicID check, so it becomes 2 even when no scenic
                // area is chosen and nothing opens.
                selIndex = 2;
                if (scenicID == null) {
                    return;
                }
                // Loads the spots of the chosen scenic area. Each successful response builds a new
                // popup anchored at the bottom over the clicked view.
                Call<BaseBean<List<MarkPointBean>>> callScenicSpotList = Service.getApiManager().getScenicSpotList(scenicID);
                callScenicSpotList.enqueue(new CBImpl<BaseBean<List<MarkPointBean>>>() {
                    @Override
                    protected void success(BaseBean<List<MarkPointBean>> listBaseBean) {
                        if (listBaseBean.isSuccess()) {
                            markPointBeans = listBaseBean.getData();
                            selectedSpotPopupWindow = new SelectedSpotPopupWindow(SeniorFencingPointAdd.this);
                            selectedSpotPopupWindow.setData(markPointBeans);
                            selectedSpotPopupWindow.setTitle("请选择讲述点");
                            selectedSpotPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                        }
                    }
                });

                break;
            case R.id.submit_spot_set_tv:
                // The name that is sent is read from spot_line_width. It and the fence text must
                // both be non-blank after trimming, otherwise a toast is shown and nothing is
                // sent.
                final String spot_name = spot_line_width.getText().toString().trim();
                if ("".equals(spot_name)) {
                    Toast.makeText(this, "请输入名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                final String spot_R = spot_fencing.getText().toString().trim();
                if ("".equals(spot_R)) {
                    Toast.makeText(this, "请输入围栏范围", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (loc == null) {
                    Toast.makeText(this, "正在定位，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is dismissed in submitSpotData's success and error callbacks.
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                // UploadUtil.doPost returns the server-side image name directly, so it runs on a
                // new thread instead of the UI thread. Without an image, an empty name is sent.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (path != null) {
                            String service_image_name = UploadUtil.doPost(path);
                            submitSpotData(spot_name, spot_R, service_image_name);
                        } else {
                            submitSpotData(spot_name, spot_R, "");
                        }

                    }
                }).start();
                break;
            case R.id.selected_senior_name:
                // Scenic areas are filtered by the current province, city and district names, so
                // changing the region before tapping changes the list.
                selIndex = 1;
                Call<BaseBean<List<ScenicBean>>> callScenicList = Service.getApiManager().getScenicList(province, city, district);
                callScenicList.enqueue(new CBImpl<BaseBean<List<ScenicBean>>>() {
                    @Override
                    protected void success(BaseBean<List<ScenicBean>> listBaseBean) {
                        if (listBaseBean.isSuccess()) {
                            dataList = listBaseBean.getData();
                            popupWindow = new GpsAddPointPopupWindow(SeniorFencingPointAdd.this);
                            popupWindow.setData(dataList);
                            popupWindow.setTitle("请选择景区名称");
                            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                        }
                    }
                });

                break;
            // All three pickers receive the whole tree. Type 0, 1 or 2 selects the province, city
            // or district level.
            case R.id.tv_province:
                showPopuWindow(provinceBeanList, tv_province, 0);
                break;

            case R.id.tv_city:
                showPopuWindow(provinceBeanList, tv_city, 1);
                break;

            case R.id.tv_areas:
                showPopuWindow(provinceBeanList, tv_areas, 2);
                break;
        }
    }


    /**
     * Sends scenicID, spotID, the fence range, the name, the image name and the coordinates of the
     * newest fix. The ids are passed as they stand, including null if they were never picked.
     */
    private void submitSpotData(String spot_name, String spot_R, String service_image_name) {
        Call<BaseBean<String>> callData = Service.getApiManager().addMarkPoint(scenicID, spotID, spot_R, spot_name, service_image_name,loc.getLongitude(),loc.getLatitude());
        callData.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {
                // The loading dialog is closed on both paths. A response whose isSuccess is false
                // shows the same failure toast as a transport error.
                loadingDialog.dismiss();
                if (stringBaseBean.isSuccess()) {
                    Toast.makeText(SeniorFencingPointAdd.this, "添加成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SeniorFencingPointAdd.this, "添加失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                loadingDialog.dismiss();
                Toast.makeText(SeniorFencingPointAdd.this, "添加失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows one level of the region tree as a dropdown under tv_name. The adapter receives the
     * level plus the current province, city and district indices, and a tapped row updates the
     * matching name, index and text.
     */
    private void showPopuWindow(final List<ProvinceBean> data, final TextView tv_name, final int type) {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwindow, null);
        final PopupWindow dxPopwindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        dxPopwindow.setContentView(view);
        ListView lv_popwindow = (ListView) view.findViewById(R.id.listView);
        ViewGroup.LayoutParams layoutParams = lv_popwindow.getLayoutParams();
        // Sets a fixed list width of 300, in pixels because layout params take pixels.
        layoutParams.width = 300;
        lv_popwindow.setLayoutParams(layoutParams);
        final PopwindowAdapter adapter = new PopwindowAdapter(this);
        lv_popwindow.setAdapter(adapter);
        adapter.setData(data, type, provinceID, cityID, areaID);
        lv_popwindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dxPopwindow.dismiss();
                // Picking a different province resets the city and district to index 0 and blank
                // text, since the old indices pointed into another province's lists. Example: with
                // provinceID 2, tapping row 5 gives provinceID 5, cityID 0 and areaID 0.
                // Re-tapping the current row keeps them.
                if (type == 0) {
                    if (position != provinceID) {
                        cityID = 0;
                        areaID = 0;
                        city = "";
                        district = "";
                        tv_city.setText(city);
                        tv_areas.setText(district);
                    }
                    provinceID = position;
                    province = data.get(position).getName();
                    tv_name.setText(province);
                } else if (type == 1) {
                    cityID = position;
                    city = data.get(provinceID).getList().get(position).getName();
                    tv_name.setText(city);
                } else {
                    areaID = position;
                    // The district is looked up through the current provinceID and cityID, so
                    // those must index valid entries.
                    district = data.get(provinceID).getList().get(cityID).getList().get(position).getName();
                    tv_name.setText(district);
                }
            }
        });

        dxPopwindow.setBackgroundDrawable(new BitmapDrawable("#ffffff")); // 背景色
        // The offset of -70 pixels moves the list upward so it overlaps the anchor.
        dxPopwindow.showAsDropDown(tv_name, 0, -70);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with code 188 updates path. The first entry is taken, since the
        // picker allowed just one, and it is shown in add_iv.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia1 = localMedia.get(0);
                path = localMedia1.getPath();
                Glide.with(this).load(path).into(add_iv);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
