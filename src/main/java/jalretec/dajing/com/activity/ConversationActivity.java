/*
 * Shows a private chat with the user whose id is in BaseApplication.userid, and keeps a follow
 * button and a temporary-conversation state in step with the server. onResume points the chat
 * fragment at that user and wires the buttons, then calls initData. initData asks GetRecord for
 * the relation status and passes 1 or 0 to timeCheck, which fetches the temporary-conversation
 * record, stores it in data and is_gz, and sets the follow button, the stop button, the status
 * text and the input extension. The follow and stop buttons call the server and then send a close
 * command over RongIM; the follow path also reloads through initData, as does a
 * ConversationDataRefershEvent after two seconds. The static BaseApplication.isSendTmpMessage flag
 * decides whether setReplyComversation shows the input area.
 */
package jalretec.dajing.com.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import jalretec.dajing.com.BaseApplication;
import jalretec.dajing.com.R;
import jalretec.dajing.com.bean.ConversationDataRefershEvent;
import jalretec.dajing.com.bean.GetRecordBean;
import jalretec.dajing.com.bean.TmpConversitionBean;
import jalretec.dajing.com.http.AppError;
import jalretec.dajing.com.http.BaseBean;
import jalretec.dajing.com.http.CBImpl;
import jalretec.dajing.com.http.Service;
import jalretec.dajing.com.util.ActivityUtil;
import jalretec.dajing.com.views.LoadingDialog;
import jalretec.dajing.com.views.MyConversationFragment;

public class ConversationActivity extends FragmentActivity {

