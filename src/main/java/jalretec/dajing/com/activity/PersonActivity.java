/*
 * Shows and edits the signed-in user's profile: phone, true name, nickname, sex, age, job, avatar
 * and a five-level address from province down to village. onCreate reads a DJUser from the intent,
 * fills the views and seeds the region codes. Each tap then opens a text dialog, a region picker
 * or a location lookup, and each of these writes into shared name and code fields. The region
 * levels form a chain: each picker requests its list with the code of the level above, and
 * choosing a level clears every deeper level. Save sends all fields in one editUserInfo request,
 * while logout clears the login state locally after starting a server call.
 */
package jalretec.dajing.com.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import jalretec.dajing.com.BaseApplication;
import jalretec.dajing.com.R;
import jalretec.dajing.com.adapter.UserInfoAddressPop_Adapter;
import jalretec.dajing.com.base.BaseInitActivity;
import jalretec.dajing.com.bean.DJUser;
import jalretec.dajing.com.bean.OutLogingEvent;
import jalretec.dajing.com.bean.UserCodeBean;
import jalretec.dajing.com.bean.UserHamletBean;
import jalretec.dajing.com.http.BaseBean;
import jalretec.dajing.com.http.CBImpl;
import jalretec.dajing.com.http.Service;
import jalretec.dajing.com.util.ActivityUtil;
import jalretec.dajing.com.util.GlideApp;
import jalretec.dajing.com.util.LoginUtils;
import jalretec.dajing.com.util.PermisionUtils;
import jalretec.dajing.com.views.CommomDialog;
import jalretec.dajing.com.views.EditTextDialog;
import jalretec.dajing.com.views.SpinnerDialog;

/**
 * Acts as its own click listener, so one onClick switch routes every field tap; only the back row
 * has a separate listener.
 */
public class PersonActivity extends BaseInitActivity implements View.OnClickListener {

