/*
 * Shows an area's environmental monitoring panel, refreshed by a timer whose ticks are posted to a
 * handler that calls getData. getData fetches data for a fixed city id and, on a successful
 * response, stores it in fields and fills the score panel, the village and street ranking cards,
 * the city bar chart and the gauge bars. The field riqi picks the day, week or month list, and
 * day, week or month hold the position in it. The spinner and the two paging buttons change those
 * fields and redraw the same score views. The spinner is set up only after the first successful
 * response, because its listener reads the fetched lists.
 */
package meeting.dajing.com.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperButton;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.GetMonitoringsBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.DateUtils;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.StringAxisValueFormatter;
import meeting.dajing.com.views.GlideRoundTransform;
import meeting.dajing.com.views.WcCircleProgressBar;
import meeting.dajing.com.views.WcProgressBar;

import retrofit2.Call;

/**
 * A simple {@link Fragment} subclass.
 */
public class NowAreaEnvironmentalDataFragment extends Fragment {


    @BindView(R.id.eyht_progress)
    WcCircleProgressBar eyhtProgress;
    @BindView(R.id.hpa_progress)
    WcCircleProgressBar hpaProgress;
    @BindView(R.id.ld_progress)
    WcCircleProgressBar ldProgress;
    @BindView(R.id.voc_progress)
    WcCircleProgressBar vocProgress;
    @BindView(R.id.ld_value)
    TextView ldValue;
    @BindView(R.id.eyht_value)
    TextView eyhtValue;
    @BindView(R.id.hpa_value)
    TextView hpaValue;
    @BindView(R.id.voc_value)
    TextView vocValue;
    @BindView(R.id.shidu)
    WcProgressBar shidu;
    @BindView(R.id.zaoshen)
    WcProgressBar zaoshen;
    @BindView(R.id.fengsu)
    WcProgressBar fengsu;
    @BindView(R.id.chart1)
    BarChart chart1;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.tv_fengx)
    TextView tvFengx;
    @BindView(R.id.iv_cun)
    ImageView ivCun;
    @BindView(R.id.tv_cun)
    TextView tvCun;
    @BindView(R.id.tv_jiance)
    TextView tvJiance;
    @BindView(R.id.iv_cun1)
    ImageView ivCun1;
    @BindView(R.id.tv_cunname)
    TextView tvCunname;
    @BindView(R.id.tv_cunpaim)
    TextView tvCunpaim;
    @BindView(R.id.tv_cunpmn)
    TextView tvCunpmn;
    @BindView(R.id.tv_cunpaim1)
    TextView tvCunpaim1;
    @BindView(R.id.tv_cunname1)
    TextView tvCunname1;
    @BindView(R.id.tv_cunpaim2)
    TextView tvCunpaim2;
    @BindView(R.id.tv_cunpmn1)
    TextView tvCunpmn1;
    @BindView(R.id.tv_cunpaim3)
    TextView tvCunpaim3;
    @BindView(R.id.tv_zuigaof)
    TextView tvZuigaof;
    @BindView(R.id.tv_danqsj)
    TextView tvDanqsj;
    @BindView(R.id.tv_shishi)
    TextView tvShishi;
    @BindView(R.id.tv_jinss)
    TextView tvJinss;
    @BindView(R.id.ll_hou)
    LinearLayout llHou;
    @BindView(R.id.ll_qian)
    LinearLayout llQian;
    @BindView(R.id.tv_qian)
    TextView tvQian;
    @BindView(R.id.tv_hou)
    TextView tvHou;
    @BindView(R.id.bottom_sheet_coordinatorLayout)
    LinearLayout bottomSheetCoordinatorLayout;
    Unbinder unbinder;
    @BindView(R.id.iv_cunsx)
    ImageView ivCunsx;
    @BindView(R.id.iv_cunsx1)
    ImageView ivCunsx1;
    @BindView(R.id.wc_man_leisure_num)
    TextView wcManLeisureNum;
    @BindView(R.id.pm25)
    WcProgressBar pm25;
    @BindView(R.id.pm10)
    WcProgressBar pm10;
    @BindView(R.id.wendu)
    WcProgressBar wendu;
    @BindView(R.id.wc_people)
    TextView wcPeople;
    @BindView(R.id.wc_contact)
    SuperButton wcContact;
    @BindView(R.id.wc_address)
    TextView wcAddress;
    @BindView(R.id.wc_image)
    ImageView wcImage;
    @BindView(R.id.wc_name)
    TextView wcName;
    @BindView(R.id.wc_image_rl)
    RelativeLayout wcImageRl;
    /**
     * Holds the inflated view across view re-creation. onCreateView inflates the view and starts
     * the timer only while this is null; otherwise it hands the same view back.
     */
    private View mView;
    private List<String> list;
    /**
     * Replaced by the server's lists on each successful refresh. Index 0 is the latest entry: at
     * day 0 the panel shows the live score rather than a daily value, and the newer-direction
     * button stops there.
     */
    private List<GetMonitoringsBean.DataBean.RiqiBean.DayBean> dayBeans = new ArrayList<>();
    private List<GetMonitoringsBean.DataBean.RiqiBean.MonthBean> monthBeans = new ArrayList<>();
    private List<GetMonitoringsBean.DataBean.RiqiBean.WeekBean> weekBeans = new ArrayList<>();
    private List<GetMonitoringsBean.DataBean.HuanjinBean> huanjinBeans = new ArrayList<>();
    private List<GetMonitoringsBean.DataBean.QiBean> qiBeans = new ArrayList<>();
    private List<GetMonitoringsBean.DataBean.CityBean> cityBeans = new ArrayList<>();
    /**
     * Holds the whole payload from the last successful refresh and is null until then. The score,
     * chart, gauge and spinner code all read it.
     */
    GetMonitoringsBean.DataBean dataBean;
    /**
     * Both start as empty beans and are replaced by the response's street and village entries on
     * every successful refresh.
     */
    private GetMonitoringsBean.DataBean.AstreetBean astreetBean = new GetMonitoringsBean.DataBean.AstreetBean();
    private GetMonitoringsBean.DataBean.AvillageBean avillageBean = new GetMonitoringsBean.DataBean.AvillageBean();
    /**
     * Positions in dayBeans, weekBeans and monthBeans. The paging buttons keep them within 0..6,
     * 0..3 and 0..11. A refresh keeps the current position, so the user's place survives the
     * periodic reload.
     */
    int day = 0;
    int week = 0;
    int month = 0;
    /**
     * Selected period: 1 is day, 2 is week and 3 is month, matching spinner positions 0, 1 and 2.
     * Starting at 1 makes the first refresh render the day view.
     */
    private int riqi = 1;
    /**
     * Built once, when the view is first inflated, and shared by the two logo loads in getData.
     */
    private RequestOptions myOptions;

    public NowAreaEnvironmentalDataFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once. Later calls return the cached view after binding it
        // again, which is needed because onDestroyView unbinds it.
        if (null == mView) {
            mView = inflater.inflate(R.layout.fragment_now_area_environmenta, container, false);
            unbinder = ButterKnife.bind(this, mView);
            myOptions = new RequestOptions().transform(new GlideRoundTransform(getActivity(), 5));
            // Inflation and scheduling happen only while mView is null, so the timer is
            // scheduled at most once per fragment instance. The first tick comes after 100 ms and
            // then every 500000 ms, which is 500 s, or about 8.3 minutes.
            timer.schedule(timerTask, 100, 500000);
        } else {
            unbinder = ButterKnife.bind(this, mView);
        }
        return mView;
    }

    /**
     * Fills the period spinner with three choices and installs the listener that switches riqi.
     * getData calls this only while list is null, so the spinner and listener are set up once,
     * after dataBean and the three lists exist.
     */
    private void init() {
        list = new ArrayList<>();

        list.add("一日");
        list.add("一周");
        list.add("一月");
        ArrayAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.custom_spiner_text_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //设置给Spinner绑定数据源
        spinner.setAdapter(adapter);
        // 添加事件Spinner事件监听
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a period resets that period's position to 0 and redraws the score, time
                // and village line from the newest entry of the chosen list. The positions of the
                // other two periods are left as they were.
                if (i == 0) {
                    day = 0;
                    riqi = 1;
                    tvQian.setText("前一天");
                    tvHou.setText("后一天");
                    tvJinss.setText("今日实时");
                    // Position 0 of the day view shows the overall live score from dataBean
                    // instead of the day entry's value. getData and the newer-direction button
                    // treat day 0 the same way.
                    tvShishi.setText("" + dataBean.getScore());
                    tvDanqsj.setText("北京时间" + DateUtils.timedated("" + dayBeans.get(day).getTime()));
                    tvCun.setText(dayBeans.get(day).getAvillage() + "   " + DateUtils.timeslashData("" + dayBeans.get(day).getRiqi()));
                } else if (i == 1) {
                    week = 0;
                    riqi = 2;
                    tvQian.setText("前一周");
                    tvHou.setText("后一周");
                    tvJinss.setText("单周平均");
                    tvShishi.setText("" + weekBeans.get(week).getVal());
                    tvDanqsj.setText("北京时间" + DateUtils.timedated("" + weekBeans.get(week).getTime()));
                    tvCun.setText(weekBeans.get(week).getAvillage() + "   " + DateUtils.timeslashData("" + weekBeans.get(week).getRiqi()));
                } else if (i == 2) {
                    month = 0;
                    riqi = 3;
                    tvQian.setText("前一月");
                    tvHou.setText("后一月");
                    tvJinss.setText("单月平均");
                    tvShishi.setText("" + monthBeans.get(month).getVal());
                    tvDanqsj.setText("北京时间" + DateUtils.timedated("" + monthBeans.get(month).getTime()));
                    tvCun.setText(monthBeans.get(month).getAvillage() + "   " + DateUtils.timeslashData("" + monthBeans.get(month).getRiqi()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }



    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * constructs the fragment. This moves each timer tick off the Timer's own background thread
     * before getData touches any views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 triggers a refresh, and the timer task always sends 1.
            if (msg.what == 1) {
                getData();

            }
            super.handleMessage(msg);
        }
    };
    Timer timer = new Timer();
    /**
     * Runs on the Timer thread. It only posts a message and leaves the request and the view
     * updates to the handler.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    /**
     * Requests the monitoring data asynchronously. The success callback first checks that the
     * fragment still has an activity and a view, because a tick or a response can arrive after the
     * view is gone.
     */
    private void getData() {
        // Every refresh requests the same city id.
        String localCityId = "27";
        Call<GetMonitoringsBean> call = Service.getApiManager().getMonitorings(localCityId);
        call.enqueue(new CBImpl<GetMonitoringsBean>() {
            @Override
            protected void success(GetMonitoringsBean getMonitoringsBean) {
                if (getActivity() == null || getView() == null) {
                    return;
                }
                Log.e("bean", getMonitoringsBean.toString());
                // When status is false, nothing is stored or redrawn and the previous values stay
                // on screen.
                if (getMonitoringsBean.isStatus()) {
                    Log.e("bean", "yes");
                    dataBean = getMonitoringsBean.getData();
                    dayBeans = getMonitoringsBean.getData().getRiqi().getDay();
                    weekBeans = getMonitoringsBean.getData().getRiqi().getWeek();
                    monthBeans = getMonitoringsBean.getData().getRiqi().getMonth();
                    huanjinBeans = getMonitoringsBean.getData().getHuanjin();
                    qiBeans = getMonitoringsBean.getData().getQi();
                    astreetBean = getMonitoringsBean.getData().getAstreet();
                    avillageBean = getMonitoringsBean.getData().getAvillage();
                    cityBeans = dataBean.getCity();
                    Log.e("day", day + "");
                    Log.e("riqi", riqi + "");
                    Log.e("week", week + "");
                    Log.e("month", month + "");
                    // Redraws the score block for the current period and position, so a refresh
                    // does not move the user back to the newest entry. Example: with riqi 2 and
                    // week 1, the second week entry's value, time and village are shown again with
                    // fresh data.
                    if (riqi == 1) {
                        if (day == 0) {
                            tvJinss.setText("今日实时");
                            tvShishi.setText("" + dataBean.getScore());
                        } else {
                            tvJinss.setText("当日平均");
                            tvShishi.setText("" + dayBeans.get(day).getVal());
                        }
                        tvDanqsj.setText("北京时间" + DateUtils.timedated("" + dayBeans.get(day).getTime()));
                        tvCun.setText(dayBeans.get(day).getAvillage() + "   " + DateUtils.timeslashData("" + dayBeans.get(day).getRiqi()));
                    } else if (riqi == 2) {
                        tvJinss.setText("当周平均");
                        tvShishi.setText("" + weekBeans.get(week).getVal());
                        tvDanqsj.setText("北京时间" + DateUtils.timedated("" + weekBeans.get(week).getTime()));
                        tvCun.setText(weekBeans.get(week).getAvillage() + "   " + DateUtils.timeslashData("" + weekBeans.get(week).getRiqi()));
                    } else if (riqi == 3) {
                        tvJinss.setText("当月平均");
                        tvShishi.setText("" + monthBeans.get(month).getVal());
                        tvDanqsj.setText("北京时间" + DateUtils.timedated("" + monthBeans.get(month).getTime()));
                        tvCun.setText(monthBeans.get(month).getAvillage() + "   " + DateUtils.timeslashData("" + monthBeans.get(month).getRiqi()));
                    }
                    // Fills the ranking cards. The village card uses avillageBean and the street
                    // card uses astreetBean; each shows a name, a change and a rank.
                    tvZuigaof.setText("当前最高分: " + dataBean.getMax());
                    tvCunname.setText(avillageBean.getCun());
                    tvCunpaim.setText("在" + avillageBean.getZhen() + "中的排名");
                    tvCunpmn.setText("" + avillageBean.getChange());
                    tvCunpaim1.setText("" + avillageBean.getRanking());
                    tvFengx.setText(dataBean.getFen());
                    // The two logos use the shared options, while the area image shows a default
                    // drawable until it loads.
                    GlideApp.with(getActivity()).load(avillageBean.getLogo()).apply(myOptions).into(ivCun);
                    GlideApp.with(getActivity()).load(astreetBean.getLogo()).apply(myOptions).into(ivCun1);
                    GlideApp.with(getActivity()).load(dataBean.getLogo()).placeholder(R.drawable.img_default).into(wcImage);
                    astreetBean.getChange();
                    tvCunname1.setText(astreetBean.getCun());
                    tvCunpaim2.setText("在" + astreetBean.getZhen() + "中的排名");
                    tvCunpmn1.setText("" + astreetBean.getChange());
                    tvCunpaim3.setText("" + astreetBean.getRanking());
                    astreetBean.getChange();
                    // list doubles as the marker that init has run, so the spinner and its
                    // listener are created on the first successful refresh only. The chart and
                    // gauges are rebuilt on every refresh.
                    if (null == list)
                        init();
                    chartBarSet();
                    initDataSet();
                } else {
                    Log.e("bean", "nono");
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show(error.getMessage());
            }
        });
    }


    /**
     * Fills the contact line and the gauge bars from huanjinBeans and qiBeans by fixed position.
     * The response must hold at least six and four entries, in the order used here.
     */
    private void initDataSet() {
        wcPeople.setText(String.valueOf("负责人: " + dataBean.getName()));
        wcAddress.setText(dataBean.getAddress());

        // Fractions become whole percentages by scaling and truncating: a percentage of 0.456
        // gives 45.6, which the cast turns into 45.
        pm25.setProgress((int) (huanjinBeans.get(0).getPercentage() * 100));
        pm10.setProgress((int) (huanjinBeans.get(1).getPercentage() * 100));
        wendu.setProgress((int) (huanjinBeans.get(2).getPercentage() * 100));
        shidu.setProgress((int) (huanjinBeans.get(3).getPercentage() * 100));
        zaoshen.setProgress((int) (huanjinBeans.get(4).getPercentage() * 100));
        fengsu.setProgress((int) (huanjinBeans.get(5).getPercentage() * 100));

        // The four circular gauges get a maximum of 100 to match the scaled percentages. The first
        // gauge uses red and the other three share one color.
        ldValue.setText(qiBeans.get(0).getValue());
        ldProgress.setMaxProgress(100);
        ldProgress.setPeogressColor("#ff0000");
        ldProgress.setProgress((int) (qiBeans.get(0).getPercentage() * 100));

        vocValue.setText(qiBeans.get(1).getValue());
        vocProgress.setMaxProgress(100);
        vocProgress.setPeogressColor("#E2C66D");
        vocProgress.setProgress((int) (qiBeans.get(1).getPercentage() * 100));

        eyhtValue.setText(qiBeans.get(2).getValue());
        eyhtProgress.setMaxProgress(100);
        eyhtProgress.setPeogressColor("#E2C66D");
        eyhtProgress.setProgress((int) (qiBeans.get(2).getPercentage() * 100));

        hpaValue.setText(qiBeans.get(3).getValue());
        hpaProgress.setMaxProgress(100);
        hpaProgress.setPeogressColor("#E2C66D");
        hpaProgress.setProgress((int) (qiBeans.get(3).getPercentage() * 100));

    }

    /**
     * Rebuilds the bar chart from dataBean's city list. Each city gets one bar at x equal to its
     * index, labeled with the city name through the formatter and sized by its PM2.5 string.
     */
    private void chartBarSet() {
        chart1.setDrawBarShadow(false);
        chart1.setDrawValueAboveBar(true);
        chart1.getDescription().setEnabled(false);
        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        chart1.setMaxVisibleValueCount(60);
        // scaling can now only be done on x- and y-axis separately
        chart1.setPinchZoom(false);

        chart1.setDrawGridBackground(false);

        StringAxisValueFormatter xAxisFormatter = new StringAxisValueFormatter(chart1);
        // xData is sized to the full city list before parsing, so labels keep their positions even
        // if fewer bars are added.
        String[] xData = new String[dataBean.getCity().size()];
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        // Any exception, such as a non-numeric PM2.5 string, ends the loop silently, and the chart
        // then shows only the cities parsed before it. Example: if the third value fails, bars
        // exist only for indices 0 and 1.
        try {
            for (int i = 0; i < dataBean.getCity().size(); i++) {
                xData[i] = dataBean.getCity().get(i).getCity();
                BarEntry barEntry = new BarEntry(i, Float.parseFloat(dataBean.getCity().get(i).getAir_pm25()));
                entries.add(barEntry);
            }
        } catch (Exception e) {

        }
        BarDataSet barDataSet = new BarDataSet(entries, "");
        int startColor4 = ContextCompat.getColor(getActivity(), R.color.wc_green);
        List<GradientColor> gradientColors = new ArrayList<>();
        // Equal start and end colors turn the gradient into a solid wc_green fill.
        gradientColors.add(new GradientColor(startColor4, startColor4));
        barDataSet.setGradientColors(gradientColors);
        dataSets.add(barDataSet);
        xAxisFormatter.setXData(xData);
        XAxis xAxis = chart1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps the axis to whole-number x values, one per bar index, so each label
        // lines up with its city.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(xAxisFormatter);

        YAxis leftAxis = chart1.getAxisLeft();
        leftAxis.setLabelCount(3, false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Both axes start at 0 and add 15 percent headroom above the tallest bar. The right axis
        // is configured but disabled, so only the left one is drawn.
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart1.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setEnabled(false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        Legend l = chart1.getLegend();
        l.setForm(Legend.LegendForm.NONE);
        // 隐藏描述
        Description description = new Description();
        description.setEnabled(false);
        chart1.setDescription(description);

        // create a data object with the data sets
        BarData chartData = new BarData(dataSets);
        chartData.setValueTextSize(10f);
        // Bars sit one unit apart, so a width of 0.4 leaves 0.6 of each slot empty between bars.
        chartData.setBarWidth(0.4f);

        // set data
        chart1.setData(chartData);

        // setData alone does not redraw; invalidate makes the chart render the new bars.
        chart1.invalidate();
    }

    /**
     * Releases the view bindings. The view itself stays cached in mView and is bound again if
     * onCreateView runs later.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * ll_hou steps toward index 0 and ll_qian steps away from it, within fixed caps for each
     * period. Each step redraws the score, time and village line from the entry at the new
     * position.
     */
    @OnClick({R.id.ll_hou, R.id.ll_qian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hou:
                if (riqi == 1) {
                    // At position 0 there is nothing newer, so a toast is shown instead. Stepping
                    // back onto day 0 restores the live score label and value.
                    if (day > 0) {
                        day--;
                        if (day == 0) {
                            tvJinss.setText("今日实时");
                            tvShishi.setText("" + dataBean.getScore());
                        } else {
                            tvJinss.setText("当日平均");
                            tvShishi.setText("" + dayBeans.get(day).getVal());
                        }
                        tvDanqsj.setText("北京时间" + DateUtils.timedated("" + dayBeans.get(day).getTime()));
                        tvCun.setText(dayBeans.get(day).getAvillage() + "   " + DateUtils.timeslashData("" + dayBeans.get(day).getRiqi()));
                    } else {
                        // A duration of 1 is Toast.LENGTH_LONG.
                        Toast.makeText(getContext(), "已经是最新数据了", 1).show();
                    }
                } else if (riqi == 2) {
                    if (week > 0) {
                        week--;
                        tvJinss.setText("当周平均");
                        tvShishi.setText("" + weekBeans.get(week).getVal());
                        tvDanqsj.setText("北京时间" + DateUtils.timedated("" + weekBeans.get(week).getTime()));
                        tvCun.setText(weekBeans.get(week).getAvillage() + "   " + DateUtils.timeslashData("" + weekBeans.get(week).getRiqi()));
                    } else {
                        Toast.makeText(getContext(), "已经是最新数据了", 1).show();
                    }
                } else if (riqi == 3) {
                    if (month > 0) {
                        month--;
                        tvJinss.setText("当月平均");
                        tvShishi.setText("" + monthBeans.get(month).getVal());
                        tvDanqsj.setText("北京时间" + DateUtils.timedated("" + monthBeans.get(month).getTime()));
                        tvCun.setText(monthBeans.get(month).getAvillage() + "   " + DateUtils.timeslashData("" + monthBeans.get(month).getRiqi()));
                    } else {
                        Toast.makeText(getContext(), "已经是最新数据了", 1).show();
                    }
                }
                break;
            case R.id.ll_qian:
                if (riqi == 1) {
                    // The caps are fixed: day stops at 6 (seven days), week at 3 (four weeks) and
                    // month at 11 (twelve months). The lists must hold that many entries for the
                    // get calls to succeed. Example: at day 6, a further press only shows the
                    // seven-day toast.
                    if (day < 6) {
                        day++;
                        // Leaving position 0 always switches from the live score to the day's
                        // average value.
                        tvJinss.setText("当日平均");
                        tvShishi.setText("" + dayBeans.get(day).getVal());
                        tvDanqsj.setText("北京时间" + DateUtils.timedated("" + dayBeans.get(day).getTime()));
                        tvCun.setText(dayBeans.get(day).getAvillage() + "   " + DateUtils.timeslashData("" + dayBeans.get(day).getRiqi()));
                    } else {
                        Toast.makeText(getContext(), "只显示最近七天数据", 1).show();
                    }
                } else if (riqi == 2) {
                    if (week < 3) {
                        week++;
                        tvJinss.setText("当周平均");
                        tvShishi.setText("" + weekBeans.get(week).getVal());
                        tvDanqsj.setText("北京时间" + DateUtils.timedated("" + weekBeans.get(week).getTime()));
                        tvCun.setText(weekBeans.get(week).getAvillage() + "   " + DateUtils.timeslashData("" + weekBeans.get(week).getRiqi()));
                    } else {
                        Toast.makeText(getContext(), "只显示最近四周数据", 1).show();
                    }
                } else if (riqi == 3) {
                    if (month < 11) {
                        month++;
                        tvJinss.setText("当月平均");
                        tvShishi.setText("" + monthBeans.get(month).getVal());
                        tvDanqsj.setText("北京时间" + DateUtils.timedated("" + monthBeans.get(month).getTime()));
                        tvCun.setText(monthBeans.get(month).getAvillage() + "   " + DateUtils.timeslashData("" + monthBeans.get(month).getRiqi()));
                    } else {
                        Toast.makeText(getContext(), "只显示最近12个月数据", 1).show();
                    }
                }
                break;
        }
    }

    /**
     * Unbinds again inside try, which absorbs any exception from this second unbind after
     * onDestroyView has run, then cancels the timer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            unbinder.unbind();
        } catch (Exception e) {
        }
        // Cancelling stops further ticks. A message already posted to the handler can still call
        // getData, whose callback then returns early if the view is gone.
        timer.cancel();

    }
}
