/*
 * Shows a question and its replies in a RecyclerView. onCreate reads the "pid" and "title" extras,
 * wires the adapter and shows the loading dialog, and then initData fetches getAnswerList for the
 * logged-in uid and pid. dataList holds the last successful response, and item clicks index into
 * it. follow flips the follow state of the clicked row's user and, on success, runs initData
 * again, so the list shows the new is_gz values. onDestroy asks the adapter to close its audio.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.ProblemListAdapter;
import meeting.dajing.com.adapter.TransactionProcessingAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.GetAnswerListBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.LoadingDialog;

import retrofit2.Call;

/**
 * 问题详情：第一行为问题，其余为回复（getAnswerList，tid 为 "pid" extra）。
 * 行内的关注按钮通过 AddFollow 关注或取消关注该行的用户，然后重新加载。
 */
public class ProblemListActivity extends BaseInitActivity {

    private RecyclerView recyclerView;
    private ProblemListAdapter problemListAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Null until the first successful getAnswerList response, then replaced as a whole by each
     * successful reload.
     */
    private List<GetAnswerListBean.DataBean> dataList;
    /**
     * 问题 id，来自 "pid" extra；缺省时为 ""。
     */
    private String pid = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_list);
        // Without the extra, initData still sends the request, with pid left at its initial value.
        if (getIntent().getStringExtra("pid") != null) {
            pid = getIntent().getStringExtra("pid");
        }
        String title = getIntent().getStringExtra("title");
        TextView textView = findViewById(R.id.textView);
        if (title != null) {
            textView.setText(title);
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        problemListAdapter = new ProblemListAdapter(this);
        recyclerView.setAdapter(problemListAdapter);
        problemListAdapter.setOnItemClickLitener(new TransactionProcessingAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores clicks made before the first response arrives, while dataList is null,
                // and clicks on positions past the list. For example, with three items a click at
                // position 3 is ignored.
                if (dataList != null && position < dataList.size()) {
                    // Passing initData as the reload means a successful follow refetches the whole
                    // list instead of patching one row.
                    follow(dataList.get(position), ProblemListActivity.this::initData);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        loadingDialog = new LoadingDialog(this);
        // The dialog is shown only here, but initData dismisses it in both callbacks, so reloads
        // started by follow also call dismiss.
        loadingDialog.show();
        initData();
    }

    private void initData() {
        Call<GetAnswerListBean> call = Service.getApiManager().getAnswerList(BaseApplication.getLoginBean().getUid(), pid);
        call.enqueue(new CBImpl<GetAnswerListBean>() {
            @Override
            protected void success(GetAnswerListBean bean) {
                loadingDialog.dismiss();
                // When status is false, the previous list stays on screen and no message is shown.
                if (bean.isStatus()) {
                    dataList = bean.getData();
                    problemListAdapter.setData(dataList);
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

    /**
     * is_gz 为 1 表示已关注，此时 types 传 0 取消关注，否则传 1 关注；成功后 reload。
     */
    static void follow(GetAnswerListBean.DataBean dataBean, Runnable reload) {
        int types = dataBean.getIs_gz() == 1 ? 0 : 1;
        // Sends the current user's uid together with the row author's uid. The method is static,
        // so the only reference it holds to the activity is the one reload captures.
        Call<BaseBean<String>> call = Service.getApiManager().AddFollow(BaseApplication.getLoginBean().getUid(), dataBean.getUid(), types);
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {
                // Only isSuccess triggers the reload. On failure, the row's follow state on screen
                // is left unchanged.
                if (stringBaseBean.isSuccess()) {
                    reload.run();
                } else {
                    MyToast.show("操作失败");
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show("请检查网络连接");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // problemListAdapter is always assigned in onCreate, so it is non-null by the time
        // onDestroy runs.
        problemListAdapter.closedAudio();
    }
}
