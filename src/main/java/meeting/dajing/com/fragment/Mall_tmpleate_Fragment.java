/*
 * Shows one tag's products in a two-column grid, loaded page by page from getShopItemList, with
 * pull-to-refresh and tap-to-open details. The view, listeners and first request run once and are
 * reused on later onCreateView calls. jiage is chosen from the activity's static filterIndex at
 * creation, re-checked in onStart, and can be replaced by a ShopCityRefershEvent; each change
 * reloads page 1 into beanList. onScrolled computes the next page from the last visible grid
 * position, and onScrollStateChanged requests that page and appends it. The request sends tagId,
 * so setTagId needs to run before the view is first created.
 */
package meeting.dajing.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.activity.BusinessDetailActivity;
import meeting.dajing.com.activity.Mall_UserSelectedBusinessActivity;
import meeting.dajing.com.adapter.Mall_RecyclerAdapter;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.bean.ShopCityRefershEvent;
import meeting.dajing.com.bean.ShopRecementItemBean;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.Mall_ItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * description：商城模板Fragment
 */
public class Mall_tmpleate_Fragment extends Fragment
{

    private RecyclerView fragment_mall_book_draw_recycler;
    private SwipeRefreshLayout swipeRefreshView;
    private View mView;

    /**
     * Set on the first onCreateView, so later calls return the cached mView without repeating view
     * setup or the first request.
     */
    private boolean isLoadFirst;

    /**
     * Sent as the jiage argument of getShopItemList: 2 when filterIndex is 3, otherwise 1, or the
     * price carried by the last ShopCityRefershEvent.
     */
    private int jiage = 1;
    private List<ShopRecementItemBean.DataBean> beanList;
    private Mall_RecyclerAdapter mall_recyclerAdapter;

    /**
     * 当前标签ID
     */
    private String tagId;

    /**
     * 商城顶部标签指示器位置
     */
    private int currentFilterIndex;

