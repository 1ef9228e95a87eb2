/*
 * Shop home page: a horizontal tag strip above a two-column grid of "jingxuan" products inside a
 * NestedScrollView, with a loading dialog, a retry panel, search and cart entry points, and
 * pull-to-refresh. onCreateView inflates once and runs view lookup, wiring and the first load
 * once, so all views, adapters and the dialog exist before initData uses them. initData sends two
 * separate requests, one for the tag list and one for a product page; only the product response
 * switches between the retry panel and the content and appends to or replaces dataItems.
 * onScrolled computes the next page from the last visible position, and every scroll-state change
 * sends a product request whose success checks the paging fields and may call initData to append
 * that page.
 */
package meeting.dajing.com.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.allen.library.SuperTextView;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.activity.BusinessDetailActivity;
import meeting.dajing.com.activity.SearchActivity;
import meeting.dajing.com.activity.ShopCarActivity;
import meeting.dajing.com.adapter.Mall_RecyclerAdapter;
import meeting.dajing.com.adapter.ShopTitleAdapter;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.bean.ShopRecementItemBean;
import meeting.dajing.com.bean.ShopTagBean;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.Mall_ItemDecoration;

import retrofit2.Call;

/**
 * description：商城
 */
public class Market_Fragment extends Fragment implements View.OnClickListener
{

    private RecyclerView mall_main_recycler;

    private Mall_RecyclerAdapter mall_recyclerAdapter;

    private EditText mall_user_search_et;

    private SuperTextView back_shopcar_stv;

    private View mView;

    private RecyclerView shop_title_rc;

    private ShopTitleAdapter shopTitleAdapter;


    /**
     * Shown when the product request fails; dismiss_again_load is the content scroll view shown in
     * its place on success.
     */
    private RelativeLayout show_again_load_rl;


    private ImageView again_load;


    private NestedScrollView dismiss_again_load;


    private LoadingDialog loadingDialog;

    /**
     * 下拉刷新
     */
    private SwipeRefreshLayout swipeRefreshView;

    private GridLayoutManager gridLayoutManager;

    /**
     * The list last handed to mall_recyclerAdapter; item clicks index into it by adapter position.
     */
    private List<ShopRecementItemBean.DataBean> dataItems;

    /**
     * 是否滚动到一页的最后一项
     */
    private boolean recommendLastItem;

    /**
     * 每页商品数量
     */
    private int pageItemCount;
    /**
     * 最大页码
     */
    private double maxPage;

    /**
     * 商品当前页
     */

    private double recommendCurrentPage = 1;

    /**
     * Page of the last append request; reset to 1 by every non-append load and compared in the
     * scroll-state callback so the same page is not appended twice.
     */
    private double loadFinish = 1;

    /**
     * Cleared on the first onCreateView, so later calls return the cached mView without repeating
     * setup or the first load.
     */
    private boolean isfirstLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        //防止加载重复布局
        if (mView == null)
        {
            mView = inflater.inflate(R.layout.fragment_market, null);
        }

        //防止重复加载数据
        if (isfirstLoad)
        {
            isfirstLoad = false;
            initView();
            initSet();
            init();
            if (loadingDialog == null)
            {
                // Created before the first initData call because initData shows it when isShow is
                // true and the callbacks dismiss it.
                loadingDialog = new LoadingDialog(getContext());
            }

            // First load: page 1, replacing the list, with the loading dialog shown.
            initData(1, false, true);
        }

