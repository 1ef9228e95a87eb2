/*
 * Reads how and what to push from the launching Intent in onCreate, then shows the audio/video
 * upload section or the image list according to type and wires the audio and video pickers. Chosen
 * areas and the plan arrive later through EventBus handlers, and picked media arrive through
 * onMediaResult into parallel path and EssFile lists. Publishing checks canSend, builds the
 * multipart form from those stored values and sends it. The base class supplies the shared fields
 * and files, and this class adds its own fields plus the audio and video parts. Subclasses change
 * behaviour through defaultType, initRadioList, missingTip and form.
 */
package meeting.dajing.com.new_version;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ess.filepicker.model.EssFile;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.activity.BaseMessagePushActivity;
import meeting.dajing.com.bean.MessagePlanEvent;
import meeting.dajing.com.bean.NewVersionAddressSelectedEvent;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.AddressCodeUtil;
import meeting.dajing.com.views.MaxHeightRecyclerView;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑并发布宣讲消息。PushMessageTypeActivity 打开时 extras 为 "pushMode" 1、"type"（1 音视频文件、2 图文、
 * 3 录音、4 现场宣讲、5 全部）、"isTemp"、"sendTypes"、"isTempAddress"，推送区域通过 top_agreement 打开
 * PushMessageAddressSelectedActivity_Area 选择（NewVersionAddressSelectedEvent）；按人员推送时
 * （PushMessageAddressSelectedActivity_People）为 "pushMode" 2，已选人员在 "selectedList"。
 * message_plant 打开 MessagePlantActivity 设置推送计划（MessagePlanEvent）。start_live 以 multipart 提交到 v1/SendOut（字段同 ApiManager.sendMessage，
 * 另有 push_mode、plan、isTemp、sendTypes、feedback、screen；附件为 file0…、audio、audio_file0…、video_file0…）。共用部分见 BaseMessagePushActivity。
 */
public class NewVersionMessagePushActivity extends BaseMessagePushActivity {
    @BindView(R.id.upload_set_ll)
    LinearLayout upload_set_ll;
    @BindView(R.id.relativeLayout3)
    RelativeLayout relativeLayout3;
    @BindView(R.id.audio_file_title)
    TextView audioFileTitle;
    @BindView(R.id.audio_file_rc)
    RecyclerView audioFileRc;
    @BindView(R.id._file_title)
    TextView FileTitle;
    @BindView(R.id.video_file_rc)
    RecyclerView videoFileRc;
    @BindView(R.id.radio_list)
    MaxHeightRecyclerView radioList;
    @BindView(R.id.is_syn_show_screen_cb)
    CheckBox isSynShowScreenCb;
    @BindView(R.id.upload_audio_file)
    TextView uploadAudioFile;
    @BindView(R.id.upload_video_file)
    TextView uploadVideoFile;
    @BindView(R.id.is_syn_show_screen_rl)
    RelativeLayout isSynShowScreenRl;

    /**
     * Request codes passed to the picker; onMediaResult compares against them to decide which list
     * a result joins, after the base class has seen it.
     */
    private static final int REQUEST_AUDIO_FILE = 189;
    private static final int REQUEST_VIDEO_FILE = 190;

    /**
     * Defaults to 1 when the extra is absent. Value 1 lets topAgreement open area selection; value
     * 2 means recipients were chosen before this page.
     */
    private int pushMode;
    private int type;
    private boolean isTemp;
    private boolean isTempAddress;
    /**
     * GetAuthorityTime 的 types（PushMessageTypeActivity 传入），随 isTemp 一起提交。
     */
    private String sendTypes;
    private UploadFileAdapter audioFileAdapter;
    private UploadFileAdapter videoFileAdapter;
    /**
     * Kept in step with the path lists below: each picked item appends one path and one EssFile.
     * The paths feed the upload and missingTip, and the EssFile lists feed the adapters.
     */
    private ArrayList<EssFile> audioFiles = new ArrayList<>();
    private ArrayList<EssFile> videoFiles = new ArrayList<>();
    private List<String> audioFilePaths = new ArrayList<>();
    private List<String> videoFilePaths = new ArrayList<>();
    /**
     * MessagePlantActivity 返回的推送计划（JSON），未设置时为 ""。
     */
    private String plan = "";

    @Override
    protected int layoutId() {
        return R.layout.activity_new_version_message_push;
    }

