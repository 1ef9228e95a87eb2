/*
 * Records GPS spots for a scenic area. On open it shows the current coordinates from
 * BaseApplication.bdLocation and loads the user's existing spots through initData(). Tapping the
 * area row fetches the areas for the current province, city and district and shows them in a
 * popup. The popup's pick arrives as BusinessDetailPopupWindowClickEvent and sets scenicID.
 * submit() needs scenicID, a name, a radius and a location, then posts the spot at the current
 * coordinates and reloads the list on success.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.GpsSpotListAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.AddGpsSpotBean;
import meeting.dajing.com.bean.BusinessDetailPopupWindowClickEvent;
import meeting.dajing.com.bean.ScenicBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.GpsAddPointPopupWindow;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * GPS 采点（Service_Fragment 的 gps 打开）：在当前位置所在区县的景区中选择景区（GpsAddPointPopupWindow），
 * 填写景点名称和半径，以当前定位提交 addGpsSpot；下方列出自己采过的点（getGpsSpotList）。
 */
public class GpsAddPointActivity extends BaseInitActivity implements View.OnClickListener {

    private TextView selectedSeniorName;
    private EditText spotNameEt;
    private EditText spotRadioEt;
    private TextView locationTv;
    private GpsSpotListAdapter gpsSpotListAdapter;
    private GpsAddPointPopupWindow popupWindow;
    /**
     * Holds the most recently fetched area list. Popup events select from it by position.
     */
    private List<ScenicBean> scenicList;
    /**
     * Null until an area is picked, and submit() refuses to run while it is null.
     */
    private String scenicID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_add_point);
        selectedSeniorName = findViewById(R.id.selected_senior_name);
        spotNameEt = findViewById(R.id.spot_name_et);
        spotRadioEt = findViewById(R.id.spot_radio_et);
        locationTv = findViewById(R.id.location_tv);
        selectedSeniorName.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.submit_spot_set_tv).setOnClickListener(this);
        RecyclerView spotListRc = findViewById(R.id.spot_list_rc);
        spotListRc.setLayoutManager(new LinearLayoutManager(this));
        gpsSpotListAdapter = new GpsSpotListAdapter(this);
        spotListRc.setAdapter(gpsSpotListAdapter);
        // The location is read only once here, so this label is not updated later. submit() reads
        // bdLocation again and sends whatever is current at that moment.
        AMapLocation location = BaseApplication.bdLocation;
        if (location != null) {
            locationTv.setText("经度:" + location.getLongitude() + " 纬度:" + location.getLatitude());
        }
        initData();
    }

    /**
     * Fetches the user's spots by uid and replaces the adapter's data. A reply that reports
     * failure leaves the list as it was, and no error override is given here.
     */
    private void initData() {
        Call<BaseBean<List<AddGpsSpotBean>>> call = Service.getApiManager().getGpsSpotList(BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<BaseBean<List<AddGpsSpotBean>>>() {
            @Override
            protected void success(BaseBean<List<AddGpsSpotBean>> listBaseBean) {
                if (listBaseBean.isSuccess()) {
                    gpsSpotListAdapter.setDate(listBaseBean.getData());
                }
            }
        });
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.selected_senior_name:
                AMapLocation location = BaseApplication.bdLocation;
                if (location == null) {
                    MyToast.show("正在定位，请稍后再试");
                    return;
                }
                // Areas are looked up by the current province, city and district. With no location
                // yet, the tap only shows a toast.
                Call<BaseBean<List<ScenicBean>>> call = Service.getApiManager().getScenicList(location.getProvince(), location.getCity(), location.getDistrict());
                call.enqueue(new CBImpl<BaseBean<List<ScenicBean>>>() {
                    @Override
                    protected void success(BaseBean<List<ScenicBean>> listBaseBean) {
                        if (listBaseBean.isSuccess()) {
                            scenicList = listBaseBean.getData();
                            // A new popup is built on every successful fetch and stored so Event
                            // can dismiss it. The tapped view v, declared final for this callback,
                            // anchors it at the bottom of the screen.
                            popupWindow = new GpsAddPointPopupWindow(GpsAddPointActivity.this);
                            popupWindow.setData(scenicList);
                            popupWindow.setTitle("请选择景区名称");
                            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                        }
                    }
                });
                break;
            case R.id.submit_spot_set_tv:
                submit();
                break;
        }
    }

    /**
     * Checks the area, name, radius and then location, stopping at the first gap. The radius is
     * sent as the trimmed text and is never parsed as a number.
     */
    private void submit() {
        if (scenicID == null) {
            MyToast.show("请选择景区名称");
            return;
        }
        String spotName = spotNameEt.getText().toString().trim();
        if (spotName.length() == 0) {
            MyToast.show("请输入景点名称");
            return;
        }
        String spotRadio = spotRadioEt.getText().toString().trim();
        if (spotRadio.length() == 0) {
            MyToast.show("请输入景点半径");
            return;
        }
        AMapLocation location = BaseApplication.bdLocation;
        if (location == null) {
            MyToast.show("正在定位，请稍后再试");
            return;
        }
        // Coordinates are sent as strings built by concatenation, e.g. longitude 120.5 becomes
        // "120.5".
        Call<ResponseBody> call = Service.getApiManager().addGpsSpot(BaseApplication.getLoginBean().getUid(), scenicID, spotName, "",
                spotRadio, location.getLongitude() + "", location.getLatitude() + "");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The body's content is never read, so it is closed right away. Success is judged
                // only by the HTTP status.
                if (response.body() != null) {
                    response.body().close();
                }
                if (response.isSuccessful()) {
                    MyToast.show("添加成功");
                    spotNameEt.setText("");
                    spotRadioEt.setText("");
                    // On success the text inputs are cleared but scenicID is kept, so the next
                    // spot goes to the same area. The list is reloaded to show the new spot.
                    initData();
                } else {
                    MyToast.show("添加失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                MyToast.show("请检查网络连接");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BusinessDetailPopupWindowClickEvent event) {
        // The position is checked against the stored list so it cannot index past the end. For
        // example, position 3 with 3 areas is ignored, and the popup still closes.
        if (scenicList != null && event.position < scenicList.size()) {
            scenicID = scenicList.get(event.position).getId();
            selectedSeniorName.setText(event.dataStr);
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
