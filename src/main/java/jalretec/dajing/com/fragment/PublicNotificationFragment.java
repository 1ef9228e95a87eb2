/*
 * Shows a paged list of notifications in a RecyclerView that can be filtered by unit, town and
 * village, and switched between an all-announcements list and a personal list. Loading starts in
 * one of two ways. If the fragment is already visible, onCreateView starts it after a 500 ms
 * delay. Otherwise setUserVisibleHint starts it once the fragment becomes visible with a logged-in
 * user. Both paths run initView, then init, then initData and initMessageList, because the list
 * callbacks use the adapter and views created first. Shared fields hold the filter codes, the
 * display mode and the paging counters; filter popups and list items report back through EventBus
 * handlers, which update those fields or play a row's audio on one shared MediaPlayer. A separate
 * address popup chains province/city/district, street and village pickers and uploads the chosen
 * address.
 */
package jalretec.dajing.com.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lzx.starrysky.manager.MusicManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

import jalretec.dajing.com.BaseApplication;
import jalretec.dajing.com.R;
import jalretec.dajing.com.activity.LoginActivity;
import jalretec.dajing.com.adapter.HomeMessageAdapter;
import jalretec.dajing.com.bean.CardBean;
import jalretec.dajing.com.bean.DJUser;
import jalretec.dajing.com.bean.LimitBean;
import jalretec.dajing.com.bean.MessageAddressLimitBean;
import jalretec.dajing.com.bean.MessageIsReadBean;
import jalretec.dajing.com.bean.MessageListItemBean;
import jalretec.dajing.com.bean.Message_TownBean;
import jalretec.dajing.com.bean.Message_UnitBean;
import jalretec.dajing.com.bean.Message_VallageBean;
import jalretec.dajing.com.bean.PublicNotificationAudioPlayEvent;
import jalretec.dajing.com.bean.SpotInfoSelectedEvent;
import jalretec.dajing.com.bean.SuggestMessageLimitEvent;
import jalretec.dajing.com.bean.UserCodeBean;
import jalretec.dajing.com.bean.UserHamletBean;
import jalretec.dajing.com.http.AppError;
import jalretec.dajing.com.http.BaseBean;
import jalretec.dajing.com.http.CBImpl;
import jalretec.dajing.com.http.Service;
import jalretec.dajing.com.util.ActivityUtil;
import jalretec.dajing.com.util.GlideRequests;
import jalretec.dajing.com.views.LoadingDialog;
import jalretec.dajing.com.views.MessageAddressLimitPopupWindow;
import jalretec.dajing.com.views.MessageFragment_Dialog;

public class PublicNotificationFragment extends BaseFragment {


    /**
     * The four filter tabs and the mode button are bound by ButterKnife in onCreateView, and their
     * clicks all arrive at onViewClicked.
     */
    @BindView(R.id.address_all)
    SuperTextView addressAll;
    @BindView(R.id.address_humilt)
    SuperTextView addressHumilt;
    @BindView(R.id.address_area)
    SuperTextView addressArea;
    @BindView(R.id.address_street)
    SuperTextView addressStreet;
    @BindView(R.id.show_notification_mode)
    SuperButton show_notification_mode;

    /**
     * Cached root view: onCreateView inflates it only on the first call and returns the same
     * instance afterwards, so everything set up on it stays attached to this one view.
     */
    private View view;
    /**
     * Set by whichever load path runs first so the initial list load is not repeated; the
     * onCreateView path sets it from the login state, so it stays false there when nobody is
     * logged in.
     */
    private boolean IsLoad = false;

    private SwipeRefreshLayout swipeRefreshView;
    private SmartRefreshLayout smart_refresh;
    private RecyclerView message_rc;

    /**
     * Set by the scroll listener when the last visible row falls on a page boundary, and cleared
     * by the load-more handler when it consumes it.
     */
    private boolean recommendLastItem;
    /**
     * Next page number computed by the scroll listener; it is a double because it comes from
     * Math.ceil, and it is cast to int only when the request is made.
     */
    private double recommendCurrentPage = 1;
    /**
     * Highest page already requested; load-more fetches recommendCurrentPage only when it is
     * larger than this, so the same page is not appended twice. Every reload of page 1 resets it
     * to 1.
     */
    private double prePage = 1;
    /**
     * Page size taken from the server response (getPage().getAverage()); it stays 0 until the
     * first page arrives and is then used by the scroll listener's boundary test.
     */
    private int pageItemCount;

