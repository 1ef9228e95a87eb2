/*
 * Shows the signed-in user's favourite news articles in a swipe-to-refresh list that loads further
 * pages as the user scrolls. onCreateView builds the view once, then initData fetches page 1
 * through getNewsFavorites with type 3 and hands the items to the adapter. The scroll listener in
 * pageLoad watches for the last visible row to reach a page boundary and asks initData to append
 * the next page. Pull-to-refresh and a type-2 FavouriteRefershEvent both reload page 1. Tapping a
 * row opens the news screen for that article id.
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
import meeting.dajing.com.activity.AreaNewsActivity;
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

public class Favourite_News_Fragment extends Fragment implements MallRecyclerViewClickListener {

    /**
     * Cached so that a later onCreateView returns the same inflated hierarchy.
     */
    private View view;
    private boolean firstLoad = true;
    private RecyclerView order_all_fragment_rv;
    private LinearLayoutManager linearLayoutManager;
    private SwipeRefreshLayout swipeRefreshView;
    private Favorite_SenicArea_RecyclerAdapter favorite_senicArea_recyclerAdapter;
    /**
     * Set from the response's page block; the scroll listener requests no page higher than this.
     */
    private int maxPage;
    /**
     * A double because it comes from Math.ceil in onScrolled; it is cast to int only when passed
     * to initData.
     */
    private double recommendCurrentPage = 1.0;
    private boolean recommendLastItem;
    private int pageItemCount;
    /**
     * Page most recently requested; starts at 1 because the first load asks for page 1.
     */
    private double loadFinish = 1.0;
    private DJUser loginBean;
    /**
     * Shared with the adapter through setData, so list positions and adapter positions match.
     */
    private List<FavoritesNewsBean.FavoritesNewsInfo> beanList;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; the subscriber method below keeps receiving
        // refresh events while the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            loginBean = BaseApplication.getLoginBean();
            view = inflater.inflate(R.layout.fragment_order_all, container, false);
        }
        // Setup and the first request run once per fragment instance, even if the view is
        // requested again.
        if (firstLoad) {
            firstLoad = false;
            initView(view);
            init();
            initData(1, false);
        }
        return view;
    }

    private void initData(int page, boolean isAdd) {
        // Unlike the shop list, this reads loginBean.getUid() directly; requests the news
        // favourites with type 3 and the given page.
        Call<BaseBean<FavoritesNewsBean>> call = Service.getApiManager().getNewsFavorites(loginBean.getUid(), 3, page);
        call.enqueue(new CBImpl<BaseBean<FavoritesNewsBean>>() {
            @Override
            protected void success(BaseBean<FavoritesNewsBean> listBaseBean) {
                if (listBaseBean.isSuccess()) {
                    FavoritesNewsBean data = listBaseBean.getData();
                    // Paging values are overwritten on every successful response.
                    maxPage = data.getPage().getCurrent();
                    pageItemCount = data.getPage().getAverage();
                    if (beanList != null) {
                        // Scrolling appends to the existing list; refresh and events replace it
                        // with the fresh page 1.
                        if (isAdd) {
                            beanList.addAll(data.getItems());
                        } else {
                            beanList = data.getItems();
                        }
                    } else {
                        beanList = data.getItems();
                    }
                    // The adapter always receives the full accumulated list.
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
        // Called last because the scroll listener uses the layout manager created above.
        pageLoad();
    }

    private void pageLoad() {
        //监听recyclerview当前加载
        order_all_fragment_rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Comparing against loadFinish keeps a page from being requested again while
                // scrolling keeps changing state.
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
                // For example with 10 items per page the divisor is 9: position 9 gives
                // ceil(0.9)+1 = 2, position 18 gives ceil(1.8)+1 = 3; position 0 gives 1, which
                // matches loadFinish and triggers nothing.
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
                // Page 1 with isAdd false, so the old list is discarded.
                initData(1, false);
                swipeRefreshView.setRefreshing(true);
                // The refresh indicator is cleared after 500 ms regardless of when the response
                // arrives.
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
        // Looks up the article id from the same list the adapter displays and sends it under the
        // key "newsID".
        String news_id = beanList.get(position).getNews_id();
        Intent intent = new Intent(getContext(), AreaNewsActivity.class);
        intent.putExtra("newsID", news_id);
        ActivityUtil.startActivity(getContext(), intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FavouriteRefershEvent event) {
        // Only type 2 reloads this list.
        switch (event.type) {
            case 2: {
                initData(1, false);
            }
            break;
            default:
                break;
        }
    }
}
