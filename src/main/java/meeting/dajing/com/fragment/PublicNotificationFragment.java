/*
 * Shows a paged list of notices for the logged-in user, with audio playback and address filters by
 * unit, town and village. Loading waits until the fragment is visible and a login with a uid
 * exists. Then initView, init, initData and the first initMessageList call run in that order,
 * because each later step uses the views and adapter the earlier ones create. Filter clicks open a
 * shared dropdown popup whose choice comes back as a SuggestMessageLimitEvent, which sets the
 * filter codes and reloads page 1; swipe refresh, load-more and the mode button all go through
 * initMessageList, where pageOut decides whether a reply replaces or extends the shared items
 * list. Audio events play a notice through the application-wide MediaPlayer, and a separate chain
 * of pickers (province, city and district, then street, then village) fills the fields that
 * getAddress uploads.
 */
package meeting.dajing.com.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperButton;
import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lzx.starrysky.StarrySky;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.activity.LoginActivity;
import meeting.dajing.com.adapter.HomeMessageAdapter;
import meeting.dajing.com.bean.CardBean;
import meeting.dajing.com.bean.DJUser;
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
import meeting.dajing.com.bean.UserHamletBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.util.ImageTextViewUtils;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MessageAddressLimitPopupWindow;
import meeting.dajing.com.views.MessageFragment_Dialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

/**
 * Lifecycle hooks drive loading: onCreateView and setUserVisibleHint can both start the load
 * chain, and both check IsLoad and the inflated view before doing so.
 */
public class PublicNotificationFragment extends BaseFragment {

