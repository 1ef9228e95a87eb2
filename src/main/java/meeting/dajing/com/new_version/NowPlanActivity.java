/*
 * Shows the signed-in user's current plans in a paged list, lets the user tick plans and delete
 * them, and reloads from page 1 on resume, on pull-to-refresh and after a deletion. Every load
 * goes through initData, which fetches one page and either replaces or extends the shared items
 * list before handing it to the adapter. A scroll listener flags when the last visible row sits on
 * a page boundary and computes the next page number. The load-more listener later consumes that
 * flag, and prePage ensures each page number is requested at most once between resets.
 */
package meeting.dajing.com.new_version;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.NowPlanAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.NowPlanBean;
import meeting.dajing.com.bean.NowPlanListBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;

import retrofit2.Call;

public class NowPlanActivity extends BaseInitActivity {
    @BindView(R.id.plan_list)
    RecyclerView planList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.delected_plan)
    TextView delectedPlan;
    @BindView(R.id.back)
    ImageView back;
    private LinearLayoutManager linearLayoutManager;
    private NowPlanAdapter nowPlanAdapter;
    private int pageItemCount;//一页有多少条数据
    private boolean recommendLastItem;//是否最后一个item
    private double recommendCurrentPage = 1;//推荐当前页码
    private double prePage = 1;//推荐前一页【用于记录】

    /**
     * Rows currently shown. A page-1 load replaces this list and later pages are appended to it;
     * the delete handler also reads it to find checked plans.
     */
    private List<NowPlanBean> items;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_pan);
        ButterKnife.bind(this);
        linearLayoutManager = new LinearLayoutManager(this);
        planList.setLayoutManager(linearLayoutManager);
        nowPlanAdapter = new NowPlanAdapter(this);
        planList.setAdapter(nowPlanAdapter);
        init();
        planList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int i = linearLayoutManager.findLastVisibleItemPosition();
                // A position divisible by pageItemCount-1 counts as the end of a page. With
                // pageItemCount 10 and last visible position 9, 9 % 9 is 0, so the next page is
                // ceil(9/10)+1 = 2; at position 18 it is ceil(1.8)+1 = 3. Position 0 also matches
                // but yields page 1, which the load-more check rejects.
                if (i%(pageItemCount-1) == 0){
                    recommendLastItem = true;
                    recommendCurrentPage = Math.ceil((double) i/(double) pageItemCount)+1;
                }
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 500 ms after the pull-up. It fetches only when a page end was
                        // flagged and the computed page is beyond the last requested one, and it
                        // clears the flag so one scroll is not used twice. The footer is closed
                        // whether or not a request was made.
                        if (recommendLastItem){
                            recommendLastItem = false;
                            if (recommendCurrentPage > prePage) {
                                prePage = recommendCurrentPage;
                                initData((int) recommendCurrentPage,true);
                            }
                        }
                        smartRefresh.finishLoadMore(200);
                    }
                },500);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting both counters before reloading page 1 lets page 2 be requested again once the
        // list has been replaced.
        recommendCurrentPage = 1;
        prePage = 1;
        initData(1, false);
    }

    /**
     * Fetches one page of plans for the logged-in uid. isAdd true appends to items and false
     * replaces items, so appending relies on an earlier page-1 load having set the list. It also
     * refreshes pageItemCount, which the scroll listener divides by.
     */
    private void initData(int page, boolean isAdd) {
        Call<BaseBean<NowPlanListBean>> call = Service.getApiManager().GetMyPlanList(BaseApplication.getLoginBean().getUid(), page);
        call.enqueue(new CBImpl<BaseBean<NowPlanListBean>>() {
            @Override
            protected void success(BaseBean<NowPlanListBean> response) {
                // A response not marked successful leaves items and the screen unchanged.
                if (response.isSuccess()) {
                    pageItemCount = response.getData().getPage().getAverage();
                    if (isAdd) {
                        items.addAll(response.getData().getItems());
                    } else {
                        items = response.getData().getItems();
                    }
                    nowPlanAdapter.setData(items);
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    @OnClick({R.id.back, R.id.delected_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delected_plan:
                // Joins the ids of checked plans into a comma-terminated string, e.g. ids 5 and 8
                // give "5,8,", and sends them in a single delete request; nothing is sent while
                // the list is empty or not yet loaded.
                if (items != null && items.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < items.size(); i++) {
                        NowPlanBean nowPlanBean = items.get(i);
                        if (nowPlanBean.isCheck()) {
                            stringBuilder.append(nowPlanBean.getId() + ",");
                        }
                    }
                    Call<BaseBean<String>> call = Service.getApiManager().DelPlan(BaseApplication.getLoginBean().getUid(), stringBuilder.toString());
                    call.enqueue(new CBImpl<BaseBean<String>>() {
                        @Override
                        protected void success(BaseBean<String> response) {
                            if (response.isSuccess()) {
                                MyToast.show("删除成功");
                                // Paging restarts and page 1 is reloaded so deleted plans drop out
                                // of the list.
                                recommendCurrentPage = 1;
                                prePage = 1;
                                initData(1, false);
                            }
                        }

                        @Override
                        protected void error(AppError error) {
                            super.error(error);
                            MyToast.show("删除失败");
                        }
                    });
                }
                break;
        }
    }

    /**
     * 下拉刷新初始化
     */
    private void init() {
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //设置进度动画的颜色
        swipeRefreshView.setColorSchemeResources(R.color.mainBackground, R.color.colorPrimary, R.color.colorAccent);
        // The spinner is shown and then hidden after a fixed 500 ms, independent of when the
        // page-1 response arrives.
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recommendCurrentPage = 1;
                prePage = 1;
                initData(1, false);
                //0.5s后结束，
                swipeRefreshView.setRefreshing(true);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //关闭刷新，静止进度条
                        swipeRefreshView.setRefreshing(false);
                    }
                },500);
            }
        });
    }

}
