/*
 * A form screen for adding a direction entry to a project. Clicking the project label fetches the
 * project list once, caches it in dataList and shows it in a popup. @Subscribe handlers run on the
 * main thread and fill the shared state: loc comes from GPS refresh events, tid and projectID from
 * the popup pick, and angle from direction events. The submit click reads that state. It checks
 * login, the required text fields and loc, shows a loading dialog, then posts everything through
 * submitSpotData. A pick event must come after the popup exists, because its handler dismisses
 * popupWindow.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.BusinessDetailPopupWindowClickEvent;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.DirectionAngleEvent;
import meeting.dajing.com.bean.GpsLocationRefershEvent;
import meeting.dajing.com.bean.WisdomProjectBean;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.MyActivityManager;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.WisdomAddPointPopupWindow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class Wisdom_AddDirection extends BaseInitActivity implements View.OnClickListener {
    private TextView selected_senior_name;
    private TextView location_lng_tv;
    private TextView location_lat_tv;
    private TextView submit_spot_set_tv;
    /**
     * Stays null until the first successful project fetch. After that it is reused on every later
     * click, so popup positions always index into this same list.
     */
    private List<WisdomProjectBean> dataList;
    private String selectedScenicId;
    private LoadingDialog loadingDialog;
    private AMapLocation loc;
    private EditText spot_name_et;
    private EditText spot_line_width;
    private EditText spot_radio_et;
    private EditText spot_des_et;
    private CheckBox cb_shock;
    private TextView direction_angle;
    private WisdomAddPointPopupWindow popupWindow;
    /**
     * tid and projectID are set only by a popup pick and stay null until then. They are passed
     * unchanged to the submit call.
     */
    private String tid;
    private String projectID;
    /**
     * Defaults to 0f until a DirectionAngleEvent arrives. It is sent as text, so 45.5f becomes
     * "45.5".
     */
    private float angle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wisdom_direction);
        initView();
        initSet();
        initData();
    }

    private void initData() {

    }

    private void initSet() {
        selected_senior_name.setOnClickListener(this);
        submit_spot_set_tv.setOnClickListener(this);
    }

    private void initView() {
        selected_senior_name = ((TextView) findViewById(R.id.selected_senior_name));
        location_lng_tv = ((TextView) findViewById(R.id.location_lng_tv));
        location_lat_tv = ((TextView) findViewById(R.id.location_lat_tv));
        submit_spot_set_tv = ((TextView) findViewById(R.id.submit_spot_set_tv));
        spot_name_et = ((EditText) findViewById(R.id.spot_name_et));
        spot_radio_et = ((EditText) findViewById(R.id.spot_radio_et));
        spot_line_width = ((EditText) findViewById(R.id.spot_line_width));
        spot_des_et = ((EditText) findViewById(R.id.spot_des_et));
        cb_shock = ((CheckBox) findViewById(R.id.cb_shock));
        direction_angle = ((TextView) findViewById(R.id.direction_angle));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(GpsLocationRefershEvent event) {
        // Each refresh replaces loc, so a submit always sends the latest fix. The values are shown
        // through string concatenation, so 120.15 is shown as "120.15".
        loc = event.bdLocation;
        location_lng_tv.setText(loc.getLongitude() + "");
        location_lat_tv.setText(loc.getLatitude() + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BusinessDetailPopupWindowClickEvent event) {
        // The click event type is not tied to this screen, so picks are ignored unless this
        // activity is the current one.
        if (MyActivityManager.getInstance().getCurrentActivity() != this) {
            return;
        }
        selected_senior_name.setText(event.dataStr);
        popupWindow.dismiss();
        int position = event.position;
        // The position indexes dataList, the same list passed to the popup's setData, so rows and
        // entries line up.
        WisdomProjectBean wisdomProjectBean = dataList.get(position);
        this.tid = wisdomProjectBean.getTid();
        this.projectID = wisdomProjectBean.getId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DirectionAngleEvent event) {
        angle = event.angle;
        this.direction_angle.setText("方向角: " + angle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selected_senior_name:
                // On the first click the list is fetched with argument "0". The popup opens only
                // if isSuccess is true; otherwise dataList stays null and the next click fetches
                // again.
                if (dataList == null) {
                    Call<BaseBean<List<WisdomProjectBean>>> call = Service.getApiManager().get_wisdom_project("0");
                    call.enqueue(new CBImpl<BaseBean<List<WisdomProjectBean>>>() {
                        @Override
                        protected void success(BaseBean<List<WisdomProjectBean>> listBaseBean) {
                            if (listBaseBean.isSuccess()) {
                                dataList = listBaseBean.getData();
                                popupWindow=new WisdomAddPointPopupWindow(Wisdom_AddDirection.this);
                                popupWindow.setData(dataList);
                                popupWindow.setTitle("请选择项目");
                                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                            }
                        }
                    });
                } else {
                    // A new popup is built on each click, so popupWindow always refers to the one
                    // on screen that the pick handler dismisses.
                    popupWindow = new WisdomAddPointPopupWindow(Wisdom_AddDirection.this);
                    popupWindow.setData(dataList);
                    popupWindow.setTitle("请选择项目");
                    popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.submit_spot_set_tv:
                DJUser loginBean = BaseApplication.getLoginBean();
                if (loginBean == null) {
                    Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The description is optional, but the other four fields are required. They are
                // trimmed first, so "  " counts as empty.
                if ("".equals(selected_senior_name.getText().toString().trim())
                        || "".equals(spot_name_et.getText().toString().trim())
                        || "".equals(spot_line_width.getText().toString().trim())
                        || "".equals(spot_radio_et.getText().toString().trim())
                ) {
                    Toast.makeText(this, "信息填写不完整", Toast.LENGTH_SHORT).show();
                    return;
                }
                // loc stays null until the first GPS refresh event.
                if (loc == null) {
                    Toast.makeText(this, "正在定位，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is created lazily once and reused. It is shown only while the
                // activity is alive.
                if (!isFinishing() && !isDestroyed()) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(Wisdom_AddDirection.this);
                    }
                    loadingDialog.show();
                }
                submitSpotData();
                break;
        }
    }

    private void submitSpotData() {
        String goundName = spot_name_et.getText().toString().trim();
        String lineWidth = spot_line_width.getText().toString().trim();
        String sort = spot_radio_et.getText().toString().trim();
        String des = spot_des_et.getText().toString().trim();
        // The checkbox maps to the flag "1" when checked and "0" otherwise.
        String start = "0";
        if (cb_shock.isChecked()) {
            start = "1";
        }

        // The request sends the IDs and form values, the angle as a string, and the raw longitude
        // and latitude doubles from the last fix.
        Call<BaseBean<String>> baseBeanCall = Service.getApiManager()
                .wisdom_add_AddGroup(projectID, tid,
                        start, sort,
                        goundName, angle + "", lineWidth, des, loc.getLongitude(), loc.getLatitude());
        baseBeanCall.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {
                if (stringBaseBean.isSuccess()) {
                    loadingDialog.dismiss();
                    Toast.makeText(Wisdom_AddDirection.this, "添加成功", Toast.LENGTH_SHORT).show();
                    // On success only the name and sort fields are cleared. Line width,
                    // description, the chosen project and the angle carry over to the next entry.
                    spot_name_et.setText("");
                    spot_radio_et.setText("");
                } else {
                    loadingDialog.dismiss();
                    Toast.makeText(Wisdom_AddDirection.this, "添加失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void error(AppError error) {
                // The base error handling runs first, then this screen shows its own failure toast
                // and closes the dialog.
                super.error(error);
                Toast.makeText(Wisdom_AddDirection.this, "添加失败", Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