    private HomeMessageAdapter homeMessageAdapter;
    private LinearLayoutManager linearLayoutManager;

    private boolean isFirstShow = true;
    private LoadingDialog loadingDialog;
    /**
     * Rows shown by the adapter. A page-1 load replaces it with the server's list, later pages are
     * appended to it, and the audio event indexes into it.
     */
    private List<MessageListItemBean.DataBean> items;

    /**
     * Filter codes sent with every list request; an empty string means no restriction at that
     * level. The "all" tab clears all three.
     */
    String unitCode = "";
    String townCode = "";
    String villageCode = "";

    /**
     * Sent to the list endpoints: 0 after the "all" tab is chosen, 1 after any selection from a
     * filter popup.
     */
    int isAllAddress = 0;
    /**
     * Popup rows for units and towns, built from unitList and twonList on the first tab click and
     * reused on every later click.
     */
    private List<LimitBean> name_1_list;
    private List<LimitBean> name_2_list;

    /**
     * One drop-down shared by the unit, town and village tabs; the row the user picks comes back
     * as a SuggestMessageLimitEvent.
     */
    private MessageAddressLimitPopupWindow messageAddressLimitPopupWindow;
    /**
     * Mirrors the last setUserVisibleHint value; it gates the first load in onCreateView and
     * causes filter events to be ignored while the fragment is hidden.
     */
    private boolean isShowFragment;
    private Unbinder bind;

    private String login = "";
    /**
     * Province/city/district wheel used by selectCityPicker1; it gets its context in the delayed
     * load inside onCreateView.
     */
    private CityPickerView cityPickerView = new CityPickerView();

    /**
     * Options for the street picker (cardItem) and the village picker (cardItem1); each list is
     * cleared and refilled from its server response before its picker is rebuilt.
     */
    private ArrayList<CardBean> cardItem = new ArrayList<>();
    private ArrayList<CardBean> cardItem1 = new ArrayList<>();

    /**
     * Address names. They start from the last stored location and are overwritten by non-empty
     * profile values in initData or by the user's picks.
     */
    String province;
    String city;
    String district;

    String street;
    String hamlet;
    /**
     * Codes uploaded together with the names in getAddress; areaCode gates the street picker and
     * is the key for loading streets.
     */
    private String proviceCode;
    private String cityCode;
    private String areaCode;
    private String village_code;
    /**
     * Set to true after a successful address upload.
     */
    private boolean code = false;
    /**
     * Re-entry gate for the address pickers. A street pick clears it before the village picker
     * opens. It is set again 350 ms after a street or village picker is shown, and when a village
     * is picked.
     */
    private boolean picker = true;
    /**
     * The address popup, created by initPopupWindow and set to null whenever it is closed through
     * its own buttons or after an upload.
     */
    private PopupWindow popupWindow;
    private EditText ed_name;
    private TextView tv_province;
    private TextView tv_city;
    private TextView tv_areas;
    private TextView tv_street;
    private TextView tv_hamlet;
    private ImageView closed_iv;
    private TextView enter;
    private TextView scander_infocard;
    /**
     * 单选
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Village picker; it is rebuilt every time getHamlet receives villages, mirroring
     * pvCustomOptions for streets.
     */
    private OptionsPickerView pvCustomOptions1;