    private String mode;
    private MyConversationFragment fragement;
    private String TAG = "ConversationActivity";
    /**
     * Latest temporary-conversation record from timeCheck; it stays null until a load returns
     * data, and the stop button does nothing while it is null.
     */
    private TmpConversitionBean data;
    private SuperTextView back;
    private TextView attention_tv;
    private LoadingDialog loadingDialog;
    private SuperButton attention_user_sb;
    /**
     * Follow flag copied from data. The follow button treats "0" as "not followed" and any other
     * value, including null before the first load, as "followed".
     */
    String is_gz;
    /**
     * Created in onResume on the main thread; delays reloads so they run back on the UI thread.
     */
    private Handler handler;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);

        // Needed for the Event subscriber below; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mode = getIntent().getStringExtra("mode");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Created anew on each resume, like the listeners below, so every return to the screen
        // starts with a fresh dialog and handler.
        loadingDialog = new LoadingDialog(this);
        handler = new Handler();
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>(){

            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (null != conversations && conversations.size() > 0) {
                    for (int i = 0; i < conversations.size(); i++) {
                        Conversation conversation = conversations.get(i);
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        // The fragment comes from the layout; its stop_conversition, conversition_status_tv and
        // rc_extension views are changed directly by this activity.
        fragement = (MyConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter("targetId", BaseApplication.userid)
                .build();
        fragement.setUri(uri);
        // Applies the last known flag at once, so the input area matches the previous state until
        // the server reply arrives.
        setReplyComversation();

        back = (SuperTextView) findViewById(R.id.back);
        attention_user_sb = (SuperButton) findViewById(R.id.attention_user_sb);
        attention_tv = (TextView) findViewById(R.id.attention_tv);
        initData();
        // The title comes from a static value on BaseApplication.
        back.setCenterString(BaseApplication.messageTitle);
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView iv) {
                ActivityUtil.closedActivity(ConversationActivity.this);
            }
        }).setLeftTvClickListener(new SuperTextView.OnLeftTvClickListener() {
            @Override
            public void onClickListener() {
                ActivityUtil.closedActivity(ConversationActivity.this);
            }
        });


        attention_user_sb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success the dialog is dismissed later by timeCheck during the reload; each
                // failure path dismisses it itself.
                loadingDialog.show();
                final int type;
                // "0" (not followed) sends type 1 to follow, and anything else sends type 2 to
                // unfollow.
                if("0".equals(is_gz)){
                     type = 1;
                }else{
                     type = 2;
                }
                Call<BaseBean<String>> call = Service.getApiManager().tmpConversitionAttention(BaseApplication.getLoginBean().getUid(),BaseApplication.userid,type);
                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> stringBaseBean) {
                        if(stringBaseBean.isSuccess()){
                             if(type==1){//关注
                                // Only when the temporary conversation was open (is_qx "1") are
                                // the stop button and status text hidden after following.
                                if(data!=null&&data.getIs_qx().equals("1")){
                                    fragement.stop_conversition.setVisibility(View.GONE);
                                    fragement.conversition_status_tv.setVisibility(View.GONE);
                                    // end is compared in seconds. With end 1000 and a clock of
                                    // 1001 s, it has expired, so a new temporary conversation is
                                    // requested. Long.parseLong throws if end is not a decimal
                                    // integer.
                                    if ((System.currentTimeMillis()/1000)> Long.parseLong(data.getEnd())) {
                                        tmpConversitionRequest();//超出时间后重新开启临时会话
                                    }
                                }
                            }else if(type==2){//取消关注

                                 fragement.stop_conversition.setVisibility(View.GONE);
                                 fragement.conversition_status_tv.setVisibility(View.VISIBLE);
                            }
                            // Both follow and unfollow send the close command to the other side.
                            closedConversation();
                            // Waits 500 ms, then reloads so the views are rebuilt from the
                            // server's new state.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    initData();
                                }
                            },500);
                        }else {
                            loadingDialog.dismiss();
                        }

                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                        loadingDialog.dismiss();
                        ActivityUtil.tip(ConversationActivity.this,"网络请求出错了");
                    }
                });
            }
        });

        fragement.stop_conversition.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Nothing to close before a record has loaded, because the request needs data's
                // id.
                if (data == null) {
                    return;
                }
                // On failure or an unsuccessful reply the views stay unchanged.
                Call<BaseBean<String>> call=Service.getApiManager().closedTmpConversition(data.getId());
                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> stringBaseBean) {
                        if(stringBaseBean.isSuccess()){
                            fragement.stop_conversition.setVisibility(View.GONE);
                            fragement.conversition_status_tv.setVisibility(View.VISIBLE);
                            closedConversation();
                        }
                    }
                });
            }
        });
    }
    /**
     * 发送关闭临时会话的指令
     */
    private void closedConversation(){
        // Sends a command message rather than chat text; its callbacks only log, so a failed send
        // is not retried or shown.
        CommandMessage commandMessage = CommandMessage.obtain("Test", "关闭临时会话");
        Message myMessage = Message.obtain(BaseApplication.userid, Conversation.ConversationType.PRIVATE, commandMessage);
        RongIM.getInstance().sendMessage(myMessage, "关闭临时会话", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                Log.e(TAG, "onAttached");
            }

            @Override
            public void onSuccess(Message message) {
                Log.e(TAG, "onSuccess");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "onError");
            }
        });

    }
    @Override
    public Resources getResources() {//恢复为默认配置
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    private void initData() {
        // Starts the chain GetRecord, then timeCheck. On any failure the chain stops and only the
        // dialog is dismissed.
        Call<BaseBean<GetRecordBean>> baseBeanCall = Service.getApiManager().GetRecord(BaseApplication.getLoginBean().getUid(), BaseApplication.userid);
        baseBeanCall.enqueue(new CBImpl<BaseBean<GetRecordBean>>() {
            @Override
            protected void success(BaseBean<GetRecordBean> getRecordBeanBaseBean) {
                if (getRecordBeanBaseBean.isSuccess()) {
                    // Status "1" runs the full check in timeCheck(1); any other value, including
                    // null, runs timeCheck(0), which marks the conversation as not open.
                    if("1".equals(getRecordBeanBaseBean.getData().getZt())){
                        timeCheck(1);
                    }else{
                        timeCheck(0);
                    }

                }else{
                    loadingDialog.dismiss();
                }

            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * mode 1 means the relation is open. The on-screen state is worked out in order: follow
     * button, then the not-open case, then the temporary-conversation flags and expiry, then input
     * visibility.
     */
    private void timeCheck(final int mode) {
        Call<BaseBean<TmpConversitionBean>> call=Service.getApiManager().getTmpConversition(BaseApplication.getLoginBean().getUid(),BaseApplication.userid);
        call.enqueue(new CBImpl<BaseBean<TmpConversitionBean>>() {
            @Override
            protected void success(BaseBean<TmpConversitionBean> tmpConversitionBeanBaseBean) {
                if(tmpConversitionBeanBaseBean.isSuccess()){
                    data = tmpConversitionBeanBaseBean.getData();
                    // Null data leaves is_gz and the views as they were.
                    if(data==null){
                        loadingDialog.dismiss();
                        return;
                    }
                    is_gz = data.getIs_gz();
                    // Only "0" and "1" change the button; any other value leaves its previous text
                    // and colors.
                    if("0".equals(data.getIs_gz())){// 未关注
                        attention_user_sb.setText("关注");
                        attention_user_sb.setShapeSolidColor(getResources().getColor(R.color.font_color_eight)).setUseShape();
                        attention_user_sb.setTextColor(getResources().getColor(R.color.main_text_black_color));
                        attention_tv.setText("是否关注此用户");
                    }else if("1".equals(data.getIs_gz())){ //已关注

                        attention_user_sb.setText("取消关注");
                        attention_user_sb.setShapeSolidColor(getResources().getColor(R.color.recycler_background)).setUseShape();
                        attention_user_sb.setTextColor(getResources().getColor(R.color.font_color_tmp));

                        attention_tv.setText("已关注此用户");
                    }
                    // The check is needed because this can run with no dialog shown, as in a
                    // reload from Event.
                    if(loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }


                   // A relation that is not open disables temporary messages, shows the status
                   // text, hides the input and skips all later checks.
                   if(mode==0){//未开通会话
                        BaseApplication.isSendTmpMessage = false;
                        fragement.conversition_status_tv.setVisibility(View.VISIBLE);
                        setReplyComversation();
                        return;
                    }

                    // is_yj "0" means the temporary-conversation rules apply: is_qx "1" shows the
                    // stop button, and any other value hides both views.
                    if("0".equals(data.getIs_yj())){
                        if(data.getIs_qx().equals("1")){//开通临时会话
                              fragement.stop_conversition.setVisibility(View.VISIBLE);
                              fragement.conversition_status_tv.setVisibility(View.GONE);
                        }else{//关闭临时会话
                              fragement.stop_conversition.setVisibility(View.GONE);
                              fragement.conversition_status_tv.setVisibility(View.GONE);
                        }

                        // An expired window always hides the stop button and shows the status
                        // text. Only when it was also never opened (is_qx "0") is messaging turned
                        // off here; otherwise the method goes on.
                        if ((System.currentTimeMillis()/1000)> Long.parseLong(data.getEnd())) {
                             fragement.stop_conversition.setVisibility(View.GONE);
                             fragement.conversition_status_tv.setVisibility(View.VISIBLE);
                             if ("0".equals(data.getIs_qx())) {//超出时间且未开通临时会话
                                    BaseApplication.isSendTmpMessage = false;
                                    setReplyComversation();
                                    return;
                                }
                            }
                    }else{
                        // With is_yj other than "0", both temporary-conversation views are hidden.
                        fragement.stop_conversition.setVisibility(View.GONE);
                        fragement.conversition_status_tv.setVisibility(View.GONE);
                    }
                    // Shows the input only for status "1"; "0" and unknown values hide it.
                    if("0".equals(data.getZt())){
                        fragement.rc_extension.setVisibility(View.GONE);
                    }else if("1".equals(data.getZt())){
                        fragement.rc_extension.setVisibility(View.VISIBLE);
                    }else{
                        fragement.rc_extension.setVisibility(View.GONE);
                    }
                    // Reached by each path that did not return early; this sets the shared flag
                    // and applies it to the input area.
                    BaseApplication.isSendTmpMessage = true;
                    setReplyComversation();
                }else{
                    loadingDialog.dismiss();
                }
            }
            @Override
            protected void error(AppError error) {
                super.error(error);
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * Reads the static flag, so the input area follows whichever screen or callback set it last.
     */
    private void setReplyComversation() {
        if ( BaseApplication.isSendTmpMessage) {
            fragement.rc_extension.setVisibility(View.VISIBLE);
        } else {
            fragement.rc_extension.setVisibility(View.GONE);
        }
    }
    /**
     * The reply is ignored; the views change only on the next reload.
     */
    private void  tmpConversitionRequest(){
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

    /**
     * Runs on the main thread. It waits 2000 ms, then reloads, using the handler created in
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ConversationDataRefershEvent event) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        },2000);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resets the static target id to "0" so code that reads it afterwards does not see this
        // chat's user.
        BaseApplication.userid = "0";
    }
}
