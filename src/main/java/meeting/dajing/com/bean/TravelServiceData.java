/*
 * Groups media items into four lists of TravelItemData (audio, video, images, content) and a list
 * of TravelItemVedio file names. Each list starts empty. Each getter returns the live list, so
 * adding to the returned list changes this object, and each setter swaps in the given reference,
 * null included. The object is Serializable, and both item classes are non-static inner classes,
 * so each item holds a reference to its enclosing TravelServiceData that serialization writes
 * along with it.
 */
package meeting.dajing.com.bean;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, so all non-transient fields here and in the inner classes need to serialize as well.
 */
public class TravelServiceData implements Serializable{
    private List<TravelItemData> audio = new ArrayList<>();
    private List<TravelItemData> video = new ArrayList<>();
    private List<TravelItemData> images = new ArrayList<>();
    private List<TravelItemData> content = new ArrayList<>();
    private List<TravelItemVedio> tmpVedios = new ArrayList<>();

    public List<TravelItemVedio> getTmpVedios() {
        return tmpVedios;
    }

    public void setTmpVedios(List<TravelItemVedio> tmpVedios) {
        this.tmpVedios = tmpVedios;
    }

    public void setContent(List<TravelItemData> content) {
        this.content = content;
    }

    public List<TravelItemData> getContent() {
        return content;
    }

    public void setAudio(List<TravelItemData> audio) {
        this.audio = audio;
    }

    public void setVideo(List<TravelItemData> video) {
        this.video = video;
    }

    public void setImages(List<TravelItemData> images) {
        this.images = images;
    }

    public List<TravelItemData> getAudio() {
        return audio;
    }

    public List<TravelItemData> getVideo() {
        return video;
    }

    public List<TravelItemData> getImages() {
        return images;
    }

    /**
     * Holds only a file name. As an inner class it can only be created through an instance of the
     * outer class, for example outer.new TravelItemVedio().
     */
    public class TravelItemVedio implements Serializable{
        private String filename;

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }
    }

    /**
     * One media entry with string id, title, file name, audio_leng and status, int serviceID and
     * gradle, play and selection flags, a contentID, an isLocal flag and a bitmap that
     * serialization skips.
     */
    public class TravelItemData implements Serializable{
        private String id;
        private String title;
        private String filename;
        private String audio_leng;
        private String status;

        public int getServiceID() {
            return serviceID;
        }

        public void setServiceID(int serviceID) {
            this.serviceID = serviceID;
        }

        /**
         * serviceID is a primitive int, so it reads 0 until setServiceID is called.
         */
        private int serviceID;

        public String getContentID() {
            return contentID;
        }

        public void setContentID(String contentID) {
            this.contentID = contentID;
        }

        private String contentID;
        private boolean isLocal;

        public boolean isLocal() {
            return isLocal;
        }

        public void setLocal(boolean local) {
            isLocal = local;
        }

        public String getAudio_leng() {
            return audio_leng;
        }

        public void setAudio_leng(String audio_leng) {
            this.audio_leng = audio_leng;
        }

        public int getGradle() {
            return gradle;
        }

        public void setGradle(int gradle) {
            this.gradle = gradle;
        }

        /**
         * gradle is a primitive int and also reads 0 until it is set.
         */
        private int gradle;
        /**
         * Starts as false, but setPlay accepts null and getPlay returns whatever is stored, with
         * no null check.
         */
        private Boolean isPlay = false;

        public Boolean getPlay() {
            return isPlay;
        }

        public void setPlay(Boolean play) {
            isPlay = play;
        }

        /**
         * Stays null until it is set; getSelected turns that null into false, so callers never get
         * null from it.
         */
        private Boolean isSelected;

        public Boolean getSelected() {
            if (isSelected == null) {
                return false;
            }
            return isSelected;
        }

        public void setSelected(Boolean selected) {
            isSelected = selected;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        /**
         * Transient, so serialization skips it and a deserialized item has a null bitmap until
         * setBitmap is called again.
         */
        private transient Bitmap bitmap;

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getFilename() {
            return filename;
        }

        public String getStatus() {
            return status;
        }
    }
}
