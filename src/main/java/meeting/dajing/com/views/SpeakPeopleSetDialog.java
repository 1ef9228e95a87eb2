/*
 * A right-aligned dialog covering nine tenths of the screen height that shows up to three
 * collapsible people lists, a header card for one featured user, and controls for muting or
 * talking to people in the current meeting. Data enters through setData, either from the caller or
 * from getSpeakPeopleList, which re-fetches and calls setData again with the stored flags; every
 * adapter's item click triggers that refresh. The mode field, read in onCreate and setMode,
 * chooses between muting controls (mode 0) and opening a private conversation. Mute actions first
 * call the server, then push RongIM command messages to the affected users, with a delayed repeat
 * and retries on send errors.
 */
package meeting.dajing.com.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import java.util.ArrayList;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.activity.ConversationActivity;
import meeting.dajing.com.activity.InvitationSpeakPeopleSetActivity;
import meeting.dajing.com.adapter.SpeakPeopleListAdapter;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.bean.SpeakPeopleAllDataBean;
import meeting.dajing.com.bean.SpeakPeopleDataBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.new_version.MeetingDetailAc;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.ScreenUtils;
import meeting.dajing.com.util.Util;

import retrofit2.Call;

/**
 * Acts as its own click listener, so one onClick switch on view id handles all header rows,
 * buttons and icons wired in initViewSet.
 */
public class SpeakPeopleSetDialog extends Dialog implements View.OnClickListener {

    /**
     * Header rows whose clicks expand or collapse the matching list below them.
     */
    private RelativeLayout speak_list_rl;
    private RelativeLayout invitation_speak_list_rl;
    private RelativeLayout request_speak_list_rl;
    /**
     * Lists for attendees, spokesmen and speak requests, filled by adapters of types 1, 2 and 3 in
     * setData.
     */
    private MaxHeightRecyclerView speak_list__rc;
    private MaxHeightRecyclerView invitation_speak_list_rc;
    private MaxHeightRecyclerView request_speak_list_rc;
    /**
     * Arrow icons that show whether each list is open; Glide swaps them between the open-down and
     * up images.
     */
    private ImageView open_speak_list_iv;
    private ImageView open_invitation_speak_list_iv;
    private ImageView request_speak_list_iv;
    /**
     * Header card views for the first entry of getUser(); the card is hidden when that list is
     * empty.
     */
    private ImageView item_image;
    private TextView item_name;
    private TextView item_address;
    /**
     * Label and action depend on mode: in mode 0 it toggles the featured user's speaking status,
     * otherwise it opens a conversation with them.
     */
    private SuperButton item_attention;
    private ImageView is_can_speak;
    private TextView speak_time_tv;
    /**
     * Its checked state becomes "1" or "2" and is passed with canSpeakTime to the request-list
     * adapter.
     */
    private CheckBox stop_speak_cb;
    private ConstraintLayout exsating_user_cl;
    private SuperButton enter;

    /**
     * Meeting-wide mute toggle; its current text decides which mode the request sends, so the text
     * doubles as state.
     */
    private SuperButton stop_all_speak;
    /**
     * Created in onCreate on the main thread and used to repeat mute commands five seconds after a
     * successful request.
     */
    private Handler fiveStartHandle;
    private LoadingDialog loadingDialog;
    /**
     * 0 selects the muting UI; any other value selects the conversation UI; set through setMode.
     */
    private int mode;

    private View bot_line;
    private Context mContext;

