/*
 * Hands a receiver three Android views (a start-time TextView, a SeekBar and an ImageView) along
 * with a position, a path string and an audio length string. The views are passed by reference, so
 * the receiver updates the same widgets the sender holds.
 */
package meeting.dajing.com.bean;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class TravelSyntheticAudioPlayEvent {
    public TextView startTimeTv;
    public SeekBar  seekBar;
    public ImageView imageView;
    public int position;
    public String path;
    public String audio_leng;

    public TravelSyntheticAudioPlayEvent(TextView startTimeTv, SeekBar seekBar, ImageView imageView, int position, String path, String audio_leng) {
        this.startTimeTv = startTimeTv;
        this.seekBar = seekBar;
        this.imageView = imageView;
        this.position = position;
        this.path = path;
        this.audio_leng = audio_leng;
    }
}
