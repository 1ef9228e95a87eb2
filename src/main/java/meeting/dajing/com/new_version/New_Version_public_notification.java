/*
 * Shows a paged list of notifications that can be narrowed by unit, town and village, switched
 * between two list sources, and played as audio item by item. onCreate starts an asynchronous
 * fetch of the address lists, builds the views and requests page 1. The filter chips fill a shared
 * popup from those cached lists, and the popup's choice comes back as a SuggestMessageLimitEvent
 * that sets the codes and reloads page 1. The scroll listener works out the next page number, and
 * the load-more callback requests it and appends the results. Every fetch reads the shared filter
 * codes, isAllAddress and the current mode.
 */
package meeting.dajing.com.new_version;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.activity.LoginActivity;
import meeting.dajing.com.adapter.HomeMessageAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.LimitBean;
import meeting.dajing.com.bean.MessageAddressLimitBean;
import meeting.dajing.com.bean.MessageIsReadBean;
import meeting.dajing.com.bean.MessageListItemBean;
import meeting.dajing.com.bean.Message_TownBean;
import meeting.dajing.com.bean.Message_UnitBean;
import meeting.dajing.com.bean.Message_VallageBean;
import meeting.dajing.com.bean.PublicNotificationAudioPlayEvent;
import meeting.dajing.com.bean.SpotInfoSelectedEvent;
import meeting.dajing.com.bean.SuggestMessageLimitEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ImageTextViewUtils;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MessageAddressLimitPopupWindow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

public class New_Version_public_notification extends BaseInitActivity {

