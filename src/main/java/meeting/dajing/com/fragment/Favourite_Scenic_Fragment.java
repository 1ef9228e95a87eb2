/*
 * Shows the signed-in user's favourite scenic areas in a swipe-to-refresh list that loads further
 * pages as the user scrolls. It reuses the news favourites request and bean, with type 2, and the
 * same adapter class as the news list. onCreateView builds the view once and loads page 1;
 * pageLoad's scroll listener appends later pages through initData. Pull-to-refresh and a type-3
 * FavouriteRefershEvent reload page 1. Tapping a row opens the scenic area info screen.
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

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.activity.JinQuInfoActivity;
import meeting.dajing.com.adapter.Favorite_SenicArea_RecyclerAdapter;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.FavoritesNewsBean;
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

public class Favourite_Scenic_Fragment extends Fragment implements MallRecyclerViewClickListener {

    /**
     * Cached so a repeated onCreateView hands back the existing hierarchy.
     */
    private View view;
    private boolean firstLoad = true;
    private RecyclerView order_all_fragment_rv;
    private LinearLayoutManager linearLayoutManager;
    private SwipeRefreshLayout swipeRefreshView;
    private Favorite_SenicArea_RecyclerAdapter favorite_senicArea_recyclerAdapter;
    /**
     * Taken from the server's page block and used as the upper limit for scroll loading.
     */
    private int maxPage;
    /**
     * Kept as a double since it is produced by Math.ceil; it is cast to int when the request is
     * made.
     */
    private double recommendCurrentPage = 1.0;
    private boolean recommendLastItem;
    private int pageItemCount;
    /**
     * Tracks the page last requested so the scroll listener does not ask for it twice; page 1
     * counts as already loaded.
     */
    private double loadFinish = 1.0;
    private DJUser loginBean;
    /**
     * Items come back as FavoritesNewsInfo because this list shares the news favourites response
     * type.
     */
    private List<FavoritesNewsBean.FavoritesNewsInfo> beanList;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so type-3 events refresh the list even
        // while the view is off screen.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            loginBean = BaseApplication.getLoginBean();
            view = inflater.inflate(R.layout.fragment_order_all, container, false);
        }
        // Ensures views, listeners and the initial page-1 request are set up only once per
        // instance.
        if (firstLoad) {
            firstLoad = false;
            initView(view);
            init();
            initData(1, false);
        }
        return view;
    }

    private void initData(int page, boolean isAdd) {
        // Same endpoint as the news list but with type 2; the page number selects which page to
        // fetch.
        Call<BaseBean<FavoritesNewsBean>> call = Service.getApiManager().getNewsFavorites(loginBean.getUid(), 2, page);
        call.enqueue(new CBImpl<BaseBean<FavoritesNewsBean>>() {
            @Override
            protected void success(BaseBean<FavoritesNewsBean> listBaseBean) {
                if (listBaseBean.isSuccess()){
                    FavoritesNewsBean data = listBaseBean.getData();
                    // Both paging values are replaced from each successful response.
                    maxPage = data.getPage().getCurrent();
                    pageItemCount = data.getPage().getAverage();
                    if (beanList != null) {
                        // Appending is used for scroll loads; any other call starts the list again
                        // from the returned items.
                        if (isAdd) {
                            beanList.addAll(data.getItems());
                        } else {
                            beanList = data.getItems();
                        }
                    } else {
                        beanList = data.getItems();
                    }
                    // Pushes the full accumulated list to the adapter after every successful load.
                    favorite_senicArea_recyclerAdapter.setData(beanList);
                }
            }
        });
    }

    private void initView(View view) {
        swipeRefreshView = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshView);
        order_all_fragment_rv = (RecyclerView) view.findViewById(R.id.order_all_fragment_rv);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        order_all_fragment_rv.setLayoutManager(linearLayoutManager);
        favorite_senicArea_recyclerAdapter = new Favorite_SenicArea_RecyclerAdapter(getContext());
        order_all_fragment_rv.setAdapter(favorite_senicArea_recyclerAdapter);
        favorite_senicArea_recyclerAdapter.setItemClickListener(this);
        // Must follow setLayoutManager, since the scroll listener queries linearLayoutManager.
        pageLoad();
    }

    private void pageLoad() {
        //监听recyclerview当前加载
        order_all_fragment_rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads only when a page boundary was seen, the page is within maxPage and it
                // differs from the last one requested.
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
                // With 10 items per page, positions 0, 9 and 18 match; 9 yields page 2 and 18
                // yields page 3, while 0 yields 1 and loads nothing.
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
                // Reloads the first page and replaces the current list.
                initData(1, false);
                swipeRefreshView.setRefreshing(true);
                // The spinner stops after 500 ms independent of the network call.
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
        // The item's news_id field is sent as the "jqid" extra to the scenic info screen.
        String news_id = beanList.get(position).getNews_id();
        Intent intent = new Intent(getContext(), JinQuInfoActivity.class);
        intent.putExtra("jqid", news_id);
        ActivityUtil.startActivity(getContext(), intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FavouriteRefershEvent event) {
        // Only type 3 triggers a reload; other types fall through without action.
        switch (event.type) {
            case 3: {
                initData(1, false);
            }
            break;
        }
    }
}
