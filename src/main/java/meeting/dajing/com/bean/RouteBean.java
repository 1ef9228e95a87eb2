/*
 * Only declares nested types, so RouteBean itself carries no fields; NewsBean holds a note and an
 * audio reference with its length as a long, all read-only.
 */
package meeting.dajing.com.bean;

/**
 * 巡查路线 (GetWorkRouteList, getRouteList), 不经过BaseBean
 */
public class RouteBean {

    public static class DataBean {

        public static class NewsBean {
            private String note;
            private String audio;
            private long audio_leng;

            public String getNote() {
                return note;
            }

            public String getAudio() {
                return audio;
            }

            public long getAudio_leng() {
                return audio_leng;
            }
        }
    }
}
