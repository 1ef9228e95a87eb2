/*
 * Lets the user pick one host and a set of attendees from a server-filtered list of people, then
 * reports the choice through EventBus. On each resume the list view and adapter are rebuilt and
 * two requests go out. One loads the unit and town lists behind the filter dropdowns. getData
 * reads previously saved selections from the local database and asks the server for people
 * matching the current filter fields. Clicks, the search box and popup choices (returned as
 * SuggestMessageLimitEvent) change those shared filter fields and call getData again. Row
 * selections arrive as events that update the host ID and the attendee ID string, which the enter
 * button posts as ApplyPeopleEnterEvent before closing.
 */
package meeting.dajing.com.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.ApplyPeopleListAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.ApplyPeopleDataBean;
import meeting.dajing.com.bean.ApplyPeopleEnterEvent;
import meeting.dajing.com.bean.ApplyPeopleSaveBean;
import meeting.dajing.com.bean.ApplyPeopleSelectedEvent;
import meeting.dajing.com.bean.InvitationSpeakPeopleSelectedEvent;
import meeting.dajing.com.bean.LimitBean;
import meeting.dajing.com.bean.MessageAddressLimitBean;
import meeting.dajing.com.bean.Message_TownBean;
import meeting.dajing.com.bean.Message_UnitBean;
import meeting.dajing.com.bean.Message_VallageBean;
import meeting.dajing.com.bean.SuggestMessageLimitEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.KeyboardUtils;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MessageAddressLimitPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

public class ApplyPeopleSetActivity extends BaseInitActivity {

