/*
 * Lists the logged-in user's saved addresses in a vertical RecyclerView, opens AddAddressActivity
 * from the new-address button, and closes on the back area. onCreate inflates the layout, looks up
 * views, wires clicks and then fetches the list, so the adapter exists before any reply arrives.
 * Event-bus messages drive later behaviour: a refresh event re-runs the fetch, a shop address
 * selection closes the screen, and onDestroy always posts MyAddressClosedEvent.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.UserAcceptAddressAdapter;
import meeting.dajing.com.base.MyBaseActivity;
import meeting.dajing.com.bean.AddressRefrshDataEvent;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.MyAddressClosedEvent;
import meeting.dajing.com.bean.ShopAddressSelectedEvent;
import meeting.dajing.com.bean.UserAcceptAddressBean;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MyAddressActivity extends MyBaseActivity implements View.OnClickListener {

    private RelativeLayout iv_back;
    private Button btn_newAddress;
    private RecyclerView address_rc;
    private UserAcceptAddressAdapter userAcceptAddressAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        // Order matters: initListener and initData use the views and adapter that initView
        // assigns.
        initView();
        initListener();
        initData();
    }

    private void initData() {
        DJUser loginBean = BaseApplication.getLoginBean();
        // With no logged-in user the request is sent for uid "0" instead of failing on a null
        // bean.
        Call<BaseBean<List<UserAcceptAddressBean>>> call = Service.getApiManager().getAddressList(loginBean == null ? "0" : loginBean.getUid());
        call.enqueue(new CBImpl<BaseBean<List<UserAcceptAddressBean>>>() {
            @Override
            protected void success(BaseBean<List<UserAcceptAddressBean>> listBaseBean) {
                // A reply whose success flag is false leaves the current list on screen unchanged.
                if (listBaseBean.isSuccess()) {
                    userAcceptAddressAdapter.setData(listBaseBean.getData());
                    // The full-list notify rebinds every row after the adapter's data is replaced.
                    userAcceptAddressAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void error(AppError error) {
                // Failures get only the default handling of CBImpl; the list keeps whatever it
                // showed before.
                super.error(error);
            }
        });
    }

    private void initView() {
        address_rc = (RecyclerView) findViewById(R.id.address_rc);
        iv_back = (RelativeLayout) findViewById(R.id.iv_back);
        btn_newAddress = (Button) findViewById(R.id.btn_newAddress);
        userAcceptAddressAdapter = new UserAcceptAddressAdapter(this);
        address_rc.setLayoutManager(new LinearLayoutManager(this));
        address_rc.setAdapter(userAcceptAddressAdapter);
    }

    private void initListener() {
        btn_newAddress.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_newAddress:
                newAddress();
                break;
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    private void newAddress() {
        Intent intent = new Intent(this, AddAddressActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy so listeners learn the screen closed, whether it was left
        // by back, by selection or by the system.
        EventBus.getDefault().post(new MyAddressClosedEvent());
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AddressRefrshDataEvent event) {
        // Only a refresh flag of true triggers a new fetch; a false event is ignored.
        if (event.isRefrsh) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShopAddressSelectedEvent event) {
        // Once an address is chosen elsewhere this list is no longer needed, so it closes, which
        // in turn posts MyAddressClosedEvent from onDestroy.
        finish();
    }
}
