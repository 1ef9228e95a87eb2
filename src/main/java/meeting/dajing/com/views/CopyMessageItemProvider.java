/*
 * Displays a forwarded-message card inside a Rong IM chat list for CopyMessage2 content. newView
 * inflates the row and caches its child views in a ViewHolder stored as the view tag. bindView
 * reuses that holder to fill in the sender, address, avatar, title and one of three content areas.
 * The context saved by newView is shared with bindView. Tapping the reply button posts the message
 * ID on EventBus and closes the hosting screen.
 */
package meeting.dajing.com.views;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.MessageImageAdapter;
import meeting.dajing.com.bean.ForwardMessageReplyEvent;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;

import org.greenrobot.eventbus.EventBus;

/**
 * 转发消息类型的融云消息
 */
@ProviderTag(messageContent = CopyMessage2.class)
public class CopyMessageItemProvider extends IContainerItemProvider.MessageProvider<CopyMessage2> {
    /**
     * Saved by newView and read by bindView for Glide, the image adapter and closing the screen on
     * reply, so bindView depends on newView having run first.
     */
    private Context context;

    @Override
    public void bindView(View view, int i, CopyMessage2 copyMessage, UIMessage uiMessage) {
        // The holder comes from the tag set in newView, so child views are looked up once per
        // inflated row and reused on every rebind.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // Messages this user sent get the right-hand bubble; received messages get the left-hand
        // one.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {// 消息方向，自己发送的
            viewHolder.item_main_info.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            viewHolder.item_main_info.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        viewHolder.item_name.setText(copyMessage.getUser_name());
        viewHolder.item_address.setText(copyMessage.getAddress());
        GlideApp.with(context).load(copyMessage.getAvatar()).into(viewHolder.item_image);
        viewHolder.item_title.setText(copyMessage.getTitle());
        // Each branch sets all three content areas because a recycled row may still show the area
        // of an earlier message. Type "1" shows the text, "2" shows the image strip, and any other
        // value, null included, shows the audio frame.
        if ("1".equals(copyMessage.getTypes())) {
            viewHolder.image_show_rc.setVisibility(View.GONE);
            viewHolder.play_audio.setVisibility(View.GONE);
            viewHolder.content_etv.setVisibility(View.VISIBLE);
            viewHolder.content_etv.setText(copyMessage.getContent());
        } else if ("2".equals(copyMessage.getTypes())) {
            viewHolder.content_etv.setVisibility(View.GONE);
            viewHolder.image_show_rc.setVisibility(View.VISIBLE);
            viewHolder.play_audio.setVisibility(View.GONE);
            // A new adapter and a new horizontal layout manager are built on every bind of an
            // image message, and the adapter is filled from the message's image list.
            MessageImageAdapter messageImageAdapter = new MessageImageAdapter(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.image_show_rc.setLayoutManager(linearLayoutManager);
            viewHolder.image_show_rc.setAdapter(messageImageAdapter);
            messageImageAdapter.setData(copyMessage.getImageList());
        } else {
            viewHolder.content_etv.setVisibility(View.GONE);
            viewHolder.image_show_rc.setVisibility(View.GONE);
            viewHolder.play_audio.setVisibility(View.VISIBLE);
        }
        viewHolder.item_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the message ID to subscribers of ForwardMessageReplyEvent and then closes
                // the screen. The cast requires the saved context to be an Activity.
                EventBus.getDefault().post(new ForwardMessageReplyEvent(copyMessage.getMessageID()));
                ActivityUtil.closedActivity((Activity) context);
            }
        });
    }

    @Override
    public Spannable getContentSummary(CopyMessage2 copyMessage) {
        // The conversation list shows this same fixed label for every forwarded message, whatever
        // its content.
        return new SpannableString("转发消息");
    }

    @Override
    public void onItemClick(View view, int i, CopyMessage2 copyMessage, UIMessage uiMessage) {

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_copy_message, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.item_name = (TextView) view.findViewById(R.id.item_name);
        viewHolder.item_address = (TextView) view.findViewById(R.id.item_address);
        viewHolder.item_title = (TextView) view.findViewById(R.id.item_title);
        viewHolder.item_title = (TextView) view.findViewById(R.id.item_title);
        viewHolder.item_image = (ImageView) view.findViewById(R.id.item_image);
        viewHolder.content_etv = (EditText) view.findViewById(R.id.content_etv);
        viewHolder.item_main_info = (RelativeLayout) view.findViewById(R.id.item_main_info);
        viewHolder.item_reply = (SuperButton) view.findViewById(R.id.item_reply);
        viewHolder.image_show_rc =view.findViewById(R.id.image_show_rc);
        viewHolder.play_audio = view.findViewById(R.id.play_audio);
        viewHolder.audio_time = view.findViewById(R.id.audio_time);
        viewHolder.play_audio_annimor = view.findViewById(R.id.play_audio_annimor);
        // The tag holds the holder that bindView reads back.
        view.setTag(viewHolder);
        return view;
    }

    class ViewHolder {
        TextView item_name;
        TextView item_address;
        TextView item_title;
        ImageView item_image;
        EditText content_etv;
        RelativeLayout item_main_info;
        SuperButton item_reply;
        RecyclerView image_show_rc;
        FrameLayout play_audio;
        TextView audio_time;
        ImageView play_audio_annimor;
    }
}
