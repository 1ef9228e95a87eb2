/*
 * Shows a meeting's speakers as RecyclerView rows and lets the user act on each one through a
 * single button per row. Callers supply the list and a mode through setData, plus time parameters
 * and an info mode. onBindViewHolder uses infoMode to pick a host or attendee layout, and mode to
 * pick approve, mute/unmute or chat behaviour. Clicks call the app's HTTP Service, update the row
 * and its bean in place on success, and notify the affected user with a RongIM command message
 * that is retried after failures. One shared Handler posts a delayed repeat of the mute notice.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.activity.ConversationActivity;
import meeting.dajing.com.bean.DialogEnterClick;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.bean.SpeakPeopleDataBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.views.ConversionDialog;
import meeting.dajing.com.views.GlideRoundTransform;
import meeting.dajing.com.views.LoadingDialog;

import retrofit2.Call;

public class SpeakPeopleListAdapter extends RecyclerView.Adapter<SpeakPeopleListAdapter.SpeakPeopleListVh> {
    private Context mContext;
    private List<SpeakPeopleDataBean> data;
    /**
     * Mode 3 approves speaker requests in either layout. In the host layout, 1 and 2 toggle
     * muting, and other values set no label or listener. sendMessageErrorCnt is shared by every
     * command-message send and limits retries in closedConversation.
     */
    int mode,sendMessageErrorCnt=0;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    /**
     * One loading dialog shared by all rows; it is shown before a request and dismissed in that
     * request's callbacks.
     */
    private LoadingDialog loadingDialog;
    /**
     * 0 selects the host layout in onBindViewHolder and any other value selects the attendee
     * layout. setInfoMode does not redraw, so rows already bound keep their old layout until the
     * next setData.
     */
    private int infoMode;
    /**
     * Set only through setTimeParames and sent unchanged with every approval request; canSpeakTime
     * also goes into the role-change message text. Both are null until setTimeParames runs.
     */
    private String canSpeakTime,isStopSpeak;
    private GlideRequests requests;
    /**
     * Rounds the corners of every avatar with a radius of 5.
     */
    private RequestOptions myOptions;
    /**
     * Bound to the looper of the thread that constructs the adapter; it posts the repeat mute
     * notice 5000 ms after a successful mute.
     */
    private Handler fiveStartHandle;

    public SpeakPeopleListAdapter(Context context) {
        mContext = context;
        requests = GlideApp.with(context);
        loadingDialog = new LoadingDialog(context);
        fiveStartHandle = new Handler();
        myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(context, 5));
    }

    /**
     * Must be set before any mute-status change succeeds, because setSpeakStatus calls this
     * listener without a null check.
     */
    public void setClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public SpeakPeopleListVh onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_speacklist, viewGroup, false);
        return new SpeakPeopleListVh(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SpeakPeopleListVh holder, int position) {

        // Every bind reads the bean at this position and reassigns the click listeners for the
        // handled modes, so a recycled holder acts on the bean it currently shows.
        SpeakPeopleDataBean speakPeopleDataBean = data.get(position);
        requests.load(speakPeopleDataBean.getLogo())
                .apply(myOptions)
                .into(holder.itemImage);
        // The unit is appended after a bullet only when it is non-empty: name "A" with unit "B"
        // gives "A • B", and an empty unit gives "A".
        if (speakPeopleDataBean.getUnit().length() > 0) {
            holder.itemName.setText(speakPeopleDataBean.getName() + " • " + speakPeopleDataBean.getUnit());
        } else {
            holder.itemName.setText(String.valueOf(speakPeopleDataBean.getName()));
        }
        holder.itemAddress.setText(speakPeopleDataBean.getAddress());
        if (infoMode == 0) {
            meetingStarterSet(holder, speakPeopleDataBean);
        } else {
            enjoyMeetingSet(holder, speakPeopleDataBean);
        }

    }

    /**
     * Attendee layout. In mode 3 the button approves a pending speaker request. In any other mode
     * it opens a chat with that person, and it is hidden on the current user's own row.
     */
    private void enjoyMeetingSet(@NonNull SpeakPeopleListVh holder, SpeakPeopleDataBean speakPeopleDataBean) {
        if (mode == 3) {
            // Status "1" shows the approved label and status "0" shows the approve label. Any
            // other status leaves the label and colour from the previous bind.
            if ("1".equals(speakPeopleDataBean.getStatus())) {
                holder.itemAttention.setText("已同意");
                holder.itemAttention.setTextColor(mContext.getResources().getColor(R.color.message_font_color));
            } else if ("0".equals(speakPeopleDataBean.getStatus())) {
                holder.itemAttention.setText("同意");
                holder.itemAttention.setTextColor(mContext.getResources().getColor(R.color.main_text_black_color));
            }
            // The click sends the approval whatever the label currently reads.
            holder.itemAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadingDialog != null && mContext != null) {
                        loadingDialog.show();
                    }

                    // Approves using the login uid, the bean's id (not its uid) and the time
                    // parameters from setTimeParames.
                    Call<BaseBean<String>> call = Service.getApiManager().setSpeak(BaseApplication.getLoginBean().getUid(), speakPeopleDataBean.getId(), canSpeakTime, isStopSpeak);
                    call.enqueue(new CBImpl<BaseBean<String>>() {
                        @Override
                        protected void success(BaseBean<String> stringBaseBean) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            // After a successful approval, the row switches to the approved label
                            // in message_font_color and the user receives a role-change command.
                            if (stringBaseBean.isSuccess()) {
                                holder.itemAttention.setTextColor(mContext.getResources().getColor(R.color.message_font_color));
                                holder.itemAttention.setText("已同意");
                                MyToast.show("审核请求发言人成功");
                                // The bean's uid must be a numeric string, or Integer.parseInt
                                // throws here.
                                closedConversation("更改参会角色:", Integer.parseInt(speakPeopleDataBean.getUid()));
                            } else {
                                MyToast.show("审核请求发言人失败");
                            }

                        }

                        @Override
                        protected void error(AppError ex) {
                            super.error(ex);
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            MyToast.show("审核请求发言人失败");
                        }
                    });


                }
            });
        } else {
            if (speakPeopleDataBean.getUid().equals(BaseApplication.getLoginBean().getUid())) {
                holder.itemAttention.setVisibility(View.GONE);
            } else {
                // Other users' rows get the chat label and are made visible again, because a
                // recycled holder may have been hidden for the user's own row.
                holder.itemAttention.setText("会话");
                holder.itemAttention.setVisibility(View.VISIBLE);
            }
            holder.itemAttention.setTextColor(mContext.getResources().getColor(R.color.main_text_black_color));
            holder.itemAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A confirmation dialog is created per click. Its enter callback starts the
                    // requests; cancelling makes no request.
                    ConversionDialog conversionDialog = new ConversionDialog(mContext);
                    conversionDialog.show();
                    conversionDialog.setData("发起会话", "请注意", "是否发起和" + speakPeopleDataBean.getName() + "的会话", "", "");
                    conversionDialog.setClickLisstener(new DialogEnterClick() {
                        @Override
                        public void enterClick() {

                            // The chat partner's id and name go into shared static fields on
                            // BaseApplication before either request is sent.
                            BaseApplication.userid=String.valueOf(speakPeopleDataBean.getUid());
                            BaseApplication.messageTitle=speakPeopleDataBean.getName();
                            //开始临时会话
                            Call<BaseBean<String>> call = Service.getApiManager().startTmpConversition(BaseApplication.getLoginBean().getUid(), speakPeopleDataBean.getUid());
                            // Two requests run in sequence. The first starts a temporary
                            // conversation; on its success the second records the conversation
                            // type with the meeting id and 2. ConversationActivity opens only
                            // after both succeed.
                            call.enqueue(new CBImpl<BaseBean<String>>() {
                                @Override
                                protected void success(BaseBean<String> stringBaseBean) {
                                    // The confirmation dialog closes as soon as the first request
                                    // succeeds, before the type is recorded.
                                    conversionDialog.dismiss();

                                    //记录会话类型
                                  Call<BaseBean<String>> beanCall = Service.getApiManager().recordConversationType(BaseApplication.getLoginBean().getUid(), speakPeopleDataBean.getUid(), String.valueOf(BaseApplication.meetingID),2);
                                    beanCall.enqueue(new CBImpl<BaseBean<String>>() {
                                        @Override
                                        protected void success(BaseBean<String> stringBaseBean) {
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();
                                            }
                                            ActivityUtil.startActivity(mContext, ConversationActivity.class);
                                        }

                                        @Override
                                        protected void error(AppError ex) {
                                            super.error(ex);
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();
                                            }
                                            MyToast.show("请检查网络是否连接");
                                        }
                                    });

                                }

                                @Override
                                protected void error(AppError ex) {
                                    super.error(ex);
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    // When starting the conversation fails, the confirmation
                                    // dialog is closed here, because the success path never runs.
                                    conversionDialog.dismiss();
                                    MyToast.show("请检查网络是否连接");
                                }
                            });
                        }
                    });

                }
            });


        }
    }

    /**
     * Host layout. The button is hidden on the host's own row and shown on others. mode then sets
     * its label and action: 3 handles pending requests and muting, 1 and 2 toggle muting, and 2
     * also makes the whole row open a RongIM private chat.
     */
    private void meetingStarterSet(@NonNull SpeakPeopleListVh holder, SpeakPeopleDataBean speakPeopleDataBean) {
        if (BaseApplication.getLoginBean().getUid().equals(speakPeopleDataBean.getUid())) {
            holder.is_can_speak.setVisibility(View.GONE);
            holder.itemAttention.setVisibility(View.GONE);
        } else {
            // is_can_speak starts hidden on every row; the mode branches below may show it again.
            holder.is_can_speak.setVisibility(View.GONE);
            holder.itemAttention.setVisibility(View.VISIBLE);
        }
        if (mode == 3) {
            // clickMode records which state the row was bound in: 1 when is_prohibit is "1", 2 for
            // other approved beans, 3 for a pending request, and 0 when status is neither "1" nor
            // "0". The click handler reads only the value 3.
            int clickMode=0;
            if ("1".equals(speakPeopleDataBean.getStatus())) {
                // is_prohibit "1" pairs with the "禁言" label and a hidden icon; any other value
                // pairs with "解禁" and a visible icon. A click on "禁言" sends status 2 and flips the
                // row to the other pairing.
                if ("1".equals(speakPeopleDataBean.getIs_prohibit())){
                    holder.is_can_speak.setVisibility(View.GONE);
                    holder.itemAttention.setText("禁言");
                    clickMode=1;
                }else {
                    holder.is_can_speak.setVisibility(View.VISIBLE);
                    holder.itemAttention.setText("解禁");
                    clickMode=2;
                }
            } else if ("0".equals(speakPeopleDataBean.getStatus())) {
                holder.itemAttention.setText("同意");
                holder.itemAttention.setTextColor(mContext.getResources().getColor(R.color.main_text_black_color));
                clickMode=3;
            }
            // An effectively final copy is needed because the anonymous listener captures it.
            int finalClickMode = clickMode;
            holder.itemAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is shown before branching, so all three paths have it up.
                    // setSpeakStatus then skips showing it again because it is already showing.
                    if (loadingDialog != null && mContext != null) {
                        loadingDialog.show();
                    }
                    // Both conditions must hold. After an approval succeeds the label becomes
                    // "禁言", so a second click on the same holder goes to the mute branch instead
                    // of repeating the approval.
                    if(finalClickMode ==3&& "同意".equals(holder.itemAttention.getText().toString().trim())) {

                        Call<BaseBean<String>> call = Service.getApiManager().setSpeak(BaseApplication.getLoginBean().getUid(), speakPeopleDataBean.getId(), canSpeakTime, isStopSpeak);
                        call.enqueue(new CBImpl<BaseBean<String>>() {
                            @Override
                            protected void success(BaseBean<String> stringBaseBean) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                if (stringBaseBean.isSuccess()) {
                                    holder.is_can_speak.setVisibility(View.GONE);
                                    holder.itemAttention.setText("禁言");
                                    // is_prohibit is set to "1" to match the "禁言" label, so a
                                    // later bind of this bean shows the same state.
                                    speakPeopleDataBean.setIs_prohibit("1");
                                    MyToast.show("审核请求发言人成功");
                                    closedConversation("更改参会角色:", Integer.parseInt(speakPeopleDataBean.getUid()));
                                } else {
                                    MyToast.show("审核请求发言人失败");
                                }

                            }
                            @Override
                            protected void error(AppError ex) {
                                super.error(ex);
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                MyToast.show("审核请求发言人失败");
                            }
                        });
                    }else if("禁言".equals(holder.itemAttention.getText().toString().trim())){//禁言
                        setSpeakStatus(2,holder.itemAttention,speakPeopleDataBean,holder.is_can_speak);
                    }else {
                        setSpeakStatus(1,holder.itemAttention,speakPeopleDataBean,holder.is_can_speak);
                    }
                }
            });
        } else if (mode == 1) {
            holder.itemAttention.setTextColor(mContext.getResources().getColor(R.color.main_text_black_color));
            if ("1".equals(speakPeopleDataBean.getIs_prohibit())){
                holder.is_can_speak.setVisibility(View.GONE);
                holder.itemAttention.setText("禁言");
            }else {
                holder.is_can_speak.setVisibility(View.VISIBLE);
                holder.itemAttention.setText("解禁");
            }
            holder.itemAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Modes 1 and 2 choose by the bean's is_prohibit, which setSpeakStatus updates
                    // on success. Repeated clicks therefore alternate between status 2 and status
                    // 1.
                    if ("1".equals(speakPeopleDataBean.getIs_prohibit())){//禁言
                        setSpeakStatus(2,holder.itemAttention,speakPeopleDataBean,holder.is_can_speak);
                    }else {
                        setSpeakStatus(1,holder.itemAttention,speakPeopleDataBean,holder.is_can_speak);
                    }
                }
            });


        } else if (mode == 2) {
            holder.itemAttention.setTextColor(mContext.getResources().getColor(R.color.main_text_black_color));
            if ("1".equals(speakPeopleDataBean.getIs_prohibit())){
                holder.is_can_speak.setVisibility(View.GONE);
                holder.itemAttention.setText("禁言");
            }else {
                holder.is_can_speak.setVisibility(View.VISIBLE);
                holder.itemAttention.setText("解禁");
            }
            holder.itemAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(speakPeopleDataBean.getIs_prohibit())){//禁言
                        setSpeakStatus(2,holder.itemAttention,speakPeopleDataBean,holder.is_can_speak);
                    }else {
                        setSpeakStatus(1,holder.itemAttention,speakPeopleDataBean,holder.is_can_speak);
                    }

                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The partner id goes into the shared static field before RongIM opens the
                    // private chat with the bean's uid and name.
                    BaseApplication.userid=String.valueOf(speakPeopleDataBean.getUid());
                    RongIM.getInstance().startPrivateChat(mContext, speakPeopleDataBean.getUid(), speakPeopleDataBean.getName());
                }
            });
        }
    }

    /**
     * 更改放言状态
     *
     * @param status 1：解禁；2：禁言
     * @param itemAttention
     * @param speakPeopleDataBean
     * @param is_can_speak
     */
    private void setSpeakStatus(int status, SuperButton itemAttention, SpeakPeopleDataBean speakPeopleDataBean,ImageView is_can_speak) {
        // The dialog is shown only if it is not already showing, since the mode 3 click handler
        // shows it before calling here.
        if (mContext != null && loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Log.e("TAG", "setSpeakStatus: setSpeakStatus" );
      // Sends the target user's uid, the current meeting id as a string, and status to the server.
      Call<BaseBean<String>> call=  Service.getApiManager().setUserSpeak(speakPeopleDataBean.getUid(),String.valueOf(BaseApplication.meetingID),status);
      call.enqueue(new CBImpl<BaseBean<String>>() {
          @Override
          protected void success(BaseBean<String> stringBaseBean) {
              if (loadingDialog != null) {
                  loadingDialog.dismiss();
              }
              // On success the listener is told first with the button and status. Then the label,
              // the bean's is_prohibit and the icon flip together so they stay consistent.
              if(stringBaseBean.isSuccess()){
                  recyclerViewItemClickListener.onItemCLick(itemAttention,status);
                 MyToast.show("操作成功");
                  // Status 1 leads to label "禁言", is_prohibit "1" and a hidden icon. Status 2
                  // leads to label "解禁", is_prohibit "2" and a visible icon.
                  if (status==1) {
                      itemAttention.setText("禁言");
                      speakPeopleDataBean.setIs_prohibit("1");
                      is_can_speak.setVisibility(View.GONE);
                  }else {
                      itemAttention.setText("解禁");
                      is_can_speak.setVisibility(View.VISIBLE);
                      speakPeopleDataBean.setIs_prohibit("2");
                      // After a status 2 success the mute notice is sent at once and again 5000 ms
                      // later. Each send has its own retry path in closedConversation.
                      closedConversation("会议禁言:", Integer.parseInt(speakPeopleDataBean.getUid()));
                      fiveStartHandle.postDelayed(new Runnable() {
                          @Override
                          public void run() {
                              closedConversation("会议禁言:", Integer.parseInt(speakPeopleDataBean.getUid()));
                          }
                      },5000);
                  }
              }else {
                  // A failed result shows the server's message after the failure text.
                  MyToast.show("操作失败"+stringBaseBean.getMsg());
              }
          }

          @Override
          protected void error(AppError ex) {
              super.error(ex);
              if (loadingDialog != null) {
                  loadingDialog.dismiss();
              }
              MyToast.show("操作失败，请检查网络");
          }
      });
    }


    /**
     * Sends a RongIM command message to user uid in a private conversation. Its text always
     * carries the meeting id; for role changes it also carries the speaking time and a count of 1.
     */
    private void closedConversation(String title, int uid) {
        String content;
        // With meetingID 12 and canSpeakTime "30", the role-change title gives
        // "更改参会角色:12,时间:30,次数:1". Any other title gives title plus the id, for example "会议禁言:12".
        if ("更改参会角色:".equals(title)) {
            content = title + BaseApplication.meetingID+",时间:"+ canSpeakTime+",次数:"+1;
        } else {
            content = title + BaseApplication.meetingID;
        }
        CommandMessage commandMessage = CommandMessage.obtain("Test", content);
        Message message = Message.obtain(String.valueOf(uid), Conversation.ConversationType.PRIVATE, commandMessage);

        RongIM.getInstance().sendMessage(message, content, null, new IRongCallback.ISendMessageCallback() {
            //发送消息的时候调用
            @Override
            public void onAttached(Message message) {
            }

            //消息成功发到服务器的时候调用。
            @Override
            public void onSuccess(Message message) {
                // A success resets the shared counter, so later failures get a full set of
                // retries.
                sendMessageErrorCnt=0;
            }

            //消息发送失败的时候调用。
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // The connection is checked before a retry is scheduled.
                BaseApplication.checkRongIMConnect();
                Log.e("TAG", "getSpeakPeopleList  sendMessage  error "+errorCode );
                // Trace: the first failure makes the count 1 and schedules a retry after 3000 ms;
                // the second makes it 2 and retries; the third makes it 3 and stops. The counter
                // is shared, so failures from different sends draw on the same budget. Each retry
                // rebuilds the text from the current meetingID and canSpeakTime.
                if (++sendMessageErrorCnt < 3) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closedConversation(title, uid);
                        }
                    }, 3000);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is not reached before setData supplies
        // one.
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps the caller's list reference and redraws every row with the new mode.
     */
    public void setData(List<SpeakPeopleDataBean> data, int mode) {
        this.data = data;
        this.mode = mode;
        notifyDataSetChanged();
    }
    /**
     * Should be called before any approval click, since both values are read when the request is
     * sent.
     */
    public void setTimeParames(String canSpeakTime,String isStopSpeak) {
        this.canSpeakTime = canSpeakTime;
        this.isStopSpeak = isStopSpeak;
    }

    public void setInfoMode(int infoMode) {
        this.infoMode = infoMode;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, which must run before
     * onBindViewHolder reads any of them.
     */
    class SpeakPeopleListVh extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.is_can_speak)
        ImageView is_can_speak;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_address)
        TextView itemAddress;
        @BindView(R.id.item_attention)
        SuperButton itemAttention;

        public SpeakPeopleListVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
