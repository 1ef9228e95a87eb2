/*
 * Lets the user choose one host and a set of attendees from grouped people lists, then hands the
 * chosen IDs back. On each resume it builds the adapter and fetches the groups for the IDs held in
 * MeetingSetAc's static fields, or for the logged-in user's uid, and stores them in data, which
 * every handler edits in place. A keyword search adds the matches as an extra trailing group,
 * first folding the attendee picks of any earlier search group into the group before it. Bulk
 * select and invert update flags, rebuild applyPeopleIDList and persist rows on one background
 * thread. EventBus events set the host or recompute the attendees, and the enter button posts
 * ApplyPeopleEnterEvent and writes both IDs back to MeetingSetAc.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.ApplyPeopleTitleAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.ApplyPeopleDataBean;
import meeting.dajing.com.bean.ApplyPeopleEnterEvent;
import meeting.dajing.com.bean.ApplyPeopleSaveBean;
import meeting.dajing.com.bean.ApplyPeopleSelectedEvent;
import meeting.dajing.com.bean.GetMainPeopleBean;
import meeting.dajing.com.bean.InvitationSpeakPeopleSelectedEvent;
import meeting.dajing.com.bean.LimitBean;
import meeting.dajing.com.bean.Message_TownBean;
import meeting.dajing.com.bean.Message_UnitBean;
import meeting.dajing.com.bean.Message_VallageBean;
import meeting.dajing.com.bean.SuggestMessageLimitEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.new_version.MeetingSetAc;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.KeyboardUtils;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MessageAddressLimitPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

public class ApplyPeopleSetActivity_Edit extends BaseInitActivity {
    @BindView(R.id.pay_back)
    SuperTextView payBack;
    @BindView(R.id.tmp)
    RelativeLayout tmp;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.apply_people_name)
    TextView applyPeopleName;
    @BindView(R.id.all_selected_tv)
    SuperButton allSelectedTv;
    @BindView(R.id.no_all_selected_tv)
    SuperButton noAllSelectedTv;
    @BindView(R.id.enter_tv)
    SuperButton enterTv;

    /**
     * Server groups, plus at most one trailing search group after a search. The adapter and every
     * handler share this list and change its beans directly, so flag edits show up everywhere
     * without copying.
     */
    List<GetMainPeopleBean> data;
    private ApplyPeopleTitleAdapter applyPeopleTitleAdapter;
    private LoadingDialog loadingDialog;
    private MessageAddressLimitPopupWindow messageAddressLimitPopupWindow;
    private List<LimitBean> name_1_list;
    private List<LimitBean> name_2_list;
    @BindView(R.id.search_speak_people_et)
    EditText searchSpeakPeopleEt;
    @BindView(R.id.search_speak_people_iv)
    ImageView searchSpeakPeopleIv;
    private String title;


    List<Message_TownBean> twonList;
    int townPosition;
    List<Message_UnitBean> unitList;
    private List<Message_VallageBean> villageList;
    String unitCode = "";
    String townCode = "";
    String villageCode = "";
    /**
     * Starts at 2 and is set to 1 by either search path and by a limit selection.
     */
    int isAllAddress = 2;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_people_set_edit);
        ButterKnife.bind(this);
    }

    /**
     * Runs on every resume, so the adapter is re-created and the groups are fetched again each
     * time, and data is replaced when the response arrives. initViewSet must run before initData
     * because the response callback writes into applyPeopleTitleAdapter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(ApplyPeopleSetActivity_Edit.this);
            }
            loadingDialog.show();
        }
        initViewSet();
        initData();
    }

    private void initData() {
        getData();
    }


    /**
     * Host uid and comma-separated attendee uids. They are seeded in getData, kept current by the
     * selection handlers, and checked by the enter button, which will not finish while either one
     * is empty.
     */
    private String mainPeopleID = "";
    private String applyPeopleIDList = "";
    private void getData() {
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(ApplyPeopleSetActivity_Edit.this);
            }
            loadingDialog.show();
        }

        // Reuses IDs already stored on MeetingSetAc. Otherwise the logged-in user is both host and
        // sole attendee: for example, uid "42" gives mainPeopleID "42" and applyPeopleIDList "42".
        if (MeetingSetAc.mainPeopleID != null && MeetingSetAc.mainPeopleID.length() > 0) {
            mainPeopleID = MeetingSetAc.mainPeopleID;
            applyPeopleIDList = MeetingSetAc.applyPeopleID;
        } else {
            mainPeopleID = BaseApplication.getLoginBean().getUid();
            applyPeopleIDList = BaseApplication.getLoginBean().getUid();
        }
        // The first argument is always the logged-in uid; the current host and attendee list
        // follow it.
        Call<BaseBean<List<GetMainPeopleBean>>> beanCall = Service.getApiManager().getNewApplyPeopleList(BaseApplication.getLoginBean().getUid(),mainPeopleID, applyPeopleIDList);
        beanCall.enqueue(new CBImpl<BaseBean<List<GetMainPeopleBean>>>() {
            @Override
            protected void success(BaseBean<List<GetMainPeopleBean>> listBaseBean) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (listBaseBean.isSuccess()) {
                    // A successful response replaces data wholesale, which also drops any search
                    // group added earlier.
                    data = listBaseBean.getData();
                    applyPeopleTitleAdapter.setData(data);

                    // The label lets a match in the inner loop leave both loops. The first entry,
                    // across groups in order, whose uid equals mainPeopleID supplies the header as
                    // name▪unit. If no entry matches, the header keeps its previous text.
                    First:
                    for (int i = 0; i < data.size(); i++) {
                        List<ApplyPeopleDataBean> list = data.get(i).getList();
                        for (int k = 0; k < list.size(); k++) {
                            if (list.get(k).getUid().equals(mainPeopleID)) {

                                applyPeopleName.setText(String.valueOf(list.get(k).getName() + "▪" + list.get(k).getUnit()));
                                break First;
                            }
                        }
                    }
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
    /**
     * Searches by the keyword in title. Apart from the uid and the 1, every argument is an empty
     * string.
     */
    void search() {
        if (!isDestroyed() && !isFinishing()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(ApplyPeopleSetActivity_Edit.this);
            }
            loadingDialog.show();
        }
        Log.e("TAG", "search: start");
        Call<BaseBean<List<ApplyPeopleDataBean>>> call = Service.getApiManager().getApplyPeopleList(BaseApplication.getLoginBean().getUid(), 1, "", "", "", title, "", "");
        call.enqueue(new CBImpl<BaseBean<List<ApplyPeopleDataBean>>>() {
            @Override
            protected void success(BaseBean<List<ApplyPeopleDataBean>> listBaseBean) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Log.e("TAG", "search: end");
                // Results are ignored if the group fetch has not filled data yet, because the
                // merge below reads it.
                if (listBaseBean.isSuccess() && data != null) {
                    List<ApplyPeopleDataBean> bean = listBaseBean.getData();
                    GetMainPeopleBean getMainPeopleBean = new GetMainPeopleBean();
                    getMainPeopleBean.setName("用户搜索");
                    getMainPeopleBean.setList(bean);
                    // Carries attendee state into the fresh results. For every entry with
                    // is_attendee 1 in any current group, each result with the same uid copies its
                    // attendee, host and both selection flags. Results matching only non-attendees
                    // keep what the server returned.
                    for (int j = 0; j < data.size(); j++) {
                        GetMainPeopleBean userSearchList = data.get(j);
                        for (int i = 0; i < userSearchList.getList().size(); i++) {
                            ApplyPeopleDataBean applyPeopleDataBean = userSearchList.getList().get(i);
                            if (applyPeopleDataBean.getIs_attendee() == 1) {
                                for (int k = 0; k < bean.size(); k++) {
                                    if (applyPeopleDataBean.getUid().equals(bean.get(k).getUid())) {
                                        bean.get(k).setIs_attendee(applyPeopleDataBean.getIs_attendee());
                                        bean.get(k).setIs_hosts(applyPeopleDataBean.getIs_hosts());
                                        bean.get(k).setRightSelected(applyPeopleDataBean.isRightSelected());
                                        bean.get(k).setLeftSelected(applyPeopleDataBean.isLeftSelected());
                                    }
                                }
                            }
                        }
                    }

                    // Merge the selections of the previous search result into the group before it, then drop it
                    if ("用户搜索".equals(data.get(data.size() - 1).getName())) {
                        GetMainPeopleBean userSearchList = data.get(data.size() - 1);
                        ForTonghang:
                        for (int i = 0; i < userSearchList.getList().size(); i++) {
                            ApplyPeopleDataBean applyPeopleDataBean = userSearchList.getList().get(i);
                            if (applyPeopleDataBean.getIs_attendee() == 1) {
                                // Needs at least one group before the search group, since size() -
                                // 2 indexes the group just before it.
                                List<ApplyPeopleDataBean> list = data.get(data.size() - 2).getList();

                                for (int k = 0; k < list.size(); k++) {
                                    if (applyPeopleDataBean.getUid().equals(list.get(k).getUid())) {

                                        list.get(k).setIs_attendee(applyPeopleDataBean.getIs_attendee());
                                        list.get(k).setIs_hosts(applyPeopleDataBean.getIs_hosts());
                                        list.get(k).setRightSelected(applyPeopleDataBean.isRightSelected());
                                        list.get(k).setLeftSelected(applyPeopleDataBean.isLeftSelected());

                                        // A matched uid updates the existing entry and moves on to
                                        // the next search entry. Only unmatched attendees reach
                                        // the add below, so the target group never gains a uid it
                                        // already holds.
                                        continue ForTonghang;
                                    }
                                }
                                data.get(data.size() - 2).getList().add(applyPeopleDataBean);
                            }
                        }
                        // Non-attendees of the old search group are dropped with it, so only one
                        // search group remains at the end, the one appended next.
                        data.remove(data.size() - 1);
                    }



                    data.add(getMainPeopleBean);
                    applyPeopleTitleAdapter.setData(data);

                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                MyToast.show("检查网络连接");
            }
        });

    }


    private void initViewSet() {
        recyclerView.setLayoutManager(new LinearLayoutManager(ApplyPeopleSetActivity_Edit.this));
        applyPeopleTitleAdapter = new ApplyPeopleTitleAdapter(ApplyPeopleSetActivity_Edit.this);
        recyclerView.setAdapter(applyPeopleTitleAdapter);
        searchSpeakPeopleEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty or whitespace-only query is consumed by returning true, without
                // searching. Other editor actions return false so that default handling proceeds.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    title = v.getText().toString().trim();
                    if (title.length() == 0) {

                        return true;
                    }
                    isAllAddress = 1;
                    KeyboardUtils.hideKeyboard(searchSpeakPeopleEt);
                    search();
                    return true;
                }
                return false;
            }
        });
        payBack.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(ApplyPeopleSetActivity_Edit.this);
            }
        });
    }


    @OnClick({R.id.all_selected_tv, R.id.no_all_selected_tv, R.id.enter_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Selects all: every group's right flag and every person's is_attendee become 1, while
            // host flags stay unchanged.
            case R.id.all_selected_tv:
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setRightSelected(true);
                        List<ApplyPeopleDataBean> list = data.get(i).getList();
                        for (int k = 0; k < list.size(); k++) {
                            list.get(k).setIs_attendee(1);
                        }

                    }

                    applyPeopleTitleAdapter.setData(data);
                    selectedMorePeopleCount();
                }
                break;
            // Flips is_attendee for each non-host and leaves hosts as they are. A group's right
            // flag is then true only when every member, and at least one, is an attendee. For
            // example, flags 1,0,0 with no host become 0,1,1, giving count 2 of 3 and a false
            // flag.
            case R.id.no_all_selected_tv:
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        List<ApplyPeopleDataBean> list = data.get(i).getList();
                        int count = 0;
                        for (int k = 0; k < list.size(); k++) {
                            if (list.get(k).getIs_hosts() != 1)
                                list.get(k).setIs_attendee(list.get(k).getIs_attendee() == 1 ? 0 : 1);
                            if (list.get(k).getIs_attendee() == 1) {
                                count++;
                            }
                        }
                        if (count == list.size() && count != 0) {
                            data.get(i).setRightSelected(true);
                        } else {
                            data.get(i).setRightSelected(false);
                        }
                    }

                    applyPeopleTitleAdapter.setData(data);
                    selectedMorePeopleCount();
                }
                break;
            case R.id.enter_tv:

                // Both strings must be non-empty. When both are empty, only the host message is
                // shown.
                if(mainPeopleID.length()<=0||applyPeopleIDList.length()<=0){
                    if(mainPeopleID.length()==0){
                        MyToast.show("请先选择会议主持人");
                    }else if(applyPeopleIDList.length()==0){
                        MyToast.show("请先选择会议参与人");
                    }
                    return;
                }
                // The event is posted before the IDs are stored on MeetingSetAc and the screen
                // closes.
                EventBus.getDefault().post(new ApplyPeopleEnterEvent(mainPeopleID, applyPeopleIDList));
                MeetingSetAc.applyPeopleID = applyPeopleIDList;
                MeetingSetAc.mainPeopleID = mainPeopleID;
                ActivityUtil.closedActivity(ApplyPeopleSetActivity_Edit.this);
                break;
        }
    }

    /**
     * Static and single-threaded, so it is shared by every instance of this screen. Saves from
     * successive clicks run in submission order, and each delete-then-insert pass finishes before
     * the next one starts.
     */
    private static final ExecutorService SAVE_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Replaces the whole ApplyPeopleSaveBean table with one row per list entry, on one background
     * thread so the database work stays off the main thread and saves run one after another. cid
     * is set for hosts and attendees; uid is set only for hosts. applyPeopleIDList is recomputed
     * at once.
     */
    private void selectedMorePeopleCount() {
        // Rows are built on the main thread before the task is queued, so the background task
        // works on this local list and never reads data.
        final List<ApplyPeopleSaveBean> rows = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            List<ApplyPeopleDataBean> list = data.get(i).getList();
            for (int k = 0; k < list.size(); k++) {
                ApplyPeopleDataBean applyPeopleDataBean = list.get(k);
                ApplyPeopleSaveBean applyPeopleSaveBean = new ApplyPeopleSaveBean();
                // An entry that is both host and attendee gets cid set twice to the same uid. An
                // entry that is neither keeps cid and uid unset.
                if (applyPeopleDataBean.getIs_hosts() == 1) {
                    applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                    applyPeopleSaveBean.setUid(applyPeopleDataBean.getUid());
                    applyPeopleSaveBean.setLeftSelected(true);
                } else {
                    applyPeopleSaveBean.setLeftSelected(false);
                }
                if (applyPeopleDataBean.getIs_attendee() == 1) {
                    applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                    applyPeopleSaveBean.setRightSelected(true);
                } else {
                    applyPeopleSaveBean.setRightSelected(false);
                }
                rows.add(applyPeopleSaveBean);
            }
        }
        // Recomputes applyPeopleIDList on the main thread before the save is queued.
        peopleClickSet();
        SAVE_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Existing rows are deleted first, so the table holds only the latest snapshot.
                DataSupport.deleteAll(ApplyPeopleSaveBean.class);
                for (int i = 0; i < rows.size(); i++) {
                    rows.get(i).save();
                }
            }
        });

    }

    /**
     * Performs the same recomputation as peopleClickSet when EventBus delivers the event on the
     * main thread. The event's own fields are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(InvitationSpeakPeopleSelectedEvent event) {
        applyPeopleIDList = "";
        if (data != null && data.size() > 0) {
            StringBuilder sB = new StringBuilder("");
            int count= 0;
            for (int i = 0; i < data.size(); i++) {
                List<ApplyPeopleDataBean> list = data.get(i).getList();
                for (int k = 0; k < list.size(); k++) {
                    if (list.get(k).getIs_attendee() == 1) {
                        sB.append(list.get(k).getUid() + ",");
                        count++;
                    }
                }
            }
            // Attendees "a" and "b" give "a,b," and the trailing comma is removed, giving "a,b".
            // With no attendees the list stays empty and the host header text is cleared.
            if(count>0){
                sB.deleteCharAt(sB.length()-1);
                applyPeopleIDList = sB.toString();
            }else {
                applyPeopleName.setText("");
                applyPeopleIDList = "";
            }

        }
    }

    /**
     * Rebuilds applyPeopleIDList from the is_attendee flags across all groups, in group and list
     * order. With no attendees it also clears the host header text; if data is null or empty, it
     * only empties the list.
     */
    private void peopleClickSet() {
        applyPeopleIDList = "";
        if (data != null && data.size() > 0) {
            StringBuilder sB = new StringBuilder("");
            int count= 0;
            for (int i = 0; i < data.size(); i++) {
                List<ApplyPeopleDataBean> list = data.get(i).getList();
                for (int k = 0; k < list.size(); k++) {
                    if (list.get(k).getIs_attendee() == 1) {
                        sB.append(list.get(k).getUid() + ",");
                        count++;
                    }
                }
            }
            if(count>0){
                sB.deleteCharAt(sB.length()-1);
                applyPeopleIDList = sB.toString();
            }else {
                applyPeopleName.setText("");
                applyPeopleIDList = "";
            }
        }
    }
    /**
     * Makes the entry at parentIndex/position the only host: its uid becomes mainPeopleID and its
     * name▪unit becomes the header, and every other entry in every group gets is_hosts 0. The
     * indexes are applied to data as given, attendee flags are untouched, and the adapter is not
     * refreshed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ApplyPeopleSelectedEvent event) {
        ApplyPeopleDataBean applyPeopleDataBean = data.get(event.parentIndex).getList().get(event.position);
        mainPeopleID = applyPeopleDataBean.getUid();
        applyPeopleName.setText(String.valueOf(applyPeopleDataBean.getName() + "▪" + applyPeopleDataBean.getUnit()));
        for (int i = 0; i < data.size(); i++) {
            List<ApplyPeopleDataBean> list = data.get(i).getList();
            if (i != event.parentIndex) {
                for (int k = 0; k < list.size(); k++) {
                    list.get(k).setIs_hosts(0);
                }
            } else {
                for (int k = 0; k < list.size(); k++) {
                    if (k == event.position) {
                        list.get(k).setIs_hosts(1);
                    } else {
                        list.get(k).setIs_hosts(0);
                    }
                }
            }
        }
    }


    /**
     * For mode 1, the unit at event.position supplies unitCode. Any other mode only dismisses the
     * popup and sets isAllAddress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SuggestMessageLimitEvent event) {
        messageAddressLimitPopupWindow.dismiss();
        isAllAddress = 1;
        if (event.mode == 1) {
            Message_UnitBean message_unitBean = unitList.get(event.position);
            unitCode = message_unitBean.getId();

        }

    }


    /**
     * Search icon path. It matches the keyboard search action, except that isAllAddress is set
     * before the empty check, so it changes even when the query is empty.
     */
    @OnClick(R.id.search_speak_people_iv)
    public void onViewClicked() {
        isAllAddress = 1;
        title = searchSpeakPeopleEt.getText().toString().trim();
        if (title.length() == 0) {
            return;
        }
        KeyboardUtils.hideKeyboard(searchSpeakPeopleEt);
        search();
    }

}
