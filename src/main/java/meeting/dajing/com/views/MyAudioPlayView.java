/*
 * IjkVideoView subclass used for audio. It forwards the player's prepared and completion callbacks
 * to the two listeners given to setPlayerListenerce. It resets mCurrentPosition to 0 on completion
 * and on release. It always reports false to the base class's network check. setPlayerListenerce
 * must run before playback prepares, because both listeners are called without a null check.
 */
package meeting.dajing.com.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.IjkVideoView;

import meeting.dajing.com.bean.AudioPlayCompletion;
import meeting.dajing.com.bean.AudioPlayStart;
import meeting.dajing.com.fragment.FirstPage_SpotInfoFragment;

public class MyAudioPlayView extends IjkVideoView {
    private AudioPlayCompletion audioPlayCompletion;
    private AudioPlayStart audioPlayStart;

    public MyAudioPlayView(@NonNull Context context) {
        super(context);
    }

    public MyAudioPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAudioPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayerListenerce(AudioPlayCompletion audioPlayCompletion, AudioPlayStart audioPlayStart) {

        this.audioPlayCompletion = audioPlayCompletion;
        this.audioPlayStart = audioPlayStart;

    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        // The base completion runs and the listener is told before the position is zeroed.
        audioPlayCompletion.audioPlayCompletion();
        mCurrentPosition = 0;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Called once the base class has prepared the media, so the listener can react to playback
        // starting.
        audioPlayStart.audioPlayStart();

    }

    @Override
    protected boolean checkNetwork() {
        return false;
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();
    }

    @Override
    public void release() {
        // Cleared before the base release, so a later playback of this view begins at zero.
        mCurrentPosition = 0;
        if (FirstPage_SpotInfoFragment.audioIsPlaying) {
            long currentPosition = getCurrentPosition();
        }
        super.release();
    }


}
