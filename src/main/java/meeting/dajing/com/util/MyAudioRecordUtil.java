/*
 * Turns a TextView into a hold-to-talk button. Pressing starts a recording on the recorder from
 * AudioRecoderUtils.getInstance and shows a microphone popup, sliding up switches to cancel mode,
 * and releasing either cancels or stops the recording. recordAudioSet builds the popup and
 * attaches the touch listener. The listener from setRecordListener then gets the file path and
 * last reported duration when a recording stops. Without RECORD_AUDIO, touches only trigger a
 * permission request.
 */
package meeting.dajing.com.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.AudioRecordListener;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.views.PopupWindowFactory;

public class MyAudioRecordUtil {
    private AudioRecoderUtils mAudioRecoderUtils;
    /**
     * Time of the latest press from System.currentTimeMillis, compared with the release time to
     * reject recordings shorter than a second.
     */
    private long firstTime = 0;

    private ImageView RecordingIcon, iv_recording_main_bg;
    private Context mContext;
    private PopupWindowFactory mPop;
    private TextView mTextView;
    /**
     * Request code sent with the RECORD_AUDIO request; the system delivers the answer to
     * mActivity, not to this class.
     */
    private final int PERMISSION_REQUEST_CODE = 1;
    private Activity mActivity;
    private AudioRecordListener audioRecordListener;

    /**
     * context inflates views and checks permission, textView becomes the talk button, and activity
     * receives the permission request.
     */
    public MyAudioRecordUtil(Context context, TextView textView, Activity activity) {
        mContext = context;
        mTextView = textView;
        mActivity = activity;
    }

    public void setRecordListener(AudioRecordListener listener) {
        audioRecordListener = listener;
    }

    /**
     * While no listener is set, onStop skips the callback.
     */
    public void removeRecordListener() {
        audioRecordListener = null;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void recordAudioSet() {
        //录音动画
        View mPopView = View.inflate(mContext, R.layout.layout_microphone, null);
        mPop = new PopupWindowFactory(mContext, mPopView);
        RecordingIcon = mPopView.findViewById(R.id.iv_recording_icon);
        iv_recording_main_bg = mPopView.findViewById(R.id.iv_recording_main_bg);
        ViewGroup.LayoutParams para = RecordingIcon.getLayoutParams();
        // The level icon starts at 50 raw pixels until the first level update resizes it in dp.
        para.height = 50;
        RecordingIcon.setLayoutParams(para);
        //录音工具
        mAudioRecoderUtils = AudioRecoderUtils.getInstance();
        String[] strings = new String[]{""};

        //录音回调
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            //录音中....db为声音分贝，time为录音时长
            long timeL = 0;

            // Keeps the latest duration in timeL, which onStop passes on with the file path, and
            // resizes the level icon from db.
            @Override
            public void onUpdate(double db, long time) {
                //根据分贝值来设置录音时话筒图标的上下波动
                timeL = time;
                setDBGradle(db);

            }

            //录音结束，filePath为保存路径
            @Override
            public void onStop(String filePath) {
                if (audioRecordListener != null)
                    audioRecordListener.audioRecordListener(filePath, timeL);
            }

        });

        // One-element array so the anonymous listener can change the anchor Y; 0 means no anchor
        // yet, and the first move sets one.
        float[] initY = new float[]{0};
        mTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Permission is checked on every event; without it the touch is still consumed and
                // only a request is made.
                Boolean flag = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
                if (flag) {
                    // secondTime is this event's time; on ACTION_UP or ACTION_CANCEL it serves as
                    // the release time.
                    long secondTime = System.currentTimeMillis();
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            //点击录音按钮动画效果
                            mTextView.setText("松开结束");
                            mAudioRecoderUtils.startRecord();
                            mPop.showAtLocation(mTextView, Gravity.CENTER, 0, 0);
                            // firstTime is set on every press, so release measures this hold.
                            firstTime = secondTime;// 更新firstTime
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Clearing the anchor makes the next gesture's first move set a fresh
                            // one.
                            initY[0] = 0;
                            // Cancel mode is detected from the label text set in ACTION_MOVE, so
                            // this string has to match that label exactly.
                            if ("松开手指，取消说话".equals(mTextView.getText())) {
                                mAudioRecoderUtils.cancelRecord();
                                mTextView.setText("按住 说话");
                            } else {
                                //下面是长按说话时间控制
                                //松开按钮后动画结束
                                if (secondTime - firstTime < 1000) {
                                    mAudioRecoderUtils.cancelRecord();
                                    MyToast.show("录音时间小于一秒");
                                    mTextView.setText("按住 说话");
                                } else {
                                    mAudioRecoderUtils.stopRecord();
                                    mTextView.setText("按住 说话");
                                }
                            }
                            mPop.dismiss();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // The first move only shows the normal icon and stores the anchor; the
                            // thresholds apply from the second move on.
                            if (initY[0] == 0) {
                                iv_recording_main_bg.setImageResource(R.mipmap.icon_normal_record);
                                RecordingIcon.setVisibility(View.VISIBLE);
                                mTextView.setText("松开 结束");
                                initY[0] = event.getY();
                            } else {
                                // Moving up more than 30 above the anchor enters cancel mode, and
                                // moving down more than 10 leaves it. Each switch moves the anchor.
                                // Example: anchor 40 and y 5 gives 35, so cancel mode starts; then
                                // y 20 against the new anchor 5 gives -15, so it ends.
                                if (initY[0] - event.getY() > 30) {
                                    iv_recording_main_bg.setImageResource(R.mipmap.icon_cancel_recored);
                                    RecordingIcon.setVisibility(View.GONE);
                                    mTextView.setText("松开手指，取消说话");
                                    initY[0] = event.getY();
                                }
                                if (initY[0] - event.getY() < -10) {
                                    iv_recording_main_bg.setImageResource(R.mipmap.icon_normal_record);
                                    RecordingIcon.setVisibility(View.VISIBLE);
                                    mTextView.setText("松开 结束");
                                    initY[0] = event.getY();
                                }
                            }
                            break;
                    }
                } else {
                    //去申请动态权限
                    audioCheckPermission();
                }
                // Returning true consumes every event, so the view keeps receiving the whole
                // gesture, including the release.
                return true;
            }
        });
    }

    //动态申请录音权限
    private void audioCheckPermission() {
        // Below API 23 nothing is requested, because permissions there are granted at install
        // time.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO);
            boolean permissionState = checkPermission == PackageManager.PERMISSION_GRANTED;
            if (!permissionState) {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.RECORD_AUDIO,}, PERMISSION_REQUEST_CODE);
            }
        }
    }


    //设置分贝图片等级
    private void setDBGradle(double db) {
        // Maps db to an icon height in dp: 30 db falls in the 25 to 40 band and gives 70dp, and
        // anything under 10 gives 10dp. At 90 db or more no branch matches and the previous height
        // stays.
        ViewGroup.LayoutParams para = RecordingIcon.getLayoutParams();
        if (db < 10) {
            para.height = Util.dp2px(mContext, 10);
        } else if (db < 15) {
            para.height = Util.dp2px(mContext, 25);
        } else if (db < 20) {
            para.height = Util.dp2px(mContext, 40);
        } else if (db < 25) {
            para.height = Util.dp2px(mContext, 55);
        } else if (db < 40) {
            para.height = Util.dp2px(mContext, 70);
        } else if (db < 50) {
            para.height = Util.dp2px(mContext, 85);
        } else if (db < 90) {
            para.height = Util.dp2px(mContext, 100);
        }
        RecordingIcon.setLayoutParams(para);
    }
}
