/*
 * Renders the custom LiveMessage meeting-invitation message inside a RongIM conversation. newView
 * inflates the row once, caches its views in a ViewHolder stored as the view's tag and remembers
 * the Context; bindView later fills the four labelled text lines and sets up the action button.
 * The button depends on the message direction and on the RongIM message extra. Sent invitations
 * open the feedback screen. Received ones either show an acknowledged state or offer a reply that
 * calls enterMeeting and flags the message. getContentSummary and onItemClick supply the
 * conversation-list preview and the row-tap behaviour.
 */
package meeting.dajing.com.views;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allen.library.SuperButton;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.activity.NotificationMeetingPeopleActivity;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;

import retrofit2.Call;

/**
 * The tag binds this provider to LiveMessage content, so RongIM routes every message of that type
 * here for display.
 */
@ProviderTag(messageContent = LiveMessage.class)
public class LiveMessageItemProvider extends IContainerItemProvider.MessageProvider<LiveMessage> {
    /**
     * Set only in newView and read by bindView and the click listeners, so binding relies on
     * newView having run first on this provider instance.
     */
    private Context context;

    @Override
    public void bindView(View view, int i, LiveMessage liveMessage, UIMessage message) {
        // The holder is the one newView stored as the tag. Rows are reused, so every branch below
        // resets text, colours and listener rather than relying on the previous state.
        final ViewHolder holder = (ViewHolder) view.getTag();
        final Message mMessage = message.getMessage();
        holder.item_name.setText("邀请人: " + liveMessage.getName());
        holder.item_title.setText("会议名: " + liveMessage.getTitle());
        holder.item_time.setText("时间: " + liveMessage.getStartTime());
        holder.item_content.setText("简介: " + liveMessage.getContent());
        // Invitations this user sent get a white button that opens the list of people notified for
        // the meeting, keyed by its meeting id.
        if (mMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.isRead.setShapeSolidColor(context.getResources().getColor(R.color.white)).setUseShape();
            holder.isRead.setTextColor(context.getResources().getColor(R.color.meeting_blue));
            holder.isRead.setText("查看通知反馈");
            holder.isRead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NotificationMeetingPeopleActivity.class);
                    intent.putExtra("meetingID", liveMessage.getMeetingId());
                    ActivityUtil.startActivity(context, intent);
                }
            });
        } else {
            // message extra "1" marks the invitation as already acknowledged
            if ("1".equals(mMessage.getExtra())) {
                holder.isRead.setShapeSolidColor(context.getResources().getColor(R.color.white)).setUseShape();
                holder.isRead.setTextColor(context.getResources().getColor(R.color.meeting_font));
                holder.isRead.setText("我已知晓");
                // Removes any reply listener a reused row may still carry from an earlier
                // unacknowledged message.
                holder.isRead.setOnClickListener(null);
            } else {
                holder.isRead.setText("回复邀请人");
                holder.isRead.setShapeSolidColor(context.getResources().getColor(R.color.meeting_font2)).setUseShape();
                holder.isRead.setTextColor(context.getResources().getColor(R.color.white));
                holder.isRead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports entry for the logged-in user's uid and this meeting id. The
                        // success callback does nothing, and the button restyling below runs at
                        // once without waiting for the response.
                        Call<BaseBean<String>> call = Service.getApiManager().enterMeeting(BaseApplication.getLoginBean().getUid(), liveMessage.getMeetingId());
                        call.enqueue(new CBImpl<BaseBean<String>>() {
                            @Override
                            protected void success(BaseBean<String> stringBaseBean) {

                            }
                        });
                        holder.isRead.setText("我已知晓");
                        holder.isRead.setShapeSolidColor(context.getResources().getColor(R.color.white)).setUseShape();
                        holder.isRead.setTextColor(context.getResources().getColor(R.color.meeting_font_color));
                        // Persisting "1" as the extra makes every later bindView of this message
                        // take the acknowledged branch instead of showing the reply button again.
                        RongIM.getInstance().setMessageExtra(mMessage.getMessageId(), "1", null);
                    }
                });
            }
        }
    }

    @Override
    public Spannable getContentSummary(LiveMessage copyMessage) {
        // The same fixed summary is returned whatever the message fields hold.
        return new SpannableString("会议通知");
    }

    @Override
    public void onItemClick(View view, int i, LiveMessage copyMessage, UIMessage message) {
        final Message mMessage = message.getMessage();
        // Tapping a received invitation not yet answered answers it, as its reply button does.
        if (mMessage.getMessageDirection() == Message.MessageDirection.RECEIVE && !"1".equals(mMessage.getExtra())) {
            ((ViewHolder) view.getTag()).isRead.performClick();
        }
        // Runs for every tapped row, including sent messages and ones already flagged, so the
        // extra ends up "1" in all cases.
        RongIM.getInstance().setMessageExtra(mMessage.getMessageId(), "1", null);
    }

    @Override
    public View newView(Context mContext, ViewGroup viewGroup) {
        this.context = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.message_live, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.item_name = (TextView) view.findViewById(R.id.name);
        viewHolder.item_time = (TextView) view.findViewById(R.id.time);
        viewHolder.item_title = (TextView) view.findViewById(R.id.title);
        viewHolder.item_content = (TextView) view.findViewById(R.id.content);
        viewHolder.isRead = (SuperButton) view.findViewById(R.id.is_read);
        // bindView and onItemClick both read this tag back, so it must be set before the view is
        // returned.
        view.setTag(viewHolder);
        return view;

    }


    class ViewHolder {
        TextView item_name;
        TextView item_time;
        TextView item_title;
        TextView item_content;
        SuperButton isRead;
    }
}
