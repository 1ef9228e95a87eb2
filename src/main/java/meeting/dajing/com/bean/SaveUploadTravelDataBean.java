/*
 * Pairs a pending travel post with the local file paths of its images, videos and audio, and
 * extends DataSupport so LitePal can store it. All four fields start null and are set only through
 * setters.
 */
package meeting.dajing.com.bean;

import java.util.List;
import org.litepal.crud.DataSupport;

/**
 * 本地保存的待上传游记和它的文件路径
 */
public class SaveUploadTravelDataBean extends DataSupport {

    /**
     * Holds a reference to a separate SaveTravelShareDataBean; replacing it with setData does not
     * copy or merge the previous post's fields.
     */
    private SaveTravelShareDataBean data;
    private List<String> imagePath;
    private List<String> vedioPath;
    private List<String> audioPath;

    public SaveTravelShareDataBean getData() {
        return data;
    }

    public void setData(SaveTravelShareDataBean data) {
        this.data = data;
    }

    public List<String> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<String> imagePath) {
        this.imagePath = imagePath;
    }

    public List<String> getVedioPath() {
        return vedioPath;
    }

    public void setVedioPath(List<String> vedioPath) {
        this.vedioPath = vedioPath;
    }

    public List<String> getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(List<String> audioPath) {
        this.audioPath = audioPath;
    }
}