    private Button btn_save;
    private Button out_login_bt;
    private RelativeLayout set_user_icon;
    private ImageView user_icon_iv;
    private TextView tv_username;
    private TextView tv_nickname;
    private TextView tv_sex;
    private TextView tv_age;
    private TextView tv_job;
    private TextView tv_province;
    private TextView tv_city;
    private TextView tv_areas;
    private RelativeLayout iv_back;
    private EditText et_address;
    private RelativeLayout rl_nickname;
    private RelativeLayout rl_sex;
    private RelativeLayout rl_age;
    private RelativeLayout rl_job;
    private RelativeLayout rl_truename;
    private TextView tv_location;
    private TextView tv_street;
    private TextView tv_hamlet;
    private TextView tv_truename;
    /**
     * Values sent on save. They start null and are filled only by the dialogs, the region picker
     * or a location lookup, so an untouched field is passed to editUserInfo as null. The exception
     * is address, which save reads from et_address.
     */
    String province;//省
    String city;//市
    String district;//区/县
    String address;//详细地址
    String nickname;//昵称
    String sex;//性别
    String age;//年龄
    String work_name;//职业
    String street;//街道
    String hamlet;//户籍
    /**
     * Region codes, seeded from userInfo in onCreate. Each picker below the province needs the
     * code of the level above: city uses proviceCode, area uses cityCode, street uses areaCode and
     * village uses streetCode. A null code makes that picker do nothing.
     */
    private String proviceCode;//省code
    private String cityCode;//市code
    private String areaCode;//县code
    private String streetCode;//街道code
    private String village_code;//cunmincode
    /**
     * Starts as an empty string rather than null, so save sends "" when the true name was never
     * edited.
     */
    private String trueName="";//真实姓名
    private DJUser userInfo;
    /**
     * Province list for the first picker level. It is filled asynchronously by initData, so the
     * picker only sees it once that request has succeeded.
     */
    private List<UserHamletBean> userProviceBeanList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preson);
        //检查权限
        PermisionUtils.verifyStoragePermissions(this);
        //接收数据
        userInfo = (DJUser) getIntent().getSerializableExtra("userInfo");
        // initView must run before initListener and initData, because both of them use the view
        // fields that it assigns.
        initView();
        initListener();
        initData(userInfo);
        // The codes are copied after initData. That method only starts the province request and
        // reads none of these fields, so the order between them does not matter.
        proviceCode = userInfo.getProvince_code();
        cityCode = userInfo.getCity_code();
        areaCode = userInfo.getArea_code();
        streetCode = userInfo.getStreet_code();
        village_code = userInfo.getVillage_code();
    }

    /**
     * Copies each userInfo value into its view and loads the avatar URL cropped to a circle. It
     * then starts the province request, which is the only level fetched ahead of a tap.
     */
    private void initData(DJUser userInfo) {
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
        GlideApp.with(this).load(userInfo.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_icon_iv);
        // The argument is passed as the parent code. On a successful response the list is stored
        // for the province picker, and on any other response nothing is stored.
        Call<BaseBean<List<UserHamletBean>>> proviceCall = Service.getApiManager().getUserProvice("0");
        proviceCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
            @Override
            protected void success(BaseBean<List<UserHamletBean>> response) {
                if (response.isSuccess()) {
                    userProviceBeanList = response.getData();

                }
            }
        });
    }

    /**
     * Returns the path of the primary external storage root as a string.
     */
    public String getInnerSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * Binds every view field by id. Each id must exist in activity_preson, or the later setText
     * and setOnClickListener calls on that field fail.
     */
    private void initView() {
        //保存按钮
        btn_save = (Button) (findViewById(R.id.btn_save));
        //退出登录按钮
        out_login_bt = (Button) (findViewById(R.id.out_login_bt));
        //用户头像
        user_icon_iv = (ImageView) (findViewById(R.id.user_icon_iv));
        //手机号
        tv_username = (TextView) (findViewById(R.id.tv_username));
        //昵称
        tv_nickname = (TextView) (findViewById(R.id.tv_nickname));
        //性别
        tv_sex = (TextView) (findViewById(R.id.tv_sex));
        //年龄
        tv_age = (TextView) (findViewById(R.id.tv_age));
        //职业
        tv_job = (TextView) (findViewById(R.id.tv_job));
        //省
        tv_province = (TextView) (findViewById(R.id.tv_province));
        //市
        tv_city = (TextView) (findViewById(R.id.tv_city));
        //区
        tv_areas = (TextView) (findViewById(R.id.tv_areas));
        //返回键
        iv_back = (RelativeLayout) (findViewById(R.id.iv_back));
        //详细地址
        et_address = (EditText) (findViewById(R.id.et_address));
        //昵称整条条目
        rl_nickname = (RelativeLayout) (findViewById(R.id.rl_nickname));
        //性别
        rl_sex = (RelativeLayout) (findViewById(R.id.rl_sex));
        //年龄
        rl_age = (RelativeLayout) (findViewById(R.id.rl_age));
        //职业
        rl_job = (RelativeLayout) (findViewById(R.id.rl_job));
        //定位
        tv_location = (TextView) (findViewById(R.id.tv_location));
        //设置用户头像的布局
        set_user_icon = (RelativeLayout) (findViewById(R.id.set_user_icon));
        //街道
        tv_street = (TextView) (findViewById(R.id.tv_street));
        //户籍
        tv_hamlet = (TextView) (findViewById(R.id.tv_hamlet));
        //真实姓名
        tv_truename = (TextView) (findViewById(R.id.tv_truename));
        //真实姓名的布局
        rl_truename = (RelativeLayout) (findViewById(R.id.rl_truename));
    }

    /**
     * Registers this activity for every tappable view. For nickname, sex, age and job, both the
     * row and its text view are registered, so either one opens the same dialog.
     */
    private void initListener() {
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
        // Back uses its own listener, so it never reaches the switch in onClick.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.closedActivity(PersonActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; row and text ids that share a case open the same
        // editor.
        switch (v.getId()) {
            case R.id.rl_truename:
                //修改真实姓名
                EditTextDialog textDialog = new EditTextDialog(this, 0, "", new EditTextDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, String text) {
                        trueName = text;
                        tv_truename.setText(text);
                        dialog.dismiss();
                    }
                });
                textDialog.show();
                textDialog.setStr("修改真实姓名", "请输入真实姓名");
                break;
            case R.id.set_user_icon:
                //设置图片
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .forResult(188);
                break;
            case R.id.btn_save:
                //获取详细地址
                address = et_address.getText().toString();
                // The uid comes from the current login bean; every other argument is the field
                // state built up by the editors and pickers.
                Call<BaseBean<DJUser>> call = Service.getApiManager().editUserInfo(BaseApplication.getLoginBean().getUid(), nickname, sex, age, work_name, province, city, district, address,
                        proviceCode, cityCode, areaCode, streetCode, street, hamlet, village_code, trueName
                );
                call.enqueue(new CBImpl<BaseBean<DJUser>>() {
                    @Override
                    protected void success(BaseBean<DJUser> response) {
                        if (response.isSuccess()) {
                            // On success the login bean is replaced with the returned user before
                            // the tip is shown and the screen is closed. On a non-success response
                            // this code keeps the screen open and shows nothing.
                            BaseApplication.setLoginBean(response.getData());
                            ActivityUtil.tip(PersonActivity.this, "保存成功");
                            ActivityUtil.closedActivity(PersonActivity.this);
                        }
                    }
                });
                break;
            case R.id.out_login_bt:
                // Logout runs only when the confirm button of the dialog is chosen.
                CommomDialog commomDialog = new CommomDialog(this, R.style.dialog, "确定退出登录？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // The uid is read here, when the call is built, so this line must stay
                            // before the steps below that set the login bean to null.
                            Call<BaseBean<String>> outLogin = Service.getApiManager().outLogin(BaseApplication.deveicID, BaseApplication.getLoginBean().getUid());
                            outLogin.enqueue(new CBImpl<BaseBean<String>>() {
                                @Override
                                protected void success(BaseBean<String> response) {
                                }
                            });
                            // Local login state is cleared right after enqueueing, without waiting
                            // for the server. The empty success handler means the logout response
                            // is ignored.
                            BaseApplication.setLoginBean(null);
                            BaseApplication.setLoginState(false);
                            // Posting the event lets other subscribers react to the logout before
                            // LoginUtils.init runs with this activity.
                            EventBus.getDefault().post(new OutLogingEvent());
                            LoginUtils.init(PersonActivity.this);
                        }
                    }
                });
                commomDialog.show();
                commomDialog.setStr("确定退出登录？", "取消", "确定");
                break;
            case R.id.rl_nickname:
            case R.id.tv_nickname:
                // The new nickname is stored and shown immediately and saved later with the rest
                // of the form.
                EditTextDialog dialog = new EditTextDialog(this, 0, "", new EditTextDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, String text) {
                        nickname = text;
                        tv_nickname.setText(text);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                dialog.setStr("修改昵称", "请输入新昵称");
                break;
            case R.id.tv_sex:
            case R.id.rl_sex:
                //显示性别
                SpinnerDialog sexDialog = new SpinnerDialog(this, 0, "", new SpinnerDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, String text) {
                        sex = text;
                        tv_sex.setText(text);
                        dialog.dismiss();
                    }
                });
                sexDialog.show();
                sexDialog.setStr("修改性别");
                break;
            case R.id.tv_age:
            case R.id.rl_age:
                // Age is stored as the entered text; no numeric check happens here.
                EditTextDialog ageDialog = new EditTextDialog(this, 0, "", new EditTextDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, String text) {
                        age = text;
                        tv_age.setText(text);
                        dialog.dismiss();
                    }
                });
                ageDialog.show();
                ageDialog.setStr("修改年龄", "请输入新年龄");
                break;
            case R.id.tv_job:
            case R.id.rl_job:
                EditTextDialog jobDialog = new EditTextDialog(this, 0, "", new EditTextDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, String text) {
                        work_name = text;
                        tv_job.setText(text);
                        dialog.dismiss();
                    }
                });
                jobDialog.show();
                jobDialog.setStr("修改职业", "请输入新职业");
                break;
            // The province picker uses the list prefetched in initData. The lower levels pass null
            // because showPopuWindow fetches their lists on demand.
            case R.id.tv_province:
                showPopuWindow(userProviceBeanList, tv_province,0);
                break;
            case R.id.tv_city:
                showPopuWindow(null, tv_city,1);
                break;
            case R.id.tv_areas:
                showPopuWindow(null, tv_areas,2);
                break;
            case R.id.tv_location:
                // Uses the last location held in BaseApplication; its names are both sent for code
                // lookup and reused for display.
                AMapLocation bdLocation = BaseApplication.bdLocation;
                // The province, city and area codes are looked up from the located names. Names,
                // codes and texts are applied together once the lookup returns, and the street and
                // village are cleared because they belong to the earlier area.
                Call<BaseBean<UserCodeBean>> codeCall = Service.getApiManager().getUserAddressCode(bdLocation.getProvince(), bdLocation.getCity(), bdLocation.getDistrict());
                codeCall.enqueue(new CBImpl<BaseBean<UserCodeBean>>() {
                    @Override
                    protected void success(BaseBean<UserCodeBean> response) {
                        if (response.isSuccess()) {
                            UserCodeBean data = response.getData();
                            // The located address overwrites et_address. Because save re-reads
                            // that field, the located text is what gets sent unless the user edits
                            // it.
                            province = bdLocation.getProvince();//省
                            city = bdLocation.getCity();//市
                            district = bdLocation.getDistrict();//区
                            address = bdLocation.getAddress();
                            proviceCode = data.getProvince_code();
                            cityCode = data.getCity_code();
                            areaCode = data.getArea_code();
                            // With type 2, only the checks type < 3 and type < 4 pass, so street
                            // and village are cleared while province, city and area are set just
                            // below.
                            clearRegionBelow(2);
                            tv_province.setText(province);
                            tv_city.setText(city);
                            tv_areas.setText(district);
                            et_address.setText(address);
                            // Requests a redraw of the address field after its text was replaced.
                            et_address.invalidate();
                        }
                    }
                });
                break;
            case R.id.tv_street:
                showPopuWindow(null, tv_street,3);
                break;
            case R.id.tv_hamlet:
                showPopuWindow(null, tv_hamlet,4);
                break;

        }
    }

    /**
     * Types 0 to 4 are province, city, area, street and village. Type 0 shows the given list
     * directly, and the others request the child list for the parent code before showing it. A
     * null parent code or a non-success response shows nothing.
     */
    private void showPopuWindow(List<UserHamletBean> provice, TextView tv_name, int type) {
        // A one-element array lets the anonymous callbacks assign this local, because Java
        // requires captured locals to be effectively final.
        List<UserHamletBean>[] dataInfo = new List[]{null};
        switch (type) {
            case 0:
                dataInfo[0] = provice;
                showDialog(tv_name, type, dataInfo[0]);
                break;
            case 1:
                // For example, after a province is picked, proviceCode holds its code, so this
                // request returns that province's cities.
                if (proviceCode != null) {
                    Call<BaseBean<List<UserHamletBean>>> cityCall = Service.getApiManager().getUserCity(proviceCode);
                    cityCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
                        @Override
                        protected void success(BaseBean<List<UserHamletBean>> response) {
                            if (response.isSuccess()) {
                                dataInfo[0] = response.getData();
                                showDialog(tv_name, type, dataInfo[0]);
                            }
                        }
                    });
                }
                break;
            case 2:
                if (cityCode != null) {
                    Call<BaseBean<List<UserHamletBean>>> cityCall = Service.getApiManager().getUserArea(cityCode);
                    cityCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
                        @Override
                        protected void success(BaseBean<List<UserHamletBean>> response) {
                            if (response.isSuccess()) {
                                dataInfo[0] = response.getData();
                                showDialog(tv_name, type, dataInfo[0]);
                            }
                        }
                    });
                }
                break;
            case 3:
                if (areaCode != null) {
                    Call<BaseBean<List<UserHamletBean>>> cityCall = Service.getApiManager().getUserStreet(areaCode);
                    cityCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
                        @Override
                        protected void success(BaseBean<List<UserHamletBean>> response) {
                            if (response.isSuccess()) {
                                dataInfo[0] = response.getData();
                                showDialog(tv_name, type, dataInfo[0]);
                            }
                        }
                    });
                }
                break;
            case 4:
                if (streetCode != null) {
                    Call<BaseBean<List<UserHamletBean>>> cityCall = Service.getApiManager().getUserHamlet(streetCode);
                    cityCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
                        @Override
                        protected void success(BaseBean<List<UserHamletBean>> response) {
                            if (response.isSuccess()) {
                                dataInfo[0] = response.getData();
                                showDialog(tv_name, type, dataInfo[0]);
                            }
                        }
                    });
                }
        }
    }

    /**
     * Builds a dropdown list of region entries under the tapped text. Picking an entry writes that
     * level's code, name and text, and clears the levels below it.
     */
    private void showDialog(TextView tv_name, int type, List<UserHamletBean> data) {
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwindow, null);
        // The last argument makes the window focusable, so it takes focus from the activity while
        // it is shown.
        PopupWindow dxPopwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dxPopwindow.setContentView(contentView);
        ListView lv_popwindow = (ListView) contentView.findViewById(R.id.listView);
        ViewGroup.LayoutParams params = lv_popwindow.getLayoutParams();
        // LayoutParams width is in pixels, so the list is a fixed 300 pixels wide and the
        // wrap-content window sizes itself to it.
        params.width = 300;
        lv_popwindow.setLayoutParams(params);
        UserInfoAddressPop_Adapter adapter = new UserInfoAddressPop_Adapter(this);
        lv_popwindow.setAdapter(adapter);
        // The adapter receives the entries after it is attached to the list.
        adapter.setData(data);
        lv_popwindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes first. clearRegionBelow(type) wipes only deeper levels: for
                // type 1 it clears area, street and village, but not the city that is set just
                // below.
                dxPopwindow.dismiss();
                clearRegionBelow(type);
                switch (type) {
                    case 0:
                        // Choosing a level updates that level's code and name and clears the
                        // lower levels, so they must be chosen again.
                        proviceCode = data.get(position).getCode();
                        province = data.get(position).getName();
                        tv_province.setText(province);
                        break;
                    case 1:
                        cityCode = data.get(position).getCode();
                        city = data.get(position).getName();
                        tv_city.setText(city);
                        break;
                    case 2:
                        areaCode = data.get(position).getCode();
                        district = data.get(position).getName();
                        tv_areas.setText(district);
                        break;
                    case 3:
                        streetCode = data.get(position).getCode();
                        street = data.get(position).getName();
                        tv_street.setText(street);
                        break;
                    case 4:
                        // For the village the name is read before the code; both come from the
                        // same tapped entry.
                        hamlet = data.get(position).getName();
                        village_code = data.get(position).getCode();
                        tv_hamlet.setText(hamlet);
                        break;
                }
            }
        });
        dxPopwindow.setBackgroundDrawable(new BitmapDrawable("#ffffff"));
        // Anchors the popup below the tapped text view, shifted 70 pixels up.
        dxPopwindow.showAsDropDown(tv_name, 0, -70);
    }

    /**
     * Each test type < n clears level n. Type 0 clears all four lower levels, type 3 clears only
     * the village, and type 4 clears nothing. Code, name and text are reset together, so save
     * sends null for cleared levels, and the next picker down stays inert until its parent is
     * chosen again.
     */
    private void clearRegionBelow(int type) {
        if (type < 1) { cityCode = null; city = null; tv_city.setText(""); }
        if (type < 2) { areaCode = null; district = null; tv_areas.setText(""); }
        if (type < 3) { streetCode = null; street = null; tv_street.setText(""); }
        if (type < 4) { village_code = null; hamlet = null; tv_hamlet.setText(""); }
    }

    @Override
    public void finish() {
        // The result is set before super.finish so the caller receives code 1 on every finish of
        // this screen, whether or not a save happened.
        setResult(1);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick leaves the current avatar in place.
        if (resultCode == RESULT_OK) {
            //头像选择的返回
            if (requestCode == 188) {
                // maxSelectNum(1) limits the pick to one image, so index 0 is the chosen image.
                // Its path is only loaded into user_icon_iv, and the editUserInfo arguments do not
                // include it.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                GlideApp.with(this).load(selectList.get(0).getPath()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_icon_iv);
            }

        }
    }
}
