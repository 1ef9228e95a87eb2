/*
 * Holds one person's track summary and the list of track segments. Summary values such as mileage,
 * ranking and score arrive as strings, while date holds longs and each LineBean carries numeric
 * and text ids for one segment.
 */
package meeting.dajing.com.bean;

import java.util.List;

/**
 * 某人的巡查轨迹 (getPeopleRecordLine)
 */
public class PeopleRecordLineBean {

    private String name;
    private String logo;
    private String avillage;
    private String mileage;
    private String ranking;
    private String score;
    private List<Long> date;
    private List<LineBean> list;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAvillage() {
        return avillage;
    }

    public String getMileage() {
        return mileage;
    }

    public String getRanking() {
        return ranking;
    }

    public String getScore() {
        return score;
    }

    public List<Long> getDate() {
        return date;
    }

    public List<LineBean> getList() {
        return list;
    }

    public static class LineBean {
        private int rid;
        /**
         * Read mark % 10 for the walk/drive digit and (mark / 10) % 10 for the tens digit; for
         * example mark 12 gives 2 and 1, so it is a drawn drive.
         */
        private int mark; // 个位: 1步行 2驾车; 十位: 1 模式描画
        private long start;
        private long terminal_id;
        private String service_id;

        public int getRid() {
            return rid;
        }

        public int getMark() {
            return mark;
        }

        public long getStart() {
            return start;
        }

        public long getTerminal_id() {
            return terminal_id;
        }

        public String getService_id() {
            return service_id;
        }
    }
}
