package meeting.dajing.com.new_version;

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
import com.ess.filepicker.model.EssFile;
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
import meeting.dajing.com.activity.MessagePushActivity;
import meeting.dajing.com.adapter.MessageAddressSelectedAdapter2;
import meeting.dajing.com.adapter.MessageReportImageAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.MessageAddressSelectedBean;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.bean.MessagePlanEvent;
import meeting.dajing.com.bean.NewVersionAddressSelectedEvent;
import meeting.dajing.com.bean.RadioDataBean;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.http.OkHttpUtil;
import meeting.dajing.com.http.ServerSetting;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.AddressCodeUtil;
import meeting.dajing.com.util.AudioRecoderUtils;
import meeting.dajing.com.util.TimeUtils;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MaxHeightRecyclerView;
import meeting.dajing.com.views.MyRecyclerView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 转发广播素材（PushMessageTypeActivity 的 radio_message 打开，extras "pushMode" 1、"type" 7）。与
 * NewVersionMessagePushActivity 相同的编辑页，另外在 radio_list 中列出 GetForwardMaterialList 的素材（RadioAdapter 单选），
 * 提交到 v1/SendOut 时附带所选素材的 "material_id"。
 */
public class NewVersionMessagePushActivity_Radio extends BaseInitActivity {
    @BindView(R.id.top_agreement)
    SuperTextView topAgreement;
    @BindView(R.id.message_content)
    EditText messageContent;
    @BindView(R.id.message_title)
    EditText message_title;
    @BindView(R.id.is_syn_broadcast)
    CheckBox is_syn_broadcast;
    @BindView(R.id.user_selected_rc)
    MyRecyclerView userSelectedRc;
    @BindView(R.id.audio_name_time)
    TextView audioNameTime;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.audio_start_time)
    TextView audioStartTime;
    @BindView(R.id.audio_end_time)
    TextView audioEndTime;
    @BindView(R.id.audio_show_rl)
    RelativeLayout audioShowRl;
    @BindView(R.id.close_open_rc)
    LinearLayout close_open_rc;
    @BindView(R.id.upload_set_ll)
    LinearLayout upload_set_ll;
    @BindView(R.id.send_image_rc)
    RecyclerView sendImageRc;
    @BindView(R.id.is_show_notification_feedback)
    RelativeLayout is_show_notification_feedback;
    @BindView(R.id.is_syn_broadcast_rl)
    RelativeLayout is_syn_broadcast_rl;
    @BindView(R.id.is_notification_feedback)
    CheckBox is_notification_feedback;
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
    @BindView(R.id.push_time)
    SuperTextView pushTime;
    @BindView(R.id.message_validity)
    SuperTextView messageValidity;
    @BindView(R.id.travel_cancel_iv)
    ImageView travelCancelIv;
    @BindView(R.id.travel_save_iv)
    ImageView travelSaveIv;
    @BindView(R.id.travel_audio_tv)
    TextView travelAudioTv;
    @BindView(R.id.audio_play_status)
    ImageView audioPlayStatus;
    @BindView(R.id.start_live)
    SuperButton startLive;
    @BindView(R.id.text_read_st)
    SuperTextView textReadSt;
    @BindView(R.id.clean_content_sb)
    SuperButton cleanContentSb;
    @BindView(R.id.delected_audio)
    ImageView delectedAudio;
    @BindView(R.id.upload_audio_file)
    TextView uploadAudioFile;
    @BindView(R.id.upload_video_file)
    TextView uploadVideoFile;
    @BindView(R.id.message_plant)
    SuperTextView messagePlant;
    @BindView(R.id.is_syn_show_screen_rl)
    RelativeLayout isSynShowScreenRl;

    private static final int REQUEST_IMAGE = 188;
    private static final int REQUEST_AUDIO_FILE = 189;
    private static final int REQUEST_VIDEO_FILE = 190;

    private int pushMode;
    private int type;
    private boolean isTemp;
    private boolean isTempAddress;
    private ArrayList<MessageAddressSelectedBean> selectedList = new ArrayList<>();
    private MessageAddressSelectedAdapter2 selectedAdapter;
    private MessageReportImageAdapter imageAdapter;
    private List<LocalMedia> imageList = new ArrayList<>();
    private UploadFileAdapter audioFileAdapter;
    private UploadFileAdapter videoFileAdapter;
    private ArrayList<EssFile> audioFiles = new ArrayList<>();
    private ArrayList<EssFile> videoFiles = new ArrayList<>();
    private List<String> audioFilePaths = new ArrayList<>();
    private List<String> videoFilePaths = new ArrayList<>();
    /**
     * 开始与结束时间（秒），0 表示未选择。
     */
    private long startTime;
    private long endTime;
    private boolean isRecording;
    private String audioPath = "";
    private long audioDuration;
    private MediaPlayer mediaPlayer;
    private LoadingDialog loadingDialog;
    /**
     * MessagePlantActivity 返回的推送计划（JSON），未设置时为 ""。
     */
    private String plan = "";
    private RadioAdapter radioAdapter;
    private List<RadioDataBean> radioDataList;
    /**
     * 所选素材的 id，未选时为 ""。
     */
    private String materialId = "";

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_version_message_push);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        pushMode = intent.getIntExtra("pushMode", 1);
        type = intent.getIntExtra("type", 7);
        isTemp = intent.getBooleanExtra("isTemp", false);
        isTempAddress = intent.getBooleanExtra("isTempAddress", false);
        if (intent.getSerializableExtra("selectedList") != null) {
            selectedList = (ArrayList<MessageAddressSelectedBean>) intent.getSerializableExtra("selectedList");
        }
        loadingDialog = new LoadingDialog(this);

        userSelectedRc.setLayoutManager(new GridLayoutManager(this, 3));
        selectedAdapter = new MessageAddressSelectedAdapter2(this);
        userSelectedRc.setAdapter(selectedAdapter);
        selectedAdapter.setData(selectedList);
        topAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 按人员推送时对象已在上一页选定
                if (pushMode == 1) {
                    Intent areaIntent = new Intent(NewVersionMessagePushActivity_Radio.this, PushMessageAddressSelectedActivity_Area.class);
                    areaIntent.putExtra("isTemp", isTemp);
                    areaIntent.putExtra("isTempAddress", isTempAddress);
                    ActivityUtil.startActivity(NewVersionMessagePushActivity_Radio.this, areaIntent);
                }
            }
        });

        LinearLayoutManager imageManager = new LinearLayoutManager(this);
        imageManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        sendImageRc.setLayoutManager(imageManager);
        imageAdapter = new MessageReportImageAdapter(this);
        sendImageRc.setAdapter(imageAdapter);
        imageAdapter.setItemCLick(new RecyclerViewItemClickListener() {
            @Override
            public void onItemCLick(View view, int position) {
                PictureSelector.create(NewVersionMessagePushActivity_Radio.this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(9)
                        .forResult(REQUEST_IMAGE);
            }
        });
        audioFileRc.setLayoutManager(new LinearLayoutManager(this));
        audioFileAdapter = new UploadFileAdapter(this);
        audioFileRc.setAdapter(audioFileAdapter);
        videoFileRc.setLayoutManager(new LinearLayoutManager(this));
        videoFileAdapter = new UploadFileAdapter(this);
        videoFileRc.setAdapter(videoFileAdapter);

        // 只有音视频文件类型显示文件上传，只有图文类型显示图片
        upload_set_ll.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        sendImageRc.setVisibility(type == 2 || type == 5 ? View.VISIBLE : View.GONE);
        audioShowRl.setVisibility(View.GONE);
        radioList.setLayoutManager(new LinearLayoutManager(this));
        radioAdapter = new RadioAdapter(this);
        radioList.setAdapter(radioAdapter);
        radioAdapter.setItemClickListener(new MallRecyclerViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                materialId = radioDataList.get(position).getId();
            }
        });
        initRadioData();
    }

    private void initRadioData() {
        Call<BaseBean<List<RadioDataBean>>> call = Service.getApiManager().GetForwardMaterialList(BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<BaseBean<List<RadioDataBean>>>() {
            @Override
            protected void success(BaseBean<List<RadioDataBean>> listBaseBean) {
                if (listBaseBean.isSuccess()) {
                    radioDataList = listBaseBean.getData();
                    radioAdapter.setData(radioDataList);
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show("请检查网络连接");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(NewVersionAddressSelectedEvent event) {
        selectedList = AddressCodeUtil.selected(event.finalList);
        selectedAdapter.setData(selectedList);
        topAgreement.setRightString(AddressCodeUtil.names(selectedList));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePlanEvent event) {
        plan = event.plan;
        messagePlant.setRightString(event.addPlanList.size() + "条计划");
    }

    @OnClick({R.id.push_time, R.id.message_validity, R.id.travel_cancel_iv, R.id.travel_save_iv, R.id.travel_audio_tv,
            R.id.audio_play_status, R.id.text_read_st, R.id.clean_content_sb, R.id.delected_audio,
            R.id.upload_audio_file, R.id.upload_video_file, R.id.message_plant, R.id.is_syn_show_screen_rl})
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
                    AudioRecoderUtils.getInstance().setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
                        @Override
                        public void onUpdate(double db, long time) {
                            audioDuration = time;
                            audioNameTime.setText(TimeUtils.long2String(time));
                        }

                        @Override
                        public void onStop(String filePath) {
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
                    audioShowRl.setVisibility(audioPath.length() > 0 ? View.VISIBLE : View.GONE);
                    audioStartTime.setText("00:00");
                    audioEndTime.setText(TimeUtils.long2String(audioDuration));
                }
                break;
            case R.id.travel_cancel_iv:
                if (isRecording) {
                    isRecording = false;
                    AudioRecoderUtils.getInstance().cancelRecord();
                    travelAudioTv.setText("录音");
                }
                break;
            case R.id.audio_play_status:
                playAudio();
                break;
            case R.id.delected_audio:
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
            case R.id.upload_audio_file:
                PictureSelector.create(this).openGallery(PictureMimeType.ofAudio()).maxSelectNum(9).forResult(REQUEST_AUDIO_FILE);
                break;
            case R.id.upload_video_file:
                PictureSelector.create(this).openGallery(PictureMimeType.ofVideo()).maxSelectNum(9).forResult(REQUEST_VIDEO_FILE);
                break;
            case R.id.message_plant:
                ActivityUtil.startActivity(this, MessagePlantActivity.class);
                break;
            case R.id.is_syn_show_screen_rl:
                isSynShowScreenCb.setChecked(!isSynShowScreenCb.isChecked());
                break;
        }
    }

    private void pickTime(String title, final boolean isStart) {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String text = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                if (isStart) {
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
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 发布
     */
    @OnClick(R.id.start_live)
    public void onViewClicked() {
        final String title = message_title.getText().toString().trim();
        final String content = messageContent.getText().toString().trim();
        if (selectedList.size() == 0) {
            MyToast.show(pushMode == 2 ? "请选择人员" : "请选择推送区域");
            return;
        }
        if (title.length() == 0) {
            MyToast.show("请输入标题");
            return;
        }
        if (materialId.length() == 0) {
            MyToast.show("请选择转发的素材");
            return;
        }
        loadingDialog.show();
        final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String[] codes = AddressCodeUtil.codes(selectedList);
        String code = codes[0];
        if (pushMode == 2) {
            // 按人员推送时 code 为所选人员的 id
            List<String> ids = new ArrayList<>();
            for (MessageAddressSelectedBean bean : selectedList) {
                ids.add(bean.getAddCode());
            }
            code = android.text.TextUtils.join(",", ids);
        }
        builder.addFormDataPart("uid", BaseApplication.getLoginBean().getUid())
                .addFormDataPart("content", content)
                .addFormDataPart("code", code)
                .addFormDataPart("scenic_id", codes[3])
                .addFormDataPart("start", startTime == 0 ? "" : startTime + "")
                .addFormDataPart("end", endTime == 0 ? "" : endTime + "")
                .addFormDataPart("types", type + "")
                .addFormDataPart("broadcast", is_syn_broadcast.isChecked() ? "1" : "0")
                .addFormDataPart("title", title)
                .addFormDataPart("area_code", codes[2])
                .addFormDataPart("street_code", codes[1])
                .addFormDataPart("push_mode", pushMode + "")
                .addFormDataPart("plan", plan)
                .addFormDataPart("feedback", is_notification_feedback.isChecked() ? "1" : "0")
                .addFormDataPart("screen", isSynShowScreenCb.isChecked() ? "1" : "0")
                .addFormDataPart("material_id", materialId);
        for (int i = 0; i < imageList.size(); i++) {
            String path = imageList.get(i).getCompressPath() != null ? imageList.get(i).getCompressPath() : imageList.get(i).getPath();
            File file = new File(path);
            builder.addFormDataPart("file" + i, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        if (audioPath.length() > 0) {
            File file = new File(audioPath);
            builder.addFormDataPart("audio", file.getName(), RequestBody.create(MediaType.parse("audio/*"), file));
        }
        for (int i = 0; i < audioFilePaths.size(); i++) {
            File file = new File(audioFilePaths.get(i));
            builder.addFormDataPart("audio_file" + i, file.getName(), RequestBody.create(MediaType.parse("audio/*"), file));
        }
        for (int i = 0; i < videoFilePaths.size(); i++) {
            File file = new File(videoFilePaths.get(i));
            builder.addFormDataPart("video_file" + i, file.getName(), RequestBody.create(MediaType.parse("video/*"), file));
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                try {
                    Request request = new Request.Builder().url(ServerSetting.url("http://api.example/v1/SendOut")).post(builder.build()).build();
                    Response response = OkHttpUtil.getInstance().newCall(request).execute();
                    if (response.isSuccessful()) {
                        MessagePushActivity.JsonBean jsonBean = new Gson().fromJson(response.body().charStream(), MessagePushActivity.JsonBean.class);
                        success = jsonBean != null && jsonBean.status;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean finalSuccess = success;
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
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        switch (requestCode) {
            case REQUEST_IMAGE:
                imageList = result;
                imageAdapter.setData(imageList);
                break;
            case REQUEST_AUDIO_FILE:
                for (LocalMedia media : result) {
                    audioFilePaths.add(media.getPath());
                    audioFiles.add(new EssFile(media.getPath()));
                }
                audioFileAdapter.setData(audioFiles);
                break;
            case REQUEST_VIDEO_FILE:
                for (LocalMedia media : result) {
                    videoFilePaths.add(media.getPath());
                    videoFiles.add(new EssFile(media.getPath()));
                }
                videoFileAdapter.setData(videoFiles);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        stopAudio();
        if (isRecording) {
            AudioRecoderUtils.getInstance().cancelRecord();
        }
        super.onDestroy();
    }
}
