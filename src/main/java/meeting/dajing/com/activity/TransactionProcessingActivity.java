/*
 * Shows a paged list of problems for the logged-in user, fetched from a remote service and
 * filtered by a status type that three tabs choose. onCreate binds the views, sets up the list
 * with its adapter and scroll paging, sets up the refresh spinner, and then loads page 1. initData
 * requests one page and either replaces or appends to orderBeanInfoList, which the adapter
 * displays. The scroll listener and the tab handler share recommendCurrentPage, loadFinish,
 * maxPage and pageItemCount to decide which page to request next. Tapping an item either starts
 * ProblemListActivity with the item's id and title or hands the item to
 * ProblemListActivity.follow.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.TransactionProcessingAdapter;
import meeting.dajing.com.bean.GetAnswerListBean;
import meeting.dajing.com.bean.GetProblemBean;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;

public class TransactionProcessingActivity extends FragmentActivity implements MallRecyclerViewClickListener {

    /**
     * recommendCurrentPage is the page the scroll listener will request next. loadFinish is the
     * last page it requested, so the same page is not requested twice; both start equal, so
     * scrolling never re-requests page 1.
     */
    private double recommendCurrentPage = 1;
    private double loadFinish = 1;
    /**
     * Set from data.getPage().getCurrent() on each successful response; scrolling requests more
     * pages only while recommendCurrentPage <= maxPage.
     */
    private double maxPage;
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.order_all_fragment_rv)
    RecyclerView orderAllFragmentRv;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_dai)
    TextView tvDai;
    @BindView(R.id.tv_yi)
    TextView tvYi;
    @BindView(R.id.ll_shiwu)
    LinearLayout llShiwu;
    RecyclerView orderAllFragmentRv0, orderAllFragmentRv1, orderAllFragmentRv2;
    SwipeRefreshLayout swipeRefreshView0, swipeRefreshView1, swipeRefreshView2;
    LinearLayout no_data3;
    private TransactionProcessingAdapter adapter;
    /**
     * Items per page, taken from getAverage() in each response; the scroll listener uses it to
     * detect page boundaries.
     */
    private int pageItemCount;
    /**
     * Set by onScrolled when a boundary position is visible, and cleared by onScrollStateChanged
     * when it starts a load.
     */
    private boolean recommendLastItem;
    private List<GetAnswerListBean.DataBean> orderBeanInfoList=new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Status filter sent with every request; the tabs set it to "0", "1" or "2".
     */
    private String types="0";

    /**
     * ButterKnife.bind must run before initView and init because both use the bound views;
     * initData runs last so the adapter exists when the response arrives.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_processing);
        ButterKnife.bind(this);
        initView();
        init();
        inDate();
        initData(1,false);
    }

    private void initView() {
        // 三个标签共用一个列表：全部、待处理、已处理按 types 重新加载
        orderAllFragmentRv = orderAllFragmentRv0;
        swipeRefreshView = swipeRefreshView0;

        // Both branches set types to "0". Only the visibility of llShiwu depends on is_inspector.
        if(BaseApplication.is_inspector==1){
            llShiwu.setVisibility(View.VISIBLE);
            types="0";
        }else if(BaseApplication.is_inspector==0){
            llShiwu.setVisibility(View.GONE);
            types="0";
        }
         linearLayoutManager = new LinearLayoutManager(this);
        orderAllFragmentRv.setLayoutManager(linearLayoutManager);

        adapter = new TransactionProcessingAdapter(this);
        orderAllFragmentRv.setAdapter(adapter);
        // Taps reported through this listener arrive in this activity's onItemClick.
        adapter.setItemClickListener(this);
        adapter.setOnItemClickLitener(new TransactionProcessingAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the clicked item and a callback; if that callback runs, it reloads page 1
                // and replaces the list.
                ProblemListActivity.follow(orderBeanInfoList.get(position), () -> initData(1, false));
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        orderAllFragmentRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // maxPage is 0 until the first response, so no further pages load before then.
                if (recommendCurrentPage <= maxPage) {
                    //滑到页尾且该页尚未加载时加载下一页
                    if (recommendLastItem && recommendCurrentPage != loadFinish) {
                        recommendLastItem = false;
                        // Marks the page as requested before the request is sent, so further
                        // scroll-state changes do not request it again while it is in flight.
                        loadFinish = recommendCurrentPage;
                        initData(recommendCurrentPage,true);
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Before any response pageItemCount is 0, so the divisor is -1 and every position
                // matches. Example with 10 per page: positions 9 and 18 match and give pages
                // ceil(0.9)+1 = 2 and ceil(1.8)+1 = 3.
                if (lastVisibleItemPosition % (pageItemCount - 1) == 0) {
                    recommendLastItem = true;
                    // The page number is derived from the position, so fast scrolling can skip or
                    // repeat boundaries; loadFinish is what prevents duplicates.
                    recommendCurrentPage = Math.ceil((double) lastVisibleItemPosition / pageItemCount) + 1;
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
                swipeRefreshView.setRefreshing(true);
                // Pull-to-refresh only shows the spinner for 500 ms and does not request data.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        swipeRefreshView.setRefreshing(false);
                    }
                }, 500);
            }
        });
    }


    private void inDate() {



    }

    /**
     * Page is a double to match the paging fields. The request is asynchronous and the results are
     * applied in success, so isAdd decides only what happens to the list once the response comes
     * back.
     */
    private void initData(double page,boolean isAdd) {
        Log.e("page","jinlail");
        // getLoginBean() must be non-null here because getUid() is called on it directly.
        Call<GetProblemBean> call = Service.getApiManager().getProblemList(BaseApplication.getLoginBean().getUid(),page,types);
        call.enqueue(new CBImpl<GetProblemBean>() {
            @Override
            protected void success(GetProblemBean bean) {
                Log.e("bean", bean.toString());
                // When the status is false, the list and all paging fields keep their previous
                // values.
                if (bean.isStatus()) {
                    GetProblemBean.DataBean data = bean.getData();
                    // The page size and the paging limit are refreshed on every response and used
                    // by the scroll listener.
                    pageItemCount = data.getPage().getAverage();
                    maxPage = data.getPage().getCurrent();
                    if (orderBeanInfoList != null) {
                        if(isAdd){
                            orderBeanInfoList.addAll(data.getItems());
                        }else {
                            // After a replace, later appends go into the list object returned by
                            // the response.
                            orderBeanInfoList =data.getItems();
                        }
                    } else {
                        orderBeanInfoList =data.getItems();
                    }
                    // The adapter is given the current list reference after every append or
                    // replace, so it always shows the latest data.
                    adapter.setData(orderBeanInfoList);
                    no_data3.setVisibility(orderBeanInfoList.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            protected void error(AppError error) {
                // Errors fall through to CBImpl's handling. loadFinish has already moved to the
                // failed page, so scrolling does not retry it until recommendCurrentPage changes.
                super.error(error);
            }
        });

    }


    /**
     * Position indexes orderBeanInfoList, so the list must match what the adapter shows. If
     * is_inspector is neither 0 nor 1, no activity is started.
     */
    @Override
    public void onItemClick(View view, int position) {
        Log.e("ProblemListActivity",""+position);
        // Both roles open the same screen, with the clicked problem's id and title.
        Intent it = new Intent(this, ProblemListActivity.class).putExtra("pid", orderBeanInfoList.get(position).getId())
                .putExtra("title", orderBeanInfoList.get(position).getTitle());
        if(BaseApplication.is_inspector==1){

            startActivity(it);
        }else if(BaseApplication.is_inspector==0){
           startActivity(it);

        }
    }

    /**
     * Each tab sets a status filter of "0", "1" or "2", highlights its own label and reloads page
     * 1 replacing the list.
     */
    @OnClick({R.id.tv_all, R.id.tv_dai, R.id.tv_yi})
    public void onViewClicked(View view) {
        // Resets paging so the newly selected filter starts again at page 1, with scrolling next
        // requesting page 2.
        recommendCurrentPage = 1;
        loadFinish = 1;
        switch (view.getId()) {
            case R.id.tv_all:
                types="0";
                // The selected tab's label is drawn orange and the other two grey; each case
                // repeats this pattern for its own label.
                tvAll.setTextColor(Color.parseColor("#ff5000"));
                tvDai.setTextColor(Color.parseColor("#aeacac"));
                tvYi.setTextColor(Color.parseColor("#aeacac"));
                // Reloads with isAdd false, so items from the previous filter are replaced instead
                // of appended.
                initData(1,false);
                break;
            case R.id.tv_dai:
                types="1";
                tvAll.setTextColor(Color.parseColor("#aeacac"));
                tvDai.setTextColor(Color.parseColor("#ff5000"));
                tvYi.setTextColor(Color.parseColor("#aeacac"));
                initData(1,false);
                break;
            case R.id.tv_yi:
                types="2";
                tvAll.setTextColor(Color.parseColor("#aeacac"));
                tvDai.setTextColor(Color.parseColor("#aeacac"));
                tvYi.setTextColor(Color.parseColor("#ff5000"));
                initData(1,false);
                break;
        }
    }
}