    private GridLayoutManager gridLayoutManager;
    private double recommendCurrentPage = 1;
    private double maxPage;
    private boolean recommendLastItem;
    private int pageItemCount;
    /**
     * Page number of the last append request; every full reload resets it to 1, and
     * onScrollStateChanged skips a page equal to it so the same page is not appended twice.
     */
    private double loadFinish = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        Log.i("TestFrag", "onCreate");
        super.onCreate(savedInstanceState);
        //初始化当前标签Index
        currentFilterIndex = Mall_UserSelectedBusinessActivity.filterIndex;
        // Registered for the whole fragment lifetime (unregistered in onDestroy), so Event can
        // reload even while the view is detached.
        EventBus.getDefault().register(this);
    }


    /**
     * 设置标签ID
     *
     * @param tagId 标签ID
     */

    public void setTagId(String tagId)
    {
        this.tagId = tagId;
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        //防止加载重复布局
        if (mView == null)
        {
            // Inflated once without a parent; the same View instance is returned on every later
            // call.
            mView = inflater.inflate(R.layout.fragment_mall_book_draw, null);
        }

        //防止重复加载数据
        if (!isLoadFirst)
        {
            isLoadFirst = true;
            // Order matters: initView finds the views and creates mall_recyclerAdapter, which
            // initData's callback, initSet and the scroll listener all use; init needs
            // swipeRefreshView from initView.
            initView();

            if (currentFilterIndex == 3)
            {
                jiage = 2;
            }
            else
            {
                jiage = 1;
            }
            initData(1, jiage, 1, false);
            initSet();
            init();
        }

        return mView;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Log.i("TestFrag", "onStart");
        //防止重复访问网络
        if (currentFilterIndex != Mall_UserSelectedBusinessActivity.filterIndex)
        {
            currentFilterIndex = Mall_UserSelectedBusinessActivity.filterIndex;

            // Same rule as creation: index 3 maps to jiage 2, any other index to 1. Example: index
            // 0 changing to 3 reloads page 1 with jiage 2.
            if (currentFilterIndex == 3)
            {
                jiage = 2;
            }
            else
            {
                jiage = 1;
            }
            initData(1, jiage, 1, false);
        }
    }

    /**
     * 获取标签商品列表
     */
    private void initData(int sales, int jiage, final int page, final boolean isAdd)
    {
        if (!isAdd)
        {
            // A full reload resets loadFinish so scrolling can request page 2 again after the list
            // is replaced.
            loadFinish = 1;
        }
        // sales is always 1 from this class's callers and the first argument is sent empty.
        Call<BaseBean<ShopRecementItemBean>> call = Service.getApiManager().
                getShopItemList("", tagId, sales, jiage, page);
        call.enqueue(new CBImpl<BaseBean<ShopRecementItemBean>>()
        {
            @Override
            protected void success(BaseBean<ShopRecementItemBean> listBaseBean)
            {
                if (listBaseBean.isSuccess())
                {
                    // These two values feed the scroll paging check in initView.
                    maxPage = listBaseBean.getData().getPage().getCurrent();
                    pageItemCount = listBaseBean.getData().getPage().getAverage();
                    // isAdd appends the response's items to the current list; otherwise the list
                    // is replaced, which also covers the first load when beanList is still null.
                    if (beanList != null)
                    {
                        if (isAdd)
                        {
                            beanList.addAll(listBaseBean.getData().getItems());
                        }
                        else
                        {
                            beanList = listBaseBean.getData().getItems();
                        }
                    }
                    else
                    {
                        beanList = listBaseBean.getData().getItems();
                    }

                    // The full list goes back to the adapter after every successful response,
                    // whether appended or replaced.
                    mall_recyclerAdapter.setData(beanList);
                }
            }

            @Override
            protected void error(AppError error)
            {
                // Only the base class handling runs; beanList and the paging fields keep their
                // previous values.
                super.error(error);
            }
        });
    }

    private void initView()
    {

        swipeRefreshView = (SwipeRefreshLayout) mView.findViewById(R.id.swipeRefreshView);

        fragment_mall_book_draw_recycler = (RecyclerView) mView.findViewById(R.id.fragment_mall_book_draw_recycler);

        mall_recyclerAdapter = new Mall_RecyclerAdapter(getActivity());


        fragment_mall_book_draw_recycler.setOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);

                // The flag set in onScrolled is cleared before loading, so later state changes do
                // not request the same page again until onScrolled sets it again. loadFinish holds
                // the page last requested, and no page past maxPage is asked for.
                if (recommendCurrentPage <= maxPage && recommendLastItem && recommendCurrentPage != loadFinish)
                {
                    recommendLastItem = false;
                    loadFinish = recommendCurrentPage;
                    initData(1, jiage, (int) recommendCurrentPage, true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();

                // Example: with pageItemCount 6 this fires at positions 0, 5, 10, 15; at 5 the
                // next page becomes ceil(5/6)+1 = 2. Both fields stay at their last value until
                // the next match.
                if (lastVisibleItemPosition % (pageItemCount - 1) == 0)
                {
                    recommendLastItem = true;
                    recommendCurrentPage = Math.ceil(lastVisibleItemPosition / (double) pageItemCount) + 1;
                }
            }
        });


    }

    private void initSet()
    {
        gridLayoutManager= new GridLayoutManager(getActivity(), 2);
        fragment_mall_book_draw_recycler.setLayoutManager(gridLayoutManager);


        fragment_mall_book_draw_recycler.addItemDecoration(new Mall_ItemDecoration(30));

        fragment_mall_book_draw_recycler.setAdapter(mall_recyclerAdapter);

        mall_recyclerAdapter.setItemClickListener(new MallRecyclerViewClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                Intent intent = new Intent(getActivity(), BusinessDetailActivity.class);
                // position indexes beanList, which is the same list last passed to the adapter, so
                // both stay in the same order.
                intent.putExtra("ShopItemID", beanList.get(position).getId());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right
                        , R.anim.out_to_left);
            }
        });
    }

    private void init()
    {
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshView.setColorSchemeResources(R.color.mainBackground, R.color.colorPrimary, R.color.colorAccent);

        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                swipeRefreshView.setRefreshing(true);
                // Reloads page 1 with the current jiage and replaces the list; the spinner below
                // is hidden after a fixed 500 ms, whether or not the response has arrived.
                initData(1, jiage, 1, false);
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        swipeRefreshView.setRefreshing(false);

                    }
                }, 500);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShopCityRefershEvent event)
    {
        // Delivered on the main thread; the new price also applies to later scroll pages and
        // refreshes, not just this reload of page 1.
        jiage = event.price;

        initData(1, jiage, 1, false);

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
