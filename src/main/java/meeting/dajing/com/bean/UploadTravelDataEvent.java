/*
 * Bundles a TravelShareDataBean with lists of local image, video and audio paths so they move
 * together as one object.
 */
package meeting.dajing.com.bean;

import java.util.List;

/**
 * 要上传的游记和它的图片/视频/音频路径
 */
public class UploadTravelDataEvent {

    /**
     * Fields are public and also have getters; both reach the same references, which the
     * constructor stores as passed.
     */
    public TravelShareDataBean data;
    public List<String> imagePath;
    public List<String> vedioPath;
    public List<String> audioPath;

    public UploadTravelDataEvent(TravelShareDataBean data, List<String> imagePath, List<String> vedioPath, List<String> audioPath) {
        this.data = data;
        this.imagePath = imagePath;
        this.vedioPath = vedioPath;
        this.audioPath = audioPath;
    }

    public TravelShareDataBean getData() {
        return data;
    }

    public List<String> getImagePath() {
        return imagePath;
    }

    public List<String> getVedioPath() {
        return vedioPath;
    }

    public List<String> getAudioPath() {
        return audioPath;
    }
}
