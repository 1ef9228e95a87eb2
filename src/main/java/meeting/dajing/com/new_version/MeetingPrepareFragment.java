/*
 * Shows a paged list of the user's meetings from getSingelMeeting with type 1, loaded lazily the
 * first time the page becomes visible. Loading starts from whichever of onCreateView or
 * setUserVisibleHint finds the view built and the page visible, and isLoad makes sure that happens
 * only once. After that, onResume reloads the first page. getData either replaces the items or
 * appends to them, and it toggles the no-data image. The scroll listener notices when the last
 * visible row sits on a page boundary and works out the next page. The load-more callback then
 * fetches that page, while a swipe refresh reloads page 1.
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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.SingleMeetingAdapter;
import meeting.dajing.com.bean.SingleMeetingBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.fragment.BaseFragment;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.LoadingDialog;

import retrofit2.Call;

public class MeetingPrepareFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.message_rc)
    RecyclerView messageRc;
    @BindView(R.id.no_data3)
    ImageView no_data3;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;
    /**
     * Set by the scroll listener when the last visible row sits on a page boundary. Load-more
     * fetches only while this flag is set, and clears it.
     */
    private boolean recommendLastItem;
    /**
     * Items per page, as reported by the server in each successful response. It stays 0 until the
     * first response arrives.
     */
    private double pageItemCount;
    /**
     * The next page number, computed by the scroll listener. prePage records the last page
     * requested, so load-more never asks for the same page twice.
     */
    private double recommendCurrentPage;
    private double prePage = 1;  //默认上一次刷新的页码是1
    private SingleMeetingAdapter singleMeetingAdapter;
    private List<SingleMeetingBean.SingleMeetingInfo> items = new ArrayList<>();
    private View view;
    /**
     * isShow mirrors the visibility hint. isLoad becomes true once the first load has started, so
     * setup and the initial request run only once.
     */
    private boolean isShow;
    private boolean isLoad;
    private LoadingDialog loadingDialog;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(view==null){
            view = inflater.inflate(R.layout.fragment_new_meeting_ui,container,false);
            unbinder = ButterKnife.bind(this, view);
            loadingDialog = new LoadingDialog(getContext());
        }
        // Covers the case where the page was marked visible before its view existed.
        // setUserVisibleHint covers the opposite order.
        if(isShow&&!isLoad){
            isLoad = true;
            initSet();
            init();
            loadingDialog.show();
            getData(1, false);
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
            loadingDialog.show();
            getData(1, false);
        }
        // Each time the page is shown, the empty image matches the current list: visible when the
        // list is empty, hidden otherwise.
        if (isVisibleToUser && no_data3!=null) {
            if (items != null && items.size() == 0) {
                no_data3.setVisibility(View.VISIBLE);
            } else {
                no_data3.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume after the first load reloads page 1 and resets prePage, so load-more can
        // move forward again from the start.
        if (isLoad && view != null) {
            prePage = 1;
            getData(1, false);
        }
    }

    private void initSet() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        messageRc.setLayoutManager(linearLayoutManager);
        singleMeetingAdapter=new SingleMeetingAdapter(getContext());
        messageRc.setAdapter(singleMeetingAdapter);
        messageRc.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 返回一个在展示了（完全或部分）的 Item 中，拥有最高 adapter-position 的 Item 的 position
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                //最后一个可见的 Item 的位置是 firstVisibleItem + visibleItemCount -1
                if ((lastVisibleItemPosition) % (pageItemCount-1) == 0) {
                    recommendLastItem = true;
                    recommendCurrentPage = (Math.ceil((lastVisibleItemPosition) / pageItemCount) +1);
                }

            }
        });
        // Pull-down refresh is off on this layout, which handles only load-more. Refreshing goes
        // through the SwipeRefreshLayout set up in init.
        smartRefresh.setEnableRefresh(false);

        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The check runs 500 ms after the load-more gesture. The footer is then closed 200
                // ms later, whether or not a request was sent.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(recommendLastItem){
                            recommendLastItem=false;
                            // Only a page beyond the last one requested triggers a fetch, so
                            // repeated gestures at the same boundary do not request it again.
                            if (recommendCurrentPage > prePage) {
                                prePage = recommendCurrentPage;
                                int currentPage = (int) recommendCurrentPage;
                                //增加一页数据
                                getData(lastId, true);
                            }
                        }
                        smartRefresh.finishLoadMore(200);
                    }
                }, 500);

            }
        });
    }
    /**
     * Updated from each non-empty response to the numeric id of that response's last item.
     * Integer.valueOf throws NumberFormatException if the id is not numeric.
     */
    int lastId = 1;


    private void getData(final int page, final boolean isAdd) {

        // Requests go out only while the host activity is alive and this page is visible, so a
        // hidden page does not refresh on resume.
        if(!getActivity().isDestroyed()&&!getActivity().isFinishing()&&isShow){
            Call<BaseBean<SingleMeetingBean>> call = Service.getApiManager().getSingelMeeting(BaseApplication.getLoginBean().getUid(),""+page,1);
            call.enqueue(new CBImpl<BaseBean<SingleMeetingBean>>() {
                @Override
                protected void success(BaseBean<SingleMeetingBean> response) {
                    if(loadingDialog!=null){
                        loadingDialog.dismiss();
                    }
                    // A null no_data3 means the views have been unbound. In that case the response
                    // is dropped, after the loading dialog has been closed.
                    if(no_data3==null){
                        return;
                    }
                    if(response.isSuccess()){
                        SingleMeetingBean data = response.getData();
                        // Refreshed from every successful response. This is the value the scroll
                        // listener's boundary test divides by.
                        pageItemCount=(double)data.getPage().getAverage();
                        if(data.getItems()!=null&&data.getItems().size()>0){
                            no_data3.setVisibility(View.GONE);
                            lastId =Integer.valueOf(data.getItems().get(data.getItems().size()-1).getId());
                            // Appending keeps the existing list object. Replacing swaps in the
                            // server's list, and later appends then add to that list.
                            if(isAdd){
                                items.addAll(data.getItems());

                            }else {
                                items= data.getItems();
                            }
                            singleMeetingAdapter.setData(items);
                        }else {

                            // An empty result for page 0 or 1 empties the list and shows the
                            // no-data image. For a later page, the current list stays and the
                            // image is hidden.
                            if(page==0||page==1){
                                no_data3.setVisibility(View.VISIBLE);
                                if(items!=null){
                                    items.clear();
                                }else {
                                    items=new ArrayList<>();
                                }
                                singleMeetingAdapter.setData(items);
                            }else {
                                no_data3.setVisibility(View.GONE);
                            }

                        }
                    }
                    else {
                        // A response that is not a success clears the list only for the first
                        // page; later pages leave the shown rows alone.
                        if(page==0||page==1){
                            if(items!=null){
                                items.clear();
                            }else {
                                items=new ArrayList<>();
                            }
                            singleMeetingAdapter.setData(items);
                            no_data3.setVisibility(View.VISIBLE);
                        }
                    }

                }

                @Override
                protected void error(AppError error) {
                    super.error(error);
                    if(loadingDialog!=null){
                        loadingDialog.dismiss();
                    }
                    MyToast.show("请检查网络");
                    // A network error on the first page shows the no-data image without clearing
                    // the rows already in the adapter.
                    if((page==0||page==1)&&no_data3!=null){
                        no_data3.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    private void init() {
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshView.setColorSchemeResources(R.color.mainBackground, R.color.colorPrimary, R.color.colorAccent);
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                //获取第一页数据;
                recommendCurrentPage=1;
                // Resetting both page trackers to 1 lets load-more request later pages again after
                // a refresh.
                prePage = recommendCurrentPage;
                getData(1, false);

                swipeRefreshView.setRefreshing(true);
                // The spinner is switched off after 500 ms on a timer, regardless of when the
                // request returns.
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
        // Unbinding sets the bound view fields to null, and the no_data3 null check in getData's
        // callback relies on this.
        unbinder.unbind();
    }
}
