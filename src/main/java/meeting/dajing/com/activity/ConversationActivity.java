/*
 * Hosts a RongIM chat screen whose target id comes from the shared BaseApplication.userid.
 * onResume builds the fragment's conversation URI. For groups it fetches the user's role. For
 * private chats it runs initData, then timeCheck, which loads temporary-session state into data
 * and is_gz. That state sets the follow button, the stop button, the closed-status text and,
 * through the shared isSendTmpMessage flag and setReplyComversation, the input extension. Follow,
 * unfollow and stop actions call the server, send a close command and reload via initData;
 * onDestroy resets the shared id to "0".
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.ActivityFinshEvent;
import meeting.dajing.com.bean.ConversationDataRefershEvent;
import meeting.dajing.com.bean.GetRecordBean;
import meeting.dajing.com.bean.TmpConversitionBean;
import meeting.dajing.com.bean.WorkGrounpDetailBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.new_version.WorkGrounpDatailAc;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MyConversationFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class ConversationActivity extends FragmentActivity {

    /**
     * Embedded conversation fragment whose public rc_extension, stop_conversition and
     * conversition_status_tv views are toggled directly from here; it is looked up in onResume, so
     * it is null before the first resume.
     */
    private MyConversationFragment fragement;
    private SuperTextView back;                                                                                //标题
    private SuperButton attention_user_sb;                                                                     //关注
    private TextView attention_tv;
    private RelativeLayout attend_rl;                                                                        //关注父布局
    /**
     * Follow flag from the last timeCheck, "0" for not followed and "1" for followed; the follow
     * button picks its request type from it, and while it is null the button sends type 2.
     */
    String is_gz;
    /**
     * Temporary-session state from the last successful timeCheck; it stays null until then or when
     * the server returns no data, and the click handlers read it without refetching.
     */
    private TmpConversitionBean data;
    private LoadingDialog loadingDialog;
    private Handler handler;
    /**
     * Set only when the group detail reports a non-null role other than "5"; the title bar's right
     * icon opens group details only while this is true.
     */
    private boolean isInGroup = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        // Needed for the two @Subscribe methods below; it is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
        mode = getIntent().getStringExtra("mode");
        BaseApplication.checkRongIMConnect();
    }

    /**
     * Group-only request; it fetches the user's detail in the group with the given id and reacts
     * only to a successful response.
     */
    private void initData(String gid) {
        Call<BaseBean<WorkGrounpDetailBean>> call = Service.getApiManager().GetWorkGroupByID(BaseApplication.getLoginBean().getUid(), gid);
        call.enqueue(new CBImpl<BaseBean<WorkGrounpDetailBean>>() {
            @Override
            protected void success(BaseBean<WorkGrounpDetailBean> workGrounpDetailBeanBaseBean) {
                if (workGrounpDetailBeanBaseBean.isSuccess()) {
                    WorkGrounpDetailBean data = workGrounpDetailBeanBaseBean.getData();
                    // A null role or role "5" leaves the settings icon hidden and isInGroup false;
                    // any other role, for example "1", shows the icon and allows opening group
                    // details.
                    if (!"5".equals(data.getRole()) && data.getRole() != null) {
                        back.setRightIcon(R.mipmap.icon_set);
                        isInGroup = true;
                    }
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to this screen, so the dialog, handler, views and
        // listeners are rebuilt and server state is fetched again, for example after coming back
        // from group details.
        loadingDialog = new LoadingDialog(this);
        handler = new Handler();
        fragement = (MyConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        // Applies the shared flag at once, before any response arrives, so the input area first
        // reflects whatever the last timeCheck decided.
        setReplyComversation();
        back = findViewById(R.id.back);
        attention_user_sb = findViewById(R.id.attention_user_sb);
        attention_tv = findViewById(R.id.attention_tv);
        attend_rl = findViewById(R.id.attend_rl);
        //初始化
        if ("group".equals(BaseApplication.conversationType)) {
            //群组会话
            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation")
                    .appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase())
                    .appendQueryParameter("targetId", BaseApplication.userid).build();
            // Group chats target the same shared id under the group type; they hide the follow bar
            // and session controls and always show the input extension.
            fragement.setUri(uri);
            attend_rl.setVisibility(View.GONE);
            fragement.rc_extension.setVisibility(View.VISIBLE);
            fragement.stop_conversition.setVisibility(View.GONE);
            fragement.conversition_status_tv.setVisibility(View.GONE);
            initData(BaseApplication.userid);
        } else {
            //个人会话
            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation")
                    .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                    .appendQueryParameter("targetId", BaseApplication.userid).build();
            // Private chats show the follow bar and leave the input and session controls to
            // initData and timeCheck.
            fragement.setUri(uri);
            attend_rl.setVisibility(View.VISIBLE);
            initData();
        }
        // The title text is read from a shared BaseApplication field set elsewhere.
        back.setCenterString(BaseApplication.messageTitle);
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(ConversationActivity.this);
            }
        }).setLeftTvClickListener(new SuperTextView.OnLeftTvClickListener() {
            @Override
            public void onClickListener() {
                ActivityUtil.closedActivity(ConversationActivity.this);
            }
        });
        back.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                // 跳转群详情
                if (isInGroup) {
                    Intent intent = new Intent(ConversationActivity.this, WorkGrounpDatailAc.class);
                    // Details open for the same shared id, with mode "2".
                    intent.putExtra("gid", BaseApplication.userid);
                    intent.putExtra("mode", "2");
                    ActivityUtil.startActivity(ConversationActivity.this, intent);
                }
            }
        });
        //关注
        attention_user_sb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only shows the dialog while the window is still alive; the request is sent
                // either way.
                if (!ConversationActivity.this.isFinishing() && !ConversationActivity.this.isDestroyed()) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(ConversationActivity.this);
                    }
                    loadingDialog.show();
                }
                int attentionType;
                // For example, is_gz "0" gives type 1 (follow), while "1" or null gives type 2
                // (unfollow).
                if ("0".equals(is_gz)) {
                    attentionType = 1;
                } else {
                    attentionType = 2;
                }
                Call<BaseBean<String>> call = Service.getApiManager().tmpConversitionAttention(BaseApplication.getLoginBean().getUid(), BaseApplication.userid, attentionType);
                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> stringBaseBean) {
                        if (stringBaseBean.isSuccess()) {
                            // 关注
                            if (attentionType == 1) {
                                // 是否有取消按钮
                                if (data != null && "1".equals(data.getIs_qx())) {
                                    // Following with a closable session hides both session views;
                                    // if end (epoch seconds) has passed, for example now 1000
                                    // against end "900", a new temporary session is requested.
                                    fragement.stop_conversition.setVisibility(View.GONE);
                                    fragement.conversition_status_tv.setVisibility(View.GONE);
                                    // 是否过期
                                    if (data.getEnd() != null && System.currentTimeMillis() / 1000 > Long.parseLong(data.getEnd())) {
                                        tmpConversitionRequest();
                                    }
                                }
                            } else if (attentionType == 2) {
                                // 取消关注
                                fragement.stop_conversition.setVisibility(View.GONE);
                                // After unfollowing, the stop button is hidden and the
                                // closed-status text is shown.
                                fragement.conversition_status_tv.setVisibility(View.VISIBLE);
                            }
                            // A close command is sent after either kind of successful change, and
                            // 500 ms later initData reloads the state, whose timeCheck also closes
                            // the dialog.
                            closedConversation();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    initData();
                                }
                            }, 500);
                        } else {
                            // On a failed server response only the dialog is closed and the screen
                            // keeps its current state.
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        MyToast.show("网络请求出错了");
                    }
                });
            }
        });
        // 结束会话
        fragement.stop_conversition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends the current temporary session by the id from the last timeCheck result;
                // once the server confirms, hides the stop button and shows the closed status.
                if (data == null) {
                    return;
                }
                Call<BaseBean<String>> call = Service.getApiManager().closedTmpConversition(data.getId());
                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> stringBaseBean) {
                        if (stringBaseBean.isSuccess()) {
                            fragement.stop_conversition.setVisibility(View.GONE);
                            fragement.conversition_status_tv.setVisibility(View.VISIBLE);
                            closedConversation();
                        }
                    }
                });
            }
        });
    }

    private void closedConversation() {
        // The command is always sent as a PRIVATE message to BaseApplication.userid, whatever the
        // current conversation type.
        CommandMessage commandMessage = CommandMessage.obtain("Test", "关闭临时会话");
        Message message = Message.obtain(BaseApplication.userid, Conversation.ConversationType.PRIVATE, commandMessage);
        RongIM.getInstance().sendMessage(message, "关闭临时会话", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                Log.e(TAG, "onAttached");
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                Log.e(TAG, "onSuccess");
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "onError");
                // A send failure only triggers a connection check; the command is not resent.
                BaseApplication.checkRongIMConnect();
            }
        });
    }

    /**
     * Private-chat refresh: a GetRecord zt of "1" runs the full timeCheck(1); any other value,
     * including null, runs timeCheck(0), which only shows the closed status and disables input.
     */
    private void initData() {
        Call<BaseBean<GetRecordBean>> baseBeanCall = Service.getApiManager().GetRecord(BaseApplication.getLoginBean().getUid(), BaseApplication.userid);
        baseBeanCall.enqueue(new CBImpl<BaseBean<GetRecordBean>>() {
            @Override
            protected void success(BaseBean<GetRecordBean> getRecordBeanBaseBean) {
                if (getRecordBeanBaseBean.isSuccess()) {
                    if ("1".equals(getRecordBeanBaseBean.getData().getZt())) {
                        timeCheck(1);
                    } else {
                        timeCheck(0);
                    }
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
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

    private String TAG = "ConversationActivity";
    private String mode;

    /**
     * The mode parameter shadows the field of the same name; 0 marks a closed record and 1 runs
     * the full session checks below.
     */
    private void timeCheck(final int mode) {
        // 拿到该人当前临时会话状态   参数（接收人）
        Call<BaseBean<TmpConversitionBean>> call = Service.getApiManager().getTmpConversition(BaseApplication.getLoginBean().getUid(), BaseApplication.userid);
        call.enqueue(new CBImpl<BaseBean<TmpConversitionBean>>() {
            @Override
            protected void success(BaseBean<TmpConversitionBean> tmpConversitionBeanBaseBean) {
                if (tmpConversitionBeanBaseBean.isSuccess()) {
                    data = tmpConversitionBeanBaseBean.getData();
                    if (data == null) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        return;
                    }
                    // Values other than "0" and "1" store is_gz but leave the button's text,
                    // colours and hint unchanged.
                    is_gz = data.getIs_gz();
                    if ("0".equals(data.getIs_gz())) {
                        attention_user_sb.setText("关注");
                        attention_user_sb.setShapeSolidColor(getResources().getColor(R.color.font_color_eight)).setUseShape();
                        attention_user_sb.setTextColor(getResources().getColor(R.color.main_text_black_color));
                        attention_tv.setText("未关注，会话结束后对方无法再发消息进来");
                    } else if ("1".equals(data.getIs_gz())) {
                        attention_user_sb.setText("取消关注");
                        attention_user_sb.setShapeSolidColor(getResources().getColor(R.color.recycler_background)).setUseShape();
                        attention_user_sb.setTextColor(getResources().getColor(R.color.font_color_tmp));
                        attention_tv.setText("已关注，对方随时可发消息进来");
                    }
                    // 加载效果隐藏
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // In mode 0 input is disabled and the closed status is shown, while the stop
                    // button keeps its earlier visibility.
                    if (mode == 0) {
                        BaseApplication.isSendTmpMessage = false;
                        fragement.conversition_status_tv.setVisibility(View.VISIBLE);
                        setReplyComversation();
                        return;
                    }
                    // In this branch is_qx decides the stop button, and the end time then decides
                    // whether control returns early or falls through to enable input.
                    if ("0".equals(data.getIs_yj())) {
                        //未达到次数
                        if ("1".equals(data.getIs_qx())) {
                            //是否可以关闭
                            fragement.stop_conversition.setVisibility(View.VISIBLE);
                            fragement.conversition_status_tv.setVisibility(View.GONE);
                        } else {
                            fragement.stop_conversition.setVisibility(View.GONE);
                            fragement.conversition_status_tv.setVisibility(View.GONE);
                        }
                        // With no end time and no close permission input is disabled; with close
                        // permission control falls through and input is enabled.
                        if (data.getEnd() == null) {
                            if (!"1".equals(data.getIs_qx())) {
                                BaseApplication.isSendTmpMessage = false;
                                setReplyComversation();
                                return;
                            }
                        } else if (System.currentTimeMillis() / 1000 > Long.parseLong(data.getEnd())) {
                            //是否已经结束
                            fragement.stop_conversition.setVisibility(View.GONE);
                            fragement.conversition_status_tv.setVisibility(View.VISIBLE);
                            if ("0".equals(data.getIs_qx())) {
                                BaseApplication.isSendTmpMessage = false;
                                setReplyComversation();
                                return;
                            }
                        }
                    } else if ("1".equals(data.getIs_yj())) {
                        //达到次数
                        fragement.stop_conversition.setVisibility(View.GONE);
                        // With is_yj "1" both session views are hidden and control always falls
                        // through to enable input.
                        fragement.conversition_status_tv.setVisibility(View.GONE);
                    } else {
                        // Any other is_yj value, including null: a closable session shows the stop
                        // button and falls through, otherwise input is disabled and the method
                        // returns.
                        if ("1".equals(data.getIs_qx())) {
                            //是否可以关闭
                            fragement.stop_conversition.setVisibility(View.VISIBLE);
                            fragement.conversition_status_tv.setVisibility(View.GONE);
                        } else {
                            BaseApplication.isSendTmpMessage = false;
                            setReplyComversation();
                            fragement.stop_conversition.setVisibility(View.GONE);
                            fragement.conversition_status_tv.setVisibility(View.GONE);
                            return;
                        }
                    }

                    // The extension visibility set here is followed by setReplyComversation with
                    // the flag true, which shows the extension on every path that reaches this
                    // point.
                    if ("0".equals(data.getZt())) {
                        fragement.rc_extension.setVisibility(View.GONE);
                    } else if ("1".equals(data.getZt())) {
                        fragement.rc_extension.setVisibility(View.VISIBLE);
                    } else {
                        fragement.rc_extension.setVisibility(View.GONE);
                    }
                    BaseApplication.isSendTmpMessage = true;
                    setReplyComversation();
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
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

    private void setReplyComversation() {
        // The flag is a static on BaseApplication, so the value set by the last timeCheck persists
        // across screens until it is changed again.
        if (BaseApplication.isSendTmpMessage) {
            fragement.rc_extension.setVisibility(View.VISIBLE);
        } else {
            fragement.rc_extension.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server to open a new temporary session with the shared id; the response is ignored,
     * and the screen is refreshed by the initData the caller schedules.
     */
    private void tmpConversitionRequest() {
        // 开启临时会话
        Call<BaseBean<String>> call = Service.getApiManager().startTmpConversition(BaseApplication.getLoginBean().getUid(), BaseApplication.userid);
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {

            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ConversationDataRefershEvent event) {
        // Waits 2000 ms before reloading, using the Handler created in onResume.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 2000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ActivityFinshEvent event) {
        // Any posted ActivityFinshEvent closes this screen while it is registered.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the shared target id back to "0" once this screen is destroyed.
        BaseApplication.userid = "0";
    }
}
