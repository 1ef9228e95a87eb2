/*
 * Runs a dialog for creating or editing a meeting: it fills its form from a MeetingDetailBean,
 * lets the user pick times, a timeout, attendees and an open address, and submits everything in
 * one requestMeeting call. Address codes, push mode, attendee ids and host ids live in static
 * fields of MeetingSetAc, so that state is shared with the rest of the app. The EventBus handlers
 * here overwrite those fields, and the submit path reads them. Registration with EventBus starts
 * in show() and ends in dismiss(). A successful submit leads to a notification call, one RongIM
 * private message per returned attendee id, and a MeetingSetSuccessEvent. Each toggle of the open
 * checkbox or one of the three switches separately pushes those four flags to the server and
 * mirrors them into a local LitePal table.
 */
package meeting.dajing.com.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.suke.widget.SwitchButton;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.activity.ApplyPeopleSetActivity_Edit;
import meeting.dajing.com.activity.PushMessageAddressSelectedActivity_Edit;
import meeting.dajing.com.base.MeetingDetailBean;
import meeting.dajing.com.bean.AddressSelectedNameEvent;
import meeting.dajing.com.bean.ApplyPeopleEnterEvent;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.LiveMessageBean;
import meeting.dajing.com.bean.MeetingDialogAddressSelectedEvent;
import meeting.dajing.com.bean.MeetingSetSaveBean;
import meeting.dajing.com.bean.MeetingSetSuccessEvent;
import meeting.dajing.com.bean.RequestMeetingSuccessBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.new_version.MeetingSetAc;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.ScreenUtils;
import meeting.dajing.com.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

/**
 * Views are bound by ButterKnife in onCreate, which Android runs on the first show(). setData and
 * every handler that touches a view therefore need show() to have been called first.
 */
public class NewMeetingSetDialog extends Dialog {
    private MeetingDetailBean beanData;
    private MeetingSetSaveBean meetingSetSaveBean;
    private Context mContext;
    @BindView(R.id.dialog_meeting_name_et)
    EditText dialogMeetingNameEt;
    @BindView(R.id.dialog_meeting_content_et)
    EditText dialogMeetingContentEt;
    @BindView(R.id.dialog_meeting_start_time_st)
    SuperTextView dialogMeetingStartTimeSt;
    @BindView(R.id.dialog_meeting_end_time_st)
    SuperTextView dialogMeetingEndTimeSt;
    @BindView(R.id.dialog_meeting_apply_people_st)
    SuperTextView dialogMeetingApplyPeopleSt;
    @BindView(R.id.dialog_meeting_open_address_selected_st)
    SuperTextView dialogMeetingOpenAddressSelectedSt;
    @BindView(R.id.dialog_meeting_set_enter_sb)
    SuperButton dialogMeetingSetEnterSb;
    @BindView(R.id.dialog_meeting_noticifaction_apple_people_cb)
    SuperTextView dialogMeetingNoticifactionApplePeopleCb;
    @BindView(R.id.dialog_meeting_is_open_cb)
    SuperTextView dialogMeetingIsOpenCb;
    @BindView(R.id.meeting_record_stb)
    SwitchButton meetingRecordStb;
    @BindView(R.id.meeting_open_tv)
    TextView meetingOpenTv;
    @BindView(R.id.meeting_closed_tv)
    TextView meetingClosedTv;
    @BindView(R.id.meeting_record_rl)
    RelativeLayout meetingRecordRl;
    @BindView(R.id.boradcast_stb)
    SwitchButton boradcastStb;
    @BindView(R.id.boradcast_open_tv)
    TextView boradcastOpenTv;
    @BindView(R.id.boradcast_closed_tv)
    TextView boradcastClosedTv;
    @BindView(R.id.broadcast_rl)
    RelativeLayout broadcastRl;
    @BindView(R.id.all_people_stb)
    SwitchButton allPeopleStb;
    @BindView(R.id.all_people_open_tv)
    TextView allPeopleOpenTv;
    @BindView(R.id.all_people_closed_tv)
    TextView allPeopleClosedTv;
    @BindView(R.id.all_people_rl)
    RelativeLayout allPeopleRl;
    @BindView(R.id.dialog_meeting_delayer_time_st)
    SuperTextView dialogMeetingDelayerTimeSt;
    @BindView(R.id.dialog_meeting_name)
    TextView dialogMeetingName;
    /**
     * Chosen start time in epoch milliseconds. Only the start-time picker sets it, so it stays 0
     * until the user picks a start in this dialog, even when setData loaded one.
     */
    long startTime;
    /**
     * Rebuilt by initCustomOptionPicker on every tap of the timeout row; the picker's own finish
     * and cancel buttons act on this field.
     */
    OptionsPickerView pvCustomOptions;
    /**
     * Drives the result toasts: 1 shows the create messages and 0 shows the edit messages; any
     * other value shows no toast.
     */
    private int mode;
    private boolean isCLickFiveButton;
    private String lastSendTime;
    private String meetingTitle;
    private String meetingContent;
    /**
     * Sent to the server as the title-auto flag. uploadMeetingSet sets it to "1" once the
     * submitted title differs from meetingTitle, and nothing here sets it back to "0".
     */
    private String titleIsAuto = "0";//是否自动生成
    private String contentIsAuto = "0";
    /**
     * Latest address name from AddressSelectedNameEvent, sent as the last argument of
     * requestMeeting; empty until such an event arrives.
     */
    public String addressName = "";
    /**
     * Set to true only when requestMeeting succeeds and reset to false in show(). dismiss() checks
     * it to decide whether to run uploadMeetingSet2.
     */
    boolean isCommitMeeting;

