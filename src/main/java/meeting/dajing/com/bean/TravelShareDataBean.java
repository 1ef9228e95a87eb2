/*
 * Carries a travel note's share data: id, title, content, images and share URL, plus three maps
 * for images, audio and video, each keyed to a file name. Every field has a setter, so the object
 * can be built locally as well as parsed, and UploadTravelDataEvent carries it.
 */
package meeting.dajing.com.bean;

import java.util.Map;

/**
 * 合成游记的分享信息 (upLoadSyntheticTravelPrepare); 媒体map: key -> 文件名
 */
public class TravelShareDataBean {

    private String id;
    private String title;
    private String content;
    private String images;
    private String shareurl;
    /**
     * The three maps are null until set or deserialized, so callers must check them before
     * iterating.
     */
    private Map<String, String> img_array;
    private Map<String, String> audio_array;
    private Map<String, String> video_array;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public Map<String, String> getImg_array() {
        return img_array;
    }

    public void setImg_array(Map<String, String> img_array) {
        this.img_array = img_array;
    }

    public Map<String, String> getAudio_array() {
        return audio_array;
    }

    public void setAudio_array(Map<String, String> audio_array) {
        this.audio_array = audio_array;
    }

    public Map<String, String> getVideo_array() {
        return video_array;
    }

    public void setVideo_array(Map<String, String> video_array) {
        this.video_array = video_array;
    }
}
