/*
 * Shows the logged-in user's broadcast messages as a paged list, filtered by the unit, town and
 * village picked in a header row. Loading starts only once the fragment is visible and its view
 * exists. initData then fetches the filter options and a page of items in parallel. The first
 * successful list response builds the RecyclerView, the load-more and pull-to-refresh handlers
 * once. Filter picks come back over EventBus and set the shared code fields that every
 * getUserBroadcast request sends, and paging state ties the scroll listener to the load-more
 * handler.
 */
package jalretec.dajing.com.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import jalretec.dajing.com.BaseApplication;
import jalretec.dajing.com.R;
import jalretec.dajing.com.adapter.SendMessageFragmentAdapter;
import jalretec.dajing.com.bean.DataPage;
import jalretec.dajing.com.bean.LimitBean;
import jalretec.dajing.com.bean.MessageAddressLimitBean;
import jalretec.dajing.com.bean.Message_TownBean;
import jalretec.dajing.com.bean.Message_UnitBean;
import jalretec.dajing.com.bean.Message_VallageBean;
import jalretec.dajing.com.bean.PopupWindowDismissEvent;
import jalretec.dajing.com.bean.SuggestMessageLimitEvent;
import jalretec.dajing.com.bean.UserBroadcastBean;
import jalretec.dajing.com.bean.UserBroadcastItemBean;
import jalretec.dajing.com.http.AppError;
import jalretec.dajing.com.http.BaseBean;
import jalretec.dajing.com.http.CBImpl;
import jalretec.dajing.com.http.Service;
import jalretec.dajing.com.views.LoadingDialog;
import jalretec.dajing.com.views.MessageAddressLimitPopupWindow;
import jalretec.dajing.com.views.MessageLimitPopupWindow;

public class SendMessageFragment extends Fragment {


