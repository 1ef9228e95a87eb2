/*
 * Collects a feedback submission. Tapping either selector row opens a selection screen, and the
 * pick comes back as a SelectedPeopleEvent that replaces peopleList or problemList. The confirm
 * button runs commit(), which checks both lists and the typed text, shows the loading dialog and
 * sends AddReply with each list joined by commas. The activity closes only when the server reports
 * success. Each list is also handed back to its selection screen, so earlier picks stay checked.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.SelectedPeopleEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.new_version.SelectedPeopleActivity;
import meeting.dajing.com.views.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 反馈问题：选择上级负责人（SelectedPeopleActivity，事件 type 1）和要反馈的问题
 * （SecondProblemActivity，事件 type 2），填写内容后通过 AddReply 提交。
 */
public class FeedBackProblemActivity extends BaseInitActivity implements View.OnClickListener {

    private TextView selectedPeopleTv;
    private TextView selectedProblemTv;
    private EditText infoEt;
    private LoadingDialog loadingDialog;

    /**
     * 已选的负责人 uid 与问题 id，再次打开选择页时作为 "list" 传入以保持勾选。
     */
    private ArrayList<String> peopleList = new ArrayList<>();
    private ArrayList<String> problemList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_problem);
        selectedPeopleTv = findViewById(R.id.selected_people_tv);
        selectedProblemTv = findViewById(R.id.selected_problem_tv);
        infoEt = findViewById(R.id.info_et);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.enter_tv).setOnClickListener(this);
        selectedPeopleTv.setOnClickListener(this);
        selectedProblemTv.setOnClickListener(this);
        // Created once here and reused by every commit(). Both callbacks dismiss it, so a finished
        // request never leaves it showing.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.selected_people_tv:
                Intent peopleIntent = new Intent(this, SelectedPeopleActivity.class);
                // The current choice goes out as "list". The new choice arrives only through
                // Event, which replaces peopleList rather than editing it.
                peopleIntent.putStringArrayListExtra("list", peopleList);
                startActivity(peopleIntent);
                break;
            case R.id.selected_problem_tv:
                Intent problemIntent = new Intent(this, SecondProblemActivity.class);
                problemIntent.putStringArrayListExtra("list", problemList);
                startActivity(problemIntent);
                break;
            case R.id.enter_tv:
                commit();
                break;
        }
    }

    /**
     * The checks run in order (people, then problems, then text) and stop with a toast at the
     * first one missing. For example, with both lists filled but only spaces typed, trim() leaves
     * length 0 and nothing is sent.
     */
    private void commit() {
        if (peopleList.size() <= 0) {
            MyToast.show("请选择上级负责人");
            return;
        }
        if (problemList.size() <= 0) {
            MyToast.show("请选择反馈问题");
            return;
        }
        String content = infoEt.getText().toString().trim();
        if (content.length() == 0) {
            MyToast.show("请输入反馈内容");
            return;
        }
        loadingDialog.show();
        // Both lists are sent as comma-joined strings, e.g. ["12","34"] becomes "12,34". The
        // sender is the logged-in user's uid.
        Call<BaseBean<String>> call = Service.getApiManager().AddReply(BaseApplication.getLoginBean().getUid(),
                TextUtils.join(",", peopleList), "1", "", TextUtils.join(",", problemList), content, "");
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {
                loadingDialog.dismiss();
                // A reply that arrives but reports failure keeps the screen open with its inputs
                // intact, so the user can submit again.
                if (stringBaseBean.isSuccess()) {
                    MyToast.show("反馈成功");
                    finish();
                } else {
                    MyToast.show("反馈失败");
                }
            }

            @Override
            protected void error(AppError error) {
                // The base callback handles the error first, and then the dialog is dismissed so
                // the screen is usable again.
                super.error(error);
                loadingDialog.dismiss();
                MyToast.show("请检查网络连接");
            }
        });
    }

    /**
     * type 1 来自负责人选择页，type 2 来自问题选择页。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SelectedPeopleEvent event) {
        // A null selectedList is treated as empty, so the next commit() stops at the selection
        // check instead of failing. The list is copied, so the stored choice no longer shares the
        // event's list. Events of any type other than 1 or 2 change nothing.
        List<String> selected = event.selectedList == null ? new ArrayList<String>() : event.selectedList;
        if (event.type == 1) {
            peopleList = new ArrayList<>(selected);
            selectedPeopleTv.setText(event.name);
        } else if (event.type == 2) {
            problemList = new ArrayList<>(selected);
            selectedProblemTv.setText(event.name);
        }
    }
}