    public PublicNotificationFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the fragment; the audio prepared callback uses it for UI work.
     */
    private Handler handler = new Handler();
    GlideRequests requests;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e("UITest", "PublicNotificationFragment onCreateView");
        // Inflating, binding and EventBus registration happen only when there is no cached view.
        // This keeps the fragment from being registered twice, which EventBus rejects with an
        // exception.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_message, null);
            loadingDialog = new LoadingDialog(getContext());
            bind = ButterKnife.bind(this, view);
            EventBus.getDefault().register(this);
            // Loads here only if setUserVisibleHint reported the fragment visible before the view
            // existed; otherwise setUserVisibleHint does the load once the view is available.
            if (!IsLoad && isShowFragment) {
                if (view != null) {
                    loadingDialog.show();
                    // The 500 ms delay runs the full setup. On this path, init, initData and the
                    // list request run even without a login; initMessageList then shows the login
                    // tip and dismisses the loading dialog.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            IsLoad = BaseApplication.getLoginBean() != null && BaseApplication.getLoginBean().getUid() != null;
                            initView(view);
                            init();
                            // The city wheel needs a context before selectCityPicker1 can show it.
                            cityPickerView.init(getContext());
                            initData();
                            initMessageList(1, false, showPublicNotifivationMode);
                        }
                    }, 500);
                }
            }
        }
        return view;
    }

    /**
     * Loads the unit and town lists behind the filter tabs. Until a successful response arrives,
     * unitList and twonList stay null and those tabs show a "wait for data" tip instead of
     * opening.
     */
    private void getSelectedAddress() {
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
     * A position-3 selection with no logged-in user opens LoginActivity with request code 1; every
     * other case is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SpotInfoSelectedEvent event) {
        if (event.position == 3) {
            if (BaseApplication.getLoginBean() == null) {
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1);
                return;
            }
        }
    }

    /**
     * Requests the filter lists, seeds the address names from the stored location, and then, for a
     * logged-in user, asks for the profile. Any non-empty profile address or code replaces the
     * seeded value. The profile request's callbacks dismiss the loading dialog; without a login
     * nothing here dismisses it.
     */
    private void initData() {
        getSelectedAddress();
        // BaseApplication.bdLocation is read without a null check, so a location must already be
        // stored before this runs.
        AMapLocation info = BaseApplication.bdLocation;
        province = info.getProvince();
        city = info.getCity();
        district = info.getDistrict();

        if (BaseApplication.getLoginBean() != null) {
            if (BaseApplication.getLoginBean().getUid() != null) {
                Call<BaseBean<DJUser>> userInfo = Service.getApiManager().getUserInfo(BaseApplication.getLoginBean().getUid());
                userInfo.enqueue(new CBImpl<BaseBean<DJUser>>() {
                    @Override
                    protected void success(BaseBean<DJUser> djUserBaseBean) {
                        // Dismissed before the success check so that a rejected response also ends
                        // the spinner.
                        loadingDialog.dismiss();
                        if (djUserBaseBean.isSuccess()) {
                            DJUser data = djUserBaseBean.getData();
                            // Each field follows the same rule: it is replaced only when the
                            // profile value is non-null and non-empty, so a blank profile entry
                            // keeps the location or picker value. Its label is updated only when
                            // the address popup has already built it.
                            if (data.getAtprovince() != null) {
                                if (!data.getAtprovince().equals("")) {
                                    province = data.getAtprovince();
                                    if (tv_province != null) {
                                        tv_province.setText(province);
                                    }
                                }
                            }
                            if (data.getAtcity() != null) {
                                if (!data.getAtcity().equals("")) {
                                    city = data.getAtcity();
                                    if (tv_city != null) {
                                        tv_city.setText(city);
                                    }
                                }
                            }
                            if (data.getAtarea() != null) {
                                if (!data.getAtarea().equals("")) {
                                    district = data.getAtarea();
                                    if (tv_areas != null) {
                                        tv_areas.setText(district);
                                    }
                                }
                            }
                            if (data.getAstreet() != null) {
                                if (!data.getAstreet().equals("")) {
                                    street = data.getAstreet();
                                    if (tv_street != null) {
                                        tv_street.setText(street);
                                    }
                                }
                            }
                            if (data.getAvillage() != null) {
                                if (!data.getAvillage().equals("")) {
                                    hamlet = data.getAvillage();
                                    if (tv_hamlet != null) {
                                        tv_hamlet.setText(hamlet);
                                    }
                                }
                            }

                            // Codes follow the same non-empty rule but have no label; a blank code
                            // in the profile leaves the earlier code untouched.
                            if (data.getProvince_code() != null) {
                                if (!data.getProvince_code().equals("")) {
                                    proviceCode = data.getProvince_code();
                                }
                            }
                            if (data.getCity_code() != null) {
                                if (!data.getCity_code().equals("")) {
                                    cityCode = data.getCity_code();
                                }
                            }
                            if (data.getArea_code() != null) {
                                if (!data.getArea_code().equals("")) {
                                    areaCode = data.getArea_code();
                                }
                            }
                            if (data.getStreet_code() != null) {
                                if (!data.getStreet_code().equals("")) {
                                    streetCode = data.getStreet_code();
                                }
                            }
                            if (data.getVillage_code() != null) {
                                if (!data.getVillage_code().equals("")) {
                                    village_code = data.getVillage_code();
                                }
                            }
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        loadingDialog.dismiss();
                        super.error(error);
                    }
                });
            }
        }
    }

    /**
     * Builds and shows the address popup, dims the activity to 50 %, and wires its labels. The
     * popup's dismiss listener restores full brightness. Region labels open the chained pickers,
     * and the enter button re-resolves the codes and then uploads.
     */
    protected void initPopupWindow() {
        View popupWindowView = getLayoutInflater().inflate(R.layout.dialog_message_fragment, null);
        popupWindow = new PopupWindow(popupWindowView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.dialog_message_fragment, null), Gravity.CENTER_VERTICAL, 0, 0);
        // 点击其他地方消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setContentView(popupWindowView);
        popupWindow.setOnDismissListener(new popupDismissListener());
        backgroundAlpha(0.5f);
        scander_infocard = (TextView) popupWindowView.findViewById(R.id.scander_infocard);
        scander_infocard.setText("取消");
        closed_iv = (ImageView) popupWindowView.findViewById(R.id.closed_iv);
        enter = (TextView) popupWindowView.findViewById(R.id.enter);
        tv_province = (TextView) popupWindowView.findViewById(R.id.tv_province);
        tv_city = (TextView) popupWindowView.findViewById(R.id.tv_city);
        tv_areas = (TextView) popupWindowView.findViewById(R.id.tv_areas);
        tv_street = (TextView) popupWindowView.findViewById(R.id.tv_street);
        tv_hamlet = (TextView) popupWindowView.findViewById(R.id.tv_hamlet);
        ed_name = (EditText) popupWindowView.findViewById(R.id.ed_name);
        popupWindowView.findViewById(R.id.tv_name);
        popupWindowView.findViewById(R.id.tv_namec);

        // Looks up codes for the current names so that areaCode is ready for the street picker;
        // the labels are filled right away without waiting for this response.
        Call<BaseBean<UserCodeBean>> codeCall = Service.getApiManager().getUserAddressCode(province, city, district);
        codeCall.enqueue(new CBImpl<BaseBean<UserCodeBean>>() {
            @Override
            protected void success(BaseBean<UserCodeBean> userCodeBeanBaseBean) {
                if (userCodeBeanBaseBean.isSuccess()) {
                    UserCodeBean data = userCodeBeanBaseBean.getData();
                    proviceCode = data.getProvince_code();
                    cityCode = data.getCity_code();
                    areaCode = data.getArea_code();
                }
            }
        });
        tv_province.setText(province);
        tv_city.setText(city);
        tv_areas.setText(district);
        // All three region labels open the same province-city-district wheel; the picker flag
        // blocks a tap while a chained street or village picker is still opening.
        tv_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picker) {
                    selectCityPicker1();
                }
            }
        });
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picker) {
                    selectCityPicker1();
                }
            }
        });

        tv_areas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picker) {
                    selectCityPicker1();
                }
            }
        });
        // Streets can be chosen only once an area code is known, and villages only once a street
        // code is known, because each request is keyed by the level above it.
        tv_street.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (areaCode != null) {
                    if (!areaCode.equals("")) {
                        if (picker) {
                            getStreet();
                        }
                    }
                }
            }
        });
        tv_hamlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (streetCode != null) {
                    if (!streetCode.equals("")) {
                        if (picker) {
                            getHamlet();
                        }
                    }
                }
            }
        });
        // Both close and cancel dismiss the popup, which runs popupDismissListener and restores
        // the window alpha, and then drop the reference.
        closed_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
        scander_infocard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
        // Confirming asks the server for codes matching the chosen names. It overwrites any picker
        // IDs stored by selectCityPicker1 and uploads only after a successful lookup, so the names
        // and codes sent together match.
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Call<BaseBean<UserCodeBean>> codeCall = Service.getApiManager().getUserAddressCode(province, city, district);
                codeCall.enqueue(new CBImpl<BaseBean<UserCodeBean>>() {
                    @Override
                    protected void success(BaseBean<UserCodeBean> userCodeBeanBaseBean) {
                        if (userCodeBeanBaseBean.isSuccess()) {
                            UserCodeBean data = userCodeBeanBaseBean.getData();
                            proviceCode = data.getProvince_code();
                            cityCode = data.getCity_code();
                            areaCode = data.getArea_code();
                            getAddress();

                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the user's address names, the five codes and the trimmed name text to the server. It
     * requires a logged-in user because it calls getUid directly. On success it re-reads the
     * profile through initData and closes the popup.
     */
    private void getAddress() {
        Log.e("uploadUserAddress", proviceCode);
        Log.e("uploadUserAddress", cityCode);
        Log.e("uploadUserAddress", areaCode);
        Log.e("uploadUserAddress", province + city + district + street + hamlet);
        Call<BaseBean<String>> call = Service.getApiManager().uploadUserAddress(BaseApplication.getLoginBean().getUid(), province, city, district, street, hamlet, proviceCode, cityCode, areaCode, streetCode, village_code, "2", ed_name.getText().toString().trim());
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {
                code = true;
                initData();
                popupWindow.dismiss();
                popupWindow = null;

            }
        });
    }

    /**
     * Opens the province-city-district wheel preset to the current names. A selection stores the
     * names, uses the wheel's IDs as codes, and immediately chains into getStreet.
     */
    private void selectCityPicker1() {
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
                .province(province)
                .city(city)
                .district(district)
                .build();
        cityPickerView.setConfig(cityConfig);
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {

            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                PublicNotificationFragment.this.province = province.getName();
                PublicNotificationFragment.this.city = city.getName();
                PublicNotificationFragment.this.district = district.getName();
                tv_province.setText(PublicNotificationFragment.this.province);
                tv_city.setText(PublicNotificationFragment.this.city);
                tv_areas.setText(PublicNotificationFragment.this.district);
                proviceCode = "" + province.getId();
                cityCode = "" + city.getId();
                areaCode = "" + district.getId();
                getStreet();
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        cityPickerView.showCityPicker();
    }

    /**
     * Fetches the streets for areaCode into cardItem and rebuilds the street picker. The picker is
     * shown only when the list is non-empty and it is not already showing; with no streets nothing
     * opens and the picker flag is left as it was.
     */
    private void getStreet() {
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
                    initCustomOptionPicker();
                    if (listBaseBean.getData().size() > 0) {
                        if (!pvCustomOptions.isShowing()) {
                            pvCustomOptions.show();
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
     * Street code, set from the profile or the street picker; it is the key for getHamlet and must
     * be non-empty before the village label responds.
     */
    private String streetCode;

    /**
     * Builds the street picker as a bottom dialog. options1 is the index into cardItem. Picking a
     * street stores its name and code, closes the gate, and chains straight into getHamlet.
     */
    private void initCustomOptionPicker() {
        //条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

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
                        v.findViewById(R.id.tv_cancel);
                        TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
                        tv_name.setText("选择镇/街道");
                        // The finish button must call returnData, which fires the selection
                        // listener, before dismissing; otherwise the pick is lost.
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .build();
        Dialog mDialog = pvCustomOptions.getDialog();
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
            dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width and
            // is as tall as its content.
            dialogWindow.setLayout(-1, -2);
        }
        // The picker is built after cardItem has been refilled, so the indices it reports match
        // that list.
        pvCustomOptions.setPicker(cardItem);//条件选择器
    }

    /**
     * Same flow as getStreet, one level down: villages for streetCode go into cardItem1 and the
     * village picker is rebuilt and shown only when the list is non-empty.
     */
    private void getHamlet() {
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
     * Village picker. A pick stores the village name and code and reopens the gate; this is the
     * last step of the address chain.
     */
    private void initCustomOptionPicker1() {
        //条件选择器初始化，自定义布局
        pvCustomOptions1 = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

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
                        v.findViewById(R.id.tv_cancel);
                        TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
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
                .isDialog(true)
                .build();
        Dialog mDialog = pvCustomOptions1.getDialog();
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
            dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            dialogWindow.setLayout(-1, -2);
        }
        pvCustomOptions1.setPicker(cardItem1);//条件选择器
    }

    /**
     * Fetches the province list and shows it in a MessageFragment_Dialog; the dialog is shown
     * before its data is set.
     */
    private void showAddressSetDialog() {
        Call<BaseBean<List<UserHamletBean>>> proviceCall = Service.getApiManager().getUserProvice("0");
        proviceCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
            @Override
            protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {
                if (listBaseBean.isSuccess()) {
                    List<UserHamletBean> userProviceBeanList = listBaseBean.getData();
                    MessageFragment_Dialog messageFragment_dialog = new MessageFragment_Dialog(getContext(), R.style.dialog);
                    messageFragment_dialog.show();
                    messageFragment_dialog.setData(userProviceBeanList);
                }

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Hiding the fragment pauses MusicManager playback. When it becomes visible: a logged-in user
     * triggers the one-time load if the view exists, and a missing login opens LoginActivity every
     * time.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e("UITest", "PublicNotificationFragment isVisibleToUser  " + isVisibleToUser);
        Log.e("UITest", "PublicNotificationFragment setUserVisibleHint  " + getUserVisibleHint());
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isShowFragment = true;
        } else {
            isShowFragment = false;
            MusicManager.getInstance().pauseMusic();
        }
        if (isShowFragment) {
            if (BaseApplication.getLoginBean() != null) {
                if (BaseApplication.getLoginBean().getUid() != null) {

                    // view is null when this runs before onCreateView; in that case onCreateView's
                    // delayed path does the load instead.
                    if (!IsLoad && isShowFragment && view != null) {
                        IsLoad = true;
                        initView(view);
                        init();
                        initData();
                        initMessageList(1, false, showPublicNotifivationMode);
                    }

                }
            } else {
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1);

            }

        }
    }

    /**
     * One player shared by all rows; isPrepare is true from the prepared callback until playback
     * completes.
     */
    MediaPlayer mediaPlayer;
    boolean isPrepare;

    /**
     * Plays the audio of row event.index. The loading dialog stays up until the player is
     * prepared, and then the adapter receives the playing index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PublicNotificationAudioPlayEvent event) {
        MessageListItemBean.DataBean dataBean = items.get(event.index);
        loadingDialog.show();
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // Stopping first ends any clip that is still playing.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // a player that already holds a source must be reset before a new one is set
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(dataBean.getAudio());
            // Preparation is asynchronous, so playback begins in onPrepared rather than here.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepare = true;
                    mediaPlayer.start();
                    // UI work is posted through handler so that it runs on the handler's Looper.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                            homeMessageAdapter.setData(items, event.index);
                        }
                    });
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (isPrepare) {
                        isPrepare = false;
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            loadingDialog.dismiss();
            ActivityUtil.tip(getContext(), "音频播放故障");
        }
    }

    /**
     * Stops and resets but keeps the player, so the next audio event reuses it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
        }
    }

    /**
     * Releases the player and drops it; the next audio event creates a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * unitList and twonList come from getSelectedAddress. villageList holds the villages of the
     * selected town; the village tab rebuilds it and mode-3 events read it.
     */
    List<Message_UnitBean> unitList;
    List<Message_TownBean> twonList;
    private List<Message_VallageBean> villageList;

    @OnClick({R.id.address_all, R.id.address_area, R.id.address_humilt, R.id.address_street, R.id.show_notification_mode})
    public void onViewClicked(View view) {
        // Each filter tab recolours the tabs and opens the shared drop-down under addressArea with
        // mode 1 for units, 2 for towns and 3 for villages; the popup's choice returns through the
        // SuggestMessageLimitEvent handler.
        switch (view.getId()) {
            case R.id.show_notification_mode:
                loadingDialog.show();
                // Mode 1 loads all announcements and mode 2 the personal list. Each toggle resets
                // paging and reloads page 1, and after a successful load the button is labelled
                // with the other mode.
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
            // Clears every filter, sets isAllAddress to 0, restores the placeholder labels and
            // icons, and reloads page 1.
            case R.id.address_all:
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
                // Context.getDrawable(int) exists only from API 21, so the arrow icons change only
                // on those devices.
                if (Build.VERSION.SDK_INT >= 21) {
                    addressArea.setCenterTvDrawableRight(getContext().getDrawable(R.mipmap.icon_black_down));
                    addressStreet.setCenterTvDrawableRight(getContext().getDrawable(R.mipmap.icon_black_down));
                    addressHumilt.setCenterTvDrawableRight(getContext().getDrawable(R.mipmap.icon_black_down));
                    addressAll.setCenterTvDrawableRight(getContext().getDrawable(R.mipmap.icon_bigroom_image_selected));
                }
                initMessageList(1, false, showPublicNotifivationMode);
                break;
            case R.id.address_area:
                addressAll.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(getContext());
                }
                // The unit rows are built once from unitList; when unitList has not arrived yet, a
                // tip is shown and the tab does nothing.
                if (name_1_list == null) {
                    if (unitList == null) {
                        ActivityUtil.tip(getContext(), "请等待地址数据加载完成");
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
                if (name_1_list.size() > 0) {
                    messageAddressLimitPopupWindow.setData(name_1_list, 1);
                }
                messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                if (Build.VERSION.SDK_INT >= 21) {
                    addressArea.setCenterTvDrawableRight(getContext().getDrawable(R.mipmap.icon_bigroom_image_normal));
                    addressAll.setCenterTvDrawableRight(getContext().getDrawable(R.mipmap.icon_black_down));
                }
                break;
            case R.id.address_humilt:
                addressAll.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                // Villages depend on the chosen town: with no town code the tab only recolours and
                // returns. Otherwise the rows are rebuilt from twonList at townPosition on every
                // click.
                if (townCode == null || "".equals(townCode)) {
                    return;
                }
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(getContext());
                }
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
                if (Build.VERSION.SDK_INT >= 21) {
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
                // The town rows are built once from twonList, with the same wait tip as the unit
                // tab when the data has not arrived.
                if (name_2_list == null) {
                    if (twonList == null) {
                        ActivityUtil.tip(getContext(), "请等待地址数据加载完成");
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
                if (Build.VERSION.SDK_INT >= 21) {
                    addressStreet.setCenterTvDrawableRight(getContext().getDrawable(R.mipmap.icon_bigroom_image_normal));
                    addressAll.setCenterTvDrawableRight(getContext().getDrawable(R.mipmap.icon_black_down));
                }
                break;
        }
    }

    /**
     * Index of the chosen town in twonList, set by a mode-2 event and used by the village tab.
     */
    int townPosition;

    /**
     * Applies a popup choice: mode 1 sets the unit, mode 2 the town, mode 3 the village. It then
     * sets isAllAddress to 1 and reloads page 1. For example, picking the town at position 2
     * stores townPosition 2, and the village tab then lists twonList.get(2).getList().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SuggestMessageLimitEvent event) {
        // Choices that arrive while the fragment is hidden are dropped.
        if (!isShowFragment) {
            return;
        }
        messageAddressLimitPopupWindow.dismiss();
        isAllAddress = 1;
        if (event.mode == 1) {
            Message_UnitBean message_unitBean = unitList.get(event.position);
            addressArea.setCenterString(message_unitBean.getUnit());
            unitCode = message_unitBean.getId();
        } else if (event.mode == 2) {
            Message_TownBean message_townBean = twonList.get(event.position);
            addressStreet.setCenterString(message_townBean.getName());
            townCode = message_townBean.getCode();
            townPosition = event.position;
            addressHumilt.setCenterString("选择村");
            // Changing the town clears the village filter, because the old village belongs to the
            // previous town.
            villageCode = "";
        } else if (event.mode == 3) {
            Message_VallageBean message_vallageBean = villageList.get(event.position);
            addressHumilt.setCenterString(message_vallageBean.getName());
            villageCode = message_vallageBean.getCode();
        }
        prePage = 1;
        initMessageList(1, false, showPublicNotifivationMode);
    }

    /**
     * 1 for the all-announcements list, 2 for the personal list; toggled by the mode button.
     */
    private int showPublicNotifivationMode = 1;

    /**
     * Requests one page with the current filters. isAdd appends to items and otherwise replaces
     * them, and the adapter then gets the rows plus every locally stored read marker. It needs a
     * logged-in user (otherwise a tip is shown) and an adapter from initView.
     */
    private void initMessageList(int page, boolean isAdd, int showMode) {
        if (BaseApplication.getLoginBean() == null || BaseApplication.getLoginBean().getUid() == null) {
            loadingDialog.dismiss();
            ActivityUtil.tip(getContext(), "请登录");
            return;
        }
        if (showMode == 1) {
            Call<BaseBean<MessageListItemBean>> call = Service.getApiManager().getMessageList(BaseApplication.getLoginBean().getUid(), page, isAllAddress, unitCode, townCode, villageCode);
            call.enqueue(new CBImpl<BaseBean<MessageListItemBean>>() {
                @Override
                protected void success(BaseBean<MessageListItemBean> messageListItemBeanBaseBean) {
                    loadingDialog.dismiss();
                    if (messageListItemBeanBaseBean.isSuccess()) {
                        show_notification_mode.setText("个人通知");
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
                        // Read markers are loaded from the local LitePal table on every load, so
                        // the adapter receives the current read state along with the rows.
                        List<MessageIsReadBean> messageIsReadBeanList = DataSupport.findAll(MessageIsReadBean.class);
                        homeMessageAdapter.setData(items, messageIsReadBeanList);
                    }
                }

                @Override
                protected void error(AppError error) {
                    super.error(error);
                    loadingDialog.dismiss();
                    ActivityUtil.tip(getContext(), "请检查网络");
                }
            });
        } else {
            // Same handling as mode 1, sent to the personal endpoint; only the button label
            // differs.
            Call<BaseBean<MessageListItemBean>> call = Service.getApiManager().getSinglePeopleMessageList(BaseApplication.getLoginBean().getUid(), page, isAllAddress, unitCode, townCode, villageCode);
            call.enqueue(new CBImpl<BaseBean<MessageListItemBean>>() {
                @Override
                protected void success(BaseBean<MessageListItemBean> messageListItemBeanBaseBean) {
                    loadingDialog.dismiss();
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
                        List<MessageIsReadBean> messageIsReadBeanList = DataSupport.findAll(MessageIsReadBean.class);
                        homeMessageAdapter.setData(items, messageIsReadBeanList);
                    }
                }

                @Override
                protected void error(AppError error) {
                    super.error(error);
                    loadingDialog.dismiss();
                    ActivityUtil.tip(getContext(), "请检查网络");

                }
            });
        }
    }

    /**
     * Wires the RecyclerView and its adapter. SmartRefreshLayout handles only load-more, because
     * pull-to-refresh belongs to swipeRefreshView in init.
     */
    private void initView(View view) {
        swipeRefreshView = view.findViewById(R.id.swipeRefreshView);
        smart_refresh = view.findViewById(R.id.smart_refresh);
        message_rc = view.findViewById(R.id.message_rc);
        linearLayoutManager = new LinearLayoutManager(getContext());
        message_rc.setLayoutManager(linearLayoutManager);
        homeMessageAdapter = new HomeMessageAdapter(getContext());
        message_rc.setAdapter(homeMessageAdapter);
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

                // A boundary is seen when the last visible position is a multiple of pageItemCount
                // - 1. With 10 rows per page the divisor is 9: position 9 gives ceil(9/10)+1 =
                // page 2, and position 18 gives ceil(1.8)+1 = page 3.
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                if (lastVisibleItemPosition % (pageItemCount - 1) == 0) {
                    recommendLastItem = true;
                    recommendCurrentPage = Math.ceil(lastVisibleItemPosition / (double) pageItemCount) + 1;
                }
            }
        });

        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After 500 ms the next page is appended only if a boundary was seen and it is
                // beyond prePage. For example, with prePage 1 and a computed 2, page 2 is fetched
                // and prePage becomes 2; scrolling back to position 9 computes 2 again and fetches
                // nothing. The load-more indicator finishes in either case.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (recommendLastItem) {
                            recommendLastItem = false;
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
    }

    /**
     * Pull-to-refresh resets paging and replaces the list with page 1. The spinner is cleared
     * after 500 ms whether or not the response has arrived.
     */
    private void init() {
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshView.setColorSchemeResources(R.color.mainBackground, R.color.colorPrimary, R.color.colorAccent);
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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

    /**
     * Undoes the single EventBus registration and ButterKnife binding made with the cached view;
     * they are kept through onDestroyView because that view is reused.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        bind.unbind();
    }

    /**
     * Sets the alpha of the hosting activity's window: 0.5 dims it behind the address popup and 1
     * restores it. It needs an attached activity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Restores full window brightness on every dismissal of the address popup, whether through
     * close, cancel, a successful upload or a tap outside.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {

            backgroundAlpha(1f);
        }

    }
}
