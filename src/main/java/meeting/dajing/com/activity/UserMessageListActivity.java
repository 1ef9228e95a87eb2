/*
 * Shows a message list in a RecyclerView with pull-to-refresh. onCreate finds the views, runs an
 * empty data step, attaches the layout manager and adapter, then styles the refresh control. A
 * refresh loads nothing: it only shows the spinner and hides it after half a second, so the
 * adapter's contents never change here.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.UserMessageListAdapter;
import meeting.dajing.com.base.MyBaseActivity;

public class UserMessageListActivity extends MyBaseActivity {

    private SwipeRefreshLayout swipeRefreshView;
    private SuperTextView back ;
    private UserMessageListAdapter userMessageListAdapter;
    private RecyclerView message_list_rc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message_list);
        initView();
        initData();
        initViewSet();
        init();
    }
    private void initView() {
        swipeRefreshView = (SwipeRefreshLayout)findViewById(R.id.swipeRefreshView) ;
        back = (SuperTextView)findViewById(R.id.back);
        message_list_rc = (RecyclerView)findViewById(R.id.message_list_rc);
        // The adapter is created here because initViewSet, called next, attaches it to the
        // RecyclerView.
        userMessageListAdapter = new UserMessageListAdapter(this);
    }
    private void initData() {
    }

    private void initViewSet() {
        message_list_rc.setLayoutManager(new LinearLayoutManager(this));
        message_list_rc.setAdapter(userMessageListAdapter);
    }


    private void init() {

        // Only styles the spinner: white background, then three colors it cycles through while
        // spinning.
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white); //设置进度条的背景色

        swipeRefreshView.setColorSchemeResources(R.color.mainBackground, R.color.colorPrimary, R.color.colorAccent); //设置进度条旋转的颜色。
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshView.setRefreshing(true);
                //                移除进度条
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshView.setRefreshing(false);
                    }
                }, 500);
            }
        });

    }


}
