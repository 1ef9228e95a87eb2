/*
 * Shows a service menu and a user header, and asks for a home address when the stored profile has
 * none. One second after each resume, initData fills icons and fetches the user profile. The
 * profile sets the header, and its level and is_qx values set which role shortcuts are visible;
 * initView then turns that visibility into labels, icons and the clickMode values that
 * onViewClicked reads. When the profile's province code is empty or "0", initPopupWindow opens a
 * popup whose fields lead through a district wheel, a street picker and a hamlet picker, in that
 * order. The name fields, code fields and the picker flag are shared along that chain, and
 * confirming uploads them and reruns initData.
 */
package meeting.dajing.com.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.activity.AddPointActivity;
import meeting.dajing.com.activity.CompanyServiceCallActivity;
import meeting.dajing.com.activity.GpsAddPointActivity;
import meeting.dajing.com.activity.Mall_UserSelectedBusinessActivity;
import meeting.dajing.com.activity.MazeFirstPageActivity;
import meeting.dajing.com.activity.PushMessageAddressSelectedActivity;
import meeting.dajing.com.activity.ScenicSpotServiceCallActivity;
import meeting.dajing.com.activity.UserActivity;
import meeting.dajing.com.activity.WelfareActivity;
import meeting.dajing.com.activity.WisdomTransportActivity;
import meeting.dajing.com.bean.CardBean;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.FragmentChangeEvent;
import meeting.dajing.com.bean.UserCodeBean;
import meeting.dajing.com.bean.UserHamletBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.util.LoginUtils;
import meeting.dajing.com.util.Util;
import meeting.dajing.com.views.CommomDialog;
import meeting.dajing.com.views.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class Service_Fragment extends Fragment {
    GlideRequests requests;
    @BindView(R.id.tv_svFood)
    TextView tvSvFood;
    @BindView(R.id.tv_svHotel)
    TextView tvSvHotel;
    @BindView(R.id.tv_svShop)
    TextView tvSvShop;
    @BindView(R.id.tv_svMaze)
    TextView tvSvMaze;
    @BindView(R.id.tv_svJungleHunting)
    TextView tvSvJungleHunting;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_unLogin)
    TextView tvUnLogin;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ll_info)
    RelativeLayout llInfo;
    @BindView(R.id.rl_personInfo)
    RelativeLayout rlPersonInfo;
    @BindView(R.id.user_info_tv)
    TextView userInfoTv;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_member_order)
    TextView tvMemberOrder;
    @BindView(R.id.tv_svAboutUS)
    TextView tvSvAboutUS;
    @BindView(R.id.wisdom_car)
    TextView wisdom_car;
    Unbinder unbinder;
    private String login = "";
    /**
     * One picker instance for the fragment's life; onCreateView initializes it with the current
     * context, and selectCityPicker1 gives it a fresh config before each show.
     */
    private CityPickerView cityPickerView = new CityPickerView();
    /**
     * Street picker, rebuilt by initCustomOptionPicker on every street response so that it binds
     * the list just loaded; pvCustomOptions1 does the same for hamlets.
     */
    private OptionsPickerView pvCustomOptions;
    private OptionsPickerView pvCustomOptions1;
    /**
     * Options of the street picker (cardItem) and the hamlet picker (cardItem1), each a CardBean
     * of code and name; a picker's selected index reads straight back into its list.
     */
    private ArrayList<CardBean> cardItem = new ArrayList<>();
    private ArrayList<CardBean> cardItem1 = new ArrayList<>();
    /**
     * Address names: province, city and district start from the device location in initData and
     * are replaced by the district wheel; street and hamlet come only from the option pickers, so
     * they stay null until picked.
     */
    String province, city, district, street, hamlet;
    /**
     * Region codes sent with the upload. proviceCode, cityCode and areaCode come either from the
     * server lookup by name or from the wheel's bean ids; streetCode and village_code come from
     * the pickers. A non-empty areaCode unlocks the street field, and a non-empty streetCode
     * unlocks the hamlet field.
     */
    private String proviceCode, cityCode, areaCode, streetCode, village_code;
    /**
     * Set true after an upload succeeds, and false again in onStop and onDestroy.
     */
    private boolean code = false;
    /**
     * Gates the popup's address fields: while false, taps on them open no picker. It is cleared
     * when a street is chosen and set again when the hamlet picker opens, a hamlet is chosen, or
     * the street's hamlets can't be shown.
     */
    private boolean picker =true;
    // Click targets of messagePush (clickMode_1) and wisdomTransportSet (clickMode_2); 2 opens WelfareActivity
    private int clickMode_1, clickMode_2;
    @BindView(R.id.message_push)
    TextView messagePush;
    @BindView(R.id.gps)
    TextView gps;
    @BindView(R.id.welfare)
    TextView welfare;
    @BindView(R.id.show_welfare)
    LinearLayout showWelfare;
    /**
     * Root view kept across view recreation, so that later onCreateView calls return the same tree
     * and its existing bindings.
     */
    View view;
    @BindView(R.id.wisdom_transport_set)
    TextView wisdomTransportSet;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.gradle_ll)
    LinearLayout gradleLl;
    /**
     * Address popup; every close path also sets it to null, so the next initPopupWindow builds a
     * new one. The guard there only stops a second popup while this one is showing.
     */
    private PopupWindow popupWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and ButterKnife binding happen only the first time; afterwards the cached root
        // is returned as is.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_service, null);
            unbinder = ButterKnife.bind(this, view);
        }
        // Runs on every view creation so the picker holds the context of the current host.
        cityPickerView.init(getContext());
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a refresh; after 200 ms the header and shortcuts are
        // rebuilt from the login bean already stored in BaseApplication, with no network call.
        if (!hidden) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    //execute the task
                    if (view != null) {
                        // No login bean or no uid counts as logged out: the role shortcuts are
                        // hidden and the default avatar and login prompt are shown.
                        if (BaseApplication.getLoginBean() == null || BaseApplication.getLoginBean().getUid() == null) {
                            wisdomTransportSet.setVisibility(View.INVISIBLE);
                            gps.setVisibility(View.INVISIBLE);
                            messagePush.setVisibility(View.INVISIBLE);
                            GlideApp.with(getContext()).load(R.drawable.iv_head).into(ivHead);
                            llInfo.setVisibility(View.GONE);
                            tvUnLogin.setVisibility(View.VISIBLE);
                            userInfoTv.setVisibility(View.GONE);
                        } else {
                            DJUser loginBean = BaseApplication.getLoginBean();
                            if (loginBean != null) {
                                // An is_qx of 1 shows messagePush; any other value hides it.
                                if (loginBean.getIs_qx() == 1) {
                                    messagePush.setVisibility(View.VISIBLE);
                                } else {
                                    messagePush.setVisibility(View.INVISIBLE);
                                }
                                // Level 0 hides the transport and GPS shortcuts and level 1 shows
                                // them; any other level leaves their current visibility unchanged.
                                if (loginBean.getLevel() == 0) {
                                    wisdomTransportSet.setVisibility(View.INVISIBLE);
                                    gps.setVisibility(View.INVISIBLE);
                                } else if (loginBean.getLevel() == 1) {
                                    wisdomTransportSet.setVisibility(View.VISIBLE);
                                    gps.setVisibility(View.VISIBLE);
                                }
                                // Labels and targets follow the visibility, as after initData.
                                initView();
                            }
                        }
                    }

                }
            }, 200);
        }

    }


    /**
     * Refreshes the whole page. It copies the location names used as popup defaults, sets icon
     * bounds, and then shows either the logged-out state or fetches the profile. It runs from
     * onResume and again after a successful address upload.
     */
    private void initData() {
        // BaseApplication.bdLocation is read without a check, so a location has to be stored there
        // before this runs.
        AMapLocation bdLocation = BaseApplication.bdLocation;
        province = bdLocation.getProvince();
        city = bdLocation.getCity();
        district = bdLocation.getDistrict();

        // 36 dp is converted by Util.dp2px to pixels and used as the right and bottom bounds, so
        // each menu icon is drawn as a square of that size above its label.
        int widthDp = Util.dp2px(getContext(), 36);
        int heightDp = Util.dp2px(getContext(), 36);
        tvSvFood.setCompoundDrawables(null, setDrawable(R.mipmap.icon_meishi, 0, 0, widthDp, heightDp), null, null);
        tvSvHotel.setCompoundDrawables(null, setDrawable(R.mipmap.icon_minsu, 0, 0, widthDp, heightDp), null, null);
        tvSvShop.setCompoundDrawables(null, setDrawable(R.mipmap.icon_gouwu, 0, 0, widthDp, heightDp), null, null);
        tv_call.setCompoundDrawables(null, setDrawable(R.mipmap.icon_zhiyuanzhe, 0, 0, widthDp, heightDp), null, null);
        tvSvMaze.setCompoundDrawables(null, setDrawable(R.mipmap.icon_migong, 0, 0, widthDp, heightDp), null, null);
        tvSvJungleHunting.setCompoundDrawables(null, setDrawable(R.mipmap.icon_conglin, 0, 0, widthDp, heightDp), null, null);
        wisdom_car.setCompoundDrawables(null, setDrawable(R.mipmap.icon_wisdom_car, 0, 0, widthDp, heightDp), null, null);
        // The about-us icon uses 50 by 50 raw pixels with no dp conversion, and it sits to the
        // left of its text instead of above it.
        tvSvAboutUS.setCompoundDrawables(setDrawable(R.mipmap.icon_fuwu, 0, 0, 50, 50), null, null, null);
        LoadingDialog loadingDialog = new LoadingDialog(getContext());
        // The loading dialog is shown only while the host activity is alive, because a dialog
        // cannot be attached to a finishing or destroyed window.
        if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
            loadingDialog.show();
        }
        Log.e("TestA", "hidden = " + BaseApplication.getLoginBean());
        // The logged-out path has nothing to load, so the dialog is dismissed at once.
        if (BaseApplication.getLoginBean() == null || BaseApplication.getLoginBean().getUid() == null) {
            loadingDialog.dismiss();
            GlideApp.with(getContext()).load(R.drawable.iv_head).into(ivHead);
            llInfo.setVisibility(View.GONE);
            tvUnLogin.setVisibility(View.VISIBLE);
            userInfoTv.setVisibility(View.GONE);
            wisdomTransportSet.setVisibility(View.INVISIBLE);
            gps.setVisibility(View.INVISIBLE);
            messagePush.setVisibility(View.INVISIBLE);
        } else {
            // The profile is fetched by the stored uid. Its result replaces the login bean in
            // BaseApplication, which is why onHiddenChanged later sees the latest level and is_qx.
            Call<BaseBean<DJUser>> userInfo = Service.getApiManager().getUserInfo(BaseApplication.getLoginBean().getUid());
            userInfo.enqueue(new CBImpl<BaseBean<DJUser>>() {
                @Override
                protected void success(BaseBean<DJUser> djUserBaseBean) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // A reply that is not successful only closes the dialog and leaves the header
                    // as it was.
                    if (djUserBaseBean.isSuccess()) {
                        DJUser user = djUserBaseBean.getData();
                        BaseApplication.setLoginBean(user);
                        tvUnLogin.setVisibility(View.GONE);
                        llInfo.setVisibility(View.VISIBLE);
                        // A non-empty true name takes priority over the nickname, both on screen
                        // and in BaseApplication.userName.
                        if (user.getTruename() != null && user.getTruename().length() > 0) {
                            tvNickname.setText(user.getTruename());
                            BaseApplication.userName = user.getTruename();
                        } else {
                            tvNickname.setText(user.getNickname());
                            BaseApplication.userName = user.getNickname();
                        }
                        gradleLl.setVisibility(View.VISIBLE);
                        userInfoTv.setVisibility(View.VISIBLE);
                        tvScore.setText("\u8bc4\u5206: " + user.getScore());
                        tvMemberOrder.setText("\u6392\u540d\uff1a" + user.getRanking());
                        BaseApplication.is_inspector = user.getIs_inspector();
                        GlideApp.with(getContext()).load(user.getAvatar()).placeholder(R.drawable.iv_head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
                        // No home address set yet: ask the user for one
                        if (user.getProvince_code().equals("0") || user.getProvince_code().equals("")) {
                            // A popup closed midway can leave picker false, because choosing a
                            // street clears it; it is reset here so the new popup's fields
                            // respond.
                            picker =true;
                            initPopupWindow();
                        }
                        if (user.getIs_qx() == 1) {
                            messagePush.setVisibility(View.VISIBLE);
                        } else {
                            messagePush.setVisibility(View.INVISIBLE);
                        }
                        if (user.getLevel() == 0) {
                            wisdomTransportSet.setVisibility(View.INVISIBLE);
                            gps.setVisibility(View.INVISIBLE);
                        } else if (user.getLevel() == 1) {
                            wisdomTransportSet.setVisibility(View.VISIBLE);
                            gps.setVisibility(View.VISIBLE);
                        }
                        // Called after the visibilities above are set, because initView picks its
                        // branch from them.
                        initView();
                    }
                }

                @Override
                protected void error(AppError error) {
                    // A failed request closes the dialog and shows a network toast; the previous
                    // header stays.
                    super.error(error);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    MyToast.show("\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5");
                }
            });
        }
    }

    private TextView scander_infocard, tv_province, tv_city, tv_areas, tv_street, tv_hamlet, enter;
    private EditText ed_name;
    private ImageView closed_iv;

    /**
     * Builds and shows the address popup, dims the screen behind it to alpha 0.5, prefetches the
     * region codes for the current names, and wires each field to its stage of the picker chain.
     * The method returns at once if a popup is already showing.
     */
    protected void initPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View popupWindowView = getLayoutInflater().inflate(R.layout.dialog_message_fragment, null);
        // Created focusable and sized to wrap its content.
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.dialog_message_fragment, null), Gravity.CENTER_VERTICAL, 0, 0);
        // A background drawable is set so that outside touches, enabled next, can dismiss the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setContentView(popupWindowView);
        // Any way the popup closes, including an outside tap, goes through this listener and
        // removes the dimming.
        popupWindow.setOnDismissListener(new popupDismissListener());
        backgroundAlpha(0.5f);
        scander_infocard = popupWindowView.findViewById(R.id.scander_infocard);
        scander_infocard.setText("\u53d6\u6d88");
        closed_iv = popupWindowView.findViewById(R.id.closed_iv);
        enter = popupWindowView.findViewById(R.id.enter);
        tv_province = popupWindowView.findViewById(R.id.tv_province);
        tv_city = popupWindowView.findViewById(R.id.tv_city);
        tv_areas = popupWindowView.findViewById(R.id.tv_areas);
        tv_street = popupWindowView.findViewById(R.id.tv_street);
        tv_hamlet = popupWindowView.findViewById(R.id.tv_hamlet);
        ed_name = popupWindowView.findViewById(R.id.ed_name);
        TextView tv_name = popupWindowView.findViewById(R.id.tv_name);
        TextView tv_namec = popupWindowView.findViewById(R.id.tv_namec);
        tv_name.setText("\u4e3a\u4e86\u80fd\u66f4\u51c6\u786e\u7684\u6536\u5230\u60a8\u9700\u8981\u7684\u6d88\u606f\uff0c\u8bf7\u8bbe\u7f6e\u6b63\u786e\u7684\u5e38\u4f4f\u5730\u5740");
        tv_namec.setText("\u5f53\u524d\u60a8\u8bbe\u7f6e\u7684\u5e38\u4f4f\u5730\u5740\u4e3a:");
        // The codes for the location-derived names are prefetched so that areaCode is set and the
        // street field works even if the user never opens the district wheel; an unsuccessful
        // reply leaves the codes unchanged.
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
        // The popup starts with the location names from initData as the proposed address.
        tv_province.setText(province);
        tv_city.setText(city);
        tv_areas.setText(district);
        // Province, city and district all open the same three-level wheel, and only while picker
        // is true.
        tv_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picker){
                    selectCityPicker1();
                }
            }
        });
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picker){
                    selectCityPicker1();
                }
            }
        });
        tv_areas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picker){
                    selectCityPicker1();
                }
            }
        });
        // The street field stays inert until areaCode is known, either from the prefetch or from
        // the wheel.
        tv_street.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (areaCode != null && !areaCode.equals("")) {
                    if (picker){
                        getStreet();
                    }
                }
            }
        });
        // The hamlet field stays inert until a street has been picked and streetCode is set.
        tv_hamlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (streetCode != null && !streetCode.equals("")) {
                    if (picker){
                        getHamlet();
                    }
                }
            }
        });
        // Close and cancel behave the same: dismiss, which restores the alpha through the
        // listener, then drop the reference.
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
        // Confirm looks up the codes again from the current names, replacing any wheel ids, and
        // uploads only when that lookup succeeds; street and hamlet codes are left as picked.
        // After a failed lookup the popup stays open.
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
     * Uploads the names, the five codes, a fixed "1" and the trimmed name input for the logged-in
     * uid. Any reply handled as success marks code, reruns initData and closes the popup. Because
     * initData fetches the profile again, the popup reopens only if the stored province code is
     * still empty or "0".
     */
    private void getAddress() {
        Log.e("uploadUserAddress", proviceCode);
        Log.e("uploadUserAddress", cityCode);
        Log.e("uploadUserAddress", areaCode);
        Log.e("uploadUserAddress", province + city + district + street + hamlet);
        // Street, hamlet, streetCode and village_code go out as they are, so they are null if
        // those pickers were never used.
        Call<BaseBean<String>> call = Service.getApiManager().uploadUserAddress(BaseApplication.getLoginBean().getUid(),
                province, city, district, street, hamlet,
                proviceCode, cityCode, areaCode, streetCode, village_code, "1",ed_name.getText().toString().trim());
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
     * Opens the province, city and district wheel preset to the current names. A selection updates
     * the names, the visible fields and the codes from the bean ids, then goes straight on to the
     * street list; a cancel keeps the previous values.
     */
    private void selectCityPicker1() {
        CityConfig cityConfig = new CityConfig.Builder().title("\u9009\u62e9\u6240\u5728\u5730\u533a")
                .titleTextSize(15).confirTextColor("#333333").confirmTextSize(15).cancelTextColor("#333333")
                .cancelTextSize(15).setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS).showBackground(false)
                .drawShadows(true)
                .province(province)
                .city(city)
                .district(district)
                .build();
        cityPickerView.setConfig(cityConfig);
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province1, CityBean city1, DistrictBean district1) {
                province = province1.getName();
                city = city1.getName();
                district = district1.getName();
                tv_province.setText(province);
                tv_city.setText(city);
                tv_areas.setText(district);
                // The numeric ids become strings by concatenation, the same form the server lookup
                // returns.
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
        cityPickerView.showCityPicker();
    }

    /**
     * Loads the streets of areaCode into cardItem and rebuilds the street picker, then shows it
     * only when the list is non-empty and the picker is not already showing. If the list is empty,
     * nothing opens and the old street text stays.
     */
    private void getStreet() {
        Call<BaseBean<List<UserHamletBean>>> cityCall = Service.getApiManager().getUserStreet(areaCode);
        cityCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
            @Override
            protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {
                // String.valueOf logs a missing data list as "null".
                Log.e("listBaseBean", String.valueOf(listBaseBean.getData()));
                if (listBaseBean.isSuccess()) {
                    // The list is cleared before refilling so that picker indices match the new
                    // response.
                    cardItem.clear();
                    for (int y = 0; y < listBaseBean.getData().size(); y++) {
                        cardItem.add(new CardBean(listBaseBean.getData().get(y).getCode(), listBaseBean.getData().get(y).getName()));
                    }
                    initCustomOptionPicker();
                    if (listBaseBean.getData().size()>0) {
                        if (!pvCustomOptions.isShowing()) {
                            pvCustomOptions.show();
                            // Taps on the popup fields are unlocked again 350 ms after the street
                            // picker opens.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    //execute the task
                                    picker =true;
                                }
                            }, 350);
                        }
                    }
                }
            }
        });

    }

    /**
     * Builds the street picker as a bottom dialog with a custom layout. Its finish button calls
     * returnData, which delivers the selection to onOptionsSelect, and then dismisses the picker;
     * a tap outside cancels without selecting.
     */
    private void initCustomOptionPicker() {
        pvCustomOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first wheel is used: options1 indexes cardItem directly, for example
                // index 2 gives the third street loaded.
                String tx = cardItem.get(options1).getPickerViewText();
                tv_street.setText(tx);
                street = tx;
                streetCode = cardItem.get(options1).getId();
                Log.e("streetCode", streetCode);
                // The fields are locked while the hamlet list loads; getHamlet unlocks them on
                // error, on an empty or failed reply, or 350 ms after the hamlet picker opens.
                picker =false;
                getHamlet();
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.tv_cancel);
                        TextView tv_name = v.findViewById(R.id.tv_name);
                        tv_name.setText("\u9009\u62e9\u9547/\u8857\u9053");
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
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .build();
        // The dialog window slides in at the bottom, full width (-1 is match parent) and as tall
        // as its content (-2 is wrap content).
        Dialog mDialog = pvCustomOptions.getDialog();
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setLayout(-1, -2);
        }
        pvCustomOptions.setPicker(cardItem);
    }

    /**
     * Loads the hamlets of streetCode and opens the hamlet picker, following the same rules as
     * getStreet. Unlike getStreet, it also resets picker on error and on an empty reply, since the
     * lock set on street selection must be released on every path.
     */
    private void getHamlet() {
        Call<BaseBean<List<UserHamletBean>>> cityCall = Service.getApiManager().getUserHamlet(streetCode);
        cityCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
            @Override
            protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {
                Log.e("listBaseBean", String.valueOf(listBaseBean.getData()));
                // No hamlet picker opens for a failed or empty answer, so the fields unlock now.
                if (!listBaseBean.isSuccess() || listBaseBean.getData().isEmpty()) {
                    picker = true;
                }
                // A successful reply always rebuilds the picker, even when it is empty; only a
                // non-empty list is shown.
                if (listBaseBean.isSuccess()) {
                    cardItem1.clear();
                    for (int y = 0; y < listBaseBean.getData().size(); y++) {
                        cardItem1.add(new CardBean(listBaseBean.getData().get(y).getCode(), listBaseBean.getData().get(y).getName()));
                    }
                    initCustomOptionPicker1();
                    if (listBaseBean.getData().size()>0) {
                        if (!pvCustomOptions1.isShowing()) {
                            pvCustomOptions1.show();
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    //execute the task
                                    picker =true;
                                }
                            }, 350);
                        }
                    }
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                picker = true;
            }
        });
    }

    /**
     * Builds the hamlet picker the same way as the street picker. A selection records the hamlet
     * name and village_code and unlocks the fields; it does not start another request.
     */
    private void initCustomOptionPicker1() {
        pvCustomOptions1 = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx1 = cardItem1.get(options1).getPickerViewText();
                tv_hamlet.setText(tx1);
                hamlet = tx1;
                village_code = cardItem1.get(options1).getId();
                picker =true;
                Log.e("village_code", village_code);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
                        tv_name.setText("\u9009\u62e9\u4e61\u6751\u5c45\u59d4\u4f1a");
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
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .build();
        Dialog mDialog = pvCustomOptions1.getDialog();
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setLayout(-1, -2);
        }
        pvCustomOptions1.setPicker(cardItem1);
    }

    /**
     * The delayed initData skips the run if the fragment has no activity by then, so a fragment
     * that has already left its host does not touch its views.
     */
    @Override
    public void onResume() {
        super.onResume();
        // initData runs 1 s after every resume, unless the fragment has left its activity by then.
        // So the header refreshes and the address popup can reappear each time the user returns
        // while no province code is stored.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //execute the task
                if (getActivity() != null) {
                    initData();
                }
            }
        }, 1000);
    }

    /**
     * Turns the current visibility of wisdomTransportSet and messagePush into labels, icons and
     * click targets. For level 1 with is_qx 1, both shortcuts stay as they are, the welfare row
     * shows and both modes are 1. For level 1 with is_qx 0, messagePush is made visible and
     * switched to mode 2. For level 0 with is_qx 1, wisdomTransportSet is made visible as mode 2.
     * For level 0 with is_qx 0, messagePush gets mode 2 but stays hidden. Callers must set
     * visibility first, because this method changes it.
     */
    private void initView() {
        int widthDp = Util.dp2px(getContext(), 36);
        int heightDp = Util.dp2px(getContext(), 36);
        if (wisdomTransportSet.getVisibility() == View.VISIBLE) {
            wisdomTransportSet.setCompoundDrawables(null, setDrawable(R.mipmap.icon_transport_set, 0, 0, widthDp, heightDp), null, null);
            gps.setCompoundDrawables(null, setDrawable(R.mipmap.icon_gps, 0, 0, widthDp, heightDp), null, null);
            if (messagePush.getVisibility() == View.VISIBLE) {
                messagePush.setCompoundDrawables(null, setDrawable(R.mipmap.icon_message, 0, 0, widthDp, heightDp), null, null);
                showWelfare.setVisibility(View.VISIBLE);
                welfare.setCompoundDrawables(null, setDrawable(R.mipmap.icon_welfare, 0, 0, widthDp, heightDp), null, null);
                clickMode_2 = 1;
                clickMode_1 = 1;
                messagePush.setText("\u4eba\u4eba\u8054");
                wisdomTransportSet.setText("\u667a\u80fd\u4ea4\u901a\u8bbe\u7f6e");
            } else {
                messagePush.setVisibility(View.VISIBLE);
                messagePush.setCompoundDrawables(null, setDrawable(R.mipmap.icon_welfare, 0, 0, widthDp, widthDp), null, null);
                showWelfare.setVisibility(View.GONE);
                messagePush.setText("\u4eba\u5c45\u6863\u6848");
                wisdomTransportSet.setText("\u667a\u80fd\u4ea4\u901a\u8bbe\u7f6e");
                clickMode_1 = 2;
                clickMode_2 = 1;
            }
        } else {
            showWelfare.setVisibility(View.GONE);
            if (messagePush.getVisibility() == View.VISIBLE) {
                wisdomTransportSet.setVisibility(View.VISIBLE);
                messagePush.setCompoundDrawables(null, setDrawable(R.mipmap.icon_message, 0, 0, widthDp, heightDp), null, null);
                wisdomTransportSet.setCompoundDrawables(null, setDrawable(R.mipmap.icon_welfare, 0, 0, widthDp, heightDp), null, null);
                wisdomTransportSet.setText("\u4eba\u5c45\u6863\u6848");
                messagePush.setText("\u4eba\u4eba\u8054");
                clickMode_1 = 1;
                clickMode_2 = 2;
            } else {
                messagePush.setCompoundDrawables(null, setDrawable(R.mipmap.icon_welfare, 0, 0, widthDp, widthDp), null, null);
                messagePush.setText("\u4eba\u5c45\u6863\u6848");
                clickMode_1 = 2;
            }
        }


    }


    /**
     * For food and hotel, the index 3 or 4 tells the business list what to show. Shop switches
     * tabs through an EventBus FragmentChangeEvent(1) that the host handles. Jungle hunting only
     * opens a notice dialog.
     */
    @OnClick({R.id.tv_svFood, R.id.tv_svHotel, R.id.tv_call, R.id.tv_svMaze, R.id.tv_svJungleHunting, R.id.tv_svShop,
            R.id.wisdom_car, R.id.tv_svAboutUS})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_svFood:
                startActivity(getContext(), 3);
                break;
            case R.id.tv_svHotel:
                startActivity(getContext(), 4);
                break;
            case R.id.tv_svShop:
                EventBus.getDefault().post(new FragmentChangeEvent(1));
                break;
            case R.id.tv_svMaze:
                ActivityUtil.startActivity(getContext(), MazeFirstPageActivity.class);
                break;
            case R.id.tv_svJungleHunting:
                CommomDialog commomDialog = new CommomDialog(getActivity(), R.style.dialog, "\u8be5\u670d\u52a1\u5373\u5c06\u4e0a\u7ebf\uff0c\u656c\u8bf7\u671f\u5f85");
                commomDialog.show();
                commomDialog.setStr("\u8be5\u670d\u52a1\u5373\u5c06\u4e0a\u7ebf\uff0c\u656c\u8bf7\u671f\u5f85", "\u6211\u77e5\u9053\u4e86", "\u6211\u77e5\u9053\u4e86");
                commomDialog.setVisibleCancel();
                break;
            case R.id.tv_call:
                ActivityUtil.startActivity(getContext(), ScenicSpotServiceCallActivity.class);
                break;
            case R.id.tv_svAboutUS:
                ActivityUtil.startActivity(getContext(), CompanyServiceCallActivity.class);
                break;
            case R.id.wisdom_car:
                ActivityUtil.startActivity(getContext(), WisdomTransportActivity.class);
                break;
        }
    }

    /**
     * An overload of startActivity that opens the business list with the index in the
     * "user_click_index" extra and a slide transition. The context is cast to Activity, so it must
     * be one.
     */
    public void startActivity(Context context, int index) {
        Intent intent = new Intent(context, Mall_UserSelectedBusinessActivity.class);
        intent.putExtra("user_click_index", index);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * The four ints are bounds, not margins. setCompoundDrawables draws nothing for a drawable
     * with empty bounds, so every icon in this file passes through here.
     */
    private Drawable setDrawable(int resid, int left, int top, int right, int bottom) {
        Drawable drawable = getResources().getDrawable(resid);
        drawable.setBounds(left, top, right, bottom);
        return drawable;
    }

    @Override
    public void onDestroy() {
        // Releases the ButterKnife bindings made in the first onCreateView.
        unbinder.unbind();
        code = false;
        super.onDestroy();
    }

    @Override
    public void onStop() {
        code = false;
        super.onStop();
    }

    /**
     * Every target except the profile row shows a login toast when no user is logged in; the
     * profile row starts the login flow instead. The two mode-based buttons go where initView last
     * pointed them.
     */
    @OnClick({R.id.rl_personInfo, R.id.welfare, R.id.message_push, R.id.wisdom_transport_set, R.id.gps})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wisdom_transport_set:
                if (BaseApplication.getLoginBean() == null || BaseApplication.getLoginBean().getUid() == null) {
                    MyToast.show("\u8bf7\u5148\u767b\u5f55");
                } else {
                    // Mode 1 opens the add-point screen and mode 2 opens welfare; while the mode
                    // is still 0, because initView has not run, the tap does nothing.
                    if (clickMode_2 == 1) {
                        startActivity(new Intent(getActivity(), AddPointActivity.class));
                    } else if (clickMode_2 == 2) {
                        startActivity(new Intent(getActivity(), WelfareActivity.class));
                    }
                }
                break;
            case R.id.gps:
                if (BaseApplication.getLoginBean() == null || BaseApplication.getLoginBean().getUid() == null) {
                    MyToast.show("\u8bf7\u5148\u767b\u5f55");
                } else {
                    startActivity(new Intent(getActivity(), GpsAddPointActivity.class));
                }
                break;
            case R.id.rl_personInfo:
                if (BaseApplication.getLoginBean() == null || BaseApplication.getLoginBean().getUid() == null) {
                    LoginUtils.init(getActivity());
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }
                break;
            case R.id.welfare:
                if (BaseApplication.getLoginBean() == null || BaseApplication.getLoginBean().getUid() == null) {
                    MyToast.show("\u8bf7\u5148\u767b\u5f55");
                } else {
                    startActivity(new Intent(getActivity(), WelfareActivity.class));
                }
                break;
            case R.id.message_push:
                if (BaseApplication.getLoginBean() == null || BaseApplication.getLoginBean().getUid() == null) {
                    MyToast.show("\u8bf7\u5148\u767b\u5f55");
                } else {
                    // Mode 1 opens the push address selection and mode 2 opens welfare, matching
                    // the label that initView gave this button.
                    if (clickMode_1 == 1) {
                        ActivityUtil.startActivity(getContext(), PushMessageAddressSelectedActivity.class);
                    } else if (clickMode_1 == 2) {
                        startActivity(new Intent(getActivity(), WelfareActivity.class));
                    }
                }
                break;
        }
    }

    /*
     * Dims the activity window behind the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha of the activity window is changed, so 0.5 dims the whole screen behind the
        // popup and 1 restores it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Registered on every popup so that each dismissal restores full window alpha.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }
}