    /**
     * 没有 "type" 时的消息类型（_Radio 为 7）。
     */
    protected int defaultType() {
        return 2;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Extras are read before any listener or visibility is set up, because the click handler
        // and the visibility checks below read these fields.
        pushMode = intent.getIntExtra("pushMode", 1);
        type = intent.getIntExtra("type", defaultType());
        isTemp = intent.getBooleanExtra("isTemp", false);
        isTempAddress = intent.getBooleanExtra("isTempAddress", false);
        // May be null when the extra is missing; form sends it as an empty string in that case.
        sendTypes = intent.getStringExtra("sendTypes");
        topAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 按人员推送时对象已在上一页选定
                if (pushMode == 1) {
                    Intent areaIntent = new Intent(NewVersionMessagePushActivity.this, PushMessageAddressSelectedActivity_Area.class);
                    // Forwards both flags unchanged to the area selector. The selection comes back
                    // through the NewVersionAddressSelectedEvent handler, not through an activity
                    // result.
                    areaIntent.putExtra("isTemp", isTemp);
                    areaIntent.putExtra("isTempAddress", isTempAddress);
                    ActivityUtil.startActivity(NewVersionMessagePushActivity.this, areaIntent);
                }
            }
        });
        // Both lists start empty; addPaths fills them after a pick.
        audioFileRc.setLayoutManager(new LinearLayoutManager(this));
        audioFileAdapter = new UploadFileAdapter(this);
        audioFileRc.setAdapter(audioFileAdapter);
        videoFileRc.setLayoutManager(new LinearLayoutManager(this));
        videoFileAdapter = new UploadFileAdapter(this);
        videoFileRc.setAdapter(videoFileAdapter);

        // 只有音视频文件类型显示文件上传，只有图文类型显示图片
        upload_set_ll.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // type 5 also shows the image list while the upload section stays hidden, since only type
        // 1 shows it. Example: type 2 gives images only, type 1 gives uploads only, and type 3 or
        // 4 gives neither.
        sendImageRc.setVisibility(type == 2 || type == 5 ? View.VISIBLE : View.GONE);
        // Called last so an override can use views that super.onCreate has bound; here it just
        // hides radioList.
        initRadioList();
    }

    /**
     * 素材列表只在 _Radio 中使用。
     */
    protected void initRadioList() {
        radioList.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(NewVersionAddressSelectedEvent event) {
        // Replaces the previous selection instead of merging, then refreshes both the list and the
        // summary text from the same converted list.
        selectedList = AddressCodeUtil.selected(event.finalList);
        addressTree = event.messageAddressBean;
        selectedAdapter.setData(selectedList);
        topAgreement.setRightString(AddressCodeUtil.names(selectedList));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePlanEvent event) {
        plan = event.plan;
        // The label shows the number of entries in addPlanList, while plan holds what is
        // submitted; choosing again overwrites both.
        messagePlant.setRightString(event.addPlanList.size() + "条计划");
    }

    @OnClick({R.id.push_time, R.id.message_validity, R.id.travel_cancel_iv, R.id.travel_save_iv, R.id.travel_audio_tv,
            R.id.audio_play_status, R.id.text_read_st, R.id.clean_content_sb, R.id.delected_audio,
            R.id.upload_audio_file, R.id.upload_video_file, R.id.message_plant, R.id.is_syn_show_screen_rl})
    @Override
    public void onViewClicked(View view) {
        // Ids not handled here, such as push_time and the audio controls, fall through to the base
        // class.
        switch (view.getId()) {
            case R.id.upload_audio_file:
                // Caps one pick at nine, but addPaths appends, so picking nine twice leaves
                // eighteen files.
                PictureSelector.create(this).openGallery(PictureMimeType.ofAudio()).maxSelectNum(9).forResult(REQUEST_AUDIO_FILE);
                break;
            case R.id.upload_video_file:
                PictureSelector.create(this).openGallery(PictureMimeType.ofVideo()).maxSelectNum(9).forResult(REQUEST_VIDEO_FILE);
                break;
            case R.id.message_plant:
                ActivityUtil.startActivity(this, MessagePlantActivity.class);
                break;
            case R.id.is_syn_show_screen_rl:
                // Toggling from the row makes the whole row act as the checkbox; form reads its
                // state as screen.
                isSynShowScreenCb.setChecked(!isSynShowScreenCb.isChecked());
                break;
            default:
                super.onViewClicked(view);
        }
    }

    /**
     * 发布
     */
    @OnClick(R.id.start_live)
    public void onViewClicked() {
        // send runs only when canSend returns true. The text passed depends on pushMode: one for
        // pushMode 2, the other for every other value.
        if (canSend(pushMode == 2 ? "请选择人员" : "请选择推送区域")) {
            send(form());
        }
    }

    @Override
    protected String missingTip() {
        // Returns null when at least one audio or video file is picked, so those files satisfy the
        // check on their own; with both lists empty the base class decides. Example: zero audio
        // and two video files give null.
        return audioFilePaths.size() == 0 && videoFilePaths.size() == 0 ? super.missingTip() : null;
    }

    /**
     * 表单字段；按人员推送时 code 为所选人员的 id（人员树的 "1" 级）。
     */
    protected MultipartBody.Builder form() {
        // Passes type and pushMode as decimal strings. Booleans and checkbox states become 1 or 0,
        // and a null sendTypes becomes empty.
        return form(null, type + "", pushMode + "")
                .addFormDataPart("plan", plan)
                .addFormDataPart("isTemp", isTemp ? "1" : "0")
                .addFormDataPart("sendTypes", sendTypes == null ? "" : sendTypes)
                .addFormDataPart("feedback", is_notification_feedback.isChecked() ? "1" : "0")
                .addFormDataPart("screen", isSynShowScreenCb.isChecked() ? "1" : "0");
    }

    @Override
    protected void addFileParts(MultipartBody.Builder builder) {
        // Base parts are added first, then audio, then video, so the parts appear in the body in
        // that sequence.
        super.addFileParts(builder);
        addFiles(builder, "audio_file", "audio/*", audioFilePaths);
        addFiles(builder, "video_file", "video/*", videoFilePaths);
    }

    @Override
    protected void onMediaResult(int requestCode, List<LocalMedia> result) {
        // super runs for every result so the base class still handles its own request codes;
        // results with other codes leave both lists unchanged here.
        super.onMediaResult(requestCode, result);
        if (requestCode == REQUEST_AUDIO_FILE) {
            addPaths(result, audioFilePaths, audioFiles, audioFileAdapter);
        } else if (requestCode == REQUEST_VIDEO_FILE) {
            addPaths(result, videoFilePaths, videoFiles, videoFileAdapter);
        }
    }

    /**
     * Appends one path and one EssFile per item, then hands the adapter the whole accumulated
     * list. An empty result adds nothing but still resets the adapter's data.
     */
    private static void addPaths(List<LocalMedia> result, List<String> paths, ArrayList<EssFile> files, UploadFileAdapter adapter) {
        for (LocalMedia media : result) {
            paths.add(media.getPath());
            files.add(new EssFile(media.getPath()));
        }
        adapter.setData(files);
    }
}
