/*
 * Collects a recipient name, phone, region and street address and posts them as a new delivery
 * address. When the intent carries a serialized "addressBean", it prefills the form from that bean
 * and saves through the update call instead. onCreate binds the views and prefills them, and
 * tapping the region text opens the CityPickerView, whose callback fills the three region codes.
 * save validates the fields in a fixed order and picks the call by whether editBean is set. On
 * success either path posts AddressRefrshDataEvent(true) and finishes.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.MyBaseActivity;
import meeting.dajing.com.bean.AddressRefrshDataEvent;
import meeting.dajing.com.bean.UserAcceptAddressBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.CopyUtil;

import org.greenrobot.eventbus.EventBus;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * 新增收货地址（由 MyAddressActivity 打开）；带 "addressBean" 时为编辑该地址（由地址列表的编辑打开，
 * 保存走 updateAcceptAddress）。省市区用 CityPickerView 选择，保存走 addAcceptAddress，
 * 成功后发送 AddressRefrshDataEvent(true) 让地址列表重新加载。
 */
public class AddAddressActivity extends MyBaseActivity implements View.OnClickListener {

    private EditText etName;
    private EditText etPhone;
    private EditText etAddress;
    private TextView tvArea;
    private CheckBox cbDefault;
    /**
     * Created along with the activity but usable only after init(this) has run in onCreate.
     */
    private CityPickerView cityPickerView = new CityPickerView();
    /**
     * The region codes start empty, and save treats an empty areaCode as no region chosen. They
     * are filled by the picker callback or, when editing, copied from editBean.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";
    /**
     * Non-null only when editing; it decides both the prefill and which server call save makes.
     */
    private UserAcceptAddressBean editBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // init must run before selectCityPicker can show the picker.
        cityPickerView.init(this);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etAddress = findViewById(R.id.et_address);
        tvArea = findViewById(R.id.tv_area);
        cbDefault = findViewById(R.id.cb_default);
        tvArea.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        // A missing extra gives null, so the form stays empty and save adds a new address instead
        // of updating one.
        editBean = (UserAcceptAddressBean) getIntent().getSerializableExtra("addressBean");
        if (editBean != null) {
            etName.setText(editBean.getRelname());
            etPhone.setText(editBean.getMobile());
            etAddress.setText(editBean.getAddr());
            // The names are shown joined by spaces, but save sends only the codes kept below and
            // never reads this label back.
            tvArea.setText(editBean.getProvince() + " " + editBean.getCity() + " " + editBean.getArea());
            provinceCode = editBean.getProvincecode();
            cityCode = editBean.getCitycode();
            areaCode = editBean.getAreacode();
            // The default flag is kept as the string "1"; any other value, null included, leaves
            // the box unchecked.
            cbDefault.setChecked("1".equals(editBean.getIsdefault()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_area:
                selectCityPicker();
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    private void selectCityPicker() {
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择所在地区")
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .build();
        cityPickerView.setConfig(cityConfig);
        // A new listener replaces the old one on each open, so only the latest picker choice
        // writes the codes.
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The ids become strings through concatenation, matching the string codes copied
                // from editBean when editing.
                provinceCode = province.getId() + "";
                cityCode = city.getId() + "";
                areaCode = district.getId() + "";
                tvArea.setText(province.getName() + " " + city.getName() + " " + district.getName());
            }
        });
        cityPickerView.showCityPicker();
    }

    /**
     * The checks run in form order and stop at the first failure with a toast: an empty name, a
     * phone that CopyUtil.isPhoneNumber rejects, no region code, then an empty street address.
     * Only areaCode is tested because the picker always sets all three codes together.
     */
    private void save() {
        String name = etName.getText().toString().trim();
        if (name.length() == 0) {
            MyToast.show("请输入收货人");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (!CopyUtil.isPhoneNumber(phone)) {
            MyToast.show("电话号码不正确");
            return;
        }
        if (areaCode.length() == 0) {
            MyToast.show("请选择所在地区");
            return;
        }
        String address = etAddress.getText().toString().trim();
        if (address.length() == 0) {
            MyToast.show("请输入详细地址");
            return;
        }
        if (editBean != null) {
            // Editing sends editBean's id, the logged-in uid and the form values; the checkbox
            // maps to "1" or "0".
            Service.getApiManager().updateAcceptAddress(editBean.getId(), BaseApplication.getLoginBean().getUid(), provinceCode,
                    cityCode, areaCode, address, name, phone, cbDefault.isChecked() ? "1" : "0").enqueue(new CBImpl<ResponseBody>() {
                @Override
                protected void success(ResponseBody body) {
                    // The raw body is closed here because only the fact that the call succeeded is
                    // used.
                    body.close();
                    MyToast.show("保存成功");
                    // The event asks the address list to reload before this screen closes.
                    EventBus.getDefault().post(new AddressRefrshDataEvent(true));
                    finish();
                }
            });
            return;
        }
        Call<BaseBean<String>> call = Service.getApiManager().addAcceptAddress(BaseApplication.getLoginBean().getUid(),
                provinceCode, cityCode, areaCode, address, name, phone, cbDefault.isChecked() ? "1" : "0");
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {
                // Adding also checks the server's own success flag; a reply without it keeps the
                // screen open and shows a failure toast.
                if (stringBaseBean.isSuccess()) {
                    MyToast.show("保存成功");
                    EventBus.getDefault().post(new AddressRefrshDataEvent(true));
                    finish();
                } else {
                    MyToast.show("保存失败");
                }
            }

            @Override
            protected void error(AppError error) {
                // Keeps the base error handling, then adds a network hint.
                super.error(error);
                MyToast.show("请检查网络连接");
            }
        });
    }
}