    Date startTimeDate = new Date();

    /**
     * Failure counter shared by every recipient's send. Any success resets it to 0, and retries
     * stop once it reaches 3.
     */
    int sendMessageErrorCnt = 0;

    /**
     * Timeout choices in minutes, as strings, for the options picker; getCardData refills it.
     */
    private ArrayList<String> cardItem = new ArrayList<>();

    /**
     * Uses the app's R.style.dialog theme; the other constructors take the theme or cancel
     * behaviour from the caller.
     */
    public NewMeetingSetDialog(@NonNull Context context) {
        super(context,R.style.dialog);
        mContext = context;
    }

    public NewMeetingSetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected NewMeetingSetDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_meeting_set);
        // Binding here is what makes the @BindView fields non-null; before the first show() they
        // are all null.
        ButterKnife.bind(NewMeetingSetDialog.this);
        /**
         * 点击Dialog外部消失
         */
        setCanceledOnTouchOutside(true);

    }

    @Override
    protected void onStart() {
        // initViewSet runs on every start, so the listeners are set again each time the dialog is
        // shown and the open/closed labels are synced to the current switch states.
        super.onStart();
        initViewSet();
    }

    /**
     * Each of the three switches and the open checkbox, when changed, calls buttonStatusEdit to
     * push the flags to the server, then swaps which of its two labels is visible.
     */
    private void initViewSet() {
        meetingRecordStb.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isCLickFiveButton = true;
                buttonStatusEdit();

                if (isChecked) {
                    meetingOpenTv.setVisibility(View.VISIBLE);
                    meetingClosedTv.setVisibility(View.GONE);
                } else {
                    meetingClosedTv.setVisibility(View.VISIBLE);
                    meetingOpenTv.setVisibility(View.GONE);
                }
            }
        });
        boradcastStb.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isCLickFiveButton = true;
                buttonStatusEdit();
                if (isChecked) {
                    boradcastOpenTv.setVisibility(View.VISIBLE);
                    boradcastClosedTv.setVisibility(View.GONE);
                } else {
                    boradcastClosedTv.setVisibility(View.VISIBLE);
                    boradcastOpenTv.setVisibility(View.GONE);
                }
            }
        });
        allPeopleStb.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isCLickFiveButton = true;
                buttonStatusEdit();
                if (isChecked) {
                    allPeopleOpenTv.setVisibility(View.VISIBLE);
                    allPeopleClosedTv.setVisibility(View.GONE);
                } else {
                    allPeopleClosedTv.setVisibility(View.VISIBLE);
                    allPeopleOpenTv.setVisibility(View.GONE);
                }
            }
        });
        // The open checkbox controls the three switches. Checking it enables all three and turns
        // them on; unchecking turns all three off and disables them. The order is
        // enable-then-check and uncheck-then-disable.
        dialogMeetingIsOpenCb.setCheckBoxCheckedChangeListener(new SuperTextView.OnCheckBoxCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isCLickFiveButton = true;
                buttonStatusEdit();
                if (b) {
                    meetingRecordStb.setEnabled(true);
                    boradcastStb.setEnabled(true);
                    allPeopleStb.setEnabled(true);

                    meetingRecordStb.setChecked(true);
                    boradcastStb.setChecked(true);
                    allPeopleStb.setChecked(true);
                } else {
                    meetingRecordStb.setChecked(false);
                    boradcastStb.setChecked(false);
                    allPeopleStb.setChecked(false);

                    meetingRecordStb.setEnabled(false);
                    boradcastStb.setEnabled(false);
                    allPeopleStb.setEnabled(false);
                }
            }
        });

        // Listeners fire only on later changes, so the labels are set here to match whatever state
        // the switches already hold.
        if (boradcastStb.isChecked()) {
            boradcastOpenTv.setVisibility(View.VISIBLE);
            boradcastClosedTv.setVisibility(View.GONE);

        } else {
            boradcastClosedTv.setVisibility(View.VISIBLE);
            boradcastOpenTv.setVisibility(View.GONE);
        }

        if (meetingRecordStb.isChecked()) {
            meetingOpenTv.setVisibility(View.VISIBLE);
            meetingClosedTv.setVisibility(View.GONE);

        } else {
            meetingClosedTv.setVisibility(View.VISIBLE);
            meetingOpenTv.setVisibility(View.GONE);
        }

        if (allPeopleStb.isChecked()) {
            allPeopleOpenTv.setVisibility(View.VISIBLE);
            allPeopleClosedTv.setVisibility(View.GONE);

        } else {
            allPeopleClosedTv.setVisibility(View.VISIBLE);
            allPeopleOpenTv.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MeetingDialogAddressSelectedEvent event) {
        MeetingSetAc.humitCode = event.humitCode;
        MeetingSetAc.townCode = event.townCode;
        MeetingSetAc.areaCode = event.areaCode;
        MeetingSetAc.scenicCode = event.scenicCode;
        MeetingSetAc.pushMode = event.pushMode;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AddressSelectedNameEvent event) {  //地址选择之后的事件，在主线程处理
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        String dateString = simpleDateFormat.format(startTimeDate);
        addressName = event.addressName;
        if ("0".equals(beanData.getTitle_auto())) {
            StringBuilder title = new StringBuilder();
            // Splits on the full-width comma. For "A，B，C" there are 3 parts, so the title is
            // "A，B..." plus the date and " 会议". For "A，B" it is "A，B" plus the date. An empty name
            // gives one empty part, so the title is just the date and " 会议".
            String[] s = event.addressName.split("，");
            if (s.length > 2) {
                title.append(s[0] + "，" + s[1] + "..." + dateString + " 会议");

            } else if (s.length == 2) {
                title.append(s[0] + "，" + s[1] + dateString + " 会议");

            } else if (s.length == 1) {
                title.append(s[0] + dateString + " 会议");

            }
            dialogMeetingNameEt.setText(title.toString());
            // Remembering the generated text lets uploadMeetingSet tell whether the user edited it
            // before submitting.
            meetingTitle = title.toString();
        }
        // The content always uses the full address name, unlike the title, which keeps at most two
        // parts.
        if ("0".equals(beanData.getContent_auto())) {
            dialogMeetingContentEt.setText((event.addressName + dateString + " 会议"));
            meetingContent = (event.addressName + dateString + " 会议");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ApplyPeopleEnterEvent event) {
        MeetingSetAc.mainPeopleID = event.mainPeopleID;
        MeetingSetAc.applyPeopleID = event.applyPeopleID;
    }

    /**
     * Reads the form and validates it, builds the flag strings, then enqueues requestMeeting. On
     * success it notifies attendees, sends one RongIM message per returned id, posts
     * MeetingSetSuccessEvent and dismisses.
     */
    private void uploadMeetingSet() {
        String meetingName = dialogMeetingNameEt.getText().toString().trim();
        String meetingContent = dialogMeetingContentEt.getText().toString().trim();
        String meetingStartTime = dialogMeetingStartTimeSt.getRightTextView().getText().toString();
        String meetingEndTime = dialogMeetingEndTimeSt.getRightTextView().getText().toString();
        String meetingDelayerTime = dialogMeetingDelayerTimeSt.getRightTextView().getText().toString();
        // An empty timeout falls back to "30", the same value the timeout picker preselects at
        // index 4.
        if (meetingDelayerTime.isEmpty()) {
            meetingDelayerTime = "30";
        }
        String isApplyPeopleNotification = "0";
        if (dialogMeetingNoticifactionApplePeopleCb.getCbisChecked()) {
            isApplyPeopleNotification = "1";
        }
        String isOpenMeeting = dialogMeetingIsOpenCb.getCbisChecked() ? "1" : "0";
        // Done before validation, so an attempt that fails validation still flips these flags.
        // They compare trimmed text with the last loaded or generated value; for example, loaded
        // title "Q1" and edited "Q1 review" sets titleIsAuto to "1".
        if (!meetingName.equals(this.meetingTitle)) titleIsAuto = "1";
        if (!meetingContent.equals(this.meetingContent)) contentIsAuto = "1";
        // Checks run in this order and stop at the first failure, which shows a toast and returns
        // without any network call.
        if (meetingName.isEmpty()) {
            MyToast.show("会议标题未填写");
            return;
        }
        if (meetingContent.isEmpty()) {
            MyToast.show("会议简介未填写");
            return;
        }
        if (meetingStartTime.isEmpty()) {
            MyToast.show("会议开始时间未选择");
            return;
        }
        if (meetingEndTime.isEmpty()) {
            MyToast.show("会议结束时间未选择");
            return;
        }
        if (MeetingSetAc.applyPeopleID.isEmpty()) {
            MyToast.show("会议参与人未选择");
            return;
        }
        if (MeetingSetAc.mainPeopleID.isEmpty()) {
            MyToast.show("会议主持人未选择");
            return;
        }
        // The address passes if either the region code or the scenic code is non-empty; both empty
        // is rejected.
        if (MeetingSetAc.humitCode.isEmpty() && MeetingSetAc.scenicCode.isEmpty()) {
            MyToast.show("会议公开地址未选择");
            return;
        }
        LoadingDialog loadingDialog = new LoadingDialog(mContext);
        if (meetingContent != null) {
            loadingDialog.show();
        }
        String isMeetingRecord = "0";
        String isHeadLine = "0";
        String isPushAllPerson = "0";
        // When the meeting is not open, record, broadcast and push-to-all are forced to "0"
        // whatever the switches show.
        if ("0".equals(isOpenMeeting)) {
            isMeetingRecord = "0";
            isHeadLine = "0";
            isPushAllPerson = "0";
        } else {
            isMeetingRecord = meetingRecordStb.isChecked() ? "1" : "0";
            isHeadLine = boradcastStb.isChecked() ? "1" : "0";
            isPushAllPerson = allPeopleStb.isChecked() ? "1" : "0";
        }
        // isLZ is "0" unless the logged-in user has is_open 1. Then it is "1" when is_video is not
        // 1, or it copies isPushAllPerson when is_video is 1. For example, is_open 1, is_video 1
        // and push-to-all off gives "0".
        String isLZ = "0";
        DJUser djUser = BaseApplication.getLoginBean();
        if (djUser.getIs_open() == 1) {
            if (djUser.getIs_video() == 1) {
                isLZ = isPushAllPerson.equals("1") ? "1" : "0";
            } else isLZ = "1";
        }
        String code = "";
        String recipients = "";
        // humitCode holds recipients when pushMode is "2" and a region code otherwise, so exactly
        // one of code and recipients gets its value and the other stays empty.
        if ("2".equals(MeetingSetAc.pushMode)) {
            recipients = MeetingSetAc.humitCode;
        } else {
            code = MeetingSetAc.humitCode;
        }
        // Guarantees a non-null string for the last request argument.
        if (addressName == null) {
            addressName = "";
        }
        //向服务器提交会议设置
        Call<BaseBean<RequestMeetingSuccessBean>> requestMeetingSuccessBeanCall = Service.getApiManager().requestMeeting(
                BaseApplication.getLoginBean().getUid(), beanData.getId(),meetingName, meetingContent, code,
                MeetingSetAc.scenicCode, MeetingSetAc.areaCode, MeetingSetAc.townCode, meetingStartTime,
                meetingEndTime, isHeadLine, MeetingSetAc.applyPeopleID, MeetingSetAc.mainPeopleID, isApplyPeopleNotification,
                isMeetingRecord, isPushAllPerson, isLZ, meetingDelayerTime, isOpenMeeting, "1", "1", "0",
                "1", MeetingSetAc.pushMode, recipients, titleIsAuto, contentIsAuto, addressName);
        String finalMeetingStartTime = meetingStartTime;
        String finalMeetingName = meetingName;
        String finalMeetingContent = meetingContent;
        // The callback captures the loading dialog and the final copies of the start time, name
        // and content to build the attendee message.
        requestMeetingSuccessBeanCall.enqueue(new CBImpl<BaseBean<RequestMeetingSuccessBean>>() {
            @Override
            protected void success(BaseBean<RequestMeetingSuccessBean> requestMeetingSuccessBeanBaseBean) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (requestMeetingSuccessBeanBaseBean.isSuccess()) {
                    // Setting this before any later dismiss() makes dismiss skip uploadMeetingSet2
                    // for a committed meeting.
                    isCommitMeeting = true;
                    //通知服务器会议已创建
                    RequestMeetingSuccessBean data = requestMeetingSuccessBeanBaseBean.getData();
                    notificationApplyPeople(String.valueOf(data.getId()));
                    //此处发送与会者IDList
                    List<String> array = data.getArray();
                    LiveMessageBean join = new LiveMessageBean();
                    join.setStartTime(finalMeetingStartTime);
                    join.setTitle(finalMeetingName);
                    join.setContent(finalMeetingContent);
                    join.setMeetingId(String.valueOf(data.getId()));
                    join.setName(BaseApplication.getLoginBean().getNickname());
                    // One send chain starts per attendee id, all at once; they share
                    // sendMessageErrorCnt.
                    for (int i = 0; i < array.size(); i++) {
                        sendRongYMessage(data, array, join, i);
                    }
                    EventBus.getDefault().post(new MeetingSetSuccessEvent());
                    // Mode 1 is create and mode 0 is edit, per the inline labels. A server-side
                    // failure keeps the dialog open and shows the server message.
                    if (mode==1){ //创建
                        MyToast.show("会议提交成功");
                    }else if (mode==0){ //修改
                        MyToast.show("会议修改成功");

                    }

                    dismiss();
                } else {
                    if (mode==1){
                        MyToast.show("会议提交失败:"+requestMeetingSuccessBeanBaseBean.getMsg());
                    }else  if (mode==0){
                        MyToast.show("会议修改失败"+requestMeetingSuccessBeanBaseBean.getMsg());

                    }

                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                MyToast.show("会议提交失败，请检查网络是否连接");
            }
        });

        dismiss();

    }
    

    //消息发布逻辑
    private void sendRongYMessage(RequestMeetingSuccessBean data, List<String> list, LiveMessageBean join, int i) {
        LiveMessage mm = LiveMessage.obtain(join);
        // The list and index are passed instead of the id itself, so a retry calls this method
        // again with the same arguments and reads the same list entry.
        Call<BaseBean<String>> baseBeanCall = Service.getApiManager().recordConversationType(BaseApplication.getLoginBean().getUid(), list.get(i), String.valueOf(data.getId()), 2);
        baseBeanCall.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {
                if (stringBaseBean.isSuccess()) {
                    // The recipient id is written to the global BaseApplication.userid before the
                    // Message is built from it, so it ends up holding the last recipient
                    // processed.
                    BaseApplication.userid = list.get(i);

                    Message myMessage = Message.obtain(BaseApplication.userid, Conversation.ConversationType.PRIVATE, mm);
                    String messageContent = "消息自定义";
                    // "消息自定义" is passed as the push content; the push data argument is null.
                    RongIM.getInstance().sendMessage(myMessage, messageContent, null, new IRongCallback.ISendMessageCallback() {

                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onSuccess(Message message) {
                            // A success by any recipient clears the shared counter, giving later
                            // failures their retries back.
                            sendMessageErrorCnt = 0;
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                            BaseApplication.checkRongIMConnect();
                            // The counter is shared. If A and B both fail, each retries with
                            // counts 1 and 2; if A's retry fails again the count hits 3 and
                            // nothing more is retried. new Handler() binds to the looper of the
                            // thread running onError.
                            if (++sendMessageErrorCnt < 3) {
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendRongYMessage(data ,list ,join ,i);
                                    }
                                }, 3000);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Pushes only the open, record, broadcast and push-to-all flags for BaseApplication.meetingID,
     * using the same gating as uploadMeetingSet. On success it writes the same values into
     * matching MeetingSetSaveBean rows.
     */
    private void buttonStatusEdit() {
        String isOpenMeeting = dialogMeetingIsOpenCb.getCbisChecked() ? "1" : "0";
        String isMeetingRecord = "0";
        String isHeadLine = "0";
        String isPushAllPerson = "0";

        if ("0".equals(isOpenMeeting)) {
            isMeetingRecord = "0";
            isHeadLine = "0";
            isPushAllPerson = "0";
        } else {
            isMeetingRecord = meetingRecordStb.isChecked() ? "1" : "0";
            isHeadLine = boradcastStb.isChecked() ? "1" : "0";
            isPushAllPerson = allPeopleStb.isChecked() ? "1" : "0";
        }

        //此处可以将会议设置实时更改
        Call<BaseBean<String>> meetingListCall = Service.getApiManager().editMeetingSet(
                BaseApplication.getLoginBean().getUid(), BaseApplication.meetingID, isHeadLine, isMeetingRecord, isPushAllPerson, isOpenMeeting);
        String finalIsMeetingRecord = isMeetingRecord;
        String finalIsHeadLine = isHeadLine;
        String finalIsPushAllPerson = isPushAllPerson;
        String finalIsOpenMeeting = isOpenMeeting;
        meetingListCall.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {
                // Local rows are updated only after the server accepts the change, so a failed
                // call leaves the stored flags unchanged.
                if (stringBaseBean.isSuccess()) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("isOpen", finalIsOpenMeeting);
                    contentValues.put("isRecord", finalIsMeetingRecord);
                    contentValues.put("isBroadcast", finalIsHeadLine);
                    contentValues.put("isAllPeopleMeeting", finalIsPushAllPerson);
                    //这里的第一个参数可以传入对应的实体类对象
                    DataSupport.updateAll(MeetingSetSaveBean.class, contentValues, "meetingID = ?", String.valueOf(BaseApplication.meetingID));
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });

    }

    /**
     * Sends the new meeting id and the attendee id string from MeetingSetAc to SetTidings; the
     * response is not inspected.
     */
    private void notificationApplyPeople(String hid) {
        Call<BaseBean<String>> baseBeanCall = Service.getApiManager().SetTidings(hid, MeetingSetAc.applyPeopleID);
        baseBeanCall.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {

            }
        });

    }


    //未提交时读取当前设置，不做提交
    private void uploadMeetingSet2() {
        // Reads the same form fields as uploadMeetingSet and applies the same "30" default, open
        // gating and isLZ rule, but has no validation and makes no network call.
        String meetingName = dialogMeetingNameEt.getText().toString().trim();
        String meetingContent = dialogMeetingContentEt.getText().toString().trim();
        String meetingStartTime = dialogMeetingStartTimeSt.getRightTextView().getText().toString();
        String meetingEndTime = dialogMeetingEndTimeSt.getRightTextView().getText().toString();
        String meetingDelayerTime = dialogMeetingDelayerTimeSt.getRightTextView().getText().toString();
        if (meetingDelayerTime.isEmpty()) {
            meetingDelayerTime = "30";
        }
        String isApplyPeopleNotification = "0";
        if (dialogMeetingNoticifactionApplePeopleCb.getCbisChecked()) {
            isApplyPeopleNotification = "1";
        }
        String isOpenMeeting = dialogMeetingIsOpenCb.getCbisChecked() ? "1" : "0";


        String isMeetingRecord = "0";
        String isHeadLine = "0";
        String isPushAllPerson = "0";

        if ("0".equals(isOpenMeeting)) {
            isMeetingRecord = "0";
            isHeadLine = "0";
            isPushAllPerson = "0";
        } else {
            isMeetingRecord = meetingRecordStb.isChecked() ? "1" : "0";
            isHeadLine = boradcastStb.isChecked() ? "1" : "0";
            isPushAllPerson = allPeopleStb.isChecked() ? "1" : "0";
        }

        String isLZ = "0";
        DJUser djUser = BaseApplication.getLoginBean();
        if (djUser.getIs_open() == 1) {
            if (djUser.getIs_video() == 1) {
                isLZ = isPushAllPerson.equals("1") ? "1" : "0";
            } else isLZ = "1";
        }

    }


    @Override
    public void dismiss() {
        super.dismiss();
        if (!isCommitMeeting) {

            uploadMeetingSet2();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void show() {
        super.show();
        /**
         * 设置宽度全屏，要设置在show的后面
         */
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each showing starts uncommitted, so closing without a successful submit leads dismiss()
        // into uploadMeetingSet2.
        isCommitMeeting = false;
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Full screen width; the multiplier of 1 leaves the width unchanged.
        layoutParams.width = Util.screenW(mContext) * 1;

        ScreenUtils.getStatusBarHeight((Activity) mContext);
        // Vertical offset is the available screen height minus the height already set in the
        // window attributes.
        layoutParams.y = ScreenUtils.getAvailableScreenHeight((Activity) mContext) - layoutParams.height;
        layoutParams.dimAmount = 0.3f;
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * One handler for all tappable rows. Tapping the two checkbox rows toggles their boxes, the
     * time rows open date pickers, the timeout row opens the options picker, and the two selection
     * rows start activities.
     */
    @OnClick({R.id.dialog_meeting_is_open_cb, R.id.dialog_meeting_start_time_st,
            R.id.dialog_meeting_end_time_st, R.id.dialog_meeting_set_enter_sb,
            R.id.dialog_meeting_apply_people_st, R.id.dialog_meeting_open_address_selected_st,
            R.id.dialog_meeting_noticifaction_apple_people_cb, R.id.dialog_meeting_delayer_time_st})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_meeting_is_open_cb:
                // Flipping through setCbChecked fires the checkbox listener for the open row,
                // which updates the switches and calls buttonStatusEdit.
                dialogMeetingIsOpenCb.setCbChecked(!dialogMeetingIsOpenCb.getCbisChecked());
                break;
            case R.id.dialog_meeting_noticifaction_apple_people_cb:
                dialogMeetingNoticifactionApplePeopleCb.setCbChecked(!dialogMeetingNoticifactionApplePeopleCb.getCbisChecked());
                break;
            case R.id.dialog_meeting_start_time_st:
                //会议召开时间
                initTimePicker("请选择会议开始时间", 1);

                break;
            case R.id.dialog_meeting_end_time_st:
                //会议结束时间
                initTimePicker("请选择会议结束时间", 2);
                break;
            case R.id.dialog_meeting_delayer_time_st:
                //会议超时时间
                initCustomOptionPicker();
                pvCustomOptions.show();
                break;
            case R.id.dialog_meeting_set_enter_sb:
                //上传会议设置
                uploadMeetingSet();
                break;
            case R.id.dialog_meeting_apply_people_st:
                //选择参会人员设置
                Intent intent2 = new Intent(mContext, ApplyPeopleSetActivity_Edit.class);
                intent2.putExtra("mainPID", MeetingSetAc.mainPeopleID);
                intent2.putExtra("applyPID", MeetingSetAc.applyPeopleID);
                mContext.startActivity(intent2);
                break;
            case R.id.dialog_meeting_open_address_selected_st:
                //选择开放地址设置
                Intent intent = new Intent(mContext, PushMessageAddressSelectedActivity_Edit.class);
                // Opens the address screen with mode 1, the current push mode and setMeetingMode
                // "2". New codes reach this dialog only through the subscribed address events.
                intent.putExtra("mode", 1);
                intent.putExtra("pushmode", MeetingSetAc.pushMode);
                intent.putExtra("setMeetingMode", "2");
                ActivityUtil.startActivity(mContext, intent);
                break;
            default:
                break;
        }
    }

    //初始化时间选择器
    private void initTimePicker(String title, int timeMode) {
        // Builds and shows a new picker on each call. timeMode 1 fills the start row, and any
        // other value is handled as the end time. The picker shows year through minute, with no
        // seconds.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Selectable range runs from now to one month ahead, and the picker opens on the current
        // time.
        endDate.add(Calendar.MONTH, 1);
        TimePickerView mTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String currentTime = simpleDateFormat.format(date);
                // Allows 10000 ms of slack, so a time up to 10 seconds in the past is accepted;
                // anything older is rejected and the row keeps its old value.
                if (date.getTime() < (System.currentTimeMillis() - 10000)) {
                    MyToast.show("设置时间小于当前时间");
                } else {
                    if (timeMode == 1) { //会议开始时间
                        dialogMeetingStartTimeSt.setRightString(currentTime);
                        startTime = date.getTime();

                    } else {//结束时间

                        long endTime = date.getTime();
                        // An end equal to the start is accepted and only a strictly earlier one is
                        // rejected. While startTime is still 0, any end that passes the past-time
                        // check is accepted.
                        if (endTime < startTime) {
                            MyToast.show("结束时间小于开始时间");
                        } else {
                            dialogMeetingEndTimeSt.setRightString(currentTime);
                        }
                    }
                }


            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");

                    }
                })
                .setTitleSize(Util.px2dp(mContext, 46))

                .setTitleText(title)
                .setTitleColor(0xFF333333)
                .setSubmitColor(0xFFFF8833)
                .setCancelColor(0xFF333333)

                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setSubCalSize(Util.px2dp(mContext, 42))
                .build();
        // With isDialog(true) the picker has its own dialog; its container is stretched full width
        // and pinned to the bottom, and its window slides in with a light dim.
        Dialog mDialog = mTimePickerView.getDialog();

        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            mTimePickerView.getDialogContainerLayout().setLayoutParams(params);


            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        mTimePickerView.show();
    }

    /**
     * Builds the timeout picker on a custom layout whose finish and cancel buttons are wired by
     * hand. The selected string goes to the timeout row and to lastSendTime.
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局

        pvCustomOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                dialogMeetingDelayerTimeSt.setRightString(cardItem.get(options1));
                lastSendTime = cardItem.get(options1);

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
                                // returnData reports the current wheel position to the select
                                // listener above, which then writes the chosen value, before the
                                // picker closes.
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

        // The list is refilled before being handed to the picker, so repeated opens do not add
        // duplicates.
        getCardData();
        pvCustomOptions.setPicker(cardItem);//添加数据源
        // Index 4 is "30", the same value uploadMeetingSet uses when the row is empty.
        pvCustomOptions.setSelectOptions(4);
        Dialog mDialog = pvCustomOptions.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.width = Util.screenW(mContext);
            params.rightMargin = 0;
            pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);


            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);      //此处可以设置dialog显示的位置
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * Clears and refills the ten timeout choices, from 5 to 300, in ascending order; index
     * positions matter because setSelectOptions uses them.
     */
    private void getCardData() {
        cardItem.clear();
        cardItem.add("5");
        cardItem.add("10");
        cardItem.add("15");
        cardItem.add("20");
        cardItem.add("30");
        cardItem.add("60");
        cardItem.add("90");
        cardItem.add("120");
        cardItem.add("200");
        cardItem.add("300");


    }


    /**
     * 1 is create and 0 is edit, per the labels in uploadMeetingSet; call before submitting so the
     * right toast is shown.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Loads a bean into the form and the shared MeetingSetAc statics. A null bean leaves the form
     * and the statics untouched, but beanData becomes null. Call it after show(), because the
     * views are bound in onCreate.
     */
    public void setData(MeetingDetailBean bean) {
        this.beanData = bean;
        if (bean != null) {
            dialogMeetingNameEt.setText(bean.getTitle());
            dialogMeetingContentEt.setText(bean.getContent());
            // Keeping the loaded text lets uploadMeetingSet detect later edits and set the auto
            // flags to "1".
            meetingContent = bean.getContent();
            meetingTitle = bean.getTitle();
            dialogMeetingStartTimeSt.setRightString(bean.getStart());
            dialogMeetingEndTimeSt.setRightString(bean.getHy_end());
            dialogMeetingDelayerTimeSt.setRightString(bean.getDelayed());
            // The server sends these flags as strings; only "1" counts as checked, so null or any
            // other value leaves the box or switch off.
            dialogMeetingNoticifactionApplePeopleCb.setCbChecked("1".equals(bean.getIs_notice()));
            dialogMeetingIsOpenCb.setCbChecked("1".equals(bean.getIs_open()));

            meetingRecordStb.setChecked("1".equals(bean.getIs_record()));
            boradcastStb.setChecked("1".equals(bean.getBroadcast()));
            allPeopleStb.setChecked("1".equals(bean.getIs_people()));

            // Overwrites the shared address, attendee and host statics, so whatever another screen
            // left there is replaced by this meeting's values.
            MeetingSetAc.scenicCode = bean.getScenic_id();
            MeetingSetAc.humitCode = bean.getCode();
            MeetingSetAc.townCode = bean.getStreet_code();
            MeetingSetAc.areaCode = bean.getArea_code();
            MeetingSetAc.pushMode = bean.getTypes();
            // With push mode "2" the recipient list is kept in humitCode, matching how
            // uploadMeetingSet splits it back into recipients.
            if ("2".equals(MeetingSetAc.pushMode)) {
                MeetingSetAc.humitCode = bean.getRecipients();
            }
            MeetingSetAc.applyPeopleID = bean.getAttendees();
            MeetingSetAc.mainPeopleID = bean.getHosts();

        }
    }
}
