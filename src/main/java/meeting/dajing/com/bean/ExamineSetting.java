/*
 * Groups six AuditType settings with a token string and a whiteWords string, read through getters
 * only, since there are no setters. getFeedBackEnable falls back to noticeAuditEnable when
 * feedBackEnable is null, and getWhiteWords turns null into an empty string. Every other getter
 * returns its field as is, so the result can be null.
 */
package meeting.dajing.com.bean;

public class ExamineSetting {

    public AuditType getFeedBackEnable() {
        // Example: if feedBackEnable is null but noticeAuditEnable is set, feedback uses the
        // notice settings; if both are null, the result is null.
        if (feedBackEnable != null) {
            return feedBackEnable;
        } else {
            return noticeAuditEnable;
        }
    }

    public String getWhiteWords() {
        // Callers can split or search the result without a null check.
        if (whiteWords != null) {
            return whiteWords;
        } else {
            return "";
        }
    }

    public AuditType getCommentAuditEnable() {
        return commentAuditEnable;
    }

    public AuditType getInspectionAuditEnable() {
        return inspectionAuditEnable;
    }

    public AuditType getNoticeAuditEnable() {
        return noticeAuditEnable;
    }

    public AuditType getOpinionAuditEnable() {
        return opinionAuditEnable;
    }

    public AuditType getSpeechAuditEnable() {
        return speechAuditEnable;
    }

    public String getBaidu_token() {
        return baidu_token;
    }

    AuditType feedBackEnable;
    AuditType opinionAuditEnable;
    AuditType speechAuditEnable;
    AuditType noticeAuditEnable;
    AuditType inspectionAuditEnable;
    AuditType commentAuditEnable;
    String baidu_token;
    String whiteWords;

    /**
     * A non-static inner class, so each instance needs an enclosing ExamineSetting. Its defaults
     * are field initializers, so they hold only for instances built through a constructor.
     */
    public class AuditType {
        /**
         * The flags are the strings "1" or "0", not booleans, so compare them with equals.
         */
        String status = "1";
        String textEnable = "1";
        String imageEnable = "1";
        String audioEnable = "0";
        String videoEnable = "0";

        String baiDuEnable = "1";
        String aliyEnable = "1";
        String manEnable = "0";

        public String getStatus() {
            return status;
        }

        public String getAliyEnable() {
            return aliyEnable;
        }

        public String getAudioEnable() {
            return audioEnable;
        }

        public String getBaiDuEnable() {
            return baiDuEnable;
        }

        public String getImageEnable() {
            return imageEnable;
        }

        public String getManEnable() {
            return manEnable;
        }

        public String getTextEnable() {
            return textEnable;
        }

        public String getVideoEnable() {
            return videoEnable;
        }
    }

}
