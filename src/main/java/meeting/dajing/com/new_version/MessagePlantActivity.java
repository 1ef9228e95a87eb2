/*
 * Lets the user build a list of push plans. Each plan is a start time picked from a dialog, a
 * number of days, a number of times, and an end time computed from the start and the days. With a
 * pid extra, the list is first loaded from the server and saved back with EditPlan. Without one,
 * saving posts the list as JSON and as objects in a MessagePlanEvent and closes. Every change
 * passes planList to AddPlantAdapter again.
 */
package meeting.dajing.com.new_version;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.bean.MessagePlanEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.LoadingDialog;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消息推送计划：每条为开始时间、持续天数、每天次数和结束时间（AddPlantAdapter 显示和删除）。
 * NowPlanAdapter 打开时带 "pid"：读取 getPlan，保存走 EditPlan（plan 为计划列表的 JSON）。
 * 编辑消息页打开时没有 pid：保存时发送 MessagePlanEvent(plan, 列表) 交回编辑页。
 */
public class MessagePlantActivity extends BaseInitActivity implements View.OnClickListener {

    private TextView planTimeTv;
    private EditText planCountEt;
    private EditText planCyclerCountEt;
    private AddPlantAdapter addPlantAdapter;
    /**
     * When the server list loads it replaces this list rather than filling it, so later additions
     * go into the loaded list.
     */
    private List<AddPlantBean> planList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Null means the screen was opened without a plan id; this decides both whether the list is
     * loaded and how it is saved.
     */
    private String pid;
    /**
     * Null until a time is picked, and addPlan refuses to add a plan without it.
     */
    private Date startDate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_plant);
        pid = getIntent().getStringExtra("pid");
        planTimeTv = findViewById(R.id.plan_time_tv);
        planCountEt = findViewById(R.id.plan_count_et);
        planCyclerCountEt = findViewById(R.id.plan_cycler_count_et);
        planTimeTv.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.enter_tv).setOnClickListener(this);
        findViewById(R.id.add_plan_tv).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addPlantAdapter = new AddPlantAdapter(this);
        recyclerView.setAdapter(addPlantAdapter);
        addPlantAdapter.setItemClickListener(new MallRecyclerViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 删除后列表已由 adapter 更新
            }
        });
        addPlantAdapter.setData(planList);
        loadingDialog = new LoadingDialog(this);
        // Only an existing plan is loaded; a new one starts from the empty list.
        if (pid != null) {
            initData();
        }
    }

    private void initData() {
        loadingDialog.show();
        Call<BaseBean<List<AddPlantBean>>> call = Service.getApiManager().getPlan(BaseApplication.getLoginBean().getUid(), pid);
        call.enqueue(new CBImpl<BaseBean<List<AddPlantBean>>>() {
            @Override
            protected void success(BaseBean<List<AddPlantBean>> listBaseBean) {
                loadingDialog.dismiss();
                if (listBaseBean.isSuccess() && listBaseBean.getData() != null) {
                    // Passing the replacement list to the adapter keeps what is shown in step with
                    // what save() sends.
                    planList = listBaseBean.getData();
                    addPlantAdapter.setData(planList);
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                loadingDialog.dismiss();
                MyToast.show("请检查网络连接");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.plan_time_tv:
                // The picker offers year, month, day, hour and minute but no seconds, matching the
                // minute-precision format used for display and storage.
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        // The full Date is kept for the end-time calculation; the text view holds
                        // only the formatted copy.
                        startDate = date;
                        planTimeTv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
                    }
                }).setType(new boolean[]{true, true, true, true, true, false})
                        .setTitleText("请选择开始时间")
                        .build()
                        .show();
                break;
            case R.id.add_plan_tv:
                addPlan();
                break;
            case R.id.enter_tv:
                save();
                break;
        }
    }

    /**
     * 结束时间为开始时间加上持续天数。
     */
    private void addPlan() {
        String count = planCountEt.getText().toString().trim();
        String cyclerCount = planCyclerCountEt.getText().toString().trim();
        if (startDate == null) {
            MyToast.show("请选择开始时间");
            return;
        }
        // Only empty text is rejected here; the day count is parsed as a long below.
        if (count.length() == 0 || cyclerCount.length() == 0) {
            MyToast.show("请输入天数和次数");
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        AddPlantBean bean = new AddPlantBean();
        bean.setTime(format.format(startDate));
        // Because the first operand is a long, the product stays in long arithmetic; for example,
        // count "3" adds 259,200,000 ms, putting the end time 72 hours after the start.
        bean.setEnd_time(format.format(new Date(startDate.getTime() + Long.parseLong(count) * 24 * 3600 * 1000)));
        bean.setCount(count);
        // The number of times per day is stored as the text entered, without parsing.
        bean.setCycler_count(cyclerCount);
        planList.add(bean);
        addPlantAdapter.setData(planList);
    }

    private void save() {
        // An empty list is never sent to the server or posted.
        if (planList.size() == 0) {
            MyToast.show("请添加计划");
            return;
        }
        // Both save paths use the same JSON, and the event additionally carries the list object.
        String plan = new Gson().toJson(planList);
        if (pid == null) {
            // Without a pid nothing goes to the server here; the receiver of the event is left to
            // use the plan.
            EventBus.getDefault().post(new MessagePlanEvent(plan, planList));
            finish();
            return;
        }
        loadingDialog.show();
        Call<ResponseBody> call = Service.getApiManager().EditPlan(BaseApplication.getLoginBean().getUid(), plan, pid);
        // A plain Callback is used and the body is parsed by hand into BaseBean, so success
        // depends only on its isSuccess flag, and an empty body counts as failure.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.dismiss();
                BaseBean answer = null;
                if (response.body() != null) {
                    answer = new Gson().fromJson(response.body().charStream(), BaseBean.class);
                    // The body is closed after reading so that its connection is released.
                    response.body().close();
                }
                if (answer != null && answer.isSuccess()) {
                    MyToast.show("保存成功");
                    finish();
                } else {
                    MyToast.show("保存失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingDialog.dismiss();
                MyToast.show("请检查网络连接");
            }
        });
    }
}
