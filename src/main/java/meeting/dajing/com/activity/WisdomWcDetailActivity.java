/*
 * Fills a smart-toilet detail page through BaseWisdomDetailActivity. The three small overrides
 * give the base class the layout, the view holding the picture, and the detail request for an id.
 * showData then reads the inherited detailBean and writes it into the bound views. The free and
 * total stall counts for each side go to setLeisure. Five sensor strings go through setValue, each
 * with its own fixed scale. The name and coordinates go last to showPoint.
 */
package meeting.dajing.com.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.github.mikephil.charting.charts.BarChart;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.WisdomWcDetailBean;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.views.WcCircleProgressBar;
import meeting.dajing.com.views.WcProgressBar;

import retrofit2.Call;

/**
 * 智慧厕所详情（WisdomPointMapActivity 打开，"id"）：getWisdomWcDetailInfo 的名称、图片、管理员、地址、
 * 男女厕空闲坑位（空闲数/总数）和氨气、硫化氢、VOC、温度、湿度。show_map_tv 切换地图，
 * start_navi_ll 直接导航（StartNaviActivity），computer_line_ll 到 NaviInputPointActivity 算路。
 */
public class WisdomWcDetailActivity extends BaseWisdomDetailActivity<WisdomWcDetailBean> {
    @BindView(R.id.chart1)
    BarChart chart;
    @BindView(R.id.wc_image)
    ImageView wcImage;
    @BindView(R.id.wc_name)
    TextView wcName;
    @BindView(R.id.wc_people)
    TextView wcPeople;
    @BindView(R.id.wc_address)
    TextView wcAddress;
    @BindView(R.id.wc_contact)
    SuperButton wcContact;
    @BindView(R.id.wc_man_leisure_seekbar)
    WcProgressBar wcManLeisureSeekbar;
    @BindView(R.id.wc_man_leisure_num)
    TextView wcManLeisureNum;
    @BindView(R.id.wc_woman_leisure_seekbar)
    WcProgressBar wcWomanLeisureSeekbar;
    @BindView(R.id.wc_woman_leisure_num)
    TextView wcWomanLeisureNum;
    @BindView(R.id.nh3_progress)
    WcCircleProgressBar nh3Progress;
    @BindView(R.id.nh3_value)
    TextView nh3Value;
    @BindView(R.id.so2_progress)
    WcCircleProgressBar so2Progress;
    @BindView(R.id.so2_value)
    TextView so2Value;
    @BindView(R.id.voc_progress)
    WcCircleProgressBar vocProgress;
    @BindView(R.id.voc_value)
    TextView vocValue;
    @BindView(R.id.temperature_progress)
    WcCircleProgressBar temperatureProgress;
    @BindView(R.id.temperature_value)
    TextView temperatureValue;
    @BindView(R.id.humidity_progress)
    WcCircleProgressBar humidityProgress;
    @BindView(R.id.humidity_value)
    TextView humidityValue;
    @BindView(R.id.wc_image_rl)
    RelativeLayout wcImageRl;

    @Override
    protected int layoutId() {
        return R.layout.activity_wisdom_wc_detail;
    }

    @Override
    protected View imageLayout() {
        return wcImageRl;
    }

    @Override
    protected Call<BaseBean<WisdomWcDetailBean>> detailCall(String id) {
        // The id comes from the base class. The call is only built here and is not enqueued in
        // this class.
        return Service.getApiManager().getWisdomWcDetailInfo(id);
    }

    @Override
    protected void showData() {
        GlideApp.with(this).load(detailBean.getLogo()).placeholder(R.drawable.img_default).into(wcImage);
        wcName.setText(detailBean.getName());
        wcPeople.setText("管理员：" + detailBean.getPeople());
        wcAddress.setText(detailBean.getAddress());
        wcContact.setText(detailBean.getTel());
        setLeisure(wcManLeisureSeekbar, wcManLeisureNum, detailBean.getMan_free(), detailBean.getMan_total());
        setLeisure(wcWomanLeisureSeekbar, wcWomanLeisureNum, detailBean.getWoman_free(), detailBean.getWoman_total());
        // Bar maxima are 10 for the three gas readings, 50 for temperature and 100 for humidity. A
        // reading above its max is still handed to the bar unchanged.
        setValue(nh3Progress, nh3Value, detailBean.getNh3(), 10, "mg/m³");
        setValue(so2Progress, so2Value, detailBean.getSo2(), 10, "mg/m³");
        setValue(vocProgress, vocValue, detailBean.getVoc(), 10, "mg/m³");
        setValue(temperatureProgress, temperatureValue, detailBean.getTemperature(), 50, "℃");
        setValue(humidityProgress, humidityValue, detailBean.getHumidity(), 100, "%");
        showPoint(detailBean.getName(), detailBean.getLat(), detailBean.getLng());
    }

    private void setValue(WcCircleProgressBar progressBar, TextView textView, String value, int max, String unit) {
        progressBar.setMaxProgress(max);
        progressBar.setProgress((int) toDouble(value));
        textView.setText((value == null ? "0" : value) + unit);
    }
}
