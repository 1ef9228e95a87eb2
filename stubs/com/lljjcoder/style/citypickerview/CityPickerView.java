/* Stand-in for CityPickerView (com.lljjcoder, not served by Maven Central): a dialog with province,
 * city and district wheels over a small built-in data set (the library ships the country's data;
 * this keeps two provinces with official codes). Confirm reports the chosen beans, cancel says so. */
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.List;

public class CityPickerView {

    /** province code, province, city code, city, district code, district */
    private static final String[][] DATA = {
            {"330000", "浙江省", "330100", "杭州市", "330102", "上城区"},
            {"330000", "浙江省", "330100", "杭州市", "330106", "西湖区"},
            {"330000", "浙江省", "330300", "温州市", "330302", "鹿城区"},
            {"330000", "浙江省", "330300", "温州市", "330382", "乐清市"},
            {"320000", "江苏省", "320100", "南京市", "320102", "玄武区"},
            {"320000", "江苏省", "320100", "南京市", "320104", "秦淮区"},
            {"320000", "江苏省", "320500", "苏州市", "320506", "吴中区"},
            {"320000", "江苏省", "320500", "苏州市", "320508", "姑苏区"},
    };

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private final List<ProvinceBean> provinces = new ArrayList<>();
    private List<CityBean> cities = new ArrayList<>();
    private List<DistrictBean> districts = new ArrayList<>();
    private NumberPicker provinceWheel, cityWheel, districtWheel;

    public CityPickerView() {
        for (String[] row : DATA) {
            if (provinces.isEmpty() || !provinces.get(provinces.size() - 1).getId().equals(row[0])) {
                provinces.add(new ProvinceBean(row[0], row[1]));
            }
        }
    }

    /**
     * Only stores the context. In the library, init also loads its built-in region data; here that
     * data is fixed in DATA and the province list is built by the constructor.
     */
    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 12);
        bar.setPadding(pad, pad, pad, pad);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        TextView title = new TextView(context);
        title.setText(config.getTitle());
        title.setGravity(Gravity.CENTER);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        provinceWheel = wheel(wheels);
        cityWheel = wheel(wheels);
        districtWheel = wheel(wheels);
        root.addView(wheels);
        CityConfig.WheelType type = config.getWheelType();
        cityWheel.setVisibility(type == CityConfig.WheelType.PRO ? View.GONE : View.VISIBLE);
        districtWheel.setVisibility(type == CityConfig.WheelType.PRO_CITY_DIS ? View.VISIBLE : View.GONE);

        setValues(provinceWheel, provinces, config.getDefaultProvinceName());
        fillCities(config.getDefaultCityName(), config.getDefaultDistrict());
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(null, null);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(null);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    CityConfig.WheelType type = config.getWheelType();
                    listener.onSelected(provinces.get(provinceWheel.getValue()),
                            type == CityConfig.WheelType.PRO ? null : cities.get(cityWheel.getValue()),
                            type == CityConfig.WheelType.PRO_CITY_DIS ? districts.get(districtWheel.getValue()) : null);
                }
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private NumberPicker wheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void fillCities(String cityName, String districtName) {
        String provinceId = provinces.get(provinceWheel.getValue()).getId();
        cities = new ArrayList<>();
        for (String[] row : DATA) {
            if (row[0].equals(provinceId) && (cities.isEmpty() || !cities.get(cities.size() - 1).getId().equals(row[2]))) {
                cities.add(new CityBean(row[2], row[3]));
            }
        }
        setValues(cityWheel, cities, cityName);
        fillDistricts(districtName);
    }

    private void fillDistricts(String districtName) {
        String cityId = cities.get(cityWheel.getValue()).getId();
        districts = new ArrayList<>();
        for (String[] row : DATA) {
            if (row[2].equals(cityId)) {
                districts.add(new DistrictBean(row[4], row[5]));
            }
        }
        setValues(districtWheel, districts, districtName);
    }

    /** Shows the names on the wheel and selects the one named, or the first. */
    private static void setValues(NumberPicker wheel, List<?> items, String selected) {
        String[] names = new String[items.size()];
        int index = 0;
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).toString();
            if (names[i].equals(selected)) {
                index = i;
            }
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(index);
    }
}