    @BindView(R.id.pay_back)
    SuperTextView payBack;
    @BindView(R.id.search_speak_people_et)
    EditText searchSpeakPeopleEt;
    @BindView(R.id.search_speak_people_iv)
    ImageView searchSpeakPeopleIv;
    @BindView(R.id.all_selected_tv)
    SuperButton allSelectedTv;
    @BindView(R.id.no_all_selected_tv)
    SuperButton noAllSelectedTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.address_all)
    SuperTextView addressAll;
    @BindView(R.id.address_humilt)
    SuperTextView addressHumilt;
    @BindView(R.id.address_area)
    SuperTextView addressArea;
    @BindView(R.id.address_street)
    SuperTextView addressStreet;
    @BindView(R.id.enter_tv)
    SuperButton enterTv;
    @BindView(R.id.apply_people_name)
    TextView applyPeopleName;

    @BindView(R.id.tmp)
    RelativeLayout tmp;
    private LoadingDialog loadingDialog;
    private ApplyPeopleListAdapter applyPeopleListAdapter;
    /**
     * Latest server list, shared with the adapter and the event handlers. It is null until the
     * first successful getData response, and each later success replaces it.
     */
    private List<ApplyPeopleDataBean> data;
    private String title;
    private MessageAddressLimitPopupWindow messageAddressLimitPopupWindow;

    /**
     * Unit names for the mode 1 popup, built once from unitList on the first area click and reused
     * after that.
     */
    private List<LimitBean> name_1_list;
    /**
     * Town names for the mode 2 popup, built once from twonList and reused after that.
     */
    private List<LimitBean> name_2_list;
    /**
     * Villages of the town at townPosition. They are rebuilt on every village click, and a mode 3
     * popup position indexes this list.
     */
    private List<Message_VallageBean> villageList;
    /**
     * Index into twonList of the last town picked in the popup. It is only meaningful once
     * townCode is non-empty.
     */
    int townPosition;

    /**
     * Filter codes passed unchanged to getApplyPeopleList. They start empty, are set from popup
     * choices, and the all-area button resets all three to empty.
     */
    String unitCode = "";
    String townCode = "";
    String villageCode = "";
    int isAllAddress = 2;           //2 地址默认的   1 搜索变更  0 全县
    List<Message_UnitBean> unitList;
    List<Message_TownBean> twonList;
    /**
     * Comma-joined attendee IDs. getData leaves a trailing comma, for example "c2,c3,", while the
     * InvitationSpeakPeopleSelectedEvent handler stores them without one, for example "u2,u5". The
     * enter button only checks that it is non-empty.
     */
    private String applyPeopleIDList = "";
    /**
     * ID of the chosen host. It is taken from the saved rows in getData or from an
     * ApplyPeopleSelectedEvent, and enter refuses to proceed while it is empty.
     */
    private String mainPeopleID = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_people_set);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is shown only while the activity is alive, because showing a dialog for a
        // finishing or destroyed activity would fail.
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.show();
        }
        // Runs on every resume, so returning to this screen creates a fresh adapter and refetches
        // both the filter lists and the people list.
        initViewSet();
        initData();
    }

    private void initData() {
        // Starts the people request before the filter-list request. The two complete
        // independently.
        getData();
        //获取全县单位的信息
        Call<BaseBean<MessageAddressLimitBean>> baseBeanCall = Service.getApiManager().getMessageAddressLimit("0");
        baseBeanCall.enqueue(new CBImpl<BaseBean<MessageAddressLimitBean>>() {
            @Override
            protected void success(BaseBean<MessageAddressLimitBean> messageAddressLimitBeanBaseBean) {
                // unitList and twonList stay null until this succeeds. Until then the area and
                // street clicks stop before showing a popup.
                if (messageAddressLimitBeanBaseBean.isSuccess()) {
                    MessageAddressLimitBean data = messageAddressLimitBeanBaseBean.getData();
                    unitList = data.getUnit();
                    twonList = data.getTwo();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    /**
     * Each call resends every filter field: isAllAddress, the three codes and title. The request
     * therefore always reflects the latest combination set by clicks, search and popup events.
     */
    private void getData() {
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.show();
        }
        // Saved rows carry the previous picks. The uid of a row with the left flag becomes the
        // host, and the cid of each row with the right flag becomes an attendee. If several rows
        // have the left flag, the last one wins.
        List<ApplyPeopleSaveBean> applyPeopleSaveBeans = DataSupport.findAll(ApplyPeopleSaveBean.class);
        String hosts = "";
        StringBuilder attendee = new StringBuilder("");
        List<String> appltPeopleUIdList=new ArrayList<>();
        // Example: row A with the left flag and uid "u1", and rows B and C with the right flag and
        // cids "c2" and "c3", give hosts "u1", attendee "c2,c3," and the list [c2, c3].
        for (int i = 0; i < applyPeopleSaveBeans.size(); i++) {
            ApplyPeopleSaveBean applyPeopleSaveBean = applyPeopleSaveBeans.get(i);
            if (applyPeopleSaveBean.getLeftSelected()) {
                hosts = applyPeopleSaveBean.getUid();
                mainPeopleID=applyPeopleSaveBean.getUid();
            }
            if (applyPeopleSaveBean.getRightSelected()) {
                attendee.append(applyPeopleSaveBean.getCid() + ",");
                appltPeopleUIdList.add(applyPeopleSaveBean.getCid());
            }
        }
        Call<BaseBean<List<ApplyPeopleDataBean>>> call = Service.getApiManager().getApplyPeopleList(BaseApplication.getLoginBean().getUid(), isAllAddress, unitCode, townCode, villageCode, title, hosts, attendee.toString());
        // The anonymous callback can only capture an effectively final variable, and hosts is
        // reassigned in the loop, so a final copy is taken.
        String finalHosts = hosts;
        applyPeopleIDList=attendee.toString();
        call.enqueue(new CBImpl<BaseBean<List<ApplyPeopleDataBean>>>() {
            @Override
            protected void success(BaseBean<List<ApplyPeopleDataBean>> listBaseBean) {
                // The dialog is dismissed on every response, success or not. On a failed result
                // data and the adapter keep their previous contents.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (listBaseBean.isSuccess()) {
                    data = listBaseBean.getData();
                    // Restores the saved picks on the fresh list: a returned uid equal to the host
                    // gets the left flag, and one found among the saved attendee cids gets the
                    // right flag.
                    for (int i = 0; i < data.size(); i++) {
                        ApplyPeopleDataBean applyPeopleDataBean = data.get(i);
                        if (applyPeopleDataBean.getUid().equals(finalHosts)) {
                            applyPeopleDataBean.setLeftSelected(true);
                        }
                        if (appltPeopleUIdList.contains(applyPeopleDataBean.getUid())){
                            applyPeopleDataBean.setRightSelected(true);
                        }
                    }
                    // The adapter receives the same list object, so later flag changes made
                    // through data are what the adapter shows after its next setData.
                    applyPeopleListAdapter.setData(data);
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

    private void initViewSet() {
        // A new adapter is created and attached on every resume, replacing any previous one.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        applyPeopleListAdapter = new ApplyPeopleListAdapter(this);
        recyclerView.setAdapter(applyPeopleListAdapter);

        searchSpeakPeopleEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a search; any other action returns false and keeps
                // its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    title = v.getText().toString().trim();
                    // Any search switches the filter mode to 1, keeping whatever unit, town and
                    // village codes are set, and sends the trimmed text as title.
                    isAllAddress = 1;
                    KeyboardUtils.hideKeyboard(searchSpeakPeopleEt);
                    getData();
                    return true;
                }
                return false;
            }
        });
        payBack.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                // Closes the screen without posting any selection.
                ActivityUtil.closedActivity(ApplyPeopleSetActivity.this);
            }
        });
    }

    @OnClick({R.id.address_all, R.id.address_humilt, R.id.address_area, R.id.address_street, R.id.all_selected_tv, R.id.no_all_selected_tv, R.id.enter_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The all-area choice sets mode 0, clears all three codes, restores the three
            // placeholder labels, highlights only this button and reloads the list.
            case R.id.address_all:
                KeyboardUtils.hideKeyboard(searchSpeakPeopleEt);
                isAllAddress = 0;
                unitCode = "";
                townCode = "";
                villageCode = "";
                addressHumilt.setCenterString("选择村");
                addressArea.setCenterString("选择单位");
                addressStreet.setCenterString("选择乡镇");
                addressAll.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressHumilt.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                addressArea.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                addressStreet.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                // getDrawable(int) on a context exists only from API 21, so older devices keep
                // their current arrow icons.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    addressArea.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_black_down));
                    addressStreet.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_black_down));
                    addressHumilt.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_black_down));
                    addressAll.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_bigroom_image_selected));
                }
                getData();
                break;
            case R.id.address_area:
                KeyboardUtils.hideKeyboard(searchSpeakPeopleEt);
                addressAll.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(this);
                }
                // Text colours have already changed at this point, but without unit data from
                // initData no popup appears.
                if (unitList == null) {
                    break;
                }
                if (null == name_1_list) {
                    name_1_list = new ArrayList<>();
                    for (int i = 0; i < unitList.size(); i++) {
                        LimitBean limitBean = new LimitBean();
                        limitBean.setName(unitList.get(i).getUnit());
                        limitBean.setSelected(false);
                        name_1_list.add(limitBean);
                    }
                }
                // An empty name list leaves the popup with whatever data it held before, yet it is
                // still shown.
                if (name_1_list.size() > 0) {
                    messageAddressLimitPopupWindow.setData(name_1_list, 1);
                }
                messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    addressArea.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_bigroom_image_normal));
                    addressAll.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_black_down));
                }
                break;
            case R.id.address_humilt:
                KeyboardUtils.hideKeyboard(searchSpeakPeopleEt);
                addressAll.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                // Villages depend on a chosen town, so with no town code the click only recolours
                // the labels and returns.
                if (townCode == null || "".equals(townCode)) {
                    return;
                }
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(this);
                }
                List<LimitBean> name_3_list = new ArrayList<>();
                // Village names are rebuilt on every click because the chosen town can change
                // between clicks.
                villageList = twonList.get(townPosition).getList();
                for (int i = 0; i < villageList.size(); i++) {
                    LimitBean limitBean = new LimitBean();
                    limitBean.setName(villageList.get(i).getName());
                    limitBean.setSelected(false);
                    name_3_list.add(limitBean);
                }
                if (name_3_list.size() > 0) {
                    messageAddressLimitPopupWindow.setData(name_3_list, 3);
                }
                if (!messageAddressLimitPopupWindow.isShowing()) {
                    // The village and town popups are both anchored under addressArea like the
                    // unit popup. showAsDropDown is skipped if the popup is already open, so the
                    // new data replaces the open list.
                    messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    addressHumilt.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_bigroom_image_normal));
                    addressAll.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_black_down));
                }

                break;
            case R.id.address_street:
                KeyboardUtils.hideKeyboard(searchSpeakPeopleEt);
                addressAll.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                if (messageAddressLimitPopupWindow == null) {
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(this);
                }
                // Without town data from initData the street click stops here, after recolouring
                // the labels.
                if (twonList == null) {
                    break;
                }
                if (null == name_2_list) {
                    name_2_list = new ArrayList<>();
                    for (int i = 0; i < twonList.size(); i++) {
                        LimitBean limitBean = new LimitBean();
                        limitBean.setName(twonList.get(i).getName());
                        limitBean.setSelected(false);
                        name_2_list.add(limitBean);
                    }
                }
                if (name_2_list.size() > 0) {
                    messageAddressLimitPopupWindow.setData(name_2_list, 2);
                }
                if (!messageAddressLimitPopupWindow.isShowing()) {
                    messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    addressStreet.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_bigroom_image_normal));
                    addressAll.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_black_down));
                }
                break;
            // Sets the right flag on every loaded person. The attendee ID string is not updated
            // here.
            case R.id.all_selected_tv:
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setRightSelected(true);
                    }
                    applyPeopleListAdapter.setData(data);
                    applyPeopleListAdapter.setAllSelected();
                }
                break;
            case R.id.enter_tv:
                // Both IDs must be non-empty before anything is posted. Otherwise the host is
                // reported missing first, and the attendees only once a host exists.
                if (mainPeopleID.length()>0 && applyPeopleIDList.length()>0){
                    EventBus.getDefault().post(new ApplyPeopleEnterEvent(mainPeopleID,applyPeopleIDList));
                    ActivityUtil.closedActivity(this);
                }else {
                    if (mainPeopleID.length()==0){
                        MyToast.show("请先选择会议主持人");
                    }else if (applyPeopleIDList.length()==0){
                        MyToast.show("请先选择会议参与人");
                    }
                }
                break;
            case R.id.no_all_selected_tv:
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        // Inverts each person's right flag rather than clearing them all. For
                        // example, with 3 of 5 selected, the other 2 become selected.
                        data.get(i).setRightSelected(!data.get(i).isRightSelected());
                    }
                    applyPeopleListAdapter.setData(data);
                    applyPeopleListAdapter.setAllNoSelected();
                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(InvitationSpeakPeopleSelectedEvent event){
        // With no loaded list nothing changes, so a previously built attendee string survives.
        if (data!=null && data.size()>0) {
            StringBuilder sB=new StringBuilder("");
            int  count=0;
            // Example: selected rows with uids "u2" and "u5" produce "u2,u5," and then "u2,u5"
            // once the last comma is removed. This string is built from uid values, whereas
            // getData builds it from saved cids.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isRightSelected()){
                    count++;
                    sB.append(data.get(i).getUid()+",");
                }
            }
            if (count>0){
                sB.deleteCharAt(sB.length()-1);
                applyPeopleIDList=sB.toString();
            }else {
                // With nobody selected, the shown host label is also cleared along with the
                // attendee string.
                applyPeopleName.setText("");
                applyPeopleIDList = "";
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ApplyPeopleSelectedEvent event){
        // The event position indexes data, the same list the adapter was given, so it must come
        // from the list currently shown.
        ApplyPeopleDataBean applyPeopleDataBean = data.get(event.position);
        mainPeopleID=applyPeopleDataBean.getUid();
        // The label shows the name and the unit joined by the dot character.
        applyPeopleName.setText(String.valueOf(applyPeopleDataBean.getName()+"▪"+applyPeopleDataBean.getUnit()));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SuggestMessageLimitEvent event) {
        // A popup choice switches the filter mode to 1 and keeps the codes from earlier picks, so
        // the unit, town and village filters combine.
        messageAddressLimitPopupWindow.dismiss();
        isAllAddress = 1;
        // The request is sent after the chosen code below is stored, so it carries this choice.
        // The mode matches the second argument passed to setData: 1 unit, 2 town, 3 village. The
        // position indexes the list the names were built from, in the same order.
        if (event.mode == 1) {
            Message_UnitBean message_unitBean = unitList.get(event.position);
            addressArea.setCenterString(message_unitBean.getUnit());
            unitCode = message_unitBean.getId();
        } else if (event.mode == 2) {
            Message_TownBean message_townBean = twonList.get(event.position);
            addressStreet.setCenterString(message_townBean.getName());
            townCode = message_townBean.getCode();
            // Kept so a later village click can find this town's villages in twonList.
            townPosition = event.position;
            addressHumilt.setCenterString("选择村");
            // A new town invalidates any earlier village, so its code and label are reset.
            villageCode = "";
        } else if (event.mode == 3) {
            Message_VallageBean message_vallageBean = villageList.get(event.position);
            addressHumilt.setCenterString(message_vallageBean.getName());
            villageCode = message_vallageBean.getCode();
        }
        getData();
    }

    @OnClick(R.id.search_speak_people_iv)
    public void onViewClicked() {
        // The search icon does the same as the keyboard search action: mode 1, trimmed text as
        // title, keyboard hidden and the list reloaded.
        isAllAddress = 1;
        title = searchSpeakPeopleEt.getText().toString().trim();
        KeyboardUtils.hideKeyboard(searchSpeakPeopleEt);
        getData();
    }
}
