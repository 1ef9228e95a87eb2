/*
 * Shows a paged, pull-to-refresh list of permission records, fetched either as an approval list or
 * as the user's own application list depending on the boolean "isApproval" intent extra. onCreate
 * binds the views, builds the list in initView and requests the first batch with getData(0). Later
 * batches come from the adapter's load-more callback, which passes the id of the last item
 * received, and a swipe down resets paging through refresh. The fields page, lastDataID and
 * isUpdataing are shared by the request callbacks, refresh and load-more. Tapping a row opens
 * RequestSpeakActivity for a result, and a matching result triggers a refresh.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.ApplicationRecordAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.ApplicationRecordBean;
import meeting.dajing.com.bean.BasePageBean;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;

import retrofit2.Call;

public class ApplicationRecordActivity extends BaseInitActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.no_data_cl)
    ConstraintLayout noDataCl;

    private ApplicationRecordAdapter adapter;

    private String title = "";

    private Handler handler;

    /**
     * The list handed to the adapter at construction; the success callbacks declare a local list
     * with the same name that shadows this field.
     */
    private List<ApplicationRecordBean> data = new ArrayList<>();
    /**
     * Read once in onCreate before initView, and used to choose the endpoint, the title, the
     * adapter mode and the "isRequest" extra sent on row taps.
     */
    private boolean isApproval = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aplication_recaord);
        ButterKnife.bind(this);
        handler = new Handler();
        isApproval = getIntent().getBooleanExtra("isApproval", false);
        // initView must run before getData, because the request callbacks use adapter and
        // noDataCl.
        initView();
        getData(0);
    }

    /**
     * One-based count of batches: 1 means the next non-empty response replaces the list rather
     * than appending. It grows only when a non-empty batch arrives and is reset to 1 by refresh.
     */
    int page = 1;
    /**
     * A batch with fewer than this many items is treated as the last one; it matches the auto-load
     * size set in initView.
     */
    int page_content = 8;
    /**
     * Id of the last item of the most recent non-empty batch. Load-more parses it as an int and
     * sends it as the request argument; it starts at "0", the same value the first request uses.
     */
    private String lastDataID = "0";

    /**
     * True while a request is in flight. refresh is ignored while it is set, but load-more does
     * not check it.
     */
    boolean isUpdataing = false;

    /**
     * nowPage is sent as a string. Both branches share the same flow and differ in the endpoint
     * and in whether an empty first page also clears the adapter.
     */
    private void getData(int nowPage) {
        isUpdataing = true;
        Log.e("TAG", "getData: page:" + page);
        if (isApproval) {
            Call<BaseBean<BasePageBean>> call = Service.getApiManager().GetAuthorityApprovalList(BaseApplication.getLoginBean().getUid(), nowPage + "");
            call.enqueue(new CBImpl<BaseBean<BasePageBean>>() {
                @Override
                protected void success(BaseBean<BasePageBean> response) {
                    if (response.isSuccess()) {
                        // Returns before touching any view when the refresh layout is null.
                        if (mSwipeRefreshLayout == null) return;
                        mSwipeRefreshLayout.setRefreshing(false);
                        List<ApplicationRecordBean> data = response.getData().getItems();
                        Log.e("TAG", "getData: page:" + page + "    size:" + (data == null ? 0 : data.size()));

                        if (data != null && data.size() > 0) {
                            lastDataID = data.get(data.size() - 1).getId();
                            // First batch, or first batch after a refresh: replace the contents
                            // and hide the empty placeholder.
                            if (page == 1) {
                                noDataCl.setVisibility(View.GONE);
                                adapter.setNewData(data);
                            } else {
                                adapter.addData(data);
                            }
                            // Example: 5 items (fewer than 8) ends load-more, so no further
                            // requests fire; 8 items completes this load and leaves load-more
                            // armed for the next batch.
                            if (data.size() < page_content) {
                                adapter.loadMoreEnd();
                                adapter.notifyLoadMoreToLoading();
                            } else {
                                adapter.setEnableLoadMore(true);
                                adapter.loadMoreComplete();
                            }
                            page += 1;
                        } else {
                            // An empty batch ends load-more. Only on the first page is the list
                            // also cleared and the placeholder shown.
                            adapter.loadMoreEnd();
                            adapter.setEnableLoadMore(true);
                            if (page == 1) {//当第一页请求时，直接返回空,显示缺省页
                                adapter.setNewData(new ArrayList<ApplicationRecordBean>());
                                noDataCl.setVisibility(View.VISIBLE);
                            }

                        }
                    } else {
                        // A response with isSuccess false stops the spinner and marks load-more as
                        // failed, which lets the user retry from the list footer.
                        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                        adapter.loadMoreFail();
                        if (page == 1)//当第一页请求时，直接返回空,显示缺省页
                        {
                            adapter.setNewData(new ArrayList<ApplicationRecordBean>());
                            noDataCl.setVisibility(View.VISIBLE);
                        }
                    }
                    isUpdataing = false;
                }

                @Override
                protected void error(AppError error) {
                    // Keeps CBImpl's default error handling before resetting this screen's state.
                    super.error(error);
                    if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                    adapter.loadMoreFail();
                    if (page == 1)//加载第一页时才提示失败
                        noDataCl.setVisibility(View.VISIBLE);
                    isUpdataing = false;

                }
            });

        } else {
            // Same flow against the application record list. An empty or failed first page shows
            // the placeholder here but leaves whatever items the adapter already holds.
            Call<BaseBean<BasePageBean>> call = Service.getApiManager().GetApplicationRecordList(BaseApplication.getLoginBean().getUid(), nowPage + "");
            call.enqueue(new CBImpl<BaseBean<BasePageBean>>() {
                @Override
                protected void success(BaseBean<BasePageBean> response) {
                    if (response.isSuccess()) {
                        if (mSwipeRefreshLayout == null) return;
                        mSwipeRefreshLayout.setRefreshing(false);
                        List<ApplicationRecordBean> data = response.getData().getItems();
                        if (data != null && data.size() > 0) {
                            lastDataID = data.get(data.size() - 1).getId();
                            if (page == 1) {
                                noDataCl.setVisibility(View.GONE);
                                adapter.setNewData(data);
                            } else {
                                adapter.addData(data);
                            }
                            if (data.size() < page_content) {
                                adapter.loadMoreEnd();
                                adapter.notifyLoadMoreToLoading();
                            } else {
                                adapter.setEnableLoadMore(true);
                                adapter.loadMoreComplete();
                            }
                            page += 1;
                        } else {
                            adapter.loadMoreEnd();
                            adapter.setEnableLoadMore(true);
                            if (page == 1) {//当第一页请求时，直接返回空,显示缺省页
                                noDataCl.setVisibility(View.VISIBLE);
                            }

                        }
                    } else {
                        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                        adapter.loadMoreFail();
                        if (page == 1)//当第一页请求时，直接返回空,显示缺省页
                        {
                            noDataCl.setVisibility(View.VISIBLE);
                        }
                    }
                    isUpdataing = false;

                }

                @Override
                protected void error(AppError error) {
                    super.error(error);
                    if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                    adapter.loadMoreFail();
                    if (page == 1)//加载第一页时才提示失败
                        noDataCl.setVisibility(View.VISIBLE);
                    isUpdataing = false;
                }
            });
        }

    }

    private void initView() {


        // The title text depends on whether the screen lists approvals or the user's own
        // applications.
        if (isApproval)
            textView13.setText("宣讲权限审批");
        else
            textView13.setText("宣讲权限申请记录");


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter receives isApproval so its rows can differ between the two modes.
        adapter = new ApplicationRecordAdapter(R.layout.item_test_bug, data, this, isApproval);
        recyclerView.setAdapter(adapter);
        // Sets how close to the end of the list the load-more callback fires.
        adapter.setAutoLoadMoreSize(8);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ApplicationRecordActivity.this, RequestSpeakActivity.class);
                // Sends mode "3" in approval mode and "2" otherwise, together with the tapped
                // record's id; request code 889 is the one onActivityResult checks.
                if (isApproval)
                    intent.putExtra("isRequest", "3");
                else
                    intent.putExtra("isRequest", "2");

                // Reads the id from the adapter's current list, which is the list setNewData or
                // addData last populated.
                intent.putExtra("requestId", ApplicationRecordActivity.this.adapter.getData().get(position).getId());
                startActivityForResult(intent, 889);
            }
        });

        initRefreshLayout();
        setLoadMoreData();
    }


    /**
     * The only handled click is the back icon, which closes the screen.
     */
    @OnClick({R.id.back})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;


        }
    }

    /**
     * 上拉加载更多数据
     */
    public void setLoadMoreData() {
        // Requests the next batch using lastDataID parsed as an int; an id that is not numeric
        // makes Integer.valueOf throw NumberFormatException.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                getData(Integer.valueOf(lastDataID));
            }
        }, recyclerView);
        // Load-more starts enabled; the request callbacks re-enable it after each response.
        adapter.setEnableLoadMore(true);
    }

    //下拉刷新
    private void initRefreshLayout() {
        // Sets the colour of the refresh spinner.
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        mSwipeRefreshLayout.setOnRefreshListener(() -> refresh());

    }

    //刷新
    private void refresh() {
        // Skips a refresh while a request is still in flight. When that happens the spinner is
        // left as it is until that earlier request's callback stops it.
        if (!isUpdataing) {
            // Disables load-more so it cannot fire while paging restarts; the next response
            // re-enables it.
            adapter.setEnableLoadMore(false);
            page = 1;
            getData(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on result code 666 from the request started with 889. States "1" and "2" both
        // reload from the first page; any other state, or a cancelled result, leaves the list
        // unchanged.
        if (requestCode == 889 && resultCode == 666) {
            String state = data.getStringExtra("state");
            if ("1".equals(state)) {
                refresh();
            } else if ("2".equals(state)) {
                refresh();
            }
        }
    }
}
