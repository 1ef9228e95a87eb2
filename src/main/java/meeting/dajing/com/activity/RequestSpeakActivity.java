/*
 * Runs a speaking-permission application screen in a mode taken from the "isRequest" extra: "1"
 * fills in and submits a new application, "3" shows an existing one with agree and refuse buttons,
 * and any other value shows it with input disabled. After the user's five-level address tree
 * loads, cascading popups are attached to the province-to-village labels, and either defaults or
 * the application named by "requestId" are shown. Popup choices come back through EventBus to
 * onBottomItemClick, which sets the shared indexes, codes and labels, while getAddressPos rebuilds
 * indexes and codes from the label text. Submission posts AddApply; approval posts SetApplyState
 * and finishes with result 666.
 */
package meeting.dajing.com.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.AddressBean;
import meeting.dajing.com.bean.ApplyBean;
import meeting.dajing.com.bean.ApprovalCheckDialogListener;
import meeting.dajing.com.bean.IsStartLiveEvent;
import meeting.dajing.com.bean.LimitBean;
import meeting.dajing.com.bean.SuggestMessageLimitEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.DateUtils;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.Util;
import meeting.dajing.com.views.ApprovalCheckDialog;
import meeting.dajing.com.views.GlideRoundTransform;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MessageAddressLimitPopupWindow_new;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/*申请权限*/
public class RequestSpeakActivity extends BaseInitActivity {
    /**
     * Views injected by ButterKnife.bind in onCreate; none of these fields can be read before that
     * call.
     */
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.enter_tv)
    TextView enterTv;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.user_icon_iv)
    ImageView userIconIv;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_search)
    ImageView userSearch;
    @BindView(R.id.nested_src)
    NestedScrollView nestedSrc;
    @BindView(R.id.user_tel)
    TextView userTel;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.info_et)
    EditText infoEt;
    @BindView(R.id.ll_timelong)
    LinearLayout ll_timelong;
    /**
     * The two radio-style option images; the code swaps their bitmaps between icon_xuanze and
     * icon_zhifuweixuan to match isRealTime ("1" marks the first, anything else marks the second).
     */
    @BindView(R.id.iv_rb1)
    ImageView iv_rb1;
    @BindView(R.id.iv_rb2)
    ImageView iv_rb2;
    @BindView(R.id.ll_rb1)
    LinearLayout ll_rb1;
    @BindView(R.id.ll_rb2)
    LinearLayout ll_rb2;
    /**
     * Container of the agree and refuse buttons; hidden as a whole in the read-only mode.
     */
    @BindView(R.id.agree_refuse)
    ConstraintLayout agree_refuse;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.refuse)
    TextView refuse;
    @BindView(R.id.people)
    ConstraintLayout people;
    /**
     * The five address labels. Their text is also the input getAddressPos reads to recover the
     * selected indexes, so the texts set here must equal names in allbean or one of the 全部
     * placeholders.
     */
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_areas)
    TextView tv_areas;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.tv_hamlet)
    TextView tv_hamlet;
    /**
     * Start-time parts: timey shows the month, timer the day, then hour and minute, both when
     * filled from DateUtils and when filled from the time picker.
     */
    @BindView(R.id.timey)
    TextView timey;
    @BindView(R.id.timer)
    TextView timer;
    @BindView(R.id.hour)
    TextView hour;
    @BindView(R.id.minute)
    TextView minute;
    @BindView(R.id.timeminute)
    TextView timeminute;
    @BindView(R.id.time)
    RelativeLayout time;

    /**
     * Address tree from GetApplicationAddress, indexed as province → city → county → town →
     * village. It is null until the first successful response, and the updata* methods read it
     * without a null check, so they may run only after getData has stored it.
     */
    private AddressBean allbean;
    private LoadingDialog loadingDialog;
    /**
     * Screen mode, replaced in onCreate by the intent extra; when the extra is absent it becomes
     * null and the screen falls into the read-only mode.
     */
    private String isRequest = "1";
    private String requestId = "";
    /**
     * Choice between the two radio options, sent to AddApply as the type. It is loaded from the
     * application's types in initView and defaults to "2" for a new request.
     */
    private String isRealTime = "2";
    /**
     * Names of the chosen address levels as sent to AddApply. onViewClicked rewrites astreet and
     * avillage to 全部 when the matching code is "-1".
     */
    private String atprovince = "";
    private String atcity = "";
    private String atarea = "";
    private String astreet = "";
    private String avillage = "";
    /**
     * Codes of the chosen levels. "-1" stands for the synthetic 全部 (all) entry at the town and
     * village levels.
     */
    private String province_code = "";
    private String city_code = "";
    private String area_code = "";
    private String street_code = "";
    private String village_code = "";
    /**
     * Start time as "MM-dd HH:mm" text, written by the time picker callback.
     */
    String startTime = "";
    /**
     * Indexes into allbean at each level. town and village count the 全部 entry that updataStreet
     * and updataHamlet insert at index 0 of their lists.
     */
    private int province = 0;
    private int city = 0;
    private int county = 0;
    private int town = 0;
    private int village = 0;
    /**
     * Set to true only when getAddressPos matches a village name.
     */
    boolean isAddressClac = false;
    /**
     * Start time in epoch seconds; 0 means no time was chosen, and onViewClicked rejects that.
     */
    long startTimeLong = 0;

    /**
     * Sets up the layout for the mode, then starts the address request; all further loading
     * happens in its callback.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_speak);
        ButterKnife.bind(this);
        // The dialog stays up until getData or initView dismisses it in one of their callbacks.
        loadingDialog = new LoadingDialog(this);
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog != null) loadingDialog.show();
        }
        // getStringExtra returns null for a missing key; the "1".equals / "3".equals tests below
        // then fall to the last branch.
        isRequest = getIntent().getStringExtra("isRequest");
        requestId = getIntent().getStringExtra("requestId");
        // "1" keeps only the submit button; "3" shows the applicant card and the agree/refuse
        // buttons. Any other value hides the applicant card and the whole agree/refuse container,
        // and leaves enterTv as the layout sets it.
        if ("1".equals(isRequest)) {
            enterTv.setVisibility(View.VISIBLE);
            agree.setVisibility(View.GONE);
            refuse.setVisibility(View.GONE);
            people.setVisibility(View.GONE);
        } else if ("3".equals(isRequest)) {
            enterTv.setVisibility(View.GONE);
            agree.setVisibility(View.VISIBLE);
            refuse.setVisibility(View.VISIBLE);
            people.setVisibility(View.VISIBLE);
        } else {
            people.setVisibility(View.GONE);
            agree_refuse.setVisibility(View.GONE);
        }
        getData();


    }

    /**
     * Handles IsStartLiveEvent on the main thread. A "-1" street or village code turns the
     * matching name into 全部, the same rewrite that onViewClicked applies before it submits. The
     * local loading dialog is shown and dismissed within this one call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(IsStartLiveEvent event) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        if (!isDestroyed() && !isFinishing()) {
            loadingDialog.show();
        }
        if ("-1".equals(street_code)) {
            street_code = "-1";
            astreet = "全部";
        }
        if ("-1".equals(village_code)) {
            village_code = "-1";
            avillage = "全部";
        }
        loadingDialog.dismiss();

    }

    /**
     * Requests the address tree for the logged-in uid. On success it stores the tree, wires the
     * label popups and prepares the screen for the current mode. On failure it only drops the
     * loading dialog and shows a network toast.
     */
    private void getData() {
        Call<AddressBean> call = Service.getApiManager().GetApplicationAddress(BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<AddressBean>() {
            @Override
            protected void success(AddressBean routeBean) {
                if (loadingDialog != null) loadingDialog.dismiss();

                // A null or empty tree stops here with a toast. Because this happens before the
                // add*View calls, the address labels then get no click listeners, and the updata*
                // methods can never run with a null allbean.
                if (routeBean.getData() == null || routeBean.getData().size() <= 0) {
                    MyToast.show("您的区域不正确");
                    return;
                }
                allbean = routeBean;

                // Listeners are attached only after allbean is set. Each one calls an updata*
                // method that indexes into the tree.
                addprovinceView();
                addcityView();
                addareaView();
                addStreetView();
                addHamletView();
                // An approver ("3") and the read-only mode both load the saved application. Only
                // the request mode fills defaults locally.
                if ("3".equals(isRequest)) {
                    initView();
                } else if ("1".equals(isRequest)) {

                    // Follows the first entry of each level as deep as the lists allow. For
                    // example, if the first county has no towns, astreet, street_code, avillage
                    // and village_code keep their empty initial values.
                    if (allbean.getData().size() > 0) {
                        atprovince = allbean.getData().get(0).getName();
                        province_code = allbean.getData().get(0).getCode();
                        if (allbean.getData().get(0).getList().size() > 0) {
                            atcity = allbean.getData().get(0).getList().get(0).getName();
                            city_code = allbean.getData().get(0).getList().get(0).getCode();
                            if (allbean.getData().get(0).getList().get(0).getList().size() > 0) {
                                atarea = allbean.getData().get(0).getList().get(0).getList().get(0).getName();
                                area_code = allbean.getData().get(0).getList().get(0).getList().get(0).getCode();
                                if (allbean.getData().get(0).getList().get(0).getList().get(0).getList().size() > 0) {
                                    astreet = allbean.getData().get(0).getList().get(0).getList().get(0).getList().get(0).getName();
                                    street_code = allbean.getData().get(0).getList().get(0).getList().get(0).getList().get(0).getCode();
                                    if (allbean.getData().get(0).getList().get(0).getList().get(0).getList().get(0).getList().size() > 0) {
                                        avillage = allbean.getData().get(0).getList().get(0).getList().get(0).getList().get(0).getList().get(0).getName();
                                        village_code = allbean.getData().get(0).getList().get(0).getList().get(0).getList().get(0).getList().get(0).getCode();

                                    }
                                }
                            }
                        }
                    }
                    // The labels are set before getAddressPos because that method matches this
                    // text against the tree; for these first-entry names every index resolves to
                    // 0.
                    tv_province.setText(atprovince);
                    tv_city.setText(atcity);
                    tv_areas.setText(atarea);
                    tv_street.setText(astreet);
                    tv_hamlet.setText(avillage);
                    getAddressPos();
                    // A new request starts with the second option selected.
                    isRealTime = "2";
                    if ("1".equals(isRealTime)) {
                        iv_rb1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_xuanze));
                        iv_rb2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_zhifuweixuan));
                    } else {
                        iv_rb2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_xuanze));
                        iv_rb1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_zhifuweixuan));
                    }

                    // Default start is the current time in seconds. The four labels are filled
                    // only when DateUtils.timesOne yields exactly six dash-separated parts, using
                    // parts 1 to 4.
                    startTimeLong = System.currentTimeMillis() / 1000;
                    String[] strings = DateUtils.timesOne(startTimeLong + "").split("-");
                    if (strings != null && strings.length == 6) {
                        timey.setText(strings[1]);
                        timer.setText(strings[2]);
                        hour.setText(strings[3]);
                        minute.setText(strings[4]);
                    }
                    // The default matches the first picker item, "3分钟". upLoadTimeMinute is set to
                    // "3" so submission passes its duration check without opening the picker,
                    // which would instead store "3.0".
                    timeminute.setText("3分钟");
                    upLoadTimeMinute = "3";
                } else {
                    // In the read-only mode the saved application is loaded and every input is
                    // disabled. The add*View calls above already made the address labels
                    // clickable, so the setClickable(false) calls have to come after them to stop
                    // taps from opening the popups.
                    initView();
                    iv_rb1.setFocusable(false);
                    iv_rb2.setFocusable(false);
                    ll_rb1.setFocusable(false);
                    ll_rb2.setFocusable(false);
                    iv_rb1.setClickable(false);
                    iv_rb2.setClickable(false);
                    ll_rb1.setClickable(false);
                    ll_rb2.setClickable(false);
                    infoEt.setFocusable(false);
                    tv_province.setFocusable(false);
                    tv_areas.setFocusable(false);
                    tv_city.setFocusable(false);
                    tv_street.setFocusable(false);
                    tv_hamlet.setFocusable(false);
                    tv_province.setClickable(false);
                    tv_city.setClickable(false);
                    tv_areas.setClickable(false);
                    tv_street.setClickable(false);
                    tv_hamlet.setClickable(false);
                    timey.setFocusable(false);
                    timer.setFocusable(false);
                    hour.setFocusable(false);
                    minute.setFocusable(false);
                    timeminute.setFocusable(false);
                    timey.setFocusableInTouchMode(false);
                    timer.setFocusableInTouchMode(false);
                    hour.setFocusableInTouchMode(false);
                    minute.setFocusableInTouchMode(false);
                    timeminute.setFocusableInTouchMode(false);
                    ll_timelong.setClickable(false);
                    time.setClickable(false);
                    timey.setClickable(false);
                    timer.setClickable(false);
                    hour.setClickable(false);
                    minute.setClickable(false);
                    timeminute.setClickable(false);

                }


            }

            // A failed request drops the dialog and leaves the labels as they are, with empty text
            // in request mode.
            @Override
            protected void error(AppError error) {
                super.error(error);
                if (loadingDialog != null) loadingDialog.dismiss();
                MyToast.show("请检查网络连接");
            }
        });
    }

    /**
     * Loads the saved application by uid and requestId, fills the applicant card, content, address
     * labels, option choice, start time and duration, and copies its names and codes into the
     * fields used for later submission or approval.
     */
    private void initView() {
        Call<BaseBean<ApplyBean>> baseBeanCall = Service.getApiManager().GetApplyByID(BaseApplication.getLoginBean().getUid()
                , requestId);
        baseBeanCall.enqueue(new CBImpl<BaseBean<ApplyBean>>() {
            @Override
            protected void success(BaseBean<ApplyBean> baseApplyBean) {
                if (loadingDialog != null) loadingDialog.dismiss();
                // An unsuccessful result or null data leaves the screen unfilled without any
                // message; the loading dialog is already dismissed at this point.
                if (baseApplyBean.isSuccess()) {
                    ApplyBean data = baseApplyBean.getData();
                    if (data == null) return;
                    // The avatar is loaded with GlideRoundTransform at radius 5.
                    GlideApp.with(RequestSpeakActivity.this)
                            .load(data.getLogo())
                            .apply(new RequestOptions().transform(new GlideRoundTransform(RequestSpeakActivity.this, 5)))
                            .into(userIconIv);
                    userName.setText(data.getName());
                    userTel.setText(data.getTel());
                    userAddress.setText(data.getAddress());
                    infoEt.setText(data.getContent());
                    tv_province.setText(data.getAtprovince());
                    tv_city.setText(data.getAtcity());
                    tv_areas.setText(data.getAtarea());
                    // An empty or null street or village is shown with the placeholder text.
                    // getAddressPos treats "全部乡镇" and "全部乡村/居委会" as the point at which it stops
                    // matching.
                    if (data.getAstreet() != null && data.getAstreet().length() > 0) {
                        tv_street.setText(data.getAstreet());
                    } else {
                        tv_street.setText("全部乡镇");
                    }
                    if (data.getAvillage() != null && data.getAvillage().length() > 0) {
                        tv_hamlet.setText(data.getAvillage());
                    } else {
                        tv_hamlet.setText("全部乡村/居委会");
                    }

                    // These fields take the server values as they are, which may be null or empty
                    // for street and village.
                    atprovince = data.getAtprovince();
                    atcity = data.getAtcity();
                    atarea = data.getAtarea();
                    astreet = data.getAstreet();
                    avillage = data.getAvillage();
                    province_code = data.getProvince_code();
                    city_code = data.getCity_code();
                    area_code = data.getArea_code();
                    street_code = data.getStreet_code();
                    village_code = data.getVillage_code();
                    // getAddressPos runs after the labels are filled, so the indexes match the
                    // saved address. Where a name is found in the tree, it also replaces the codes
                    // just copied from the server.
                    getAddressPos();
                    isRealTime = data.getTypes();
                    if ("1".equals(isRealTime)) {
                        iv_rb1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_xuanze));
                        iv_rb2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_zhifuweixuan));
                    } else {
                        iv_rb2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_xuanze));
                        iv_rb1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_zhifuweixuan));
                    }

                    // start_time is parsed as epoch seconds. This parse sits outside the try
                    // below, unlike the duration parse.
                    startTimeLong = Long.valueOf(data.getStart_time());
                    String[] strings = DateUtils.timesOne(data.getStart_time()).split("-");
                    if (strings != null && strings.length == 6) {
                        timey.setText(strings[1]);
                        timer.setText(strings[2]);
                        hour.setText(strings[3]);
                        minute.setText(strings[4]);
                    }
                    // Duration is in minutes. Values above 60 are shown as fractional hours: 90
                    // shows "1.5小时", 120 shows "2.0小时", and 60 stays "60分钟". Text that is not a
                    // number leaves the label unchanged and only logs the stack trace.
                    try {
                        int minutes = Integer.valueOf(data.getDuration());
                        if (minutes > 60) {
                            float hours = minutes / 60f;
                            timeminute.setText(hours + "小时");
                        } else {
                            timeminute.setText(minutes + "分钟");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                if (loadingDialog != null) loadingDialog.dismiss();
                MyToast.show("请检查网络连接");
            }
        });
    }

    /**
     * ButterKnife routes these ids here. timer, timeminute, timey and minute have no case and do
     * nothing; the time picker opens from the surrounding time container instead.
     */
    @OnClick({R.id.back, R.id.timer, R.id.ll_rb1, R.id.ll_rb2, R.id.timeminute, R.id.timey, R.id.time, R.id.refuse, R.id.ll_timelong, R.id.agree, R.id.minute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Selecting an option only changes isRealTime and the two images; nothing is sent
            // until submission.
            case R.id.ll_rb1:
                isRealTime = "1";
                iv_rb1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_xuanze));
                iv_rb2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_zhifuweixuan));
                break;
            case R.id.ll_rb2:
                isRealTime = "2";
                iv_rb2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_xuanze));
                iv_rb1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_zhifuweixuan));
                break;
            case R.id.ll_timelong:
                initCustomOptionPicker();
                break;
            // Opens the approval dialog (flags true, false). Its callback text is sent as the
            // fourth argument of SetApplyState with state "2"; the time argument is not used.
            case R.id.agree:

                ApprovalCheckDialog approvalCheckDialog = new ApprovalCheckDialog(this, R.style.dialog, true,false);
                approvalCheckDialog.show();
                approvalCheckDialog.setEnterCLick(new ApprovalCheckDialogListener() {
                    @Override
                    public void approvalCheckDialogListener(String data, String time) {
                        // Recreates the loading dialog if it was lost, and shows it only while the
                        // activity is still alive, so a dialog is never attached to a finishing
                        // window.
                        if (loadingDialog == null) loadingDialog = new LoadingDialog(RequestSpeakActivity.this);
                        if (!isFinishing() && !isDestroyed()) {
                            if (loadingDialog != null) loadingDialog.show();
                        }
                        Call<BaseBean<String>> call = Service.getApiManager().SetApplyState(BaseApplication.getLoginBean().getUid()
                                , requestId, "2", data);
                        call.enqueue(new CBImpl<BaseBean<String>>() {
                            @Override
                            protected void success(BaseBean<String> bBean) {
                                if (loadingDialog != null) loadingDialog.dismiss();
                                if (bBean.isSuccess()) {
                                    MyToast.show("授权成功");
                                    // The approval dialog is closed only on success, so after a
                                    // failed or unreachable call it stays open and the user can
                                    // try again.
                                    if (approvalCheckDialog != null) approvalCheckDialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.putExtra("state","2");
                                    // The caller receives result code 666 with extra state "2" for
                                    // an approved application.
                                    setResult(666, intent);
                                    finish();
                                } else {
                                    MyToast.show("授权失败");
                                }
                            }

                            @Override
                            protected void error(AppError error) {
                                super.error(error);
                                if (loadingDialog != null) loadingDialog.dismiss();
                                MyToast.show("操作失败，请检查网络");
                            }
                        });

                    }
                });
                break;
            // Same flow as agree, but the dialog is created with flags false, false, and
            // SetApplyState is sent with state "3".
            case R.id.refuse:

                ApprovalCheckDialog approvalCheckDialog2 = new ApprovalCheckDialog(this, R.style.dialog, false,false);
                approvalCheckDialog2.show();
                approvalCheckDialog2.setEnterCLick(new ApprovalCheckDialogListener() {
                    @Override
                    public void approvalCheckDialogListener(String data, String time) {
                        if (loadingDialog == null) loadingDialog = new LoadingDialog(RequestSpeakActivity.this);

                        if (!isFinishing() && !isDestroyed()) {
                            if (loadingDialog != null) loadingDialog.show();
                        }
                        Call<BaseBean<String>> call = Service.getApiManager().SetApplyState(BaseApplication.getLoginBean().getUid()
                                , requestId, "3", data);
                        call.enqueue(new CBImpl<BaseBean<String>>() {
                            @Override
                            protected void success(BaseBean<String> bBean) {
                                if (loadingDialog != null) loadingDialog.dismiss();
                                if (bBean.isSuccess()) {
                                    MyToast.show("拒绝授权成功");
                                    if (approvalCheckDialog2 != null) approvalCheckDialog2.dismiss();
                                    Intent intent = new Intent();
                                    intent.putExtra("state","1");
                                    // A refusal reports extra state "1" under the same result code
                                    // 666.
                                    setResult(666, intent);
                                    finish();
                                } else {
                                    MyToast.show("拒绝授权失败");
                                }
                            }

                            @Override
                            protected void error(AppError error) {
                                super.error(error);
                                if (loadingDialog != null) loadingDialog.dismiss();
                                MyToast.show("操作失败，请检查网络");
                            }
                        });

                    }
                });
                break;
            // The picker's title text is passed in by the caller.
            case R.id.time:
                initTimePicker("选择权限开始时间");
                break;
        }
    }

    /**
     * Builds and shows a month/day/hour/minute picker as a bottom dialog. The setType flags hide
     * the year and seconds columns, and the selectable range runs from now to one month ahead,
     * starting at now. A choice updates startTimeLong and the four time labels.
     */
    private void initTimePicker(String name) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 1);

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A new SimpleDateFormat is created for each selection, and its result is stored
                // in startTime.
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");

                String format1 = format.format(date);//这个就是把时间戳经过处理得到期望格式的时间
                // Milliseconds are divided down to seconds, the unit AddApply receives and
                // initView parses.
                startTimeLong = date.getTime() / 1000;
                startTime = format1;
                // Date.getMonth is zero-based, hence +1; for a choice in May, timey shows "5". The
                // values are written without zero padding.
                timey.setText((date.getMonth() + 1) + "");
                timer.setText(date.getDate() + "");
                hour.setText(date.getHours() + "");
                minute.setText(date.getMinutes() + "");
            }
        })

                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{false, true, true, true, true, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setTitleSize(15)
                .setTitleText(name)
                .setTitleColor(0xff333333)
                .setSubmitColor(0xffff8833)
                .setCancelColor(0xff333333)
                .setSubCalSize(13)
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.3f)
                .setOutSideCancelable(true)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();
        // getDialog returns a dialog because isDialog(true) was set. Its container is stretched to
        // full width and pinned to the bottom, with the slide animation and a 0.1 dim.
        Dialog mDialog = pvTime.getDialog();

        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        pvTime.show();
    }


    /**
     * Lists every province as a LimitBean, highlighting the current index, and shows the province
     * popup when show is true. getAddressPos runs first so the highlight follows the province
     * label's text, not a stale index.
     */
    void updataProvince(boolean show) {
        getAddressPos();

        List<LimitBean> limitBeans = new ArrayList<>();
        List<AddressBean.provinceBean> data = allbean.getData();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            AddressBean.provinceBean provinceBean1 = data.get(i);
            LimitBean limitBean = new LimitBean();
            limitBean.setName(provinceBean1.getName());
            if (i == province) {
                limitBean.setSelected(true);
            } else {
                limitBean.setSelected(false);
            }
            limitBeans.add(limitBean);
        }
        // One popup per level is created lazily and then reused, receiving fresh data on each
        // open. The level numbers given to setData (1 province … 5 village) are the same values
        // onBottomItemClick switches on.
        if (messageAddressLimitPopupWindow_shen == null) {
            messageAddressLimitPopupWindow_shen = new MessageAddressLimitPopupWindow_new(this);
            messageAddressLimitPopupWindow_shen.setData(limitBeans, 1);
            if (!messageAddressLimitPopupWindow_shen.isShowing() && show) {
                messageAddressLimitPopupWindow_shen.showAtLocation(tv_province, Gravity.BOTTOM, 0, 0);
            }

        } else {
            messageAddressLimitPopupWindow_shen.setData(limitBeans, 1);
            if (!messageAddressLimitPopupWindow_shen.isShowing() && show) {
                messageAddressLimitPopupWindow_shen.showAtLocation(tv_province, Gravity.BOTTOM, 0, 0);
            }
        }


    }

    public void addprovinceView() {
        tv_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updataProvince(true);
            }
        });
    }

    /**
     * Lists the cities of the province at the current index. This relies on the province index
     * being valid in allbean, which getAddressPos keeps in range by falling back to 0.
     */
    void updataCity(boolean show) {
        getAddressPos();

        List<LimitBean> limitBeans = new ArrayList<>();
        if (allbean.getData() == null) {
            return;
        }
        List<AddressBean.cityBean> data = allbean.getData().get(province).getList();

        for (int i = 0; i < data.size(); i++) {
            AddressBean.cityBean provinceBean1 = data.get(i);
            LimitBean limitBean = new LimitBean();
            limitBean.setName(provinceBean1.getName());
            if (i == city) {
                limitBean.setSelected(true);
            } else {
                limitBean.setSelected(false);
            }
            limitBeans.add(limitBean);
        }
        if (messageAddressLimitPopupWindow_shi == null) {
            messageAddressLimitPopupWindow_shi = new MessageAddressLimitPopupWindow_new(this);
            messageAddressLimitPopupWindow_shi.setData(limitBeans, 2);
            if (!messageAddressLimitPopupWindow_shi.isShowing() && show) {
                messageAddressLimitPopupWindow_shi.showAtLocation(tv_city, Gravity.BOTTOM, 0, 0);
            }

        } else {
            messageAddressLimitPopupWindow_shi.setData(limitBeans, 2);
            if (!messageAddressLimitPopupWindow_shi.isShowing() && show) {
                messageAddressLimitPopupWindow_shi.showAtLocation(tv_city, Gravity.BOTTOM, 0, 0);
            }
        }

        // A no-op dismiss listener is set again on every call.
        messageAddressLimitPopupWindow_shi.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    public void addcityView() {
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updataCity(true);
            }
        });
    }

    /**
     * Lists the counties of the current province and city and shows the county popup, with the row
     * from getAddressPos highlighted.
     */
    void updataArea(boolean show) {
        getAddressPos();

        List<LimitBean> limitBeans = new ArrayList<>();
        if (allbean.getData() == null) {
            return;
        }
        List<AddressBean.countyBean> data = allbean.getData().get(province).getList().get(city).getList();
        for (int i = 0; i < data.size(); i++) {
            AddressBean.countyBean provinceBean1 = data.get(i);
            LimitBean limitBean = new LimitBean();
            limitBean.setName(provinceBean1.getName());
            if (i == county) {
                limitBean.setSelected(true);
            } else {
                limitBean.setSelected(false);
            }
            limitBeans.add(limitBean);
        }
        if (messageAddressLimitPopupWindow_xian == null) {
            messageAddressLimitPopupWindow_xian = new MessageAddressLimitPopupWindow_new(this);
            messageAddressLimitPopupWindow_xian.setData(limitBeans, 3);
            if (!messageAddressLimitPopupWindow_xian.isShowing() && show) {
                messageAddressLimitPopupWindow_xian.showAtLocation(tv_areas, Gravity.BOTTOM, 0, 0);
            }

        } else {
            messageAddressLimitPopupWindow_xian.setData(limitBeans, 3);
            if (!messageAddressLimitPopupWindow_xian.isShowing() && show) {
                messageAddressLimitPopupWindow_xian.showAtLocation(tv_areas, Gravity.BOTTOM, 0, 0);
            }
        }

        messageAddressLimitPopupWindow_xian.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    public void addareaView() {
        tv_areas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updataArea(true);
            }
        });
    }

    /**
     * Lists the towns of the current county with a synthetic 全部 entry first. This is the only
     * level where the highlighted index is computed after the list is changed.
     */
    void updataStreet(boolean show) {
        List<LimitBean> limitBeans = new ArrayList<>();
        if (allbean.getData() == null) {
            return;
        }
        // This list belongs to allbean itself, so the insertion below changes the cached tree:
        // after the first open, town 0 is the synthetic 全部 entry and each real town sits one index
        // later. Checking for code "-1" in the first entry keeps repeated opens from inserting it
        // twice.
        List<AddressBean.townBean> data = allbean.getData().get(province).getList().get(city).getList().get(county).getList();
        // 列表首项插入“全部”
        if (data != null && data.size() > 0 && !"-1".equals(data.get(0).getCode())) {
            AddressBean.townBean townBean2 = new AddressBean.townBean();
            townBean2.setCode("-1");
            townBean2.setName("全部");
            data.add(0, townBean2);
        }
        // Recomputed after the insertion, so town already counts the 全部 entry. Positions that come
        // back from this popup index the same shifted list.
        getAddressPos();
        for (int i = 0; i < data.size(); i++) {
            AddressBean.townBean provinceBean1 = data.get(i);
            LimitBean limitBean = new LimitBean();
            limitBean.setName(provinceBean1.getName());
            if (i == town) {
                limitBean.setSelected(true);
            } else {
                limitBean.setSelected(false);
            }
            limitBeans.add(limitBean);
        }
        if (messageAddressLimitPopupWindow_zhen == null) {
            messageAddressLimitPopupWindow_zhen = new MessageAddressLimitPopupWindow_new(this);
            messageAddressLimitPopupWindow_zhen.setData(limitBeans, 4);
            if (!messageAddressLimitPopupWindow_zhen.isShowing() && show) {
                messageAddressLimitPopupWindow_zhen.showAtLocation(tv_street, Gravity.BOTTOM, 0, 0);
            }

        } else {
            messageAddressLimitPopupWindow_zhen.setData(limitBeans, 4);
            if (!messageAddressLimitPopupWindow_zhen.isShowing() && show) {
                messageAddressLimitPopupWindow_zhen.showAtLocation(tv_street, Gravity.BOTTOM, 0, 0);
            }
        }

        messageAddressLimitPopupWindow_zhen.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    public void addStreetView() {
        tv_street.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updataStreet(true);
            }
        });
    }

    /**
     * Lists the villages of the current town, with a 全部 entry inserted into the cached tree the
     * same way updataStreet does.
     */
    void updataHamlet(boolean show) {
        List<LimitBean> limitBeans = new ArrayList<>();
        if (allbean.getData() == null) {
            return;
        }
        List<AddressBean.villageBean> data = allbean.getData().get(province).getList().get(city).getList().get(county).getList().get(town).getList();
        // A town without a village list stops here with a toast saying the upper level is already
        // set to all, and no popup opens.
        if (data == null) {
            MyToast.show("上级地址已选择为全部");
            return;
        } else {
            if (data != null && data.size() > 0 && !"-1".equals(data.get(0).getCode())) {
                AddressBean.villageBean villageBean2 = new AddressBean.villageBean();
                villageBean2.setCode("-1");
                villageBean2.setName("全部");
                data.add(0, villageBean2);
            }
        }
        // As in updataStreet, the index is computed after the 全部 insertion so the highlight and
        // the returned position agree.
        getAddressPos();
        for (int i = 0; i < data.size(); i++) {
            AddressBean.villageBean provinceBean1 = data.get(i);
            LimitBean limitBean = new LimitBean();
            limitBean.setName(provinceBean1.getName());
            if (i == village) {
                limitBean.setSelected(true);
            } else {
                limitBean.setSelected(false);
            }
            limitBeans.add(limitBean);
        }
        if (messageAddressLimitPopupWindow_xiang == null) {
            messageAddressLimitPopupWindow_xiang = new MessageAddressLimitPopupWindow_new(this);
            messageAddressLimitPopupWindow_xiang.setData(limitBeans, 5);
            if (!messageAddressLimitPopupWindow_xiang.isShowing() && show) {
                messageAddressLimitPopupWindow_xiang.showAtLocation(tv_hamlet, Gravity.BOTTOM, 0, 0);
            }

        } else {
            messageAddressLimitPopupWindow_xiang.setData(limitBeans, 5);
            if (!messageAddressLimitPopupWindow_xiang.isShowing() && show) {
                messageAddressLimitPopupWindow_xiang.showAtLocation(tv_hamlet, Gravity.BOTTOM, 0, 0);
            }
        }

        messageAddressLimitPopupWindow_xiang.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    public void addHamletView() {
        tv_hamlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updataHamlet(true);
            }
        });
    }

    // 按当前显示的地址文字回推各级下标和编码
    public void getAddressPos() {
        // All five indexes are reset to 0 first, so any level whose label does not match a name
        // resolves to 0. Codes are overwritten only on a match, so an unmatched level keeps its
        // previous code. Matching descends one level at a time and returns as soon as a label
        // shows a 全部 placeholder; for example, if the city label reads "全部", city and province are
        // set and nothing below is read.
        if (allbean == null || allbean.getData() == null) {
            return;
        }
        village = 0;
        town = 0;
        county = 0;
        city = 0;
        province = 0;
        // Each level's placeholder check sits inside the loop over that level's children, so a
        // level with an empty child list skips the check and just ends the search.
        for (int i = 0; i < allbean.getData().size(); i++) {

            if (allbean.getData().get(i) != null && allbean.getData().get(i).getName() != null && allbean.getData().get(i).getName().equals(tv_province.getText())) {
                province = i;
                province_code = allbean.getData().get(i).getCode();
                if ("全部".equals(tv_province.getText())) {
                    return;
                }
                for (int j = 0; j < allbean.getData().get(province).getList().size(); j++) {
                    if (allbean.getData().get(province).getList().get(j) != null && allbean.getData().get(province).getList().get(j).getName().equals(tv_city.getText())) {
                        city = j;
                        city_code = allbean.getData().get(province).getList().get(j).getCode();
                        if ("全部".equals(tv_city.getText())) {
                            return;
                        }
                        AddressBean.cityBean mCityBean = allbean.getData().get(province).getList().get(city);
                        for (int k = 0; k < mCityBean.getList().size(); k++) {
                            if ("全部".equals(tv_areas.getText())) {
                                return;
                            }
                            if (mCityBean.getList().get(k).getName().equals(tv_areas.getText())) {
                                county = k;
                                area_code = mCityBean.getList().get(k).getCode();
                                AddressBean.countyBean mCountyBean = mCityBean.getList().get(county);
                                for (int m = 0; m < mCountyBean.getList().size(); m++) {
                                    if ("全部".equals(tv_street.getText()) || "全部乡镇".equals(tv_street.getText())) {
                                        return;
                                    }
                                    if (mCountyBean.getList().get(m).getName().equals(tv_street.getText())) {
                                        town = m;
                                        street_code = mCountyBean.getList().get(m).getCode();
                                        AddressBean.townBean mTownBean = mCountyBean.getList().get(town);
                                        for (int n = 0; n < mTownBean.getList().size(); n++) {
                                            if ("全部".equals(tv_hamlet.getText()) || "全部乡村/居委会".equals(tv_hamlet.getText())) {
                                                return;
                                            }
                                            if (mTownBean.getList().get(n).getName().equals(tv_hamlet.getText())) {
                                                village = n;
                                                village_code = mTownBean.getList().get(n).getCode();
                                                // Reached only when every level from province to
                                                // village matched by name.
                                                isAddressClac = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a popup selection on the main thread. All popups are closed first, then the chosen
     * level's index, label and code are set. For province, city and county, the next level's popup
     * is opened and every lower level resets to its first entry or to the 全部 placeholders with
     * code "-1".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomItemClick(SuggestMessageLimitEvent messageEvent) {
        diss_pop();

        switch (messageEvent.getMode()) {
            case 1:
                tv_province.setVisibility(View.VISIBLE);
                province = messageEvent.getPosition();
                tv_province.setText(messageEvent.getName());
                // performClick opens the city popup right away. It runs after the province label
                // changes because updataCity reads that label through getAddressPos; the city and
                // county fields set just below refer to the new province.
                tv_city.performClick();
                atprovince = messageEvent.getName();
                province_code = allbean.getData().get(province).getCode();
                city = 0;
                // Takes the first city and county of the chosen province without checking for
                // empty lists, and resets town and village to the "-1" placeholders.
                city_code = allbean.getData().get(province).getList().get(city).getCode();
                tv_city.setText(allbean.getData().get(province).getList().get(city).getName());
                county = 0;
                area_code = allbean.getData().get(province).getList().get(city).getList().get(county).getCode();
                tv_areas.setText(allbean.getData().get(province).getList().get(city).getList().get(county).getName());
                town = 0;
                street_code = "-1";
                tv_street.setText("全部乡镇");
                village = 0;
                village_code = "-1";
                tv_hamlet.setText("全部乡村/居委会");
                break;
            case 2:
                tv_city.setVisibility(View.VISIBLE);
                city = messageEvent.getPosition();
                tv_city.setText(messageEvent.getName());
                // Opens the county popup for the new city, then auto-selects its first county and
                // resets the lower levels the same way.
                tv_areas.performClick();
                atcity = messageEvent.getName();
                city_code = allbean.getData().get(province).getList().get(city).getCode();
                county = 0;
                area_code = allbean.getData().get(province).getList().get(city).getList().get(county).getCode();
                tv_areas.setText(allbean.getData().get(province).getList().get(city).getList().get(county).getName());
                town = 0;
                street_code = "-1";
                tv_street.setText("全部乡镇");
                village = 0;
                village_code = "-1";
                tv_hamlet.setText("全部乡村/居委会");

                break;
            case 3:
                tv_areas.setVisibility(View.VISIBLE);
                county = messageEvent.getPosition();
                tv_areas.setText(messageEvent.getName());
                // Opens the street popup, which inserts the 全部 town if it is missing, and resets
                // street and village to their placeholders.
                tv_street.performClick();
                area_code = allbean.getData().get(province).getList().get(city).getList().get(county).getCode();
                atarea = messageEvent.getName();
                town = 0;
                street_code = "-1";
                tv_street.setText("全部乡镇");
                village = 0;
                village_code = "-1";
                tv_hamlet.setText("全部乡村/居委会");
                break;
            case 4:
                tv_street.setVisibility(View.VISIBLE);
                town = messageEvent.getPosition();
                tv_street.setText(messageEvent.getName());
                // Choosing the 全部 town sets street and village to "-1" and returns without opening
                // a village popup, because there is nothing below "all".
                if (messageEvent.getName() != null && messageEvent.getName().contains("全部")) {
                    street_code = "-1";
                    astreet = messageEvent.getName();
                    village = 0;
                    village_code = "-1";
                    tv_hamlet.setText("全部乡村/居委会");
                    return;
                }
                // A real town opens the village popup. Its code is read at the reported position
                // in the town list, which already includes the 全部 entry at index 0, so position 2
                // is the second real town.
                tv_hamlet.performClick();
                street_code = allbean.getData().get(province).getList().get(city).getList().get(county).getList().get(town).getCode();
                astreet = messageEvent.getName();
                village = 0;
                village_code = "-1";
                tv_hamlet.setText("全部乡村/居委会");

                break;
            case 5:
                tv_hamlet.setVisibility(View.VISIBLE);
                village = messageEvent.getPosition();
                tv_hamlet.setText(messageEvent.getName());
                // Choosing 全部 at village level keeps code "-1"; any other position reads its code
                // from the village list, which includes the inserted 全部 entry.
                if (messageEvent.getName() != null && messageEvent.getName().contains("全部")) {
                    village_code = "-1";
                    avillage = messageEvent.getName();

                    return;
                }
                avillage = messageEvent.getName();
                village_code = allbean.getData().get(province).getList().get(city).getList().get(county).getList().get(town).getList().get(village).getCode();
                break;
        }
    }

    /**
     * Closes whichever level popups exist and are showing. Popups not yet created are skipped.
     */
    public void diss_pop() {
        if (messageAddressLimitPopupWindow_shen != null) {
            if (messageAddressLimitPopupWindow_shen.isShowing()) {
                messageAddressLimitPopupWindow_shen.dismiss();
            }
        }

        if (messageAddressLimitPopupWindow_shi != null) {
            if (messageAddressLimitPopupWindow_shi.isShowing()) {
                messageAddressLimitPopupWindow_shi.dismiss();
            }
        }

        if (messageAddressLimitPopupWindow_xian != null) {
            if (messageAddressLimitPopupWindow_xian.isShowing()) {
                messageAddressLimitPopupWindow_xian.dismiss();
            }
        }
        if (messageAddressLimitPopupWindow_zhen != null) {
            if (messageAddressLimitPopupWindow_zhen.isShowing()) {
                messageAddressLimitPopupWindow_zhen.dismiss();
            }
        }
        if (messageAddressLimitPopupWindow_xiang != null) {
            if (messageAddressLimitPopupWindow_xiang.isShowing()) {
                messageAddressLimitPopupWindow_xiang.dismiss();
            }
        }
    }

    /**
     * One lazily created popup per level, from province (shen) to village (xiang), kept for reuse
     * by the updata* methods.
     */
    MessageAddressLimitPopupWindow_new messageAddressLimitPopupWindow_shen;
    MessageAddressLimitPopupWindow_new messageAddressLimitPopupWindow_shi;
    MessageAddressLimitPopupWindow_new messageAddressLimitPopupWindow_xian;
    MessageAddressLimitPopupWindow_new messageAddressLimitPopupWindow_zhen;
    MessageAddressLimitPopupWindow_new messageAddressLimitPopupWindow_xiang;

    /**
     * Submits a new application after the checks below. Each failed check shows a toast and stops
     * before any request is made.
     */
    @OnClick(R.id.enter_tv)
    public void onViewClicked() {
        // Only the province, city and county names are required; street and village may be empty
        // or the "-1" placeholders.
        if ("".equals(atprovince) || "".equals(atcity) || "".equals(atarea)) {
            MyToast.show("请选择申请的权限范围");
            return;
        }
        // Rejects a duration that is still empty or "0", which is also the value stored when the
        // picker text fails to parse.
        if ("".equals(upLoadTimeMinute) || "0".equals(upLoadTimeMinute)) {
            MyToast.show("请选择权限时长");
            return;
        }
        if (startTimeLong == 0) {
            MyToast.show("请选择开始时间");
            return;
        }
        // The cascade in onBottomItemClick resets only the codes to "-1" and leaves the old town
        // or village names in place, so the names are brought back in line here before sending.
        if ("-1".equals(street_code)) {
            astreet = "全部";
        }
        if ("-1".equals(village_code)) {
            avillage = "全部";
        }
        if (!isDestroyed() && !isFinishing()) {
            if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
            if (loadingDialog != null) loadingDialog.show();
        }
        // The start time goes out as epoch-second text and the duration as minute text such as "3"
        // or "90.0".
        Call<BaseBean<String>> call = Service.getApiManager().AddApply(BaseApplication.getLoginBean().getUid(),
                infoEt.getText().toString(),
                atprovince,
                atcity,
                atarea,
                astreet,
                avillage,
                province_code,
                city_code,
                area_code,
                street_code,
                village_code,
                isRealTime,
                startTimeLong + "",
                upLoadTimeMinute);
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> routeBean) {
                if (loadingDialog != null) loadingDialog.dismiss();
                // Success only shows a toast; the activity stays open and sets no result.
                if (routeBean.isSuccess()) {
                    MyToast.show("提交成功，请等待负责人处理");
                } else {
                    MyToast.show("提交失败");
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                if (loadingDialog != null) loadingDialog.dismiss();
                MyToast.show("请检查网络连接");
            }
        });
    }

    /**
     * Rebuilt on every open by initCustomOptionPicker and used by its own layout buttons.
     */
    OptionsPickerView pvCustomOptions;
    /**
     * Duration labels shown in the picker; their text is parsed back into minutes when an item is
     * chosen.
     */
    private ArrayList<String> cardItem = new ArrayList<>();
    /**
     * Duration in minutes as text. It starts at "0", which submission rejects, until a default or
     * picker choice sets it.
     */
    String upLoadTimeMinute = "0";


    /**
     * Builds a fresh duration picker with a custom layout each time it is opened. The chosen label
     * is shown in timeminute and turned into a minute count for submission.
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局

        // cardItem is a field that is refilled on each open, so clearing it first keeps the items
        // from appearing twice.
        cardItem.clear();
        cardItem.add("3分钟");
        cardItem.add("5分钟");
        cardItem.add("10分钟");
        cardItem.add("15分钟");
        cardItem.add("30分钟");
        cardItem.add("45分钟");
        cardItem.add("1小时");
        cardItem.add("1.5小时");
        cardItem.add("2小时");
        cardItem.add("3小时");
        cardItem.add("4小时");
        cardItem.add("6小时");
        cardItem.add("8小时");
        cardItem.add("24小时");

        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                timeminute .setText(cardItem.get(options1));
                String item = cardItem.get(options1);
                try {
                    // Hour labels are multiplied by 60 and minute labels are kept, both as float
                    // text: "1.5小时" becomes "90.0" and "45分钟" becomes "45.0". A parse failure
                    // stores "0", which blocks submission.
                    if (item.contains("小时")) {
                        upLoadTimeMinute = item.replace("小时", "");
                        upLoadTimeMinute = (Float.valueOf(upLoadTimeMinute) * 60) + "";
                    } else {
                        upLoadTimeMinute = item.replace("分钟", "");
                        upLoadTimeMinute = Float.valueOf(upLoadTimeMinute) + "";
                    }
                } catch (Exception e) {
                    upLoadTimeMinute = "0";
                }
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons. tv_finish delivers the
                        // current wheel position to the select listener above through returnData
                        // and then closes; tv_cancel only closes.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvAdd = (TextView) v.findViewById(R.id.tv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        tvAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setTitleText("请选择有效时长")
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2.3f)
                .setOutSideCancelable(true)
                .build();

        pvCustomOptions.setPicker(cardItem);//条件选择器
        // The wheel starts at the first item on every open, not at the previous choice.
        pvCustomOptions.setSelectOptions(0);
        Dialog mDialog = pvCustomOptions.getDialog();

        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            // The container is given the full screen width and pinned to the bottom, with the
            // slide animation and a 0.15 dim.
            params.width = Util.screenW(this);
            params.rightMargin = 0;
            pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.15f);
            }
        }
        pvCustomOptions.show();
    }
}
