/*
 * Lets the user choose which people to invite as meeting speakers, set how many times and how long
 * each may speak, and send that choice to the server and to each invitee. The filters (address
 * scope, unit, town and village codes, search title) are kept in fields that getData sends to
 * getSpeakPeople, and every filter change calls getData again. Address options come from a
 * separate getMessageAddressLimit call and are shown in a popup whose picks come back as
 * SuggestMessageLimitEvent. Row ticks come back as InvitationSpeakPeopleSelectedEvent_2, which
 * keeps saveData and the comma-joined id string in step. Confirming sends setSpeakPeopleID, then
 * for each ticked saved person records the conversation type and sends a Rong IM command message,
 * while the screen closes at once.
 */
package meeting.dajing.com.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.Ac_SpeakPeopleListAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.ApplyPeopleDataBean;
import meeting.dajing.com.bean.ApplyPeopleSelectedEvent;
import meeting.dajing.com.bean.InvitationSpeakPeopleBean;
import meeting.dajing.com.bean.InvitationSpeakPeopleSelectedEvent_2;
import meeting.dajing.com.bean.LimitBean;
import meeting.dajing.com.bean.MeetingSetRefreshData;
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
import meeting.dajing.com.util.Util;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MessageAddressLimitPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

public class InvitationSpeakPeopleSetActivity extends BaseInitActivity {
    @BindView(R.id.pay_back)
    SuperTextView payBack;
    @BindView(R.id.address_all)
    SuperTextView addressAll;
    @BindView(R.id.address_humilt)
    SuperTextView addressHumilt;
    @BindView(R.id.address_area)
    SuperTextView addressArea;
    @BindView(R.id.address_street)
    SuperTextView addressStreet;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.all_selected_tv)
    SuperButton allSelectedTv;
    @BindView(R.id.no_all_selected_tv)
    SuperButton noAllSelectedTv;
    @BindView(R.id.apply_people_name)
    TextView applyPeopleName;
    @BindView(R.id.enter_tv)
    SuperButton enterTv;
    @BindView(R.id.search_speak_people_iv)
    ImageView searchSpeakPeopleIv;
    @BindView(R.id.search_speak_people_et)
    EditText searchSpeakPeopleEt;
    @BindView(R.id.speak_count_et)
    EditText speakCountEt;
    @BindView(R.id.speak_time_tv)
    TextView speakTimeTv;
    @BindView(R.id.stop_speak_cb)
    CheckBox stopSpeakCb;
    @BindView(R.id.tmp)
    RelativeLayout tmp;
    private Ac_SpeakPeopleListAdapter applyPeopleListAdapter;
    /**
     * Area filter codes sent to getSpeakPeople. They are empty until a unit, town or village is
     * picked, and the all-address button resets all three to empty.
     */
    String unitCode = "";
    String townCode = "";
    String villageCode = "";
    /**
     * Address scope flag sent to getSpeakPeople: 2 on the first load, 0 after the all-address
     * button, and 1 after a search or any unit, town or village pick.
     */
    int isAllAddress = 2;
    private LoadingDialog loadingDialog;
    private MessageAddressLimitPopupWindow messageAddressLimitPopupWindow;
    /**
     * Popup rows for units and towns. Each list is built once from unitList or twonList on its
     * first open and reused after that, while village rows are rebuilt on every open because they
     * depend on the chosen town.
     */
    private List<LimitBean> name_1_list;
    private List<LimitBean> name_2_list;
    /**
     * Latest list from getSpeakPeople. It is replaced on every reload, and the row positions
     * carried by the selection events index into it.
     */
    private List<ApplyPeopleDataBean> data;
    private String title = "";
    /**
     * People ticked through InvitationSpeakPeopleSelectedEvent_2, matched by name. It holds
     * references to the beans from data at the time of the tick.
     */
    private List<ApplyPeopleDataBean> saveData = new ArrayList<>();
    /**
     * Comma-joined uids of the ticked entries in saveData. It is null until the first tick, and
     * the confirm button refuses to submit while it is null or empty.
     */
    private String speakPeopleIDList;
    /**
     * Speak time in the picker's text form. The default "5" matches the picker's preselected index
     * 3, and "不限" is swapped for "0" only at submit.
     */
    String canSpeakTime = "5";

    /**
     * Unit and town lists from getMessageAddressLimit. Each town carries its own village list,
     * which is copied into villageList when the village popup opens.
     */
    List<Message_UnitBean> unitList;
    List<Message_TownBean> twonList;
    private List<Message_VallageBean> villageList;

    /**
     * Views are bound and the adapter is attached before initData, because getData's success
     * callback writes into applyPeopleListAdapter.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_speak_people_set);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        initViewSet();

        initData();
    }

    /**
     * Starts two independent requests, one for the people list and one for the address lists.
     * Until the address call succeeds, unitList and twonList stay null, so the unit and town tabs
     * only recolor themselves.
     */
    private void initData() {

        getData();
        Call<BaseBean<MessageAddressLimitBean>> baseBeanCall = Service.getApiManager()
                .getMessageAddressLimit("0");
        baseBeanCall.enqueue(new CBImpl<BaseBean<MessageAddressLimitBean>>() {
            @Override
            protected void success(BaseBean<MessageAddressLimitBean> messageAddressLimitBeanBaseBean) {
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
     * Rebuilds the candidate list from the current filters. Locally stored speaker rows flagged
     * right-selected are sent as a comma-separated attendee string with a trailing comma (uids 12
     * and 34 give "12,34,"). The same uids are ticked again in the reply, so earlier choices
     * survive the reload.
     */
    private void getData() {

        // The dialog is shown only while the activity is alive, because showing a dialog on a
        // finishing or destroyed activity's window can throw.
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.show();
        }
        List<InvitationSpeakPeopleBean> invitationSpeakPeopleBeans = DataSupport.findAll(InvitationSpeakPeopleBean.class);

        StringBuilder attendee = new StringBuilder("");

        List<String> appltPeopleUIdList = new ArrayList<>();

        for (int i = 0; i < invitationSpeakPeopleBeans.size(); i++) {
            InvitationSpeakPeopleBean invitationSpeakPeopleBean = invitationSpeakPeopleBeans.get(
                    i);

            if (invitationSpeakPeopleBean.getRightSelected()) {
                attendee.append(invitationSpeakPeopleBean.getUid() + ",");
                appltPeopleUIdList.add(invitationSpeakPeopleBean.getUid());

            }
        }
        Call<BaseBean<List<ApplyPeopleDataBean>>> call = Service.getApiManager()
                .getSpeakPeople(BaseApplication.getLoginBean().getUid(), isAllAddress,
                        unitCode, townCode, villageCode, title, attendee.toString());
        Log.e("TestSearch", " title = " + title + " isAllAddress = " + isAllAddress);

        call.enqueue(new CBImpl<BaseBean<List<ApplyPeopleDataBean>>>() {
            @Override
            protected void success(BaseBean<List<ApplyPeopleDataBean>> listBaseBean) {
                // Dismissed before the success check, so a non-success body does not leave the
                // dialog up either. In that case the old list stays on screen and only a log line
                // is written.
                loadingDialog.dismiss();
                if (listBaseBean.isSuccess()) {
                    data = listBaseBean.getData();

                    for (int i = 0; i < data.size(); i++) {
                        ApplyPeopleDataBean applyPeopleDataBean = data.get(i);

                        // Rows are matched to the local picks by uid. Rows with no match keep
                        // whatever selected state the server returned.
                        if (appltPeopleUIdList.contains(applyPeopleDataBean.getUid()))
                            applyPeopleDataBean.setRightSelected(true);

                    }
                    applyPeopleListAdapter.setData(data);

                } else {
                    Log.e("TestSearch", "listBaseBean " + listBaseBean.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show("请求错误");
                loadingDialog.dismiss();

            }
        });
    }

    /**
     * Sets up the list and two handlers. Pressing the keyboard's search action works like the
     * search icon: it sets scope 1, takes the trimmed text as title and reloads. Other editor
     * actions return false so their default handling still runs.
     */
    private void initViewSet() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        applyPeopleListAdapter = new Ac_SpeakPeopleListAdapter(this);
        recyclerView.setAdapter(applyPeopleListAdapter);

        searchSpeakPeopleEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isAllAddress = 1;
                    title = v.getText().toString().trim();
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
                ActivityUtil.closedActivity(InvitationSpeakPeopleSetActivity.this);
            }
        });
    }

    /**
     * Picker for the allowed speak time, rebuilt by initCustomOptionPicker every time the time
     * label is tapped.
     */
    OptionsPickerView pvCustomOptions;

    /**
     * Builds a bottom-sheet options picker over cardItem. Picking a row writes its text both to
     * the label and to canSpeakTime, so the value sent later is the displayed text, or "0" for
     * "不限".
     */
    private void initCustomOptionPicker() {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                speakTimeTv.setText(cardItem.get(options1));
                canSpeakTime = cardItem.get(options1);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvAdd = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker report the current row to
                                // onOptionsSelect before the dialog closes. The cancel button only
                                // dismisses, which leaves the previous time in place.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        tvAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .build();
        // cardItem must be filled before setPicker. Index 3 is "5", which matches the default of
        // canSpeakTime.
        getCardData();
        pvCustomOptions.setPicker(cardItem);
        pvCustomOptions.setSelectOptions(3);
        Dialog mDialog = pvCustomOptions.getDialog();
        if (mDialog != null) {
            // Forces the dialog content to the full screen width, pinned to the bottom with no
            // side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.width = Util.screenW(this);
            params.rightMargin = 0;

            pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    private ArrayList<String> cardItem = new ArrayList<>();

    /**
     * Clearing first matters because the picker is rebuilt on each tap. Without it, each open
     * would append another copy of the nine entries.
     */
    private void getCardData() {
        cardItem.clear();
        cardItem.add("不限");
        cardItem.add("1");
        cardItem.add("3");
        cardItem.add("5");
        cardItem.add("8");
        cardItem.add("10");
        cardItem.add("20");
        cardItem.add("30");
        cardItem.add("60");

    }

    /**
     * Handles every clickable control. Each address tab hides the keyboard first, and the unit,
     * town and village tabs share one popup window anchored under addressArea.
     */
    @OnClick({R.id.address_all, R.id.address_humilt, R.id.address_area, R.id.address_street, R.id.all_selected_tv, R.id.no_all_selected_tv, R.id.search_speak_people_iv, R.id.enter_tv, R.id.speak_time_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_all:
                KeyboardUtils.hideKeyboard(searchSpeakPeopleEt);
                // Scope 0 plus three empty codes drops every area filter. The tab labels go back
                // to their placeholder text before the reload.
                isAllAddress = 0;
                unitCode = "";
                townCode = "";
                villageCode = "";
                addressHumilt.setCenterString("选择村");
                addressArea.setCenterString("选择单位");
                addressStreet.setCenterString("选择乡镇");

                addressAll.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressHumilt.setCenterTextColor(
                        getResources().getColor(R.color.message_font_color));
                addressArea.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                addressStreet.setCenterTextColor(
                        getResources().getColor(R.color.message_font_color));
                // Context.getDrawable(int) needs API 21, so older devices keep their previous
                // icons.
                if (Build.VERSION.SDK_INT >= 21) {
                    addressArea.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_black_down));
                    addressStreet.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_black_down));
                    addressHumilt.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_black_down));
                    addressAll.setCenterTvDrawableRight(
                            getDrawable(R.mipmap.icon_bigroom_image_selected));
                }
                getData();
                break;

            case R.id.address_humilt:
                KeyboardUtils.hideKeyboard(searchSpeakPeopleEt);
                addressAll.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                // Villages can only be listed after a town has been picked, because townPosition
                // is set by the mode-2 event. Until then this tap only recolors the tabs.
                if (townCode == null || "".equals(townCode)) return;
                if (messageAddressLimitPopupWindow == null)
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(this);

                List<LimitBean> name_3_list = new ArrayList<>();

                // Village rows are rebuilt on every open because they come from the currently
                // chosen town.
                villageList = twonList.get(townPosition).getList();
                for (int i = 0; i < villageList.size(); i++) {
                    LimitBean limitBean = new LimitBean();
                    limitBean.setName(villageList.get(i).getName());
                    limitBean.setSelected(false);
                    name_3_list.add(limitBean);
                }
                if (name_3_list.size() > 0)
                    messageAddressLimitPopupWindow.setData(name_3_list, 3);
                if (!messageAddressLimitPopupWindow.isShowing())
                    messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                if (Build.VERSION.SDK_INT >= 21) {
                    addressHumilt.setCenterTvDrawableRight(
                            getDrawable(R.mipmap.icon_bigroom_image_normal));
                    addressAll.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_black_down));
                }

                break;
            case R.id.address_area:
                KeyboardUtils.hideKeyboard(searchSpeakPeopleEt);
                addressAll.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                if (messageAddressLimitPopupWindow == null)
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(this);

                // Without cached rows, and before the address request has filled unitList, there
                // is nothing to show. The event handler reads mode-1 picks by position from
                // unitList, so these rows must keep unitList's order.
                if (name_1_list == null && unitList == null) break;
                if (name_1_list == null) {
                    name_1_list = new ArrayList<>();
                    for (int i = 0; i < unitList.size(); i++) {
                        LimitBean limitBean = new LimitBean();
                        limitBean.setName(unitList.get(i).getUnit());
                        limitBean.setSelected(false);
                        name_1_list.add(limitBean);
                    }
                }
                if (name_1_list.size() > 0)
                    messageAddressLimitPopupWindow.setData(name_1_list, 1);
                messageAddressLimitPopupWindow.showAsDropDown(addressArea);

                if (Build.VERSION.SDK_INT >= 21) {
                    addressArea.setCenterTvDrawableRight(
                            getDrawable(R.mipmap.icon_bigroom_image_normal));
                    addressAll.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_black_down));
                }
                break;
            case R.id.address_street:
                KeyboardUtils.hideKeyboard(searchSpeakPeopleEt);
                addressAll.setCenterTextColor(getResources().getColor(R.color.message_font_color));
                addressHumilt.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressArea.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                addressStreet.setCenterTextColor(getResources().getColor(R.color.mainBackground));
                if (messageAddressLimitPopupWindow == null)
                    messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(this);

                if (name_2_list == null && twonList == null) break;
                // Town rows are cached in twonList order for the same reason: mode-2 picks are
                // read from twonList by position.
                if (name_2_list == null) {
                    name_2_list = new ArrayList<>();
                    for (int i = 0; i < twonList.size(); i++) {
                        LimitBean limitBean = new LimitBean();
                        limitBean.setName(twonList.get(i).getName());
                        limitBean.setSelected(false);
                        name_2_list.add(limitBean);
                    }
                }
                if (name_2_list.size() > 0)
                    messageAddressLimitPopupWindow.setData(name_2_list, 2);
                if (!messageAddressLimitPopupWindow.isShowing())
                    messageAddressLimitPopupWindow.showAsDropDown(addressArea);
                if (Build.VERSION.SDK_INT >= 21) {
                    addressStreet.setCenterTvDrawableRight(
                            getDrawable(R.mipmap.icon_bigroom_image_normal));
                    addressAll.setCenterTvDrawableRight(getDrawable(R.mipmap.icon_black_down));
                }
                break;
            // Ticks every loaded row, then hands the same list back to the adapter so it redraws.
            case R.id.all_selected_tv:
                if (data == null) return;
                for (int i = 0; i < data.size(); i++) {
                    ApplyPeopleDataBean applyPeopleDataBean = data.get(i);
                    applyPeopleDataBean.setRightSelected(true);
                }
                applyPeopleListAdapter.setData(data);
                break;
            // Inverts each row's tick, so ticked rows become unticked and the rest become ticked.
            // Neither bulk button touches saveData or speakPeopleIDList, which change only in the
            // InvitationSpeakPeopleSelectedEvent_2 handler.
            case R.id.no_all_selected_tv:
                if (data == null) return;
                for (int i = 0; i < data.size(); i++) {
                    ApplyPeopleDataBean applyPeopleDataBean = data.get(i);
                    applyPeopleDataBean.setRightSelected(!applyPeopleDataBean.isRightSelected());
                }
                applyPeopleListAdapter.setData(data);
                break;
            // Same path as the keyboard search action: scope 1, trimmed text as title, then a
            // reload.
            case R.id.search_speak_people_iv:
                isAllAddress = 1;
                title = searchSpeakPeopleEt.getText().toString().trim();
                KeyboardUtils.hideKeyboard(searchSpeakPeopleEt);
                getData();
                break;
            case R.id.enter_tv:
                // speakPeopleIDList is built only by the row-tick event, so this blocks submission
                // until at least one ticked person is in saveData.
                if (speakPeopleIDList == null || speakPeopleIDList.length() == 0) {
                    MyToast.show("请选择发言人");
                    return;
                }
                Log.e("Test", " speakPeopleIDList = " + speakPeopleIDList);

                // A blank count is sent as "1". Any other text is sent exactly as typed, with no
                // numeric check.
                String speakCount = speakCountEt.getText().toString().trim();
                if ("".equals(speakCount)) {
                    speakCount = "1";
                }
                // The stop checkbox maps to "1" when ticked and "2" otherwise.
                String isStop = stopSpeakCb.isChecked() ? "1" : "2";

                // The unlimited option becomes "0". This overwrites the field, so a later submit
                // also sends "0" until another time is picked.
                if ("不限".equals(canSpeakTime)) {
                    canSpeakTime="0";
                }

                // speakCount is reassigned above, so it is not effectively final. The anonymous
                // callbacks capture this copy instead.
                String sc = speakCount ;

                Call<BaseBean<String>> baseBeanCall = Service.getApiManager().setSpeakPeopleID(String.valueOf(BaseApplication.meetingID),
                        speakPeopleIDList,
                        sc,
                        canSpeakTime,
                        isStop);
                baseBeanCall.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> stringBaseBean) {
                        // Only a success body starts the follow-up work. A non-success body
                        // neither shows a message nor closes the screen.
                        if (stringBaseBean.isSuccess()){
                            // For each ticked saved person, records conversation type 2 for the
                            // meeting id. The invitation command message is sent only after that
                            // request succeeds.
                            for (int i = 0; i < saveData.size(); i++) {

                                //记录会话类型
                                if (saveData.get(i).isRightSelected()) {
                                    Call<BaseBean<String>> call = Service.getApiManager().recordConversationType
                                            (BaseApplication.getLoginBean().getUid(), saveData.get(i)
                                                    .getUid(), String.valueOf(BaseApplication.meetingID), 2);
                                    // A final copy of i for the inner callback.
                                    // saveData.get(index) is read only when the response arrives.
                                    int index = i;
                                    call.enqueue(new CBImpl<BaseBean<String>>() {
                                        @Override
                                        protected void success(BaseBean<String> stringBaseBean) {
                                            if (stringBaseBean.isSuccess()) {
                                                // parseInt throws NumberFormatException if a uid is
                                                // not a plain decimal integer.
                                                closedConversation(Integer.parseInt(saveData.get(index).getUid()), sc);
                                            }
                                        }
                                    });

                                }


                            }

                                // These run right after the per-person requests are queued,
                                // without waiting for them. The screen therefore closes while the
                                // recording and messaging calls are still in flight.
                                EventBus.getDefault().post(new MeetingSetRefreshData());
                                MyToast.show("邀请成功");
                                ActivityUtil.closedActivity(InvitationSpeakPeopleSetActivity.this);

                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                        MyToast.show("邀请失败");
                    }
                });

                break;
            case R.id.speak_time_tv:
                // The picker is built fresh on each tap and then shown.
                initCustomOptionPicker();
                pvCustomOptions.show();
                break;
        }
    }

    /**
     * One failure counter shared by every message send from this screen. Any successful send
     * resets it to zero.
     */
    int sendMessageErrorCnt = 0;

    /**
     * Sends one invitee a Rong IM private CommandMessage carrying the meeting id, the current
     * canSpeakTime and the speak count. For example, meeting 12, time 5 and count 1 give
     * "邀请发言人:12,时间:5,次数:1". canSpeakTime is read at send time, so a retry uses whatever value the
     * field holds then.
     */
    private void closedConversation(int uid, String speakCount) {
        String content = "邀请发言人:" + BaseApplication.meetingID + ",时间:" + canSpeakTime + ",次数:" + speakCount;
         // Copied so the retry Runnable can capture it.
         int errorUid = uid;
        CommandMessage commandMessage = CommandMessage.obtain("Test", content);
        Message myMessage = Message.obtain(String.valueOf(uid), Conversation.ConversationType.PRIVATE, commandMessage);
        RongIM.getInstance().sendMessage(myMessage, content, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                sendMessageErrorCnt = 0;
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // Checks the IM connection before deciding on a retry. The first two failures
                // raise the counter to 1 and 2, and each schedules a resend 3000 ms later. A third
                // failure brings it to 3, and nothing more is scheduled. Failures from different
                // invitees add to the same count.
                BaseApplication.checkRongIMConnect();
                // retry up to three times, 3 seconds apart
                if (++sendMessageErrorCnt < 3)
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closedConversation(errorUid, speakCount);
                        }
                    }, 3000);
            }
        });
    }

    /**
     * Keeps saveData in step with a tick on row event.position of data. A newly ticked row is
     * added unless a saved entry already has the same name, and an unticked row removes the first
     * saved entry with that name. The label and speakPeopleIDList are then rebuilt from the saved
     * entries that are still ticked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(InvitationSpeakPeopleSelectedEvent_2 event) {
           if (saveData != null){
                // Matching is by name, not uid, so two people with the same name share one saved
                // slot.
                if (data.get(event.position).isRightSelected()) {
                    boolean isAdd = true;
                    for (int i = 0; i < saveData.size(); i++) {
                        ApplyPeopleDataBean applyPeopleDataBean = saveData.get(i);
                        if (applyPeopleDataBean.getName().equals(data.get(event.position).getName())) {
                            isAdd = false;
                            break;
                        }
                        isAdd = true;
                    }
                    if (isAdd) {
                        saveData.add(data.get(event.position));
                    }
                } else {
                    boolean isAdd = false;
                    // removeIndex is used only when a same-name entry was found and isAdd became
                    // true.
                    int removeIndex = 0;

                    for (int i = 0; i < saveData.size(); i++) {
                        ApplyPeopleDataBean applyPeopleDataBean = saveData.get(i);
                        if (applyPeopleDataBean.getName().equals(data.get(event.position).getName())) {
                            isAdd = true;
                            removeIndex = i;
                            break;
                        }
                        isAdd = false;

                    }

                    if (isAdd) {
                        saveData.remove(removeIndex);
                    }
                }
           }

            // For example, ticked saved entries A (uid 7) and B (uid 9) give the label
            // "已经邀请A,B共2人" and the id string "7,9". The trailing commas are removed with
            // deleteCharAt.
            if (saveData != null) {

                StringBuilder stringBuilder = new StringBuilder("已经邀请");

                StringBuilder sB = new StringBuilder("");

                int count  = 0;
                for (int i = 0; i < saveData.size(); i++) {
                    if (saveData.get(i).isRightSelected()) {
                        count++ ;
                        stringBuilder.append(saveData.get(i).getName() + ",");
                        sB.append(saveData.get(i).getUid() + ",");
                    }
                }
                if (count > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    stringBuilder.append("共"+count+"人");
                    applyPeopleName.setText(stringBuilder.toString());
                    sB.deleteCharAt(sB.length() -1);
                    speakPeopleIDList = sB.toString();
                } else {
                    applyPeopleName.setText("");
                    speakPeopleIDList = "";
                }

            }
    }

    /**
     * Shows the tapped row as name▪unit, overwriting the invited-people summary label. The id
     * string is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ApplyPeopleSelectedEvent event) {

        ApplyPeopleDataBean applyPeopleDataBean = data.get(event.position);
        applyPeopleName.setText(
                applyPeopleDataBean.getName() + "▪" + applyPeopleDataBean.getUnit());
    }

    /**
     * Index into twonList of the last picked town. The village popup reads its village list from
     * this position.
     */
    int townPosition;

    /**
     * Handles a pick from the address popup. Mode 1 is a unit from unitList, 2 a town from
     * twonList and 3 a village from villageList, each read by position. Every pick sets scope 1
     * and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SuggestMessageLimitEvent event) {
        messageAddressLimitPopupWindow.dismiss();
        isAllAddress = 1;
        if (event.mode == 1) {
            Message_UnitBean message_unitBean = unitList.get(event.position);
            addressArea.setCenterString(message_unitBean.getUnit());
            unitCode = message_unitBean.getId();
        } else if (event.mode == 2) {

            // Picking a town clears the village code and resets its label, because the old village
            // belongs to the previous town.
            Message_TownBean message_townBean = twonList.get(event.position);
            addressStreet.setCenterString(message_townBean.getName());
            townCode = message_townBean.getCode();
            townPosition = event.position;
            addressHumilt.setCenterString("选择村");
            villageCode = "";

        } else if (event.mode == 3) {
            Message_VallageBean message_vallageBean = villageList.get(event.position);
            addressHumilt.setCenterString(message_vallageBean.getName());
            villageCode = message_vallageBean.getCode();

        }
        // The other codes are kept, so unit, town and village filters combine until the
        // all-address button clears them.
        getData();
    }
}
