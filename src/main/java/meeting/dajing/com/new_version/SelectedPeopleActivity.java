/*
 * Shows the server's reply list of people so the user can pick one or more of them. It then hands
 * the chosen uids and names back through EventBus. onCreate binds the views, shows a loading
 * dialog, reads the caller's preselected uids and starts initData. On success, initData marks the
 * matching beans as selected and gives the list to the adapter. When the user confirms,
 * onViewClicked gathers every bean still flagged as selected, posts a SelectedPeopleEvent and
 * closes the screen.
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

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.SelectedPeopleListAdapter_edit;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.SelectedPeopleBean;
import meeting.dajing.com.bean.SelectedPeopleEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class SelectedPeopleActivity extends BaseInitActivity
{

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.enter_tv)
    TextView enterTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    private SelectedPeopleListAdapter_edit selectedPeopleListAdapter_edit;
    private LoadingDialog loadingDialog;
    /**
     * Beans from the last successful response, which carry the selection flags the confirm handler
     * reads; it stays null until a response arrives, and while it is null the confirm button only
     * closes the screen.
     */
    private List<SelectedPeopleBean> data;
    /**
     * Uids passed in by the caller as the "list" extra; it may be null or empty, and then no bean
     * is preselected.
     */
    private ArrayList<String> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_selected_people);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        // The dialog stays up until one of the two request callbacks dismisses it.
        loadingDialog.show();
        list = getIntent().getStringArrayListExtra("list");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        selectedPeopleListAdapter_edit = new SelectedPeopleListAdapter_edit(this);
        recyclerView.setAdapter(selectedPeopleListAdapter_edit);
        initData();


    }

    private void initData()
    {
        // The request is keyed by the logged-in user's uid, so a login bean must exist by the time
        // this screen opens.
        Call<BaseBean<List<SelectedPeopleBean>>> call = Service.getApiManager().GetReplyList(BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<BaseBean<List<SelectedPeopleBean>>>()
        {
            @Override
            protected void success(BaseBean<List<SelectedPeopleBean>> listBaseBean)
            {
                loadingDialog.dismiss();
                if(listBaseBean.isSuccess()){
                    data = listBaseBean.getData();

                    // Preselection matches by uid string, so a uid in the extra that is not in the
                    // response is ignored.
                    if(list!=null && list.size()>0){
                        for (int i = 0; i < data.size(); i++)
                        {
                            SelectedPeopleBean selectedPeopleBean = data.get(i);
                            if(list.contains(selectedPeopleBean.getUid())){
                                selectedPeopleBean.setSelected(true);
                            }
                        }
                    }

                    // The adapter is only filled when the response reports success; on a failed
                    // response the list stays empty and data stays null.
                    selectedPeopleListAdapter_edit.setData(data);

                }
            }

            @Override
            protected void error(AppError error)
            {
                super.error(error);
                loadingDialog.dismiss();
                MyToast.show("请检查网络连接");
            }
        });
    }


    /**
     * Reused across confirm taps and cleared at the start of each one, so it never keeps uids from
     * an earlier tap.
     */
    private List<String> selectedList = new ArrayList<String>();

    @OnClick({R.id.back, R.id.enter_tv})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.back:
                finish();
                break;
            case R.id.enter_tv:
                if (data != null)
                {
                    selectedList.clear();
                    StringBuffer name = new StringBuffer();
                    for (int i = 0; i < data.size(); i++){
                        SelectedPeopleBean selectedPeopleBean = data.get(i);
                        if(selectedPeopleBean.isSelected()){
                            selectedList.add(selectedPeopleBean.getUid());
                            name.append(selectedPeopleBean.getName() + ",");
                        }
                    }

                    // With nothing selected, a toast is shown and the screen stays open, because
                    // the early return skips finish().
                    if(selectedList.size()<=0){
                        MyToast.show("请选择上级负责人");
                        return;
                    }
                    String nameStr = name.toString();
                    // Every appended name ends with a comma, so dropping the last character strips
                    // the final one; for example, "A," and "B," give "A,B,", which becomes "A,B".
                    // It cannot underflow, because at least one name was appended.
                    String nameStr1 = nameStr.substring(0, nameStr.length() - 1);

                    // The same list instance is posted, so a later confirm tap clears and refills
                    // what the subscriber received.
                    EventBus.getDefault().post(new SelectedPeopleEvent(selectedList, 1, nameStr1));
                }
                finish();
                break;
        }
    }
}
