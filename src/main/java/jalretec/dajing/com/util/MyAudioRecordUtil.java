/*
 * Drives push-to-talk voice recording from a TextView. recordAudioSet inflates a microphone popup,
 * registers a status listener on the AudioRecoderUtils instance and installs the touch listener,
 * so touches do nothing special until it has run. Pressing starts recording and shows the popup.
 * Dragging upward switches to a cancel state and dragging back down switches back. Releasing then
 * cancels, discards presses shorter than one second, or stops and passes the file path and last
 * reported duration to the AudioRecordListener. Volume updates during recording resize the popup
 * icon through setDBGradle.
 */
package jalretec.dajing.com.util;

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

import jalretec.dajing.com.R;
import jalretec.dajing.com.bean.AudioRecordListener;
import jalretec.dajing.com.views.PopupWindowFactory;

import static android.Manifest.permission.RECORD_AUDIO;

/**
 * 录音工具类
 */

public class MyAudioRecordUtil {
    private Context mContext;
    private Activity mActivity;
    private TextView mTextView;
    private AudioRecoderUtils mAudioRecoderUtils;               //音频录制工具类
    private PopupWindowFactory mPop;                            //录音时的弹窗
    private AudioRecordListener audioRecordListener;
    /**
     * Views from the inflated popup; they stay null until recordAudioSet runs, and setDBGradle and
     * the move handling depend on them.
     */
    private ImageView RecordingIcon, iv_recording_main_bg;
    /**
     * Start time of the current press, set on every ACTION_DOWN, so ACTION_UP measures hold length
     * against it.
     */
    private long firstTime = 0;
    /**
     * Passed to requestPermissions, so the activity's permission result callback receives this
     * code.
     */
    private final int PERMISSION_REQUEST_CODE = 1;       //录音权限请求码

    /**
     * Only stores references; no views or listeners are set up until recordAudioSet is called.
     */
    public MyAudioRecordUtil(Context context, TextView textView, Activity activity) {
        mContext = context;
        mTextView = textView;
        mActivity = activity;
    }

    public void setRecordListener(AudioRecordListener audioRecordListener) {
        this.audioRecordListener = audioRecordListener;
    }

    public void removeRecordListener() {
        audioRecordListener = null;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void recordAudioSet() {
        View mPopView = View.inflate(mContext, R.layout.layout_microphone, null);
        mPop = new PopupWindowFactory(mContext, mPopView);
        RecordingIcon = mPopView.findViewById(R.id.iv_recording_icon);
        iv_recording_main_bg = mPopView.findViewById(R.id.iv_recording_main_bg);
        ViewGroup.LayoutParams para = RecordingIcon.getLayoutParams();
        // Raw pixel height, not dp, used until the first volume update replaces it with a dp-based
        // size.
        para.height = 50;
        RecordingIcon.setLayoutParams(para);
        mAudioRecoderUtils = AudioRecoderUtils.getInstance();
        final String[] smhttpFilePath = {""};

        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            // Keeps the latest duration from onUpdate so onStop can report it with the path; if no
            // update arrived it stays 0.
            long timeL = 0;

            //录音中....db为声音分贝，time为录音时长
            @Override
            public void onUpdate(double db, long time) {
                timeL = time;
                setDBGradle(db);
            }

            //录音结束，filePath为保存路径
            @Override
            public void onStop(String filePath) {
                // The listener may have been cleared through removeRecordListener, so a stop with
                // no listener is silently dropped.
                if (audioRecordListener != null) {
                    audioRecordListener.audioRecordListener(filePath, timeL);
                }
            }
        });

        /**
         * 长按录音
         */
        final float[] initY = {0};
        mTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Checked on every touch event, so without the permission every event requests it
                // and no recording starts.
                Boolean flag = ActivityCompat.checkSelfPermission(mContext, RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
                if (flag) {
                    // Each event gets its own timestamp; ACTION_DOWN stores it in firstTime, and
                    // ACTION_UP or ACTION_CANCEL compares against it.
                    long secondTime = System.currentTimeMillis();
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mTextView.setText("松开结束");
                            mAudioRecoderUtils.startRecord();
                            mPop.showAtLocation(mTextView, Gravity.CENTER, 0, 0);
                            firstTime = secondTime;
                            break;

                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Resetting the baseline makes the next press's first move set a fresh
                            // reference point.
                            initY[0] = 0;
                            // The cancel state is detected from the button text alone, so the text
                            // set in the move handling must match this string exactly.
                            if ("松开手指，取消说话".equals(mTextView.getText())) {
                                mAudioRecoderUtils.cancelRecord();
                                mTextView.setText("按住 说话");
                            } else if (secondTime - firstTime < 1000) {
                                mAudioRecoderUtils.cancelRecord();
                                ToastUtil.showToast(mContext, "录音时间小于一秒");
                                mTextView.setText("按住 说话");
                            } else {
                                mAudioRecoderUtils.stopRecord();
                                mTextView.setText("按住 说话");
                            }
                            mPop.dismiss();
                            break;

                        case MotionEvent.ACTION_MOVE:
                            // A zero baseline means this is the first move of the press, so the
                            // view is reset to the normal recording look and the baseline is
                            // taken.
                            if (initY[0] == 0) {
                                iv_recording_main_bg.setImageResource(R.mipmap.icon_normal_record);
                                RecordingIcon.setVisibility(View.VISIBLE);
                                mTextView.setText("松开 结束");
                                initY[0] = motionEvent.getY();
                            } else {
                                // Compared by direction and against the last switch point.
                                // Example: baseline 20, finger at -60 gives 20 - (-60) = 80 > 30, so
                                // moving above the view also enters cancel.
                                if (initY[0] - motionEvent.getY() > 30) {
                                    iv_recording_main_bg.setImageResource(R.mipmap.icon_cancel_recored);
                                    RecordingIcon.setVisibility(View.GONE);
                                    mTextView.setText("松开手指，取消说话");
                                    initY[0] = motionEvent.getY();
                                }
                                // Moving back down more than 10 px below the last switch point
                                // restores the normal state; example: baseline 100, finger at 115
                                // gives -15 < -10.
                                if (initY[0] - motionEvent.getY() < -10) {
                                    iv_recording_main_bg.setImageResource(R.mipmap.icon_normal_record);
                                    RecordingIcon.setVisibility(View.VISIBLE);
                                    mTextView.setText("松开 结束");
                                    initY[0] = motionEvent.getY();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    audioCheckPermission();
                }
                // Consuming every event keeps move and up events coming to this listener for the
                // whole press.
                return true;
            }
        });
    }

    /**
     * 录音权限获取
     */
    private void audioCheckPermission() {
        // Below Android M, permissions are granted at install time, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean permissionState = ContextCompat.checkSelfPermission(mContext,
                    RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
            if (!permissionState) {
                ActivityCompat.requestPermissions(mActivity, new String[]{RECORD_AUDIO},
                        PERMISSION_REQUEST_CODE);
            }
        }
    }

    //根据声音高低调整语音动画图片的大小
    private void setDBGradle(double db) {
        ViewGroup.LayoutParams para = RecordingIcon.getLayoutParams();
        // Example: db 30 fails the checks below 10, 15, 20 and 25 and passes db < 40, giving 70
        // dp; db of 90 or more leaves the previous height unchanged.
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
        // The params are set again so the changed height is applied to the icon.
        RecordingIcon.setLayoutParams(para);
    }
}
