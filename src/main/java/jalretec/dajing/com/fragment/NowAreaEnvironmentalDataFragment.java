/*
 * Shows the environmental monitoring data for one monitored area: the score, period averages,
 * village and street rankings, pollutant progress bars and a bar chart of PM2.5 by city. A Timer
 * posts a message to a Handler, and the Handler calls getData, which fetches the data with
 * Retrofit. A successful response replaces every cached list and redraws the views; the first one
 * also builds the period spinner. The spinner picks the period mode through riqi, and the two
 * arrow layouts move the day, week or month index inside the cached lists, so all of these read
 * the same fields.
 */
package jalretec.dajing.com.fragment;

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

import retrofit2.Call;

import jalretec.dajing.com.R;
import jalretec.dajing.com.bean.GetMonitoringsBean;
import jalretec.dajing.com.common.MyToast;
import jalretec.dajing.com.http.AppError;
import jalretec.dajing.com.http.CBImpl;
import jalretec.dajing.com.http.Service;
import jalretec.dajing.com.util.DateUtils;
import jalretec.dajing.com.util.GlideApp;
import jalretec.dajing.com.util.StringAxisValueFormatter;
import jalretec.dajing.com.views.GlideRoundTransform;
import jalretec.dajing.com.views.WcCircleProgressBar;
import jalretec.dajing.com.views.WcProgressBar;

/**
 * The fragment keeps its inflated view across view re-creation, so the cached data and the index
 * fields survive while the fragment sits on the back stack; only the ButterKnife bindings are
 * renewed.
 */
