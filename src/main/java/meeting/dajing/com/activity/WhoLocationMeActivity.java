/*
 * Lists the entries returned by GetPositioningToMe for the logged-in user. onCreate sets up the
 * list, adapter and loading dialog and then calls initData. The request callback closes the dialog
 * and either fills the adapter or shows the no-data image.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.WhoLocationMeAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.LocationMeBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.LoadingDialog;

import retrofit2.Call;

/**
 * 谁可以看我的位置：列出 GetPositioningToMe 返回的上级，每行的开关由 WhoLocationMeAdapter
 * 通过 SetSuperiorPositioningStatus 修改。
 */
public class WhoLocationMeActivity extends BaseInitActivity {

    private WhoLocationMeAdapter whoLocationMeAdapter;
    private ImageView noData;
    /**
     * Shown when the request starts and dismissed in both the success and the error callback.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_who_location_me);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        noData = findViewById(R.id.no_data3);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        whoLocationMeAdapter = new WhoLocationMeAdapter(this);
        recyclerView.setAdapter(whoLocationMeAdapter);
        loadingDialog = new LoadingDialog(this);
        initData();
    }

    private void initData() {
        loadingDialog.show();
        // Takes the uid from BaseApplication's login bean, so a logged-in user must be present
        // when this screen opens.
        Call<BaseBean<List<LocationMeBean>>> call = Service.getApiManager().GetPositioningToMe(BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<BaseBean<List<LocationMeBean>>>() {
            @Override
            protected void success(BaseBean<List<LocationMeBean>> listBaseBean) {
                loadingDialog.dismiss();
                // The no-data image shows when the response is a success with null or empty data,
                // and also when it is not a success. A successful response is passed to the
                // adapter even when its data is null.
                if (listBaseBean.isSuccess()) {
                    List<LocationMeBean> data = listBaseBean.getData();
                    noData.setVisibility(data == null || data.size() == 0 ? View.VISIBLE : View.GONE);
                    whoLocationMeAdapter.setData(data);
                } else {
                    // A response that is not a success leaves the adapter with whatever it held
                    // before.
                    noData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void error(AppError error) {
                // CBImpl's default error handling runs first; then the dialog closes, a network
                // toast appears and the empty image shows.
                super.error(error);
                loadingDialog.dismiss();
                MyToast.show("请检查网络");
                noData.setVisibility(View.VISIBLE);
            }
        });
    }
}
