/*
 * A test screen that shows a default image in a zoomable PhotoView and opens MessageReportActivity
 * when the image is tapped. Tapping textView2 opens a MeetingSetDialog, and tapping textView3
 * stops recording on the AudioRecoderUtils instance. Two status listeners are registered on that
 * recorder; the second one reads the finished file at the path handed to onStop. streamPlayMode
 * plays a raw 16 kHz mono 16-bit PCM file through a streaming AudioTrack fed from a background
 * thread. nMinBufSize serves both as the track buffer size and as the read chunk size.
 */
package meeting.dajing.com.activity;

import android.graphics.RectF;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import com.github.chrisbanes.photoview.OnPhotoViewMoveListener;
import com.github.chrisbanes.photoview.OnScaleOverListener;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.AudioRecoderUtils;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.views.MeetingSetDialog;

public class TestAC extends BaseInitActivity {
    @BindView(R.id.car_info_iv)
    PhotoView carInfoIv;
    private IjkVideoView ijkVideoView;
    /**
     * Smallest recording buffer, in bytes, for 16 kHz mono 16-bit PCM, computed once when the
     * activity object is created; streamPlayMode reuses it for its AudioTrack and its read buffer.
     * At this format one second of audio is 16000 samples × 2 bytes = 32000 bytes.
     */
    int nMinBufSize = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_test);
        // Must follow setContentView and come before any use of carInfoIv, since it fills the
        // @BindView field through TestAC_ViewBinding; before this call the field is null.
        ButterKnife.bind(this);
        final TextView textView2 = (TextView) findViewById(R.id.textView2);
        TextView textView3 = (TextView) findViewById(R.id.textView3);
        ijkVideoView = (IjkVideoView) findViewById(R.id.ijk);
        GlideApp.with(TestAC.this).load(R.mipmap.app_default_start_image).into(carInfoIv);
        // Zoom is limited to between the fitted size (1x) and ten times that size.
        carInfoIv.setMinimumScale(1.0f);
        carInfoIv.setMaximumScale(10.0f);
        carInfoIv.setOnMatrixChangeListener(new MatrixChangeListener());
        carInfoIv.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                ActivityUtil.startActivity(TestAC.this, MessageReportActivity.class);
            }
        });
        carInfoIv.setOnPhotoViewMoveListener(new OnPhotoViewMoveListener() {
            @Override
            public void onPhotoViewMove() {
            }
        });
        carInfoIv.setOnScaleOverListener(new OnScaleOverListener() {
            @Override
            public void onScaleOver(RectF rect) {
            }
        });
        // The same recorder object is used by both listener registrations below and by the
        // textView3 click that stops recording.
        final AudioRecoderUtils audioRecoderUtils_p=AudioRecoderUtils.getInstance();
        audioRecoderUtils_p.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
               Log.e("reaudioTime", "time 1 = " + db);
            }

            @Override
            public void onStop(String filePath) {
                Log.e("reaudioTime", "time 2 = " + filePath);
            }
        });

        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MeetingSetDialog meetingSetDialog=new MeetingSetDialog(TestAC.this);
                meetingSetDialog.show();
            }
        });
        audioRecoderUtils_p.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
            }

            @Override
            public void onStop(String filePath) {
                // Opening or reading the recorded file may fail; the exception is only printed, so
                // the callback returns normally either way.
                try {
                    FileInputStream ins = new FileInputStream(filePath);//filePath内容为读取出来的音频文件的路径
                    byte[] bbytes = new byte[filePath.length()];
                    ins.read(bbytes);//将文件的字节内容保存到bbytes数组中
                    ins.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioRecoderUtils_p.stopRecord();
            }
        });
    }

    private void setAmr(final String amrPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();

    }
    /**
     * The file at path must be headerless 16-bit mono PCM sampled at 16 kHz, because its bytes go
     * to the track unchanged; any other content plays at the wrong speed or as noise. The method
     * returns at once and playback runs on a new thread.
     */
    public void streamPlayMode(final String path) {
        /**
         AudioTrack(int streamType, int sampleRateInHz, int channelConfig, int audioFormat,int bufferSizeInBytes, int mode)
         int streamType ：指明流类型,可以取:STREAM_ALARM、STREAM_MUSIC、STREAM_RING、STREAM_SYSTEM、STREAM_VOICE_CALL或STREAM_NOTIFICATION中的一个
         int sampleRateInHz：表示内容数据的采样率
         int channelConfig ：描述音频通道的常数
         int audioFormat： PCM音频数据的格式 。可选的格式有ENCODING_PCM_16BIT 、ENCODING_PCM_8BIT、
         int bufferSizeInBytes：传递给AudioTrack 的 Buffer 大小（bytes）
         int mode 流模式 。streaming or static.
         */
        //实例化对象时，需要指定流类型，采样频率，采样精度，输出通道，缓冲去长度，播放模式
        final AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                16000,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                nMinBufSize,
                AudioTrack.MODE_STREAM);
        // 开始播放
        audioTrack.play();
        // 由于AudioTrack播放的是流，所以，我们需要一个输入流来给它提供数据。
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    InputStream in = new FileInputStream(path);
                    try {
                        byte[] tempBuffer = new byte[nMinBufSize];

                        // available() gives the bytes still unread in the file, so the loop ends
                        // once the whole file has been handed to the track.
                        while (in.available() > 0) {
                            int readCount = in.read(tempBuffer);

                            // With these AudioTrack constants, a count of zero, or the -1 that
                            // read returns at end of stream, is skipped, so write only receives
                            // counts of bytes actually read.
                            if (readCount == AudioTrack.ERROR_INVALID_OPERATION ||
                                    readCount == AudioTrack.ERROR_BAD_VALUE ||
                                    readCount == AudioTrack.ERROR ||
                                    readCount ==AudioTrack.SUCCESS) {
                                continue;
                            }
                            // 将buffer内容给音轨，边播边读。这是一种播放方式
                            // 还有一种是一次性将bytes全部读入。
                            audioTrack.write(tempBuffer, 0, readCount);
                        }

                    } finally { // 不管是否正常(有异常)都要记得关流
                        in.close();
                    }
                } catch (IOException ex) {

                } finally {
                    // Runs whether the read loop ends normally or with an exception, so the native
                    // track is stopped and released in every case; it cannot be played again after
                    // release.
                    audioTrack.stop();
                    audioTrack.release();
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Logs each change of the PhotoView display matrix, which happens on every zoom or pan.
     */
    private class MatrixChangeListener implements OnMatrixChangedListener {

        @Override
        public void onMatrixChanged(RectF rect) {
            Log.e("PhotoView", "onMatrixChanged");
        }
    }

}
