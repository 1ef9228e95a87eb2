/*
 * Screen for creating a meeting. It fills the form with defaults built from the logged-in user's
 * regional scope and the clock, and restores the last saved settings when they belong to the same
 * user. The user then picks times, a delay value, host and participants, and an address; people
 * and address choices come back from other screens as EventBus events that write the static code
 * and id fields. Submitting validates the form and posts the request; on success it notifies
 * participants, sends an IM message to each returned recipient, replaces the single saved settings
 * row and finishes. Each change of the open checkbox or of the three switches also pushes those
 * flags to the server for BaseApplication.meetingID.
 */
package meeting.dajing.com.new_version;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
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
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.AddressSelectedNameEvent;
import meeting.dajing.com.bean.ApplyPeopleEnterEvent;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.LiveMessageBean;
import meeting.dajing.com.bean.MeetingDialogAddressSelectedEvent;
import meeting.dajing.com.bean.MeetingSetSaveBean;
import meeting.dajing.com.bean.MeetingSetSuccessEvent;
import meeting.dajing.com.bean.MessageAddressSelectedBean;
import meeting.dajing.com.bean.RequestMeetingSuccessBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.Util;
import meeting.dajing.com.views.LiveMessage;
import meeting.dajing.com.views.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

public class MeetingSetAc extends BaseInitActivity {
    @BindView(R.id.meeting_closed_tv)
    TextView meetingClosedTv;
    @BindView(R.id.meeting_open_tv)
    TextView meetingOpenTv;
    @BindView(R.id.meeting_record_stb)
    SwitchButton meetingRecordStb;
    @BindView(R.id.meeting_record_rl)
    RelativeLayout meetingRecordRl;
    @BindView(R.id.boradcast_closed_tv)
    TextView boradcastClosedTv;
    @BindView(R.id.boradcast_open_tv)
    TextView boradcastOpenTv;
    @BindView(R.id.boradcast_stb)
    SwitchButton boradcastStb;
    @BindView(R.id.broadcast_rl)
    RelativeLayout broadcastRl;
    @BindView(R.id.all_people_closed_tv)
    TextView allPeopleClosedTv;
    @BindView(R.id.all_people_open_tv)
    TextView allPeopleOpenTv;
    @BindView(R.id.all_people_stb)
    SwitchButton allPeopleStb;
    @BindView(R.id.all_people_rl)
    RelativeLayout allPeopleRl;
    @BindView(R.id.dialog_meeting_apply_people_st)
    TextView dialogMeetingApplyPeopleSt;
    @BindView(R.id.dialog_meeting_open_address_selected_st)
    SuperTextView dialogMeetingOpenAddressSelectedSt;
    /**
     * Selects the wording of the result toasts after a submission: 1 gives the submit messages, 0
     * the modify messages, and any other value shows none. It changes only through setMode.
     */
    private int mode = 1;
    /**
     * Sent with the request. It becomes "1" once a submission sees the trimmed title differ from
     * the last generated meetingTitle, and it never goes back to "0" while this activity lives.
     * contentIsAuto follows the same rule for the description.
     */
    private String titleIsAuto = "0";
    private String contentIsAuto = "0";
    @BindView(R.id.dialog_meeting_name_et)
    EditText dialogMeetingNameEt;
    @BindView(R.id.dialog_meeting_name)
    TextView dialogMeetingName;
    @BindView(R.id.dialog_meeting_content_et)
    EditText dialogMeetingContentEt;
    @BindView(R.id.dialog_meeting_start_time_st)
    SuperTextView dialogMeetingStartTimeSt;
    @BindView(R.id.dialog_meeting_end_time_st)
    SuperTextView dialogMeetingEndTimeSt;
    @BindView(R.id.dialog_meeting_delayer_time_st)
    SuperTextView dialogMeetingDelayerTimeSt;
    @BindView(R.id.dialog_meeting_is_open_cb)
    SuperTextView dialogMeetingIsOpenCb;
    @BindView(R.id.dialog_meeting_noticifaction_apple_people_cb)
    SuperTextView dialogMeetingNoticifactionApplePeopleCb;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.dialog_meeting_set_enter_sb)
    SuperButton dialogMeetingSetEnterSb;

    private String defaultTitle, defaultContent;

    /**
     * Last text this screen generated for the title and the description. setTitle overwrites a
     * field only while its current text still equals this value, so user edits survive later
     * address and time changes.
     */
    private String meetingTitle = "";
    private String meetingContent = "";

    private boolean isCLickFiveButton;

    /**
     * Newest saved settings row from LitePal, or null when none exists; it is read once in
     * onCreate.
     */
    private MeetingSetSaveBean meetingSetSaveBean;
    private Context mContext;

    /**
     * Address codes, push mode, host and participant ids and address name. Being static, they
     * outlive this activity; the event handlers write them, and initViewSet resets some and
     * restores others from the saved row.
     */
    public static String humitCode = "";
    public static String townCode = "";
    public static String areaCode = "";
    public static String scenicCode = "";
    public static String pushMode = "2";
    public static String mainPeopleID = "";
    public static String applyPeopleID = "";
    public static String addressName = "";

    /**
     * Becomes "1" after an address name event and is handed to the address screen as its
     * isSelected extra.
     */
    String isSelected = "0";   //地址框选状态

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_meeting_set_ui_new);
        mContext = this;
        // Binding must happen before initViewSet, which reads and writes every bound view.
        ButterKnife.bind(this);
        // Each successful submission deletes all rows before saving one, so findLast normally sees
        // a single row.
        meetingSetSaveBean = DataSupport.findLast(MeetingSetSaveBean.class);
        initViewSet();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Builds the form in a fixed order. Listeners come first, then defaults from the clock and the
     * login's regional scope, then the saved row if it belongs to the current user. Last come the
     * address label and the open/closed labels from the final switch states.
     */
    private void initViewSet() {
        meetingRecordStb.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isCLickFiveButton = true;
                // Every switch keeps its own pair of open/closed labels in step, with exactly one
                // of the two visible. buttonStatusEdit sends the current four flags, so the server
                // copy follows each toggle.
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
        dialogMeetingIsOpenCb.setCheckBoxCheckedChangeListener(new SuperTextView.OnCheckBoxCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isCLickFiveButton = true;
                buttonStatusEdit();

                // Opening the meeting enables the three switches and turns them all on. Closing
                // turns them off first and then disables them, so a closed meeting shows every
                // switch off and locked.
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
        // sdf gives the form used inside generated titles and descriptions. sdf1 gives the form
        // shown in the time rows, which is later sent as startTime and endTime.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = sdf1.format(new java.util.Date());
        dialogMeetingStartTimeSt.setRightString(date);
        // The default end is three hours after now: 1000 * 60 * 60 * 3 = 10,800,000 ms.
        dialogMeetingEndTimeSt.setRightString(sdf1.format(new java.util.Date(System.currentTimeMillis() + 1000 * 60 * 60 * 3)));
        dialogMeetingIsOpenCb.setCbChecked(false);
        dialogMeetingNoticifactionApplePeopleCb.setCbChecked(true);
        // The default delay "5" is also index 0 of the delay picker list.
        dialogMeetingDelayerTimeSt.setRightString("5");

        // Host and participant both default to the logged-in user until the saved row or an
        // ApplyPeopleEnterEvent replaces them.
        applyPeopleID = BaseApplication.getLoginBean().getUid();
        mainPeopleID = BaseApplication.getLoginBean().getUid();

        String date1 = sdf.format(new java.util.Date());
        // With an empty regional scope, no default title or description is set and addressName
        // keeps whatever static value it already held.
        if (!BaseApplication.getLoginBean().getRegional_scope().isEmpty()) {
            String defaultMeetingNmae = "";
            // The title names at most two regions. Scope [A, B, C] gives "A，B..." + date1 + " 会议",
            // [A, B] gives "A，B" + date1 + " 会议", and [A] gives "A" + date1 + " 会议".
            if (BaseApplication.getLoginBean().getRegional_scope().size() > 2) {
                defaultMeetingNmae = BaseApplication.getLoginBean().getRegional_scope().get(0) + "，" + BaseApplication.getLoginBean().getRegional_scope().get(1) + "..." + date1 + " 会议";
            } else if (BaseApplication.getLoginBean().getRegional_scope().size() == 2) {
                defaultMeetingNmae = BaseApplication.getLoginBean().getRegional_scope().get(0) + "，" + BaseApplication.getLoginBean().getRegional_scope().get(1) + date1 + " 会议";
            } else if (BaseApplication.getLoginBean().getRegional_scope().size() == 1) {
                defaultMeetingNmae = BaseApplication.getLoginBean().getRegional_scope().get(0) + date1 + " 会议";
            }
            meetingTitle = defaultMeetingNmae;
            dialogMeetingNameEt.setText(defaultMeetingNmae);

            // Joins every region with ASCII commas, so [A, B, C] gives "A,B,C". This string
            // becomes addressName and the start of the default description.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < BaseApplication.getLoginBean().getRegional_scope().size(); i++) {
                if (i < BaseApplication.getLoginBean().getRegional_scope().size() - 1) {
                    sb.append(BaseApplication.getLoginBean().getRegional_scope().get(i));
                    sb.append(",");
                } else {
                    sb.append(BaseApplication.getLoginBean().getRegional_scope().get(i));
                }
            }
            addressName = sb.toString();
            defaultTitle = sb.toString() + " 会议";
            meetingContent = sb.toString() + date1 + " 会议";
            defaultContent = meetingContent;
            dialogMeetingContentEt.setText(sb.toString() + date1 + " 会议");

        }

        // The push mode resets to "0" each time the screen opens; only a saved row of the same
        // user brings back an earlier value.
        pushMode = "0";

        if (meetingSetSaveBean != null) {
            // The row is restored only when its uid equals the current login uid. Otherwise both
            // the saved settings and the saved address selections are deleted, so another user's
            // choices are not reused.
            boolean debug = (meetingSetSaveBean.getUid() != null && meetingSetSaveBean.getUid().equals(BaseApplication.getLoginBean().getUid()));
            if (!debug) {
                DataSupport.deleteAll(MeetingSetSaveBean.class);
                DataSupport.deleteAll(MessageAddressSelectedBean.class);
            } else {
                // Title, description and times are not taken from the saved row. Only the delay,
                // flags, codes, people and address name are restored, and then setTitle
                // regenerates the title and description from the restored address.
                dialogMeetingDelayerTimeSt.setRightString(meetingSetSaveBean.getDelayerTime());
                dialogMeetingNoticifactionApplePeopleCb.setCbChecked("1".equals(meetingSetSaveBean.getIsNotification()));
                dialogMeetingIsOpenCb.setCbChecked("1".equals(meetingSetSaveBean.getIsOpen()));
                meetingRecordStb.setChecked("1".equals(meetingSetSaveBean.getIsRecord()));
                boradcastStb.setChecked("1".equals(meetingSetSaveBean.getIsBroadcast()));
                allPeopleStb.setChecked("1".equals(meetingSetSaveBean.getIsAllPeopleMeeting()));

                humitCode = meetingSetSaveBean.getHumitCode();
                scenicCode = meetingSetSaveBean.getScenicCode();
                townCode = meetingSetSaveBean.getTownCode();
                areaCode = meetingSetSaveBean.getAreaCode();
                pushMode = meetingSetSaveBean.getPushMode();
                applyPeopleID = meetingSetSaveBean.getApplyPeopleID();
                mainPeopleID = meetingSetSaveBean.getMainPeopleID();
                addressName = meetingSetSaveBean.getAddressName();
                setTitle();
            }
        }

        // The label shows "无" for a null name or one of up to two characters. Names of three to
        // six characters show whole, and longer ones are cut to seven characters plus "...". A
        // ten-character name shows its first seven, and a seven-character name shows in full
        // followed by "...".
        if (addressName != null && addressName.length() > 2) {
            String address = addressName;
            if (addressName.length() > 6) {
                address = addressName.substring(0, 7) + "...";
            }
            dialogMeetingOpenAddressSelectedSt.setRightString(address);
        } else {
            dialogMeetingOpenAddressSelectedSt.setRightString("无");
        }

        // Sets the labels from the final switch states, covering any case where no change listener
        // ran during setup.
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
     * Replaces all four address codes and the push mode at once; the matching name arrives
     * separately through AddressSelectedNameEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MeetingDialogAddressSelectedEvent event) {
        humitCode = event.humitCode;
        townCode = event.townCode;
        areaCode = event.areaCode;
        scenicCode = event.scenicCode;
        pushMode = event.pushMode;
    }

    /**
     * Marks that an address was chosen, then rebuilds the generated title, description and address
     * label from the new name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AddressSelectedNameEvent event) {
        isSelected = "1";

        addressName = event.addressName;
        setTitle();
    }


    /**
     * Regenerates the automatic texts from addressName and startTimeDate. A null name becomes an
     * empty string, whose split yields one empty part, so the title is date1 followed by " 会议".
     */
    public void setTitle() {
        if (addressName == null)
            addressName = "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        String date1 = sdf.format(startTimeDate);

        // Splits on the full-width comma "，". "A，B，C" becomes "A，B..." + date1 + " 会议", and a name
        // without that comma is used whole.
        if (meetingTitle.equals(dialogMeetingNameEt.getText().toString())) {
            String[] nameArr = addressName.split("，");
            String name = "";
            if (nameArr.length > 2) {
                name = nameArr[0] + "，" + nameArr[1] + "..." + date1 + " 会议";
            } else if (nameArr.length == 2) {
                name = nameArr[0] + "，" + nameArr[1] + date1 + " 会议";
            } else if (nameArr.length == 1) {
                name = nameArr[0] + date1 + " 会议";
            }
            dialogMeetingNameEt.setText(name);
            meetingTitle = name;
            defaultTitle = addressName + "会议";
        }

        // The description keeps the whole address name, unlike the title, which stops after two
        // parts.
        if (meetingContent.equals(dialogMeetingContentEt.getText().toString())) {
            dialogMeetingContentEt.setText(addressName + date1 + " 会议");
            meetingContent = addressName + date1 + " 会议";
        }

        if (addressName != null && addressName.length() > 2) {
            String address = addressName;
            if (addressName.length() > 6) {
                address = addressName.substring(0, 7) + "...";
            }
            dialogMeetingOpenAddressSelectedSt.setRightString(address);
        } else {
            dialogMeetingOpenAddressSelectedSt.setRightString("无");
        }

    }



    /**
     * Host and participant ids chosen on the people screen; they overwrite the defaults and any
     * restored values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ApplyPeopleEnterEvent event) {
        mainPeopleID = event.mainPeopleID;
        applyPeopleID = event.applyPeopleID;
    }

    /**
     * Reads the form, validates it, shows a loading dialog and sends requestMeeting. Everything
     * that depends on the result happens in the callback.
     */
    private void uploadMeetingSet() {
        String title = dialogMeetingNameEt.getText().toString().trim();
        String content = dialogMeetingContentEt.getText().toString().trim();
        String startTime = dialogMeetingStartTimeSt.getRightTextView().getText().toString();
        String endTime = dialogMeetingEndTimeSt.getRightTextView().getText().toString();
        String delayerTime = dialogMeetingDelayerTimeSt.getRightTextView().getText().toString();
        // An empty delay row falls back to "5".
        if (delayerTime.isEmpty())
            delayerTime = "5";
        String isNotification = dialogMeetingNoticifactionApplePeopleCb.getCbisChecked() ? "1" : "0";
        String isOpen = dialogMeetingIsOpenCb.getCbisChecked() ? "1" : "0";

        // These comparisons run before validation, so even a submission rejected below can switch
        // the flags to "1".
        if (!title.equals(meetingTitle))
            titleIsAuto = "1";
        if (!content.equals(meetingContent))
            contentIsAuto = "1";

        // The checks run in this order and stop at the first failure, each with its own toast.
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
        if (mainPeopleID.isEmpty()) {
            MyToast.show("会议主持人未选择");
            return;
        }
        if (applyPeopleID.isEmpty()) {
            MyToast.show("会议参与人未选择");
            return;
        }

        // An address is required only for open meetings, and either a humit code or a scenic code
        // satisfies it.
        if (humitCode.isEmpty() && scenicCode.isEmpty() && dialogMeetingIsOpenCb.getCbisChecked()) {
            ActivityUtil.tip(mContext, "会议公开地址未选择");
            return;
        }


        final LoadingDialog loadingDialog = new LoadingDialog(mContext);
        // The dialog is shown only while the activity is alive, but both callbacks still call
        // dismiss on it.
        if (!isDestroyed()) {
            if (!isFinishing()) {
                loadingDialog.show();
            }
        }

        String is_lz = "0";
        String isRecord, isBroadcast, isAllPeopleMeeting;
        // A closed meeting always sends "0" for record, broadcast and all-people, whatever the
        // switches show.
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
        // When is_open is 1 and is_video is 1, is_lz is "1" only for an all-people meeting. When
        // is_open is 1 and is_video has any other value, it is "1". When is_open is not 1, it
        // stays "0".
        if (loginBean.getIs_open() == 1) {
            if (loginBean.getIs_video() == 1) {
                if ("1".equals(isAllPeopleMeeting)) {
                    is_lz = "1";
                }
            } else {
                is_lz = "1";
            }
        }

        final String finaldelayerTime = delayerTime;
        final String finalisRecord = isRecord;
        final String finalisBroadcast = isBroadcast;
        final String finalisAllPeopleMeeting = isAllPeopleMeeting;

        // In free-selection mode (pushMode "2") the selected codes go out as recipients instead of as a region code
        String humitCodeTmp = "";
        String areaCodeTmp = "";
        // The saved row below still stores the raw humitCode with its pushMode, so a restored form
        // splits the codes the same way on its next submission.
        if ("2".equals(pushMode))
            areaCodeTmp = humitCode;
        else
            humitCodeTmp = humitCode;

        // A null name is sent and saved as "无".
        if (addressName == null) addressName = "无";
        Log.e("TAG", "refreshMeetingSet: requestMeeting start");
        final Call<BaseBean<RequestMeetingSuccessBean>> call = Service.getApiManager().requestMeeting(BaseApplication.getLoginBean().getUid(),
                "",
                title, content, humitCodeTmp, scenicCode, areaCode, townCode, startTime, endTime, isBroadcast,
                applyPeopleID, mainPeopleID, isNotification,
                isRecord, isAllPeopleMeeting, is_lz, delayerTime, isOpen, "1", "1", "0", "1", pushMode, areaCodeTmp, titleIsAuto, contentIsAuto, addressName);

        final String finalTitle = title;
        final String isOpen1 = isOpen;
        CBImpl callback;
        call.enqueue(callback = new CBImpl<BaseBean<RequestMeetingSuccessBean>>() {
            @Override
            protected void success(BaseBean<RequestMeetingSuccessBean> response) {
                Log.e("TAG", "refreshMeetingSet: requestMeeting end");
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                // On success, isCommitMeeting is set so onDestroy skips its branch. Participants
                // are then notified and each returned id gets an IM message. The saved row is
                // replaced, MeetingSetSuccessEvent is posted, and the screen closes.
                if (response.isSuccess()) {
                    isCommitMeeting = true;
                    final RequestMeetingSuccessBean data = response.getData();
                    // The new meeting id from the response keys the notification, the IM messages
                    // and the saved row.
                    notificationApplyPeople(String.valueOf(data.getId()));
                    List<String> array = data.getArray();
                    LiveMessageBean mLiveMessageBean = new LiveMessageBean();
                    mLiveMessageBean.setStartTime(startTime);
                    mLiveMessageBean.setTitle(finalTitle);
                    mLiveMessageBean.setContent(content);
                    mLiveMessageBean.setMeetingId(String.valueOf(data.getId()));
                    mLiveMessageBean.setName(BaseApplication.getLoginBean().getNickname());
                    // Each entry of array gets its own recordConversationType call and IM send; an
                    // empty array sends nothing.
                    for (int i = 0; i < array.size(); i++) {
                        sendRongYMessage(data, array, mLiveMessageBean, i);
                    }
                    // Deleting before saving keeps a single row, which is the one findLast
                    // restores next time.
                    DataSupport.deleteAll(MeetingSetSaveBean.class);
                    MeetingSetSaveBean meetingSetSaveBean = new MeetingSetSaveBean();
                    meetingSetSaveBean.setTitle(title);
                    meetingSetSaveBean.setContent(content);
                    meetingSetSaveBean.setStartTime(startTime);
                    meetingSetSaveBean.setEndTime(endTime);
                    meetingSetSaveBean.setApplyPeopleID(applyPeopleID);
                    meetingSetSaveBean.setMainPeopleID(mainPeopleID);
                    meetingSetSaveBean.setDelayerTime(finaldelayerTime);
                    meetingSetSaveBean.setIsNotification(isNotification);
                    meetingSetSaveBean.setIsOpen(isOpen1);
                    meetingSetSaveBean.setIsRecord(finalisRecord);
                    meetingSetSaveBean.setIsBroadcast(finalisBroadcast);
                    meetingSetSaveBean.setIsAllPeopleMeeting(finalisAllPeopleMeeting);

                    meetingSetSaveBean.setHumitCode(humitCode);
                    meetingSetSaveBean.setTownCode(townCode);
                    meetingSetSaveBean.setAreaCode(areaCode);

                    meetingSetSaveBean.setPushMode(pushMode);
                    meetingSetSaveBean.setScenicCode(scenicCode);

                    meetingSetSaveBean.setMeetingID(data.getId());
                    meetingSetSaveBean.setAddressName(addressName);

                    meetingSetSaveBean.setUid(BaseApplication.getLoginBean().getUid());

                    meetingSetSaveBean.save();

                    EventBus.getDefault().post(new MeetingSetSuccessEvent());
                    // The toast wording follows mode; the screen closes in every case once the
                    // server reports success.
                    if (mode == 1)
                        MyToast.show("会议提交成功");
                    else if (mode == 0)
                        MyToast.show("会议修改成功");
                    finish();
                } else {
                    if (mode == 1)
                        MyToast.show("会议提交失败:" + response.getMsg());
                    else if (mode == 0)
                        MyToast.show("会议修改失败" + response.getMsg());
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

    }

    /**
     * Failure count shared by all IM sends of this activity; any successful send resets it to 0.
     */
    int sendMessageErrorCnt = 0;


    /**
     * Records the conversation type on the server for recipient array.get(i). Only when that call
     * succeeds is the LiveMessage sent as a private message to that id.
     */
    private void sendRongYMessage(final RequestMeetingSuccessBean data, final List<String> array, final LiveMessageBean mLiveMessageBean, int i) {
        final LiveMessage myTextMessage = LiveMessage.obtain(mLiveMessageBean);
        final Call<BaseBean<String>> call2 = Service.getApiManager().recordConversationType(BaseApplication.getLoginBean().getUid(), array.get(i), String.valueOf(data.getId()), 2);
        call2.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {
                if (stringBaseBean.isSuccess()) {
                    // BaseApplication.userid is overwritten with the current recipient on each
                    // send.
                    BaseApplication.userid = array.get(i);
                    Message myMessage = Message.obtain(BaseApplication.userid, Conversation.ConversationType.PRIVATE, myTextMessage);
                    RongIM.getInstance().sendMessage(myMessage, "消息自定义", null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                        }

                        @Override
                        public void onSuccess(Message message) {
                            //消息发送成功
                            sendMessageErrorCnt = 0;
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            // The shared counter decides whether to retry. Starting from 0, the
                            // first and second failures each schedule a resend 3000 ms later, and
                            // the third does not. Because the count is shared, failures of
                            // different recipients add up toward that limit.
                            BaseApplication.checkRongIMConnect();
                            //消息发送失败，3秒后重试，最多重试到累计失败3次
                            sendMessageErrorCnt++;
                            if (sendMessageErrorCnt < 3) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendRongYMessage(data, array, mLiveMessageBean, i);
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
     * Sends the current open flag and the three switch flags for BaseApplication.meetingID,
     * forcing the three to "0" when the meeting is closed.
     */
    private void buttonStatusEdit() {
        String isOpen = dialogMeetingIsOpenCb.getCbisChecked() ? "1" : "0";
        String isRecord, isBroadcast, isAllPeopleMeeting;
        if ("0".equals(isOpen)) {
            isRecord = "0";
            isBroadcast = "0";
            isAllPeopleMeeting = "0";
        } else {
            isRecord = meetingRecordStb.isChecked() ? "1" : "0";
            isBroadcast = boradcastStb.isChecked() ? "1" : "0";
            isAllPeopleMeeting = allPeopleStb.isChecked() ? "1" : "0";
        }
        final Call<BaseBean<String>> call = Service.getApiManager().editMeetingSet(BaseApplication.getLoginBean().getUid(), BaseApplication.meetingID,
                isBroadcast, isRecord, isAllPeopleMeeting, isOpen);
        final String finalIsRecord = isRecord;
        final String finalIsBroadcast = isBroadcast;
        final String finalIsAllPeopleMeeting = isAllPeopleMeeting;
        final String isOpenValue = isOpen;
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {
                // Only after the server accepts are the same four values written into every saved
                // row whose meetingID matches, so local and server copies agree.
                if (stringBaseBean.isSuccess()) {
                    ContentValues values = new ContentValues();
                    values.put("isOpen", isOpenValue);
                    values.put("isRecord", finalIsRecord);
                    values.put("isBroadcast", finalIsBroadcast);
                    values.put("isAllPeopleMeeting", finalIsAllPeopleMeeting);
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
     * Sends the meeting id and the participant ids to SetTidings; the response is not acted on.
     */
    private void notificationApplyPeople(String hid) {
        Call<BaseBean<String>> baseBeanCall = Service.getApiManager().SetTidings(hid, applyPeopleID);
        baseBeanCall.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {

            }
        });
    }

    private void uploadMeetingSet2() {
        String title = dialogMeetingNameEt.getText().toString().trim();
        String content = dialogMeetingContentEt.getText().toString().trim();
        String startTime = dialogMeetingStartTimeSt.getRightTextView().getText().toString();
        String endTime = dialogMeetingEndTimeSt.getRightTextView().getText().toString();
        String delayerTime = dialogMeetingDelayerTimeSt.getRightTextView().getText().toString();
        if (delayerTime.isEmpty())
            delayerTime = "5";
        String isNotification = dialogMeetingNoticifactionApplePeopleCb.getCbisChecked() ? "1" : "0";
        String isOpen = dialogMeetingIsOpenCb.getCbisChecked() ? "1" : "0";

        String isAllPeopleMeeting;
        if ("0".equals(isOpen)) {
            isAllPeopleMeeting = "0";
        } else {
            String isRecord = meetingRecordStb.isChecked() ? "1" : "0";
            String isBroadcast = boradcastStb.isChecked() ? "1" : "0";
            isAllPeopleMeeting = allPeopleStb.isChecked() ? "1" : "0";
        }

        String is_lz = "0";
        DJUser loginBean = BaseApplication.getLoginBean();
        if (loginBean.getIs_open() == 1) {
            if (loginBean.getIs_video() == 1) {
                if ("1".equals(isAllPeopleMeeting)) {
                    is_lz = "1";
                }
            } else {
                is_lz = "1";
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isCommitMeeting is set only by a successful submission, so closing without one takes
        // this branch.
        if (!isCommitMeeting) {
            uploadMeetingSet2();
        }
    }

    boolean isCommitMeeting;

    /**
     * Start time in ms from the time picker. It stays 0 until a start is picked, so before that
     * any end time passes the end-after-start check.
     */
    long startTime;
    private String lastSendTime;

    @OnClick({R.id.dialog_meeting_apply_people_st, R.id.dialog_meeting_delayer_time_st, R.id.dialog_meeting_end_time_st,
            R.id.dialog_meeting_is_open_cb, R.id.dialog_meeting_noticifaction_apple_people_cb,
            R.id.dialog_meeting_open_address_selected_st, R.id.dialog_meeting_set_enter_sb, R.id.dialog_meeting_start_time_st})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_meeting_apply_people_st:
                Intent applyPeopleIntent = new Intent(mContext, ApplyPeopleSetActivity_Edit.class);
                mContext.startActivity(applyPeopleIntent);
                break;
            // The delay picker is rebuilt on every tap, so its selection restarts at the first
            // entry.
            case R.id.dialog_meeting_delayer_time_st:
                initCustomOptionPicker();
                pvCustomOptions.show();
                break;
            case R.id.dialog_meeting_end_time_st:
                initTimePicker("请选择会议结束时间", 2);
                break;
            case R.id.dialog_meeting_is_open_cb:
                dialogMeetingIsOpenCb.setCbChecked(!dialogMeetingIsOpenCb.getCbisChecked());
                break;
            case R.id.dialog_meeting_noticifaction_apple_people_cb:
                dialogMeetingNoticifactionApplePeopleCb.setCbChecked(!dialogMeetingNoticifactionApplePeopleCb.getCbisChecked());
                break;
            // The address screen receives the current push mode and isSelected, and its choice
            // returns through the two address events.
            case R.id.dialog_meeting_open_address_selected_st:
                Intent intent = new Intent(mContext, PushMessageAddressSelectedActivity_Edit.class);
                intent.putExtra("mode", 1);
                intent.putExtra("pushmode", pushMode);
                intent.putExtra("setMeetingMode", "1");
                intent.putExtra("isSelected", isSelected);
                ActivityUtil.startActivity(mContext, intent);

                break;
            case R.id.dialog_meeting_set_enter_sb:
                uploadMeetingSet();
                break;
            case R.id.dialog_meeting_start_time_st:
                initTimePicker("请选择会议开始时间", 1);
                break;

            default:
                break;
        }
    }


    /**
     * Start date used in generated titles. It holds the moment this activity object was created
     * until a start time is picked.
     */
    Date startTimeDate = new Date();
    /**
     * Shows a bottom picker for date, hour and minute, limited to the range from now to one month
     * ahead. Mode 1 sets the start and any other value sets the end; this parameter hides the
     * field of the same name.
     */
    private void initTimePicker(String m, final int mode) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 1);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String d = sdf.format(date);
                long timestamp = date.getTime();
                // A pick more than 10,000 ms before now is rejected with a toast, and the row
                // keeps its old value.
                if (timestamp < System.currentTimeMillis() - 10000) {
                    MyToast.show("设置时间小于当前时间");
                    return;
                }
                if (mode == 1) {
                    dialogMeetingStartTimeSt.setRightString(d);
                    startTime = date.getTime();
                    // A start pick updates both the long and the Date copy, then calls setTitle so
                    // an untouched generated title and description show the new date.
                    startTimeDate = date;
                    setTitle();
                } else {
                    long endTime = date.getTime();
                    // An end earlier than the stored start is rejected and the end row keeps its
                    // old value.
                    if (endTime < startTime) {
                        MyToast.show("结束时间小于开始时间");
                        return;
                    }
                    dialogMeetingEndTimeSt.setRightString(d);
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, true, true, false})//年月日时分秒 的显示与否
                .isDialog(true)// 是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setTitleSize(Util.px2dp(this, 46))//标题文字大小
                .setTitleText(m)//标题文字
                .setTitleColor(0xff333333)//标题文字颜色
                .setSubmitColor(0xffff8833)//确定按钮文字颜色
                .setCancelColor(0xff333333)//取消按钮文字颜色
                // 取消按钮文字大小
                .setSubCalSize(Util.px2dp(this, 42))
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();
        // Stretches the dialog container to full width at the bottom with a light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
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

    OptionsPickerView pvCustomOptions;

    /**
     * Builds the delay picker from a custom layout. Its finish button calls returnData, which
     * delivers the choice to onOptionsSelect, and its cancel button only dismisses.
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                dialogMeetingDelayerTimeSt.setRightString(cardItem.get(options1));
                lastSendTime = cardItem.get(options1);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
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
        // The list must be filled before setPicker; the selection starts at index 0.
        getCardData();
        pvCustomOptions.setPicker(cardItem);//添加数据
        pvCustomOptions.setSelectOptions(0);
        Dialog mDialog = pvCustomOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            // The width is set explicitly to the screen width.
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

    /**
     * Choices for the delay picker, refilled by getCardData each time the picker is built.
     */
    private ArrayList<String> cardItem = new ArrayList<>();

    /**
     * Ten fixed values stored as strings; index 0, "5", matches the default delay.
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
     * Chooses the toast wording used after a submission, as described for mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The back arrow closes the screen without submitting, so isCommitMeeting stays false when
     * onDestroy runs.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
