/*
 * Lists one tag's shop items in a two-column grid and opens an item's detail screen on tap.
 * Requests all pass through initData with tagId, sales flag 1, the current price value and page 1.
 * The list and adapter data are replaced only on a successful response. Loads are started by view
 * creation, by pull-to-refresh, and by a ShopCityRefershEvent with index 2, which also changes the
 * price.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.activity.BusinessDetailActivity;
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

public class Mall_Souvenir_Fragment extends Fragment {

    private View mView;
    private SwipeRefreshLayout swipeRefreshView;
    private RecyclerView fragment_mall_souvenir_recycler;
    private Mall_RecyclerAdapter mall_recyclerAdapter;
    /**
     * Set from each successful load and given to the adapter unchanged, so a tapped position maps
     * to the same entry here.
     */
    private List<ShopRecementItemBean.DataBean> beanList;
    /**
     * Used when each request is built, so it has to be set before onCreateView for the initial
     * load to include it.
     */
    private String tagId;
    /**
     * Price value in every request; it is 1 until an index 2 event overwrites it, after which
     * refreshes keep using that price.
     */
    private int jiage=1;

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mall_souvenir,null);

        // initView runs before initSet and init because both rely on the views and adapter it sets
        // up.
        initView();
        initSet();
        initData(1,jiage,1);
        init();
        return mView;
    }

    private void initView(){
    swipeRefreshView = mView.findViewById(R.id.swipeRefreshView);
    fragment_mall_souvenir_recycler = mView.findViewById(R.id.fragment_mall_souvenir_recycler);
    mall_recyclerAdapter = new Mall_RecyclerAdapter(getActivity());
    }

    private void initSet(){
    fragment_mall_souvenir_recycler.setLayoutManager(new GridLayoutManager(getActivity(),2));
    fragment_mall_souvenir_recycler.addItemDecoration(new Mall_ItemDecoration(30));
    fragment_mall_souvenir_recycler.setAdapter(mall_recyclerAdapter);
    mall_recyclerAdapter.setItemClickListener(new MallRecyclerViewClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(getActivity(), BusinessDetailActivity.class);
            // The tapped entry's id goes to the detail screen under the key "ShopItemID".
            intent.putExtra("ShopItemID",beanList.get(position).getId());
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
        }
    });
    }

    /**
     * The jiage parameter hides the field, and callers supply the field's value. Responses come
     * back asynchronously, and one reporting failure leaves what is shown untouched.
     */
    private void initData(int sales,int jiage,int page){
        Call<BaseBean<ShopRecementItemBean>> call = Service.getApiManager().getShopItemList("",tagId,sales,jiage,page);
        call.enqueue(new CBImpl<BaseBean<ShopRecementItemBean>>() {

            @Override
            protected void success(BaseBean<ShopRecementItemBean> listBaseBean) {
                if(listBaseBean.isSuccess()){
                    beanList = listBaseBean.getData().getItems();
                    mall_recyclerAdapter.setData(beanList);
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    //向Service发送请求
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShopCityRefershEvent event) {
        // This fragment reacts only to index 2. It keeps the new price for later refreshes and
        // reloads from page 1.
        if(event.selectedIndex == 2){
            jiage = event.price;
            initData(1,jiage,1);
        }
    }

    private void init(){
        //设置下拉进度的背景颜色，默认就是白色的
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 设置下拉进度的主题颜色
        swipeRefreshView.setColorSchemeResources(R.color.mainBackground,R.color.colorPrimary,R.color.colorAccent);
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(1,jiage,1);
                swipeRefreshView.setRefreshing(true);
                // Hides the indicator after 500 ms on a timer, regardless of when the data
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshView.setRefreshing(false);
                    }
                },500);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the subscription made in onCreate, so the destroyed fragment no longer receives
        // events.
        super.onDestroy();
        // 反注册EventBus
        EventBus.getDefault().unregister(this);
    }
}
