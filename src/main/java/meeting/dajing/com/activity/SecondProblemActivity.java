/*
 * Shows the logged-in user's problems in a paged list with pull-to-refresh, fetched through
 * GetMyProblem. Tapping a row opens ProblemListActivity, and the confirm button posts the chosen
 * entry back over EventBus as a SelectedPeopleEvent, then closes. Paging uses the id of the last
 * loaded item as a cursor: "0" fetches from the start and replaces the list, and any other id
 * appends. The first load, the scroll listener, pull-to-refresh and AttendEvent all go through
 * initData, which updates orderBeanInfoList and hands it to the adapter.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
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

import com.lzx.starrysky.StarrySky;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.SelectedProblemAdapter;
import meeting.dajing.com.bean.GetAnswerListBean;
import meeting.dajing.com.bean.GetProblemBean;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.bean.SelectedPeopleEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.new_version.AttendEvent;
import meeting.dajing.com.views.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * The MallRecyclerViewClickListener callback set on the adapter only logs; row taps are handled by
 * the OnItemClickLitener set in initView.
 */
public class SecondProblemActivity extends FragmentActivity implements MallRecyclerViewClickListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.enter_tv)
    TextView enterTv;
    @BindView(R.id.order_all_fragment_rv)
    RecyclerView orderAllFragmentRv;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;
    /**
     * Placeholder image shown in place of the refresh layout when a load returns no items or the
     * request fails.
     */
    @BindView(R.id.no_data3)
    ImageView no_data3;


    /**
     * 是否到末尾
     */
    private boolean recommendLastItem;
    /**
     * 当前页面item条目数量
     */
    private int pageItemCount;
    /**
     * Kept as a field so onScrolled can ask for the last visible position.
     */
    private LinearLayoutManager linearLayoutManager;
    // 总页数
    private double maxPage;
    // 当前页
    private double recommendCurrentPage = 1;
    /**
     * Page number whose load was last started; the scroll listener skips a page equal to it, so
     * one page is not requested twice. It starts at 1 because page 1 comes from the initial load.
     */
    private double loadFinish = 1;
    private SelectedProblemAdapter adapter;

    /**
     * A fresh load replaces this reference with the server's list, so the adapter and this field
     * always share one list.
     */
    private List<GetAnswerListBean.DataBean> orderBeanInfoList = new ArrayList<>();
    private String types = "0";
    /**
     * Rebuilt from scratch on each confirm click.
     */
    private List<String> selectedList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Cursor sent as the page argument: "0" for a fresh load, otherwise the id of the last loaded
     * item.
     */
    private String id = "0";
    /**
     * Ids passed by the caller; matching items are marked selected after every load.
     */
    private ArrayList<String> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_selected_problem);
        ButterKnife.bind(this);
        // Needed for the AttendEvent subscriber; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        list = getIntent().getStringArrayListExtra("list");
        loadingDialog = new LoadingDialog(SecondProblemActivity.this);
        // Shown once here; initData dismisses it on success or error.
        loadingDialog.show();
        // initView must run before initData so that the adapter exists when the response callback
        // calls setData.
        initView();
        init();
        initData(id, false);
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(this);
        orderAllFragmentRv.setLayoutManager(linearLayoutManager);
        adapter = new SelectedProblemAdapter(this);
        orderAllFragmentRv.setAdapter(adapter);
        adapter.setItemClickListener(this);
        adapter.setOnItemClickLitener(new SelectedProblemAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both branches build the same intent; a value other than 1 or 0 opens nothing.
                if (BaseApplication.is_inspector == 1) {
                    Intent it = new Intent(SecondProblemActivity.this, ProblemListActivity.class);
                    it.putExtra("pid", orderBeanInfoList.get(position).getId());
                    it.putExtra("title", orderBeanInfoList.get(position).getTitle());
                    it.putExtra("lx", orderBeanInfoList.get(position).getLx());
                    it.putExtra("bean", (Serializable) orderBeanInfoList.get(position));
                    it.putExtra("uid", orderBeanInfoList.get(position).getUid());
                    it.putExtra("type", "1");
                    startActivityForResult(it, 101);
                } else if (BaseApplication.is_inspector == 0) {
                    Intent it = new Intent(SecondProblemActivity.this, ProblemListActivity.class);
                    it.putExtra("pid", orderBeanInfoList.get(position).getId());
                    it.putExtra("title", orderBeanInfoList.get(position).getTitle());
                    it.putExtra("lx", orderBeanInfoList.get(position).getLx());
                    it.putExtra("bean", (Serializable) orderBeanInfoList.get(position));
                    it.putExtra("uid", orderBeanInfoList.get(position).getUid());
                    it.putExtra("type", "1");
                    startActivityForResult(it, 101);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


        orderAllFragmentRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only after onScrolled has flagged a trigger, the computed
                // page is within maxPage and it is not the page already requested. Example: with
                // 10 items per page and maxPage 3, position 6 gives page 2, which differs from
                // loadFinish 1, so the load starts and loadFinish becomes 2.
                if (recommendCurrentPage <= maxPage && recommendLastItem && recommendCurrentPage != loadFinish) {
                    recommendLastItem = false;
                    loadFinish = recommendCurrentPage;
                    // The last item's id becomes the cursor, so the server returns the items after
                    // it.
                    id = orderBeanInfoList.get(orderBeanInfoList.size() - 1).getId();
                    initData(id, true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Fires whenever the last visible position is a multiple of pageItemCount minus 4.
                // With pageItemCount 10, positions 0, 6 and 12 trigger and give pages
                // ceil(0/10)+1=1, ceil(0.6)+1=2 and ceil(1.2)+1=3. Page 1 equals the initial
                // loadFinish, so it never reloads.
                if (lastVisibleItemPosition % (pageItemCount - 4) == 0) {
                    recommendLastItem = true;
                    recommendCurrentPage = Math.ceil(lastVisibleItemPosition / (double) pageItemCount) + 1;
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AttendEvent result) {
        // Reloads the list from the start and replaces it.
        id = "0";
        // Without this reset, page 2 would match a stale loadFinish after a reload and scrolling
        // could not load it again.
        loadFinish = 1;
        initData(id, false);
    }


    private void init() {
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshView.setColorSchemeResources(R.color.mainBackground, R.color.colorPrimary, R.color.colorAccent);
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                id = "0";
                loadFinish = 1;
                initData(id, false);
                // The spinner is turned on and then cleared after 500 ms by the timer, whether or
                // not the request has returned.
                swipeRefreshView.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshView.setRefreshing(false); //停止刷新
                    }
                }, 500);
            }
        });

    }


    private void initData(String page, boolean isAdd) {
        Log.e("page", "page = " + page);
        // The user id comes from the stored login bean; page is the id cursor, not a page number.
        Call<GetProblemBean> call = Service.getApiManager().GetMyProblem(BaseApplication.getLoginBean().getUid(), page);
        call.enqueue(new CBImpl<GetProblemBean>() {
            @Override
            protected void success(GetProblemBean result) {
                Log.e("bean", result.toString());
                // Dismissed on every response; after the first one this has no visible effect.
                loadingDialog.dismiss();
                if (result.isStatus()) {
                    GetProblemBean.DataBean data = result.getData();
                    // The page's average field is used as items per page in the scroll trigger,
                    // and its current field as the highest page the scroll listener may request.
                    pageItemCount = data.getPage().getAverage();

                    maxPage = (double) data.getPage().getCurrent();
                    if (orderBeanInfoList != null) {
                        // isAdd appends to the existing list; otherwise the list is replaced with
                        // the server's items.
                        if (isAdd) {
                            orderBeanInfoList.addAll(data.getItems());
                        } else {
                            orderBeanInfoList = data.getItems();
                        }
                    } else {
                        orderBeanInfoList = data.getItems();
                    }

                    // An empty result hides the list and shows the placeholder; a non-empty one
                    // restores the list.
                    if (orderBeanInfoList.size() == 0) {
                        swipeRefreshView.setVisibility(View.GONE);
                        no_data3.setVisibility(View.VISIBLE);
                    } else {
                        no_data3.setVisibility(View.GONE);
                        swipeRefreshView.setVisibility(View.VISIBLE);
                    }
                    // Runs over the whole list each time, so items appended by later pages are
                    // marked too, and items already marked stay marked.
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < orderBeanInfoList.size(); i++) {
                            GetAnswerListBean.DataBean dataBean = orderBeanInfoList.get(i);
                            if (list.contains(dataBean.getId())) {
                                dataBean.setSelcted(true);
                            }
                        }
                    }
                    adapter.setData(orderBeanInfoList);


                }

            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                // A failed request hides the list and shows the placeholder even when earlier
                // pages are already loaded.
                loadingDialog.dismiss();
                MyToast.show("请检查网络");
                swipeRefreshView.setVisibility(View.GONE);
                no_data3.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Log.e("ProblemListActivity", position + "");
    }

    @Override
    protected void onDestroy() {
        // Stops any StarrySky playback when this screen is destroyed.
        StarrySky.with().stopMusic();
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.enter_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.enter_tv:
                // The loop stops at the first selected item, so selectedList ends with at most one
                // id and name holds one title followed by a comma.
                boolean isClick = false;
                selectedList.clear();
                StringBuffer name = new StringBuffer();
                for (int i = 0; i < orderBeanInfoList.size(); i++) {
                    if (orderBeanInfoList.get(i).isSelcted()) {
                        selectedList.add(orderBeanInfoList.get(i).getId());
                        name.append(orderBeanInfoList.get(i).getTitle() + ",");
                        isClick = true;
                        break;

                    }
                }
                // With nothing selected, a toast is shown and the screen stays open.
                if (!isClick) {
                    MyToast.show("请选择反馈问题");
                    return;
                }
                String nameStr = name.toString();
                // Drops the trailing comma; the check above ensures name holds at least one title
                // plus a comma, so the length is at least 1.
                String nameStr1 = nameStr.substring(0, nameStr.length() - 1);
                // The event carries the selected ids, the number 2 and the joined titles to
                // whatever screen is subscribed.
                EventBus.getDefault().post(new SelectedPeopleEvent(selectedList, 2, nameStr1));
                finish();
                break;
        }
    }
}
