/* Stand-in for RongCloud's ConversationFragment (io.rong.imkit.fragment, not served by Maven
 * Central): a plain conversation screen. setUri(rong://<package>/conversation/<type>?targetId=..)
 * picks the conversation; its messages show oldest first (sender name above each), through the
 * registered message provider of their type (newView/bindView, row tap -> onItemClick), an image
 * as a picture, a voice clip as "[语音] n\"" that plays on a tap, anything else as its summary.
 * Below is the input bar (tag "rc_extension"): a hold-to-talk button that records a VoiceMessage
 * with MediaRecorder, an EditText and a "发送" button that sends a TextMessage, and a row with the
 * plug-ins of the registered extension modules. Showing the messages marks them read; the screen
 * refreshes on every IM change. */
package io.rong.imkit.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class ConversationFragment extends Fragment implements Runnable {

    private static final int PLUGIN_REQUEST = 0x700;

    private Conversation.ConversationType type;
    private String targetId;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private ScrollView scroll;
    private LinearLayout rows;
    private MediaRecorder recorder;
    private File voiceFile;
    private long voiceStart;
    private MediaPlayer player;

    public void setUri(Uri uri) {
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (t.getName().equals(uri.getLastPathSegment())) {
                type = t;
            }
        }
        targetId = uri.getQueryParameter("targetId");
        if (rows != null) {
            run();
        }
    }

    public Conversation.ConversationType getConversationType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    /** Starts a screen for a plug-in; its answer goes to the plug-in's onActivityResult. */
    public void startPluginActivity(Intent intent, IPluginModule plugin) {
        startActivityForResult(intent, PLUGIN_REQUEST + plugins.indexOf(plugin));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode - PLUGIN_REQUEST;
        if (index >= 0 && index < plugins.size()) {
            plugins.get(index).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        scroll = new ScrollView(getContext());
        rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(getContext());
        inputBar.setOrientation(LinearLayout.VERTICAL);
        inputBar.setTag("rc_extension");
        LinearLayout line = new LinearLayout(getContext());
        Button voice = new Button(getContext());
        voice.setText("按住 说话");
        voice.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                voice.setText("松开 发送");
                startVoice();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                voice.setText("按住 说话");
                stopVoice(event.getAction() == MotionEvent.ACTION_UP);
            }
            return true;
        });
        line.addView(voice);
        EditText input = new EditText(getContext());
        line.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty() && targetId != null) {
                send(TextMessage.obtain(text));
                input.setText("");
            }
        });
        line.addView(send);
        inputBar.addView(line);
        LinearLayout pluginRow = new LinearLayout(getContext());
        plugins.clear();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (IPluginModule plugin : module.getPluginModules()) {
                plugins.add(plugin);
                Button button = new Button(getContext());
                button.setText(plugin.getTitle(getContext()));
                button.setOnClickListener(v -> plugin.onClick(this));
                pluginRow.addView(button);
            }
        }
        inputBar.addView(pluginRow);
        root.addView(inputBar);

        RongIM.getInstance().addObserver(this);
        run();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RongIM.getInstance().removeObserver(this);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Shows the messages again. */
    @Override
    public void run() {
        rows.removeAllViews();
        if (targetId != null) {
            // All stored messages are drawn at once with no paging, whereas IMKit's conversation
            // screen loads history a page at a time.
            List<Message> messages = RongIM.getInstance().getMessages(type, targetId);
            for (int i = 0; i < messages.size(); i++) {
                rows.addView(row(i, messages.get(i)));
            }
        }
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }

    private void send(MessageContent content) {
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, content), null, null, null);
    }

    private void startVoice() {
        voiceFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            voiceStart = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            Toast.makeText(getContext(), "录音失败", Toast.LENGTH_SHORT).show();
        }
    }

    /** Stops recording; a clip of a second or more is sent unless the touch was cancelled. */
    private void stopVoice(boolean sendIt) {
        if (recorder == null) {
            return;
        }
        int seconds = (int) ((SystemClock.elapsedRealtime() - voiceStart) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            seconds = 0;
        }
        recorder.release();
        recorder = null;
        if (!sendIt || seconds < 1 || targetId == null) {
            voiceFile.delete();
            if (sendIt) {
                Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        send(VoiceMessage.obtain(Uri.fromFile(voiceFile), seconds));
    }

    private void play(Uri uri) {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(getContext(), uri);
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            Toast.makeText(getContext(), "无法播放语音", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressWarnings("unchecked")
    private View row(int position, Message message) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
        UserInfo sender = RongIM.getInstance().getUserInfo(message.getSenderUserId());
        TextView name = new TextView(getContext());
        name.setText(sender == null ? message.getSenderUserId() : sender.getName());
        row.addView(name);
        MessageContent content = message.getContent();
        IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(content);
        if (provider != null) {
            View view = provider.newView(getContext(), row);
            UIMessage uiMessage = new UIMessage(message);
            provider.bindView(view, position, content, uiMessage);
            row.setOnClickListener(v -> provider.onItemClick(view, position, content, uiMessage));
            row.addView(view);
        } else if (content instanceof ImageMessage) {
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            image.setMaxHeight(pad * 20);
            image.setImageURI(((ImageMessage) content).getThumUri());
            row.addView(image);
        } else {
            TextView text = new TextView(getContext());
            text.setText(RongIM.getInstance().getContentSummary(content));
            if (content instanceof VoiceMessage) {
                text.setOnClickListener(v -> play(((VoiceMessage) content).getUri()));
            }
            row.addView(text);
        }
        return row;
    }
}