    GlideRequests requests;
    /**
     * True from the moment the shared player finishes preparing until playback completes.
     */
    boolean isPrepare;
    /**
     * Set true by setUserVisibleHint right before it loads, or after the 500 ms delay in
     * onCreateView only when a login with a uid exists; while it is false, the next visible hint
     * with a login runs a full load.
     */
    private boolean IsLoad = false; // 标志位，标志已经初始化完成。
    @BindView(R.id.address_all)
    TextView addressAll;
    @BindView(R.id.address_area)
    TextView addressArea;
    @BindView(R.id.address_street)
    TextView addressStreet;
    @BindView(R.id.address_humilt)
    TextView addressHumilt;
    @BindView(R.id.no_data3)
    ImageView no_data3;
    /**
     * Inflated once and kept, so a later onCreateView returns the same tree without binding or
     * loading again.
     */
    private View view;
    private Unbinder bind;
    /**
     * Cancelled in onDestroyView when it has been set.
     */
    private Call<BaseBean<DJUser>> userInfo;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private SmartRefreshLayout smart_refresh;
    private RecyclerView message_rc;
    private LinearLayoutManager linearLayoutManager;
    private HomeMessageAdapter homeMessageAdapter;
    /**
     * Reset to 1 together with pageOut on filter and mode changes; the page number actually
     * requested comes from pageOut.
     */
    private double recommendCurrentPage = 1;
    private double prePage = 1;
    private boolean recommendLastItem;
    /**
     * Backing list shared with the adapter: initView hands it to HomeMessageAdapter and page-1
     * replies clear and refill it in place, so the index carried by an audio event refers to this
     * same list.
     */
    private List<MessageListItemBean.DataBean> items = new ArrayList<>();
    private LoadingDialog loadingDialog;
    //判断是否为第一次进入
    private boolean isFirstShow = true;
    private MessageAddressLimitPopupWindow messageAddressLimitPopupWindow;
    /**
     * Built once from unitList on the first unit-dropdown click and then kept, in unitList order,
     * so a popup position is also a unitList index.
     */
    private List<LimitBean> name_1_list;
    private List<LimitBean> name_2_list;
    /**
     * Filter codes sent with every list request; an empty string means that level is not filtered.
     */
    String unitCode = "";
    String townCode = "";
    String villageCode = "";
    /**
     * Only the All button sets it back to 0; any pick from a dropdown sets it to 1.
     */
    int isAllAddress = 0;//0表示全部地址 1表示部分地址
    private String login = "";
    private CityPickerView cityPickerView;
    /**
     * Ids from the city picker, stored as strings and sent with the address upload.
     */
    private String cityCode;
    private String proviceCode;
    private String areaCode;
    private OptionsPickerView pvCustomOptions, pvCustomOptions1;// 选项1
    //这里我们还是用之前cardBean的实体对象来展示
    private ArrayList<CardBean> cardItem = new ArrayList<>();
    /**
     * Village choices for the second option picker, rebuilt by getHamlet; cardItem plays the same
     * role for streets.
     */
    private ArrayList<CardBean> cardItem1 = new ArrayList<>();
    private PopupWindow popupWindow;
    private TextView tv_province;
    private TextView tv_city;
    private TextView tv_areas;
    private TextView tv_street;
    private TextView tv_hamlet;
    private EditText ed_name;
    private ImageView closed_iv;
    private TextView enter, scander_infocard;
    /**
     * Set true once an address upload succeeds.
     */
    private boolean code = false;
    /**
     * Names for the address upload. Province, city and district start from the last AMap location
     * in initData and also preset the city picker.
     */
    String province;
    String city;
    String district;
    String street;
    String hamlet;
    private String streetCode;
    private String village_code;
    /**
     * Cleared when a street is picked, and set again when a village is picked or 350 ms after a
     * picker opens.
     */
    private boolean picker = true;
    /**
     * Created with the fragment and used to post the list updates that follow audio preparation.
     */
    private Handler handler = new Handler();
    @BindView(R.id.show_notification_mode)
    SuperButton show_notification_mode;
    /**
     * Index in twonList of the chosen town; the village dropdown reads that town's villages
     * through it.
     */
    int townPosition;
    List<Message_TownBean> twonList;
    /**
     * Villages shown in the last village dropdown, kept so a mode-3 event position can be mapped
     * back to a village.
     */
    private List<Message_VallageBean> villageList;
    List<Message_UnitBean> unitList;
    /**
     * 1 loads all notices through getMessageList, 2 loads the user's own notices through
     * getSinglePeopleMessageList; the mode button toggles between them.
     */
    private int showPublicNotifivationMode = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates and binds only once. Because view is assigned before setUserVisibleHint(true) is
     * called, that call can already run the whole load when a login exists; the block below then
     * sees IsLoad true and is skipped.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e("UITest", "PublicNotificationFragment onCreateView");
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_message, null);
            bind = ButterKnife.bind(this, view);
            setUserVisibleHint(true);
            //    实现懒加载  视图显示
            if (!IsLoad && isShowFragment && view != null) {
                // Reached when the visible hint did not load, as when no login exists: the loading
                // dialog shows, EventBus is registered, and after 500 ms the same load chain runs.
                loadingDialog = new LoadingDialog(getContext());
                bind = ButterKnife.bind(this, view);
                EventBus.getDefault().register(this);
                loadingDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with no login, IsLoad stays false and initMessageList shows a
                        // login toast and closes the dialog, so a later visible hint with a login
                        // loads again.
                        IsLoad = BaseApplication.getLoginBean() != null && BaseApplication.getLoginBean().getUid() != null;
                        initView(view);
                        init();
                        initData();
                        initMessageList(1,false,showPublicNotifivationMode);
                    }
                }, 500);
            }
        }
        return view;
    }


    /**
     * 获取已订阅地址
     */
    private void getSelectedAddress() {
        // Fetches the units and towns the dropdown filters offer, with parent "0"; town entries
        // also carry their villages. Until this succeeds, unitList and twonList stay null and the
        // unit and town buttons only show a wait toast.
        Call<BaseBean<MessageAddressLimitBean>> baseBeanCall = Service.getApiManager().getMessageAddressLimit("0");
        baseBeanCall.enqueue(new CBImpl<BaseBean<MessageAddressLimitBean>>() {
            @Override
            protected void success(BaseBean<MessageAddressLimitBean> messageAddressLimitBeanBaseBean) {
                // A reply marked unsuccessful leaves both lists as they were.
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
     * Position 3, with no login, opens the login screen with request code 1; any other position is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SpotInfoSelectedEvent event) {
        if (event.position == 3) {
            if (BaseApplication.getLoginBean() == null) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Starts the filter data request and, when a location exists, copies its province, city and
     * district names into the fields that preset the city picker.
     */
    private void initData() {
        getSelectedAddress();
        AMapLocation bdLocation = BaseApplication.bdLocation;
        if (bdLocation != null) {
            province = bdLocation.getProvince();
            city = bdLocation.getCity();
            district = bdLocation.getDistrict();
        }
    }


    /**
     * 设置地址
     */
    private void getAddress() {
        Log.e("uploadUserAddress", proviceCode);
        Log.e("uploadUserAddress", cityCode);
        Log.e("uploadUserAddress", areaCode);
        Log.e("uploadUserAddress", province + city + district + street + hamlet);
        // Uploads the chosen address levels by name and by code, together with the trimmed text of
        // ed_name and the fixed value "2". A login, the picker chain and the popup's views must
        // all be set before this runs.
        Call<BaseBean<String>> call = Service.getApiManager().uploadUserAddress(BaseApplication.getLoginBean().getUid(), province, city, district, street, hamlet, proviceCode, cityCode, areaCode, streetCode, village_code, "2", ed_name.getText().toString().trim());
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {
                // On success the flag is set, the location defaults are read again, and the popup
                // is closed and its reference dropped.
                code = true;
                initData();
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
    }

    /**
     * Opens a three-level province, city and district wheel preset to the current names; a pick
     * stores names and ids, updates the three labels and chains into the street picker through
     * getStreet.
     */
    private void selectCityPicker1() {
        //省市区
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择所在地区")
                .titleTextSize(15)
                .confirTextColor("#333333")
                .confirmTextSize(15)
                .cancelTextColor("#333333")
                .cancelTextSize(15)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .showBackground(false)
                .drawShadows(true)
                .province(province)//设置默认省
                .city(city)//设置默认市
                .district(district)//设置默认区
                .build();

        cityPickerView.setConfig(cityConfig);
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province1, CityBean city1, DistrictBean district1) {
                //返回结果
                //ProvinceBean 省份信息
                //CityBean 城市信息
                //DistrictBean 区县信息
                province = province1.getName();
                city = city1.getName();
                district = district1.getName();
                tv_province.setText(province);
                tv_city.setText(city);
                tv_areas.setText(district);
                // Ids are turned into strings here; areaCode is the value getStreet queries with.
                proviceCode = province1.getId() + "";
                cityCode = city1.getId() + "";
                areaCode = district1.getId() + "";
                getStreet();
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        //显示
        cityPickerView.showCityPicker();
    }

    /**
     * 获取镇/街道
     */
    private void getStreet() {
        // Loads the streets of areaCode into cardItem, then rebuilds the street picker over the
        // new list so picker positions match list indexes. The picker opens only when at least one
        // street came back and it is not already showing.
        Call<BaseBean<List<UserHamletBean>>> cityCall = Service.getApiManager().getUserStreet(areaCode);
        cityCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
            @Override
            protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {
                Log.e("listBaseBean", String.valueOf(listBaseBean.getData()));
                if (listBaseBean.isSuccess()) {
                    cardItem.clear();
                    for (int i = 0; i < listBaseBean.getData().size(); i++) {
                        cardItem.add(new CardBean(listBaseBean.getData().get(i).getCode(), listBaseBean.getData().get(i).getName()));
                    }
                    // A new picker is built for every reply, so the isShowing check below runs on
                    // that new instance.
                    initCustomOptionPicker();
                    if (listBaseBean.getData().size() > 0) {
                        if (!pvCustomOptions.isShowing()) {
                            pvCustomOptions.show();
                            // The picker opens at once; picker becomes true 350 ms later.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    picker = true;

                                }
                            }, 350);

                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化 镇/街道选择器
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局

        // options1 indexes cardItem, the list set on the picker at the end of this method. Picking
        // a street stores its name and code, then chains to getHamlet for that street's villages.
        pvCustomOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = cardItem.get(options1).getPickerViewText();
                tv_street.setText(tx);
                street = tx;
                streetCode = cardItem.get(options1).getId();
                Log.e("streetCode", streetCode);
                picker = false;
                getHamlet();
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        final TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
                        tv_name.setText("选择镇/街道");
                        // The custom layout's finish button calls returnData, which fires the
                        // select listener above, and then dismisses; tv_cancel gets no handler
                        // here.
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)  //以对话框形式显示
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)//点击外部dismiss
                .build();

        // Shows the picker dialog at the bottom at full width, with a slide animation; when the
        // dialog has no window the defaults stay.
        Dialog mDialog = pvCustomOptions.getDialog();
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
            dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//设置弹出窗体的高
        }

        pvCustomOptions.setPicker(cardItem);//添加数据源
    }

    /**
     * 获取乡村/社区
     */
    private void getHamlet() {
        // Same flow as getStreet one level down: the villages of streetCode fill cardItem1, and a
        // new village picker opens when the list is not empty.
        Call<BaseBean<List<UserHamletBean>>> cityCall = Service.getApiManager().getUserHamlet(streetCode);
        cityCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
            @Override
            protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {
                Log.e("listBaseBean", String.valueOf(listBaseBean.getData()));
                if (listBaseBean.isSuccess()) {
                    cardItem1.clear();
                    for (int i = 0; i < listBaseBean.getData().size(); i++) {
                        cardItem1.add(new CardBean(listBaseBean.getData().get(i).getCode(), listBaseBean.getData().get(i).getName()));
                    }
                    initCustomOptionPicker1();
                    if (listBaseBean.getData().size() > 0) {
                        if (!pvCustomOptions1.isShowing()) {
                            pvCustomOptions1.show();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    picker = true;

                                }
                            }, 350);

                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化 乡村/社区选择器
     */
    private void initCustomOptionPicker1() {//条件选择器初始化，自定义布局

        // Picking a village stores its name and code; this ends the chain, so no further request
        // follows.
        pvCustomOptions1 = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = cardItem1.get(options1).getPickerViewText();
                tv_hamlet.setText(tx);
                hamlet = tx;
                village_code = cardItem1.get(options1).getId();
                picker = true;
                Log.e("village_code", village_code);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        final TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
                        tv_name.setText("选择乡村居委会");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions1.returnData();
                                pvCustomOptions1.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)  //以对话框形式显示
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)//点击外部dismiss
                .build();


        Dialog mDialog = pvCustomOptions1.getDialog();
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
            dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//设置弹出窗体的高
        }

        pvCustomOptions1.setPicker(cardItem1);//添加数据源
    }

    /**
     * 设置地址
     */
    private void showAddressSetDialog() {

        // Requests the top-level region list with parent "0" and, on success, opens
        // MessageFragment_Dialog and hands it the list after showing it.
        Call<BaseBean<List<UserHamletBean>>> proviceCall = Service.getApiManager().getUserProvice("0");
        proviceCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
            @Override
            protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {
                if (listBaseBean.isSuccess()) {
                    List<UserHamletBean> data = listBaseBean.getData();
                    MessageFragment_Dialog messageFragment_dialog = new MessageFragment_Dialog(PublicNotificationFragment.this.getContext(), R.style.dialog);
                    messageFragment_dialog.show();
                    messageFragment_dialog.setData(data);
                }

            }
        });


    }

    @Override
    public void onStart() {

        super.onStart();
    }

    /**
     * Tracks the last visibility hint; the filter-choice event handler uses it to ignore events
     * while this fragment is hidden.
     */
    private boolean isShowFragment;

    //可见性变化时调用：可见时懒加载数据，不可见时暂停音乐
    @Override

    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When visible, shows the login screen if there is no uid, and otherwise loads once per
        // view if nothing has loaded yet. When hidden, pauses StarrySky playback. The view check
        // skips loading for hints that arrive before onCreateView.
        Log.e("UITest", "PublicNotificationFragment setUserVisibleHint  " + getUserVisibleHint());
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isShowFragment = true;
        } else {

            Log.e("UITest", "pauseMusic");
            isShowFragment = false;
            StarrySky.with().pauseMusic();
        }
        if (isShowFragment) {
            if (BaseApplication.getLoginBean() == null || BaseApplication.getLoginBean().getUid() == null) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivityForResult(intent, 1);
            } else {
                if (!IsLoad && isShowFragment && view != null) {
                    loadingDialog = new LoadingDialog(getContext());
                    loadingDialog.show();
                    // The onCreateView path may already have registered, and EventBus rejects a
                    // second registration of the same subscriber.
                    if (!EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().register(this);
                    }
                    // Set before the loads start, so a repeated visible hint does not begin
                    // another load.
                    IsLoad = true;
                    initView(view);
                    init();
                    initData();
                    initMessageList(1, false, showPublicNotifivationMode);
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PublicNotificationAudioPlayEvent event) {
        // The event index refers to items; the entry is read now, before any later reload can
        // change the list.
        MessageListItemBean.DataBean dataBean = items.get(event.index);
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        // The player lives on BaseApplication and is shared. It is created lazily here because
        // onDestroyView releases it and sets it to null.
        if (BaseApplication.bMediaPlayer == null) {
            BaseApplication.bMediaPlayer = new MediaPlayer();
        }
        // Stopping first ends any notice already playing before the new source is set.
        if (BaseApplication.bMediaPlayer.isPlaying()) {
            BaseApplication.bMediaPlayer.stop();
        }
        //设置新的数据源前先重置，播放完成后的状态下也需要
        BaseApplication.bMediaPlayer.reset();

        try {
            BaseApplication.bMediaPlayer.setDataSource(dataBean.getAudio());
            // Preparation runs in the background; start and the UI updates wait for onPrepared.
            BaseApplication.bMediaPlayer.prepareAsync();
            BaseApplication.bMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    isPrepare = true;

                    BaseApplication.bMediaPlayer.start();
                    // The dialog dismiss and the played flag go through handler. The index is
                    // checked against the adapter's current data because a reload can shorten the
                    // list while the audio prepares.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            //把当前的设置为已播放
                            if (event.index < homeMessageAdapter.getData().size()) {
                                homeMessageAdapter.getData().get(event.index).setPlay(true);
                            }
                        }
                    });
                }
            });
            BaseApplication.bMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Completion only clears isPrepare; the played mark on the item stays.
                    if (isPrepare) {
                        isPrepare = false;
                    }
                }
            });
        } catch (IOException e) {
            // A source that cannot be set closes the loading dialog and shows an audio error
            // toast.
            e.printStackTrace();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            MyToast.show("音频播放故障");
        }
    }

    @Override
    public void onPause() {
        // Stops and resets the shared player so playback does not continue off screen, keeps the
        // instance for reuse, and pauses StarrySky too.
        super.onPause();
        Log.e("UITest", "pauseMusic");
        if (BaseApplication.bMediaPlayer != null) {
            if (BaseApplication.bMediaPlayer.isPlaying()) {
                BaseApplication.bMediaPlayer.stop();
            }
            BaseApplication.bMediaPlayer.reset();
        }
        StarrySky.with().pauseMusic();
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending user info call, then releases the shared player and sets it to null,
        // so the next audio event builds a fresh one.
        super.onDestroyView();
        if (userInfo != null) {
            userInfo.cancel();
        }
        if (BaseApplication.bMediaPlayer != null) {
            if (BaseApplication.bMediaPlayer.isPlaying()) {
                BaseApplication.bMediaPlayer.stop();
            }
            BaseApplication.bMediaPlayer.release();
            BaseApplication.bMediaPlayer = null;
        }
        StarrySky.with().pauseMusic();
    }

    @OnClick({R.id.address_all, R.id.address_area, R.id.address_street, R.id.address_humilt, R.id.show_notification_mode})
    public void onViewClicked(View view) {
        // The unit, town and village buttons fill the shared popup with a mode 1, 2 or 3 list, and
        // the pick comes back through SuggestMessageLimitEvent. The All button and the mode button
        // reload directly.
        switch (view.getId()) {
            case R.id.address_all: {
                // All clears every filter code and sets isAllAddress to 0, then resets the
                // counters so the reload replaces the list.
                isAllAddress = 0;
                unitCode = "";
                townCode = "";
                villageCode = "";
                prePage = 1;
                pageOut = 1;
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_selected, addressAll, "全部");
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_black_down, addressArea, "选择单位");
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_black_down, addressStreet, "选择乡镇");
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_black_down, addressHumilt, "选择村");
                addressAll.setTextColor(getResources().getColor(R.color.mainBackground));
                addressHumilt.setTextColor(getResources().getColor(R.color.message_font_color));
                addressArea.setTextColor(getResources().getColor(R.color.message_font_color));
                addressStreet.setTextColor(getResources().getColor(R.color.message_font_color));
                initMessageList(1, false, showPublicNotifivationMode);
                break;
            }
            case R.id.address_area: {
                addressAll.setTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setTextColor(getResources().getColor(R.color.mainBackground));
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(getContext());
                }
                // Example: with three units, name_1_list gets three unselected entries at
                // positions 0 to 2, matching unitList. It is built only once, so later changes to
                // unitList do not reach it.
                if (name_1_list == null) {
                    if (unitList == null) {
                        MyToast.show("请等待地址数据加载完成");
                        return;
                    }
                    name_1_list = new ArrayList<>();
                    for (int i = 0; i < unitList.size(); i++) {
                        LimitBean limitBean = new LimitBean();
                        limitBean.setName(unitList.get(i).getUnit());
                        limitBean.setSelected(false);
                        name_1_list.add(limitBean);
                    }
                }
                // With no units the popup still opens, holding whatever data it had before.
                if (name_1_list.size() > 0) {
                    messageAddressLimitPopupWindow.setData(name_1_list, 1);
                }
                // Unlike the town and village cases, this shows the popup even when it is already
                // showing.
                messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_black_down, addressAll, "全部");
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_normal, addressArea, "选择单位");
                break;
            }
            case R.id.address_street: {
                addressAll.setTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setTextColor(getResources().getColor(R.color.mainBackground));
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(getContext());
                }
                // Town dropdown. name_2_list mirrors twonList in order for the same index mapping.
                if (name_2_list == null) {
                    if (twonList == null) {
                        MyToast.show("请等待地址数据加载完成");
                        return;
                    }
                    name_2_list = new ArrayList<>();
                    for (int i = 0; i < twonList.size(); i++) {

                        LimitBean limitBean = new LimitBean();
                        limitBean.setName(twonList.get(i).getName());
                        limitBean.setSelected(false);
                        name_2_list.add(limitBean);
                    }
                }
                if (name_2_list.size() > 0) {
                    messageAddressLimitPopupWindow.setData(name_2_list, 2);
                }
                if (!messageAddressLimitPopupWindow.isShowing()) {
                    messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                }

                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_black_down, addressAll, "全部");
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_normal, addressStreet, "选择乡镇");
                break;

            }
            case R.id.address_humilt: {
                // Villages depend on the chosen town, so without a town code this button does
                // nothing, not even the recoloring.
                if (townCode == null || "".equals(townCode)) {
                    return;
                }
                addressAll.setTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setTextColor(getResources().getColor(R.color.mainBackground));
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(getContext());
                }
                // Rebuilt on every click, since the town may have changed since the last one.
                List<LimitBean> name_3_list = new ArrayList<>();
                // townPosition was set by the mode-2 event together with townCode, so it indexes
                // the same twonList entry.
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
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_black_down, addressAll, "全部");
                ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_normal, addressHumilt, "选择村");
                break;
            }
            case R.id.show_notification_mode: {
                // The loading dialog is shown only while the host activity is alive, and it is
                // created here if no load has made one yet.
                if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(getContext());
                    }
                    loadingDialog.show();
                }
                // Example: in mode 1 a tap switches to 2 and loads page 1 of the user's own
                // notices, and the next tap returns to 1. Music pauses and the page counters reset
                // either way; the button label changes only when the new list request succeeds.
                if (showPublicNotifivationMode == 1) {
                    recommendCurrentPage = 1;
                    prePage = 1;
                    pageOut = 1;
                    showPublicNotifivationMode = 2;
                    StarrySky.with().pauseMusic();
                    initMessageList(1, false, showPublicNotifivationMode);

                } else {
                    showPublicNotifivationMode = 1;
                    recommendCurrentPage = 1;
                    prePage = 1;
                    pageOut = 1;
                    StarrySky.with().pauseMusic();
                    initMessageList(1, false, showPublicNotifivationMode);
                }
                break;
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SuggestMessageLimitEvent event) {
        // The event position indexes the list that matches its mode: unitList, twonList or
        // villageList, in the order the dropdown showed them.
        if (!isShowFragment) {
            return;
        }
        messageAddressLimitPopupWindow.dismiss();
        // Any pick switches to partial-address filtering; codes from earlier picks at other levels
        // stay in force.
        isAllAddress = 1;
        if (event.mode == 1) {
            //单位
            Message_UnitBean message_unitBean = unitList.get(event.position);
            ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_normal, addressArea, message_unitBean.getUnit());
            unitCode = message_unitBean.getId();
        } else if (event.mode == 2) {
            //乡镇
            Message_TownBean message_townBean = twonList.get(event.position);
            ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_normal, addressStreet, message_townBean.getName());
            // Choosing a town resets the village label and code, since the old village belongs to
            // the previous town.
            townCode = message_townBean.getCode();
            townPosition = event.position;
            ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_normal, addressHumilt, "选择村");
            villageCode = "";
        } else if (event.mode == 3) {
            //village
            Message_VallageBean message_vallageBean = villageList.get(event.position);
            ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_normal, addressHumilt, message_vallageBean.getName());
            villageCode = message_vallageBean.getCode();
        }
        // This reload sends page 1 and sets pageOut back to 1, so the result replaces the list.
        prePage = 1;
        pageOut = 1;
        initMessageList(1, false, showPublicNotifivationMode);
    }


    /**
     * Id of the last item in the most recent non-empty page, starting at "0".
     */
    String lastDataID = "0";

    /**
     * Page size reported by the server; a page shorter than this is taken as the last one.
     */
    private int pageItemCount;
    /**
     * True while a list request is pending; refresh does nothing while it is set.
     */
    boolean isUpdataing = false;

    /**
     * Next page number for load-more. It is 1 when the next success should replace the list and
     * control the empty-state image. It grows by one per non-empty page. Refresh, the mode toggle
     * and the address filters set it back to 1.
     */
    int pageOut = 1;

    /**
     * Requests one page of notices with the current filters and picks the endpoint by showMode.
     * page is the number sent, but whether the reply replaces or appends depends on pageOut. Both
     * branches handle replies the same way except for the button label.
     */
    private void initMessageList(final int page, final boolean isAdd, int showMode) {
        // Both login checks return before any request is made, so isUpdataing is not touched.
        if (BaseApplication.getLoginBean() == null) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            MyToast.show("请登录");
            return;
        }
        if (BaseApplication.getLoginBean().getUid() == null) {
            MyToast.show("请登录");
            return;
        }
        // A page-1 request empties the shared list and the adapter at once, before the reply
        // arrives, so old rows do not stay visible during a reload; homeMessageAdapter must
        // already exist, which initView ensures.
        if (page == 1) {
            items.clear();
            homeMessageAdapter.setNewData(items);
        }
        isUpdataing = true;
        Log.e("TAG", "initMessageList: start page:" + page);
        if (showMode == 1) {
            Call<BaseBean<MessageListItemBean>> call = Service.getApiManager().getMessageList(BaseApplication.getLoginBean().getUid(), page, isAllAddress, unitCode, townCode, villageCode);
            call.enqueue(new CBImpl<BaseBean<MessageListItemBean>>() {
                @Override
                protected void success(BaseBean<MessageListItemBean> messageListItemBeanBaseBean) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (messageListItemBeanBaseBean.isSuccess()) {
                        // The label names the other mode, the one the button switches to.
                        show_notification_mode.setText("个人通知");
                        // If the views are not set up yet, the reply is dropped here.
                        if (mSwipeRefreshLayout == null) {//视图未初始化时直接返回

                            return;
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        MessageListItemBean data = messageListItemBeanBaseBean.getData();
                        // getAverage serves as the page size for the end-of-list check below.
                        pageItemCount = data.getPage().getAverage();
                        List<MessageListItemBean.DataBean> list = data.getItems();

                        Log.e("TAG", "initMessageList: start page:" + page + "    size:" + (list == null ? 0 : list.size()));
                        // Example with a page size of 10: a first page of 10 replaces the list,
                        // keeps load-more open and makes pageOut 2; a second page of 4 is
                        // appended, 4 < 10 ends load-more, and pageOut becomes 3.
                        if (list != null && list.size() > 0) {
                            lastDataID = list.get(list.size() - 1).getId();

                            if (pageOut == 1) {
                                no_data3.setVisibility(View.GONE);
                                items.clear();
                                items.addAll(list);
                                homeMessageAdapter.setNewData(items);
                            } else {
                                homeMessageAdapter.addData(list);
                            }
                            if (list.size() < pageItemCount) {
                                homeMessageAdapter.loadMoreEnd();
                                homeMessageAdapter.notifyLoadMoreToLoading();
                            } else {
                                homeMessageAdapter.setEnableLoadMore(true);
                                homeMessageAdapter.loadMoreComplete();
                            }
                            pageOut++;
                        } else {
                            // An empty page ends load-more; the empty-state image shows only when
                            // nothing was loaded yet, with pageOut still 1.
                            homeMessageAdapter.loadMoreEnd();
                            homeMessageAdapter.setEnableLoadMore(true);
                            if (pageOut == 1) {
                                no_data3.setVisibility(View.VISIBLE);
                            }
                        }
                        // Read state comes from the local LitePal table of MessageIsReadBean
                        // records and is handed to the adapter with the full list after every
                        // successful reply, empty or not.
                        List<MessageIsReadBean> messageIsReadBeanList = DataSupport.findAll(MessageIsReadBean.class);
                        homeMessageAdapter.setData(items, messageIsReadBeanList);
                    } else {
                        // A reply marked unsuccessful stops the spinner and shows the empty image
                        // only for a first page; load-more state is left as it was.
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (pageOut == 1) {
                            no_data3.setVisibility(View.VISIBLE);
                        }
                    }
                    isUpdataing = false;
                }

                @Override
                protected void error(AppError error) {
                    // On a failed call, loadMoreFail lets the adapter offer a retry for load-more,
                    // and pageOut is unchanged, so the retry asks for the same page.
                    super.error(error);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    homeMessageAdapter.setEnableLoadMore(true);
                    homeMessageAdapter.loadMoreFail();
                    //判断是不是首次
                    if (pageOut == 1) {
                        no_data3.setVisibility(View.VISIBLE);
                    }
                    MyToast.show("请检查网络");
                    isUpdataing = false;
                }
            });
        } else {
            // Mode 2 uses a different endpoint with the same arguments, and the reply handling
            // below mirrors mode 1 step for step.
            Call<BaseBean<MessageListItemBean>> call = Service.getApiManager().getSinglePeopleMessageList(BaseApplication.getLoginBean().getUid(), page, isAllAddress, unitCode, townCode, villageCode);
            call.enqueue(new CBImpl<BaseBean<MessageListItemBean>>() {
                @Override
                protected void success(BaseBean<MessageListItemBean> messageListItemBeanBaseBean) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (messageListItemBeanBaseBean.isSuccess()) {
                        // Label for switching back to all notices.
                        show_notification_mode.setText("所有公告");
                        if (mSwipeRefreshLayout == null) {//视图未初始化时直接返回

                            return;
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        MessageListItemBean data = messageListItemBeanBaseBean.getData();
                        pageItemCount = data.getPage().getAverage();
                        List<MessageListItemBean.DataBean> list = data.getItems();

                        Log.e("TAG", "initMessageList: start page:" + page + "    size:" + (list == null ? 0 : list.size()));
                        if (list != null && list.size() > 0) {
                            lastDataID = list.get(list.size() - 1).getId();
                            if (pageOut == 1) {
                                no_data3.setVisibility(View.GONE);
                                items.clear();
                                items.addAll(list);
                                homeMessageAdapter.setNewData(items);
                            } else {
                                homeMessageAdapter.addData(list);
                            }
                            if (list.size() < pageItemCount) {
                                homeMessageAdapter.loadMoreEnd();
                                homeMessageAdapter.notifyLoadMoreToLoading();
                            } else {
                                homeMessageAdapter.setEnableLoadMore(true);
                                homeMessageAdapter.loadMoreComplete();
                            }
                            pageOut++;

                        } else {
                            homeMessageAdapter.loadMoreEnd();
                            homeMessageAdapter.setEnableLoadMore(true);
                            if (pageOut == 1) {
                                no_data3.setVisibility(View.VISIBLE);
                            }
                        }
                        List<MessageIsReadBean> messageIsReadBeanList = DataSupport.findAll(MessageIsReadBean.class);
                        homeMessageAdapter.setData(items, messageIsReadBeanList);
                    } else {
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (pageOut == 1) {
                            no_data3.setVisibility(View.VISIBLE);
                        }
                    }
                    isUpdataing = false;
                }

                @Override
                protected void error(AppError error) {
                    super.error(error);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    homeMessageAdapter.setEnableLoadMore(true);
                    homeMessageAdapter.loadMoreFail();
                    //判断是不是首次
                    if (pageOut == 1) {
                        no_data3.setVisibility(View.VISIBLE);
                    }
                    MyToast.show("请检查网络");
                    isUpdataing = false;
                }
            });

        }

    }

    /**
     * Finds the list views, binds the adapter to the shared items list and resets the four filter
     * labels to their default look. It must run before init and before any initMessageList call,
     * since both use these fields.
     */
    private void initView(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshView);
        smart_refresh = view.findViewById(R.id.smart_refresh);
        message_rc = view.findViewById(R.id.message_rc);
        linearLayoutManager = new LinearLayoutManager(getContext());
        message_rc.setLayoutManager(linearLayoutManager);
        homeMessageAdapter = new HomeMessageAdapter(items, getContext(), "0");
        message_rc.setAdapter(homeMessageAdapter);
        // Sets the adapter's automatic load-more threshold to 10 items.
        homeMessageAdapter.setAutoLoadMoreSize(10);

        // Pull-to-refresh is handled by the SwipeRefreshLayout, so SmartRefreshLayout's own
        // refresh stays off.
        smart_refresh.setEnableRefresh(false);
        smart_refresh.setEnableLoadMore(true);
        ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_bigroom_image_selected, addressAll, "全部");
        ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_black_down, addressArea, "选择单位");
        ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_black_down, addressStreet, "选择乡镇");
        ImageTextViewUtils.setImageTextView(getContext(), R.mipmap.icon_black_down, addressHumilt, "选择村");
        // Called last because the load-more listener is set on the adapter created above.
        setLoadMoreData();
    }


    private void init() {
        // Sets the refresh spinner color and routes a swipe-down to refresh; it depends on
        // initView having found mSwipeRefreshLayout.
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        // A pull during a pending request is ignored. Otherwise load-more is turned off first, so
        // scrolling cannot queue a next page while page 1 reloads, and pageOut is set to 1 so the
        // reply replaces the list.
        if (!isUpdataing) {
            homeMessageAdapter.setEnableLoadMore(false);
            pageOut = 1;
            initMessageList(1, false, showPublicNotifivationMode);

        }
    }

    //加载更多
    public void setLoadMoreData() {
        homeMessageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests page pageOut, the next page to fetch; this call is not guarded by
                // isUpdataing.
                initMessageList(pageOut, true, showPublicNotifivationMode);
            }
        }, message_rc);
        homeMessageAdapter.setEnableLoadMore(true);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and drops the ButterKnife binding when the fragment itself is
        // destroyed, not just its view.
        EventBus.getDefault().unregister(this);
        bind.unbind();
    }

    /**
     * Sets the host activity window's alpha, from 0.0 for fully transparent to 1.0 for opaque; the
     * fragment must still be attached.
     */
    public void backgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Restores full window opacity when the popup it is attached to closes.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {


        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }


}
