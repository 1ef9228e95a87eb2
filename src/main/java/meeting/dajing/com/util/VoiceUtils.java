/*
 * Switches sound from the speaker to the earpiece for call-style playback, and can turn the
 * speaker back on. The constructor keeps the Activity and puts the AudioManager in a static field
 * that all instances share. closedVoice marks the switch, so openVoice only acts after it.
 */
package meeting.dajing.com.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

/**
 * Des  :  声音播放控制
 */
public class VoiceUtils {

    /**
     * Static, so each new instance replaces the manager that every instance uses.
     */
    private  static AudioManager  audioManager;
    private Activity activity;
    public VoiceUtils(Activity activity){
        this.activity = activity;
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    }
    private boolean isClosed;
    public void openVoice(){
        // Nothing in this class resets isClosed, so after one closedVoice call every openVoice
        // call turns the speaker on.
        if (isClosed) {
            audioManager.setSpeakerphoneOn(true);
        }
    }
    public void closedVoice(){
        isClosed = true;
        audioManager.setSpeakerphoneOn(false);
        audioManager.setRouting(AudioManager.MODE_NORMAL, AudioManager.ROUTE_EARPIECE, AudioManager.ROUTE_ALL);
        // The hardware volume keys in this Activity then adjust the voice-call stream.
        activity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }
}
