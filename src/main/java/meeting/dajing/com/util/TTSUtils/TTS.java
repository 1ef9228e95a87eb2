/*
 * Speech playback contract whose implementations report completion through the ICallBack passed to
 * setCallback.
 */
package meeting.dajing.com.util.TTSUtils;

public interface TTS {

    void init();

    void setCallback(ICallBack iCallBack);

    void playText(String text);

    void destroy();

    boolean isPlaying();

    void stopSpeak();

}
