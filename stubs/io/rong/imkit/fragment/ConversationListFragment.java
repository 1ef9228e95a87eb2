/* Stand-in for RongCloud's ConversationListFragment (io.rong.imkit.fragment, not served by Maven
 * Central): a plain list of the connected user's conversations (portrait, title, latest message
 * summary, unread count), newest first, refreshed on every IM change. Taps go to the
 * ConversationListBehaviorListener; a tap it leaves unhandled (false) opens the conversation
 * through RongIM.startConversation. setUri's query parameters (type names such as "private",
 * "group") choose the shown types; no uri shows all. */
package io.rong.imkit.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

public class ConversationListFragment extends Fragment implements Runnable {

    private final List<Conversation.ConversationType> types = new ArrayList<>();
    private final List<Conversation> items = new ArrayList<>();
    private BaseAdapter adapter;

    public void setUri(Uri uri) {
        types.clear();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (uri.getQueryParameter(type.getName()) != null) {
                types.add(type);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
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
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(parent.getContext(), items.get(position));
            }
        };
        listView.setAdapter(adapter);
        RongIM.getInstance().addObserver(this);
        run();
        return listView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RongIM.getInstance().removeObserver(this);
    }

    /** Reloads the list. */
    @Override
    public void run() {
        items.clear();
        for (Conversation c : RongIM.getInstance().getConversations()) {
            if (types.isEmpty() || types.contains(c.getConversationType())) {
                items.add(c);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private View row(Context context, Conversation c) {
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setOnClickListener(v -> {
            RongIM.ConversationListBehaviorListener listener = RongIM.getInstance().getConversationListBehaviorListener();
            if (listener == null || !listener.onConversationClick(context, v, new UIConversation(c))) {
                RongIM.getInstance().startConversation(context, c.getConversationType(), c.getTargetId(), c.getConversationTitle());
            }
        });
        row.setOnLongClickListener(v -> {
            RongIM.ConversationListBehaviorListener listener = RongIM.getInstance().getConversationListBehaviorListener();
            return listener != null && listener.onConversationLongClick(context, v, new UIConversation(c));
        });
        ImageView portrait = new ImageView(context);
        // Always the platform's default app icon in this stub, whereas IMKit shows the user's or
        // group's portrait.
        portrait.setImageResource(android.R.drawable.sym_def_app_icon);
        portrait.setOnClickListener(v -> {
            RongIM.ConversationListBehaviorListener listener = RongIM.getInstance().getConversationListBehaviorListener();
            if (listener != null) {
                listener.onConversationPortraitClick(context, c.getConversationType(), c.getTargetId());
            }
        });
        portrait.setOnLongClickListener(v -> {
            RongIM.ConversationListBehaviorListener listener = RongIM.getInstance().getConversationListBehaviorListener();
            return listener != null && listener.onConversationPortraitLongClick(context, c.getConversationType(), c.getTargetId());
        });
        row.addView(portrait, new LinearLayout.LayoutParams(4 * pad, 4 * pad));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        TextView title = new TextView(context);
        title.setText(c.getConversationTitle());
        title.setTypeface(Typeface.DEFAULT_BOLD);
        texts.addView(title);
        TextView summary = new TextView(context);
        summary.setText(RongIM.getInstance().getContentSummary(c.getLatestMessage()));
        summary.setSingleLine(true);
        texts.addView(summary);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView unread = new TextView(context);
        unread.setText(c.getUnreadMessageCount() > 0 ? String.valueOf(c.getUnreadMessageCount()) : "");
        row.addView(unread);
        return row;
    }
}
