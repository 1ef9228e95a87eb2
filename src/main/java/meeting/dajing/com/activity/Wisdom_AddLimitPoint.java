/*
 * Lets the user record a GPS point under a chosen scenic area. initData loads a province list with
 * nested cities and districts and preselects it from the application's stored location. The
 * province, city and district names and the provinceID, cityID and areaID indices are shared by
 * initData, the picker popups and the scenic-area request. Location fixes and scenic-area choices
 * arrive through the @Subscribe handlers on the main thread and are stored in loc and
 * selectedScenicId. The submit branch of onClick checks those fields before submitSpotData sends
 * them, and success closes the screen.
 */
package meeting.dajing.com.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.PopwindowAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.BusinessDetailPopupWindowClickEvent;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.DirectionAngleEvent;
import meeting.dajing.com.bean.GpsLocationRefershEvent;
import meeting.dajing.com.bean.ProvinceBean;
import meeting.dajing.com.bean.ScenicBean;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.GpsAddPointPopupWindow;
import meeting.dajing.com.views.LoadingDialog;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class Wisdom_AddLimitPoint extends BaseInitActivity implements View.OnClickListener {
    private TextView selected_senior_name;
    private TextView location_lng_tv, location_lat_tv;
    private TextView submit_spot_set_tv;
    private EditText spot_name_et, spot_radio_et, spot_line_width;
    private TextView direction_angle;
    private LoadingDialog loadingDialog;
    private GpsAddPointPopupWindow popupWindow;
    private List<ScenicBean> dataList;
    private AMapLocation loc;
    /**
     * Stays null until a scenic area is picked from the popup, and submit refuses to run while it
     * is null.
     */
    private String selectedScenicId;
    private TextView tv_province, tv_city, tv_areas;
    private List<ProvinceBean> provinceBeanList;
    /**
     * These start from the stored location in initData and are overwritten by the region pickers.
     * The scenic-list request sends all three, so picking a province sends empty city and district
     * strings until they are picked again.
     */
    String province, city, district;
    /**
     * Positions in provinceBeanList, its city list and that city's district list. They start at 0
     * and are passed to PopwindowAdapter so it knows which nested list to show.
     */
    private int provinceID, cityID, areaID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wisdom_limitpoint);
        // initView must run before initSet, because initSet attaches listeners to the views it
        // finds; initData's callback also writes into those views.
        initView();
        initSet();
        initData();
    }

    private void initData() {
        Call<BaseBean<List<ProvinceBean>>> provinceAddress = Service.getApiManager().getcountriesAddressList("0");
        provinceAddress.enqueue(new CBImpl<BaseBean<List<ProvinceBean>>>() {

            @Override
            protected void success(BaseBean<List<ProvinceBean>> listBaseBean) {
                if (listBaseBean.isSuccess()) {
                    provinceBeanList = listBaseBean.getData();
                    // The default names come from BaseApplication.bdLocation as it is when the
                    // response arrives, not from the GpsLocationRefershEvent fixes.
                    AMapLocation aMapLocation = BaseApplication.bdLocation;
                    province = aMapLocation.getProvince();
                    city = aMapLocation.getCity();
                    district = aMapLocation.getDistrict();
                    tv_province.setText(province);
                    tv_city.setText(city);
                    tv_areas.setText(district);
                    // Preselect the current province and city in the pickers
                    for (int i = 0; i < provinceBeanList.size(); i++) {
                        ProvinceBean provinceBean = provinceBeanList.get(i);
                        if (province.equals(provinceBean.getName())) {
                            provinceID = i;
                            // The city search only runs inside the matching province and stops at
                            // the first name match. For example, a province match at index 3 and a
                            // city match at index 2 give provinceID 3 and cityID 2. With no match
                            // both stay 0, and areaID is never set here.
                            for (int j = 0; j < provinceBean.getList().size(); j++) {
                                ProvinceBean.CityBean cityBean = provinceBean.getList().get(j);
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
    }

    private void initView() {
        selected_senior_name = (TextView) findViewById(R.id.selected_senior_name);
        location_lng_tv = (TextView) findViewById(R.id.location_lng_tv);
        location_lat_tv = (TextView) findViewById(R.id.location_lat_tv);
        submit_spot_set_tv = (TextView) findViewById(R.id.submit_spot_set_tv);
        spot_name_et = (EditText) findViewById(R.id.spot_name_et);
        spot_radio_et = (EditText) findViewById(R.id.spot_radio_et);
        spot_line_width = (EditText) findViewById(R.id.spot_line_width);
        direction_angle = (TextView) findViewById(R.id.direction_angle);
        tv_province = (TextView) findViewById(R.id.tv_province);
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_areas = (TextView) findViewById(R.id.tv_areas);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(GpsLocationRefershEvent bdLocation) {
        // Each fix replaces loc, so submit always uses the latest one; concatenating with "" turns
        // the doubles into display text.
        loc = bdLocation.bdLocation;
        location_lng_tv.setText("" + loc.getLongitude());
        location_lat_tv.setText("" + loc.getLatitude());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BusinessDetailPopupWindowClickEvent event) {
        selected_senior_name.setText(event.dataStr);
        popupWindow.dismiss();
        // event.position indexes dataList, the same list handed to the popup in the scenic-list
        // callback, so the row and the id line up.
        selectedScenicId = dataList.get(event.position).getId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DirectionAngleEvent event) {
        // The angle is only displayed; it is not part of the submitted data.
        direction_angle.setText("方向角: " + event.angle);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_iv:
                // Opens the gallery for a single image, and request code 188 identifies the
                // returned result.
                PictureSelector.create(Wisdom_AddLimitPoint.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .forResult(188);
                break;
            case R.id.selected_senior_name:
                // The current region's scenic areas, loaded as SeniorFencingPointAdd does.
                Service.getApiManager().getScenicList(province, city, district).enqueue(new CBImpl<BaseBean<List<ScenicBean>>>() {
                    @Override
                    protected void success(BaseBean<List<ScenicBean>> listBaseBean) {
                        dataList = listBaseBean.getData();
                        popupWindow = new GpsAddPointPopupWindow(Wisdom_AddLimitPoint.this);
                        popupWindow.setData(dataList);
                        popupWindow.setTitle("请选择景区名称");
                        // The tapped view v anchors the popup at the bottom of the window.
                        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                    }
                });
                break;
            case R.id.submit_spot_set_tv:
                // Checks run in order: login, scenic area, point name, then location. The first
                // failure shows a toast and returns before any dialog appears.
                DJUser loginBean = BaseApplication.getLoginBean();
                if (loginBean == null) {
                    Toast.makeText(Wisdom_AddLimitPoint.this, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedScenicId == null) {
                    Toast.makeText(Wisdom_AddLimitPoint.this, "请选择景区", Toast.LENGTH_SHORT).show();
                    return;
                }
                String spot_name = spot_name_et.getText().toString().trim();
                if ("".equals(spot_name)) {
                    Toast.makeText(Wisdom_AddLimitPoint.this, "请输入景点名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (loc == null) {
                    Toast.makeText(Wisdom_AddLimitPoint.this, "正在定位，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                String spot_radio = spot_radio_et.getText().toString().trim();
                // The dialog is shown only while the activity is alive; it is created on the first
                // submit and reused after that.
                if (!isFinishing() && !isDestroyed()) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(Wisdom_AddLimitPoint.this);
                    }
                    loadingDialog.show();
                }
                // This screen has no description field, so an empty description is sent.
                submitSpotData(spot_name, spot_radio, "");
                break;
            case R.id.tv_province:
                // All three pickers get the full province list; type 0, 1 or 2 picks the level,
                // and the adapter uses the stored indices to reach nested entries.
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

    private void submitSpotData(String spot_name, String spot_radio, String spot_des) {
        String uid = BaseApplication.getLoginBean().getUid();
        // Longitude and latitude are sent as strings built from loc, which the submit checks
        // guarantee is non-null here.
        Call<ResponseBody> call = Service.getApiManager().addGpsSpot(uid, selectedScenicId, spot_name, spot_des, spot_radio, "" + loc.getLongitude(), "" + loc.getLatitude());
        call.enqueue(new CBImpl<ResponseBody>() {
            @Override
            protected void success(ResponseBody responseBody) {
                // On success the dialog is dismissed before finish() closes the screen.
                loadingDialog.dismiss();
                Toast.makeText(Wisdom_AddLimitPoint.this, "添加成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                // On failure only the dialog is dismissed, so the entered fields stay for a retry.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Shows a dropdown list under tv_name for one region level and writes the choice back into the
     * name fields, the indices and the text views.
     */
    private void showPopuWindow(final List<ProvinceBean> data, final TextView tv_name, final int type) {
        //加载用户需要选择的那个布局
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwindow, null);
        //实例化PopupWindow，部分参数设置
        final PopupWindow dxPopwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                , true);
        dxPopwindow.setContentView(contentView);

        ListView lv_popwindow = (ListView) contentView.findViewById(R.id.listView);
        ViewGroup.LayoutParams params = lv_popwindow.getLayoutParams();
        // The list width is fixed at 300 pixels whatever the content.
        params.width = 300;
        lv_popwindow.setLayoutParams(params);

        PopwindowAdapter adapter = new PopwindowAdapter(Wisdom_AddLimitPoint.this);
        lv_popwindow.setAdapter(adapter);
        adapter.setData(data, type, provinceID, cityID, areaID);
        lv_popwindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dxPopwindow.dismiss();
                // Choosing a province resets the lower levels. For example, picking index 5 sets
                // provinceID 5 and cityID 0 and blanks the city and district text, so a stale city
                // is not shown under a new province.
                if (type == 0) {
                    provinceID = position;
                    cityID = 0;
                    province = data.get(position).getName();
                    tv_name.setText(province);
                    city = "";
                    district = "";
                    tv_city.setText(city);
                    tv_areas.setText(district);
                } else if (type == 1) {
                    cityID = position;
                    // The city is read from the list of the province at provinceID, so it depends
                    // on the last province choice.
                    city = data.get(provinceID).getList().get(position).getName();
                    tv_name.setText(city);
                } else {
                    areaID = position;
                    // The district is resolved through both provinceID and cityID, so it needs a
                    // province and a city chosen first.
                    district = data.get(provinceID).getList().get(cityID).getList().get(position).getName();
                    tv_name.setText(district);
                }
            }
        });


        dxPopwindow.setBackgroundDrawable(new BitmapDrawable("#ffffff"));

        // The y offset of -70 pixels moves the popup up so it overlaps the bottom of the anchor
        // text.
        dxPopwindow.showAsDropDown(tv_name, 0, -70);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
