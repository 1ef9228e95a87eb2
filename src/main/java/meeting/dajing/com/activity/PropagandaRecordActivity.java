/*
 * Shows a paged, pull-to-refresh list of broadcast records for the logged-in user in one of two
 * modes, chosen by the isPropaganda intent extra. onCreate picks the mode, builds the list in
 * initView and requests page 1; getData calls one of two endpoints, and its callbacks fill or
 * extend the adapter, toggle the empty-state layout and advance the shared page counter. Scrolling
 * near the bottom calls getData with the current page, while a pull-down or a matching activity
 * result calls refresh, which resets page to 1. The isUpdataing flag is set on each request and
 * cleared at the end of the callbacks, and refresh does nothing while it is set.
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
import meeting.dajing.com.adapter.PropagandaRecordAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.UserBroadcastBean;
import meeting.dajing.com.bean.UserBroadcastItemBean;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;

import retrofit2.Call;

public class PropagandaRecordActivity extends BaseInitActivity {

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
    private PropagandaRecordAdapter adapter;
    private String title = "";
    /**
     * Initial backing list handed to the adapter; a page-1 result replaces the adapter's data
     * through setNewData.
     */
    private List<UserBroadcastItemBean> data = new ArrayList<>();
    private boolean isPropaganda = false;
    private Handler handler;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aplication_recaord);
        ButterKnife.bind(this);
        handler = new Handler();
        // true makes getData use GetPropagandaRecordList, false uses getUserBroadcast; the mode
        // also picks the title text and the types value.
        isPropaganda = getIntent().getBooleanExtra("isPropaganda", false);
        if (isPropaganda) {
            types = "3";

        } else {
            types = "0";


        }
        // initView must run before getData, because both callbacks use adapter, and the first
        // request is always page 1.
        initView();
        getData(1);
    }


    /**
     * Id of the last item in the most recent non-empty page, updated in both success callbacks.
     */
    private String lastDataID = "0";

    /**
     * True while a request is in flight; refresh checks it so a pull-down does not start a page-1
     * request on top of one still running.
     */
    boolean isUpdataing = false;

    /**
     * Filter arguments sent with getUserBroadcast; nothing in this class changes them from these
     * initial values.
     */
    String unitCode = "";
    String townCode = "";
    String villageCode = "";
    int isAllAddress = 0;
    private String requestMode = "1";

    private String temp = "0";

    /**
     * Sent as the type extra to MessageDetailActivity; onCreate sets it to "3" or "0" by mode.
     */
    private String types = "0";

    /**
     * _page selects the page to request, but the callbacks read and advance the page field
     * instead, so callers keep the two equal: onCreate and refresh pass 1 while page is 1, and
     * load-more passes page itself.
     */
    private void getData(int _page) {
        isUpdataing = true;
        Log.e("TAG", "getData: page:" + page);
        if (isPropaganda) {
            Call<BaseBean<UserBroadcastBean>> call = Service.getApiManager().GetPropagandaRecordList(BaseApplication.getLoginBean().getUid(), "" + _page);
            call.enqueue(new CBImpl<BaseBean<UserBroadcastBean>>() {

                @Override
                protected void success(BaseBean<UserBroadcastBean> PropagandaRecordBean) {

                    if (PropagandaRecordBean.isSuccess()) {
                        // Skips all view updates when the bound layout is no longer available,
                        // such as when the response arrives after the views have been cleared.
                        if (null == mSwipeRefreshLayout) {
                            return;
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        List<UserBroadcastItemBean> items = PropagandaRecordBean.getData().getItems();
                        Log.e("TAG", "getData: page:" + page + "    size:" + (null == items ? 0 : items.size()));
                        if (null != items && items.size() > 0) {
                            lastDataID = items.get(items.size() - 1).getId();
                            // Page 1 replaces the list and hides the empty state; any later page
                            // is appended to what is shown.
                            if (page == 1) {
                                noDataCl.setVisibility(View.GONE);
                                adapter.setNewData(items);
                            } else {
                                adapter.addData(items);
                            }
                            // A page shorter than page_content is treated as the last one: with 5
                            // items loadMoreEnd stops further loading, while with 8 items loading
                            // stays enabled and another page is expected.
                            if (items.size() < page_content) {
                                adapter.loadMoreEnd();
                                adapter.notifyLoadMoreToLoading();
                            } else {
                                adapter.setEnableLoadMore(true);
                                adapter.loadMoreComplete();
                            }
                            // page advances only after a successful non-empty page, so an empty or
                            // failed load asks for the same page next time.
                            page++;
                        } else {
                            // An empty page ends loading; the empty-state layout appears only when
                            // that happens on the first page.
                            adapter.loadMoreEnd();
                            adapter.setEnableLoadMore(true);
                            if (page == 1) {
                                noDataCl.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A reply the server marks unsuccessful stops the spinner and puts
                        // load-more into its failed state, showing the empty state if nothing has
                        // been loaded yet.
                        mSwipeRefreshLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                        adapter.loadMoreFail();
                        if (page == 1) {
                            noDataCl.setVisibility(View.VISIBLE);
                        }
                    }
                    isUpdataing = false;
                }

                @Override
                protected void error(AppError error) {
                    // Network and conversion failures take the same path as an unsuccessful reply.
                    super.error(error);
                    mSwipeRefreshLayout.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                    adapter.loadMoreFail();
                    if (page == 1) {

                        noDataCl.setVisibility(View.VISIBLE);
                    }
                    isUpdataing = false;
                }
            });
        } else {
            // The response handling below matches the propaganda branch; only the endpoint and its
            // arguments differ, with the page sent as an int together with the filter fields.
            Call<BaseBean<UserBroadcastBean>> call = Service.getApiManager().getUserBroadcast(BaseApplication.getLoginBean().getUid(), _page, isAllAddress, unitCode, townCode, villageCode,requestMode,temp);
            call.enqueue(new CBImpl<BaseBean<UserBroadcastBean>>() {

                @Override
                protected void success(BaseBean<UserBroadcastBean> PropagandaRecordBean) {

                    if (PropagandaRecordBean.isSuccess()) {
                        if (null == mSwipeRefreshLayout) {
                            return;
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        List<UserBroadcastItemBean> items = PropagandaRecordBean.getData().getItems();
                        Log.e("TAG", "getData: page:" + page + "    size:" + (null == items ? 0 : items.size()));
                        if (null != items && items.size() > 0) {
                            lastDataID = items.get(items.size() - 1).getId();
                            if (page == 1) {
                                noDataCl.setVisibility(View.GONE);
                                adapter.setNewData(items);
                            } else {
                                adapter.addData(items);
                            }
                            if (items.size() < page_content) {
                                adapter.loadMoreEnd();
                                adapter.notifyLoadMoreToLoading();
                            } else {
                                adapter.setEnableLoadMore(true);
                                adapter.loadMoreComplete();
                            }
                            page++;
                        } else {
                            adapter.loadMoreEnd();
                            adapter.setEnableLoadMore(true);
                            if (page == 1) {
                                noDataCl.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        mSwipeRefreshLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                        adapter.loadMoreFail();
                        if (page == 1) {
                            noDataCl.setVisibility(View.VISIBLE);
                        }
                    }
                    isUpdataing = false;
                }

                @Override
                protected void error(AppError error) {
                    super.error(error);
                    mSwipeRefreshLayout.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                    adapter.loadMoreFail();
                    if (page == 1) {
                        noDataCl.setVisibility(View.VISIBLE);
                    }
                    isUpdataing = false;
                }
            });
        }
    }

    /**
     * Next page to request; starts at 1, is reset by refresh and is incremented in the success
     * callbacks.
     */
    int page = 1;
    /**
     * Page size expected from the server, and the same number as setAutoLoadMoreSize below; a
     * shorter page means there is no more data.
     */
    int page_content = 8;

    private void initView() {
        if (isPropaganda) {
            textView13.setText("我的宣讲记录");
        } else {
            textView13.setText("公告发布记录");
        }
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PropagandaRecordAdapter(R.layout.item_test_bug, data, this, isPropaganda);
        recyclerView.setAdapter(adapter);
        // Load-more starts once the list is scrolled to within 8 items of its end, so the next
        // page can arrive before the bottom is reached.
        adapter.setAutoLoadMoreSize(8);
        // Each click opens MessageDetailActivity with the clicked item's id and this screen's
        // types value.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PropagandaRecordActivity.this.adapter.getData().get(position).getId();
                String messageID = PropagandaRecordActivity.this.adapter.getData().get(position).getId();
                if ("0".equals(PropagandaRecordActivity.this.adapter.getData().get(position).getNotice_types())) {
                    Intent intent = new Intent(PropagandaRecordActivity.this, MessageDetailActivity.class);
                    intent.putExtra("messageID", messageID);
                    intent.putExtra("type", types);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PropagandaRecordActivity.this, MessageDetailActivity.class);
                    intent.putExtra("messageID", messageID);
                    intent.putExtra("type", types);
                    startActivity(intent);
                }
            }
        });
        initRefreshLayout();
        setLoadMoreData();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Load-more always requests the page stored in the page field; recyclerView is passed so the
     * adapter can watch its scrolling.
     */
    public void setLoadMoreData() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(page);
            }
        }, recyclerView);
        adapter.setEnableLoadMore(true);
    }


    private void initRefreshLayout() {
        //设置下拉刷新圆圈的颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }


    /**
     * Disables load-more during the page-1 reload so a bottom-scroll request cannot run alongside
     * it; the callbacks enable it again.
     */
    private void refresh() {
        if (!isUpdataing) {
            adapter.setEnableLoadMore(false);
            page = 1;
            getData(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only for request code 889 with result code 666 and a state extra of "1"
        // or "2"; any other result leaves it unchanged.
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
