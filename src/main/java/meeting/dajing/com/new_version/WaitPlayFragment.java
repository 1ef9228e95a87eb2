/*
 * Shows the waiting-to-play broadcast list for the devices held in
 * DeviceSetActivity.selectedDeviceList. It loads the list page by page from GetMyBroadcastList and
 * deletes selected rows through DelBroadcast. Setup and the first load run once, the first time
 * the fragment is both visible and has its view; isLoad guards this. After that, becoming visible
 * refetches page 1 only when the joined device-ID string differs from preDeviceID. The scroll and
 * load-more listeners share recommendLastItem, recommendCurrentPage and prePage to choose the next
 * page, while pull-to-refresh, a DeviceRefreshEcent and a successful delete all reload page 1.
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

public class WaitPlayFragment extends BaseFragment {
    /**
     * Inflated once and kept across onCreateView calls, so the same layout and bindings are reused
     * when the view is requested again.
     */
    private View view;
    Unbinder unbinder1;
    private DeviceSetAdapter deviceSetAdapter;
    /**
     * Rows shown by the adapter; a page-1 load replaces this list, a later page is appended to it,
     * and delectedItem scans it for selected entries.
     */
    private List<DeviceSetBean.DevicePlayInfo> items;
    @BindView(R.id.message_rc)
    RecyclerView messageRc;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;
    //最后一条是否显示
    private boolean recommendLastItem;
    /**
     * Next page number worked out from the scroll position and consumed by the load-more listener.
     */
    private double recommendCurrentPage;
    /**
     * Items per page as reported by the server's page info; used to map the last visible position
     * to a page number.
     */
    private double pageItemCount;
    /**
     * isShow mirrors the visibility hint; isLoad ensures the one-time setup and first load happen
     * only once.
     */
    private boolean isShow;
    private boolean isLoad;
    /**
     * Comma-joined device IDs sent in the last list request, compared in setUserVisibleHint to
     * detect a changed device selection.
     */
    private String preDeviceID;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    /**
     * Highest page already requested; load-more fetches only when the computed page exceeds it, so
     * the same page is not appended twice.
     */
    private double prePage = 1;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so Event receives DeviceRefreshEcent for
        // the whole fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_new_meeting_ui, container, false);
            unbinder = ButterKnife.bind(this, view);
            loadingDialog=new LoadingDialog(getContext());
        }
        // Handles the visibility hint arriving before the view existed; setUserVisibleHint handles
        // the opposite order.
        if (isShow && !isLoad) {
            isLoad = true;
            initSet();
            init();
            getData(1,false);
        }
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isShow = isVisibleToUser;
        if (isShow && !isLoad && view != null) {
            isLoad = true;
            initSet();
            init();
            getData(1,false);
        }
        // Also runs right after the first load, but then the joined IDs equal preDeviceID, so no
        // second request is sent.
        if (isLoad && view != null&& isShow) {
            // Builds the same "a,b," form as getData so the string comparison is exact; an empty
            // selection never triggers a reload here.
            StringBuilder stringBuilder=new StringBuilder("");
            for (int i=0;i<DeviceSetActivity.selectedDeviceList.size();i++){
                stringBuilder.append(DeviceSetActivity.selectedDeviceList.get(i)).append(",");
            }
            if (!stringBuilder.toString().equals(preDeviceID)&&DeviceSetActivity.selectedDeviceList.size()>0)
            getData(1,false);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeviceRefreshEcent ecent) {
        // The adapter is created only in initSet, so events arriving before the first load are
        // ignored.
        if (deviceSetAdapter == null) return;
        getData(1,false);
    }
    private void getData(int page, final boolean isAdd) {
        StringBuilder stringBuilder=new StringBuilder("");
        for (int i=0;i<DeviceSetActivity.selectedDeviceList.size();i++){
            stringBuilder.append(DeviceSetActivity.selectedDeviceList.get(i)).append(",");
        }
        // Stored before the request is sent, so a later visibility change compares against what
        // was last asked for.
        preDeviceID=stringBuilder.toString();
        // A fresh load resets the paging bookkeeping, so load-more starts again from page 2.
        if (!isAdd) prePage = 1;
        Call<BaseBean<DeviceSetBean>> call= Service.getApiManager().GetMyBroadcastList(BaseApplication.getLoginBean().getUid(),page,1,stringBuilder.toString());
        call.enqueue(new CBImpl<BaseBean<DeviceSetBean>>() {
            @Override
            protected void success(BaseBean<DeviceSetBean> response) {
                if (response.isSuccess()){
                    DeviceSetBean data = response.getData();
                    pageItemCount = data.getPage().getAverage();
                    // Appending keeps earlier pages; a page-1 load swaps in the response's list
                    // object, which delectedItem then reads.
                    if (isAdd){
                        items.addAll(data.getItems());
                    }else {
                        items=data.getItems();
                    }
                    deviceSetAdapter.setData(items,1);
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });


    }

    private void initSet() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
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
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Detects a page boundary. With pageItemCount 10, position 9 gives 9 % 9 == 0 and
                // next page ceil(9/10)+1 = 2; position 18 gives ceil(1.8)+1 = 3.
                if (lastVisibleItemPosition % (pageItemCount - 1) == 0) {
                    recommendLastItem = true;
                    recommendCurrentPage = Math.ceil((double) lastVisibleItemPosition / pageItemCount) + 1;
                }
            }
        });
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Deferred by 500 ms, after which the footer is always closed, even when no new
                // page is requested.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is cleared on use, so each boundary reached by scrolling yields
                        // at most one page request.
                        if (recommendLastItem) {
                            recommendLastItem = false;
                            if (recommendCurrentPage > prePage) {
                                prePage = recommendCurrentPage;
                                int page = (int) recommendCurrentPage;
                                getData(page,true);
                            }
                        }
                        smartRefresh.finishLoadMore(200);
                    }
                }, 500);
            }
        });
    }
    private void init() {

        // 设置进度圈的背景颜色
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 设置在进度圈中进行旋转的颜色
        swipeRefreshView.setColorSchemeResources(R.color.mainBackground,R.color.colorPrimary,R.color.colorAccent);
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so the next load-more begins from page 2 again.
                recommendCurrentPage=1;
                prePage=1;
                getData(1,false);
                // The spinner stays for a fixed 500 ms, not until the response arrives.
                swipeRefreshView.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshView.setRefreshing(false);
                    }
                }, 500);
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbound here rather than on view destruction because the inflated view is kept and
        // reused.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    public void setCancel() {
        if (deviceSetAdapter!=null){
            deviceSetAdapter.setCancel();
        }
    }

    /**
     * Collects rows flagged as selected into a comma-joined id string and a list of device/id
     * pairs; nothing is sent when no row is selected.
     */
    public void delectedItem() {
        if (items!=null){
            List<DelectedBean> list=new ArrayList<>();
            StringBuilder stringBuilder=new StringBuilder();
            for (int i=0;i<items.size();i++){
               DeviceSetBean.DevicePlayInfo info=items.get(i);
                if (info.isSelected()){
                    DelectedBean delectedBean=new DelectedBean();
                    delectedBean.setDevice(info.getDevice());
                    delectedBean.setId(info.getId());
                    list.add(delectedBean);
                    stringBuilder.append(info.getId()).append(",");
                }
            }
            // An empty id string means no row was selected, so no request is made and the dialog
            // is never shown.
            if (stringBuilder.toString().length()>0){
                StringBuilder deviceId=new StringBuilder("");
                for (int i=0;i<DeviceSetActivity.selectedDeviceList.size();i++){
                    deviceId.append(DeviceSetActivity.selectedDeviceList.get(i)).append(",");
                }
                // The request carries the selected ids, the current device IDs and this JSON array
                // of device/id pairs.
                String delectList = JSONArray.toJSONString(list);
                loadingDialog.show();
                Call<BaseBean<String>> call=Service.getApiManager().DelBroadcast(BaseApplication.getLoginBean().getUid(),stringBuilder.toString(),deviceId.toString(),delectList);
                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> response) {
                        if (response.isSuccess()){
                            // Selection mode is cleared and page 1 reloaded so the removed rows
                            // disappear from the list.
                            deviceSetAdapter.setCancel();
                            getData(1,false);
                            MyToast.show("删除成功");
                            loadingDialog.dismiss();
                        }else {
                            MyToast.show("删除失败 "+response.getMsg());
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                        MyToast.show("删除失败，请检查网络");
                        loadingDialog.dismiss();
                    }
                });
            }
        }
    }
    /**
     * Device and broadcast id pair, turned into JSON by fastjson through its getters to form the
     * delete payload.
     */
    class DelectedBean{

        private String device;
        private String id;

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
