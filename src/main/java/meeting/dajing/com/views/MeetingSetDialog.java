/*
 * Collects a meeting's title, summary, start and end times, start delay, notification flag and the
 * open/record/broadcast/all-people switches in a dialog, then submits them through the service API
 * and sends a live message to each returned recipient over RongIM. State is shared through
 * MessageActivity's static fields (participants, host, push mode and location codes). onStart
 * restores those fields from the single stored MeetingSetSaveBean, and submit validates and sends
 * them. If a dismiss happens before a submit succeeds in the same showing, the current form is
 * saved as a draft, so show resets isCommitMeeting each time. Toggling any switch also pushes the
 * switch state to the server for BaseApplication.meetingID right away.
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
import meeting.dajing.com.activity.MessageActivity;
import meeting.dajing.com.activity.PushMessageAddressSelectedActivity_Edit;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.LiveMessageBean;
import meeting.dajing.com.bean.MeetingSetSaveBean;
import meeting.dajing.com.bean.MeetingSetSuccessEvent;
import meeting.dajing.com.bean.RequestMeetingSuccessBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.ScreenUtils;
import meeting.dajing.com.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

/**
 * Callers pick the toast wording with setMode before a submit; mode starts at 0, which selects the
 * edit wording.
 */
public class MeetingSetDialog extends Dialog {


    /**
     * These views are bound by ButterKnife in onCreate and stay null until it runs.
     */
    @BindView(R.id.dialog_meeting_name)
    TextView dialogMeetingName;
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
    @BindView(R.id.dialog_meeting_delayer_time_st)
    SuperTextView dialogMeetingDelayerTimeSt;
    /**
     * Checkbox row whose state is sent and stored as isNotification, "1" when checked and "0"
     * otherwise.
     */
    @BindView(R.id.dialog_meeting_noticifaction_apple_people_cb)
    SuperTextView dialogMeetingNoticifactionApplePeopleCb;
    /**
     * Master open checkbox: when unchecked, the three switches below are forced off and disabled,
     * and submit sends them as "0".
     */
    @BindView(R.id.dialog_meeting_is_open_cb)
    SuperTextView dialogMeetingIsOpenCb;
    @BindView(R.id.dialog_meeting_set_enter_sb)
    SuperButton dialogMeetingSetEnterSb;
    /**
     * Record, broadcast and all-people switches; each has an open/closed label pair of which
     * exactly one is visible, matching the switch.
     */
    @BindView(R.id.meeting_record_stb)
    SwitchButton meetingRecordStb;
    @BindView(R.id.boradcast_stb)
    SwitchButton boradcastStb;
    @BindView(R.id.all_people_stb)
    SwitchButton allPeopleStb;

    private int mode; // 0 :修改 1 : 新建
    @BindView(R.id.meeting_record_rl)
    RelativeLayout meetingRecordRl;
    @BindView(R.id.boradcast_open_tv)
    TextView boradcastOpenTv;
    @BindView(R.id.boradcast_closed_tv)
    TextView boradcastClosedTv;
    @BindView(R.id.broadcast_rl)
    RelativeLayout broadcastRl;
    @BindView(R.id.meeting_open_tv)
    TextView meetingOpenTv;
    @BindView(R.id.meeting_closed_tv)
    TextView meetingClosedTv;
    @BindView(R.id.all_people_open_tv)
    TextView allPeopleOpenTv;
    @BindView(R.id.all_people_closed_tv)
    TextView allPeopleClosedTv;
    @BindView(R.id.all_people_rl)
    RelativeLayout allPeopleRl;
    @BindView(R.id.dialog_meeting_open_address_selected_st)
    SuperTextView dialogMeetingOpenAddressSelectedSt;
    public static String addressName = "";
    /**
     * Consecutive RongIM send failures, shared across all recipients; any success resets it, and
     * retries stop once it reaches 3.
     */
    int sendMessageErrorCnt = 0;
    private boolean isCLickFiveButton;
    /**
     * Set when a submit succeeds and cleared in show; while false, dismiss stores the form as a
     * draft.
     */
    boolean isCommitMeeting;
    /**
     * Used to start activities, build the pickers and size the window; show casts it to Activity.
     */
    private Context mContext;

