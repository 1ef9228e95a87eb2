/*
 * Lets the user build a work group: it loads a list of people from the server, lets them search
 * that list, tracks who is selected and submits the group. onCreate binds the views, shows a
 * loading dialog and calls initData with an empty title for the full list, and each keyboard
 * search calls initData again with the typed text. initData merges each response into allData,
 * which keeps the selection flags across searches. The WorkPeopleSelectedEvent handler rebuilds
 * selectedBeanList from allData, and onViewClicked checks the name and the selection, posts the
 * group and closes the page on success.
 */
package meeting.dajing.com.new_version;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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

import com.allen.library.SuperTextView;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.AddWorkBean;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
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
 * 新建工作组页面
 */

public class AddWorkGrounpActivity extends BaseInitActivity implements MallRecyclerViewClickListener{

    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.grounp_name)
    EditText grounpName;
    @BindView(R.id.grounp_content)
    EditText grounpContent;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.location_people_stb)
    SwitchButton locationPeopleStb;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.add_work_grounp)
    SuperTextView addWorkGrounp;
    @BindView(R.id.people_rc)
    RecyclerView peopleRc;
    @BindView(R.id.selected_people_rc)
    RecyclerView selectedPeopleRc;
    @BindView(R.id.location_for_me)
    SwitchButton locationForMe;
    @BindView(R.id.set_info)
    ConstraintLayout set_info;
    @BindView(R.id.no_data3)
    ImageView no_data3;

    private WorkPeopleListAdapter workPeopleListAdapter;
    /**
     * List currently shown in peopleRc, replaced by each successful response.
     */
    private List<WorkPeopleBean> workPeopleBeanList;
    /**
     * Snapshot of the first unfiltered response, reused when an empty-title load runs after
     * allData already has entries.
     */
    private List<WorkPeopleBean> initworkPeopleBeanList;
    /**
     * People whose selected flag is set in allData, rebuilt on each WorkPeopleSelectedEvent and
     * sent as the member list on submit.
     */
    private List<WorkPeopleBean> selectedBeanList = new ArrayList<>();
    private WorkPeopleSelectedAdapter workPeopleSelectedAdapter;
    //存放所有的数据
    private List<WorkPeopleBean> allData;
    private LoadingDialog loadingDialog;
    String grounpNameStr = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_work_grounp);
        ButterKnife.bind(this);
        // The dialog is shown before the first request so it covers the load; both initData
        // callbacks dismiss it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        initViewSet();
        initData("");
    }

    private void initViewSet(){
        // allData must exist before the first response arrives, because the success callback adds
        // to it.
        allData = new ArrayList<>();
        peopleRc.setLayoutManager(new LinearLayoutManager(this));
        workPeopleListAdapter = new WorkPeopleListAdapter(this);
        peopleRc.setAdapter(workPeopleListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedPeopleRc.setLayoutManager(linearLayoutManager);
        workPeopleSelectedAdapter = new WorkPeopleSelectedAdapter(this);
        selectedPeopleRc.setAdapter(workPeopleSelectedAdapter);
        // Taps in the horizontal selected strip come back to onItemClick.
        workPeopleSelectedAdapter.setItemClickListener(this);

        //搜索框输入内容回调
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action with non-blank text starts a request and
                // consumes the event; blank text returns false so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String title = v.getText().toString().trim();
                    if (title.length() > 0){
                        //关闭键盘
                        KeyboardUtils.hideKeyboard(editText);
                        initData(title);
                        return true;
                    }
                }
                return false;
            }
        });

        // All three callbacks are empty, so typing alone never triggers a search.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * @param title 搜索内容
     */
    private void initData(String title){
        // The title is passed as given: empty for the initial load, the trimmed search text
        // otherwise.
        Call<BaseBean<List<WorkPeopleBean>>> call = Service.getApiManager().GetWorkPeople(BaseApplication.getLoginBean().getUid(),title);
        call.enqueue(new CBImpl<BaseBean<List<WorkPeopleBean>>>() {
            @Override
            protected void success(BaseBean<List<WorkPeopleBean>> listBaseBean) {
                if (loadingDialog != null){
                    loadingDialog.dismiss();
                }
                // A non-success body only dismisses the dialog, and the list keeps its previous
                // contents.
                if (listBaseBean.isSuccess()){
                    workPeopleBeanList = listBaseBean.getData();
                    //搜索结果加入全部数据
                    if (!"".equals(title)){
                        // Search results are appended so their selection flags survive later
                        // searches; this can add a second entry for a uid already present, which
                        // the duplicate pass below handles.
                        allData.addAll(workPeopleBeanList);
                    }

                    //非搜索状态下显示首次加载的列表
                    if (allData.size() > 0 && "".equals(title)){
                        workPeopleBeanList = initworkPeopleBeanList;
                    }

                    // First unfiltered load: keep it as the default list and seed allData with it.
                    if (allData.size() == 0 && "".equals(title)){
                        initworkPeopleBeanList = workPeopleBeanList;
                        allData.addAll(workPeopleBeanList);
                    }

                    //保留上次选择数据
                    for (int i = 0; i < workPeopleBeanList.size(); i++) {
                        String uid = workPeopleBeanList.get(i).getUid();
                        for (int j = 0; j < allData.size(); j++) {
                            WorkPeopleBean workPeopleBean = allData.get(j);
                            if (workPeopleBean.getUid().equals(uid)){
                                workPeopleBeanList.get(i).setSelected(workPeopleBean.isSelected());
                                break;
                            }
                        }
                    }
                    workPeopleListAdapter.setData(workPeopleBeanList);

                    // The no_data3 image is shown only when the response list is empty.
                    if (workPeopleBeanList.size() > 0){
                        no_data3.setVisibility(View.GONE);
                    }else {
                        no_data3.setVisibility(View.VISIBLE);
                    }

                    //去除重复数据
                    List<WorkPeopleBean> tmp = new ArrayList<>();
                     for(int i = 0; i < allData.size() ; i++){
                         WorkPeopleBean bean1 = allData.get(i) ;   //第一条数据
                         for(int j = i + 1  ; j < allData.size() ; j++){
                             WorkPeopleBean bean2 = allData.get(j) ;   //之后的数据
                             if(bean1.getUid().equals(bean2.getUid())){
                                 tmp.add(bean1);
                             }
                         }
                     }
                     allData.removeAll(tmp);
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                if (loadingDialog != null){
                    loadingDialog.dismiss();
                }
                MyToast.show("获取数据失败，请检查网络");
            }
        });
    }

    /**
     * Runs on the main thread when a WorkPeopleSelectedEvent is posted. It ignores the event's
     * contents and rescans allData for selected people, so the selection strip follows whatever
     * flags allData holds, and then scrolls the strip to its last item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WorkPeopleSelectedEvent workPeopleSelectedEvent) {
        selectedBeanList.clear();
        for (int i = 0; i < allData.size(); i++) {
            WorkPeopleBean workPeopleBean = allData.get(i);
            if(workPeopleBean.isSelected()){
                selectedBeanList.add(workPeopleBean);
            }
        }
        workPeopleSelectedAdapter.setData(selectedBeanList);
        selectedPeopleRc.scrollToPosition(selectedBeanList.size() - 1);
    }

    @OnClick({R.id.back, R.id.add_work_grounp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                //返回
                finish();
                break;
            case R.id.add_work_grounp:
                grounpNameStr = grounpName.getText().toString().trim();
                String grounpContentStr = grounpContent.getText().toString().trim();
                // Either missing input shows set_info and returns before the dialog or any
                // request.
                if (grounpName.length() == 0){
                    MyToast.show("工作组组名未填写");
                    set_info.setVisibility(View.VISIBLE);
                    return;
                }
                if (selectedBeanList.size() == 0){
                    MyToast.show("工作组成员未添加");
                    set_info.setVisibility(View.VISIBLE);
                    return;
                }


                // The dialog is shown only while the activity is alive, and is created again if it
                // was cleared.
                if (!isFinishing() && !isDestroyed()) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(this);
                    }
                    loadingDialog.show();
                }

                // Switch states are sent as the strings "1" and "0".
                String isPublic;
                if (locationPeopleStb.isChecked()){
                    isPublic = "1";
                }else {
                    isPublic = "0";
                }

                // Member uids are joined with a trailing comma; for example uids 3 and 8 become
                // "3,8,".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < selectedBeanList.size(); i++) {
                    stringBuilder.append(selectedBeanList.get(i).getUid() + ",");
                }

                String type;
                if (locationForMe.isChecked()){
                    type = "1";
                }else {
                    type = "0";
                }



                // Sends the login uid, the name, the description, both switch values and the
                // member list; the remaining arguments are fixed literals.
                Call<BaseBean<AddWorkBean>> call = Service.getApiManager().AddWorkGroup(BaseApplication.getLoginBean().getUid(),"0",
                        grounpNameStr,grounpContentStr,isPublic,"1",stringBuilder.toString(),type,"");
                call.enqueue(new CBImpl<BaseBean<AddWorkBean>>() {
                    @Override
                    protected void success(BaseBean<AddWorkBean> addWorkBeanBaseBean) {
                        if (loadingDialog != null){
                            loadingDialog.dismiss();
                        }

                        // On a non-success body the dialog closes but the page stays open with no
                        // message.
                        if (addWorkBeanBaseBean.isSuccess()){
                            MyToast.show("创建工作组成功");
                            finish();
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                        if (loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                        MyToast.show("创建工作组失败");
                    }
                });
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is not used; the full list is simply redrawn.
        workPeopleListAdapter.notifyDataSetChanged();
    }
}
