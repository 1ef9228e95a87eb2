/*
 * Shows the signed-in user's work groups in a list, with a button that opens AddWorkGrounpActivity
 * and a back button. onCreate binds the views, shows a loading dialog, sets up the RecyclerView
 * and its adapter, and then requests the groups. onResume requests them again. Each response
 * either fills the adapter or shows the no_data3 empty-state image.
 */
package meeting.dajing.com.new_version;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.GrounpBean;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.views.LoadingDialog;

import retrofit2.Call;

/*
 * 工作群组列表
 * */
public class NewVersionWorkGounpActivty extends BaseInitActivity implements MallRecyclerViewClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.add_work_grounp)
    SuperTextView addWorkGrounp;
    @BindView(R.id.work_grounp_rc)
    RecyclerView workGrounpRc;
    @BindView(R.id.no_data3)
    ImageView no_data3;
    @BindView(R.id.textView5)
    TextView textView5;
    /**
     * Created in initViewSet; the request callback writes to it, so it must exist before any
     * response arrives.
     */
    private WorkGrounpListAdapter adapter;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_grounp);
        ButterKnife.bind(this);
        // Shown before the first request and dismissed in both the success and error callbacks,
        // whichever arrives first.
        loadingDialog = new LoadingDialog(NewVersionWorkGounpActivty.this);
        loadingDialog.show();
        // initViewSet runs before initData because the success callback calls adapter.setData.
        initViewSet();
        initData();
    }

    private void initViewSet() {
        LinearLayoutManager manager = new LinearLayoutManager(NewVersionWorkGounpActivty.this);
        workGrounpRc.setLayoutManager(manager);
        adapter = new WorkGrounpListAdapter(NewVersionWorkGounpActivty.this);
        workGrounpRc.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so a first start sends this request twice; it
        // also reloads the list when the user comes back from AddWorkGrounpActivity.
        initData();
    }

    private void initData() {
        // The group list is requested for the uid of the logged-in user, so a login bean must
        // already be present.
        Call<BaseBean<List<GrounpBean>>> call = Service.getApiManager().GetMyWorkGroup(BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<BaseBean<List<GrounpBean>>>() {
            @Override
            protected void success(BaseBean<List<GrounpBean>> listBaseBean) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (listBaseBean.isSuccess()) {
                    List<GrounpBean> grounpBeanList = listBaseBean.getData();
                    // An empty list shows the empty-state image but is still passed to the
                    // adapter, which clears any rows from an earlier load.
                    if (grounpBeanList.size() == 0) {
                        no_data3.setVisibility(View.VISIBLE);
                    } else {
                        no_data3.setVisibility(View.GONE);
                    }
                    adapter.setData(grounpBeanList);
                } else {
                    // When the server reports failure, only the image is shown; the adapter keeps
                    // whatever rows it had before.
                    no_data3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // A network error shows a toast and the empty-state image but leaves the current
                // list unchanged.
                MyToast.show("请检查网络");
                no_data3.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    /**
     * A single handler serves both ids; it switches on the clicked view's id.
     */
    @OnClick({R.id.add_work_grounp, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //新建工作群组
            case R.id.add_work_grounp:
                ActivityUtil.startActivity(NewVersionWorkGounpActivty.this, AddWorkGrounpActivity.class);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

}