    /**
     * Uses the R.style.dialog theme by default; the context is later cast to Activity in show and
     * setSpeakStatus, so it must be an Activity.
     */
    public SpeakPeopleSetDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    public SpeakPeopleSetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected SpeakPeopleSetDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * Runs on the first show(), so setMode called before that is reflected in initViewSet's
     * visibility choice for stop_all_speak.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_speak_list_edit);
        // ButterKnife binding runs, but every view field is still assigned by hand in initViewSet.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        initViewSet();
        fiveStartHandle = new Handler();
        // Reuses a loading dialog if one already exists, since stop_all_speak and setSpeakStatus
        // also create it lazily.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }

    }

    /**
     * Looks up every view, registers this dialog as click listener, gives each list a vertical
     * LinearLayoutManager, and caps the first list's height.
     */
    private void initViewSet() {
        speak_list_rl = findViewById(R.id.speak_list_rl);
        invitation_speak_list_rl = findViewById(R.id.invitation_speak_list_rl);
        request_speak_list_rl = findViewById(R.id.request_speak_list_rl);

        speak_list__rc = findViewById(R.id.speak_list__rc);
        invitation_speak_list_rc = findViewById(R.id.invitation_speak_list_rc);
        request_speak_list_rc = findViewById(R.id.request_speak_list_rc);

        open_speak_list_iv = findViewById(R.id.open_speak_list_iv);
        open_invitation_speak_list_iv = findViewById(R.id.open_invitation_speak_list_iv);
        request_speak_list_iv = findViewById(R.id.request_speak_list_iv);

        item_image = findViewById(R.id.item_image);
        item_name = findViewById(R.id.item_name);

        stop_all_speak = findViewById(R.id.stop_all_speak);

        bot_line = findViewById(R.id.bot_line);
        item_address = findViewById(R.id.item_address);
        item_attention = findViewById(R.id.item_attention);

        exsating_user_cl = findViewById(R.id.exsating_user_cl);
        is_can_speak = findViewById(R.id.is_can_speak);
        speak_time_tv = findViewById(R.id.speak_time_tv);
        stop_speak_cb = findViewById(R.id.stop_speak_cb);

        enter = findViewById(R.id.enter);
        search_invitation_speak_people_iv = findViewById(R.id.search_invitation_speak_people_iv);


        speak_list_rl.setOnClickListener(this);
        speak_time_tv.setOnClickListener(this);
        invitation_speak_list_rl.setOnClickListener(this);
        request_speak_list_rl.setOnClickListener(this);
        item_attention.setOnClickListener(this);
        stop_all_speak.setOnClickListener(this);
        enter.setOnClickListener(this);
        search_invitation_speak_people_iv.setOnClickListener(this);

        speak_list__rc.setLayoutManager(new LinearLayoutManager(mContext));
        invitation_speak_list_rc.setLayoutManager(new LinearLayoutManager(mContext));
        request_speak_list_rc.setLayoutManager(new LinearLayoutManager(mContext));

        // Only updates adapter3, which exists only after setData has run with isShowThree true.
        stop_speak_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                adapter3.setTimeParames(canSpeakTime, b?"1":"2");

            }
        });

        // Reads mode as it stands when onCreate runs; later changes go through setMode, which also
        // toggles bot_line and enter.
        if (mode == 0) {
            stop_all_speak.setVisibility(View.VISIBLE);
        } else {
            stop_all_speak.setVisibility(View.GONE);

        }

        // Caps the attendee list at the dialog height minus 245dp for the fixed parts, e.g. screen
        // 2000px gives 1800px, minus 735px at density 3, leaving 1065px.
        int screenH = (int) (0.9 * (Util.screenH(mContext)));
        int rcH = screenH - ScreenUtils.dp2px(mContext,245);
        speak_list__rc.setMaxHeight(rcH);
    }


    /**
     * Sizes the window after super.show() so the attributes apply to a created window.
     */
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Height is 90% of the screen and width is the full screen width.
        lp.height = (int) (0.9 * (Util.screenH(mContext)));
        lp.width = 1 * (Util.screenW(mContext));
        ScreenUtils.getStatusBarHeight((Activity) mContext);
        // Gravity is TOP, so y is the offset from the top; with available height 1920 and dialog
        // height 1800 the dialog starts at 120 and its bottom meets the bottom of the available
        // area.
        lp.y = ScreenUtils.getAvailableScreenHeight((Activity) mContext) - lp.height;
        lp.dimAmount = 0.3f;
        lp.gravity = Gravity.RIGHT | Gravity.TOP;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // The three list-header cases form an accordion: opening one list hides the other two and
        // resets their arrows, while closing only collapses the clicked list.
        switch (view.getId()) {
            case R.id.speak_list_rl:
                if (speak_list__rc.getVisibility() == View.VISIBLE) {
                    speak_list__rc.setVisibility(View.GONE);
                    GlideApp.with(mContext).load(R.mipmap.icon_black_up).into(open_speak_list_iv);
                } else {
                    speak_list__rc.setVisibility(View.VISIBLE);
                    invitation_speak_list_rc.setVisibility(View.GONE);
                    request_speak_list_rc.setVisibility(View.GONE);
                    GlideApp.with(mContext).load(R.mipmap.icon_black_open_down).into(open_speak_list_iv);
                    GlideApp.with(mContext).load(R.mipmap.icon_black_up).into(open_invitation_speak_list_iv);
                    GlideApp.with(mContext).load(R.mipmap.icon_black_up).into(request_speak_list_iv);
                }
                break;

            case R.id.invitation_speak_list_rl:

                if (invitation_speak_list_rc.getVisibility() == View.VISIBLE) {
                    invitation_speak_list_rc.setVisibility(View.GONE);
                    GlideApp.with(mContext).load(R.mipmap.icon_black_up).into(open_invitation_speak_list_iv);
                } else {
                    invitation_speak_list_rc.setVisibility(View.VISIBLE);
                    speak_list__rc.setVisibility(View.GONE);
                    request_speak_list_rc.setVisibility(View.GONE);
                    GlideApp.with(mContext).load(R.mipmap.icon_black_up).into(open_speak_list_iv);
                    GlideApp.with(mContext).load(R.mipmap.icon_black_open_down).into(open_invitation_speak_list_iv);
                    GlideApp.with(mContext).load(R.mipmap.icon_black_up).into(request_speak_list_iv);
                }
                break;

            case R.id.request_speak_list_rl:
                if (request_speak_list_rc.getVisibility() == View.VISIBLE) {
                    request_speak_list_rc.setVisibility(View.GONE);
                    GlideApp.with(mContext).load(R.mipmap.icon_black_up).into(request_speak_list_iv);
                } else {
                    request_speak_list_rc.setVisibility(View.VISIBLE);
                    invitation_speak_list_rc.setVisibility(View.GONE);
                    speak_list__rc.setVisibility(View.GONE);
                    GlideApp.with(mContext).load(R.mipmap.icon_black_up).into(open_speak_list_iv);
                    GlideApp.with(mContext).load(R.mipmap.icon_black_up).into(open_invitation_speak_list_iv);
                    GlideApp.with(mContext).load(R.mipmap.icon_black_open_down).into(request_speak_list_iv);
                }
                break;

            // Acts only when a featured user exists; all branches use getUser().get(0).
            case R.id.item_attention:
                if (speakPeopleAllDataBean.getUser().size() > 0) {
                    if (mode == 0) {
                        // An is_prohibit of "1" sends status 2, any other value sends status 1;
                        // status 1 is the branch that sends the mute command.
                        if ("1".equals(speakPeopleAllDataBean.getUser().get(0).getIs_prohibit())) {
                            setSpeakStatus(2, item_attention, speakPeopleAllDataBean.getUser().get(0).getUid());
                        } else {
                            setSpeakStatus(1, item_attention, speakPeopleAllDataBean.getUser().get(0).getUid());
                        }
                    } else {
                        // Refuses a conversation with the logged-in user by comparing uids.
                        if (speakPeopleAllDataBean.getUser().get(0).getUid().equals(BaseApplication.getLoginBean().getUid())) {
                            MyToast.show("不能和自己会话");
                            return;
                        }
                        // Stores the peer uid and name in application-wide fields, which the
                        // conversation screen opened below can read.
                        BaseApplication.userid = String.valueOf(speakPeopleAllDataBean.getUser().get(0).getUid());
                        BaseApplication.messageTitle = speakPeopleAllDataBean.getUser().get(0).getName();
                        // Two chained requests: start a temporary conversation, then record its
                        // type (2) for the current meeting; the conversation screen opens only
                        // when both succeed.
                        Call<BaseBean<String>> call = Service.getApiManager().startTmpConversition(BaseApplication.
                                getLoginBean().getUid(), speakPeopleAllDataBean.getUser().get(0).getUid());
                        call.enqueue(new CBImpl<BaseBean<String>>() {
                            @Override
                            protected void success(BaseBean<String> stringBaseBean) {
                                Call<BaseBean<String>> beanCall = Service.getApiManager().recordConversationType(BaseApplication.
                                        getLoginBean().getUid(), speakPeopleAllDataBean.getUser().get(0).getUid(), String.valueOf(BaseApplication.meetingID), 2);
                                beanCall.enqueue(new CBImpl<BaseBean<String>>() {
                                    @Override
                                    protected void success(BaseBean<String> stringBaseBean) {
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                        }
                                        ActivityUtil.startActivity(mContext, ConversationActivity.class);
                                    }

                                    @Override
                                    protected void error(AppError error) {
                                        super.error(error);
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                        }
                                        MyToast.show("请检查网络是否连接");
                                    }
                                });

                            }

                            @Override
                            protected void error(AppError error) {
                                super.error(error);
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                MyToast.show("请检查网络是否连接");
                            }
                        });
                    }
                }
                break;

            // Only closes the dialog.
            case R.id.enter:
                dismiss();
                break;

            case R.id.stop_all_speak:
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(mContext);
                }
                if (mContext != null) {
                    loadingDialog.show();
                }
                // Text equal to "会议静音" sends mode 2, any other text sends 1; on success the label
                // flips so the next click sends the other mode.
                final int allMode = "会议静音".equals(stop_all_speak.getText()) ? 2 : 1;
                // Uid "0" is sent instead of a single user id, making this a meeting-wide change.
                // This local call shadows the field used by getSpeakPeopleList, so it is not
                // cancelled there.
                Call<BaseBean<String>> call = Service.getApiManager().setUserSpeak("0",
                        String.valueOf(BaseApplication.meetingID), allMode);

                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> stringBaseBean) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }

                        // A reply can arrive with isSuccess false; only then is the server message
                        // shown and the label left unchanged.
                        if (stringBaseBean.isSuccess()) {
                            getSpeakPeopleList();
                            MyToast.show("操作成功");
                            // Mode 1 only restores the label; mode 2 also pushes the mute command
                            // to everyone in MeetingDetailAc.sortUIDList.
                            if (allMode == 1) {
                                stop_all_speak.setText("会议静音");
                                stop_all_speak.setTextSize(16);
                            } else {
                                stop_all_speak.setText("解除会议静音");
                                stop_all_speak.setTextSize(14);
                                if (MeetingDetailAc.sortUIDList.size() > 0) {
                                    for (int k = 0; k < MeetingDetailAc.sortUIDList.size(); k++) {
                                        // Skips the logged-in user's own uid, parsed from its
                                        // string form for comparison with the list's integer
                                        // entries.
                                        if (MeetingDetailAc.sortUIDList.get(k) != Integer.parseInt(BaseApplication.getLoginBean().getUid())) {
                                            closedConversation("会议禁言:", MeetingDetailAc.sortUIDList.get(k));
                                        }
                                    }
                                }
                                // send the mute command once more after five seconds
                                fiveStartHandle.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (MeetingDetailAc.sortUIDList.size() > 0) {
                                            for (int k = 0; k < MeetingDetailAc.sortUIDList.size(); k++) {
                                                if (MeetingDetailAc.sortUIDList.get(k) != Integer.parseInt(BaseApplication.getLoginBean().getUid())) {
                                                    closedConversation("会议禁言:", MeetingDetailAc.sortUIDList.get(k));
                                                }
                                            }
                                        }
                                    }
                                }, 5 * 1000);
                            }
                        } else {
                            MyToast.show("操作失败" + stringBaseBean.getMsg());
                        }

                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        MyToast.show("操作失败，请检查网络");
                    }
                });
                break;
            // Rebuilds the picker on every click and then shows it.
            case R.id.speak_time_tv:
                initCustomOptionPicker();
                pvCustomOptions.show();

                break;
            // Opens a separate screen; the dialog stays open.
            case R.id.search_invitation_speak_people_iv:
                ActivityUtil.startActivity(mContext, InvitationSpeakPeopleSetActivity.class);
                break;
            default:
                break;
        }

    }

    /**
     * Built in initCustomOptionPicker; the done and cancel handlers in its custom layout refer to
     * this field.
     */
    OptionsPickerView pvCustomOptions;
    /**
     * Time value sent to the request-list adapter; starts at "5", the same item preselected at
     * index 3 in the picker.
     */
    String canSpeakTime = "5";
    private ArrayList<String> cardItem = new ArrayList<>();
    /**
     * Request-list adapter, kept as a field so the checkbox and picker can push new time
     * parameters into it after setData.
     */
    private SpeakPeopleListAdapter adapter3;

    /**
     * Builds a bottom-anchored option picker from cardItem; selecting an item updates the label,
     * canSpeakTime and adapter3.
     */
    private void initCustomOptionPicker() {

        pvCustomOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                speak_time_tv.setText(cardItem.get(options1));
                // The "不限" item is stored as "0" so the adapter gets a number-like string; e.g.
                // picking index 0 sets canSpeakTime to "0", index 4 sets "8".
                canSpeakTime = cardItem.get(options1);
                if ("不限".equals(canSpeakTime)) {
                    canSpeakTime = "0";
                }

                adapter3.setTimeParames(canSpeakTime, stop_speak_cb.isChecked() ? "1" : "2");


            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The done button makes the picker deliver its current selection to
                        // onOptionsSelect before closing; the cancel button only closes it.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvAdd = (TextView) v.findViewById(R.id.tv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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

        // Fills cardItem before setPicker, because the picker reads the list it is given.
        getCardData();

        pvCustomOptions.setPicker(cardItem);
        // Index 3 of cardItem is "5", matching the default canSpeakTime.
        pvCustomOptions.setSelectOptions(3);


        // getDialog is only non-null in dialog mode, which isDialog(true) enabled; the container
        // is stretched to full width at the bottom.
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
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }

    }

    /**
     * Clears first, so repeated picker builds do not duplicate entries; index 0 is the unlimited
     * option and the rest are ascending values.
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
     * Fetches all three lists and the featured user for the current meeting, then re-renders
     * through setData with the last stored flags.
     */
    private void getSpeakPeopleList() {
        Log.e("TAG", "setSpeakStatus: getSpeakPeopleList start");
        // An earlier pending fetch is cancelled, so only the latest response reaches setData.
        if (call != null) {
            call.cancel();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
        call = Service.getApiManager().getSpeakPeopleList("" + BaseApplication.meetingID, BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<BaseBean<SpeakPeopleAllDataBean>>() {
            @Override
            protected void success(BaseBean<SpeakPeopleAllDataBean> speakPeopleAllDataBeanBaseBean) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Log.e("TAG", "setSpeakStatus: getSpeakPeopleList end");

                // A response with isSuccess false leaves the current data and views unchanged.
                if (speakPeopleAllDataBeanBaseBean.isSuccess()) {
                    speakPeopleAllDataBean = speakPeopleAllDataBeanBaseBean.getData();

                    setData(speakPeopleAllDataBean, isShowThree, onlyShowThree);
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
     * Stored by setData so a refresh rebuilds the same layout: isShowThree shows all three lists,
     * onlyShowThree also opens the request list.
     */
    boolean isShowThree, onlyShowThree;

    /**
     * Creates new adapters on every call, so each refresh replaces the list contents rather than
     * updating existing adapters.
     */
    public void setData(SpeakPeopleAllDataBean speakPeopleAllDataBean, boolean isShowThree, boolean onlyShowThree) {
        this.isShowThree = isShowThree;
        this.onlyShowThree = onlyShowThree;
        this.speakPeopleAllDataBean = speakPeopleAllDataBean;
        SpeakPeopleListAdapter adapter = new SpeakPeopleListAdapter(mContext);
        speak_list__rc.setAdapter(adapter);
        // Type 1 marks the attendee list; the spokesman and request lists below use 2 and 3.
        adapter.setData(speakPeopleAllDataBean.getAttendee(), 1);
        adapter.setInfoMode(mode);
        adapter.setClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemCLick(View view, int position) {
                getSpeakPeopleList();
            }
        });

        // When the featured user is the logged-in user the action button and status icon are
        // hidden; otherwise the label follows mode and is_prohibit.
        if (speakPeopleAllDataBean.getUser().size() > 0) {
            if (BaseApplication.getLoginBean().getUid().equals(speakPeopleAllDataBean.getUser().get(0).getUid())) {
                item_attention.setVisibility(View.GONE);
                is_can_speak.setVisibility(View.GONE);
            } else {
                if (mode == 0) {
                    // Matches the item_attention click: an is_prohibit of "1" shows "禁言" and sends
                    // status 2 on click, any other value shows "解禁" and sends status 1.
                    if ("1".equals(speakPeopleAllDataBean.getUser().get(0).getIs_prohibit())) {
                        item_attention.setText("禁言");
                        is_can_speak.setVisibility(View.GONE);
                    } else {
                        item_attention.setText("解禁");
                        is_can_speak.setVisibility(View.VISIBLE);
                    }
                } else {
                    item_attention.setText("会话");
                    is_can_speak.setVisibility(View.GONE);
                }
            }

        }
        // With isShowThree the attendee list starts open and the other two closed; without it both
        // extra sections are hidden and adapter3 stays as before.
        if (isShowThree) {
            invitation_speak_list_rl.setVisibility(View.VISIBLE);
            request_speak_list_rl.setVisibility(View.VISIBLE);
            speak_list__rc.setVisibility(View.VISIBLE);
            invitation_speak_list_rc.setVisibility(View.GONE);
            request_speak_list_rc.setVisibility(View.GONE);
            GlideApp.with(mContext).load(R.mipmap.icon_black_open_down).into(open_speak_list_iv);
            GlideApp.with(mContext).load(R.mipmap.icon_black_up).into(open_invitation_speak_list_iv);
            GlideApp.with(mContext).load(R.mipmap.icon_black_up).into(request_speak_list_iv);

            final SpeakPeopleListAdapter adapter2 = new SpeakPeopleListAdapter(mContext);
            invitation_speak_list_rc.setAdapter(adapter2);
            adapter2.setData(speakPeopleAllDataBean.getSpokesman(), 2);
            adapter2.setInfoMode(mode);
            adapter2.setClickListener(new RecyclerViewItemClickListener() {
                @Override
                public void onItemCLick(View view, int position) {
                    getSpeakPeopleList();
                }
            });
            adapter3 = new SpeakPeopleListAdapter(mContext);
            request_speak_list_rc.setAdapter(adapter3);
            adapter3.setData(speakPeopleAllDataBean.getSpeak(), 3);
            // Gives the new request adapter the current picker value and checkbox state, since it
            // does not inherit them from the earlier adapter.
            adapter3.setTimeParames(canSpeakTime,stop_speak_cb.isChecked()?"1":"2");
            adapter3.setInfoMode(mode);
            adapter3.setClickListener(new RecyclerViewItemClickListener() {
                @Override
                public void onItemCLick(View view, int position) {
                    getSpeakPeopleList();
                }
            });
        } else {
            invitation_speak_list_rc.setVisibility(View.GONE);
            invitation_speak_list_rl.setVisibility(View.GONE);
            request_speak_list_rc.setVisibility(View.GONE);
            request_speak_list_rl.setVisibility(View.GONE);
        }

        // Applied after the isShowThree block, so it overrides that block's default and leaves
        // only the request list open.
        if (onlyShowThree) {
                request_speak_list_rc.setVisibility(View.VISIBLE);
                invitation_speak_list_rc.setVisibility(View.GONE);
                speak_list__rc.setVisibility(View.GONE);
                GlideApp.with(mContext).load(R.mipmap.icon_black_up).into(open_speak_list_iv);
                GlideApp.with(mContext).load(R.mipmap.icon_black_up).into(open_invitation_speak_list_iv);
                GlideApp.with(mContext).load(R.mipmap.icon_black_open_down).into(request_speak_list_iv);
        }

        // The featured-user card is shown only when getUser() has an entry, and always shows the
        // first one.
        if (speakPeopleAllDataBean.getUser().size() == 0) {
            exsating_user_cl.setVisibility(View.GONE);
        } else {
            exsating_user_cl.setVisibility(View.VISIBLE);

            SpeakPeopleDataBean speakPeopleDataBean = speakPeopleAllDataBean.getUser().get(0);
            // The logo is loaded with 21px rounded corners.
            GlideApp.with(mContext).load(speakPeopleDataBean.getLogo()).apply(RequestOptions.bitmapTransform(new RoundedCorners(21))).into(item_image);
            // The unit is appended after a bullet only when it is not empty.
            if (speakPeopleDataBean.getUnit().length() > 0) {
                item_name.setText(String.valueOf(speakPeopleDataBean.getName() + " • " + speakPeopleDataBean.getUnit()));

            } else {
                item_name.setText(String.valueOf(speakPeopleDataBean.getName()));

            }
            item_address.setText(speakPeopleDataBean.getAddress());
        }
    }

    /**
     * Counts consecutive send failures in closedConversation; one counter serves every send, and
     * any success resets it to 0.
     */
    int sendMessageErrorCnt = 0;

    /**
     * Sets one user's speaking status on the server: status 1 marks is_prohibit "1", sends the
     * mute command now and again after five seconds, and any other status marks "2".
     */
    private void setSpeakStatus(final int status, final SuperButton itemAttention, final String uid) {
        // Shows the loading dialog only while the hosting Activity is alive; the request is sent
        // either way.
        if (!((Activity) mContext).isDestroyed() && !((Activity) mContext).isFinishing()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mContext);
            }
            loadingDialog.show();

        }
        // The request always targets the first featured user, while uid is only used as the
        // recipient of the command messages.
        Call<BaseBean<String>> call = Service.getApiManager().setUserSpeak(speakPeopleAllDataBean.getUser().get(0).getUid(),
                String.valueOf(BaseApplication.meetingID), status);
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (stringBaseBean.isSuccess()) {
                    // Starts a refresh, then updates the label and cached flag right away; the
                    // refreshed data replaces them when the fetch returns.
                    getSpeakPeopleList();
                    MyToast.show("操作成功");
                    if (status == 1) {
                        itemAttention.setText("禁言");
                        speakPeopleAllDataBean.getUser().get(0).setIs_prohibit("1");
                        is_can_speak.setVisibility(View.GONE);
                        closedConversation("会议禁言:", Integer.parseInt(uid));
                        fiveStartHandle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                closedConversation("会议禁言:", Integer.parseInt(uid));
                            }
                        }, 5 * 1000);
                    } else {
                        itemAttention.setText("解禁");
                        is_can_speak.setVisibility(View.VISIBLE);
                        speakPeopleAllDataBean.getUser().get(0).setIs_prohibit("2");
                    }
                } else {
                    MyToast.show("操作失败" + stringBaseBean.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                MyToast.show("操作失败，请检查网络");
            }
        });
    }

    /**
     * Pushes a RongIM command message to a private conversation with uid; the content is the title
     * followed by the current meeting id, and it is also the push text.
     */
    private void closedConversation(final String title, final int uid) {
        String content = title + BaseApplication.meetingID;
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
            public void onError(final Message message, RongIMClient.ErrorCode errorCode) {
                // Asks the application to check the RongIM connection before a retry is scheduled.
                BaseApplication.checkRongIMConnect();
                sendMessageErrorCnt ++;
                // retry up to three times, three seconds apart
                if (sendMessageErrorCnt < 3){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closedConversation(title,uid);
                        }
                    },3000);
                }
            }
        });

    }

    /**
     * Called before onCreate only stores mode, since the views are still null; after onCreate it
     * also shows or hides the meeting-mute button, bottom line and close button.
     */
    public void setMode(int mode) {
        this.mode = mode;
        if (stop_all_speak != null) {
            if (mode == 0) {
                stop_all_speak.setVisibility(View.VISIBLE);
                bot_line.setVisibility(View.VISIBLE);
                enter.setVisibility(View.VISIBLE);
            } else {
                stop_all_speak.setVisibility(View.GONE);
                bot_line.setVisibility(View.GONE);
                enter.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Latest data shown in the dialog; set by setData and by a successful fetch, and read by the
     * click handlers and setSpeakStatus.
     */
    SpeakPeopleAllDataBean speakPeopleAllDataBean;

    /**
     * Pending list fetch, kept so getSpeakPeopleList can cancel it before starting another.
     */
    Call<BaseBean<SpeakPeopleAllDataBean>> call = null;
    /**
     * Search icon that opens the invitation screen; assigned in initViewSet.
     */
    private ImageView search_invitation_speak_people_iv;
}
