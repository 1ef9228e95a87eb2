/*
 * Shows the signed-in user's meetings in a paged list, with a placeholder image when there are
 * none. The first load is deferred until the fragment is both visible and has its view, and it
 * runs once, from onCreateView or setUserVisibleHint. getData fetches one page asynchronously and
 * either replaces or appends to items. Scroll tracking decides whether a load-more gesture may
 * fetch the next page, while pull-to-refresh and onResume restart from page one.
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

public class MeetingingFragment extends BaseFragment {
    /**
     * Set on the first inflation only and released in onDestroy.
     */
    Unbinder unbinder;
    @BindView(R.id.message_rc)
    RecyclerView messageRc;
    @BindView(R.id.no_data3)
    ImageView no_data3;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;


    /**
     * Kept across onCreateView calls so the layout is inflated and bound once; a non-null value
     * also means the bound views exist.
     */
    private View view;
    private SingleMeetingAdapter singleMeetingAdapter;

    /**
     * isShow holds the latest visibility hint; isLoad records that list setup and the first fetch
     * have already run.
     */
    private boolean isShow;
    private boolean isLoad;
    private LoadingDialog loadingDialog;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_new_meeting_ui, container, false);
            unbinder = ButterKnife.bind(this, view);
            loadingDialog = new LoadingDialog(getContext());
        }

        // Covers the case where the fragment was marked visible before its view existed.
        if (isShow && !isLoad) {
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
        this.isShow = isVisibleToUser;
        // When the hint arrives before the view exists, this is skipped and onCreateView performs
        // the first load instead.
        if (isShow && !isLoad && view != null) {
            isLoad = true;
            initSet();
            init();
            loadingDialog.show();
            getData(1, false);
        }
        // Before any response, items is the initial empty list, so the placeholder shows as soon
        // as the page becomes visible.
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
        // Each resume after the first load refetches page one and resets both counters, so
        // load-more can again request page two.
        if (isLoad && view != null) {
            recommendCurrentPage = 1d;
            prePage = 1d;
            getData(1, false);
        }
    }

    /**
     * recommendCurrentPage is the page derived from the scroll position, pageItemCount is the page
     * size from the last successful response (0 until then), and prePage is the highest page
     * already requested.
     */
    private double recommendCurrentPage;
    private double pageItemCount;
    private LinearLayoutManager linearLayoutManager;
    private double prePage = 1d;
    private List<SingleMeetingBean.SingleMeetingInfo> items = new ArrayList<>();
    /**
     * Id of the last item in the most recent non-empty response; load-more sends it as the page
     * argument.
     */
    int lastId = 1;
    private void initSet() {
        linearLayoutManager = new LinearLayoutManager(getContext());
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

                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Marks a page boundary: with pageItemCount 10, lastVisibleItem 9 gives 9 % 9 ==
                // 0, and recommendCurrentPage becomes ceil(9 / 10) + 1 = 2.
                if (lastVisibleItem % (pageItemCount - 1.0d) == 0) {
                    recommendLastItem = true;
                    recommendCurrentPage = Math.ceil((double) lastVisibleItem / pageItemCount) + 1d;
                }
            }
        });

        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Fetches only after scrolling reached a boundary and the computed page is
                        // beyond the last one requested, so the same page is not requested twice.
                        if (recommendLastItem) {
                            recommendLastItem = false;
                            if (recommendCurrentPage > prePage) {
                                prePage = recommendCurrentPage;
                                // Sends lastId rather than recommendCurrentPage, and appends the
                                // result to the list.
                                getData(lastId, true);
                            }
                        }
                        // Runs whether or not a fetch started, so the load-more indicator always
                        // stops.
                        smartRefresh.finishLoadMore(200);
                    }
                }, 500);
            }
        });
    }


    private boolean recommendLastItem;

    private void getData(int page, boolean isAdd) {
        // Sends the user id, the page number as text and a fixed 2; the result arrives in success
        // or error.
        Call<BaseBean<SingleMeetingBean>> call = Service.getApiManager().getSingelMeeting(BaseApplication.getLoginBean().getUid(), "" + page, 2);
        call.enqueue(new CBImpl<BaseBean<SingleMeetingBean>>() {
            @Override
            protected void success(BaseBean<SingleMeetingBean> response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Once unbind has nulled no_data3, the response is ignored apart from dismissing
                // the dialog.
                if (response.isSuccess() && no_data3 != null) {
                    SingleMeetingBean singleMettingBean = response.getData();
                    MeetingingFragment.this.pageItemCount = singleMettingBean.getPage().getAverage();
                    if (singleMettingBean.getItems() != null && singleMettingBean.getItems().size() > 0) {
                        no_data3.setVisibility(View.GONE);
                        // Integer.valueOf throws NumberFormatException if the id is not numeric.
                        lastId = Integer.valueOf(singleMettingBean.getItems().get(singleMettingBean.getItems().size() - 1).getId());
                        // A replace takes the response's own list as items, so a later addAll
                        // appends to that list.
                        if (isAdd)
                            items.addAll(singleMettingBean.getItems());
                        else
                            items = singleMettingBean.getItems();
                        singleMeetingAdapter.setData(items);
                    } else if (page != 0 && page != 1) {
                        no_data3.setVisibility(View.GONE);
                    } else {
                        if (items != null)
                            items.clear();
                        else
                            items = new ArrayList<>();
                        singleMeetingAdapter.setData(items);
                        no_data3.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // A failed first-page request empties the list; a failed later request keeps what
                // is shown.
                if ((page == 0 || page == 1) && no_data3 != null) {
                    if (items != null)
                        items.clear();
                    else
                        items = new ArrayList<>();
                    singleMeetingAdapter.setData(items);
                    no_data3.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void init() {
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshView.setColorSchemeResources(R.color.mainBackground, R.color.colorPrimary, R.color.colorAccent);
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recommendCurrentPage = 1d;
                prePage = 1d;
                getData(1, false);
                // The spinner is hidden after 500 ms, whether or not the response has arrived.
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
        // Nulls the bound views, which makes late responses skip their UI updates.
        unbinder.unbind();
    }
}
