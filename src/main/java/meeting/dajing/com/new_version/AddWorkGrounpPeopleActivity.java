/*
 * Lets the user pick contacts to add to a work group. onCreate turns the group's current members,
 * passed in the "initData" extra, into preselected rows in oldData, then loads contacts with an
 * empty keyword; the keyboard search action reloads them with a keyword. Each load marks rows
 * whose uid is in oldData as selected, swaps in row objects already held in allData so earlier
 * choices persist across searches, and appends new rows to allData. A WorkPeopleSelectedEvent
 * rebuilds selectedBeanList from allData, and the confirm button sends the selected uids that are
 * not in oldData to the server.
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
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.KeyboardUtils;
import meeting.dajing.com.views.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 添加小组成员
 */
public class AddWorkGrounpPeopleActivity extends BaseInitActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.enter_tv)
    SuperButton enterTv;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.people_rc)
    RecyclerView peopleRc;
    private LoadingDialog loadingDialog;
    private WorkPeopleListAdapter workPeopleListAdapter;
    private List<WorkPeopleBean> workPeopleBeanList;
    private List<WorkPeopleBean> initworkPeopleBeanList;
    /**
     * Every row shown across all loads; its objects are reused on later loads, so selection flags
     * set in one search survive the next.
     */
    private List<WorkPeopleBean> allData = new ArrayList<>();
    /**
     * Members already in the group, built from the intent; they are excluded from the add request.
     */
    private List<WorkPeopleBean> oldData = new ArrayList<>();
    List<WorkGrounpDetailBean.WorkGrounpPeopleBean> beanList = new ArrayList<>();
    private String gid;
    /**
     * Rebuilt only in Event, so the confirm button sends whatever the latest selection event left
     * here.
     */
    private List<WorkPeopleBean> selectedBeanList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_work_grounp_people);
        ButterKnife.bind(this);
        // Unchecked cast; if the extra is absent this is null and oldData stays empty.
        beanList = (List<WorkGrounpDetailBean.WorkGrounpPeopleBean>) getIntent().getSerializableExtra("initData");
        if (beanList != null) {
            for (int i = 0; i < beanList.size(); i++) {
                WorkPeopleBean temp = new WorkPeopleBean();
                temp.setAddress(beanList.get(i).getAddress());
                temp.setLogo(beanList.get(i).getLogo());
                temp.setName(beanList.get(i).getName());
                temp.setUid(beanList.get(i).getUid());
                temp.setUnit(beanList.get(i).getUnit());
                temp.setTel(beanList.get(i).getTel());
                // Existing members start with both their selected and click flags set to true.
                temp.setSelected(true);
                temp.setClick(true);
                oldData.add(temp);
            }
        }
        gid = getIntent().getStringExtra("gid");
        loadingDialog = new LoadingDialog(this);
        // Both the success and error callbacks of initData dismiss this dialog.
        loadingDialog.show();
        initViewSet();
        initData("");
    }

    private void initViewSet() {
        peopleRc.setLayoutManager(new LinearLayoutManager(this));
        workPeopleListAdapter = new WorkPeopleListAdapter(this);
        peopleRc.setAdapter(workPeopleListAdapter);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    String title = v.getText().toString().trim();
                    // A blank query after trimming does not reload; returning false leaves the key
                    // to default handling.
                    if (title.length() > 0) {
                        KeyboardUtils.hideKeyboard(editText);
                        initData(title);
                        return true;
                    }
                }
                return false;
            }
        });
        // All three callbacks are empty, so typing alone never triggers a reload.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // 获取联系人
    private void initData(String title) {
        // Sends the logged-in user's uid with the keyword; onCreate passes "" for the unfiltered
        // first load.
        Call<BaseBean<List<WorkPeopleBean>>> call = Service.getApiManager().GetWorkPeople(BaseApplication.getLoginBean().getUid(), title);
        call.enqueue(new CBImpl<BaseBean<List<WorkPeopleBean>>>() {
            @Override
            protected void success(BaseBean<List<WorkPeopleBean>> listBaseBean) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (listBaseBean.isSuccess()) {

                    workPeopleBeanList = listBaseBean.getData();
                    // For each fetched row, a uid match in oldData marks it selected; e.g. oldData
                    // uids {1,2} and results {2,3} leave only uid 2 selected.
                    for (int j = 0; j < workPeopleBeanList.size(); j++) {
                        String uid = workPeopleBeanList.get(j).getUid();
                        for (int i = 0; i < oldData.size(); i++) {
                            WorkPeopleBean workGrounpPeopleBean = oldData.get(i);
                            if (workGrounpPeopleBean.getUid().equals(uid)) {
                                workPeopleBeanList.get(j).setSelected(true);
                                break;
                            }
                        }
                    }
                    List<WorkPeopleBean> tempList = new ArrayList<>();
                    // On the first load allData is empty, so the whole result is appended without
                    // touching isAdd.
                    if (allData.size() > 0) {
                        for (int i = 0; i < workPeopleBeanList.size(); i++) {
                            String uid = workPeopleBeanList.get(i).getUid();
                            boolean found = false;
                            for (int j = 0; j < allData.size(); j++) {
                                WorkPeopleBean workPeopleBean = allData.get(j);
                                if (workPeopleBean.getUid().equals(uid)) {
                                    // Swapping in the stored object keeps its current selection
                                    // rather than the server copy's.
                                    workPeopleBeanList.set(i, workPeopleBean);
                                    found = true;
                                    break;
                                }
                            }
                            // On later loads the isAdd flag keeps a row from being
                            // appended to allData more than once.
                            if (!found && !workPeopleBeanList.get(i).isAdd()){
                                tempList.add(workPeopleBeanList.get(i));
                                workPeopleBeanList.get(i).setIsAdd(true);
                            }
                        }
                    } else {
                        tempList.addAll(workPeopleBeanList);
                    }
                    allData.addAll(tempList);
                    // The adapter shows only the current result, while allData keeps the union of
                    // all results.
                    workPeopleListAdapter.setData(workPeopleBeanList);
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WorkPeopleSelectedEvent event) {
        // Scans allData rather than the visible page, so rows selected under an earlier search are
        // still counted.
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
                // Showing a dialog on a finishing or destroyed activity is skipped.
                if (!isDestroyed() && !isFinishing()) {
                    loadingDialog.show();
                }
                List<WorkPeopleBean> addList = new ArrayList<>();
                // Keeps only selections not already members; e.g. selected uids {1,2,3} with
                // oldData {1,2} gives addList {3}.
                for (WorkPeopleBean b : selectedBeanList) {
                    boolean isExist = false;
                    for (WorkPeopleBean c : oldData) {
                        if (b.getUid().equals(c.getUid())) {
                            isExist = true;
                        }
                    }
                    if (!isExist) {
                        addList.add(b);
                    }
                }
                // If only existing members are selected, the dialog is closed and no request is
                // sent.
                if (addList.size() == 0) {
                    loadingDialog.dismiss();
                    MyToast.show("无任何新增成员");
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < addList.size(); i++) {
                    // Each uid is followed by a comma, so uids 3 and 5 are sent as "3,5,".
                    stringBuilder.append(addList.get(i).getUid() + ",");
                }
                Call<BaseBean<String>> call = Service.getApiManager().AddWorkPeople(BaseApplication.getLoginBean().getUid(), gid, stringBuilder.toString());
                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> stringBaseBean) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // On success the screen closes; on failure it stays open with the
                        // selection intact so the user can retry.
                        if (stringBaseBean.isSuccess()) {
                            MyToast.show("添加成功 " + stringBaseBean.getData());
                            finish();
                        } else {
                            MyToast.show("操作失败 " + stringBaseBean.getData());
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // Network or parse errors also leave the screen open and show the error
                        // message.
                        MyToast.show("操作失败 " + error.getMessage());
                    }
                });
                break;
        }
    }
}
