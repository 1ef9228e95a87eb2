/*
 * Connects the views of a message detail screen to the fields of MessageCanPLDetailActivity and
 * routes their clicks back to that activity. The two-argument constructor looks up each view under
 * a root view, checks its class and assigns it to the matching activity field. Eleven clickable
 * views also get a debouncing listener that calls the activity's onViewClicked, and each of them
 * is kept in a field of this binder. unbind reverses the work: it clears every activity view
 * field, then removes every listener it set, and it may run only once.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.views.MyVideoPlayView;

public class MessageCanPLDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind; a null value here is how a second
     * unbind call is detected.
     */
    private MessageCanPLDetailActivity target;

    /**
     * Each field of this kind holds one clickable view so unbind can remove its listener later,
     * after the activity's own field for that view has already been set to null.
     */
    private View view2131296405;

    private View view2131296680;

    private View view2131298080;

    private View view2131297908;

    private View view2131297311;

    private View view2131297309;

    private View view2131296764;

    private View view2131298207;

    private View view2131298068;

    private View view2131298116;

    private View view2131296404;

    /**
     * Uses the activity's decor view as the search root, so every bound id must already exist in
     * the content the activity has set; calling this before the layout is in place makes the first
     * required lookup throw.
     */
    @UiThread
    public MessageCanPLDetailActivity_ViewBinding(MessageCanPLDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lets a caller choose any root view to search under; target is final because the click
     * listeners created below capture it.
     */
    @UiThread
    public MessageCanPLDetailActivity_ViewBinding(final MessageCanPLDetailActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view, between its lookup, its cast and its
        // listener setup.
        View view;
        // Each plain lookup finds the view by id under source and checks its class in one call; a
        // missing id or a view of another class throws, and the quoted text names the field in
        // that error.
        target.pl_recycler_view = Utils.findRequiredViewAsType(source, R.id.pl_recycler_view, "field 'pl_recycler_view'", RecyclerView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
        target.playView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'playView'", MyVideoPlayView.class);
        target.messageIcon = Utils.findRequiredViewAsType(source, R.id.message_icon, "field 'messageIcon'", ImageView.class);
        target.messageCompanyName = Utils.findRequiredViewAsType(source, R.id.message_company_name, "field 'messageCompanyName'", TextView.class);
        target.messageTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'messageTime'", TextView.class);
        target.messageAddress = Utils.findRequiredViewAsType(source, R.id.message_address, "field 'messageAddress'", TextView.class);
        target.webViewContent = Utils.findRequiredViewAsType(source, R.id.web_view_content, "field 'webViewContent'", WebView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
        // Clickable views take two steps: an untyped lookup whose error text names both the field
        // and the handler, then a cast to the field's class, so the same View object can also be
        // kept in this binder's own field.
        view = Utils.findRequiredView(source, R.id.audio_play_status_send, "field 'audioPlayStatusSend' and method 'onViewClicked'");
        target.audioPlayStatusSend = Utils.castView(view, R.id.audio_play_status_send, "field 'audioPlayStatusSend'", ImageView.class);
        view2131296405 = view;
        // The debouncing listener drops any click that arrives before its posted re-enable has run
        // on the main thread, so a quick double tap gives one call; p0 is the clicked view, which
        // lets the single handler tell the buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.audioNameTimeSend = Utils.findRequiredViewAsType(source, R.id.audio_name_time_send, "field 'audioNameTimeSend'", TextView.class);
        target.seekBarSend = Utils.findRequiredViewAsType(source, R.id.seekBar_send, "field 'seekBarSend'", SeekBar.class);
        target.audioStartTimeSend = Utils.findRequiredViewAsType(source, R.id.audio_start_time_send, "field 'audioStartTimeSend'", TextView.class);
        target.audioEndTimeSend = Utils.findRequiredViewAsType(source, R.id.audio_end_time_send, "field 'audioEndTimeSend'", TextView.class);
        target.audioShowRlSend = Utils.findRequiredViewAsType(source, R.id.audio_show_rl_send, "field 'audioShowRlSend'", RelativeLayout.class);
        // The same pattern repeats for each clickable view; all but one pass the clicked view to
        // onViewClicked(View).
        view = Utils.findRequiredView(source, R.id.delected_audio, "field 'delectedAudio' and method 'onViewClicked'");
        target.delectedAudio = Utils.castView(view, R.id.delected_audio, "field 'delectedAudio'", ImageView.class);
        view2131296680 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_record_audio, "field 'sendRecordAudio' and method 'onViewClicked'");
        target.sendRecordAudio = Utils.castView(view, R.id.send_record_audio, "field 'sendRecordAudio'", TextView.class);
        view2131298080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sendRecordAudioFl = Utils.findRequiredViewAsType(source, R.id.send_record_audio_fl, "field 'sendRecordAudioFl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.record_audio, "field 'recordAudio' and method 'onViewClicked'");
        target.recordAudio = Utils.castView(view, R.id.record_audio, "field 'recordAudio'", ImageView.class);
        view2131297908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_image, "field 'messageImage' and method 'onViewClicked'");
        target.messageImage = Utils.castView(view, R.id.message_image, "field 'messageImage'", ImageView.class);
        view2131297311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_emjio, "field 'messageEmjio' and method 'onViewClicked'");
        target.messageEmjio = Utils.castView(view, R.id.message_emjio, "field 'messageEmjio'", ImageView.class);
        view2131297309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.emjioEt = Utils.findRequiredViewAsType(source, R.id.emjio_et, "field 'emjioEt'", EditText.class);
        target.recordAudioTv = Utils.findRequiredViewAsType(source, R.id.record_audio_tv, "field 'recordAudioTv'", TextView.class);
        target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", ViewPager.class);
        target.pointLl = Utils.findRequiredViewAsType(source, R.id.point_ll, "field 'pointLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.emoji_send, "field 'emojiSend' and method 'onViewClicked'");
        target.emojiSend = Utils.castView(view, R.id.emoji_send, "field 'emojiSend'", TextView.class);
        view2131296764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other clickable views, this one calls the no-argument onViewClicked
                // overload, so that handler is not told which view fired; within this binder only
                // emojiSend reaches it.
                target.onViewClicked();
            }
        });
        target.emojiLl = Utils.findRequiredViewAsType(source, R.id.emoji_ll, "field 'emojiLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.start_cacmer, "field 'startCacmer' and method 'onViewClicked'");
        target.startCacmer = Utils.castView(view, R.id.start_cacmer, "field 'startCacmer'", LinearLayout.class);
        view2131298207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selected_photo, "field 'selectedPhoto' and method 'onViewClicked'");
        target.selectedPhoto = Utils.castView(view, R.id.selected_photo, "field 'selectedPhoto'", LinearLayout.class);
        view2131298068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.photoRl = Utils.findRequiredViewAsType(source, R.id.photo_rl, "field 'photoRl'", RelativeLayout.class);
        target.mojoLl = Utils.findRequiredViewAsType(source, R.id.mojo_ll, "field 'mojoLl'", LinearLayout.class);
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.show_no_read, "field 'show_no_read' and method 'onViewClicked'");
        target.show_no_read = Utils.castView(view, R.id.show_no_read, "field 'show_no_read'", SuperButton.class);
        view2131298116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Lookups run strictly in this order, and the first one that throws stops the constructor,
        // leaving later fields unassigned while listeners already set on earlier views stay
        // attached.
        view = Utils.findRequiredView(source, R.id.audio_play_status, "field 'audioPlayStatus' and method 'onViewClicked'");
        target.audioPlayStatus = Utils.castView(view, R.id.audio_play_status, "field 'audioPlayStatus'", ImageView.class);
        view2131296404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining audio widgets are bound as plain fields; this binder sets no change
        // listener on seekBar or seekBarSend, only on the play-status images.
        target.audioNameTime = Utils.findRequiredViewAsType(source, R.id.audio_name_time, "field 'audioNameTime'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.audioStartTime = Utils.findRequiredViewAsType(source, R.id.audio_start_time, "field 'audioStartTime'", TextView.class);
        target.audioEndTime = Utils.findRequiredViewAsType(source, R.id.audio_end_time, "field 'audioEndTime'", TextView.class);
        target.audioShowRl = Utils.findRequiredViewAsType(source, R.id.audio_show_rl, "field 'audioShowRl'", RelativeLayout.class);
    }

    /**
     * Runs on the main thread; the CallSuper annotation means an overriding binder must call this
     * so the field nulling and listener removal still happen.
     */
    @Override
    @CallSuper
    public void unbind() {
        MessageCanPLDetailActivity target = this.target;
        // A second call finds target already null and throws, so the release work below cannot run
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field nulling so the guard above trips on any later call, while the
        // local copy is still used to reach the activity.
        this.target = null;

        // Drops the activity's references to every bound view, so later reads of these fields see
        // null rather than views from a released layout.
        target.pl_recycler_view = null;
        target.back = null;
        target.playView = null;
        target.messageIcon = null;
        target.messageCompanyName = null;
        target.messageTime = null;
        target.messageAddress = null;
        target.webViewContent = null;
        target.contentView = null;
        target.audioPlayStatusSend = null;
        target.audioNameTimeSend = null;
        target.seekBarSend = null;
        target.audioStartTimeSend = null;
        target.audioEndTimeSend = null;
        target.audioShowRlSend = null;
        target.delectedAudio = null;
        target.sendRecordAudio = null;
        target.sendRecordAudioFl = null;
        target.recordAudio = null;
        target.messageImage = null;
        target.messageEmjio = null;
        target.emjioEt = null;
        target.recordAudioTv = null;
        target.emojiViewpager = null;
        target.pointLl = null;
        target.emojiSend = null;
        target.emojiLl = null;
        target.startCacmer = null;
        target.selectedPhoto = null;
        target.photoRl = null;
        target.mojoLl = null;
        target.rl_root = null;
        target.show_no_read = null;
        target.audioPlayStatus = null;
        target.audioNameTime = null;
        target.seekBar = null;
        target.audioStartTime = null;
        target.audioEndTime = null;
        target.audioShowRl = null;

        // Removing each listener matters because every listener holds the activity through the
        // captured target; with the listener gone, a click on a lingering view no longer calls
        // into the activity, and the view is then dropped from this binder.
        view2131296405.setOnClickListener(null);
        view2131296405 = null;
        view2131296680.setOnClickListener(null);
        view2131296680 = null;
        view2131298080.setOnClickListener(null);
        view2131298080 = null;
        view2131297908.setOnClickListener(null);
        view2131297908 = null;
        view2131297311.setOnClickListener(null);
        view2131297311 = null;
        view2131297309.setOnClickListener(null);
        view2131297309 = null;
        view2131296764.setOnClickListener(null);
        view2131296764 = null;
        view2131298207.setOnClickListener(null);
        view2131298207 = null;
        view2131298068.setOnClickListener(null);
        view2131298068 = null;
        view2131298116.setOnClickListener(null);
        view2131298116 = null;
        // Last of the eleven listener removals; the views themselves are not detached from their
        // parents, only the callbacks and this binder's references to them are cleared.
        view2131296404.setOnClickListener(null);
        view2131296404 = null;
    }
}
