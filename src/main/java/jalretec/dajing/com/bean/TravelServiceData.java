/*
 * Holds travel service items grouped into four lists (audio, video, images and content) plus a
 * list of temporary video file names. All five lists start empty, so a fresh object never returns
 * null from its getters. Each setter stores the caller's list object itself, so later changes on
 * either side show through, and a null passed in comes back unchanged. TravelItemData and
 * TravelItemVedio are inner classes. Each instance therefore needs an enclosing TravelServiceData
 * to be created, and carries that enclosing object with it when serialized.
 */
package jalretec.dajing.com.bean;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TravelServiceData implements Serializable{
    private List<TravelItemData> audio=new ArrayList<>();
    private List<TravelItemData> video=new ArrayList<>();
    private List<TravelItemData> images=new ArrayList<>();
    private List<TravelItemData> content=new ArrayList<>();

    /**
     * Video file names kept apart from the four item lists; nothing in this class links the two.
     */
    private List<TravelItemVedio> tmpVedios=new ArrayList<>();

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
     * One item in any of the four lists; every field is set through a setter with no checks, so
     * strings stay null and ints stay 0 until set.
     */
    public class TravelItemData implements Serializable{
        private int serviceID;

        public int getServiceID() {
            return serviceID;
        }

        public void setServiceID(int serviceID) {
            this.serviceID = serviceID;
        }

        private String contentID;

        public String getContentID() {
            return contentID;
        }

        public void setContentID(String contentID) {
            this.contentID = contentID;
        }

        private String id;
        private String title;
        private String filename;
        private String status;

        public boolean isLocal() {
            return isLocal;
        }

        public void setLocal(boolean local) {
            isLocal = local;
        }

        private String audio_leng;
        private int gradle;
        private boolean isLocal;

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
         * Boxed and starting as false, but setPlay accepts null, after which getPlay returns null
         * rather than false.
         */
        private Boolean isPlay=false;

        public Boolean getPlay() {
            return isPlay;
        }

        public void setPlay(Boolean play) {
            isPlay = play;
        }

        /**
         * Treats an unset or null flag as false, so callers can unbox the result without checking
         * for null first.
         */
        public Boolean getSelected() {
            if (isSelected==null){
                return false;
            }
            return isSelected;
        }

        public void setSelected(Boolean selected) {
            isSelected = selected;
        }

        private Boolean isSelected;

        /**
         * Transient, so Java serialization skips it and a deserialized item has a null bitmap
         * until setBitmap is called again.
         */
        private transient Bitmap bitmap;

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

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

    /**
     * Holds only a file name; this is the element type of the tmpVedios list.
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
}
