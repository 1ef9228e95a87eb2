/*
 * Shows the logged-in user's meetings as a paged list in a RecyclerView and loads them lazily, the
 * first time the fragment both has a view and is visible. getData fetches one page through
 * Service, either replaces items or appends to it, hands the list to SingleMeetingAdapter and
 * shows or hides the empty-state image. Paging works through shared fields: the scroll listener
 * computes the next page from the last visible row and pageItemCount, and the load-more listener
 * requests it only when it is past prePage. Pull-to-refresh, onResume and the first load all start
 * again from page 1.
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
import meeting.dajing.com.fragment.BaseFragment;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.LoadingDialog;

import retrofit2.Call;

public class Meeting_All_Fragment extends BaseFragment {


    /**
     * The inflated root is cached across onCreateView calls, so inflation, binding and dialog
     * creation happen once per fragment instance.
     */
    private View view;
    @BindView(R.id.message_rc)
    RecyclerView messageRc;
    @BindView(R.id.no_data3)
    ImageView no_data3;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;
    private SingleMeetingAdapter singleMeetingAdapter;
    /**
     * Highest page that load-more has already acted on; it starts at 1 and goes back to 1 on
     * refresh and resume.
     */
    private double prePage = 1;
    /**
     * Set by the scroll listener when the last visible row falls on a page boundary, and cleared
     * by load-more when it uses it.
     */
    private boolean recommendLastItem;
    private double recommendCurrentPage;
    /**
     * Rows per page as reported by the server through getAverage; it is 0 until the first
     * successful response.
     */
    private double pageItemCount;
    private LoadingDialog loadingDialog;
    private List<SingleMeetingBean.SingleMeetingInfo> items = new ArrayList<>();
    private boolean isLoad = false; //判断当前界面数据是否加载
    /**
     * Latest value from setUserVisibleHint; together with isLoad it decides whether onCreateView
     * or setUserVisibleHint performs the first load.
     */
    private boolean isShow;
    /**
     * Id of the last item in the latest non-empty response; load-more passes it as the page
     * argument of getData.
     */
    int lastId = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_new_meeting_ui, container, false);
            unbinder = ButterKnife.bind(this, view);
            loadingDialog = new LoadingDialog(getContext());
        }
        // The first load runs here only if the fragment was already visible before its view
        // existed; otherwise setUserVisibleHint runs it once the view exists. isLoad lets only one
        // of the two run it.
        if (isShow && !isLoad) {
            isLoad = true;

            initSet();
            init();
            // The loading dialog is shown only while the activity is neither finishing nor
            // destroyed.
            if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(getContext());
                }
                loadingDialog.show();
            }

            getData(1, false);
        }

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isShow = isVisibleToUser;
        if (isShow && !isLoad) {
            if (view != null) {
                isLoad = true;
                initSet();
                init();
                if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(getContext());
                    }
                    loadingDialog.show();
                }

                getData(1, false);
            }
        }
        // Each time the page becomes visible, the empty-state image is matched to the list: shown
        // when it is empty, hidden otherwise.
        if (isVisibleToUser && no_data3 != null) {
            if (items != null && items.size() == 0) {
                no_data3.setVisibility(View.VISIBLE);
            } else {
                no_data3.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // After the first load, every resume resets the paging fields and reloads page 1.
        if (isLoad && view != null) {
            recommendCurrentPage = 1;
            prePage = 1;
            getData(1, false);

        }
    }

    private void initSet() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        messageRc.setLayoutManager(linearLayoutManager);
        singleMeetingAdapter = new SingleMeetingAdapter(getContext());
        messageRc.setAdapter(singleMeetingAdapter);

        messageRc.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取最后一个可见的item position
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // With pageItemCount 10, the divisor is 9: position 9 gives 9 % 9 == 0 and page
                // ceil(0.9) + 1 = 2, and position 18 gives page ceil(1.8) + 1 = 3. Positions
                // between these leave the flag unchanged.
                if (lastVisibleItemPosition % (pageItemCount - 1) == 0) {
                    recommendLastItem = true;
                    recommendCurrentPage = Math.ceil(lastVisibleItemPosition / pageItemCount) + 1;

                }
            }

        });
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The work is delayed by 500 ms, and finishLoadMore runs in every case, so the
                // footer closes even when no request is made.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (recommendLastItem) {
                            recommendLastItem = false;
                            // A request is made only when the computed page is past prePage, so
                            // repeated pull-ups at the same boundary do not fetch again.
                            if (recommendCurrentPage > prePage) {
                                prePage = recommendCurrentPage;
                                int index = (int) recommendCurrentPage;

                                // The page argument here is lastId, the id of the last loaded
                                // item, not the computed page number, and the results are
                                // appended.
                                getData(lastId, true);
                            }
                        }
                        smartRefresh.finishLoadMore(200);
                    }
                }, 500);
            }
        });
    }

    private void getData(int page, boolean isAdd) {
        // Queries by the uid of the logged-in user and sends the page number as a string.
        Call<BaseBean<SingleMeetingBean>> call = Service.getApiManager().getSingelMeeting(BaseApplication.getLoginBean().getUid(), page + "", 0);
        call.enqueue(new CBImpl<BaseBean<SingleMeetingBean>>() {
            @Override
            protected void success(BaseBean<SingleMeetingBean> singleMeetingBeanBaseBean) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Once the views are unbound (no_data3 is null), the response is dropped after the
                // dialog has been closed.
                if (no_data3 == null) {
                    return;
                }
                if (singleMeetingBeanBaseBean.isSuccess()) {
                    SingleMeetingBean data = singleMeetingBeanBaseBean.getData();
                    pageItemCount = data.getPage().getAverage();
                    if (data.getItems() != null && data.getItems().size() > 0) {
                        no_data3.setVisibility(View.GONE);
                        // 设置最后一条id
                        lastId = Integer.valueOf(data.getItems().get(data.getItems().size() - 1).getId());
                        // Load-more appends; otherwise items is replaced by the response's own
                        // list object.
                        if (isAdd) {
                            items.addAll(data.getItems());
                        } else {
                            items = data.getItems();
                        }
                        singleMeetingAdapter.setData(items);
                    } else {
                        // An empty response for page 0 or 1 clears the list and shows the empty
                        // image; for any other page it only hides the image and keeps the existing
                        // rows.
                        if (page == 0 || page == 1) {

                            if (items != null) {
                                items.clear();
                            } else {
                                items = new ArrayList<>();
                            }
                            singleMeetingAdapter.setData(items);
                            no_data3.setVisibility(View.VISIBLE);
                        } else {
                            no_data3.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // On failure, only a page 0 or 1 request empties the list; a failed request for a
                // later page keeps the current rows.
                if (no_data3 != null && (page == 0 || page == 1)) {
                    if (items != null) {
                        items.clear();
                    } else {
                        items = new ArrayList<>();
                    }
                    singleMeetingAdapter.setData(items);
                    no_data3.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void init() {
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshView.setColorSchemeResources(R.color.mainBackground,
                R.color.colorPrimary, R.color.colorAccent);
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh resets paging and reloads page 1; the spinner is hidden after a
                // fixed 500 ms, however long the request takes.
                recommendCurrentPage = 1;
                prePage = 1;
                getData(1, false);
                swipeRefreshView.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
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
        // Releases the view bindings; after this no_data3 is null, so a response that arrives
        // later stops at the guard in success.
        unbinder.unbind();
    }
}
