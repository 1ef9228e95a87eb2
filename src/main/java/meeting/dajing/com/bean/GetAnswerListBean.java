/*
 * Models the whole answer-list response with its own status flag and data list instead of a shared
 * wrapper. Each DataBean holds one entry with its content, address, time, audio and images, plus
 * its author's name, logo, unit, address and score. DataBean is Serializable so entries can go
 * where Java serialization is required, and GetProblemBean reuses it for its own items.
 */
package meeting.dajing.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问题的处理/反馈列表 (getAnswerList), 不经过BaseBean
 */
public class GetAnswerListBean {

    /**
     * A response without this flag reads as false, and data may still be null in that case.
     */
    private boolean status;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String uid;
        private String title;
        private String content;
        private String address;
        private String lx;
        private String time;
        private String audio;
        private String audio_leng;
        /**
         * is_gz is an int while nearly every other field is a string, so compare it numerically,
         * not as text.
         */
        private int is_gz;
        private String user_name;
        private String user_logo;
        private String user_unit;
        private String user_address;
        private String user_score;
        /**
         * images_list is null when absent, so callers should treat null and an empty list alike.
         */
        private List<String> images_list;
        /**
         * selcted holds selection state kept on the client. Because it is a non-transient field of
         * a Serializable class, it is serialized together with the loaded data.
         */
        private boolean selcted;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAddress() {
            return address;
        }

        public String getLx() {
            return lx;
        }

        public String getTime() {
            return time;
        }

        public String getAudio() {
            return audio;
        }

        public String getAudio_leng() {
            return audio_leng;
        }

        public int getIs_gz() {
            return is_gz;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_logo() {
            return user_logo;
        }

        public String getUser_unit() {
            return user_unit;
        }

        public String getUser_address() {
            return user_address;
        }

        public String getUser_score() {
            return user_score;
        }

        public List<String> getImages_list() {
            return images_list;
        }

        public boolean isSelcted() {
            return selcted;
        }

        public void setSelcted(boolean selcted) {
            this.selcted = selcted;
        }
    }
}
