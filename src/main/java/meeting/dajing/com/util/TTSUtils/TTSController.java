/*
 * Lazily created singleton bound to the application context, so no activity is kept alive. It owns
 * one IFlyTTS and forwards stop requests to whichever engine is current.
 */
package meeting.dajing.com.util.TTSUtils;

import android.content.Context;

/**
 * 语音播报控制。Holds the speech engine chosen with setTTSType; only the iFlytek engine exists
 * (ALiTTS has no engine).
 */
public class TTSController {

    public enum TTSType {
        IFLYTTS
    }

    private static TTSController sInstance;

    private final Context mContext;
    public IFlyTTS iflyTTS;
    private TTS tts;

    private TTSController(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized TTSController getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TTSController(context);
        }
        return sInstance;
    }

    /**
     * Starts (again) the speech engine; it may have been destroyed by the previous screen.
     */
    public void init() {
        // The same IFlyTTS is reused and only re-initialised, so callers holding iflyTTS keep a
        // valid reference.
        if (iflyTTS == null) {
            iflyTTS = new IFlyTTS(mContext);
        }
        iflyTTS.init();
        tts = iflyTTS;
    }

    public void setTTSType(TTSType type) {
        // type must not be null; switching on null throws.
        switch (type) {
            case IFLYTTS:
                tts = iflyTTS;
                break;
        }
    }

    /**
     * 停止当前播报
     */
    public void stopSpeaking() {
        // Before init there is no engine, so stopping does nothing.
        if (tts != null) {
            tts.stopSpeak();
        }
    }
}
