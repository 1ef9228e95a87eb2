/*
 * A form screen for adding a GPS point to a scenic area. On creation it loads a province, city and
 * district tree and presets the region labels from BaseApplication.bdLocation. Dropdown popups let
 * the user change the region, updating the shared region names (province, city, district) and
 * indices (provinceID, cityID, areaID). Clicking the scenic label fetches scenic areas for the
 * current region names and shows them in a popup. The pick event stores selectedScenicId, and a
 * GPS event stores loc. Submit checks login, the scenic pick, the name and loc, then posts the
 * point and closes the screen on success.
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

public class Wisdom_AddEndPoint extends BaseInitActivity implements View.OnClickListener {
    private TextView selected_senior_name;
    private TextView location_lng_tv;
    private TextView location_lat_tv;
    private TextView submit_spot_set_tv;
    /**
     * Replaced on every scenic list fetch. The pick handler indexes into whichever list was
     * fetched last.
     */
    private List<ScenicBean> dataList;
    /**
     * Stays null until a scenic area is picked, and submit refuses to proceed while it is null.
     */
    private String selectedScenicId;
    private LoadingDialog loadingDialog;
    private AMapLocation loc;
    private EditText spot_name_et;
    private EditText spot_line_width;
    private EditText spot_radio_et;
    private TextView direction_angle;
    private GpsAddPointPopupWindow popupWindow;
    private TextView tv_province;
    private TextView tv_city;
    private TextView tv_areas;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wisdom_endpoint);
        initView();
        initSet();
        initData();
    }

    /**
     * Indices into the region tree. provinceID selects from provinceBeanList, cityID from that
     * province's list, and areaID from that city's list. All default to 0.
     */
    private int provinceID, cityID, areaID;
    /**
     * Stays null until initData's request succeeds.
     */
    private List<ProvinceBean> provinceBeanList;

    private void initData() {
        Call<BaseBean<List<ProvinceBean>>> call = Service.getApiManager().getcountriesAddressList("0");
        call.enqueue(new CBImpl<BaseBean<List<ProvinceBean>>>() {
            @Override
            protected void success(BaseBean<List<ProvinceBean>> listBaseBean) {
                if (listBaseBean.isSuccess()) {
                    provinceBeanList = listBaseBean.getData();
                    // Uses the application-wide last location so the labels and region names are
                    // filled before the user touches the dropdowns, and a scenic search can run
                    // right away.
                    AMapLocation bdLocation = BaseApplication.bdLocation;
                    province = bdLocation.getProvince();
                    city = bdLocation.getCity();
                    district = bdLocation.getDistrict();
                    tv_province.setText(province);
                    tv_city.setText(city);
                    tv_areas.setText(district);
                    // Scans every province for one whose name equals the located province, records
                    // its index, then searches its cities. For example, a match at province 3 and
                    // city 5 gives provinceID=3 and cityID=5. The district index is not matched,
                    // so areaID keeps its value. If nothing matches, both indices keep their
                    // previous values.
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
        selected_senior_name = ((TextView) findViewById(R.id.selected_senior_name));
        location_lng_tv = ((TextView) findViewById(R.id.location_lng_tv));
        location_lat_tv = ((TextView) findViewById(R.id.location_lat_tv));
        submit_spot_set_tv = ((TextView) findViewById(R.id.submit_spot_set_tv));
        spot_name_et = ((EditText) findViewById(R.id.spot_name_et));
        spot_radio_et = ((EditText) findViewById(R.id.spot_radio_et));
        spot_line_width = ((EditText) findViewById(R.id.spot_line_width));
        direction_angle = ((TextView) findViewById(R.id.direction_angle));
        tv_province = ((TextView) findViewById(R.id.tv_province));
        tv_city = ((TextView) findViewById(R.id.tv_city));
        tv_areas = ((TextView) findViewById(R.id.tv_areas));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(GpsLocationRefershEvent event) {
        loc = event.bdLocation;
        location_lng_tv.setText(loc.getLongitude() + "");
        location_lat_tv.setText(loc.getLatitude() + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BusinessDetailPopupWindowClickEvent event) {
        // Uses event.position as an index into dataList, the list last handed to the popup, to
        // take the scenic area's id.
        selected_senior_name.setText(event.dataStr);
        popupWindow.dismiss();
        selectedScenicId = dataList.get(event.position).getId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DirectionAngleEvent event) {
        // The angle is only displayed here; it is neither stored nor submitted.
        this.direction_angle.setText("方向角: " + event.angle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_spot_set_tv:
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
                // The radius text is not validated and may be sent empty.
                String spot_R = spot_radio_et.getText().toString().trim();
                if (loc == null) {
                    Toast.makeText(this, "正在定位，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isFinishing() && !isDestroyed()) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(Wisdom_AddEndPoint.this);
                    }
                    loadingDialog.show();
                }
                // The third argument is passed as the empty string, which submitSpotData forwards
                // in the substring slot of addGpsSpot.
                submitSpotData(spot_name, spot_R, "");
                break;
            case R.id.selected_senior_name:
                // The current region's scenic areas, loaded as SeniorFencingPointAdd does.
                Service.getApiManager().getScenicList(province, city, district).enqueue(new CBImpl<BaseBean<List<ScenicBean>>>() {
                    @Override
                    protected void success(BaseBean<List<ScenicBean>> listBaseBean) {
                        // No isSuccess check is made here; the response data goes straight into
                        // dataList and the popup.
                        dataList = listBaseBean.getData();
                        popupWindow = new GpsAddPointPopupWindow(Wisdom_AddEndPoint.this);
                        popupWindow.setData(dataList);
                        popupWindow.setTitle("请选择景区名称");
                        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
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
            case R.id.tv_province:
                // All three dropdowns get the full province list. The type (0, 1 or 2) and the
                // stored indices tell the adapter which level to list.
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

    private void submitSpotData(String spot_name, String spot_R, String substring) {
        // getLoginBean was checked for null in onClick before this call.
        String uid = BaseApplication.getLoginBean().getUid();
        Call<ResponseBody> call = Service.getApiManager()
                .addGpsSpot(uid, selectedScenicId, spot_name, substring, spot_R, loc.getLongitude() + "", loc.getLatitude() + "");
        call.enqueue(new CBImpl<ResponseBody>() {
            @Override
            protected void success(ResponseBody responseBody) {
                loadingDialog.dismiss();
                Toast.makeText(Wisdom_AddEndPoint.this, "添加成功", Toast.LENGTH_SHORT).show();
                // Success closes the screen. The error path only runs the base handling and
                // dismisses the dialog.
                finish();
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                loadingDialog.dismiss();
            }
        });
    }

    private void showPopuWindow(final List<ProvinceBean> data, final TextView tv_name, final int type) {
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwindow, null);
        // The trailing true makes the popup focusable.
        final PopupWindow dxPopwindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        dxPopwindow.setContentView(contentView);
        ListView lv_popwindow = (ListView) contentView.findViewById(R.id.listView);
        ViewGroup.LayoutParams params = lv_popwindow.getLayoutParams();
        // The list width is fixed at 300 pixels, whatever the content.
        params.width = 300;
        lv_popwindow.setLayoutParams(params);
        PopwindowAdapter adapter = new PopwindowAdapter(this);
        lv_popwindow.setAdapter(adapter);
        // The current indices select the nested lists: cities come from provinceID, and districts
        // from provinceID and then cityID.
        adapter.setData(data, type, provinceID, cityID, areaID);
        lv_popwindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dxPopwindow.dismiss();
                // Picking a province updates provinceID and its label, resets cityID to 0 and
                // clears the city and district, which must be picked again.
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
                    // Picking a city does not reset areaID or clear the district label, which
                    // keeps its previous text.
                    cityID = position;
                    city = data.get(provinceID).getList().get(position).getName();
                    tv_name.setText(city);
                } else {
                    // The district is looked up through the stored indices. For example,
                    // provinceID 3, cityID 5 and position 2 give the name of
                    // data[3].list[5].list[2].
                    areaID = position;
                    district = data.get(provinceID)
                            .getList()
                            .get(cityID)
                            .getList()
                            .get(position)
                            .getName();
                    tv_name.setText(district);
                }
            }
        });

        // Gives the popup a background drawable.
        dxPopwindow.setBackgroundDrawable(new BitmapDrawable("#ffffff"));
        // Anchors the popup under the tapped label, shifted up by 70 pixels.
        dxPopwindow.showAsDropDown(tv_name, 0, -70);
    }

    /**
     * The region names come from the location in initData and from the dropdown picks. The scenic
     * list request sends them as its query.
     */
    String province;
    String city;
    String district;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
