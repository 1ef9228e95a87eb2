/* Stand-in for RongCloud's ConversationFragment (io.rong.imkit.fragment, not served by Maven
 * Central): a plain conversation screen. setUri(rong://<package>/conversation/<type>?targetId=..)
 * picks the conversation; its messages show oldest first (sender name above each), through the
 * registered message provider of their type (newView/bindView, row tap -> onItemClick) or as text
 * ("[图片]", "[语音] n\"" for media). Below is the input bar (tag "rc_extension"): an EditText and a
 * "发送" button that sends a TextMessage. Showing the messages marks them read; the screen
 * refreshes on every IM change. */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment implements Runnable {

    private Conversation.ConversationType type;
    private String targetId;
    private final List<Message> items = new ArrayList<>();
    private List<IContainerItemProvider.MessageProvider> templates;
    private ListView listView;
    private BaseAdapter adapter;

    public void setUri(Uri uri) {
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (t.getName().equals(uri.getLastPathSegment())) {
                type = t;
            }
        }
        targetId = uri.getQueryParameter("targetId");
        if (adapter != null) {
            run();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        templates = RongIM.getInstance().getMessageTemplates();
        listView = new ListView(getContext());
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return items.get(position).getMessageId();
            }

            @Override
            public int getViewTypeCount() {
                return templates.size() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                return templates.indexOf(RongIM.getInstance().getMessageTemplate(items.get(position).getContent())) + 1;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(position, (LinearLayout) convertView, parent);
            }
        };
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(getContext());
        inputBar.setTag("rc_extension");
        EditText input = new EditText(getContext());
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty() && targetId != null) {
                RongIM.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), null, null, null);
                input.setText("");
            }
        });
        inputBar.addView(send);
        root.addView(inputBar);

        RongIM.getInstance().addObserver(this);
        run();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RongIM.getInstance().removeObserver(this);
    }

    /** Reloads the messages. */
    @Override
    public void run() {
        items.clear();
        if (targetId != null) {
            items.addAll(RongIM.getInstance().getMessages(type, targetId));
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(items.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private View row(int position, LinearLayout row, ViewGroup parent) {
        Message message = items.get(position);
        IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(message.getContent());
        if (row == null) {
            row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (8 * parent.getContext().getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.addView(new TextView(parent.getContext()));
            row.addView(provider != null ? provider.newView(parent.getContext(), row) : new TextView(parent.getContext()));
        }
        boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
        row.setGravity(sent ? Gravity.END : Gravity.START);
        UserInfo sender = RongIM.getInstance().getUserInfo(message.getSenderUserId());
        ((TextView) row.getChildAt(0)).setText(sender == null ? message.getSenderUserId() : sender.getName());
        View content = row.getChildAt(1);
        UIMessage uiMessage = new UIMessage(message);
        if (provider != null) {
            provider.bindView(content, position, message.getContent(), uiMessage);
            row.setOnClickListener(v -> provider.onItemClick(content, position, message.getContent(), uiMessage));
        } else {
            ((TextView) content).setText(RongIM.getInstance().getContentSummary(message.getContent()));
        }
        return row;
    }
}
