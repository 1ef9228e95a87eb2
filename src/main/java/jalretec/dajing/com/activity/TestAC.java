/*
 * Test screen that wires a zoomable PhotoView, a video view, a settings dialog and audio record
 * and playback helpers together. onCreate binds views, connects the shared MediaSessionConnection
 * (disconnected again in onDestroy), loads a default image into the PhotoView and attaches its
 * listeners. Audio status callbacks go to the AudioRecoderUtils singleton, and tapping textView3
 * stops recording through it. streamPlayMode plays a raw 16 kHz mono 16-bit PCM file on a
 * background thread with the buffer size computed for recording.
 */
package jalretec.dajing.com.activity;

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
import com.lzx.starrysky.manager.MediaSessionConnection;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import jalretec.dajing.com.R;
import jalretec.dajing.com.base.BaseInitActivity;
import jalretec.dajing.com.util.ActivityUtil;
import jalretec.dajing.com.util.AudioRecoderUtils;
import jalretec.dajing.com.util.GlideApp;
import jalretec.dajing.com.views.MeetingSetDialog;

public class TestAC extends BaseInitActivity {

    @BindView(R.id.car_info_iv)
    PhotoView carInfoIv;


    /**
     * Minimum AudioRecord buffer in bytes for 16 kHz mono 16-bit input, computed when the instance
     * is constructed; streamPlayMode reuses it as both the AudioTrack buffer size and the read
     * chunk size, so playback must keep this same rate, channel count and encoding.
     */
    int nMinBufSize = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    private IjkVideoView ijkVideoView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_test);
        ButterKnife.bind(this);


        // Paired with disconnect in onDestroy on the same singleton.
        MediaSessionConnection.getInstance().connect();

        TextView tv_stop = (TextView) findViewById(R.id.textView2);
        tv_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MeetingSetDialog meetingSetDialog = new MeetingSetDialog(TestAC.this);
                meetingSetDialog.show();
            }
        });
        TextView tv_finish = (TextView) findViewById(R.id.textView3);
        ijkVideoView = (IjkVideoView) findViewById(R.id.ijk);
        GlideApp.with(this)
                .load(R.mipmap.app_default_start_image)
                .into(carInfoIv);
        carInfoIv.setMinimumScale(1);
        carInfoIv.setMaximumScale(10);
        carInfoIv.setOnMatrixChangeListener(new TestAC.MatrixChangeListener());
        //点击图片时打开消息上报页面
        carInfoIv.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // The tap coordinates are ignored, so every tap opens the same screen.
                ActivityUtil.startActivity(TestAC.this, MessageReportActivity.class);
            }
        });
        //设置滑动图像改变监听
        carInfoIv.setOnPhotoViewMoveListener(new OnPhotoViewMoveListener() {
            @Override
            public void onPhotoViewMove() {

            }
        });
        //设置图像缩放超出预设范围监听
        carInfoIv.setOnScaleOverListener(new OnScaleOverListener() {
            @Override
            public void onScaleOver(RectF mDisplayRect) {

            }
        });


        // getInstance returns one shared recorder, so both listener registrations below and
        // stopRecord in the textView3 handler act on the same object.
        AudioRecoderUtils audioRecoderUtils_p = AudioRecoderUtils.getInstance();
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


        AudioRecoderUtils audioRecoderUtils = audioRecoderUtils_p;
        audioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
            }

            @Override
            public void onStop(String filePath) {
                // Reads the finished recording into bbytes; any exception, such as a missing file,
                // is only printed and leaves bbytes null or partly filled.
                byte[] bbytes = null;
                try {
                    InputStream ins = null;
                    ins = new FileInputStream(filePath);
                    bbytes = new byte[(int) filePath.length()];
                    ins.read(bbytes);
                    ins.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // audioRecoderUtils is assigned once, which is what lets this anonymous class
                // capture it.
                audioRecoderUtils.stopRecord();
            }
        });


    }


    private void setAmr(final String file) {
        Thread audioThread = new Thread(new Runnable() {
            public void run() {
            }
        });
        audioThread.start();


    }

    /**
     * Starts the track before any data is written, then feeds it from a worker thread so the UI
     * thread is not blocked; the outer finally stops and releases the track after normal end of
     * file or an IOException, once the inner finally has closed the stream.
     */
    public void streamPlayMode(final String path) {

        final AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, nMinBufSize,
                AudioTrack.MODE_STREAM);
        audioTrack.play();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final InputStream in = new FileInputStream(path);


                    try {

                        byte[] tempBuffer = new byte[nMinBufSize];// 字节数组，作为数据缓冲器然后拷贝给播放器工作

                        int readCount = 0;
                        // 循环读取数据，跳过出错或为空的读取结果
                        while (in.available() > 0) {
                            // read returns -1 at end of stream, otherwise the count read, so the
                            // check below lets through only chunks that carry data; with a
                            // 1280-byte buffer and a 3000-byte file the writes are 1280, 1280 and
                            // 440 bytes.
                            readCount = in.read(tempBuffer);
                            if (readCount != AudioTrack.ERROR_INVALID_OPERATION && readCount != AudioTrack.ERROR_BAD_VALUE
                                    && readCount != 0 && readCount != -1) {
                                // In MODE_STREAM this write blocks until the data is queued, which
                                // paces the loop to playback speed.
                                audioTrack.write(tempBuffer, 0, readCount);
                            }
                        }

                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                } finally {
                    audioTrack.stop();
                    audioTrack.release();
                }
            }
        }).start();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaSessionConnection.getInstance().disconnect();
    }


    private class MatrixChangeListener implements OnMatrixChangedListener {

        @Override
        public void onMatrixChanged(RectF rect) {
            Log.e("PhotoView", "onMatrixChanged");
        }
    }

}
