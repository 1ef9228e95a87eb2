/*
 * Collects a push message and posts it as a multipart form on a background thread. The message
 * holds recipients passed in from the previous screen, a title, a body, up to nine gallery images,
 * one voice recording, send and expiry times, and two check boxes. Subclasses supply the layout,
 * call canSend to validate, and build the text fields with form. They then pass the builder to
 * send, which appends the image and audio files and closes the page on success. Recording state
 * lives in isRecording, audioPath and audioDuration, and playback in mediaPlayer; both are
 * released in onDestroy.
 */
package meeting.dajing.com.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.MessageAddressSelectedAdapter2;
import meeting.dajing.com.adapter.MessageReportImageAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.MessageAddressBean;
import meeting.dajing.com.bean.MessageAddressSelectedBean;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.OkHttpUtil;
import meeting.dajing.com.http.ServerSetting;
import meeting.dajing.com.util.AddressCodeUtil;
import meeting.dajing.com.util.AudioRecoderUtils;
import meeting.dajing.com.util.TimeUtils;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MyRecyclerView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 编辑推送消息页（MessagePushActivity、NewVersionMessagePushActivity 及其 _Radio）的共用部分：已选对象与图片列表、
 * 发送时间/有效期、录音与试听，以及以 multipart 提交到 v1/SendOut。
 * 字段为 public，因为 new_version 包里的 _ViewBinding 直接给它们赋值。
 */
