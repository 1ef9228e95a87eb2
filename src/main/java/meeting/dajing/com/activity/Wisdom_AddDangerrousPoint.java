/*
 * Screen for adding a spot to a chosen scenic area. It shows the GPS position and direction angle
 * received by its @Subscribe handlers, and lets the user pick province, city and district from
 * cascading popup lists. It then loads the scenic areas for that region and submits the spot to
 * the server. initData preselects the region from BaseApplication.bdLocation and records its list
 * indexes, which showPopuWindow later passes to the adapter. The region names, selectedScenicId
 * and loc are shared state filled by popups and events and read by onClick at submit time.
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

public class Wisdom_AddDangerrousPoint extends BaseInitActivity implements View.OnClickListener {
    private TextView selected_senior_name, location_lng_tv, location_lat_tv, submit_spot_set_tv,direction_angle;
    private EditText spot_name_et, spot_radio_et,spot_line_width;
    /**
     * Null until the first GpsLocationRefershEvent arrives; submit refuses to run while it is
     * null.
     */
    private AMapLocation loc;
    private GpsAddPointPopupWindow popupWindow;
    /**
     * Replaced on every scenic-list load. The position carried by a popup click event indexes into
     * this list.
     */
    private List<ScenicBean> dataList;
    /**
     * Null until a scenic area is picked; the submit checks test it.
     */
    private String selectedScenicId;
    private LoadingDialog loadingDialog;
    /**
     * Region names shown in the three labels and sent to getScenicList. City and district become
     * empty strings after a new province is chosen, until the user picks them again.
     */
    String province;
    String city;
    String district;
    /**
     * Indexes into the provinceBeanList tree: provinceID into the top level, cityID into that
     * province's list, and areaID into that city's list. They start at 0.
     */
    private int provinceID;
    private int cityID;
    private int areaID;
    private List<ProvinceBean> provinceBeanList;
    private TextView tv_province;
    private TextView tv_city;
    private TextView tv_areas;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wisdom_dangerrouspoint);
        // initView must run first, because initSet registers listeners on the found views and
        // initData's callback writes into the region labels.
        initView();
        initSet();
        initData();

    }

    private void initData() {
        // Each ProvinceBean holds its cities and each city holds its districts; showPopuWindow
        // walks this tree by index.
        Call<BaseBean<List<ProvinceBean>>> call = Service.getApiManager().getcountriesAddressList("0");
        call.enqueue(new CBImpl<BaseBean<List<ProvinceBean>>>() {
            @Override
            protected void success(BaseBean<List<ProvinceBean>> listBaseBean) {
                if (listBaseBean.isSuccess()) {
                    Wisdom_AddDangerrousPoint.this.provinceBeanList = listBaseBean.getData();
                    // The region names come from the location kept by BaseApplication, not from
                    // the server list.
                    AMapLocation bdLocation = BaseApplication.bdLocation;
                    province = bdLocation.getProvince();
                    city = bdLocation.getCity();
                    district = bdLocation.getDistrict();
                    tv_province.setText(province);
                    tv_city.setText(city);
                    tv_areas.setText(district);

                    // Scans by name to turn the located province and city into indexes. For
                    // example, if the province is the third entry and its city the second in that
                    // province's list, provinceID becomes 2 and cityID becomes 1. If nothing
                    // matches, the indexes keep their earlier values.
                    for (int i = 0; i < provinceBeanList.size(); i++) {
                        ProvinceBean provinceBean = provinceBeanList.get(i);
                        if (province.equals(provinceBean.getName())) {
                            provinceID = i;
                            for (int k = 0; k < provinceBean.getList().size(); k++) {
                                ProvinceBean.CityBean cityBean = provinceBean.getList().get(k);
                                if (city.equals(cityBean.getName())) {
                                    cityID = k;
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

    /**
     * Location strings come from concatenation; for example, a longitude of 116.39 is shown as
     * "116.39".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(GpsLocationRefershEvent event) {
        loc = event.bdLocation;
        location_lng_tv.setText(loc.getLongitude() + "");
        location_lat_tv.setText(loc.getLatitude() + "");
    }

    /**
     * Needs popupWindow and dataList from the most recent scenic-list load, because the event's
     * position is looked up in that list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BusinessDetailPopupWindowClickEvent event) {
        selected_senior_name.setText(event.dataStr);
        popupWindow.dismiss();
        selectedScenicId = dataList.get(event.position).getId();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DirectionAngleEvent event) {
        direction_angle.setText("方向角: "+event.angle);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selected_senior_name:
                // The current region's scenic areas, loaded as SeniorFencingPointAdd does.
                Service.getApiManager().getScenicList(province, city, district).enqueue(new CBImpl<BaseBean<List<ScenicBean>>>() {
                    // Each tap builds a new popup from fresh data for the current region names,
                    // which may be empty strings after a province change.
                    @Override
                    protected void success(BaseBean<List<ScenicBean>> listBaseBean) {
                        dataList = listBaseBean.getData();
                        popupWindow = new GpsAddPointPopupWindow(Wisdom_AddDangerrousPoint.this);
                        popupWindow.setData(dataList);
                        popupWindow.setTitle("请选择景区名称");
                        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    }
                });
                break;
            case R.id.add_iv:
                // Opens the gallery for a single image with request code 188.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .forResult(188);

                break;
            case R.id.submit_spot_set_tv:
                // Checks run in this order: login, scenic area, name, then location. The first
                // failure shows a toast and stops. spot_R is not checked.
                DJUser loginBean = BaseApplication.getLoginBean();
                if (loginBean == null) {
                    Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedScenicId == null) {
                    Toast.makeText(this, "请选择景区", Toast.LENGTH_SHORT).show();
                    return;
                }
                String spot_name = spot_name_et.getText().toString().trim();
                if ("".equals(spot_name)) {
                    Toast.makeText(this, "请输入景点名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (loc == null) {
                    Toast.makeText(this, "正在定位，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The radius text is sent as typed, and it may be empty.
                String spot_R = spot_radio_et.getText().toString().trim();
                    // The dialog is shown only while the activity is alive. It is created once and
                    // reused on later submits.
                    if (!this.isFinishing() && !this.isDestroyed()){
                        if (loadingDialog == null){
                            loadingDialog = new LoadingDialog(this);
                        }
                        loadingDialog.show();
                    }
                    // An empty string fills the third parameter, which goes to addGpsSpot between
                    // the name and the radius.
                    submitSpotData(spot_name, spot_R, "");
                break;
            case R.id.tv_province:
                // The type argument selects the list level: 0 for province, 1 for city, 2 for
                // district.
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
     * The caller has already checked the login bean and loc. Coordinates are sent as strings. On
     * success the screen closes. On error the base handling runs, the dialog is dismissed, and the
     * user stays on the form to retry.
     */
    private void submitSpotData(String spot_name, String spot_R, String substring) {
        String uid = BaseApplication.getLoginBean().getUid();
        Call<ResponseBody> call = Service.getApiManager().addGpsSpot(uid, selectedScenicId, spot_name, substring, spot_R, loc.getLongitude() + "", loc.getLatitude() + "");
        call.enqueue(new CBImpl<ResponseBody>() {
            @Override
            protected void success(ResponseBody responseBody) {
                loadingDialog.dismiss();
                Toast.makeText(Wisdom_AddDangerrousPoint.this,"添加成功",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                loadingDialog.dismiss();
            }

        });
    }

    /**
     * A new popup is built on every call. The adapter receives the whole tree plus the current
     * indexes and the level type, so the city and district lists follow the chosen province and
     * city.
     */
    private void showPopuWindow(List<ProvinceBean> data, TextView tv_name, int type) {
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwindow, null);
        final PopupWindow dxPopwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dxPopwindow.setContentView(contentView);
        ListView lv_popwindow = (ListView) contentView.findViewById(R.id.listView);
        //设置控件宽度
        ViewGroup.LayoutParams params = lv_popwindow.getLayoutParams();
        // Fixed width of 300 pixels, independent of screen density.
        params.width = 300;
        lv_popwindow.setLayoutParams(params);
        //设置数据适配器
        PopwindowAdapter adapter = new PopwindowAdapter(this);
        lv_popwindow.setAdapter(adapter);
        adapter.setData(data, type, provinceID, cityID, areaID);
        lv_popwindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                dxPopwindow.dismiss();
                // Picking a province resets the lower levels. For example, choosing position 4
                // sets provinceID to 4, sets cityID and areaID to 0, and clears the city and
                // district names, so a city from the previous province is never kept.
                if (type == 0) {
                    provinceID = position;
                    cityID = 0;
                    areaID = 0;
                    province = data.get(position).getName();
                    tv_name.setText(province);
                    city = "";
                    district = "";
                    tv_city.setText(city);
                    tv_areas.setText(district);
                } else if (type == 1) {
                    cityID = position;
                    // The city is taken from the list under the current provinceID.
                    city = data.get(provinceID).getList().get(position).getName();
                    tv_name.setText(city);
                } else {
                    areaID = position;
                    // The district is reached through both provinceID and cityID, so those two
                    // must already point at the chosen province and city.
                    district = data.get(provinceID).getList().get(cityID).getList().get(position).getName();
                    tv_name.setText(district);
                }
            }

        });
        // Setting a background drawable lets touches outside the focusable popup dismiss it.
        dxPopwindow.setBackgroundDrawable(new BitmapDrawable("#ffffff"));
        // The popup is anchored below the tapped label and shifted up by 70 pixels.
        dxPopwindow.showAsDropDown(tv_name, 0, -70);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
