/*
 * Holds one meeting or message detail as parsed from the server, with nested types for audio
 * clips, videos and feedback entries. The fields have no setters and keep Java's default null
 * unless a reflection-based parser fills them. Many flags and dates are kept as raw strings, so
 * callers compare text rather than numbers. The list getters hand back the stored list itself, so
 * a caller's changes show in this bean. Only vedioBean has a writable field, a thumbnail bitmap
 * that the app attaches after loading.
 */
package meeting.dajing.com.base;

import android.graphics.Bitmap;
import java.util.List;
import meeting.dajing.com.bean.Opinion;

/**
 * 会议/消息详情 (getMeetingDetail): 会议录音、通知、音视频消息都用它
 */
public class MeetingDetailBean {

    private String id;
    private String uid;
    private String title;
    private String content;
    private String name;
    private String unit;
    private String logo;
    private String riqi;
    private String address;
    private String link;
    private String url;
    private String audio;
    /**
     * Stored as text exactly as received; the nested AudioBean names its duration audio_length
     * instead, so use the getter of the matching type.
     */
    private String audio_leng;
    private String duration;
    private String gx_status;
    private String file_lx;
    private String is_show;
    private String isTemp;
    private String start;
    private String hy_end;
    private String delayed;
    private String code;
    private String area_code;
    private String street_code;
    private String scenic_id;
    private String recipients;
    private String types;
    private String allTargetAddress;
    private String attendees;
    private String hosts;
    private String hosts_name;
    private String is_notice;
    private String is_open;
    private String is_record;
    private String broadcast;
    private String is_people;
    private String title_auto;
    private String content_auto;
    private List<String> attendee;
    private List<String> other;
    private List<String> spokesman;
    /**
     * Each list is null when the data did not include it, so check before iterating.
     */
    private List<Opinion> opinionList;
    private List<FeedbackListBean> feedback_list;
    /**
     * Clips of the detail: each AudioBean carries its own id, name, URL and length.
     */
    private List<AudioBean> mp_array;
    private List<vedioBean> video_array;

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

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getLogo() {
        return logo;
    }

    public String getRiqi() {
        return riqi;
    }

    public String getAddress() {
        return address;
    }

    public String getLink() {
        return link;
    }

    public String getUrl() {
        return url;
    }

    public String getAudio() {
        return audio;
    }

    public String getAudio_leng() {
        return audio_leng;
    }

    public String getDuration() {
        return duration;
    }

    public String getGx_status() {
        return gx_status;
    }

    public String getFile_lx() {
        return file_lx;
    }

    public String getIs_show() {
        return is_show;
    }

    public String getIsTemp() {
        return isTemp;
    }

    public String getStart() {
        return start;
    }

    public String getHy_end() {
        return hy_end;
    }

    public String getDelayed() {
        return delayed;
    }

    public String getCode() {
        return code;
    }

    public String getArea_code() {
        return area_code;
    }

    public String getStreet_code() {
        return street_code;
    }

    public String getScenic_id() {
        return scenic_id;
    }

    public String getRecipients() {
        return recipients;
    }

    public String getTypes() {
        return types;
    }

    public String getAllTargetAddress() {
        return allTargetAddress;
    }

    public String getAttendees() {
        return attendees;
    }

    public String getHosts() {
        return hosts;
    }

    public String getHosts_name() {
        return hosts_name;
    }

    public String getIs_notice() {
        return is_notice;
    }

    public String getIs_open() {
        return is_open;
    }

    public String getIs_record() {
        return is_record;
    }

    public String getBroadcast() {
        return broadcast;
    }

    public String getIs_people() {
        return is_people;
    }

    public String getTitle_auto() {
        return title_auto;
    }

    public String getContent_auto() {
        return content_auto;
    }

    public List<String> getAttendee() {
        return attendee;
    }

    public List<String> getOther() {
        return other;
    }

    public List<String> getSpokesman() {
        return spokesman;
    }

    public List<Opinion> getOpinionList() {
        return opinionList;
    }

    public List<FeedbackListBean> getFeedback_list() {
        return feedback_list;
    }

    public List<AudioBean> getMp_array() {
        return mp_array;
    }

    public List<vedioBean> getVideo_array() {
        return video_array;
    }

    public static class AudioBean {
        private String id;
        private String name;
        private String url;
        private String audio_length;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getAudio_length() {
            return audio_length;
        }
    }

    public static class vedioBean {
        private String name;
        private String url;

        /**
         * transient keeps the bitmap out of Java serialization and out of JSON mappers that honour
         * it. It is only set through setBitmap and is null until then.
         */
        private transient Bitmap bitmap;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One feedback entry with its own text, audio clip and image list; its duration field uses the
     * same audio_leng name as the outer bean.
     */
    public static class FeedbackListBean {
        private String name;
        private String logo;
        private String riqi;
        private String content;
        private String audio;
        private String audio_leng;
        private List<String> images;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getRiqi() {
            return riqi;
        }

        public String getContent() {
            return content;
        }

        public String getAudio() {
            return audio;
        }

        public String getAudio_leng() {
            return audio_leng;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
