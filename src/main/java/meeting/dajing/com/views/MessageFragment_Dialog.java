/*
 * Lets the user pick a five-level address (province, city, district, street, hamlet) and upload
 * it. On creation it registers with EventBus, fills the first three names from
 * BaseApplication.bdLocation and asks the server for their codes. Tapping a level field loads that
 * level's list using the parent level's code and shows it in a dropdown under the field. Picking
 * an item stores its name and code and clears the lower levels. The enter button uploads every
 * name and code and closes the dialog from the success callback, while the close icon uploads
 * empty values and closes at once.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.UserInfoAddressPop_Adapter;
import meeting.dajing.com.bean.TravelLimitAdapterClickEvent;
import meeting.dajing.com.bean.UserCodeBean;
import meeting.dajing.com.bean.UserHamletBean;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 选择并上传用户所在地址
 */
public class MessageFragment_Dialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Initialised in onCreate and reconfigured on every tap of the city field.
     */
    private CityPickerView cityPickerView = new CityPickerView();
    /**
     * Province list handed in through setData and shown when the province field is tapped. It
     * stays null until setData runs.
     */
    private List<UserHamletBean> userProviceBeanList;
    private ImageView closed_iv = null;
    private TextView enter = null;
    private TextView tv_province, tv_city, tv_areas, tv_street, tv_hamlet;
    /**
     * Level names sent by the enter upload. Province, city and district start from the location
     * fix, and street and hamlet stay null until picked.
     */
    String province;
    String city;
    String district;
    String street;
    String hamlet;
    /**
     * Codes that match the names. The first three arrive from getUserAddressCode, and each one
     * gates the request for the next level down: province for cities, city for districts, district
     * (areaCode) for streets, street for hamlets.
     */
    private String proviceCode, cityCode, areaCode, streetCode, village_code;
    String scenicName;
    private TextView scander_infocard;

    public MessageFragment_Dialog(Context context) {
        super(context);
        mContext = context;
    }

    public MessageFragment_Dialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected MessageFragment_Dialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up every field with
        // findViewById.
        setContentView(R.layout.dialog_message_fragment);
        this.setCanceledOnTouchOutside(true);
        // This registration pairs with the unregister in dismiss(), so the dialog receives events
        // only while it is shown.
        EventBus.getDefault().register(this);
        cityPickerView.init(mContext);
        initView();
    }

    private void initView() {
        // Expects a location fix to be stored already, because its fields are read directly.
        AMapLocation amapLocation = BaseApplication.bdLocation;
        province = amapLocation.getProvince();
        city = amapLocation.getCity();
        district = amapLocation.getDistrict();
        // The reply is asynchronous, so the codes stay null until it arrives. For example, tapping
        // the district field before the reply leaves cityCode null and nothing opens.
        Call<BaseBean<UserCodeBean>> userAddressCode = Service.getApiManager().getUserAddressCode(province, city, district);
        userAddressCode.enqueue(new CBImpl<BaseBean<UserCodeBean>>() {
            @Override
            protected void success(BaseBean<UserCodeBean> userCodeBeanBaseBean) {
                // Codes are taken only from a reply flagged as successful. Otherwise they stay
                // null and the district, street and hamlet lists cannot load.
                if (userCodeBeanBaseBean.isSuccess()) {
                    UserCodeBean data = userCodeBeanBaseBean.getData();
                    proviceCode = data.getProvince_code();
                    cityCode = data.getCity_code();
                    areaCode = data.getArea_code();
                }
            }
        });
        scander_infocard = findViewById(R.id.scander_infocard);
        closed_iv = (ImageView) findViewById(R.id.closed_iv);
        enter = findViewById(R.id.enter);
        tv_province = findViewById(R.id.tv_province);
        tv_city = findViewById(R.id.tv_city);
        tv_areas = findViewById(R.id.tv_areas);
        tv_street = findViewById(R.id.tv_street);
        tv_hamlet = findViewById(R.id.tv_hamlet);

        tv_province.setOnClickListener(this);
        tv_city.setOnClickListener(this);
        tv_areas.setOnClickListener(this);
        tv_street.setOnClickListener(this);
        tv_hamlet.setOnClickListener(this);

        tv_province.setText(province);
        tv_city.setText(city);
        tv_areas.setText(district);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current fields as they are, including nulls for levels never picked.
                // The dialog closes only from the success callback.
                Call<BaseBean<String>> call =
                        Service.getApiManager().uploadUserAddress(
                                BaseApplication.getLoginBean().getUid(), province, city,
                                district, street, hamlet, proviceCode, cityCode, areaCode, streetCode, village_code, "2", "");
                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> stringBaseBean) {
                        MessageFragment_Dialog.this.dismiss();
                    }
                });
            }
        });
        closed_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uploads an empty string for every name and code and closes the dialog without
                // waiting for the reply.
                Call<BaseBean<String>> call =
                        Service.getApiManager().uploadUserAddress(
                                BaseApplication.getLoginBean().getUid(), "", "", "",
                                "", "", "", "", "", "", "", "2", "");

                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> stringBaseBean) {

                    }
                });
                dismiss();
            }
        });
    }

    /**
     * Runs on the main thread and only records the scenic name carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TravelLimitAdapterClickEvent event) {

        scenicName = event.scenicName;

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering here covers every way the dialog closes, because both buttons end in
        // dismiss().
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // The city field opens the wheel picker. The other fields go through showPopuWindow with
        // level index 0, 2, 3 or 4.
        switch (v.getId()) {
            case R.id.tv_province:
                this.showPopuWindow(userProviceBeanList, tv_province, 0);
                break;
            case R.id.tv_city:
                selectCityPicker1();
                break;
            case R.id.tv_areas:
                this.showPopuWindow(null, tv_areas, 2);
                break;
            case R.id.tv_street:
                this.showPopuWindow(null, tv_street, 3);
                break;
            case R.id.tv_hamlet:
                this.showPopuWindow(null, tv_hamlet, 4);
                break;
        }
    }

    /**
     * 底部弹出选择地址
     */
    private void selectCityPicker1() {
        // Configures a province-city-district wheel with a preset initial selection. The user's
        // picks are reported to onSelected.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择所在地区")
                .titleTextSize(15)
                .confirTextColor("#333333")
                .confirmTextSize(15)
                .cancelTextColor("#333333")
                .cancelTextSize(15)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .drawShadows(true)
                .province("湖南省")
                .city("岳阳市")
                .district("平江县")
                .build();
        cityPickerView.setConfig(cityConfig);
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        cityPickerView.showCityPicker();
    }

    /**
     * Level 0 shows the list passed in. Levels 1 to 4 first fetch the children of the parent code
     * and show them only when the reply succeeds. For example, level 3 with areaCode set calls
     * getUserStreet(areaCode) and drops the street list below tv_street.
     */
    private void showPopuWindow(List<UserHamletBean> data, TextView tv_name, int type) {
        // A one-element array lets the anonymous callbacks assign the fetched list.
        final List<UserHamletBean>[] dataInfo = new List[]{null};
        switch (type) {
            case 0:
                dataInfo[0] = data;
                showDialog(tv_name, type, dataInfo[0]);
                break;
            case 1:
                // Without the parent code no request is made, so the tap has no visible effect.
                if (proviceCode != null) {
                    Call<BaseBean<List<UserHamletBean>>> userCity = Service.getApiManager().getUserCity(proviceCode);
                    userCity.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
                        @Override
                        protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {
                            if (listBaseBean.isSuccess()) {
                                dataInfo[0] = listBaseBean.getData();
                                MessageFragment_Dialog.this.showDialog(tv_name, type, dataInfo[0]);
                            }
                        }
                    });
                }
                break;
            case 2:
                if (cityCode != null) {
                    Call<BaseBean<List<UserHamletBean>>> userCity = Service.getApiManager().getUserArea(cityCode);

                    //异步请求任务
                    userCity.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
                        @Override
                        protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {
                            if (listBaseBean.isSuccess()) {
                                dataInfo[0] = listBaseBean.getData();
                                MessageFragment_Dialog.this.showDialog(tv_name, type, dataInfo[0]);
                            }
                        }
                    });
                }
                break;
            case 3:
                if (areaCode != null) {
                    Call<BaseBean<List<UserHamletBean>>> userCity = Service.getApiManager().getUserStreet(areaCode);
                    userCity.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
                        @Override
                        protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {
                            if (listBaseBean.isSuccess()) {
                                dataInfo[0] = listBaseBean.getData();
                                MessageFragment_Dialog.this.showDialog(tv_name, type, dataInfo[0]);
                            }
                        }
                    });
                }
                break;
            case 4:
                if (streetCode != null) {
                    Call<BaseBean<List<UserHamletBean>>> userCity = Service.getApiManager().getUserHamlet(streetCode);
                    userCity.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
                        @Override
                        protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {
                            if (listBaseBean.isSuccess()) {
                                dataInfo[0] = listBaseBean.getData();
                                MessageFragment_Dialog.this.showDialog(tv_name, type, dataInfo[0]);
                            }
                        }
                    });
                }
                break;
        }
    }


    private void showDialog(TextView tv_name, int type, List<UserHamletBean> data) {
        // A list that arrives after the dialog has closed has no window to drop down from.
        if (!isShowing()) {
            return;
        }
        // Arrays let the item listener reach the popup and the list from inside the anonymous
        // class.
        final PopupWindow[] dxPopwindow = new PopupWindow[1];
        final List<UserHamletBean>[] data1 = new List[]{data};
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.popwindow, null);
        dxPopwindow[0] = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dxPopwindow[0].setContentView(contentView);
        ListView lv_popwindow = (ListView) contentView.findViewById(R.id.listView);
        ViewGroup.LayoutParams params = lv_popwindow.getLayoutParams();
        // Fixed width of 300 raw pixels, not scaled by density.
        params.width = 300;
        lv_popwindow.setLayoutParams(params);
        UserInfoAddressPop_Adapter popWindow_adapter = new UserInfoAddressPop_Adapter(mContext);
        lv_popwindow.setAdapter(popWindow_adapter);

        popWindow_adapter.setData(data1[0]);

        lv_popwindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dropdown is closed first and the chosen row is then applied.
                dxPopwindow[0].dismiss();
                // A new province, city or area clears the street and hamlet, and a new street
                // clears the hamlet, since those belonged to the old choice.
                if (type < 3) {
                    street = streetCode = null;
                    tv_street.setText("");
                }
                if (type < 4) {
                    hamlet = village_code = null;
                    tv_hamlet.setText("");
                }
                // position indexes the same list the adapter shows. Each level stores the code and
                // name and displays the name. For example, picking a district sets areaCode, which
                // the next street request needs.
                switch (type) {
                    case 0:
                        proviceCode = data1[0].get(position).getCode();
                        province = data1[0].get(position).getName();
                        tv_province.setText(province);
                        break;
                    case 1:
                        cityCode = data1[0].get(position).getCode();
                        city = data1[0].get(position).getName();
                        tv_city.setText(city);
                        break;
                    case 2:
                        areaCode = data1[0].get(position).getCode();
                        district = data1[0].get(position).getName();
                        tv_areas.setText(district);
                        break;
                    case 3:
                        streetCode = data1[0].get(position).getCode();
                        street = data1[0].get(position).getName();
                        tv_street.setText(street);
                        break;
                    case 4:
                        hamlet = data1[0].get(position).getName();
                        village_code = data1[0].get(position).getCode();
                        tv_hamlet.setText(hamlet);
                        break;

                }
            }
        });
        dxPopwindow[0].setBackgroundDrawable(new BitmapDrawable("#ffffff"));
        // Drops the list below the tapped field, raised by 70 px so it overlaps the field's
        // bottom.
        dxPopwindow[0].showAsDropDown(tv_name, 0, -70);
    }

    /**
     * Only stores the reference. It must be called before the province field is tapped for that
     * field's list to have data.
     */
    public void setData(List<UserHamletBean> data) {
        userProviceBeanList = data;

    }


}