    /**
     * Uses the R.style.dialog theme.
     */
    public MeetingSetDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    public MeetingSetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected MeetingSetDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to follow setContentView, because it looks the annotated views up
        // in the content just set.
        setContentView(R.layout.dialog_meeting_set);
        ButterKnife.bind(this);
        // An outside tap cancels the dialog, which closes through the overridden dismiss and so
        // saves a draft unless a submit succeeded.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Stored settings read in onStart; null when nothing has been saved, in which case initViewSet
     * leaves the form as it is.
     */
    private MeetingSetSaveBean  meetingSetSaveBean;
    private boolean isRestoringSet;
    @Override
    protected void onStart() {
        super.onStart();
        // Reloaded on every start, so the form reflects whichever was saved last, the latest draft
        // or the latest successful submit.
        meetingSetSaveBean = DataSupport.findFirst(MeetingSetSaveBean.class);
        initViewSet();

    }

    private void initViewSet() {

        // Each switch listener refreshes its open/closed labels and sends the full switch state to
        // the server through buttonStatusEdit.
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
        // Turning open on enables and checks all three switches; turning it off unchecks them
        // before disabling them, so this path never leaves a switch checked while disabled.
        dialogMeetingIsOpenCb.setCheckBoxCheckedChangeListener(new SuperTextView.OnCheckBoxCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                isCLickFiveButton = true;
                buttonStatusEdit();
                if (isChecked) {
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
        // The switch listeners are attached above, before the saved values are applied. Any
        // listener the widgets fire from setChecked here skips buttonStatusEdit while
        // isRestoringSet is set.
        isRestoringSet = true;
        // The open checkbox is restored before the three switches, so whatever its listener does
        // to them is then replaced by the saved switch values.
        if (meetingSetSaveBean != null) {
            dialogMeetingNameEt.setText(meetingSetSaveBean.getTitle());
            dialogMeetingContentEt.setText(meetingSetSaveBean.getContent());
            dialogMeetingStartTimeSt.setRightString(meetingSetSaveBean.getStartTime());
            dialogMeetingEndTimeSt.setRightString(meetingSetSaveBean.getEndTime());
            dialogMeetingDelayerTimeSt.setRightString(meetingSetSaveBean.getDelayerTime());
            dialogMeetingNoticifactionApplePeopleCb.setCbChecked("1".equals(meetingSetSaveBean.getIsNotification()));
            dialogMeetingIsOpenCb.setCbChecked("1".equals(meetingSetSaveBean.getIsOpen()));
            meetingRecordStb.setChecked("1".equals(meetingSetSaveBean.getIsRecord()));
            boradcastStb.setChecked("1".equals(meetingSetSaveBean.getIsBroadcast()));
            allPeopleStb.setChecked("1".equals(meetingSetSaveBean.getIsAllPeopleMeeting()));

            // These statics are the same ones uploadMeetingSet validates and sends, so a restored
            // draft can be submitted without choosing participants, host or location again.
            MessageActivity.humitCode = meetingSetSaveBean.getHumitCode();
            MessageActivity.scenicCode = meetingSetSaveBean.getScenicCode();
            MessageActivity.townCode = meetingSetSaveBean.getTownCode();
            MessageActivity.areaCode = meetingSetSaveBean.getAreaCode();
            MessageActivity.pushMode = meetingSetSaveBean.getPushMode();
            MessageActivity.applyPeopleID = meetingSetSaveBean.getApplyPeopleID();
            MessageActivity.mainPeopleID = meetingSetSaveBean.getMainPeopleID();
        }
        isRestoringSet = false;



        // Labels are synced from the switches' final state after restoring, whether or not a
        // listener already updated them.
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

    /**
     * Validates the form, sends the meeting request and, on success, notifies participants,
     * messages each recipient and replaces the stored settings. Checks run in this order: title,
     * summary, start, end, participants, host, then location. The first empty one shows a toast
     * and returns before the loading dialog appears.
     */
    private void uploadMeetingSet() {
        String title = dialogMeetingNameEt.getText().toString().trim();
        String content = dialogMeetingContentEt.getText().toString().trim();
        String startTime = dialogMeetingStartTimeSt.getRightTextView().getText().toString();
        String endTime = dialogMeetingEndTimeSt.getRightTextView().getText().toString();
        String delayerTime = dialogMeetingDelayerTimeSt.getRightTextView().getText().toString();
        // An empty delay falls back to "30", the same entry the delay picker preselects.
        if (delayerTime.isEmpty()) {
            delayerTime = "30";
        }
        String isNotification = dialogMeetingNoticifactionApplePeopleCb.getCbisChecked() ? "1" : "0";
        String isOpen = dialogMeetingIsOpenCb.getCbisChecked() ? "1" : "0";
        if (title.isEmpty()) {
            MyToast.show("会议标题未填写");
            return;
        }
        if (content.isEmpty()) {
            MyToast.show("会议简介未填写");
            return;
        }
        if (startTime.isEmpty()) {
            MyToast.show("会议开始时间未选择");
            return;
        }
        if (endTime.isEmpty()) {
            MyToast.show("会议结束时间未选择");
            return;
        }
        // Participant and host ids come from MessageActivity's statics, which initViewSet fills
        // from the saved settings when present.
        if (MessageActivity.applyPeopleID.isEmpty()) {
            MyToast.show("会议参与人未选择");
            return;
        }
        if (MessageActivity.mainPeopleID.isEmpty()) {
            MyToast.show("会议主持人未选择");
            return;
        }
        // A location is required only when the meeting is open, and either a humitCode or a
        // scenicCode satisfies it.
        if (MessageActivity.humitCode.isEmpty() && MessageActivity.scenicCode.isEmpty() && dialogMeetingIsOpenCb.getCbisChecked()) {
            MyToast.show("会议公开地址未选择");
            return;
        }

        final LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
        String isRecord, isBroadcast, isAllPeopleMeeting,is_lz = "0";
        // With the meeting closed, all three feature flags are sent as "0" whatever the switches
        // show.
        if ("0".equals(isOpen)) {
            isRecord = "0";
            isBroadcast = "0";
            isAllPeopleMeeting = "0";

        } else {

            isRecord = meetingRecordStb.isChecked() ? "1" : "0";
            isBroadcast = boradcastStb.isChecked() ? "1" : "0";
            isAllPeopleMeeting = allPeopleStb.isChecked() ? "1" : "0";
        }

        // is_lz depends on the logged-in user's flags. is_open 1 with is_video 1 copies
        // isAllPeopleMeeting, and is_open 1 with any other is_video gives "1". Any is_open other
        // than 1 leaves "0". Example: is_open 1, is_video 1 and the all-people switch off give
        // "0".
        DJUser loginBean = BaseApplication.getLoginBean();
        if(loginBean.getIs_open() == 1){
            if(loginBean.getIs_video() == 1){
                is_lz =  "1".equals(isAllPeopleMeeting) ? "1" : "0";
            }else{
                is_lz = "1";
            }
        }

        String finaldelayerTime = delayerTime;
        String finalisRecord = isRecord;
        String finalisBroadcast = isBroadcast;
        String finalisAllPeopleMeeting = isAllPeopleMeeting;
        String humitCode = "";
        String areaCode = "";
        // For pushMode "2" with a selected code C, humitCode goes out as "" and the trailing
        // areaCode argument is C; in any other mode C is sent as humitCode and that trailing
        // argument is "".
        if("2".equals(MessageActivity.pushMode)){
            areaCode = MessageActivity.humitCode ;
        }else{
            humitCode = MessageActivity.humitCode;
        }

        // MessageActivity.areaCode is passed in its own position in both modes, separately from
        // the trailing areaCode chosen above.
        Call<BaseBean<RequestMeetingSuccessBean>> call = Service.getApiManager().requestMeeting(BaseApplication.getLoginBean().getUid(), ""
                , title, content, humitCode, MessageActivity.scenicCode, MessageActivity.areaCode, MessageActivity.townCode, startTime, endTime,
                isBroadcast, MessageActivity.applyPeopleID, MessageActivity.mainPeopleID, isNotification, isRecord, isAllPeopleMeeting,is_lz, delayerTime, isOpen, "1","1","0","1",MessageActivity.pushMode,areaCode,"","","");
        call.enqueue(new CBImpl<BaseBean<RequestMeetingSuccessBean>>() {
            @Override
            protected void success(BaseBean<RequestMeetingSuccessBean> response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (response.isSuccess()) {
                    // Marked first so the dismiss at the end of this block does not overwrite the
                    // stored settings with a draft.
                    isCommitMeeting = true;
                    RequestMeetingSuccessBean data = response.getData();
                    // The new meeting id is used for the participant notice and for every
                    // recipient message below; the notice goes out on every successful submit,
                    // whatever the notification checkbox shows.
                    notificationApplyPeople(String.valueOf(data.getId()));
                    List<String> array = data.getArray();
                    LiveMessageBean liveMessageBean = new LiveMessageBean();
                    liveMessageBean.setStartTime(startTime);
                    liveMessageBean.setTitle(title);
                    liveMessageBean.setContent(content);
                    liveMessageBean.setMeetingId(String.valueOf(data.getId()));
                    liveMessageBean.setName(BaseApplication.getLoginBean().getNickname());
                    // Each entry of the returned array is a recipient id; every recipient gets its
                    // own sendRongYMessage call with the same message content.
                    for (int i = 0; i < array.size(); i++) {
                        sendRongYMessage(data, array, liveMessageBean, i);
                    }
                    // Deleting before saving keeps a single row, the one onStart's findFirst
                    // reads, and this row carries the meeting id that buttonStatusEdit's update
                    // matches on.
                    DataSupport.deleteAll(MeetingSetSaveBean.class);
                    MeetingSetSaveBean meetingSetSaveBean = new MeetingSetSaveBean();
                    meetingSetSaveBean.setTitle(title);
                    meetingSetSaveBean.setContent(content);
                    meetingSetSaveBean.setStartTime(startTime);
                    meetingSetSaveBean.setEndTime(endTime);
                    meetingSetSaveBean.setApplyPeopleID(MessageActivity.applyPeopleID);
                    meetingSetSaveBean.setMainPeopleID(MessageActivity.mainPeopleID);
                    meetingSetSaveBean.setDelayerTime(finaldelayerTime);
                    meetingSetSaveBean.setIsNotification(isNotification);
                    meetingSetSaveBean.setIsOpen(isOpen);
                    meetingSetSaveBean.setIsRecord(finalisRecord);
                    meetingSetSaveBean.setIsBroadcast(finalisBroadcast);
                    meetingSetSaveBean.setIsAllPeopleMeeting(finalisAllPeopleMeeting);

                    meetingSetSaveBean.setHumitCode(MessageActivity.humitCode);
                    meetingSetSaveBean.setTownCode(MessageActivity.townCode);
                    meetingSetSaveBean.setAreaCode(MessageActivity.areaCode);
                    meetingSetSaveBean.setPushMode(MessageActivity.pushMode);
                    meetingSetSaveBean.setScenicCode(MessageActivity.scenicCode);
                    meetingSetSaveBean.setMeetingID(data.getId());
                    meetingSetSaveBean.save();
                    EventBus.getDefault().post(new MeetingSetSuccessEvent());
                    // Mode 1 shows the submit wording and mode 0 the edit wording; any other value
                    // shows no toast.
                    if (mode == 1) {
                        MyToast.show("会议提交成功");
                    } else if (mode == 0){
                        MyToast.show("会议修改成功");

                    }
                    dismiss();

                } else {

                    if (mode == 1) {
                        MyToast.show("会议提交失败:"+response.getMsg());
                    } else if (mode == 0){
                        MyToast.show("会议修改失败"+response.getMsg());
                    }
                }
            }

            // A failed request only hides the loading dialog and shows a toast; the form was
            // already stored as a draft by the dismiss that follows enqueue.
            @Override
            protected void error(AppError error) {
                super.error(error);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                MyToast.show("会议提交失败，请检查网络是否连接");
            }
        });


        // Runs right after enqueue, before any response arrives, so the dialog closes while the
        // request is pending. isCommitMeeting is still false at this point, so this dismiss also
        // stores a draft through uploadMeetingSet2.
        dismiss();
    }

    /**
     * Records the conversation for recipient array[i] and the meeting id with type 2. Only when
     * that call reports success does it send a private RongIM message carrying the live message to
     * that recipient. A failed record call sends nothing and is not retried.
     */
    private void sendRongYMessage(RequestMeetingSuccessBean data, List<String> array, LiveMessageBean liveMessageBean, int i) {
        LiveMessage liveMessage = LiveMessage.obtain(liveMessageBean);
        Call<BaseBean<String>> call = Service.getApiManager().recordConversationType(BaseApplication.getLoginBean().getUid(), array.get(i), String.valueOf(data.getId()), 2);
        final int finalI = i;
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> response) {
                if (response.isSuccess()) {
                    // Sets the shared static BaseApplication.userid to this recipient, then
                    // addresses the message to it.
                    BaseApplication.userid = array.get(finalI);
                    Message myMessage = Message.obtain(BaseApplication.userid, Conversation.ConversationType.PRIVATE, liveMessage);
                    RongIM.getInstance().sendMessage(myMessage, "消息自定义", null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onSuccess(Message message) {
                            // Any successful send, for any recipient, resets the shared failure
                            // count.
                            sendMessageErrorCnt = 0;
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                            // On a send failure the IM connection is checked and the whole step,
                            // including the record call, is retried after 3000 ms. Example: count
                            // 0, failure, count 1, retry; failure, count 2, retry; failure, count
                            // 3, no further retry.
                            BaseApplication.checkRongIMConnect();
                            if (++sendMessageErrorCnt < 3) {
                                new Handler().postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        sendRongYMessage(data, array, liveMessageBean, i);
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
     * Sends the open flag and the three feature flags to the server for BaseApplication.meetingID.
     * On success it writes the same four values into the stored rows whose meetingID column
     * matches. It returns at once while initViewSet is restoring saved values.
     */
    private void buttonStatusEdit() {
        if (isRestoringSet) {
            return;
        }
        String isOpen = dialogMeetingIsOpenCb.getCbisChecked() ? "1" : "0";
        String isRecord, isBroadcast, isAllPeopleMeeting;
        // Applies the same closed-means-all-zero rule as uploadMeetingSet, so the server and the
        // stored row get what a submit would send.
        if ("0".equals(isOpen)) {
            isRecord = "0";
            isBroadcast = "0";
            isAllPeopleMeeting = "0";

        } else {

            isRecord = meetingRecordStb.isChecked() ? "1" : "0";
            isBroadcast = boradcastStb.isChecked() ? "1" : "0";
            isAllPeopleMeeting = allPeopleStb.isChecked() ? "1" : "0";
        }
        Call<BaseBean<String>> call = Service.getApiManager().editMeetingSet(BaseApplication.getLoginBean().getUid(),
                BaseApplication.meetingID, isBroadcast, isRecord,
                isAllPeopleMeeting, isOpen);
        final String finalIsRecord = isRecord;
        final String finalIsBroadcast = isBroadcast;
        final String finalIsAllPeopleMeeting = isAllPeopleMeeting;
        final String finalIsOpen = isOpen;
        call.enqueue(new CBImpl<BaseBean<String>>() {

            @Override
            protected void success(BaseBean<String> response) {
                if (response.isSuccess()) {
                    ContentValues values = new ContentValues();
                    values.put("isOpen", finalIsOpen);
                    values.put("isRecord", finalIsRecord);
                    values.put("isBroadcast", finalIsBroadcast);
                    values.put("isAllPeopleMeeting", finalIsAllPeopleMeeting);
                    // Only rows whose meetingID equals BaseApplication.meetingID change;
                    // uploadMeetingSet2 does not set that column on the rows it saves.
                    DataSupport.updateAll(MeetingSetSaveBean.class, values, "meetingID = ?", String.valueOf(BaseApplication.meetingID));
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    /**
     * Sends the meeting id as hid together with the participant ids to SetTidings; the response is
     * not inspected.
     */
    private void notificationApplyPeople(String hid) {

        Call<BaseBean<String>> baseBeanCall = Service.getApiManager().SetTidings(hid, MessageActivity.applyPeopleID);
        baseBeanCall.enqueue(new CBImpl<BaseBean<String>>() {

            @Override
            protected void success(BaseBean<String> response) {
            }
        });

    }
    /**
     * Saves the current form as a draft, replacing any stored row, without validation and without
     * a meeting id. Flags follow the same closed-means-zero rule as submit, and dismiss calls this
     * whenever no submit has succeeded in the current showing.
     */
    private void uploadMeetingSet2(){
        String title = dialogMeetingNameEt.getText().toString().trim();
        String content = dialogMeetingContentEt.getText().toString().trim();
        String startTime = dialogMeetingStartTimeSt.getRightTextView().getText().toString();
        String endTime = dialogMeetingEndTimeSt.getRightTextView().getText().toString();
        String delayerTime = dialogMeetingDelayerTimeSt.getRightTextView().getText().toString();
        if (delayerTime.isEmpty()) {
            delayerTime = "30";
        }
        String isNotification = dialogMeetingNoticifactionApplePeopleCb.getCbisChecked() ? "1" : "0";
        String isOpen = dialogMeetingIsOpenCb.getCbisChecked() ? "1" : "0";

        String isRecord, isBroadcast, isAllPeopleMeeting,is_lz = "0";
        if ("0".equals(isOpen)) {
            isRecord = "0";
            isBroadcast = "0";
            isAllPeopleMeeting = "0";

        } else {

            isRecord = meetingRecordStb.isChecked() ? "1" : "0";
            isBroadcast = boradcastStb.isChecked() ? "1" : "0";
            isAllPeopleMeeting = allPeopleStb.isChecked() ? "1" : "0";
        }

        DJUser loginBean = BaseApplication.getLoginBean();
        if(loginBean.getIs_open() == 1){
            if(loginBean.getIs_video() == 1){
                is_lz =  "1".equals(isAllPeopleMeeting) ? "1" : "0";
            }else{
                is_lz = "1";
            }
        }
        String finaldelayerTime = delayerTime;
        String finalisRecord = isRecord;
        String finalisBroadcast = isBroadcast;
        String finalisAllPeopleMeeting = isAllPeopleMeeting;

        DataSupport.deleteAll(MeetingSetSaveBean.class);
        MeetingSetSaveBean meetingSetSaveBean = new MeetingSetSaveBean();
        meetingSetSaveBean.setTitle(title);
        meetingSetSaveBean.setContent(content);
        meetingSetSaveBean.setStartTime(startTime);
        meetingSetSaveBean.setEndTime(endTime);
        meetingSetSaveBean.setApplyPeopleID(MessageActivity.applyPeopleID);
        meetingSetSaveBean.setMainPeopleID(MessageActivity.mainPeopleID);
        meetingSetSaveBean.setDelayerTime(finaldelayerTime);
        meetingSetSaveBean.setIsNotification(isNotification);
        meetingSetSaveBean.setIsOpen(isOpen);
        meetingSetSaveBean.setIsRecord(finalisRecord);
        meetingSetSaveBean.setIsBroadcast(finalisBroadcast);
        meetingSetSaveBean.setIsAllPeopleMeeting(finalisAllPeopleMeeting);

        meetingSetSaveBean.setHumitCode(MessageActivity.humitCode);
        meetingSetSaveBean.setTownCode(MessageActivity.townCode);
        meetingSetSaveBean.setAreaCode(MessageActivity.areaCode);
        meetingSetSaveBean.setPushMode(MessageActivity.pushMode);
        meetingSetSaveBean.setScenicCode(MessageActivity.scenicCode);
        meetingSetSaveBean.save();
    }
    /**
     * Back, outside taps and both dismiss calls in uploadMeetingSet all end here; the draft save
     * runs after the window is closed and reads the bound views' current contents.
     */
    @Override
    public void dismiss() {
        super.dismiss();

        if(!isCommitMeeting) {
            uploadMeetingSet2();
        }

    }

    @Override
    public void show() {
        super.show();
        // Reset on each showing, so a success in an earlier showing does not block this showing's
        // draft save.
        isCommitMeeting = false;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is 77% of the screen width; for 1080 px that is 831.6, truncated to 831 by the int
        // cast.
        params.width = (int) (Util.screenW(mContext) * 0.77);
        // Casting mContext to Activity requires the dialog to be created with an Activity context.
        int barHeight = ScreenUtils.getVirtualBarHeightIfRoom((Activity) mContext);
        int topHeight = ScreenUtils.getStatusBarHeight((Activity) mContext);

        params.height =ScreenUtils.dp2px(mContext,550);
        // With TOP gravity, y is the offset from the top edge, which centers the dialog in the
        // space below the status bar. Example: available height 1920 px, status bar 72 px, and 550
        // dp at density 3 giving 1650 px produce y = (1920 - 1650 - 72) / 2 = 99. RIGHT gravity
        // pins the dialog to the right edge.
        params.y = (ScreenUtils.getAvailableScreenHeight((Activity) mContext)-params.height-topHeight)/2 ;
        params.dimAmount = 0.3f;
        params.gravity = Gravity.TOP | Gravity.RIGHT;

        getWindow().setAttributes(params);

    }

    @OnClick({R.id.dialog_meeting_set_enter_sb, R.id.dialog_meeting_end_time_st, R.id.dialog_meeting_apply_people_st,
            R.id.dialog_meeting_delayer_time_st, R.id.dialog_meeting_noticifaction_apple_people_cb, R.id.dialog_meeting_start_time_st, R.id.dialog_meeting_is_open_cb
            ,R.id.dialog_meeting_open_address_selected_st})
    public void onViewClicked(View view) {
        // Start and end rows open the time picker and the delay row opens the option picker. The
        // participant and location rows start selection activities. The two checkbox rows toggle
        // their own checkbox.
        switch (view.getId()) {
            case R.id.dialog_meeting_set_enter_sb:// 提交会议设置
                uploadMeetingSet();
                break;
            case R.id.dialog_meeting_apply_people_st: // 选择参会人
                Intent intent1 = new Intent(mContext, ApplyPeopleSetActivity_Edit.class);
                mContext.startActivity(intent1);
                break;
            case R.id.dialog_meeting_delayer_time_st: // 延迟开始时间
                // The picker is rebuilt on every click, which resets its selection to the fifth
                // entry before it is shown.
                initCustomOptionPicker();
                pvCustomOptions.show();
                break;
            case R.id.dialog_meeting_end_time_st: // 设置结束时间
                // The second argument tells the picker which row and which millisecond field its
                // result goes to: 1 for start, 2 for end.
                initTimePicker("请选择会议结束时间", 2);
                break;
            case R.id.dialog_meeting_start_time_st: // 设置开始时间
                initTimePicker("请选择会议开始时间", 1);
                break;
            case R.id.dialog_meeting_noticifaction_apple_people_cb:
                dialogMeetingNoticifactionApplePeopleCb.setCbChecked(!dialogMeetingNoticifactionApplePeopleCb.getCbisChecked());
                break;
            case R.id.dialog_meeting_is_open_cb:
                // Flipping the open checkbox here can run its change listener from initViewSet,
                // which adjusts the switches and calls buttonStatusEdit.
                dialogMeetingIsOpenCb.setCbChecked(!dialogMeetingIsOpenCb.getCbisChecked());
                break;
            case R.id.dialog_meeting_open_address_selected_st: { // 公开会议地理位置选择
                Intent intent = new Intent(mContext, PushMessageAddressSelectedActivity_Edit.class);
                // Passes mode 1 and the current push mode to the location picker activity.
                intent.putExtra("mode", 1);
                intent.putExtra("pushmode", MessageActivity.pushMode);
                ActivityUtil.startActivity(mContext, intent);
                break;
            }
        }
    }

    /**
     * Millis of the picked start time, 0 until one is picked; the end check compares against it,
     * so with no start picked any allowed end passes.
     */
    long startTime;

    /**
     * Millis of the picked end time, 0 until one is picked; 0 turns off the start-after-end check.
     */
    long endTimeMillis;

    /**
     * @param mode 1 : 开始时间 2: 结束时间
     */
    private void initTimePicker(String name, final int mode) {//Dialog 模式下，在底部弹出

        // Selectable range runs from the current time to one calendar month later, and the wheels
        // open on the current time.
        Calendar selectedDate = Calendar.getInstance(); //系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 1);

        // The picker shows year, month, day, hour and minute with seconds hidden, and opens as a
        // bottom dialog. A confirmed pick is checked against the current time and against the
        // other end of the range before its row and millisecond field are updated.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String finalDate = sdf.format(date);

                // Times more than 10000 ms before now are rejected and no field changes; later
                // times go on to the start/end checks.
                if (date.getTime() < (System.currentTimeMillis() - 10000)) {
                    MyToast.show("设置时间小于当前时间");
                } else {
                    // mode here is the method parameter (1 start, 2 end) and shadows the dialog's
                    // mode field.
                    if (mode == 1) {
                        // Example: with an end of 10:00 already picked, choosing 10:30 as start is
                        // rejected and the start row keeps its old value.
                        if (endTimeMillis != 0 && date.getTime() > endTimeMillis) {
                            MyToast.show("结束时间小于开始时间");
                            return;
                        }
                        dialogMeetingStartTimeSt.setRightString(finalDate);
                        startTime = date.getTime();
                    } else {
                        long endTime = date.getTime();
                        // Equal start and end pass, since only a strictly earlier end is rejected.
                        if (endTime < startTime) {
                            MyToast.show("结束时间小于开始时间");
                            return;
                        }
                        dialogMeetingEndTimeSt.setRightString(finalDate);
                        endTimeMillis = endTime;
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
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                }).setTitleSize(Util.px2dp(mContext, 46f))
                .setTitleText(name)
                .setTitleColor(0xFF333333)
                .setSubmitColor(0xFFFF8833)
                .setCancelColor(0xFF333333)
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setSubCalSize(Util.px2dp(mContext, 42f))
                .build();

        // When the picker has its own dialog, its content is laid out full width along the bottom
        // with a slide animation and a light dim; a null dialog skips this styling.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);


            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }

        pvTime.show();

    }


    /**
     * Rebuilt on each delay-row click by initCustomOptionPicker.
     */
    OptionsPickerView pvCustomOptions;

    /**
     * Delay choices as strings; the chosen string is shown in the delay row and later read back as
     * delayerTime.
     */
    private ArrayList<String> cardItem = new ArrayList<>();

    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局

        pvCustomOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

            // Only the first-level index is used, as a position in cardItem.
            @Override
            public void onOptionsSelect(int options1,
                                        int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                dialogMeetingDelayerTimeSt.setRightString(cardItem.get(options1));

                lastSendTime = cardItem.get(options1);
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {


                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvAdd = (TextView) v.findViewById(R.id.tv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current selection to onOptionsSelect; the
                                // cancel view dismisses without calling it, so the delay row keeps
                                // its old value.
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


        // The list has to be filled before setPicker, and setSelectOptions runs after it so that
        // index 4 ("30") exists.
        getCardData();
        pvCustomOptions.setPicker(cardItem);

        pvCustomOptions.setSelectOptions(4);//默认选中第五项


        Dialog mDialog = pvCustomOptions.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            // Unlike the time picker, this one also sets the container width explicitly to the
            // full screen width.
            params.width = Util.screenW(mContext);
            params.rightMargin = 0;
            pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);


            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }

    }

    private void getCardData() { //初始化延迟时间选项数据
        // Clearing first keeps repeated picker builds from appending a second copy of the ten
        // entries, 5 through 300.
        cardItem.clear();
        cardItem.add(5 + "");
        cardItem.add(10 + "");
        cardItem.add(15 + "");
        cardItem.add(20 + "");
        cardItem.add(30 + "");
        cardItem.add(60 + "");
        cardItem.add(90 + "");
        cardItem.add(120 + "");
        cardItem.add(200 + "");
        cardItem.add(300 + "");

    }

    private String lastSendTime;

    /**
     * 1 selects the new-meeting wording and 0 the edit wording for submit toasts; no other
     * behavior depends on it.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

}
