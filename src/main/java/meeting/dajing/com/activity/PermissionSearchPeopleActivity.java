/*
 * Lets the user search for users and pick one. The query lives in title. Typing changes it, and a
 * Handler delays the search by 500 ms so only the last input is queried. getData fetches matching
 * users for the logged-in uid, puts a new adapter on the list and toggles the no-data layout. The
 * confirm button posts the first checked entry of data as an AddPatrolPeopleEvent and closes the
 * screen.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.SelectedPatrolPeopleAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.AddPatrolPeopleEvent;
import meeting.dajing.com.bean.GetUserRangeBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class PermissionSearchPeopleActivity extends BaseInitActivity {
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.constraintLayout2)
    ConstraintLayout constraintLayout2;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.delected_search)
    ImageView delectedSearch;
    @BindView(R.id.no_data_cl)
    ConstraintLayout noDataCl;

    /**
     * Starts empty, so the first getData call from onCreate sends an empty query.
     */
    private String title = "";
    /**
     * Created in onCreate on the main thread, so delayed searches run there and can touch views.
     */
    private Handler handler;
    private SelectedPatrolPeopleAdapter adapter;
    /**
     * Replaced on each successful response. It is the same list passed to adapter.setData, and the
     * confirm button reads its isCheck flags.
     */
    private List<GetUserRangeBean> data;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_set_pople);
        ButterKnife.bind(this);
        handler = new Handler();
        initView();

        getData();
    }

    private void getData() {
        // Each call sends the current value of title.
        Call<BaseBean<List<GetUserRangeBean>>> user_range = Service.getApiManager().GetUserRange(BaseApplication.getLoginBean().getUid(), title);
        user_range.enqueue(new CBImpl<BaseBean<List<GetUserRangeBean>>>() {
            @Override
            protected void success(BaseBean<List<GetUserRangeBean>> getUserRangeBeanBaseBean) {
                if (getUserRangeBeanBaseBean.isSuccess()) {
                    data = getUserRangeBeanBaseBean.getData();
                    // An empty result shows the no-data layout, but the new adapter is still set,
                    // so the list clears.
                    if (data.size() > 0)
                        noDataCl.setVisibility(View.GONE);
                    else noDataCl.setVisibility(View.VISIBLE);
                    // A new adapter is built on every successful response, so the previous checks
                    // are not carried over.
                    adapter = new SelectedPatrolPeopleAdapter(PermissionSearchPeopleActivity.this);
                    recyclerView.setAdapter(adapter);
                    adapter.setData(data);
                } else {
                    // When a request fails, data and the adapter keep the last successful result,
                    // so the confirm button can still pick from it.
                    noDataCl.setVisibility(View.VISIBLE);
                }

            }

            @Override
            protected void error(AppError error) {
                super.error(error);

                // As on an unsuccessful response, only the no-data layout changes.
                noDataCl.setVisibility(View.VISIBLE);

            }
        });
    }


    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Uses the untrimmed length, so input of only spaces shows the clear icon while
                // title becomes "".
                if (charSequence.toString().length() > 0) {
                    delectedSearch.setVisibility(View.VISIBLE);
                } else {
                    delectedSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Trimmed before searching, so "  ab " is sent as "ab".
                title = etSearch.getText().toString().trim();
                // cancel the pending search so only the last input is queried
                handler.removeCallbacksAndMessages(null);
                // If the user types three characters 200 ms apart, each one cancels the pending
                // run, and a single request goes out 500 ms after the last character.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 500);
            }
        });
    }


    @OnClick({R.id.back, R.id.delected_search})
    public void onViewClicked(View view) {
        // back closes the screen. delected_search clears the query and searches at once. Because
        // setText("") also triggers afterTextChanged, a second search for "" follows 500 ms later.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delected_search:
                title = "";
                etSearch.setText("");
                getData();
                break;
        }
    }

    /**
     * Shows a toast and stays open when nothing has been loaded or nothing is checked. If several
     * entries are checked, the first in list order wins. The chosen entry goes out on the default
     * EventBus before the screen finishes.
     */
    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        if (data == null || data.size() == 0) {
            MyToast.show("请先搜索用户");
            return;
        }
        GetUserRangeBean getUserRangeBean = null;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck()) {
                getUserRangeBean = data.get(i);
                break;
            }
        }
        if (getUserRangeBean == null) {
            MyToast.show("请选择用户");
            return;
        }
        EventBus.getDefault().post(new AddPatrolPeopleEvent(getUserRangeBean));
        finish();
    }
}