    @BindView(R.id.address_all)
    TextView addressAll;
    @BindView(R.id.address_area)
    TextView addressArea;
    @BindView(R.id.address_humilt)
    TextView addressHumilt;
    @BindView(R.id.address_street)
    TextView addressStreet;
    @BindView(R.id.show_notification_mode)
    SuperButton show_notification_mode;
    private SwipeRefreshLayout swipeRefreshView;
    private SmartRefreshLayout smart_refresh;
    private HomeMessageAdapter homeMessageAdapter;
    private RecyclerView message_rc;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Null until the first successful fetch. A page-1 fetch replaces it and a later page appends
     * to it; the adapter and the audio event both index into it.
     */
    private List<MessageListItemBean.DataBean> items;
    /**
     * Page size reported by the server on each fetch; the scroll listener uses it to work out
     * which page the last visible row ends.
     */
    private int pageItemCount;
    /**
     * Set by the scroll listener and cleared by the load-more callback, so one boundary crossing
     * allows at most one extra-page request.
     */
    private boolean recommendLastItem;
    private LoadingDialog loadingDialog;
    List<Message_UnitBean> unitList;
    List<Message_TownBean> twonList;
    private List<Message_VallageBean> villageList;
    /**
     * An empty code means no filter at that level; all three codes go to both list endpoints
     * together, so unit and town choices combine.
     */
    String unitCode = "";
    String townCode = "";
    String villageCode = "";
    /**
     * 0 after the "all" chip is pressed, 1 after any popup selection; sent with every list
     * request.
     */
    int isAllAddress = 0;
    /**
     * Built lazily from unitList on the first unit-chip click and reused afterwards, so its order
     * matches unitList's indices.
     */
    private List<LimitBean> name_1_list;
    private List<LimitBean> name_2_list;
    private MessageAddressLimitPopupWindow messageAddressLimitPopupWindow;
    /**
     * Held as doubles because they come from Math.ceil. recommendCurrentPage is the page the
     * scroll position points to, and prePage is the highest page already requested; a load only
     * happens when the first is larger.
     */
    private double recommendCurrentPage = 1;
    private double prePage = 1;
    private Handler handler = new Handler();
    /**
     * Index into twonList of the chosen town; the village chip reads its village list from this
     * entry.
     */
    int townPosition;
    /**
     * 1 selects the getMessageList endpoint and 2 selects getSinglePeopleMessageList; the toggle
     * button flips between them.
     */
    private int showPublicNotifivationMode = 1;
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message);
        ButterKnife.bind(this);
        // The dialog is shown before any request; initMessageList dismisses it on success, on
        // error, or at once when no user is logged in.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        getSelectedAddress();
        // initView must run before init, which uses swipeRefreshView, and before the fetch, whose
        // callback writes into homeMessageAdapter.
        initView();
        init();
        initMessageList(1, false, showPublicNotifivationMode);
    }

    private void getSelectedAddress() {
        // The reply arrives later, so unitList and twonList stay null until then; the unit and
        // town chips check for that and show a wait toast instead of opening the popup.
        Call<BaseBean<MessageAddressLimitBean>> baseBeanCall = Service.getApiManager().getMessageAddressLimit("0");
        baseBeanCall.enqueue(new CBImpl<BaseBean<MessageAddressLimitBean>>() {
            @Override
            protected void success(BaseBean<MessageAddressLimitBean> messageAddressLimitBeanBaseBean) {
                // If the call fails or isSuccess is false, the lists stay null. Nothing in this
                // class asks again, so the chips keep showing the wait toast.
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
     * Delivered on the main thread. Only position 3 matters here: with no login bean it opens
     * LoginActivity for a result with request code 1, and every other position is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SpotInfoSelectedEvent event) {
        if (event.position == 3) {
            //消息页面
            if (BaseApplication.getLoginBean() == null) {
                startActivityForResult(new Intent(this, LoginActivity.class), 1);
            }
        } else {
            return;
        }
    }

    /**
     * The event's index points into items as it is when the event is handled. The loader is shown
     * only if the activity is still alive, because showing a dialog on a finishing activity can
     * fail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PublicNotificationAudioPlayEvent event) {
        MessageListItemBean.DataBean dataBean = items.get(event.index);
        if (!isDestroyed() && !isFinishing()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(New_Version_public_notification.this);
            }
            loadingDialog.show();
        }

        // One MediaPlayer is reused for every item. It is stopped if playing and then reset to the
        // idle state, because setDataSource is only accepted in that state.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();

        try {
            mediaPlayer.setDataSource(dataBean.getAudio());
            // Preparation is asynchronous, so the listeners below take over once the audio URL is
            // buffered.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Once ready, playback starts, and a post to the main-thread handler dismisses
                    // the loader and tells the adapter which row is playing.
                    isPrepare = true;
                    mediaPlayer.start();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            homeMessageAdapter.setData(items, event.index);

                        }
                    });


                }

            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Clears the prepared flag when playback ends.
                    if (isPrepare) {
                        isPrepare = false;
                    }
                }
            });
        } catch (IOException e) {
            // setDataSource threw, so prepare never runs; the loader is closed here because no
            // prepared callback will close it.
            e.printStackTrace();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            MyToast.show("音频播放故障");
        }

    }

    boolean isPrepare;

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops any sound and resets the player to idle, but keeps the
        // instance, so the next audio event can reuse it.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
        }
    }

    @OnClick({R.id.address_all, R.id.address_area, R.id.address_street, R.id.address_humilt, R.id.show_notification_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears all three codes and isAllAddress, restores the default chip labels and
            // highlight, and reloads page 1 without appending.
            case R.id.address_all://全部
                isAllAddress = 0;
                unitCode = "";
                townCode = "";
                villageCode = "";
                prePage = 1;
                ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_bigroom_image_selected, addressAll, "全部");
                ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_black_down, addressArea, "选择单位");
                ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_black_down, addressStreet, "选择乡镇");
                ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_black_down, addressHumilt, "选择村");
                addressAll.setTextColor(getResources().getColor(R.color.mainBackground));
                addressHumilt.setTextColor(getResources().getColor(R.color.message_font_color));
                addressArea.setTextColor(getResources().getColor(R.color.message_font_color));
                addressStreet.setTextColor(getResources().getColor(R.color.message_font_color));

                initMessageList(1, false, showPublicNotifivationMode);
                break;
            // The unit, town and village chips share one popup, created on first use. Each call to
            // setData passes a mode tag (1, 2 or 3) that the popup reports back in
            // SuggestMessageLimitEvent.
            case R.id.address_area://单位
                addressAll.setTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setTextColor(getResources().getColor(R.color.mainBackground));
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(New_Version_public_notification.this);
                }
                if (name_1_list == null) {
                    // If the address reply has not arrived yet, the method returns before the
                    // popup is shown; the chip colours have already changed by then.
                    if (unitList == null) {
                        MyToast.show("请等待地址数据加载完成");
                        return;
                    } else {
                        name_1_list = new ArrayList<>();
                        for (int i = 0; i < unitList.size(); i++) {
                            LimitBean limitBean = new LimitBean();
                            limitBean.setName(unitList.get(i).getUnit());
                            limitBean.setSelected(false);
                            name_1_list.add(limitBean);
                        }
                    }
                }
                // An empty unit list skips setData, so the popup opens with whatever data it last
                // held.
                if (name_1_list.size() > 0) {
                    messageAddressLimitPopupWindow.setData(name_1_list, 1);
                }
                messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_black_down, addressAll, "全部");
                ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_bigroom_image_normal, addressArea, "选择单位");
                break;
            // Same as the unit chip, but built from twonList with mode 2. The popup is only shown
            // if not already open, and it is anchored under addressArea like the unit chip.
            case R.id.address_street://镇区
                addressAll.setTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setTextColor(getResources().getColor(R.color.mainBackground));
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(New_Version_public_notification.this);
                }
                if (name_2_list == null) {
                    if (twonList == null) {
                        MyToast.show("请等待地址数据加载完成");
                        return;
                    } else {
                        name_2_list = new ArrayList<>();
                        for (int i = 0; i < twonList.size(); i++) {
                            LimitBean limitBean = new LimitBean();
                            limitBean.setName(twonList.get(i).getName());
                            limitBean.setSelected(false);
                            name_2_list.add(limitBean);
                        }
                    }
                }
                if (name_2_list.size() > 0) {
                    messageAddressLimitPopupWindow.setData(name_2_list, 2);
                }
                if (!messageAddressLimitPopupWindow.isShowing()) {
                    messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                }
                ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_black_down, addressAll, "全部");
                ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_bigroom_image_normal, addressStreet, "选择乡镇");
                break;
            case R.id.address_humilt://选择村
                // Villages belong to a town, so this chip does nothing until a town has been
                // picked and townCode is set.
                if (townCode == null || "".equals(townCode)) {
                    return;
                }
                addressAll.setTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setTextColor(getResources().getColor(R.color.mainBackground));
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(New_Version_public_notification.this);
                }
                // Rebuilt on every click, unlike the unit and town lists, because its contents
                // depend on townPosition. villageList is stored so that mode-3 events can look up
                // the chosen village by index.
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
                if (!messageAddressLimitPopupWindow.isShowing()) {
                    messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                }
                ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_black_down, addressAll, "全部");
                ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_bigroom_image_normal, addressHumilt, "选择村");
                break;
            // Flips between modes 1 and 2, resets both page counters so paging starts again, and
            // loads page 1 from the other endpoint without appending.
            case R.id.show_notification_mode://切换通知显示模式
                if (!isDestroyed() && !isFinishing()) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(New_Version_public_notification.this);
                    }
                    loadingDialog.show();
                }
                if (showPublicNotifivationMode == 1) {
                    recommendCurrentPage = 1;
                    prePage = 1;
                    showPublicNotifivationMode = 2;
                    initMessageList(1, false, showPublicNotifivationMode);
                } else {
                    showPublicNotifivationMode = 1;
                    recommendCurrentPage = 1;
                    prePage = 1;
                    initMessageList(1, false, showPublicNotifivationMode);
                }


                break;
        }
    }

    /**
     * The popup's mode says which list its position indexes. Because the name lists were built in
     * source order, position i is unitList, twonList or villageList entry i.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SuggestMessageLimitEvent event) {
        //关闭弹窗
        messageAddressLimitPopupWindow.dismiss();
        // Any popup choice marks the request as filtered, even when the other two codes are still
        // empty.
        isAllAddress = 1;
        if (event.mode == 1) {
            //单位
            Message_UnitBean message_unitBean = unitList.get(event.position);
            ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_bigroom_image_normal, addressArea, message_unitBean.getUnit());
            unitCode = message_unitBean.getId();
        } else if (event.mode == 2) {
            //乡镇
            Message_TownBean message_townBean = twonList.get(event.position);
            ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_bigroom_image_normal, addressStreet, message_townBean.getName());
            // Changing town clears villageCode and resets the village chip, since the previous
            // village belonged to another town. unitCode is kept, so unit and town filters stack.
            townCode = message_townBean.getCode();
            townPosition = event.position;
            ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_bigroom_image_normal, addressHumilt, "选择村");
            villageCode = "";
        } else if (event.mode == 3) {
            //村
            Message_VallageBean message_vallageBean = villageList.get(event.position);
            ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_bigroom_image_normal, addressHumilt, message_vallageBean.getName());
            villageCode = message_vallageBean.getCode();
        }
        // prePage goes back to 1 so load-more can request page 2 of the new filtered list, and
        // page 1 is fetched fresh to replace items.
        prePage = 1;
        initMessageList(1, false, showPublicNotifivationMode);

    }

    //获取消息列表
    private void initMessageList(int page, boolean isAdd, int showMode) {
        // Without a logged-in uid no request is made; the loader is closed and a login toast is
        // shown instead.
        if (BaseApplication.getLoginBean() == null || BaseApplication.getLoginBean().getUid() == null) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            MyToast.show("请登录");
            return;
        }
        // Both branches are the same except for the endpoint and the label put on the toggle
        // button after a successful reply.
        if (showMode == 1) {
            Call<BaseBean<MessageListItemBean>> call = Service.getApiManager().getMessageList(BaseApplication.getLoginBean().getUid(), page, isAllAddress, unitCode, townCode, villageCode);
            call.enqueue(new CBImpl<BaseBean<MessageListItemBean>>() {
                @Override
                protected void success(BaseBean<MessageListItemBean> messageListItemBeanBaseBean) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (messageListItemBeanBaseBean.isSuccess()) {
                        show_notification_mode.setText("个人通知");
                        MessageListItemBean data = messageListItemBeanBaseBean.getData();
                        // Refreshed on every reply, so the scroll arithmetic follows whatever page
                        // size the server last sent.
                        pageItemCount = data.getPage().getAverage();
                        // With isAdd false, even a non-null list is replaced by the reply's list,
                        // so page 1 and filter changes drop the earlier rows.
                        if (items != null) {
                            if (isAdd) {
                                items.addAll(data.getItems());
                            } else {
                                items = data.getItems();
                            }
                        } else {
                            items = data.getItems();
                        }

                        homeMessageAdapter.setNewData(items);
                        // Read state is kept in the local LitePal table; all stored rows are
                        // loaded on each reply and passed with the list so the adapter can mark
                        // rows as read.
                        List<MessageIsReadBean> messageIsReadBeanList = DataSupport.findAll(MessageIsReadBean.class);
                        homeMessageAdapter.setData(items, messageIsReadBeanList);

                    }
                }

                @Override
                protected void error(AppError error) {
                    // Any network failure only closes the loader and shows a toast, leaving items
                    // and the adapter as they were.
                    super.error(error);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    MyToast.show("请检查网络");
                }
            });
        } else {
            Call<BaseBean<MessageListItemBean>> call = Service.getApiManager().getSinglePeopleMessageList(BaseApplication.getLoginBean().getUid(), page, isAllAddress, unitCode, townCode, villageCode);
            call.enqueue(new CBImpl<BaseBean<MessageListItemBean>>() {
                @Override
                protected void success(BaseBean<MessageListItemBean> messageListItemBeanBaseBean) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (messageListItemBeanBaseBean.isSuccess()) {
                        show_notification_mode.setText("所有公告");
                        MessageListItemBean data = messageListItemBeanBaseBean.getData();
                        pageItemCount = data.getPage().getAverage();
                        if (items != null) {
                            if (isAdd) {
                                items.addAll(data.getItems());
                            } else {
                                items = data.getItems();
                            }

                        } else {
                            items = data.getItems();
                        }
                        homeMessageAdapter.setNewData(items);
                        List<MessageIsReadBean> messageIsReadBeanList = DataSupport.findAll(MessageIsReadBean.class);
                        homeMessageAdapter.setData(items, messageIsReadBeanList);

                    }
                }

                @Override
                protected void error(AppError error) {
                    super.error(error);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    MyToast.show("请检查网络");
                }
            });
        }

    }

    private void initView() {
        swipeRefreshView = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshView);
        smart_refresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        message_rc = (RecyclerView) findViewById(R.id.message_rc);
        linearLayoutManager = new LinearLayoutManager(this);
        message_rc.setLayoutManager(linearLayoutManager);
        // items is still null when the adapter is built; the first successful fetch fills it
        // through setNewData.
        homeMessageAdapter = new HomeMessageAdapter(items, New_Version_public_notification.this, "1");
        message_rc.setAdapter(homeMessageAdapter);

        // Pull-down on the smart layout is turned off because pull-to-refresh is handled by
        // swipeRefreshView; the smart layout is used only for load-more.
        smart_refresh.setEnableRefresh(false);
        smart_refresh.setEnableLoadMore(true);

        message_rc.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                // This marks a page boundary when the last visible row's position is a multiple of
                // pageItemCount - 1. With pageItemCount 10: position 9 gives 9 % 9 == 0 and page
                // ceil(9/10)+1 = 2; position 18 gives page ceil(1.8)+1 = 3. Position 0 also
                // matches and gives page 1, which never passes the prePage check.
                if (lastItemPosition % (pageItemCount - 1) == 0) {
                    recommendLastItem = true;
                    recommendCurrentPage = Math.ceil((double) lastItemPosition / (double) pageItemCount) + 1;

                }
            }
        });
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The check runs 500 ms after the load-more gesture, and the footer is always
                // closed 200 ms later, whether or not a page was requested.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (recommendLastItem) {//推荐加载更多
                            recommendLastItem = false;
                            // prePage is advanced before the request is sent, so a second
                            // load-more gesture before the reply arrives cannot request the same
                            // page again.
                            if (recommendCurrentPage > prePage) {
                                prePage = recommendCurrentPage;
                                initMessageList((int) recommendCurrentPage, true, showPublicNotifivationMode);
                            }
                        }
                        smart_refresh.finishLoadMore(200);
                    }
                }, 500);
            }
        });
        ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_bigroom_image_selected, addressAll, "全部");
        ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_black_down, addressArea, "选择单位");
        ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_black_down, addressStreet, "选择乡镇");
        ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_black_down, addressHumilt, "选择村");
    }

    private void init() {
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshView.setColorSchemeResources(R.color.mainBackground, R.color.colorPrimary, R.color.colorAccent);
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging and reloads page 1. The spinner is forced on and then turned off
                // after a fixed 500 ms, whatever the request's outcome.
                recommendCurrentPage = 1;
                prePage = 1;
                initMessageList(1, false, showPublicNotifivationMode);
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

    @Override
    public void onDestroy() {
        // Only the superclass teardown runs here; the player is cleaned up in onPause, which
        // resets it but does not release it.
        super.onDestroy();


    }

    /**
     * Sets the window's alpha attribute: 1.0 leaves the whole activity window opaque, and smaller
     * values fade it, for example 0.5 behind a popup.
     */
    public void backgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.alpha = bgAlpha;

        getWindow().setAttributes(lp);

    }
}
