/*
 * Screen listing location entries returned by GetSubordinate for the logged-in user, with
 * pull-to-refresh and links to a map of all locations and to WhoLocationMeActivity. onCreate binds
 * the views, builds the loading dialog and adapter, then starts the first request. The
 * asynchronous callback fills the adapter and toggles the no-data image. init() then sets up the
 * refresh gesture, which reruns the same request.
 */
package meeting.dajing.com.new_version;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.activity.WhoLocationMeActivity;
import meeting.dajing.com.adapter.CheckLocationAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.CheckLocationBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.views.LoadingDialog;

import retrofit2.Call;

public class CheckLocationAc extends BaseInitActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.who_location_me)
    TextView whoLocationMe;
    @BindView(R.id.who_location_me_iv)
    ImageView whoLocationMeIv;
    @BindView(R.id.check_all_location)
    TextView checkAllLocation;
    @BindView(R.id.check_all_location_iv)
    ImageView checkAllLocationIv;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.location_rc)
    RecyclerView locationRc;
    /**
     * Shown at the start of each request and dismissed in both the success and error callbacks.
     */
    private LoadingDialog loadingDialog;

    private CheckLocationAdapter checkLocationAdapter;
    /**
     * Placeholder image shown when the request fails, the server reports failure, or the list is
     * empty.
     */
    @BindView(R.id.no_data3)
    ImageView no_data3;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_check_location);
        ButterKnife.bind(this);
        // Dialog and adapter are created before initData() because its callbacks use both.
        loadingDialog = new LoadingDialog(this);
        checkLocationAdapter = new CheckLocationAdapter(this);
        locationRc.setLayoutManager(new LinearLayoutManager(this));
        locationRc.setAdapter(checkLocationAdapter);
        initData();
        init();
    }

    private void initData() {
        loadingDialog.show();
        // Sends the logged-in user's uid and a literal "0"; the call is enqueued, so this method
        // returns before any data arrives.
        Call<BaseBean<List<CheckLocationBean>>> call = Service.getApiManager().GetSubordinate(BaseApplication.getLoginBean().getUid(), "0");
        call.enqueue(new CBImpl<BaseBean<List<CheckLocationBean>>>() {
            @Override
            protected void success(BaseBean<List<CheckLocationBean>> listBaseBean) {
                loadingDialog.dismiss();
                // A response flagged unsuccessful only shows the placeholder and leaves the
                // adapter's current rows untouched.
                if (listBaseBean.isSuccess()) {
                    List<CheckLocationBean> checkLocationBeanList = listBaseBean.getData();
                    // Zero rows shows the placeholder; any rows hide it again, which matters after
                    // a refresh that follows an empty result.
                    if (checkLocationBeanList.size() == 0) {
                        no_data3.setVisibility(View.VISIBLE);
                    } else {
                        no_data3.setVisibility(View.GONE);
                    }
                    // Called for empty lists too, so rows from an earlier load are replaced rather
                    // than left on screen.
                    checkLocationAdapter.setData(checkLocationBeanList);
                } else {
                    no_data3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void error(AppError error) {
                // Network or call failure: the dialog is closed and the placeholder shown, but the
                // adapter keeps whatever it held before.
                super.error(error);
                loadingDialog.dismiss();
                MyToast.show("请检查网络");
                no_data3.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Handles the back button, both all-locations views, and the who-located-me icon; the
     * who-located-me text is bound separately to the overload below.
     */
    @OnClick({R.id.back, R.id.who_location_me_iv, R.id.check_all_location, R.id.check_all_location_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.check_all_location:
            case R.id.check_all_location_iv:
                Intent intent = new Intent(this, CheckLocation_MapActivity.class);
                // The all-locations entry passes UID 0 to the map screen as an int extra.
                intent.putExtra("UID", 0);
                ActivityUtil.startActivity(this, intent);
                break;
            case R.id.who_location_me_iv:
                ActivityUtil.startActivity(this, WhoLocationMeActivity.class);
                break;
        }
    }

    /**
     * The text and its icon (handled above) open the same screen by two routes.
     */
    @OnClick(R.id.who_location_me)
    public void onViewClicked() {
        ActivityUtil.startActivity(this, WhoLocationMeActivity.class);
    }

    private void init() {
        // Sets only the look of the refresh indicator; the listener below is what triggers
        // reloads.
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);

        swipeRefreshView.setColorSchemeResources(R.color.mainBackground, R.color.colorPrimary,
                R.color.colorAccent);

        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {   //具体刷新数据的操作，一般网络加载
                // Reuses the initial load, so a refresh also shows the loading dialog and replaces
                // the list on success.
                initData();
                swipeRefreshView.setRefreshing(true);

                // The spinner is cleared after a fixed 500 ms, not when the response arrives. For
                // a reply that takes 2 s, the spinner stops at 0.5 s while the loading dialog
                // stays until 2 s.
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
