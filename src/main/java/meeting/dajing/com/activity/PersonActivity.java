/*
 * Shows the signed-in user's profile, lets the user edit it, and saves it through the API. The
 * DJUser passed in the launching intent fills the views and seeds the region names and codes.
 * Dialogs edit the plain fields. Region is chosen in up to three steps: a province/city/district
 * wheel, then a street list and a village list fetched by parent code. It can also be taken from
 * the last location fix. Choosing a higher level clears the lower ones, and the shared `picker`
 * flag stops a second list from opening while one request or picker is active. Save checks the
 * codes, starts any pending avatar upload on its own thread, sends every field in one call and
 * closes on success.
 */
package meeting.dajing.com.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.UserInfoAddressPop_Adapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.CardBean;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.LogingBackEvent;
import meeting.dajing.com.bean.RefreshUserInfoEvent;
import meeting.dajing.com.bean.UserCodeBean;
import meeting.dajing.com.bean.UserHamletBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.ServerSetting;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.OkHttpUtil;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.new_version.LocationHelpActivity;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.PermisionUtils;
import meeting.dajing.com.views.CommomDialog;
import meeting.dajing.com.views.EditTextDialog;
import meeting.dajing.com.views.SpinnerDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 个人中心
 */
public class PersonActivity extends BaseInitActivity implements View.OnClickListener {

    /**
     * Profile received through the "userInfo" extra; onCreate and initData dereference it
     * directly, so the launching code must supply it.
     */
    private DJUser userInfo;
    private Button btn_save;
    private TextView tv_username, tv_nickname, tv_sex, tv_age, tv_job, tv_province, tv_city, tv_areas,tv_hamlet,tv_street;
    private RelativeLayout rl_nickname, rl_sex, rl_age, rl_job,out_login_bt,iv_back,rl_out_del,set_user_icon;
    private TextView tv_location,tv_truename,location_help_set;
    private EditText et_address;
    /**
     * Set only after a gallery pick returns; the save button reads it to decide whether to start
     * uploadIcon.
     */
    private boolean isEditIcon;
    /**
     * Compressed file path of the picked image, assigned together with isEditIcon so that
     * uploadIcon always has a path when it runs.
     */
    private String newIconPath;
    private  ImageView user_icon_iv;
    private TextView tv_message_report;
    private RelativeLayout rl_truename;
    /**
     * Pending values that the save request sends; dialogs, pickers and the location button assign
     * them, and initData seeds province, city, district and street from the profile.
     */
    String province;
    String city;
    String district;
    String address;
    String sex;
    String nickname;
    String age;
    String work_name;
    String street;
    String hamlet;
    /**
     * Starts empty and is replaced only by the true-name dialog; it is sent as the last argument
     * of editUserInfo.
     */
    private String trueName="";
    /**
     * Top-level region list from getUserProvice("0"), stored only when the response reports
     * success.
     */
    private List<UserHamletBean> userProviceBeanList;
    /**
     * The wheel needs init(this) before showCityPicker, which onCreate calls after the views are
     * ready.
     */
    private CityPickerView cityPickerView = new CityPickerView();
    /**
     * A new street picker is built every time a street list arrives, so it always binds to the
     * refreshed cardItem.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Village picker, rebuilt on each village response in the same way as the street picker.
     */
    private OptionsPickerView pvCustomOptions1;

    /**
     * Backs the street picker. It is cleared and refilled per response, and the selection handler
     * reads it by the selected index, so it must not change while the picker is open.
     */
    private ArrayList<CardBean> cardItem = new ArrayList<>();
    /**
     * Backs the village picker, with the same refill-then-index rule as cardItem.
     */
    private ArrayList<CardBean> cardItem1 = new ArrayList<>();

    /**
     * Gate for opening region pickers: true means one may open. getStreet and getHamlet set it to
     * false and return early while it is false. It goes back to true on error, on an empty or
     * failed list, on a selection, on the finish button, or 2000 ms after a picker shows.
     */
    private boolean picker=true;
    /**
     * Region codes start as the profile's codes, copied in onCreate. An empty string means not
     * chosen. Save rejects a null or empty city, street or village code, and the street and
     * village lists need a non-empty area or street code.
     */
    private String proviceCode="";
    private String cityCode="";
    private String areaCode="";
    private String streetCode="";
    private String village_code="";