        return mView;
    }


    /**
     * 下载数据
     */
    private void initData(double page, final boolean isAdd, boolean isShow)
    {
        if (!isAdd)
        {
            // A non-append load resets loadFinish so scrolling can request page 2 again.
            loadFinish = 1;
        }

        if (isShow)
        {
            loadingDialog.show();
        }

        //获取商城顶部标签List
        Call<BaseBean<List<ShopTagBean>>> call2 = Service.getApiManager().getShopTagList("0");
        call2.enqueue(new CBImpl<BaseBean<List<ShopTagBean>>>()
        {
            @Override
            protected void success(BaseBean<List<ShopTagBean>> listBaseBean)
            {
                if (listBaseBean.isSuccess())
                {
                    shopTitleAdapter.setData(listBaseBean.getData());
                }
            }

            @Override
            protected void error(AppError error)
            {
                super.error(error);
                loadingDialog.dismiss();
            }
        });

        // The page travels as a double, matching getShopRecItemList; the other three arguments are
        // sent empty.
        Call<BaseBean<ShopRecementItemBean>> call = Service.getApiManager().
                getShopRecItemList("jingxuan"
                        , page
                        , ""
                        , ""
                        , "");
        call.enqueue(new CBImpl<BaseBean<ShopRecementItemBean>>()
        {
            @Override
            protected void success(BaseBean<ShopRecementItemBean> baseBean)
            {
                // Dismissed before the success check, so the dialog closes even when isSuccess is
                // false; in that case neither panel changes visibility.
                loadingDialog.dismiss();
                if (baseBean.isSuccess())
                {
                    show_again_load_rl.setVisibility(View.GONE);
                    dismiss_again_load.setVisibility(View.VISIBLE);
                    ShopRecementItemBean data = baseBean.getData();

                    // The server's per-page count and page count drive the page arithmetic in
                    // onScrolled and the upper page bound. They stay 0 until the first successful
                    // response.
                    pageItemCount = data.getPage().getAverage();
                    // The response's getCurrent value is stored as the highest page
                    // onScrollStateChanged may request.
                    maxPage = data.getPage().getCurrent();
                    // isAdd appends; otherwise the list is replaced, which also covers the first
                    // load when dataItems is still null.
                    if (dataItems != null)
                    {
                        if (isAdd)
                        {
                            dataItems.addAll(data.getItems());
                        }
                        else
                        {
                            dataItems = data.getItems();
                        }
                    }
                    else
                    {
                        dataItems = data.getItems();
                    }

                    mall_recyclerAdapter.setData(dataItems);
                }
            }

            @Override
            protected void error(AppError error)
            {
                super.error(error);
                loadingDialog.dismiss();
                // Failure hides the content and shows the retry panel; tapping again_load reloads
                // page 1 through onClick.
                show_again_load_rl.setVisibility(View.VISIBLE);
                dismiss_again_load.setVisibility(View.GONE);
            }
        });
    }


    @TargetApi(Build.VERSION_CODES.M)
    private void initSet()
    {
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mall_main_recycler.setLayoutManager(gridLayoutManager);

        mall_main_recycler.addItemDecoration(new Mall_ItemDecoration(30));

        mall_main_recycler.setAdapter(mall_recyclerAdapter);

        // Turned off for both lists so they scroll with the outer NestedScrollView rather than on
        // their own.
        mall_main_recycler.setNestedScrollingEnabled(false);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shop_title_rc.setLayoutManager(linearLayoutManager);
        shop_title_rc.setAdapter(shopTitleAdapter);
        shop_title_rc.setNestedScrollingEnabled(false);

        // Not focusable, so a tap opens SearchActivity through onClick instead of starting text
        // input here.
        mall_user_search_et.setFocusable(false);
        mall_user_search_et.setOnClickListener(this);

        again_load.setOnClickListener(this);

        mall_recyclerAdapter.setItemClickListener(new MallRecyclerViewClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                Intent intent = new Intent(getActivity(), BusinessDetailActivity.class);
                intent.putExtra("ShopItemID", dataItems.get(position).getId());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right
                        , R.anim.out_to_left);
            }
        });

        // The cart icon on the right of the title bar opens ShopCarActivity.
        back_shopcar_stv.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener()
        {
            @Override
            public void onClickListener(ImageView imageView)
            {


                ActivityUtil.startActivity(getContext(), ShopCarActivity.class);


            }
        });

        mall_main_recycler.setOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);

                // A request for recommendCurrentPage is sent on every scroll-state change; its
                // success only decides whether to append, and the append itself goes through
                // initData, which requests that page again.
                Call<BaseBean<ShopRecementItemBean>> call = Service.getApiManager().
                        getShopRecItemList("jingxuan"
                                , recommendCurrentPage
                                , ""
                                , ""
                                , "");
                call.enqueue(new CBImpl<BaseBean<ShopRecementItemBean>>()
                {
                    @Override
                    protected void success(BaseBean<ShopRecementItemBean> baseBean)
                    {
                        if (baseBean.isSuccess())
                        {

                            // Appends only when the page is within maxPage, onScrolled has flagged
                            // an end-of-page position, and the page differs from the last one
                            // appended. The flag is cleared and loadFinish set before initData, so
                            // other callbacks still in flight skip the same page.
                            if (recommendCurrentPage <= maxPage && recommendLastItem && recommendCurrentPage != loadFinish)
                            {

                                recommendLastItem = false;
                                loadFinish = recommendCurrentPage;
                                // isShow is false, so appending a page shows no loading dialog.
                                initData(recommendCurrentPage, true, false);

                            }


                        }
                    }
                });
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();

                // With pageItemCount 10 this fires at positions 0, 9, 18; at 9, the last row of
                // the first page, the page becomes ceil(9/10)+1 = 2.
                if (lastVisibleItemPosition % (pageItemCount - 1) == 0)
                {
                    recommendLastItem = true;
                    recommendCurrentPage = Math.ceil((lastVisibleItemPosition / (double) pageItemCount)) + 1;
                }
            }
        });


        dismiss_again_load.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener()
        {
            @Override
            public void onScrollChanged()
            {
                //只有滚动到顶部时才允许下拉刷新
                swipeRefreshView.setEnabled(dismiss_again_load.getScrollY() == 0);
            }
        });
    }


    private void initView()
    {
        mall_main_recycler = (RecyclerView) mView.findViewById(R.id.mall_main_recycler);
        mall_recyclerAdapter = new Mall_RecyclerAdapter(getActivity());

        mall_user_search_et = (EditText) mView.findViewById(R.id.mall_user_search_et);

        back_shopcar_stv = (SuperTextView) mView.findViewById(R.id.back_shopcar_stv);
        // The title comes from BaseApplication.currentSenicName and is read only once, when the
        // view is first built.
        back_shopcar_stv.setCenterString(BaseApplication.currentSenicName);

        shop_title_rc = (RecyclerView) mView.findViewById(R.id.shop_title_rc);
        shopTitleAdapter = new ShopTitleAdapter(getContext());

        show_again_load_rl = (RelativeLayout) mView.findViewById(R.id.show_again_load_rl);

        again_load = (ImageView) mView.findViewById(R.id.again_load);

        dismiss_again_load = (NestedScrollView) mView.findViewById(R.id.dismiss_again_load);

        swipeRefreshView = (SwipeRefreshLayout) mView.findViewById(R.id.swipeRefreshView);
    }

    @Override
    public void onClick(View v)
    {
        // Only the search field and the retry image register this listener, both in initSet.
        switch (v.getId())
        {
            case R.id.mall_user_search_et:
                ActivityUtil.startActivity(getActivity(), SearchActivity.class);
                break;
            case R.id.again_load:
                // Retry reloads page 1, replacing the list, with the loading dialog shown.
                initData(1, false, true);
                break;
        }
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

                // A refresh only reloads when BaseApplication.bdLocation is set; otherwise only
                // the spinner shows, for the fixed 500 ms.
                if (BaseApplication.bdLocation != null)
                {
                    // No dialog here, since the refresh spinner is already showing.
                    initData(1, false, false);
                }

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
}
