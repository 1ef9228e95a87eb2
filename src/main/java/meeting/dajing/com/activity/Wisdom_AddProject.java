/*
 * Collects a project name, range and description together with the latest GPS fix and submits them
 * through wisdom_add_project. The @Subscribe handler stores each location fix in loc and shows its
 * coordinates. The submit branch of onClick validates the login, the fields and the fix, shows a
 * loading dialog and calls submitSpotData. Success shows a toast and closes the screen, while
 * failure shows a toast and keeps the entered values.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.GpsLocationRefershEvent;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class Wisdom_AddProject extends BaseInitActivity implements View.OnClickListener {
    private TextView location_lng_tv, location_lat_tv;
    private TextView submit_spot_set_tv;
    private EditText spot_name_et, spot_des_et, spot_radio_et;
    private LoadingDialog loadingDialog;
    /**
     * Stays null until the first GpsLocationRefershEvent arrives, and submit refuses to run until
     * then.
     */
    private AMapLocation loc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wisdom_project);
        // initView must run first, because initSet registers the listener on the submit view it
        // finds.
        initView();
        initSet();
        initData();
    }

    private void initData() {

    }

    private void initSet() {
        submit_spot_set_tv.setOnClickListener(this);
    }

    private void initView() {
        location_lng_tv = (TextView) findViewById(R.id.location_lng_tv);
        location_lat_tv = (TextView) findViewById(R.id.location_lat_tv);
        submit_spot_set_tv = (TextView) findViewById(R.id.submit_spot_set_tv);
        spot_name_et = (EditText) findViewById(R.id.spot_name_et);
        spot_radio_et = (EditText) findViewById(R.id.spot_radio_et);
        spot_des_et = (EditText) findViewById(R.id.spot_des_et);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(GpsLocationRefershEvent bdLocation) {
        // The newest fix replaces the stored one, so submit always sends the last coordinates
        // shown.
        loc = bdLocation.bdLocation;
        location_lng_tv.setText("" + loc.getLongitude());
        location_lat_tv.setText("" + loc.getLatitude());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selected_senior_name:
                break;
            // Name, range and description are each required to be non-empty after trimming. They
            // are checked in that order, then the location fix, and the first missing one shows its
            // toast and stops the submit.
            case R.id.submit_spot_set_tv:
                // The login check comes before any field is read, so a logged-out user sees only
                // the login toast.
                DJUser loginBean = BaseApplication.getLoginBean();
                if (loginBean == null) {
                    Toast.makeText(Wisdom_AddProject.this, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                String spot_name = spot_name_et.getText().toString().trim();
                if ("".equals(spot_name)) {
                    Toast.makeText(Wisdom_AddProject.this, "请输入项目名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                String spot_radio = spot_radio_et.getText().toString().trim();
                if ("".equals(spot_radio)) {
                    Toast.makeText(Wisdom_AddProject.this, "请输入项目范围", Toast.LENGTH_SHORT).show();
                    return;
                }
                String spot_des = spot_des_et.getText().toString().trim();
                if ("".equals(spot_des)) {
                    Toast.makeText(Wisdom_AddProject.this, "请输入项目描述", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (loc == null) {
                    Toast.makeText(Wisdom_AddProject.this, "正在定位，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is shown only while the activity is alive; it is created once and
                // reused on later submits.
                if (!isFinishing() && !isDestroyed()) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(Wisdom_AddProject.this);
                    }
                    loadingDialog.show();
                }
                submitSpotData(spot_name, spot_radio, spot_des);
                break;
        }
    }

    private void submitSpotData(String spot_name, String spot_radio, String spot_des) {
        String uid = BaseApplication.getLoginBean().getUid();
        // Longitude and latitude are passed as the doubles from loc, which is non-null here
        // because of the submit check.
        Call<BaseBean<String>> call = Service.getApiManager().wisdom_add_project(spot_name, spot_radio, spot_des,loc.getLongitude(), loc.getLatitude());
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> responseBody) {
                // The dialog is dismissed before finish() closes the screen.
                loadingDialog.dismiss();
                Toast.makeText(Wisdom_AddProject.this, "添加成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                // Runs after the base error handling; the dialog is dismissed and the fields keep
                // their values for a retry.
                Toast.makeText(Wisdom_AddProject.this, "添加失败", Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