    @BindView(R.id.message_rc)
    RecyclerView sendMessageRc;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.address_all)
    SuperTextView addressAll;
    @BindView(R.id.address_area)
    SuperTextView addressArea;
    @BindView(R.id.address_street)
    SuperTextView addressStreet;
    @BindView(R.id.address_humilt)
    SuperTextView addressHumilt;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;
    private View mView;
    private List<UserBroadcastItemBean> itemBeanList;
    private SendMessageFragmentAdapter sendMessageFragmentAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Mirrors the last visibility hint; the EventBus handlers return early while it is false, so a
     * hidden instance ignores filter and dismiss events.
     */
    private boolean isShowFragment;
    /**
     * Set to true on the first successful list response and never reset here; it gates the
     * one-time view setup and stops visibility changes from reloading.
     */
    private boolean isLoad;
    private MessageLimitPopupWindow messageLimitPopupWindow;
    /**
     * Next page number estimated by the scroll listener, stored as a double because it comes from
     * Math.ceil.
     */
    private double recommendCurrentPage;
    /**
     * Taken from getAverage() on the first response's DataPage; the scroll listener uses it as the
     * page size.
     */
    private double pageItemCount;
    /**
     * Raised by the scroll listener and consumed (reset) by the load-more handler, so one scroll
     * match allows at most one fetch.
     */
    private boolean recommendLastItem;
    /**
     * Highest page requested so far; load-more only fetches a page above it, and every filter
     * change or refresh sets it back to 1.
     */
    private double prePage = 1;
    private MessageAddressLimitPopupWindow messageAddressLimitPopupWindow;
    private List<LimitBean> name_1_list;
    private List<LimitBean> name_2_list;
    private List<Message_VallageBean> villageList;

    Unbinder unbinder;
    private Unbinder bind;

    /**
     * An empty code means no filter at that level; the three codes and isAllAddress go with every
     * list request.
     */
    String unitCode = "";
    String townCode = "";
    String villageCode = "";
    /**
     * 0 while "all" is selected, set to 1 by any unit, town or village pick.
     */
    int isAllAddress = 0;
    List<Message_UnitBean> unitList;
    List<Message_TownBean> twonList;
    /**
     * Index into twonList of the chosen town; the village click reads that town's nested village
     * list through it.
     */
    int townPosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e("UITest", "SendMessageFragment onCreateView");
        // The view is inflated once and cached, so ButterKnife binding, EventBus registration and
        // the dialog are created once per instance and later calls return the same view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_send_message, container, false);
            bind = ButterKnife.bind(this, mView);
            EventBus.getDefault().register(this);
            loadingDialog = new LoadingDialog(getContext());
            // Covers a visibility hint that arrived before the view existed, which
            // setUserVisibleHint could not act on because mView was still null; the first load
            // requests page 0 after a 500 ms delay.
            if (isShowFragment && !isLoad) {
                loadingDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData(0, false);
                    }
                }, 500);
            }

        }
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e("UITest", "SendMessageFragment isVisibleToUser  " + isVisibleToUser);
        Log.e("UITest", "SendMessageFragment setUserVisibleHint  " + getUserVisibleHint());
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isShowFragment = true;
        } else {
            isShowFragment = false;
        }

        // Both conditions plus a non-null view are needed: the bound widgets and the dialog used
        // by getData only exist after onCreateView.
        if (isShowFragment && !isLoad) {
            if (mView != null) {
                initData(0, false);
            }
        }
    }

    /**
     * The two requests are asynchronous and independent, so the filter lists may arrive before or
     * after the first page of items.
     */
    private void initData(int page, boolean isAdd) {
        // 获取筛选栏目条件
        getSelectedAddress();
        // 获取列表数据
        getData(page, isAdd);
    }

    private void getData(int page, final boolean isAdd) {
        // With no logged-in user no request is made, since the uid is part of the call.
        if (BaseApplication.getLoginBean() == null) {
            return;
        }

        Log.e("TestData", "page = " + page + " isAllAddress = " + isAllAddress + " unitCode = " + unitCode);

        // The page number and the current filter fields are read when the call is built; later
        // filter changes do not affect a request already in flight.
        Call<BaseBean<UserBroadcastBean>> call = Service.getApiManager().getUserBroadcast(BaseApplication.getLoginBean().getUid(), page, isAllAddress, unitCode, townCode, villageCode);

        call.enqueue(new CBImpl<BaseBean<UserBroadcastBean>>() {
            @Override
            protected void success(BaseBean<UserBroadcastBean> userBroadcastBeanBaseBean) {
                loadingDialog.dismiss();

                if (userBroadcastBeanBaseBean.isSuccess()) {
                    UserBroadcastBean data1 = userBroadcastBeanBaseBean.getData();
                    // The adapter is created inside initViewSet, so this first-success branch must
                    // run before setData below; the page size is read only from this first
                    // response.
                    if (!isLoad) {
                        isLoad = true;
                        DataPage page1 = data1.getPage();
                        pageItemCount = page1.getAverage();

                        initViewSet();
                        init();
                    }

                    // A non-append response replaces the list, while an append adds to the list
                    // from earlier responses, so appending relies on an earlier replace having set
                    // itemBeanList.
                    if (!isAdd) {
                        itemBeanList = data1.getItems();
                    } else {
                        itemBeanList.addAll(data1.getItems());
                    }
                    sendMessageFragmentAdapter.setData(itemBeanList);

                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                loadingDialog.dismiss();
            }
        });

    }


    /**
     * Mode 1 picks a unit, 2 a town, 3 a village; event.position indexes the matching cached list.
     * Any pick marks the query as filtered, then page 1 is refetched and replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SuggestMessageLimitEvent event) {
        if (!isShowFragment) {
            return;
        }
        // The popup field is only set by a header click, so this relies on a filter popup having
        // been opened first.
        messageAddressLimitPopupWindow.dismiss();
        isAllAddress = 1;
        if (event.mode == 1) {
            Message_UnitBean message_unitBean = unitList.get(event.position);
            addressArea.setCenterString(message_unitBean.getUnit());
            this.unitCode = message_unitBean.getId();
        } else if (event.mode == 2) {
            Message_TownBean message_townBean = twonList.get(event.position);
            addressStreet.setCenterString(message_townBean.getName());
            this.townCode = message_townBean.getCode();

            // Villages belong to a town, so picking a town clears the village code and restores
            // the village placeholder, and remembers which town's villages to list later.
            townPosition = event.position;
            addressHumilt.setCenterString("选择村");
            villageCode = "";

        } else if (event.mode == 3) {
            Message_VallageBean message_vallageBean = villageList.get(event.position);
            addressHumilt.setCenterString(message_vallageBean.getName());
            this.villageCode = message_vallageBean.getCode();

        }
        // Resetting prePage lets load-more fetch page 2 and above again for the new filter.
        prePage = 1;
        getData(1, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PopupWindowDismissEvent event) {
        if (!isShowFragment) {
            return;
        }
        // Context.getDrawable needs API 21, so older devices keep their current icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            addressArea.setCenterTvDrawableRight(getContext().getDrawable(R.mipmap.icon_bigroom_image_selected));
            addressStreet.setCenterTvDrawableRight(getContext().getDrawable(R.mipmap.icon_bigroom_image_selected));
            addressHumilt.setCenterTvDrawableRight(getContext().getDrawable(R.mipmap.icon_bigroom_image_selected));
        }
    }

    // 筛选区域列表获取
    private void getSelectedAddress() {
        // On success unitList and twonList are replaced; each town carries its own village list,
        // read later through getList().
        Call<BaseBean<MessageAddressLimitBean>> baseBeanCall = Service.getApiManager().getMessageAddressLimit("0");
        baseBeanCall.enqueue(new CBImpl<BaseBean<MessageAddressLimitBean>>() {
            @Override
            protected void success(BaseBean<MessageAddressLimitBean> messageAddressLimitBeanBaseBean) {

                if (messageAddressLimitBeanBaseBean.isSuccess()) {
                    MessageAddressLimitBean data = messageAddressLimitBeanBaseBean.getData();
                    unitList = data.getUnit();

                    twonList = data.getTwo();

                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }


    /**
     * Runs once, from the first successful list response.
     */
    private void initViewSet() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        sendMessageRc.setLayoutManager(linearLayoutManager);

        sendMessageFragmentAdapter = new SendMessageFragmentAdapter(getContext());
        sendMessageRc.setAdapter(sendMessageFragmentAdapter);

        messageLimitPopupWindow = new MessageLimitPopupWindow(getContext());
        // The scroll listener only flags that a further page may be wanted; the actual request is
        // made by the load-more handler.
        sendMessageRc.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Worked example with a page size of 10: the test matches when the last visible
                // position is divisible by 9. Position 9 gives ceil(0.9)+1 = 2, position 18 gives
                // ceil(1.8)+1 = 3, and position 0 gives 1, which load-more then skips because it
                // is not above prePage.
                if (((double) lastVisibleItemPosition) % (pageItemCount - 1) == 0) {
                    recommendLastItem = true;

                    recommendCurrentPage = Math.ceil((double) lastVisibleItemPosition / (double) pageItemCount) + 1;
                }
            }
        });

        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(true);


        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After a 500 ms delay the handler reads the flags the scroll listener set.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (recommendLastItem) {
                            recommendLastItem = false;
                            // A page is fetched only if it is above the last one requested, so
                            // scrolling back over an earlier match does not append the same page
                            // twice; the append relies on the list already existing.
                            if (recommendCurrentPage > prePage) {
                                prePage = recommendCurrentPage;
                                int page = (int) recommendCurrentPage;

                                getData(page, true);
                            }
                        }

                        // The load-more indicator is closed whether or not a request was made.
                        smartRefresh.finishLoadMore(200);
                    }
                }, 500);
            }
        });


    }

    /**
     * Called once from the first successful response; it configures the pull-to-refresh spinner
     * and its listener.
     */
    private void init() {
        // 刷新视图
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 设置进度View的颜色
        swipeRefreshView.setColorSchemeResources(R.color.mainBackground, R.color.colorPrimary, R.color.colorAccent);
        // 请求下拉事件，实现该事件会自动打开刷新动画
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 实现请求网络获取数据的方法
                recommendCurrentPage = 1;
                prePage = 1;
                // A refresh reloads the filter lists and page 1 with the current filters still
                // applied, replacing the list.
                initData(1, false);

                // 停止刷新动画，注意实际项目中是在请求成功后停止刷新动画
                // 这里采用0.5秒后停止刷新动画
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
     * Header row clicks: "all" clears every filter and reloads, while the other three open the
     * shared filter popup with the matching list.
     */
    @OnClick({R.id.address_all, R.id.address_area, R.id.address_humilt, R.id.address_street})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.address_all:
                // Clearing all three codes and setting isAllAddress back to 0 returns the request
                // to its unfiltered form; the labels go back to their placeholders.
                isAllAddress = 0;
                unitCode = "";
                townCode = "";
                villageCode = "";
                prePage = 1;
                addressHumilt.setCenterString("选择村");
                addressArea.setCenterString("选择单位");
                addressStreet.setCenterString("选择乡镇");

                addressAll.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressHumilt.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                addressArea.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                addressStreet.setCenterTextColor(getResources().getColor(R.color.message_font_color));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    addressArea.setCenterTvDrawableRight(getContext().getDrawable(R.mipmap.icon_black_down));
                    addressStreet.setCenterTvDrawableRight(getContext().getDrawable(R.mipmap.icon_black_down));
                    addressHumilt.setCenterTvDrawableRight(getContext().getDrawable(R.mipmap.icon_black_down));
                    addressAll.setCenterTvDrawableRight(getContext().getDrawable(R.mipmap.icon_bigroom_image_selected));
                }
                this.getData(1, false);
                break;
            case R.id.address_area:
                addressAll.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setCenterTextColor(getResources().getColor(R.color.mainBackground));

                // One popup is created lazily and shared by all three filters; the mode passed to
                // setData tells which list it holds.
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(getContext());
                }
                // The unit list is built once and cached; if the filter options have not arrived
                // yet it stays null, the popup opens with whatever it held before, and a later
                // click builds it.
                if (name_1_list == null && unitList != null) {
                    name_1_list = new ArrayList<>();

                    for (int i = 0; i < unitList.size(); i++) {
                        LimitBean limitBean = new LimitBean();
                        limitBean.setName(unitList.get(i).getUnit());
                        limitBean.setSelected(false);
                        name_1_list.add(limitBean);
                    }


                }


                if (name_1_list != null && name_1_list.size() > 0) {
                    messageAddressLimitPopupWindow.setData(name_1_list, 1);
                }
                messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    addressArea.setCenterTvDrawableRight(getContext().getDrawable(R.mipmap.icon_bigroom_image_normal));
                    addressAll.setCenterTvDrawableRight(getContext().getDrawable(R.mipmap.icon_black_down));
                }
                break;

            case R.id.address_humilt:
                addressAll.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setCenterTextColor(getResources().getColor(R.color.mainBackground));

                // The village filter needs a chosen town; with no town code the click only updates
                // colours and no popup opens.
                if (townCode == null || "".equals(townCode)) {
                    break;
                }

                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(getContext());
                }
                // Rebuilt on every click, unlike the unit and town lists, because its contents
                // depend on the currently chosen town.
                List<LimitBean> name_3_list = new ArrayList<>();

                villageList = twonList.get(townPosition).getList();

                for (int i = 0; i < villageList.size(); i++) {
                    LimitBean limitBean = new LimitBean();
                    limitBean.setName(villageList.get(i).getName());
                    limitBean.setSelected(false);
                    name_3_list.add(limitBean);
                }

                if (name_3_list.size() > 0) {
                    messageAddressLimitPopupWindow.setData(name_3_list, 3);
                }
                // A popup that is already showing is not shown again, only given new data; all
                // three filters anchor it below the unit field.
                if (!messageAddressLimitPopupWindow.isShowing()) {
                    messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    addressHumilt.setCenterTvDrawableRight(getContext().getDrawable(R.mipmap.icon_bigroom_image_normal));
                    addressAll.setCenterTvDrawableRight(getContext().getDrawable(R.mipmap.icon_black_down));
                }
                break;

            case R.id.address_street:
                addressAll.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setCenterTextColor(getResources().getColor(R.color.mainBackground));

                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(getContext());
                }
                // The town list is built once from twonList and cached, the same way as the unit
                // list.
                if (name_2_list == null && twonList != null) {
                    name_2_list = new ArrayList<>();

                    for (int i = 0; i < twonList.size(); i++) {
                        LimitBean limitBean = new LimitBean();
                        limitBean.setName(twonList.get(i).getName());
                        limitBean.setSelected(false);
                        name_2_list.add(limitBean);
                    }


                }


                if (name_2_list != null && name_2_list.size() > 0) {
                    messageAddressLimitPopupWindow.setData(name_2_list, 2);
                }
                if (!messageAddressLimitPopupWindow.isShowing()) {
                    messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    addressStreet.setCenterTvDrawableRight(getContext().getDrawable(R.mipmap.icon_bigroom_image_normal));
                    addressAll.setCenterTvDrawableRight(getContext().getDrawable(R.mipmap.icon_black_down));
                }
                break;
        }
    }


    /**
     * Undoes the one-time binding and EventBus registration made in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
        EventBus.getDefault().unregister(this);
    }

}
