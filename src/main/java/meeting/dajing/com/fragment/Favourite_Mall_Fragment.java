/*
 * Shows the signed-in user's favourite shops in a swipe-to-refresh list that loads further pages
 * as the user scrolls. onCreateView builds the view once, then initData fetches page 1 from the
 * favourites service and hands the list to the adapter. The scroll listener in pageLoad tracks
 * when the last visible row reaches a page boundary and asks initData to append the next page.
 * Pull-to-refresh and a type-1 FavouriteRefershEvent both reload page 1, replacing the list.
 * Tapping a row opens the shop detail screen for that item.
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
import meeting.dajing.com.activity.BusinessDetailActivity;
import meeting.dajing.com.adapter.Favorite_Mall_RecyclerAdapter;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.FavoriteShopBean;
import meeting.dajing.com.bean.FavouriteRefershEvent;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class Favourite_Mall_Fragment extends Fragment implements MallRecyclerViewClickListener {

    /**
     * Kept across onCreateView calls so the same inflated hierarchy is returned again instead of
     * inflating a new one.
     */
    private View view;
    private boolean firstLoad = true;
    private RecyclerView order_all_fragment_rv;
    private LinearLayoutManager linearLayoutManager;
    private SwipeRefreshLayout swipeRefreshView;
    private Favorite_Mall_RecyclerAdapter favorite_mall_recyclerAdapter;
    /**
     * Filled from the server's page block on each successful response; no further page is
     * requested beyond it.
     */
    private int maxPage;
    /**
     * Held as a double because it is computed with Math.ceil in onScrolled.
     */
    private double recommendCurrentPage = 1.0;
    private boolean recommendLastItem;
    private int pageItemCount;
    /**
     * Last page number already requested; starts at 1 because page 1 is loaded by onCreateView.
     */
    private double loadFinish = 1.0;
    private DJUser loginBean;
    /**
     * Same list instance the adapter receives, so onItemClick positions index straight into it.
     */
    private List<FavoriteShopBean.FavoriteShopInfo> beanList;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so refresh events reach this
        // fragment for its whole lifetime, even while its view is not shown.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            loginBean = BaseApplication.getLoginBean();
            view = inflater.inflate(R.layout.fragment_order_all, container, false);
        }
        // Views, listeners and the first request are set up only once per fragment instance, even
        // if onCreateView runs again.
        if (firstLoad) {
            firstLoad = false;
            initView(view);
            init();
            initData(1, false);
        }
        return view;
    }

    private void initData(int page, boolean isAdd) {
        // Without a logged-in user no uid is available, so a short "please log in first" toast is
        // shown and nothing is requested.
        if (loginBean == null) {
            Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends the user's uid, the fixed value 1 and the requested page number.
        Call<BaseBean<FavoriteShopBean>> call = Service.getApiManager().getShopFavorites(loginBean.getUid(), 1, page);
        call.enqueue(new CBImpl<BaseBean<FavoriteShopBean>>() {
            @Override
            protected void success(BaseBean<FavoriteShopBean> listBaseBean) {
                if (listBaseBean.isSuccess()) {
                    FavoriteShopBean data = listBaseBean.getData();
                    // Both paging values are refreshed from every successful response, so the
                    // scroll logic always uses the latest page block.
                    maxPage = data.getPage().getCurrent();
                    pageItemCount = data.getPage().getAverage();
                    if (beanList != null) {
                        // Appending keeps earlier pages; replacing, as a refresh does, drops them
                        // and starts over from the new page 1 items.
                        if (isAdd) {
                            beanList.addAll(data.getItems());
                        } else {
                            beanList = data.getItems();
                        }
                    } else {
                        beanList = data.getItems();
                    }
                    // The whole list is handed over again after each response, whether appended to
                    // or replaced.
                    favorite_mall_recyclerAdapter.setData(beanList);
                }
            }
        });
    }

    private void initView(View view) {
        swipeRefreshView = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshView);
        order_all_fragment_rv = (RecyclerView) view.findViewById(R.id.order_all_fragment_rv);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        order_all_fragment_rv.setLayoutManager(linearLayoutManager);
        favorite_mall_recyclerAdapter = new Favorite_Mall_RecyclerAdapter(getContext());
        order_all_fragment_rv.setAdapter(favorite_mall_recyclerAdapter);
        favorite_mall_recyclerAdapter.setItemClickListener(this);
        // Must run after the layout manager is set, because the scroll listener reads
        // linearLayoutManager.
        pageLoad();
    }

    private void pageLoad() {
        //监听recyclerview当前加载
        order_all_fragment_rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The loadFinish check stops repeated scroll-state changes from requesting the
                // same page twice; the flag is cleared before the request goes out.
                if (recommendCurrentPage <= maxPage && recommendLastItem && recommendCurrentPage != loadFinish) {
                    recommendLastItem = false;
                    loadFinish = recommendCurrentPage;
                    initData((int) recommendCurrentPage, true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // With pageItemCount 10 the divisor is 9, so positions 0, 9, 18 match; position 9
                // gives ceil(0.9)+1 = 2 and position 18 gives ceil(1.8)+1 = 3, while position 0
                // gives 1, which equals loadFinish and loads nothing.
                if (lastVisibleItemPosition % (pageItemCount - 1) == 0) {
                    recommendLastItem = true;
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
                // Reloads page 1 and replaces the list.
                initData(1, false);
                swipeRefreshView.setRefreshing(true);
                // The spinner is hidden after a fixed 500 ms, whether or not the request has
                // finished.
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
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getContext(), BusinessDetailActivity.class);
        // Passes the tapped row's item id under the key "ShopItemID".
        intent.putExtra("ShopItemID", beanList.get(position).getItem_id());
        ActivityUtil.startActivity(getContext(), intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FavouriteRefershEvent event) {
        // Only event type 1 reloads this list; other types are ignored.
        switch (event.type) {
            case 1: {
                initData(1, false);
            }
            break;
            default:
                break;
        }
    }
}