public class NowAreaEnvironmentalDataFragment extends Fragment {

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.tv_shishi)
    TextView tvShishi;
    @BindView(R.id.tv_jinss)
    TextView tvJinss;
    @BindView(R.id.tv_danqsj)
    TextView tvDanqsj;
    @BindView(R.id.tv_zuigaof)
    TextView tvZuigaof;
    @BindView(R.id.tv_fengx)
    TextView tvFengx;
    @BindView(R.id.tv_qian)
    TextView tvQian;
    @BindView(R.id.tv_hou)
    TextView tvHou;
    @BindView(R.id.tv_jiance)
    TextView tvJiance;
    @BindView(R.id.ll_qian)
    LinearLayout llQian;
    @BindView(R.id.ll_hou)
    LinearLayout llHou;
    @BindView(R.id.chart1)
    BarChart chart1;
    @BindView(R.id.bottom_sheet_coordinatorLayout)
    LinearLayout bottomSheetCoordinatorLayout;
    @BindView(R.id.ld_progress)
    WcCircleProgressBar ldProgress;
    @BindView(R.id.ld_value)
    TextView ldValue;
    @BindView(R.id.voc_progress)
    WcCircleProgressBar vocProgress;
    @BindView(R.id.voc_value)
    TextView vocValue;
    @BindView(R.id.eyht_progress)
    WcCircleProgressBar eyhtProgress;
    @BindView(R.id.eyht_value)
    TextView eyhtValue;
    @BindView(R.id.hpa_progress)
    WcCircleProgressBar hpaProgress;
    @BindView(R.id.hpa_value)
    TextView hpaValue;
    @BindView(R.id.wc_image)
    ImageView wcImage;
    @BindView(R.id.wc_image_rl)
    RelativeLayout wcImageRl;
    @BindView(R.id.tv_cunname)
    TextView tvCunname;
    @BindView(R.id.tv_cunpaim)
    TextView tvCunpaim;
    @BindView(R.id.tv_cunpmn)
    TextView tvCunpmn;
    @BindView(R.id.iv_cun)
    ImageView ivCun;
    @BindView(R.id.tv_cunname1)
    TextView tvCunname1;
    @BindView(R.id.tv_cunpaim2)
    TextView tvCunpaim2;
    @BindView(R.id.tv_cunpmn1)
    TextView tvCunpmn1;
    @BindView(R.id.iv_cun1)
    ImageView ivCun1;
    @BindView(R.id.tv_cunpaim1)
    TextView tvCunpaim1;
    @BindView(R.id.tv_cunpaim3)
    TextView tvCunpaim3;
    @BindView(R.id.tv_cun)
    TextView tvCun;
    @BindView(R.id.iv_cunsx)
    ImageView ivCunsx;
    @BindView(R.id.iv_cunsx1)
    ImageView ivCunsx1;
    @BindView(R.id.pm25)
    WcProgressBar pm25;
    @BindView(R.id.pm10)
    WcProgressBar pm10;
    @BindView(R.id.wendu)
    WcProgressBar wendu;
    @BindView(R.id.shidu)
    WcProgressBar shidu;
    @BindView(R.id.zaoshen)
    WcProgressBar zaoshen;
    @BindView(R.id.fengsu)
    WcProgressBar fengsu;
    @BindView(R.id.wc_contact)
    SuperButton wcContact;
    @BindView(R.id.wc_man_leisure_num)
    TextView wcManLeisureNum;
    @BindView(R.id.wc_name)
    TextView wcName;
    @BindView(R.id.wc_address)
    TextView wcAddress;
    @BindView(R.id.wc_people)
    TextView wcPeople;
    /**
     * The spinner labels. This stays null until the first successful response calls init, and
     * getData checks it to build the spinner only once.
     */
    private List<String> list;
    /**
     * The view inflated on the first onCreateView call, which onCreateView returns again on later
     * calls instead of inflating a new one.
     */
    private View mView;

    /**
     * These fields start as empty placeholders so they are never null before the first response;
     * getData then replaces each one with the list or object the response holds.
     */
    private List<GetMonitoringsBean.DataBean.RiqiBean.DayBean> dayBeans = new ArrayList<>();
    private List<GetMonitoringsBean.DataBean.RiqiBean.MonthBean> monthBeans = new ArrayList<>();
    private List<GetMonitoringsBean.DataBean.RiqiBean.WeekBean> weekBeans = new ArrayList<>();
    private List<GetMonitoringsBean.DataBean.HuanjinBean> huanjinBeans = new ArrayList<>();
    private List<GetMonitoringsBean.DataBean.QiBean> qiBeans = new ArrayList<>();
    private List<GetMonitoringsBean.DataBean.CityBean> cityBeans = new ArrayList<>();
    private GetMonitoringsBean.DataBean.AstreetBean astreetBean = new GetMonitoringsBean.DataBean.AstreetBean();
    private GetMonitoringsBean.DataBean.AvillageBean avillageBean = new GetMonitoringsBean.DataBean.AvillageBean();
    /**
     * The root payload of the latest successful response. Several methods read its score, max,
     * logo, cities and contact fields directly, so it stays null until the first success.
     */
    GetMonitoringsBean.DataBean dataBean;

    /**
     * Period indexes into dayBeans, weekBeans and monthBeans, where 0 is the most recent entry and
     * larger values are older. The click handler caps them at 6, 3 and 11, which allows seven
     * days, four weeks or twelve months.
     */
    int day = 0;
    int week = 0;
    int month = 0;
    /**
     * The period mode: 1 for day, 2 for week and 3 for month, matching spinner positions 0, 1 and
     * 2. It picks which list and index getData and the click handler render.
     */
    private int riqi = 1;
    private RequestOptions myOptions;

    Unbinder unbinder;
    /**
     * The Handler runs messages on the looper of the thread that built the fragment, so the view
     * updates in getData's flow start from there rather than from the Timer's own thread. Only
     * what == 1 triggers a refresh.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                getData();
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Drives the periodic refresh. onCreateView schedules it once per fragment instance, and
     * onDestroy cancels it.
     */
    Timer timer = new Timer();
    /**
     * Runs on the Timer's background thread. It touches no views and only posts message 1 to the
     * handler.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and returned again when the fragment's view is recreated, so
        // inflation and the timer start happen once per fragment instance; binding is redone
        // each time because onDestroyView unbinds.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_now_area_environmenta, container, false);
            unbinder = ButterKnife.bind(this, mView);
            // The rounded-corner transform with radius 5, which getData applies to the village and
            // street logos but not to the area image.
            myOptions = new RequestOptions()
                    .transform(new GlideRoundTransform(getActivity(), 5));
            // The first fetch comes after 100 ms and then repeats every 500000 ms (500 s). A
            // TimerTask can be scheduled only once, which is why this call sits in the
            // first-inflation branch only.
            timer.schedule(timerTask, 100, 500000);
        } else {
            unbinder = ButterKnife.bind(this, mView);
        }

        return mView;
    }

    /**
     * Builds the period spinner. The order of the three labels must match the position checks in
     * the listener, which map positions 0, 1 and 2 to riqi 1, 2 and 3.
     */
    private void init() {
        list = new ArrayList<>();
        list.add("一日");
        list.add("一周");
        list.add("一月");

        ArrayAdapter adapter = new ArrayAdapter<String>(getContext(),
                R.layout.custom_spiner_text_item, list);
        /*将适配器装载到控件中*/
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Each branch resets its index to 0, the newest entry, and relabels the arrows for
                // that period. The day branch shows the live score from dataBean instead of the
                // day average, just as getData does for day 0.
                if (position == 0) {
                    day = 0;
                    riqi = 1;
                    tvQian.setText("前一天");
                    tvHou.setText("后一天");
                    tvJinss.setText("今日实时");
                    tvShishi.setText(dataBean.getScore() + "");
                    tvDanqsj.setText("北京时间" + DateUtils.timedated(dayBeans.get(day).getTime() + ""));
                    tvCun.setText(dayBeans.get(day).getAvillage() + "   " + DateUtils.timeslashData(dayBeans.get(day).getRiqi() + ""));

                } else if (position == 1) {
                    week = 0;
                    riqi = 2;
                    tvQian.setText("前一周");
                    tvHou.setText("后一周");
                    tvJinss.setText("单周平均");
                    tvShishi.setText(weekBeans.get(week).getVal() + "");
                    tvDanqsj.setText("北京时间" + DateUtils.timedated(weekBeans.get(week).getTime() + ""));
                    tvCun.setText(weekBeans.get(week).getAvillage() + "   " + DateUtils.timeslashData(weekBeans.get(week).getRiqi() + ""));

                } else if (position == 2) {
                    month = 0;
                    riqi = 3;
                    tvQian.setText("前一月");
                    tvHou.setText("后一月");
                    tvJinss.setText("单月平均");
                    tvShishi.setText(monthBeans.get(month).getVal() + "");
                    tvDanqsj.setText("北京时间" + DateUtils.timedated(monthBeans.get(month).getTime() + ""));
                    tvCun.setText(monthBeans.get(month).getAvillage() + "   " + DateUtils.timeslashData(monthBeans.get(month).getRiqi() + ""));

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    private void getData() {

        // Requests the monitoring data for id "27". enqueue runs the request asynchronously, and
        // CBImpl sends the result to success or error.
        Call<GetMonitoringsBean> call = Service.getApiManager().getMonitorings("27");
        call.enqueue(new CBImpl<GetMonitoringsBean>() {
            @Override
            protected void success(GetMonitoringsBean getMonitoringsBean) {
                // The response can arrive after the view is destroyed, when the bound fields are
                // no longer valid, so the callback returns without touching them.
                if (getView() == null) {
                    return;
                }
                Log.e("bean", getMonitoringsBean.toString());
                // When the status is false, only a log line is written and the earlier cached data
                // and views stay as they were.
                if (getMonitoringsBean.isStatus()) {
                    Log.e("bean", "yes");
                    dataBean = getMonitoringsBean.getData();
                    // Every list is replaced with the new response's objects, so the index fields
                    // now point into the new data and must stay within its sizes.
                    dayBeans = getMonitoringsBean.getData().getRiqi().getDay();
                    weekBeans = getMonitoringsBean.getData().getRiqi().getWeek();
                    monthBeans = getMonitoringsBean.getData().getRiqi().getMonth();
                    huanjinBeans = getMonitoringsBean.getData().getHuanjin();
                    qiBeans = getMonitoringsBean.getData().getQi();
                    astreetBean = getMonitoringsBean.getData().getAstreet();
                    avillageBean = getMonitoringsBean.getData().getAvillage();
                    cityBeans = dataBean.getCity();
                    Log.e("day",day+"");
                    Log.e("riqi",riqi+"");
                    Log.e("week",week+"");
                    Log.e("month",month+"");
                    // Redraws the entry the user is viewing in the new data, so a refresh keeps
                    // the chosen period and position. For example, with riqi 2 and week 1 it shows
                    // weekBeans.get(1) from the fresh response.
                    if (riqi == 1) {
                        // Day 0 shows the live overall score labelled as real time; any older day
                        // shows that day's stored average value.
                        if (day == 0){
                            tvJinss.setText("今日实时");
                            tvShishi.setText(dataBean.getScore() + "");
                        }else {
                            tvJinss.setText("当日平均");
                            tvShishi.setText(dayBeans.get(day).getVal() + "");
                        }
                        tvDanqsj.setText("北京时间" + DateUtils.timedated(dayBeans.get(day).getTime() + ""));
                        tvCun.setText(dayBeans.get(day).getAvillage() + "   " + DateUtils.timeslashData(dayBeans.get(day).getRiqi() + ""));
                    } else if (riqi == 2) {
                        tvJinss.setText("当周平均");
                        tvShishi.setText(weekBeans.get(week).getVal() + "");
                        tvDanqsj.setText("北京时间" + DateUtils.timedated (weekBeans.get(week).getTime() + ""));
                        tvCun.setText(weekBeans.get(week).getAvillage() + "   " + DateUtils.timeslashData(weekBeans.get(week).getRiqi() + ""));
                    } else if (riqi == 3) {
                        tvJinss.setText("当月平均");
                        tvShishi.setText(monthBeans.get(month).getVal() + "");
                        tvDanqsj.setText("北京时间" + DateUtils.timedated(monthBeans.get(month).getTime() + ""));
                        tvCun.setText(monthBeans.get(month).getAvillage() + "   " + DateUtils.timeslashData(monthBeans.get(month).getRiqi() + ""));
                    }
                    tvZuigaof.setText("当前最高分: " + dataBean.getMax());
                    tvCunname.setText(avillageBean.getCun());
                    tvCunpaim.setText("在" + avillageBean.getZhen() + "中的排名");
                    tvCunpmn.setText(avillageBean.getChange()+"");
                    tvCunpaim1.setText(avillageBean.getRanking()+"");
                    tvFengx.setText(dataBean.getFen());
                    // The village and street logos get the rounded transform. The area image
                    // instead shows a default drawable while it loads.
                    GlideApp.with(getActivity())
                            .load(avillageBean.getLogo())
                            .apply(myOptions)
                            .into(ivCun);
                    GlideApp.with(getActivity())
                            .load(astreetBean.getLogo())
                            .apply(myOptions)
                            .into(ivCun1);
                    GlideApp.with(getActivity())
                            .load(dataBean.getLogo())
                            .placeholder(R.drawable.img_default)
                            .into(wcImage);
                    astreetBean.getChange();
                    tvCunname1.setText(astreetBean.getCun());
                    tvCunpaim2.setText("在" + astreetBean.getZhen() + "中的排名");
                    tvCunpmn1.setText(astreetBean.getChange()+ "");
                    tvCunpaim3.setText(astreetBean.getRanking() + "");
                    astreetBean.getChange();
                    // Since list becomes non-null inside init, later refreshes reuse the spinner
                    // and its current selection instead of rebuilding it.
                    if (list == null)
                        init();

                    // The chart and the indicator panels are rebuilt on every successful refresh
                    // from the freshly stored dataBean, huanjinBeans and qiBeans.
                    chartBarSet();
                    initDataSet();
                } else {
                    Log.e("bean", "nono");
                }

            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                // A failed request only shows the error message; the cached data and the timer
                // schedule stay unchanged.
                MyToast.show(error.getMessage());

            }
        });

    }

    /**
     * Fills the contact text and the indicator bars by fixed position. huanjinBeans entries 0 to 5
     * feed the pm25, pm10, wendu, shidu, zaoshen and fengsu bars, and qiBeans entries 0 to 3 feed
     * the four circle bars, so the response must hold at least six and four entries.
     */
    private void initDataSet() {
        wcPeople.setText(String.valueOf("负责人: " + dataBean.getName()));
        wcAddress.setText(dataBean.getAddress());
        // A fraction is turned into a whole percentage by truncation. For example, 0.456 × 100.0 =
        // 45.6, which becomes 45.
        pm25.setProgress((int) (huanjinBeans.get(0).getPercentage() * 100.0));
        pm10.setProgress((int) (huanjinBeans.get(1).getPercentage() * 100.0));
        wendu.setProgress((int) (huanjinBeans.get(2).getPercentage() * 100.0));
        shidu.setProgress((int) (huanjinBeans.get(3).getPercentage() * 100.0));
        zaoshen.setProgress((int) (huanjinBeans.get(4).getPercentage() * 100.0));
        fengsu.setProgress((int) (huanjinBeans.get(5).getPercentage() * 100.0));
        ldValue.setText(qiBeans.get(0).getValue());
        // The circle bars take a maximum of 100 to match the whole-percentage progress values. The
        // first one gets its own colour, and the other three share one colour.
        ldProgress.setMaxProgress(100);
        ldProgress.setPeogressColor("#ff0000");
        ldProgress.setProgress((int) (qiBeans.get(0).getPercentage() * 100.0));
        vocValue.setText(qiBeans.get(1).getValue());
        vocProgress.setMaxProgress(100);
        vocProgress.setPeogressColor("#E2C66D");
        vocProgress.setProgress((int) (qiBeans.get(1).getPercentage() * 100.0));
        eyhtValue.setText(qiBeans.get(2).getValue());
        eyhtProgress.setMaxProgress(100);
        eyhtProgress.setPeogressColor("#E2C66D");
        eyhtProgress.setProgress((int) (qiBeans.get(2).getPercentage() * 100.0));
        hpaValue.setText(qiBeans.get(3).getValue());
        hpaProgress.setMaxProgress(100);
        hpaProgress.setPeogressColor("#E2C66D");
        hpaProgress.setProgress((int) (qiBeans.get(3).getPercentage() * 100.0));


    }

    /**
     * Draws one bar per city. The x value is the city's list index and the y value is its PM2.5
     * reading parsed from a string, and the x-axis formatter turns each index back into the city
     * name through xdata.
     */
    private void chartBarSet() {
        chart1.setDrawBarShadow(false);
        chart1.setDrawValueAboveBar(true);
        chart1.getDescription().setEnabled(false);//不显示图表的说明 默认是有的
        chart1.setMaxVisibleValueCount(60);
        chart1.setPinchZoom(false);
        chart1.setDrawGridBackground(false);

        StringAxisValueFormatter xAxisFormatter = new StringAxisValueFormatter(chart1);
        // The labels array is sized to the city count, so the labels line up by index with the bar
        // x values.
        String[] xdata = new String[dataBean.getCity().size()];

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        // If parsing fails, the exception ends the whole loop. For example, if city 2 of 5 has a
        // non-numeric reading, bars 0 and 1 are drawn and labels 2 to 4 stay null.
        try {
            for (int i = 0; i < dataBean.getCity().size(); i++) {
                {
                    xdata[i] = dataBean.getCity().get(i).getCity();
                    BarEntry entry = new BarEntry(i, Float.parseFloat(dataBean.getCity().get(i).getAir_pm25()));
                    yVals1.add(entry);
                }
            }
        } catch (Exception e) {

        }
        BarDataSet set1;

        // The empty label, together with the legend form NONE below, keeps any legend entry from
        // showing.
        set1 = new BarDataSet(yVals1, "");
        int startColor3 = ContextCompat.getColor(getActivity(), R.color.wc_green);

        List<GradientColor> gradientColors = new ArrayList<>();
        // The gradient's start and end colours are the same, so each bar is drawn a solid green.
        gradientColors.add(new GradientColor(startColor3, startColor3));
        set1.setGradientColors(gradientColors);
        dataSets.add(set1);
        xAxisFormatter.setXData(xdata);
        XAxis xAxis = chart1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不显示X在轴值网格线
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps axis labels on whole-number x values, the only values where bar
        // entries and city names exist.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(xAxisFormatter);

        YAxis leftAxis = chart1.getAxisLeft();
        // The left axis starts at zero with 15% headroom above the tallest bar, and its dashed
        // grid lines are the only horizontal guides.
        leftAxis.setLabelCount(3, false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = chart1.getAxisRight();

        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        // The right axis is hidden, so its other settings have no visible effect.
        rightAxis.setEnabled(false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        Legend l = chart1.getLegend();
        l.setForm(Legend.LegendForm.NONE);

        Description d = new Description();
        d.setEnabled(false);
        chart1.setDescription(d);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // Each bar takes 0.4 of the one-unit gap between city indexes, which leaves space between
        // neighbouring bars.
        data.setBarWidth(0.4f);
        chart1.setData(data);
        // Forces a redraw so the new data shows on refreshes after the first.
        chart1.invalidate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bindings are released here; mView is kept, and onCreateView binds again to the
        // same view.
        unbinder.unbind();
    }

    /**
     * ll_qian steps to an older entry by raising the current period's index, and ll_hou steps to a
     * newer one by lowering it. Both show a toast instead of moving past the limits.
     */
    @OnClick({R.id.ll_qian, R.id.ll_hou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_qian:
                if (riqi == 1) {
                    // The limit of 6 allows indexes 0 to 6, which is seven days. At day 6 a click
                    // only shows the toast.
                    if (day < 6) {
                        day++;
                        tvJinss.setText("当日平均");
                        tvShishi.setText(dayBeans.get(day).getVal() + "");
                        tvDanqsj.setText("北京时间" + DateUtils.timedated(dayBeans.get(day).getTime() + ""));
                        tvCun.setText(dayBeans.get(day).getAvillage() + "   " + DateUtils.timeslashData(dayBeans.get(day).getRiqi() + ""));

                    } else {
                        Toast.makeText(getContext(), "只显示最近七天数据", Toast.LENGTH_LONG).show();

                    }

                } else if (riqi == 2) {
                    if (week < 3) {
                        week++;
                        tvJinss.setText("当周平均");
                        tvShishi.setText(weekBeans.get(week).getVal() + "");
                        tvDanqsj.setText("北京时间" + DateUtils.timedated(weekBeans.get(week).getTime() + ""));
                        tvCun.setText(weekBeans.get(week).getAvillage() + "   " + DateUtils.timeslashData(weekBeans.get(week).getRiqi() + ""));

                    } else {
                        Toast.makeText(getContext(), "只显示最近四周数据", Toast.LENGTH_LONG).show();

                    }
                } else if (riqi == 3) {
                    if (month < 11) {
                        month++;
                        tvJinss.setText("当月平均");
                        tvShishi.setText(monthBeans.get(month).getVal() + "");
                        tvDanqsj.setText("北京时间" + DateUtils.timedated(monthBeans.get(month).getTime() + ""));
                        tvCun.setText(monthBeans.get(month).getAvillage() + "   " + DateUtils.timeslashData(monthBeans.get(month).getRiqi() + ""));

                    } else {
                        Toast.makeText(getContext(), "只显示最近12个月数据", Toast.LENGTH_LONG).show();

                    }
                }
                break;
            case R.id.ll_hou:
                if (riqi == 1) {
                    if (day > 0) {
                        day--;
                        // Coming back to day 0 switches the headline from the day average to the
                        // live overall score, the same rule getData uses.
                        if (day == 0){
                            tvJinss.setText("今日实时");
                            tvShishi.setText(dataBean.getScore() + "");
                        }else {
                            tvJinss.setText("当日平均");
                            tvShishi.setText(dayBeans.get(day).getVal() + "");
                        }

                        tvDanqsj.setText("北京时间" + DateUtils.timedated(dayBeans.get(day).getTime() + ""));
                        tvCun.setText(dayBeans.get(day).getAvillage() + "   " + DateUtils.timeslashData(dayBeans.get(day).getRiqi() + ""));

                    } else {
                        Toast.makeText(getContext(), "已经是最新数据了", Toast.LENGTH_LONG).show();

                    }

                } else if (riqi == 2) {
                    if (week > 0) {
                        week--;
                        tvJinss.setText("当周平均");
                        tvShishi.setText(weekBeans.get(week).getVal() + "");
                        tvDanqsj.setText("北京时间" + DateUtils.timedated(weekBeans.get(week).getTime() + ""));
                        tvCun.setText(weekBeans.get(week).getAvillage() + "   " + DateUtils.timeslashData(weekBeans.get(week).getRiqi() + ""));

                    } else {
                        Toast.makeText(getContext(), "已经是最新数据了", Toast.LENGTH_LONG).show();

                    }
                } else if (riqi == 3) {
                    if (month > 0) {
                        month--;
                        tvJinss.setText("当月平均");
                        tvShishi.setText(monthBeans.get(month).getVal() + "");
                        tvDanqsj.setText("北京时间" + DateUtils.timedated(monthBeans.get(month).getTime() + ""));
                        tvCun.setText(monthBeans.get(month).getAvillage() + "   " + DateUtils.timeslashData(monthBeans.get(month).getRiqi() + ""));

                    } else {
                        Toast.makeText(getContext(), "已经是最新数据了", Toast.LENGTH_LONG).show();

                    }
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // onDestroyView has usually unbound already, and a second unbind may throw; the catch
            // swallows that so the timer is still cancelled.
            unbinder.unbind();
        } catch (Exception e) {
        }
        // Cancelling stops future scheduled fetches. Since the Timer cannot be rescheduled
        // afterwards, a new fragment instance is needed to refresh again.
        timer.cancel();

    }
}