public abstract class BaseMessagePushActivity extends BaseInitActivity {
    @BindView(R.id.top_agreement)
    public SuperTextView topAgreement;
    @BindView(R.id.message_content)
    public EditText messageContent;
    @BindView(R.id.message_title)
    public EditText message_title;
    @BindView(R.id.is_syn_broadcast)
    public CheckBox is_syn_broadcast;
    @BindView(R.id.user_selected_rc)
    public MyRecyclerView userSelectedRc;
    @BindView(R.id.audio_name_time)
    public TextView audioNameTime;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.audio_start_time)
    public TextView audioStartTime;
    @BindView(R.id.audio_end_time)
    public TextView audioEndTime;
    @BindView(R.id.audio_show_rl)
    public RelativeLayout audioShowRl;
    @BindView(R.id.close_open_rc)
    public LinearLayout close_open_rc;
    @BindView(R.id.send_image_rc)
    public RecyclerView sendImageRc;
    @BindView(R.id.is_show_notification_feedback)
    public RelativeLayout is_show_notification_feedback;
    @BindView(R.id.is_syn_broadcast_rl)
    public RelativeLayout is_syn_broadcast_rl;
    @BindView(R.id.is_notification_feedback)
    public CheckBox is_notification_feedback;
    @BindView(R.id.push_time)
    public SuperTextView pushTime;
    @BindView(R.id.message_validity)
    public SuperTextView messageValidity;
    @BindView(R.id.travel_cancel_iv)
    public ImageView travelCancelIv;
    @BindView(R.id.travel_save_iv)
    public ImageView travelSaveIv;
    @BindView(R.id.travel_audio_tv)
    public TextView travelAudioTv;
    @BindView(R.id.audio_play_status)
    public ImageView audioPlayStatus;
    @BindView(R.id.start_live)
    public SuperButton startLive;
    @BindView(R.id.text_read_st)
    public SuperTextView textReadSt;
    @BindView(R.id.clean_content_sb)
    public SuperButton cleanContentSb;
    @BindView(R.id.delected_audio)
    public ImageView delectedAudio;
    @BindView(R.id.message_plant)
    public SuperTextView messagePlant;

    /**
     * Request code for the gallery picker; onMediaResult only treats results carrying this code as
     * images, so other pickers in subclasses need different codes.
     */
    private static final int REQUEST_IMAGE = 188;

    protected ArrayList<MessageAddressSelectedBean> selectedList = new ArrayList<>();
    /**
     * 选择页的区域（人员）树，提交时把所选的镇、区展开为村（见 AddressCodeUtil.codes）；上一页以 "addressTree" 传入。
     */
    protected MessageAddressBean addressTree;
    protected MessageAddressSelectedAdapter2 selectedAdapter;
    private MessageReportImageAdapter imageAdapter;
    private List<LocalMedia> imageList = new ArrayList<>();
    /**
     * 开始与结束时间（秒），0 表示未选择。
     */
    private long startTime;
    /**
     * Same unit and same meaning of 0 as startTime.
     */
    private long endTime;
    /**
     * True between a start press and a save or cancel press; it keeps a second start from
     * restarting the recorder and keeps save or cancel from acting when nothing records.
     */
    private boolean isRecording;
    /**
     * An empty string means no saved recording; every "has audio" check is a length test on this
     * field, so it is never set to null.
     */
    private String audioPath = "";
    /**
     * Last elapsed time reported by the recorder, shown as the clip length once the recording is
     * saved.
     */
    private long audioDuration;
    /**
     * Non-null only while a clip is loaded for playback; playAudio uses null to choose between
     * starting and stopping.
     */
    private MediaPlayer mediaPlayer;
    private LoadingDialog loadingDialog;

    protected abstract int layoutId();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without the extra, the empty list from the field initializer stays, and canSend will
        // then report that no recipients are chosen.
        if (intent.getSerializableExtra("selectedList") != null) {
            selectedList = (ArrayList<MessageAddressSelectedBean>) intent.getSerializableExtra("selectedList");
        }
        // May be null when the caller passed no tree; it is handed to AddressCodeUtil.codes as it
        // is.
        addressTree = (MessageAddressBean) intent.getSerializableExtra("addressTree");
        loadingDialog = new LoadingDialog(this);

        // Chosen recipients are laid out three per row.
        userSelectedRc.setLayoutManager(new GridLayoutManager(this, 3));
        selectedAdapter = new MessageAddressSelectedAdapter2(this);
        userSelectedRc.setAdapter(selectedAdapter);
        selectedAdapter.setData(selectedList);
        LinearLayoutManager imageManager = new LinearLayoutManager(this);
        imageManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        sendImageRc.setLayoutManager(imageManager);
        imageAdapter = new MessageReportImageAdapter(this);
        sendImageRc.setAdapter(imageAdapter);
        imageAdapter.setItemCLick(new RecyclerViewItemClickListener() {
            @Override
            public void onItemCLick(View view, int position) {
                // Any tap on the image strip reopens the gallery; the new selection replaces the
                // old one in onMediaResult instead of being added to it.
                PictureSelector.create(BaseMessagePushActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(9)
                        .forResult(REQUEST_IMAGE);
            }
        });
        // The playback panel stays hidden until a recording is saved with a non-empty path.
        audioShowRl.setVisibility(View.GONE);
    }

    @OnClick({R.id.push_time, R.id.message_validity, R.id.travel_cancel_iv, R.id.travel_save_iv, R.id.travel_audio_tv,
            R.id.audio_play_status, R.id.text_read_st, R.id.clean_content_sb, R.id.delected_audio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.push_time:
                pickTime("请选择发送时间", true);
                break;
            case R.id.message_validity:
                pickTime("请选择有效期", false);
                break;
            case R.id.travel_audio_tv:
                if (!isRecording) {
                    isRecording = true;
                    travelAudioTv.setText("录音中…");
                    // The listener is registered before startRecord so that elapsed-time updates
                    // and the final path are caught; onUpdate keeps the last elapsed time for the
                    // length label.
                    AudioRecoderUtils.getInstance().setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
                        @Override
                        public void onUpdate(double db, long time) {
                            audioDuration = time;
                            audioNameTime.setText(TimeUtils.long2String(time));
                        }

                        @Override
                        public void onStop(String filePath) {
                            // A null path from the recorder is stored as "", keeping the rule that
                            // audioPath is never null.
                            audioPath = filePath == null ? "" : filePath;
                        }
                    });
                    AudioRecoderUtils.getInstance().startRecord();
                }
                break;
            case R.id.travel_save_iv:
                if (isRecording) {
                    isRecording = false;
                    AudioRecoderUtils.getInstance().stopRecord();
                    travelAudioTv.setText("录音");
                    // The panel appears only if audioPath is non-empty as it stands right after
                    // stopRecord returns; the start label resets to 00:00 and the end label shows
                    // the recorded length.
                    audioShowRl.setVisibility(audioPath.length() > 0 ? View.VISIBLE : View.GONE);
                    audioStartTime.setText("00:00");
                    audioEndTime.setText(TimeUtils.long2String(audioDuration));
                }
                break;
            case R.id.travel_cancel_iv:
                if (isRecording) {
                    isRecording = false;
                    // Cancel leaves audioPath untouched, so a clip saved earlier stays attached.
                    AudioRecoderUtils.getInstance().cancelRecord();
                    travelAudioTv.setText("录音");
                }
                break;
            case R.id.audio_play_status:
                playAudio();
                break;
            case R.id.delected_audio:
                // Playback is released first; clearing audioPath then means missingTip and
                // addFileParts no longer see any audio.
                stopAudio();
                audioPath = "";
                audioShowRl.setVisibility(View.GONE);
                break;
            case R.id.text_read_st:
                // 朗读开关：只切换显示状态，提交接口没有对应字段
                textReadSt.setSelected(!textReadSt.isSelected());
                textReadSt.setRightString(textReadSt.isSelected() ? "是" : "否");
                break;
            case R.id.clean_content_sb:
                message_title.setText("");
                messageContent.setText("");
                break;
        }
    }

    private void pickTime(String title, final boolean isStart) {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Seconds are left out both in the picker (the last type flag is false) and in the
                // shown text.
                String text = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                if (isStart) {
                    // Milliseconds are divided by 1000 with truncation, e.g. 1,234,567 ms becomes
                    // 1234 s.
                    startTime = date.getTime() / 1000;
                    pushTime.setRightString(text);
                } else {
                    endTime = date.getTime() / 1000;
                    messageValidity.setRightString(text);
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText(title)
                .build()
                .show();
    }

    private void playAudio() {
        // A tap while a clip is loaded stops it, so the play button works as a toggle.
        if (mediaPlayer != null) {
            stopAudio();
            return;
        }
        if (audioPath.length() == 0) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioPath);
            // prepare is synchronous, so the local file is loaded on the UI thread before start is
            // called.
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopAudio();
                }
            });
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            stopAudio();
        }
    }

    private void stopAudio() {
        if (mediaPlayer != null) {
            // release frees the native player; nulling the field marks the idle state that
            // playAudio checks.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 发布前的检查：没有选中的推送对象时提示 emptyTip，其次标题，最后 missingTip()；全部通过返回 true。
     */
    protected boolean canSend(String emptyTip) {
        // Checks run in order and stop at the first failure: with recipients chosen and an empty
        // or whitespace-only title, the tip is the title prompt and missingTip is not called; a
        // null tip means every check passed.
        String tip = AddressCodeUtil.selected(selectedList).isEmpty() ? emptyTip
                : message_title.getText().toString().trim().length() == 0 ? "请输入标题" : missingTip();
        if (tip != null) {
            MyToast.show(tip);
        }
        return tip == null;
    }

    /**
     * 正文、录音、图片都没有时提示“请输入内容”。
     */
    protected String missingTip() {
        // Any one of body text, recorded audio or at least one image is enough; subclasses may
        // override this to ask for other content.
        return messageContent.getText().toString().trim().length() == 0 && audioPath.length() == 0 && imageList.size() == 0
                ? "请输入内容" : null;
    }

    /**
     * SendOut 表单从 uid 到 push_mode 的字段；code 为 null 时用所选地址的村编码。
     */
    protected MultipartBody.Builder form(String code, String types, String pushMode) {
        // The returned array is indexed as used below: 0 is the village code, 1 street_code, 2
        // area_code, 3 scenic_id.
        String[] codes = AddressCodeUtil.codes(selectedList, addressTree);
        // The builder is returned unbuilt so callers can add more parts before send; a start or
        // end time of 0 goes out as an empty string.
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("uid", BaseApplication.getLoginBean().getUid())
                .addFormDataPart("content", messageContent.getText().toString().trim())
                .addFormDataPart("code", code == null ? codes[0] : code)
                .addFormDataPart("scenic_id", codes[3])
                .addFormDataPart("start", startTime == 0 ? "" : startTime + "")
                .addFormDataPart("end", endTime == 0 ? "" : endTime + "")
                .addFormDataPart("types", types)
                .addFormDataPart("broadcast", is_syn_broadcast.isChecked() ? "1" : "0")
                .addFormDataPart("title", message_title.getText().toString().trim())
                .addFormDataPart("area_code", codes[2])
                .addFormDataPart("street_code", codes[1])
                .addFormDataPart("push_mode", pushMode);
    }

    /**
     * 附件：图片 file0…，录音 audio。
     */
    protected void addFileParts(MultipartBody.Builder builder) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : imageList) {
            // The compressed file is sent when the picker produced one, since compress(true) was
            // requested; otherwise the original path is used.
            paths.add(media.getCompressPath() != null ? media.getCompressPath() : media.getPath());
        }
        // Image parts are named file0, file1 and so on, in selection order.
        addFiles(builder, "file", "image/*", paths);
        if (audioPath.length() > 0) {
            File file = new File(audioPath);
            // There is at most one audio part, always under the name "audio".
            builder.addFormDataPart("audio", file.getName(), RequestBody.create(MediaType.parse("audio/*"), file));
        }
    }

    protected static void addFiles(MultipartBody.Builder builder, String name, String type, List<String> paths) {
        // Part names append the index to name, e.g. name "file" with three paths gives file0,
        // file1 and file2; each part carries the file's own name and the given media type.
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            builder.addFormDataPart(name + i, file.getName(), RequestBody.create(MediaType.parse(type), file));
        }
    }

    /**
     * 加上附件后在子线程提交到 v1/SendOut，返回体按 MessagePushActivity.JsonBean 解析，成功则关闭本页。
     */
    protected void send(final MultipartBody.Builder builder) {
        // The dialog is shown and the attachments are added on the UI thread, before the builder
        // is handed to the worker thread.
        loadingDialog.show();
        addFileParts(builder);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                try {
                    // The blocking execute call is the reason the request runs on its own thread
                    // rather than the main one.
                    Request request = new Request.Builder().url(ServerSetting.url("http://api.example/v1/SendOut")).post(builder.build()).build();
                    Response response = OkHttpUtil.getInstance().newCall(request).execute();
                    // Success needs both an HTTP 2xx response and a parsed body whose status is
                    // true; any exception, including a parse failure, counts as a failure.
                    if (response.isSuccessful()) {
                        MessagePushActivity.JsonBean jsonBean = new Gson().fromJson(response.body().charStream(), MessagePushActivity.JsonBean.class);
                        success = jsonBean != null && jsonBean.status;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean finalSuccess = success;
                // Views, toasts and finish are touched only on the UI thread, so the outcome is
                // posted back with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        if (finalSuccess) {
                            MyToast.show("发布成功");
                            finish();
                        } else {
                            MyToast.show("信息发送失败");
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker makes no call onward, so the current images stay as they are.
        if (resultCode == Activity.RESULT_OK) {
            onMediaResult(requestCode, PictureSelector.obtainMultipleResult(data));
        }
    }

    /**
     * Subclasses override this for their own request codes and call through to keep the image
     * handling.
     */
    protected void onMediaResult(int requestCode, List<LocalMedia> result) {
        if (requestCode == REQUEST_IMAGE) {
            // The list from the picker replaces imageList wholesale, and the adapter is given that
            // same list.
            imageList = result;
            imageAdapter.setData(imageList);
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released and any recording in progress is cancelled before
        // super.onDestroy, so neither outlives the page.
        stopAudio();
        if (isRecording) {
            AudioRecoderUtils.getInstance().cancelRecord();
        }
        super.onDestroy();
    }
}
