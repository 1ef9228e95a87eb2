/* Stand-in for the iFlytek text-to-speech engine (com.iflytek.cloud: native engine and iFlytek's
 * servers, not served by Maven Central). A plain stand-in that makes no sound: startSpeaking
 * reports the begin and the end of the text on the main thread; stopSpeaking cancels a text not
 * yet reported. Parameters are kept; the texts spoken are kept in order (spoken()), as what a listener heard. */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final List<String> SPOKEN = new ArrayList<>();
    private final Map<String, String> parameters = new HashMap<>();
    /** Bumped by each start/stop so a cancelled text is not reported. */
    private int session;

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        // The init listener always gets 0, the SDK's success code, a moment later on the main
        // thread, whereas the SDK reports another code when the engine fails to start.
        if (listener != null) {
            synthesizer.mainHandler.post(() -> listener.onInit(0));
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    /** Returns 0 (success). */
    public int startSpeaking(String text, final SynthesizerListener listener) {
        final int mySession = ++session;
        mainHandler.post(() -> {
            if (mySession == session) {
                SPOKEN.add(text);
            }
            if (mySession == session && listener != null) {
                listener.onSpeakBegin();
                listener.onCompleted(null);
            }
        });
        return 0;
    }

    /** The texts spoken so far (begun and not cancelled before), oldest first. */
    public static List<String> spoken() {
        return new ArrayList<>(SPOKEN);
    }

    public void stopSpeaking() {
        session++;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
