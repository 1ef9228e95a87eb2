/*
 * Holds one page of a message list, with page for the paging data and items for the entries on
 * this page. Each DataBean is read-only except play, a boolean with a setter that starts false,
 * and temp_status, a public field read and written without accessors.
 */
package meeting.dajing.com.bean;

import java.util.List;

/**
 * 通知/宣传列表 (分页), getMessageList 等
 */
public class MessageListItemBean {

    private DataPage page;
    /**
     * Not initialized here, so it is null unless filled; callers must check before iterating.
     */
    private List<DataBean> items;

    public DataPage getPage() {
        return page;
    }

    public List<DataBean> getItems() {
        return items;
    }

    /**
     * Every server field is a String, including audio_leng, so any numeric use needs parsing by
     * the caller, and empty or null text must be handled there.
     */
    public static class DataBean {
        private String id;
        private String lx; // 类型: 1 直播, 3/6 音视频, 4 可评论, 5 ...
        private String title;
        private String content;
        private String introduce;
        private String name;
        private String unit;
        private String logo;
        private String images;
        private String riqi;
        private String browse;
        private String audio;
        private String audio_leng;
        private String stream;
        private String gx_status;
        /**
         * Starts false; setPlay is the only way this class changes it.
         */
        private boolean play;

        public String temp_status;  // 审核状态 0/1/2

        public String getId() {
            return id;
        }

        public String getLx() {
            return lx;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }

        public String getLogo() {
            return logo;
        }

        public String getImages() {
            return images;
        }

        public String getRiqi() {
            return riqi;
        }

        public String getBrowse() {
            return browse;
        }

        public String getAudio() {
            return audio;
        }

        public String getAudio_leng() {
            return audio_leng;
        }

        public String getStream() {
            return stream;
        }

        public String getGx_status() {
            return gx_status;
        }

        public boolean isPlay() {
            return play;
        }

        public void setPlay(boolean play) {
            this.play = play;
        }
    }
}
