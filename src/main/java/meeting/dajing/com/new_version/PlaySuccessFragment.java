/*
 * Shows a paged list of broadcast records for the devices chosen in
 * DeviceSetActivity.selectedDeviceList, and lets the user resend the selected records. Its view is
 * inflated once, and list setup plus the first load run lazily the first time the fragment both
 * has a view and is visible. getData joins the selected device ids, remembers them in preDeviceID,
 * and fetches a page that replaces or extends items for the adapter. Becoming visible again
 * reloads page 1 only if that joined string changed; an EventBus event, pull-to-refresh and a
 * successful resend also reload page 1.
 */
package meeting.dajing.com.new_version;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.DeviceSetAdapter;
import meeting.dajing.com.bean.DeviceRefreshEcent;
import meeting.dajing.com.bean.DeviceSetBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.fragment.BaseFragment;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class PlaySuccessFragment extends BaseFragment {
    @BindView(R.id.message_rc)
    RecyclerView messageRc;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;
    Unbinder unbinder1;
    private Unbinder unbinder;
    /**
     * Root view is kept across onCreateView calls, so inflation and view binding happen only once
     * per fragment instance.
     */
    private View view;

    private boolean recommendLastItem;//是否最后一个item
    private double recommendCurrentPage;//推荐 当前页码
    private double prePage = 1;//推荐前一页【用于记录】

    private double pageItemCount;//一页有多少条数据
    private String preDeviceID;
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_new_meeting_ui, container, false);
            unbinder = ButterKnife.bind(this, view);
            loadingDialog = new LoadingDialog(getContext());
        }
        // Setup runs here only if the fragment was already marked visible before its view existed;
        // otherwise setUserVisibleHint runs it once a view is available. isLoad keeps the two
        // paths from both running it.
        if (isShow && !isLoad) {
            isLoad = true;
            initSet();
            init();
            getData(1, false);
        }
        return view;
    }

    /**
     * isShow mirrors the last visibility hint; isLoad turns true once list setup and the first
     * page request have been done.
     */
    private boolean isShow;
    private boolean isLoad;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isShow = isVisibleToUser;
        if (isShow && !isLoad && view != null) {
            isLoad = true;
            initSet();
            init();
            getData(1, false);
        }
        if (isLoad && view != null) {
            if (isShow) {
                // The device string is built exactly as in getData so it can be compared with
                // preDeviceID. On the first visible call getData has just stored this same string,
                // so no second request follows.
                StringBuilder stringBuilder = new StringBuilder("");
                for (int i = 0; i < DeviceSetActivity.selectedDeviceList.size(); i++) {
                    stringBuilder.append(DeviceSetActivity.selectedDeviceList.get(i));
                    stringBuilder.append(",");
                }
                // reload only when the selected devices changed since the last request
                if (!stringBuilder.toString().equals(preDeviceID) && DeviceSetActivity.selectedDeviceList.size() > 0) {
                    getData(1, false);
                }
            }
        }

    }

    private DeviceSetAdapter deviceSetAdapter;

    /**
     * EventBus delivers this on the main thread for each posted DeviceRefreshEcent while the
     * fragment is registered, between onCreate and onDestroy. It reloads page 1 for the current
     * device selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeviceRefreshEcent event) {
        getData(1, false);
    }

    private List<DeviceSetBean.DevicePlayInfo> items;

    /**
     * Sends uid, page, the fixed value 2 and the joined device ids, e.g. devices A and B give
     * "A,B,". preDeviceID is stored before the request, so visibility checks compare against the
     * last requested selection rather than the last answered one. A replacing load also resets
     * prePage to 1 so later pages can be fetched again.
     */
    private void getData(int page, boolean isAdd) {
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < DeviceSetActivity.selectedDeviceList.size(); i++) {
            stringBuilder.append(DeviceSetActivity.selectedDeviceList.get(i));
            stringBuilder.append(",");
        }
        preDeviceID = stringBuilder.toString();
        if (!isAdd) prePage = 1;

        Call<BaseBean<DeviceSetBean>> call = Service.getApiManager().GetMyBroadcastList(BaseApplication.getLoginBean().getUid(), page, 2, stringBuilder.toString());
        call.enqueue(new CBImpl<BaseBean<DeviceSetBean>>() {
            @Override
            protected void success(BaseBean<DeviceSetBean> response) {
                if (response.isSuccess()) {
                    DeviceSetBean data = response.getData();
                    pageItemCount = data.getPage().getAverage();
                    if (isAdd) {
                        items.addAll(data.getItems());
                    } else {
                        items = data.getItems();
                    }
                    // The adapter stays null until initSet has run; a response arriving earlier,
                    // for example after an event, only updates items.
                    if (deviceSetAdapter != null) {
                        deviceSetAdapter.setData(items, 2);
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
        deviceSetAdapter = new DeviceSetAdapter(getContext());
        messageRc.setAdapter(deviceSetAdapter);

        messageRc.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int i = linearLayoutManager.findLastVisibleItemPosition();
                // Same boundary test in floating point: with pageItemCount 10.0 and last visible
                // position 18, 18 % 9.0 is 0, so the next page is ceil(1.8)+1 = 3.
                if (i % (pageItemCount - 1) == 0) {
                    recommendLastItem = true;
                    recommendCurrentPage = Math.ceil(i / pageItemCount) + 1;
                }
            }
        });

        // Pull-down refresh is left to the SwipeRefreshLayout; the SmartRefreshLayout only
        // provides the load-more footer.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Fetches after 500 ms only when a page end was flagged and its page is
                        // past prePage. The footer is closed whether or not a request was made.
                        if (recommendLastItem) {
                            recommendLastItem = false;
                            if (recommendCurrentPage > prePage) {
                                prePage = recommendCurrentPage;
                                getData((int) recommendCurrentPage, true);
                            }
                        }
                        smartRefresh.finishLoadMore(200);
                    }
                }, 500);
            }
        });
    }

    /**
     * 下拉刷新初始化
     */
    private void init() {
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //设置进度动画的颜色
        swipeRefreshView.setColorSchemeResources(R.color.mainBackground, R.color.colorPrimary, R.color.colorAccent);
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both counters reset before the page-1 reload; the spinner hides after a fixed
                // 500 ms regardless of the response.
                recommendCurrentPage = 1;
                prePage = 1;
                getData(1, false);
                //0.5s后结束，
                swipeRefreshView.setRefreshing(true);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //关闭刷新，静止进度条
                        swipeRefreshView.setRefreshing(false);
                    }
                }, 500);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings and the EventBus registration made in onCreate, so no further
        // events reach this fragment.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 取消选中
     */
    public void setCancel() {
        // The adapter exists only after the fragment first became visible with a view, hence the
        // null check.
        if (deviceSetAdapter != null) {
            deviceSetAdapter.setCancel();
        }
    }

    /**
     * Each selected row adds an id/device object to a list that fastjson serializes as a JSON
     * array, and adds its id to a comma-terminated id string. The current device selection is sent
     * alongside these. Nothing is sent if no row is selected or items has not loaded.
     */
    public void reportItem() {
        if (items != null) {
            List<DelectedBean> list = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                DeviceSetBean.DevicePlayInfo devicePlayInfo = items.get(i);
                if (devicePlayInfo.isSelected()) {
                    DelectedBean delectedBean = new DelectedBean();
                    delectedBean.setDevice(devicePlayInfo.getDevice());
                    delectedBean.setId(devicePlayInfo.getId());
                    list.add(delectedBean);
                    stringBuilder.append(devicePlayInfo.getId());
                    stringBuilder.append(",");
                }
            }
            if (stringBuilder.toString().length() > 0) {
                StringBuilder stringBuilder1 = new StringBuilder("");
                for (int i = 0; i < DeviceSetActivity.selectedDeviceList.size(); i++) {
                    stringBuilder1.append(DeviceSetActivity.selectedDeviceList.get(i));
                    stringBuilder1.append(",");
                }
                String s = JSONArray.toJSONString(list);
                // The loading dialog is shown only while the host activity is neither finishing
                // nor destroyed, and it is dismissed on both success and failure.
                if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(getContext());
                    }
                    loadingDialog.show();
                }
                Call<BaseBean<String>> call = Service.getApiManager().SetRewire(BaseApplication.getLoginBean().getUid(), stringBuilder.toString(), stringBuilder1.toString(), s);
                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> response) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // On success, selections are cleared and page 1 reloads so the list
                        // reflects the resend; otherwise the server message is appended to the
                        // failure toast.
                        if (response.isSuccess()) {
                            deviceSetAdapter.setCancel();
                            getData(1, false);
                            MyToast.show("重发成功");
                        } else {
                            MyToast.show("重发失败 " + response.getMsg());
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        MyToast.show("重发失败，请检查网络");
                    }
                });
            }
        }
    }

    /**
     * 重发 bean
     */
    class DelectedBean {
        /**
         * id and device are copied from a selected DevicePlayInfo and become one element of the
         * JSON array sent with a resend.
         */
        private String id;
        private String device;

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