    /**
     * Order matters here: initView must run before initListener and initData because both
     * dereference the views, and the codes are copied from userInfo only after the views are
     * filled.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preson);
        PermisionUtils.verifyStoragePermissions(this);
        // A missing extra gives null here, and the next calls would then fail on it.
        userInfo = (DJUser) this.getIntent().getSerializableExtra("userInfo");
        initView();
        initListener();
        initData(userInfo);
        proviceCode=userInfo.getProvince_code();
        cityCode=userInfo.getCity_code();
        areaCode=userInfo.getArea_code();
        streetCode=userInfo.getStreet_code();
        village_code=userInfo.getVillage_code();
        cityPickerView.init(this);
    }

    /**
     * EventBus handler on the main thread. For "CallLogin2" or "finsh" it finishes the activity
     * after one second; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String messgag) {
        if ("CallLogin2".equals(messgag) || "finsh".equals(messgag)) {
            // The Handler is created on the main thread because ThreadMode.MAIN delivers there, so
            // the delayed finish also runs on the main looper.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    finish();
                }
            }, 1000);
        }

    }

    /**
     * Fills every label from the profile and caches the region names that preset the city wheel.
     * It then fires the asynchronous top-level region request, whose result arrives later and does
     * not change any view.
     */
    private void initData(DJUser userInfo) {
        province=userInfo.getAtprovince();
        city=userInfo.getAtcity();
        district=userInfo.getAtarea();
        street=userInfo.getAstreet();
        tv_username.setText(userInfo.getMobile());
        tv_nickname.setText(userInfo.getNickname());
        tv_sex.setText(userInfo.getSex());
        tv_age.setText(userInfo.getAge());
        tv_job.setText(userInfo.getOccupation());
        et_address.setText(userInfo.getAddress());
        tv_province.setText(userInfo.getAtprovince());
        tv_city.setText(userInfo.getAtcity());
        tv_areas.setText(userInfo.getAtarea());
        tv_street.setText(userInfo.getAstreet());
        tv_hamlet.setText(userInfo.getAvillage());
        tv_truename.setText(userInfo.getTruename());
        // Avatar URL from the profile, drawn as a circle; a newly picked image later replaces it
        // through onActivityResult.
        GlideApp.with(this).load(userInfo.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_icon_iv);
        // A failed or unsuccessful answer leaves userProviceBeanList as it was, which is null on
        // first load.
        Call<BaseBean<List<UserHamletBean>>> proviceCall=Service.getApiManager().getUserProvice("0");
        proviceCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
            @Override
            protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {
                if(listBaseBean.isSuccess()){
                    userProviceBeanList=listBaseBean.getData();
                }
            }
        });

    }

    /**
     * Root path of the device's primary external storage, read through Environment.
     */
    public String getInnerSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    private void initView() {
        rl_out_del=(RelativeLayout)findViewById(R.id.rl_out_del);
        location_help_set=(TextView)findViewById(R.id.location_help_set);
        btn_save = (Button) findViewById(R.id.btn_save);
        out_login_bt=(RelativeLayout)findViewById(R.id.out_login_bt);
        user_icon_iv=(ImageView) findViewById(R.id.user_icon_iv);
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_age = (TextView) findViewById(R.id.tv_age);
        tv_job = (TextView) findViewById(R.id.tv_job);
        tv_province = (TextView) findViewById(R.id.tv_province);
        tv_city =(TextView) findViewById(R.id.tv_city);
        tv_areas = (TextView)findViewById(R.id.tv_areas);
        iv_back = (RelativeLayout)findViewById(R.id.iv_back);
        et_address = (EditText)findViewById(R.id.et_address);
        rl_nickname = (RelativeLayout) findViewById(R.id.rl_nickname);
        rl_sex = (RelativeLayout) findViewById(R.id.rl_sex);
        rl_age = (RelativeLayout) findViewById(R.id.rl_age);
        rl_job = (RelativeLayout) findViewById(R.id.rl_job);
        tv_location=findViewById(R.id.tv_location);
        set_user_icon=findViewById(R.id.set_user_icon);
        tv_street=findViewById(R.id.tv_street);
        tv_hamlet=findViewById(R.id.tv_hamlet);
        tv_truename=findViewById(R.id.tv_truename);
        rl_truename=findViewById(R.id.rl_truename);
        tv_message_report=findViewById(R.id.tv_message_report);
    }

    /**
     * Each editable field has both its row and its text view routed to the same case in onClick.
     * The back row gets its own listener so that it closes through ActivityUtil.
     */
    private void initListener() {
        location_help_set.setOnClickListener(this);
        tv_message_report.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        out_login_bt.setOnClickListener(this);
        rl_truename.setOnClickListener(this);
        set_user_icon.setOnClickListener(this);
        tv_username.setOnClickListener(this);
        tv_nickname.setOnClickListener(this);
        tv_sex.setOnClickListener(this);
        tv_age.setOnClickListener(this);
        tv_job.setOnClickListener(this);
        tv_province.setOnClickListener(this);
        tv_city.setOnClickListener(this);
        tv_areas.setOnClickListener(this);
        rl_nickname.setOnClickListener(this);
        rl_sex.setOnClickListener(this);
        rl_age.setOnClickListener(this);
        rl_job.setOnClickListener(this);
        tv_location.setOnClickListener(this);
        tv_street.setOnClickListener(this);
        tv_hamlet.setOnClickListener(this);
        rl_out_del.setOnClickListener(this);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.closedActivity(PersonActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every case for a field edit only changes local state and labels; the save case is the
        // only one that sends the profile.
        switch (v.getId()) {
            case R.id.location_help_set:
                ActivityUtil.startActivity(this,LocationHelpActivity.class);
                break;
            case R.id.btn_save:
                // Read at save time, so text typed after a location fill replaces the address that
                // the location button put there.
                address=et_address.getText().toString();
                // The upload runs on its own thread and is not awaited, so it starts before the
                // code checks below and goes out even when those checks stop the save.
                if (isEditIcon) {
                    uploadIcon();
                }
                // Only the city, street and village codes are checked. Province and area codes are
                // sent as they stand.
                if(cityCode==null||"".equals(cityCode)){
                    MyToast.show("请选择城市");
                    return;
                }
                if(streetCode==null||"".equals(streetCode)){
                    MyToast.show("请选择乡镇/街道");
                    return;
                }
                if(village_code==null||"".equals(village_code)){
                    MyToast.show("请选择乡村/居委会");
                    return;
                }
                // Sends names and codes together. After a wheel pick the codes are the wheel bean
                // ids; after a street or village pick they are the server codes from the list.
                Call<BaseBean<DJUser>> call = Service.getApiManager().editUserInfo(BaseApplication.getLoginBean().getUid(), nickname, sex, age, work_name, province, city, district, address,proviceCode,cityCode,areaCode,streetCode,street,hamlet,village_code,trueName);
                call.enqueue(new CBImpl<BaseBean<DJUser>>() {
                    @Override
                    protected void success(BaseBean<DJUser> stringBaseBean) {
                        // On success the returned user replaces the stored login bean before the
                        // activity closes. This callback does nothing when the success flag is
                        // false.
                        if (stringBaseBean.isSuccess()) {
                            BaseApplication.setLoginBean(stringBaseBean.getData());
                            MyToast.show("保存成功");
                            ActivityUtil.closedActivity(PersonActivity.this);
                        }
                    }
                });
                break;
            case R.id.tv_message_report:
                ActivityUtil.startActivity(this,MessageReportActivity.class);
                break;
            case R.id.out_login_bt:
               CommomDialog commomDialog=  new CommomDialog(this, R.style.dialog, "确定退出登录？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // Sends the device id and uid. The exit itself happens only in the
                            // callbacks below.
                            Call<BaseBean<String>> outLogin = Service.getApiManager().outLogin(BaseApplication.deveicID, BaseApplication.getLoginBean().getUid());
                            // The process ends once the server has answered, or the request has failed.
                            outLogin.enqueue(new CBImpl<BaseBean<String>>() {
                                @Override
                                protected void success(BaseBean<String> stringBaseBean) {
                                    System.exit(0);
                                }

                                @Override
                                protected void error(AppError error) {
                                    System.exit(0);
                                }
                            });
                            // These run right after enqueue, before the server answers. Local
                            // login state is therefore cleared, and listeners are told through
                            // LogingBackEvent, while the logout request is still in flight.
                            BaseApplication.setLoginBean(null);
                            BaseApplication.setLoginState(false);
                            EventBus.getDefault().post(new LogingBackEvent());
                        }
                    }
                });
                commomDialog.show();
               commomDialog.setStr("确定退出登录？", "取消", "确定");

                break;
            case R.id.rl_out_del:
                CommomDialog commomDialog2 = new CommomDialog(this, R.style.dialog, "确定注销账号？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // Confirming only shows the toast; no request is made from this code.
                            MyToast.show("注销申请发送成功\n\n工作人员将尽快审核您的账号信息\n\n在此过程中您可以正常使用");
                        }
                    }
                });
                commomDialog2.show();
                commomDialog2.setStr("一旦注销账号，为您保存的数据都将消失，确定注销？", "取消", "确定");
                break;
            case R.id.tv_nickname:
            case R.id.rl_nickname:
                // The text entered is stored as the nickname and shown without checks; an empty
                // string is accepted.
                EditTextDialog dialog = new EditTextDialog(this, 0, "", new EditTextDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, String str) {
                        nickname = str;
                        tv_nickname.setText(str);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                dialog.setStr("修改昵称", "请输入新昵称");
                break;
            case R.id.tv_sex:
            case R.id.rl_sex:
                // Whatever string the spinner returns becomes the sex value and label.
                SpinnerDialog sexDialog = new SpinnerDialog(this, 0, "", new SpinnerDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, String str) {
                        sex = str;
                        tv_sex.setText(str);
                        dialog.dismiss();
                    }
                });
                sexDialog.show();
                sexDialog.setStr("修改性别");
                break;
            case R.id.tv_age:
            case R.id.rl_age:
                // Age is kept as the raw entered string, so non-numeric text is stored and sent as
                // typed.
                EditTextDialog ageDialog = new EditTextDialog(this, 0, "", new EditTextDialog.OnCloseListener() {

                    @Override
                    public void onClick(Dialog dialog, String str) {
                        age = str;
                        tv_age.setText(str);
                        dialog.dismiss();
                    }
                });
                ageDialog.show();
                ageDialog.setStr("修改年龄","请输入新年龄");
                break;
            case R.id.tv_job:
            case R.id.rl_job:
                // Occupation text is stored in work_name and sent as typed.
                EditTextDialog jobDialog = new EditTextDialog(this, 0, "", new EditTextDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, String str) {
                        work_name = str;
                        tv_job.setText(str);
                        dialog.dismiss();
                    }
                });
                jobDialog.show();
                jobDialog.setStr("修改职业","请输入新职业");
                break;
            // Province, city and district all open the same three-level wheel, and only while no
            // street or village list is being loaded or shown.
            case R.id.tv_province:
                if(picker){
                    selectCityPicker1();
                }

                break;
            case R.id.tv_city:
                if(picker){
                    selectCityPicker1();
                }
                break;
            case R.id.tv_areas:
                if(picker){
                    selectCityPicker1();
                }
                break;
            case R.id.tv_street:
                // Tapping the street does nothing until an area code exists, for example before
                // any district is known.
                if(areaCode!=null&&!areaCode.equals("")){
                    if(picker){
                        getStreet();
                    }
                }
                break;
            case R.id.tv_hamlet:
                // Tapping the village does nothing until a street code exists; picking a new
                // district or street clears it back to empty.
                if(streetCode!=null&&!streetCode.equals("")){
                    if(picker){
                        getHamlet();
                    }
                }
                break;
            case R.id.tv_location:
                // Uses the last fix kept in BaseApplication and dereferences it directly.
                AMapLocation bdLocation = BaseApplication.bdLocation;
                province = bdLocation.getProvince();
                city= bdLocation.getCity();
                district = bdLocation.getDistrict();
                address = bdLocation.getAddress();
                // The server turns the location names into codes. The labels below are set at
                // once, while the codes change only when this answer arrives, so a save in between
                // sends the new names with the previous codes.
                Call<BaseBean<UserCodeBean>> codeCall=Service.getApiManager().getUserAddressCode(province,city,district);
                codeCall.enqueue(new CBImpl<BaseBean<UserCodeBean>>() {
                    @Override
                    protected void success(BaseBean<UserCodeBean> userCodeBeanBaseBean) {
                        if(userCodeBeanBaseBean.isSuccess()){
                            UserCodeBean userCodeBean=userCodeBeanBaseBean.getData();
                            // The street and village belonged to the old area.
                            if(!userCodeBean.getArea_code().equals(areaCode)){
                                tv_street.setText("");
                                street="";
                                streetCode="";
                                tv_hamlet.setText("");
                                hamlet="";
                                village_code="";
                            }
                            proviceCode=userCodeBean.getProvince_code();
                            cityCode=userCodeBean.getCity_code();
                            areaCode=userCodeBean.getArea_code();
                        }
                    }
                });
                // Labels and the address field follow the location immediately, without waiting
                // for the code lookup.
                tv_province.setText(province);
                tv_city.setText(city);
                tv_areas.setText(district);
                et_address.setText(address);
                et_address.invalidate();
                break;
            case R.id.set_user_icon:
                // Request code 188 is matched in onActivityResult, and maxSelectNum(1) is why that
                // method reads only index 0.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .compress(true).forResult(188);
                break;
            case R.id.rl_truename:
                // The entered real name goes into trueName and its label; it reaches the server
                // only on save.
                EditTextDialog textDialog = new EditTextDialog(this, 0, "", new EditTextDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, String str) {
                        trueName = str;
                        tv_truename.setText(str);
                        dialog.dismiss();
                    }
                });
                textDialog.show();
                textDialog.setStr("修改真实姓名", "请输入真实姓名");
                break;
        }
    }
    /**
     * Opens the three-level wheel preset to the current names. A selection replaces the names,
     * labels and the three upper codes with the chosen bean ids converted to strings. It always
     * clears street and village, even when the same district is chosen again.
     */
    private void selectCityPicker1(){
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择所在地区")//标题
                .titleTextSize(15)//标题文字大小
                .confirTextColor("#333333")//确认按钮文字颜色
                .confirmTextSize(15)//确认按钮文字大小
                .cancelTextColor("#333333")//取消按钮文字颜色
                .cancelTextSize(15)//取消按钮文字大小
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示类
                .drawShadows(true)
                .province(province)
                .city(city)
                .district(district)
                .build();
        // The config is rebuilt on every open, so the preset always matches the latest names,
        // including ones filled in from location.
        cityPickerView.setConfig(cityConfig);
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province1, CityBean city1, DistrictBean district1) {
                //省份province
                province = province1.getName();
                //城市city
                city = city1.getName();
                //地区district
                district = district1.getName();
                tv_province.setText(province);
                tv_city.setText(city);
                tv_areas.setText(district);
                proviceCode=province1.getId()+"";
                cityCode=city1.getId()+"";
                areaCode=district1.getId()+"";
                // The wheel never sets picker to false, so this only keeps the street and village
                // gates open.
                picker=true;

                tv_street.setText("");
                street="";
                streetCode="";
                tv_hamlet.setText("");
                hamlet="";
                village_code="";
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        cityPickerView.showCityPicker();
    }
    /**
     * Loads the streets for areaCode and shows them in a fresh picker. For example, 5 streets give
     * 5 CardBeans (code, name), the picker shows, and 2000 ms later picker becomes true even if
     * that picker is still open. A failed answer, an empty list or a network error reopens the
     * gate without showing anything.
     */
    private void getStreet(){
        if(!picker){
            return;
        }
        // Closing the gate before the call stops a second tap from sending another request while
        // this one is pending.
        picker=false;
        Call<BaseBean<List<UserHamletBean>>> cityCall=Service.getApiManager().getUserStreet(areaCode);
        cityCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
            @Override
            protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {
                Log.e("listBaseBean",String.valueOf(listBaseBean.getData()));
                // No picker opens for a failed or empty answer, so the fields unlock now.
                if(!listBaseBean.isSuccess()||listBaseBean.getData().isEmpty()){
                    picker=true;
                }
                if(listBaseBean.isSuccess()){
                    cardItem.clear();
                    for (int i = 0; i <listBaseBean.getData().size() ; i++) {
                        cardItem.add(new CardBean(listBaseBean.getData().get(i).getCode(),listBaseBean.getData().get(i).getName()));
                    }

                    // Built even for an empty list; it is shown only when there is at least one
                    // street.
                    initCustomOptionPicker();
                    if(listBaseBean.getData().size()>0){
                        if(!pvCustomOptions.isShowing()){
                            pvCustomOptions.show();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    picker=true;
                                }
                            },2000);
                        }
                    }


                }
            }

            // A failed request must reopen the gate, or the street and village fields would stay
            // locked.
            @Override
            protected void error(AppError error) {
                super.error(error);
                picker=true;
            }
        });
    }
    /**
     * Builds the street picker as a bottom dialog over cardItem. A selection stores the street
     * name and code and clears the village, because the village list depends on the chosen street.
     */
    private void initCustomOptionPicker() {
        pvCustomOptions = new OptionsPickerBuilder(PersonActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = cardItem.get(options1).getPickerViewText();
                tv_street.setText(tx);
                street=tx;
                streetCode=cardItem.get(options1).getId();
                Log.e("streetCode",streetCode);
                picker=true;
                tv_hamlet.setText("");
                hamlet="";
                village_code="";
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {


                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tv_name=(TextView) v.findViewById(R.id.tv_name);
                        tv_name.setText("选择镇/街道");

                        // The custom finish button must call returnData, which runs the select
                        // handler above, before it dismisses the dialog.
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                                picker=true;

                            }
                        });

                    }
                })
                .setSelectOptions(3)
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();


        // getDialog returns a dialog because isDialog(true) was set; the window is then made full
        // width and pinned to the bottom with a slide animation.
        Dialog mDialog = pvCustomOptions.getDialog();
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
            dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // One level only: each row is a CardBean whose picker text is shown and whose id becomes
        // the code.
        pvCustomOptions.setPicker(cardItem);
    }
    /**
     * Same flow as getStreet, keyed by streetCode and filling cardItem1 and the village picker,
     * with the same gate rules and 2000 ms unlock.
     */
    private void getHamlet(){
        if(!picker){
            return;
        }
        picker=false;
        Call<BaseBean<List<UserHamletBean>>> cityCall=Service.getApiManager().getUserHamlet(streetCode);
        cityCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
            @Override
            protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {
                Log.e("listBaseBean",String.valueOf(listBaseBean.getData()));
                // No picker opens for a failed or empty answer, so the fields unlock now.
                if(!listBaseBean.isSuccess()||listBaseBean.getData().isEmpty()){
                    picker=true;
                }
                if(listBaseBean.isSuccess()){
                    cardItem1.clear();
                    for (int i = 0; i <listBaseBean.getData().size() ; i++) {
                        cardItem1.add(new CardBean(listBaseBean.getData().get(i).getCode(),listBaseBean.getData().get(i).getName()));
                    }

                    // The village picker is also rebuilt per response so that index selection
                    // matches the refreshed cardItem1.
                    initCustomOptionPicker1();
                    if(listBaseBean.getData().size()>0){
                        if(!pvCustomOptions1.isShowing()){
                            pvCustomOptions1.show();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    picker=true;
                                }
                            },2000);
                        }
                    }


                }
            }

            @Override
            protected void error(AppError error) {
                // Network error path; it reopens the gate so the fields can be tapped again.
                super.error(error);
                picker=true;
            }
        });
    }

    /**
     * Village picker over cardItem1. A selection sets the village name, label and village_code;
     * there is no lower level to clear.
     */
    private void initCustomOptionPicker1() {
        pvCustomOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override

            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                String tx = cardItem1.get(options1).getPickerViewText();

                tv_hamlet.setText(tx);
                hamlet=tx;
                village_code=cardItem1.get(options1).getId();
                picker=true;
                Log.e("village_code",village_code);


            }

        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {


                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tv_name=(TextView) v.findViewById(R.id.tv_name);
                        tv_name.setText("选择乡村居委会");

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData triggers the select handler, so village_code is set
                                // before the dialog closes.
                                pvCustomOptions1.returnData();
                                pvCustomOptions1.dismiss();
                                picker=true;

                            }
                        });

                    }
                })

                .setContentTextSize(18)

                .setLineSpacingMultiplier(2.5f)

                .setOutSideCancelable(true)


                .setSelectOptions(3)


                .isDialog(true)

                .build();

        // Same bottom, full-width window setup as the street picker.
        Dialog mDialog = pvCustomOptions1.getDialog();
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
            dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        pvCustomOptions1.setPicker(cardItem1);

    }


    /**
     * Gson target for the avatar upload response: status is the server's success flag and msg is
     * the text shown when it is false.
     */
    static class JsonBean {
        boolean status;//请求是否成功
        String msg;
    }

    /**
     * Uploads the picked image on a new thread with a blocking OkHttp call. The form has the file
     * part "file" and the user's "uid". A non-2xx answer or any exception shows the upload-failed
     * toast; a 2xx answer is parsed as JsonBean.
     */
    private void uploadIcon() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient mOkHttpClient = OkHttpUtil.getInstance();
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                File file = new File(newIconPath);
                builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                builder.addFormDataPart("uid", BaseApplication.getLoginBean().getUid());
                RequestBody requestBody = builder.build();
                // The endpoint is resolved through ServerSetting.url before the POST is built.
                Request request = new Request.Builder()
                        .url(ServerSetting.url("http://api.app-host.example/v1/SetUserImages"))
                        .post(requestBody)
                        .build();
                Response response;
                try {
                    response = mOkHttpClient.newCall(request).execute();
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        // Reads the body as a stream straight into JsonBean; a body that does not
                        // parse throws and ends in the catch below.
                        JsonBean bean = gson.fromJson(response.body().charStream(), JsonBean.class);
                        String msg = bean.msg;
                        // A refused upload shows the server's reason; the old avatar stays.
                        if (!bean.status) {
                            MyToast.show(msg);
                        }
                        // Posted after every 2xx answer, whether status was true or false, so
                        // listeners refresh the profile either way.
                        EventBus.getDefault().post(new RefreshUserInfoEvent());

                    } else {
                        MyToast.show("头像上传失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MyToast.show("头像上传失败");
                }
            }
        }).start();
    }

    /**
     * Shows a list for one region level (type 0 to 4: province, city, district, street, village).
     * Type 0 uses the given list. Types 1 to 4 first fetch the children of the parent code, then
     * call showDialog. A null parent code or an unsuccessful answer shows nothing.
     */
    private void showPopuWindow(final List<UserHamletBean> data, final TextView tv_name, final int type) {
        List<UserHamletBean> dataInfo= null;
        switch (type){
            case 0:
                dataInfo=data;
                showDialog(tv_name, type, dataInfo);
                break;
            case 1:
                if(proviceCode!=null){
                    Call<BaseBean<List<UserHamletBean>>> cityCall=Service.getApiManager().getUserCity(proviceCode);
                    cityCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
                        @Override
                        protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {
                            if(listBaseBean.isSuccess()){
                                List<UserHamletBean> dataInfo;
                                dataInfo=listBaseBean.getData();
                                showDialog(tv_name, type, dataInfo);

                            }
                        }
                    });
                }


                break;
            case 2:
                if(cityCode!=null){
                    Call<BaseBean<List<UserHamletBean>>> cityCall=Service.getApiManager().getUserArea(cityCode);
                    cityCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
                        @Override
                        protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {
                            if(listBaseBean.isSuccess()){
                                List<UserHamletBean> dataInfo;
                                dataInfo=listBaseBean.getData();
                                showDialog(tv_name, type, dataInfo);

                            }
                        }
                    });
                }
                break;
            case 3:
            if(areaCode!=null){
                Call<BaseBean<List<UserHamletBean>>> cityCall=Service.getApiManager().getUserStreet(areaCode);
                cityCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
                    @Override
                    protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {
                        if(listBaseBean.isSuccess()){
                            List<UserHamletBean> dataInfo;
                            dataInfo=listBaseBean.getData();
                            showDialog(tv_name, type, dataInfo);

                        }
                    }
                });
            }
            break;
            case 4:
                if(streetCode!=null){
                    Call<BaseBean<List<UserHamletBean>>> cityCall=Service.getApiManager().getUserHamlet(streetCode);
                    cityCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
                        @Override
                        protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {
                            if(listBaseBean.isSuccess()){
                                List<UserHamletBean> dataInfo;
                                dataInfo=listBaseBean.getData();
                                showDialog(tv_name, type, dataInfo);

                            }
                        }
                    });
                }
                break;
            default:
                break;
        }


    }



    /**
     * Drops a list under the given view. Tapping a row dismisses it and writes that row's code,
     * name and label for the given level. Unlike the pickers, it leaves the lower levels as they
     * were.
     */
    private void showDialog(final TextView tv_name, final int type, final List<UserHamletBean> data) {
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwindow, null);
        final PopupWindow dxPopwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dxPopwindow.setContentView(contentView);
        ListView lv_popwindow = (ListView) contentView.findViewById(R.id.listView);
        ViewGroup.LayoutParams params = lv_popwindow.getLayoutParams();
        // Fixed width of 300 pixels for the list, while the popup wraps its content.
        params.width = 300;
        lv_popwindow.setLayoutParams(params);
        UserInfoAddressPop_Adapter adapter = new UserInfoAddressPop_Adapter(PersonActivity.this);
        lv_popwindow.setAdapter(adapter);
        adapter.setData(data);
        lv_popwindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dxPopwindow.dismiss();
                switch (type){
                    case 0:
                        proviceCode=data.get(position).getCode();
                        province=data.get(position).getName();
                        tv_province.setText(province);
                        break;
                    case 1:
                        cityCode=data.get(position).getCode();
                        city=data.get(position).getName();
                        tv_city.setText(city);
                        break;
                    case 2:
                        areaCode=data.get(position).getCode();
                        district=data.get(position).getName();
                        tv_areas.setText(district);
                        break;
                    case 3:
                        streetCode=data.get(position).getCode();
                        street=data.get(position).getName();
                        tv_street.setText(street);
                        break;
                    case 4:
                        hamlet=data.get(position).getName();
                        village_code=data.get(position).getCode();
                        tv_hamlet.setText(hamlet);
                        break;
                    default:
                        break;
                }

            }
        });
        dxPopwindow.setBackgroundDrawable(new BitmapDrawable("#ffffff"));
        // Anchored below the tapped view and shifted 70 pixels up.
        dxPopwindow.showAsDropDown(tv_name, 0, -70);

    }


    /**
     * Every close path, including back, the delayed EventBus finish and a successful save, returns
     * result code 1 to the caller.
     */
    @Override
    public void finish() {
        setResult(1);
        super.finish();
    }

    /**
     * Handles only a confirmed gallery pick with request code 188. It shows the compressed first
     * image at once and marks it for upload. Nothing is sent until save is pressed, and cancelling
     * the gallery changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode==188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The compressed path is used both for display and, through newIconPath, for the
            // upload, so the file sent is the one shown.
            GlideApp.with(this).load(selectList.get(0).getCompressPath()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_icon_iv);
            isEditIcon=true;
            newIconPath = selectList.get(0).getCompressPath();
        }

    }
}
