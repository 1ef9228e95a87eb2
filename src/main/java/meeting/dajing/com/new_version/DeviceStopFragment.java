/*
 * Shows the logged-in user's DeviceStopBean list from GetMyBroadcastData and lets the user stop
 * the selected entries. The view is inflated once, and the first load runs when the fragment is
 * both visible and has a view, in whichever of onCreateView or setUserVisibleHint sees both first.
 * EventBus delivers two events between onCreate and onDestroy: a refresh that refetches the list,
 * and a manager event that copies the selected devices into DeviceSetActivity.selectedDeviceList.
 * delectedItem sends the selected id:pid pairs to SetStop and reloads the list on success.
 */
package meeting.dajing.com.new_version;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.DeviceStopAdapter;
import meeting.dajing.com.bean.DeviceManagerEvent;
import meeting.dajing.com.bean.DeviceRefreshEcent;
import meeting.dajing.com.bean.DeviceStopBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.fragment.BaseFragment;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class DeviceStopFragment extends BaseFragment {


    private Unbinder unbinder;
    @BindView(R.id.message_rc)
    RecyclerView messageRc;
    private View view;
    /**
     * isShow mirrors the last visibility hint; isLoad makes adapter setup and the first fetch
     * happen only once per fragment instance.
     */
    private boolean isShow;
    private boolean isLoad;
    /**
     * Last list received from the server; null until the first successful fetch, and the source of
     * the selection flags read below.
     */
    private List<DeviceStopBean> items;
    private DeviceStopAdapter deviceSetAdapter;
    private Timer timer;

    public DeviceStopFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the fragment even while
        // its page is not visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and bound only once and then reused when the view is requested
        // again; the timer is created once with it.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_stop, container, false);
            unbinder = ButterKnife.bind(this, view);
            timer = new Timer();
        }
        // Covers the visibility hint arriving before the view existed; setUserVisibleHint covers
        // the reverse order.
        if (isShow && !isLoad) {
            isLoad = true;
            initSet();
            getData(1, false);
        }
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isShow = isVisibleToUser;
        // The view != null check keeps initSet from touching messageRc before binding has
        // happened.
        if (isShow && !isLoad && view != null) {
            isLoad = true;
            initSet();
            getData(1, false);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume schedules one non-repeating fetch 3000 ms later, started on the Timer's own
        // thread rather than the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getData(1, false);
            }
        }, 3000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeviceRefreshEcent event) {
        getData(1, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeviceManagerEvent event) {
        // Rebuilds the shared selection from scratch: it clears the list, then adds the device of
        // each selected item in list order. Nothing happens before a list has loaded.
        if (items != null) {
            DeviceSetActivity.selectedDeviceList.clear();
            for (int i = 0; i < items.size(); i++) {
                DeviceStopBean deviceBean = items.get(i);
                if (deviceBean.isSelected()) {
                    DeviceSetActivity.selectedDeviceList.add(deviceBean.getDevice());
                }
            }
        }


    }

    /**
     * Refetches the whole list for the current uid and replaces items. The adapter receives the
     * list with mode 3 only once initSet has created it, and an unsuccessful response leaves items
     * as they were.
     */
    private void getData(int page, boolean isAdd) {
        retrofit2.Call<BaseBean<List<DeviceStopBean>>> call = Service.getApiManager().GetMyBroadcastData(BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<BaseBean<List<DeviceStopBean>>>() {
            @Override
            protected void success(BaseBean<List<DeviceStopBean>> deviceSetBeanBaseBean) {
                if (deviceSetBeanBaseBean.isSuccess()) {
                    items = deviceSetBeanBaseBean.getData();
                    if (deviceSetAdapter != null) {
                        deviceSetAdapter.setData(items, 3);
                    }
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });

    }

    private void initSet() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        messageRc.setLayoutManager(linearLayoutManager);
        deviceSetAdapter = new DeviceStopAdapter(getContext());
        messageRc.setAdapter(deviceSetAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Forwards the cancel request to the adapter; this has no effect before initSet has run.
     */
    public void setCancel() {
        if (deviceSetAdapter != null) {
            deviceSetAdapter.setCancel();
        }
    }

    /**
     * Builds an "id:pid," entry for each selected item. For example, selected items (id 5, pid 2)
     * and (id 7, pid 3) give "5:2,7:3,", trailing comma included.
     */
    public void delectedItem() {

        if (items != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                DeviceStopBean deviceBean = items.get(i);
                if (deviceBean.isSelected()) {
                    stringBuilder.append(deviceBean.getId());
                    stringBuilder.append(":");
                    stringBuilder.append(deviceBean.getPid());
                    stringBuilder.append(",");
                }
            }
            // An empty builder means nothing was selected, so no request is sent.
            if (stringBuilder.toString().length() > 0) {
                Call<BaseBean<String>> call = Service.getApiManager().SetStop(BaseApplication.getLoginBean().getUid(), stringBuilder.toString());
                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> stringBaseBean) {
                        if (stringBaseBean.isSuccess()) {
                            deviceSetAdapter.setCancel();
                            // Refetching replaces items, so the list reflects the server state
                            // after the stop.
                            getData(1, false);
                            MyToast.show("结束当前广播成功");
                        } else {
                            MyToast.show("结束当前广播失败 " + stringBaseBean.getMsg());
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                        MyToast.show("网络请求错误 " + error.getMessage());
                    }
                });
            }

        }

    }

}
