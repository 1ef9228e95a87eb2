/*
 * Shows the logged-in user's order list for one status tab. It loads the list a page at a time
 * from the order API and opens an order's detail screen when a row is tapped. onStart sets up the
 * views once and fetches page 1. Scrolling to a page boundary requests the next page and appends
 * it, while pull-to-refresh and the two EventBus events reload page 1 and replace the list. The
 * scroll listener and the network callback share the paging state: current page, last page
 * requested, page size and page limit. Every fetch is skipped when no login is stored.
 */
package meeting.dajing.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.activity.OrderDetailActivity;
import meeting.dajing.com.adapter.MyOrderAdapter;
import meeting.dajing.com.bean.AllOrderRefershEvent;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.MyOrderBean;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.bean.WxPayEvent;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class My_Order_All_Fragment extends Fragment implements RecyclerViewItemClickListener {

    private View view;
    private SwipeRefreshLayout swipeRefreshView;
    private RecyclerView order_all_fragment_rv;
    private MyOrderAdapter myOrderAdapter;
    private List<MyOrderBean.OrderBeanInfo> orderBeanInfoList;
    /**
     * Page the scroll listener will ask for next; onScrolled recomputes it from the last visible
     * position.
     */
    private double recommendCurrentPage = 1;
    //是否滑到底部
    private boolean recommendLastItem;
    /**
     * Set on the first onStart so view setup and the first fetch run once per instance, even when
     * the fragment is started again.
     */
    private boolean IsLoad;
    /**
     * Page limit from the last response; scroll loading stops once recommendCurrentPage passes it.
     */
    private double maxPage;
    /**
     * Last page requested by scrolling, so the same page is not fetched twice; every full reload
     * resets it to 1.
     */
    private double loadFinish = 1;

    //布局管理器
    private LinearLayoutManager linearLayoutManager;
    /**
     * Items per page reported by the server; 0 until the first response arrives.
     */
    private int pageItemCount;
    private DJUser loginBean;
    /**
     * Sent as the second argument of getOrderList; call setFragmentIndex before onStart so the
     * first fetch uses it.
     */
    private String fragmentIndex = "1";

    public void setFragmentIndex(String fragmentIndex) {
        this.fragmentIndex = fragmentIndex;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the login check so the unregister in onDestroy always has a matching
        // register.
        EventBus.getDefault().register(this);
        loginBean = BaseApplication.getLoginBean();
        // Without a login only a toast is shown; loginBean stays null and initData then returns at
        // once.
        if (loginBean == null){
            Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and handed back if the view is requested again, so the setup
        // done once in onStart still refers to it.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order_all, container, false);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!IsLoad) {
            IsLoad = true;
            initView(view);
            init();
            initData(1,false );
        }
    }

    private void initView(View view) {
        swipeRefreshView = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshView);
        order_all_fragment_rv = (RecyclerView) view.findViewById(R.id.order_all_fragment_rv);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        order_all_fragment_rv.setLayoutManager(linearLayoutManager);
        myOrderAdapter = new MyOrderAdapter(getContext());
        order_all_fragment_rv.setAdapter(myOrderAdapter);
        myOrderAdapter.setItemClickListener(this);
        order_all_fragment_rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fetches only when the target page is within the limit, a boundary was reached,
                // and that page is not the last one requested. loadFinish is set before the call
                // so later scroll events don't repeat it.
                if (recommendCurrentPage <= maxPage && recommendLastItem && recommendCurrentPage != loadFinish) {
                    recommendLastItem = false;
                    loadFinish = recommendCurrentPage;
                    initData(recommendCurrentPage, true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Marks a boundary when the position is a multiple of pageItemCount - 1. With 10
                // per page, position 9 gives 9 % 9 = 0 and page ceil(9 / 10) + 1 = 2, and position
                // 18 gives page ceil(1.8) + 1 = 3. Position 0 gives page 1, which equals the
                // initial loadFinish and is not fetched again.
                if (lastVisibleItemPosition % (pageItemCount - 1) == 0) {
                    recommendLastItem = true;
                    recommendCurrentPage = Math.ceil((double) lastVisibleItemPosition / (double) pageItemCount) + 1;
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
                // Reloads page 1; the spinner is hidden after a fixed 500 ms whether or not the
                // response has arrived.
                initData(1,false);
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

    /**
     * Both events are delivered on the main thread and reload page 1, replacing the current list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AllOrderRefershEvent event) {
        initData(1, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WxPayEvent event) {
        initData(1, false);
    }

    private void initData(double page, final boolean isAdd) {
        if (loginBean == null) {
            return;
        }
        // A full reload resets loadFinish so scrolling can fetch page 2 again.
        if (!isAdd) {
            loadFinish = 1;
        }
        Call<BaseBean<MyOrderBean>> call = Service.getApiManager().getOrderList(loginBean.getUid(),fragmentIndex,page);
                call.enqueue(new CBImpl<BaseBean<MyOrderBean>>() {
                    @Override
                    protected void success(BaseBean<MyOrderBean> bean) {
                        if (bean.isSuccess()) {
                            MyOrderBean data = bean.getData();
                            // Page size and limit are updated from every successful response
                            // before the items are merged.
                            pageItemCount = data.getPage().getAverage();
                            maxPage = data.getPage().getCurrent();
                            if (orderBeanInfoList != null) {
                                // An appended page extends the existing list; a reload, or the
                                // first response, swaps in the response's own list.
                                if (isAdd) {
                                    orderBeanInfoList.addAll(data.getItems());
                                } else {
                                    orderBeanInfoList = data.getItems();
                                }
                            } else {
                                orderBeanInfoList = data.getItems();
                            }
                            // The adapter is given orderBeanInfoList, the same list onItemCLick
                            // indexes by position.
                            myOrderAdapter.setData(orderBeanInfoList);
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                    }
                });


    }

    @Override
    public void onItemCLick(View view, int position) {
        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
        // The order id string is parsed to an int for the order_id extra; a non-numeric id throws
        // NumberFormatException.
        intent.putExtra("order_id", Integer.parseInt(orderBeanInfoList.get(position).getOrder_id()));
        ActivityUtil.startActivity(getContext(),intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }


}
