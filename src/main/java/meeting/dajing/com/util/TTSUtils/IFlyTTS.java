/*
 * Wraps the iFlytek synthesizer behind the TTS interface: init creates and configures the engine,
 * and playText starts speaking. The listener's onCompleted and stopSpeak both end in speakEnd,
 * which clears the playing flag and, for a traffic announcement, the shared
 * BaseApplication.trafficFITtsIsPlay flag. init must run before playText or setVolumeMax, and
 * destroy releases the engine until init runs again.
 */
package meeting.dajing.com.util.TTSUtils;

import android.content.Context;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import meeting.dajing.com.BaseApplication;

/**
 * 讯飞语音合成。一次只播报一段文字，新的文字会打断正在播报的那段。
 * setTafficIndex marks the next text as a traffic-risk announcement: when it ends (or is
 * stopped), BaseApplication.trafficFITtsIsPlay goes back to false.
 */
public class IFlyTTS implements TTS {

    private static final String TAG = "IFlyTTS";

    private final Context mContext;
    private SpeechSynthesizer mTts;
    private ICallBack callBack;
    /**
     * Set as soon as speaking is requested, before the engine reports onSpeakBegin, so isPlaying
     * is already true during start-up.
     */
    private boolean isPlaying = false;
    /** 当前播报的是否为路况提醒 */
    private boolean isTrafficText = false;

    IFlyTTS(Context context) {
        mContext = context;
    }

    @Override
    public void init() {
        mTts = SpeechSynthesizer.createSynthesizer(mContext, new InitListener() {
            @Override
            public void onInit(int code) {
                // The code is only logged, not stored, so later calls still go to the engine.
                Log.e(TAG, "讯飞语音初始化 code = " + code);
            }
        });
        //发音人、语速、音量
        mTts.setParameter("voice_name", "xiaoyan");
        mTts.setParameter("speed", "50");
        mTts.setParameter("volume", "80");
    }

    @Override
    public void setCallback(ICallBack iCallBack) {
        callBack = iCallBack;
    }

    @Override
    public void playText(String text) {
        isPlaying = true;
        mTts.startSpeaking(text, synthesizerListener);
    }

    @Override
    public void destroy() {
        // Stopping first runs speakEnd, so a traffic announcement cut off by destroy still resets
        // the shared flag.
        stopSpeak();
        if (mTts != null) {
            mTts.destroy();
            mTts = null;
        }
    }

    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public void stopSpeak() {
        if (mTts != null) {
            mTts.stopSpeaking();
        }
        // Runs even when mTts is null, so the flags are cleared after destroy as well.
        speakEnd();
    }

    /**
     * 音量调到最大
     */
    public void setVolumeMax() {
        mTts.setParameter("volume", "100");
    }

    /**
     * 下一段文字为路况提醒
     */
    public void setTafficIndex() {
        isTrafficText = true;
    }

    private void speakEnd() {
        isPlaying = false;
        if (isTrafficText) {
            isTrafficText = false;
            BaseApplication.trafficFITtsIsPlay = false;
        }
    }

    private final SynthesizerListener synthesizerListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            isPlaying = true;
        }

        @Override
        public void onCompleted(SpeechError error) {
            speakEnd();
            if (callBack != null) {
                // A null error means success and is reported as 0; otherwise the engine's error
                // code is passed on.
                callBack.onCompleted(error == null ? 0 : error.getErrorCode());
            }
        }
    };
}
