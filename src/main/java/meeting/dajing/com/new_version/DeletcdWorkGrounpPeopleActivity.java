/*
 * Lets the user pick members of a work group and remove them from it. The member list passed in
 * the intent under "initData" is copied into WorkPeopleBean objects in allData and shown through
 * WorkPeopleListAdapter. The search box narrows the list into searchList, which holds those same
 * objects. Selection flags live on the shared beans, so each WorkPeopleSelectedEvent rebuilds
 * selectedBeanList by scanning allData, which keeps picks made while a filter was active. The
 * confirm button sends the selected uids with the group id "gid" to DelWorkPeople and closes the
 * screen on success.
 */
package meeting.dajing.com.new_version;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.WorkGrounpDetailBean;
import meeting.dajing.com.bean.WorkPeopleBean;
import meeting.dajing.com.bean.WorkPeopleSelectedEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.KeyboardUtils;
import meeting.dajing.com.views.LoadingDialog;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class DeletcdWorkGrounpPeopleActivity extends BaseInitActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.people_rc)
    RecyclerView peopleRc;
    @BindView(R.id.enter_tv)
    SuperButton enterTv;
    /**
     * Group members handed in by the caller; read once in onCreate and only used by setData to
     * build allData.
     */
    List<WorkGrounpDetailBean.WorkGrounpPeopleBean> beanList;
    private WorkPeopleListAdapter workPeopleListAdapter;
    private List<WorkPeopleBean> allData;
    private List<WorkPeopleBean> searchList;
    /**
     * Filled only by the event handler, so it stays empty until the first selection event arrives.
     */
    private List<WorkPeopleBean> selectedBeanList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private String gid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_deleted_work_grounp_people);
        ButterKnife.bind(this);
        beanList = (List<WorkGrounpDetailBean.WorkGrounpPeopleBean>) getIntent().getSerializableExtra("initData");
        gid = getIntent().getStringExtra("gid");
        loadingDialog = new LoadingDialog(this);
        // Must run before setData, because setData hands allData to the adapter that initViewSet
        // creates.
        initViewSet();
        setData();
    }

    private void setData() {
        allData = new ArrayList<>();
        // With an empty member list the adapter is never given data, so the list stays blank.
        if (beanList.size() > 0) {
           for (int i = 0; i < beanList.size(); i++) {
               WorkPeopleBean workPeopleBean = new WorkPeopleBean();
               workPeopleBean.setUid(beanList.get(i).getUid());
               workPeopleBean.setLogo(beanList.get(i).getLogo());
               workPeopleBean.setName(beanList.get(i).getName());
               workPeopleBean.setAddress(beanList.get(i).getAddress());
               workPeopleBean.setTel(beanList.get(i).getTel());
               workPeopleBean.setUnit(beanList.get(i).getUnit());
               allData.add(workPeopleBean);
           }
           workPeopleListAdapter.setData(allData);
        }
    }

    private void initViewSet() {
        allData = new ArrayList<>();
        peopleRc.setLayoutManager(new LinearLayoutManager(this));
        workPeopleListAdapter = new WorkPeopleListAdapter(this);
        peopleRc.setAdapter(workPeopleListAdapter);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key with non-blank trimmed text triggers a search; otherwise
                // false lets the editor handle the action normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String title = v.getText().toString().trim();
                    if (title.length() > 0) {
                        KeyboardUtils.hideKeyboard(editText);
                        initData(title);
                        return true;
                    }
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is 0 when an edit inserts no characters, such as a deletion. Removing one
                // letter from "abc" leaves "ab" but still resets to the full list, because an
                // empty title is contained in every string.
                if (count == 0) {
                    initData("");
                    KeyboardUtils.hideKeyboard(editText);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData(String title) {
        searchList = new ArrayList<>();
        for (int i = 0; i < allData.size(); i++) {
            WorkPeopleBean workPeopleBean = allData.get(i);
            // Case-sensitive substring match on name, unit or phone; matching any one of them is
            // enough.
            if (workPeopleBean.getName().contains(title) || workPeopleBean.getUnit().contains(title) || workPeopleBean.getTel().contains(title)) {
                searchList.add(workPeopleBean);
            }
        }
        // The adapter shows the filtered list, but its beans are the same instances as in allData,
        // so selection flags set here are seen by the event handler.
        workPeopleListAdapter.setData(searchList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WorkPeopleSelectedEvent event) {
        // Rebuilt from scratch over allData rather than the visible list, so members selected
        // before a search are not lost.
        selectedBeanList.clear();
        for (int i = 0; i < allData.size(); i++) {
            WorkPeopleBean workPeopleBean = allData.get(i);
            if (workPeopleBean.isSelected()) {
                selectedBeanList.add(workPeopleBean);
            }
        }
    }

    @OnClick({R.id.back, R.id.enter_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.enter_tv:
                // The dialog is shown before validation and dismissed again on the empty-selection
                // path.
                loadingDialog.show();
                if (selectedBeanList.size() == 0) {
                    loadingDialog.dismiss();
                    MyToast.show("您没有选择选择任何成员");
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < selectedBeanList.size(); i++) {
                    // Each uid is followed by a comma, so uids 12 and 34 produce "12,34," with a
                    // trailing comma.
                    stringBuilder.append(selectedBeanList.get(i).getUid() + ",");
                }
                // The request carries the logged-in user's uid, the group id from the intent and
                // the joined member uids.
                Call<ResponseBody> call = Service.getApiManager().DelWorkPeople(BaseApplication.getLoginBean().getUid(), gid, stringBuilder.toString());
                call.enqueue(new CBImpl<ResponseBody>() {

                    @Override
                    protected void success(ResponseBody responseBody) {
                        loadingDialog.dismiss();
                        MyToast.show("移除成功");
                        // The screen closes only after the server reports success; on error it
                        // stays open so the user can retry.
                        finish();
                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                        loadingDialog.dismiss();
                        MyToast.show("移除失败，请检查网络连接");
                    }
                });
                break;
            default:
                break;
        }
    }
}
