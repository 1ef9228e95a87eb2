/*
 * Stores one travel post waiting for upload as a LitePal row through DataSupport, keeping every
 * value as text. The post's own id lives in travel_id but is exposed as getId and setId, so
 * callers see a post id while the row keeps its separate row number.
 */
package meeting.dajing.com.bean;

import org.litepal.crud.DataSupport;

/**
 * 本地保存的待上传游记 (媒体map存为json)
 */
public class SaveTravelShareDataBean extends DataSupport {

    // 游记id; 不叫 id, LitePal 把 id 当行号
    private String travel_id;
    private String title;
    private String content;
    private String images;
    private String shareurl;
    /**
     * These three columns are opaque text here; building and parsing them is left to the caller,
     * and null means none was set.
     */
    private String img_array;
    private String audio_array;
    private String video_array;

    /**
     * Named getId but reads travel_id, so it never returns the LitePal row number.
     */
    public String getId() {
        return travel_id;
    }

    public void setId(String id) {
        this.travel_id = id;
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

    public String getImg_array() {
        return img_array;
    }

    public void setImg_array(String img_array) {
        this.img_array = img_array;
    }

    public String getAudio_array() {
        return audio_array;
    }

    public void setAudio_array(String audio_array) {
        this.audio_array = audio_array;
    }

    public String getVideo_array() {
        return video_array;
    }

    public void setVideo_array(String video_array) {
        this.video_array = video_array;
    }
}
