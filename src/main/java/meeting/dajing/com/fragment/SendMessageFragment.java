/*
 * Shows a server-paged list of broadcast items, filtered by a unit, town or village address picked
 * from dropdown popups. onCreateView inflates and binds the view once, registers with EventBus,
 * shows a loading dialog and starts the first load 500 ms later through initData. initData asks in
 * parallel for the address lists (getSelectedAddress) and for one page of items (getData). The
 * first successful page response sets the page size and builds the RecyclerView, scroll paging and
 * swipe refresh. A popup pick arrives as a SuggestMessageLimitEvent, which stores an address code
 * and reloads page 1; every request sends the current isAllAddress and address codes.
 */
package meeting.dajing.com.fragment;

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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.SendMessageFragmentAdapter;
import meeting.dajing.com.bean.DataPage;
import meeting.dajing.com.bean.LimitBean;
import meeting.dajing.com.bean.MessageAddressLimitBean;
import meeting.dajing.com.bean.Message_TownBean;
import meeting.dajing.com.bean.Message_UnitBean;
import meeting.dajing.com.bean.Message_VallageBean;
import meeting.dajing.com.bean.PopupWindowDismissEvent;
import meeting.dajing.com.bean.SuggestMessageLimitEvent;
import meeting.dajing.com.bean.UserBroadcastBean;
import meeting.dajing.com.bean.UserBroadcastItemBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ImageTextViewUtils;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MessageAddressLimitPopupWindow;
import meeting.dajing.com.views.MessageLimitPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class SendMessageFragment extends Fragment {


    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;
    private View mView;
    private Unbinder bind;

    @BindView(R.id.message_rc)
    RecyclerView sendMessageRc;
    private SendMessageFragmentAdapter sendMessageFragmentAdapter;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Items per page, read from the page info of the first successful response. It is a double so
     * the paging maths in onScrolled divides without truncating.
     */
    private double pageItemCount ;
    /**
     * Next page to fetch, computed in onScrolled and read in onScrollStateChanged.
     */
    private double recommendCurrentPage;
    /**
     * Highest page already requested. Scroll paging only requests a page above it. It is reset to
     * 1 whenever the list is reloaded from the start.
     */
    private double prePage = 1;
    /**
     * Set by onScrolled when the paging threshold is hit, and cleared by the next scroll-state
     * change, which may fetch a page.
     */
    private boolean recommendLastItem;

    /**
     * Becomes true on the first successful list response. Until then onCreateView schedules the
     * initial load, and the response handler still has to build the list views.
     */
    private boolean isLoad ;


    /**
     * Holds the items given to the adapter: replaced on a fresh load, appended to when a further
     * page arrives.
     */
    private List<UserBroadcastItemBean> itemBeanList;

    private MessageLimitPopupWindow messageLimitPopupWindow ;
    private MessageAddressLimitPopupWindow messageAddressLimitPopupWindow;
    // 用于记录下拉框当前的地址选择状态
    String unitCode = "";
    /**
     * Address filter sent with each list request. The "all" button sets isAllAddress to 0 and
     * clears every code. A popup pick sets isAllAddress to 1 and fills one code; earlier codes
     * stay unless a town pick clears the village.
     */
    String townCode = "";
    String villageCode = "";
    int isAllAddress = 0;
    /**
     * Sent to the server as "1" when true and "0" when false.
     */
    private boolean isTemp  = false;
    @BindView(R.id.address_all)
    TextView addressAll;
    @BindView(R.id.address_area)
    TextView addressArea;
    @BindView(R.id.address_street)
    TextView addressStreet;
    @BindView(R.id.address_humilt)
    TextView addressHumilt;
    // 加载对话框
    private LoadingDialog loadingDialog;


    /**
     * Passed unchanged to getUserBroadcast. Only setRequestMode sets it.
     */
    private String  requestMode;

    @BindView(R.id.no_data3)
    ImageView no_data3 ;

    /**
     * Mirrors the last visibility hint. Both EventBus handlers return at once while it is false,
     * since every registered instance receives every posted event.
     */
    private boolean isShowFragment ;

    List<Message_UnitBean> unitList;
    /**
     * Index in twonList of the chosen town; the village popup reads that town's village list.
     */
    int townPosition ;
    List<Message_TownBean> twonList ;
    private List<Message_VallageBean> villageList ;
    /**
     * Popup rows for units and towns, built lazily on the first click and then reused, so later
     * changes to unitList or twonList don't reach them.
     */
    private List<LimitBean> name_1_list ;
    private List<LimitBean> name_2_list ;




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Log.e("UITest", "SendMessageFragment onCreateView");
        // The view is cached in mView, so inflating, binding and EventBus registration happen only
        // once even if onCreateView runs again. Registering the same subscriber twice with
        // EventBus throws.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_send_message, container, false);
            bind = ButterKnife.bind(this, mView);

            EventBus.getDefault().register(this);

            loadingDialog = new LoadingDialog(getContext());
            if (!isLoad) {
                // The dialog is shown only while the host activity is still alive.
                if (!getActivity().isFinishing() && !getActivity().isDestroyed() ) {

                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(getContext());
                    }
                    loadingDialog.show();
                }
                // The first load is posted to the main thread 500 ms after the view is created. It
                // passes page 0, while the other reload paths pass page 1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData(0,false);
                    }
                },500);

            }
        }

        return mView;
    }


    /**
     * Before the view exists this only stores the mode, and the delayed first load in onCreateView
     * picks it up. Afterwards it reloads the list from the start.
     */
    public void setRequestMode(String requestMode){
        this.requestMode = requestMode;
        if (mView == null) {
            return;
        }

        initData(0,false);

    }

    /**
     * Same as the one-argument form, but it also sets the temp flag sent with each request.
     */
    public void setRequestMode(String requestMode,boolean isTemp){
        this.requestMode = requestMode;
        this.isTemp = isTemp;
        if (mView == null) {
            return;
        }

        initData(0,false);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e("UITest", "SendMessageFragment isVisibleToUser  "+  isVisibleToUser);
        Log.e("UITest", "SendMessageFragment setUserVisibleHint  "+  getUserVisibleHint());
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            isShowFragment = true;
        } else {
            isShowFragment = false;
        }

        // Each time the fragment becomes visible after its view exists, the list reloads from the
        // start. A hint that arrives before onCreateView only records visibility.
        if (isShowFragment && mView != null) {
            initData(0,false);
        }
    }



    /**
     * Both requests are asynchronous and independent, so the address lists may still be null when
     * the user opens a popup. The click handler checks for that case. Only a fresh load (isAdd
     * false) resets prePage.
     */
    private void initData( final int page,final boolean isAdd) {

        if (!isAdd) { prePage = 1; }
        getSelectedAddress();
        getData(page,isAdd);
    }

    private void getData(final int  page,final boolean isAdd) {

        // Without a logged-in user nothing is requested and the list is left unchanged.
        if (BaseApplication.getLoginBean() == null) { return; }

        String temp = isTemp ? "1" : "0";
        Call<BaseBean<UserBroadcastBean>> call  = Service.getApiManager().getUserBroadcast(BaseApplication.getLoginBean().getUid(),page,
                isAllAddress,unitCode,townCode,villageCode,requestMode,temp);
        call.enqueue(new CBImpl<BaseBean<UserBroadcastBean>>() {
            @Override
            protected void success(BaseBean<UserBroadcastBean> response) {

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Log.e("TestData","page = "+ page + " isAllAddress = "+ isAllAddress+ " unitCode = "+ unitCode);

                if (response.isSuccess()) {
                    UserBroadcastBean data = response.getData();
                    /**
                     * 只初始化数据一次
                     */
                    if (!isLoad) {
                        // One-time setup happens here and not in onCreateView, so the adapter and
                        // scroll listener exist only after the first successful response.
                        // Everything below that uses the adapter depends on this having run.
                        isLoad = true;
                        DataPage dataPage = data.getPage();
                        pageItemCount = dataPage.getAverage();
                        initViewSet();
                        init();
                    }
                    if (!isAdd) {
                        // A fresh load takes the server's list as the backing list, and later
                        // pages are added to that same object before it is handed to the adapter
                        // again.
                        itemBeanList = data.getItems();
                    }else {
                        itemBeanList.addAll(data.getItems());
                    }

                    // The null checks guard bound views, which ButterKnife clears when onDestroy
                    // unbinds them before a late response arrives.
                    if (no_data3 != null) {
                        if (itemBeanList.size() == 0) {
                            no_data3.setVisibility(View.VISIBLE);
                        } else {
                            no_data3.setVisibility(View.GONE);
                        }
                    }

                    sendMessageFragmentAdapter.setData(itemBeanList);


                }else if (no_data3 != null) {
                    // A failed response shows the empty-state image and leaves the current list as
                    // it is.
                    no_data3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void error(AppError error) {
                // On a network error the dialog is closed, a toast asks the user to check the
                // network, and the empty-state image is shown over any existing items.
                super.error(error);


                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                MyToast.show("请检查网络");
                if (no_data3 != null) {
                    no_data3.setVisibility(View.VISIBLE);
                }
            }
        });



    }




    /**
     * Handles a row picked in the address popup. The mode says which list was shown (1 unit, 2
     * town, 3 village) and the position indexes that list. This assumes the popup was created by
     * an earlier header click and that the matching list is loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SuggestMessageLimitEvent event) {
        if (!isShowFragment) {return;}
        messageAddressLimitPopupWindow.dismiss();
        // 设置是否选择地址为是

        isAllAddress = 1;
        // 设置下拉栏标题
        if (event.mode == 1) {
            Message_UnitBean message_unitBean = unitList.get(event.position);
            ImageTextViewUtils.setImageTextView(getContext(),R.mipmap.icon_bigroom_image_normal,addressArea,message_unitBean.getUnit());
            unitCode = message_unitBean.getId();

        }else if (event.mode == 2) {
            // Picking a town clears the village code and resets the village label, because the
            // village popup lists only the villages of the chosen town.
            Message_TownBean message_townBean = twonList.get(event.position);
            ImageTextViewUtils.setImageTextView(getContext(),R.mipmap.icon_bigroom_image_normal,addressStreet,message_townBean.getName());
            townCode = message_townBean.getCode();
            townPosition = event.position;
            ImageTextViewUtils.setImageTextView(getContext(),R.mipmap.icon_bigroom_image_normal,addressHumilt,"选择村");
            villageCode = "";
        }else if (event.mode == 3) {
            Message_VallageBean message_vallageBean = villageList.get(event.position);
            ImageTextViewUtils.setImageTextView(getContext(),R.mipmap.icon_bigroom_image_normal,addressHumilt,message_vallageBean.getName());
            villageCode = message_vallageBean.getCode();
        }
        // 进行网络请求，刷新列表
        prePage = 1;
        // Every pick reloads page 1 with the new filter and replaces the list.
        getData(1,false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PopupWindowDismissEvent event) {
        // Only the visibility check runs; a popup dismissal changes no state.
        if (!isShowFragment) {return;}

    }


    /**
     * 从服务器获取地址限制数据
     */
    private void getSelectedAddress() {
        // Asks the server for the address lists with the argument "0". On success it stores the
        // units and the towns; each town carries its own village list. On error only the default
        // callback handling runs, and the lists stay as they were.
        Call<BaseBean<MessageAddressLimitBean>> baseBeanCall = Service.getApiManager().getMessageAddressLimit("0");
        baseBeanCall.enqueue(new CBImpl<BaseBean<MessageAddressLimitBean>>() {
            @Override
            protected void success(BaseBean<MessageAddressLimitBean> response) {
                if (response.isSuccess()) {
                    MessageAddressLimitBean data = response.getData();

                    // 保存服务器返回的单位和乡镇数据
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



    private void initViewSet() {

        //设置竖屏
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Runs once, from the first successful response, and wires the adapter, the scroll paging
        // and the header labels.
        sendMessageRc.setLayoutManager(linearLayoutManager);
        sendMessageFragmentAdapter = new SendMessageFragmentAdapter(getContext());
        sendMessageRc.setAdapter(sendMessageFragmentAdapter);


        messageLimitPopupWindow = new MessageLimitPopupWindow(getContext());

        sendMessageRc.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The flag is consumed on any scroll-state change. The prePage comparison stops
                // the same or an earlier page from being requested twice.
                if (recommendLastItem) {
                    recommendLastItem = false;
                    if (recommendCurrentPage > prePage) {
                        prePage = recommendCurrentPage;
                        int page = (int) recommendCurrentPage;
                        getData(page,true);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Paging triggers when the last visible position is an exact multiple of (page
                // size − 4). With 10 per page, b is 6. Position 6 gives page ceil(0.6)+1 = 2, and
                // position 12 gives ceil(1.2)+1 = 3. Position 0 gives page 1, which is never above
                // prePage, so nothing loads.
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                double a = lastVisibleItemPosition;
                double b = pageItemCount - 4;

                if (a%b ==0) {
                    recommendLastItem = true;
                    recommendCurrentPage = Math.ceil(a/pageItemCount) + 1;
                }


            }
        });




        // The SmartRefreshLayout pull-down is turned off; pull-to-refresh goes through the
        // SwipeRefreshLayout set up in init().
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(true);


        // Puts the header back in its "all" state, with no address chosen.
        ImageTextViewUtils.setImageTextView(getContext(),R.mipmap.icon_bigroom_image_selected,addressAll,"全部");
        ImageTextViewUtils.setImageTextView(getContext(),R.mipmap.icon_black_down,addressArea,"选择单位");
        ImageTextViewUtils.setImageTextView(getContext(),R.mipmap.icon_black_down,addressStreet,"选择乡镇");
        ImageTextViewUtils.setImageTextView(getContext(),R.mipmap.icon_black_down,addressHumilt,"选择村");

    }


    private void init() {

        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 设置刷新旋转的颜色
        swipeRefreshView.setColorSchemeResources(R.color.mainBackground, R.color.colorPrimary,R.color.colorAccent);
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mView == null) {
                    return;
                }

                // A pull resets the paging counters and reloads page 1. The spinner is hidden
                // after a fixed 500 ms, whether or not the request has finished.
                recommendCurrentPage = 1;
                prePage = 1;
                initData(1,false);
                swipeRefreshView.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshView.setRefreshing(false);
                    }
                },500);
            }
        });



    }



    @OnClick({R.id.address_all, R.id.address_area, R.id.address_street, R.id.address_humilt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_all:
                // 设置全部之前要先清除已经选择的地址信息
                isAllAddress = 0;
                // "All" clears every address filter, resets the labels and colours, and reloads
                // page 1.
                unitCode = "";
                townCode = "";
                villageCode = "";
                prePage = 1;

                ImageTextViewUtils.setImageTextView(getContext(),R.mipmap.icon_bigroom_image_selected,addressAll,"全部");
                ImageTextViewUtils.setImageTextView(getContext(),R.mipmap.icon_black_down,addressArea,"选择单位");
                ImageTextViewUtils.setImageTextView(getContext(),R.mipmap.icon_black_down,addressStreet,"选择乡镇");
                ImageTextViewUtils.setImageTextView(getContext(),R.mipmap.icon_black_down,addressHumilt,"选择村");

                addressAll.setTextColor(getResources().getColor(R.color.mainBackground));
                addressHumilt.setTextColor(getResources().getColor(R.color.message_font_color));
                addressArea.setTextColor(getResources().getColor(R.color.message_font_color));
                addressStreet.setTextColor(getResources().getColor(R.color.message_font_color));

                getData(1,false );
                break;
            case R.id.address_area:
                addressAll.setTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setTextColor(getResources().getColor(R.color.mainBackground));

                // The popup is shared by the unit, town and village headers, and it is created on
                // the first click of any of them.
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(getContext());
                }
                // Unit rows are built only once, from unitList. If the address request hasn't
                // answered yet, a toast is shown and the popup stays closed.
                if (name_1_list == null) {
                    if (unitList == null) {
                        MyToast.show("请等待地址数据加载完成");
                        return;
                    }
                    name_1_list = new ArrayList<>();
                    for (int i = 0; i < unitList.size(); i++) {
                        LimitBean limitBean = new LimitBean();
                        Message_UnitBean message_unitBean = unitList.get(i);
                        limitBean.setName(message_unitBean.getUnit());
                        limitBean.setSelected(false);
                        name_1_list.add(limitBean);
                    }
                }


                if (name_1_list.size()>0) {
                    messageAddressLimitPopupWindow.setData(name_1_list,1);
                }


                // The unit popup is shown without an isShowing check, unlike the town and village
                // cases below.
                messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                ImageTextViewUtils.setImageTextView(getContext(),R.mipmap.icon_black_down,addressAll,"全部");
                ImageTextViewUtils.setImageTextView(getContext(),R.mipmap.icon_bigroom_image_normal,addressArea,"选择单位");
                break;
            case R.id.address_humilt:
                // 未选择乡镇时，选择村无效
                if (townCode == null || "".equals(townCode)) { return;}
                // The village header does nothing until a town has been picked, because the
                // villages come from the chosen town.
                addressAll.setTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setTextColor(getResources().getColor(R.color.mainBackground));
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(getContext());
                }


                List<LimitBean> name_3_list = new ArrayList<>();
                // Village rows are rebuilt on every click, because they depend on the current town
                // position.
                villageList = twonList.get(townPosition).getList();
                for (int i = 0; i < villageList.size(); i++) {
                    LimitBean limitBean = new LimitBean();
                    Message_VallageBean message_vallageBean = villageList.get(i);
                    limitBean.setName(message_vallageBean.getName());
                    limitBean.setSelected(false);
                    name_3_list.add(limitBean);
                }
                if (name_3_list.size()>0) {
                    messageAddressLimitPopupWindow.setData(name_3_list,3);
                }
                if(!messageAddressLimitPopupWindow.isShowing()) {
                    messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                }


                ImageTextViewUtils.setImageTextView(getContext(),R.mipmap.icon_black_down,addressAll,"全部");
                ImageTextViewUtils.setImageTextView(getContext(),R.mipmap.icon_bigroom_image_normal,addressHumilt,"选择村");
                break;
            case R.id.address_street:
                addressAll.setTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setTextColor(getResources().getColor(R.color.mainBackground));

                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(getContext());
                }
                // Town rows are built once, from twonList, with the same wait-for-data guard as
                // the unit rows.
                if (name_2_list == null) {
                    if (twonList == null) {
                        MyToast.show("请等待地址数据加载完成");
                        return;
                    }
                    name_2_list = new ArrayList<>();
                    for (int i = 0; i <twonList.size() ; i++) {
                        LimitBean limitBean = new LimitBean();
                        Message_TownBean message_townBean = twonList.get(i);
                        limitBean.setName(message_townBean.getName());
                        limitBean.setSelected(false);
                        name_2_list.add(limitBean);

                    }
                }
                if (name_2_list.size()>0) {
                   messageAddressLimitPopupWindow.setData(name_2_list,2);

               }


                // All three popups are anchored below the unit header, whichever header was
                // clicked.
                if(!messageAddressLimitPopupWindow.isShowing()) {
                    messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                }


                ImageTextViewUtils.setImageTextView(getContext(),R.mipmap.icon_black_down,addressAll,"全部");
                ImageTextViewUtils.setImageTextView(getContext(),R.mipmap.icon_bigroom_image_normal,addressStreet,"选择乡镇");
                break;

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unbinding clears the bound views, and unregistering stops event delivery. The response
        // handlers check for null views because of this.
        bind.unbind();
        EventBus.getDefault().unregister(this);
    }
}
