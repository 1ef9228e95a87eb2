/*
 * Models the inspector-list response with its own status flag and a DataBean payload. DataBean
 * pairs one InfoBean summary with a list of ListBeanX rows. Both types carry uid, name, logo,
 * avillage, mileage, ranking, score, people and time, and the rows add pid, riqi and alteration.
 * All values are read-only, and any of them may be null when absent.
 */
package meeting.dajing.com.bean;

import java.util.List;

/**
 * 巡查员/工作记录列表 (getInspectorList 等), 不经过BaseBean
 */
public class GetInspectorListBean {

    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;
        /**
         * Nothing initializes this list, so it may be null or empty, and both cases need handling
         * before the rows are shown.
         */
        private List<ListBeanX> list;

        public InfoBean getInfo() {
            return info;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public static class InfoBean {
            private String uid;
            private String name;
            private String logo;
            private String avillage;
            /**
             * mileage, ranking, score and people are all strings, so numeric sorting or sums need
             * parsing, plus a plan for text that does not parse.
             */
            private String mileage;
            private String ranking;
            private String score;
            private String people;
            private String time;

            public String getUid() {
                return uid;
            }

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

            public String getPeople() {
                return people;
            }

            public String getTime() {
                return time;
            }
        }

        /**
         * ListBeanX repeats InfoBean's fields instead of extending it, so a change to a shared
         * field must be made in both classes to keep them in step.
         */
        public static class ListBeanX {
            /**
             * pid is a separate id next to uid, and neither is derived from the other here.
             */
            private String pid;
            private String uid;
            private String name;
            private String logo;
            private String avillage;
            /**
             * riqi and time are kept as two separate strings, and nothing here combines or checks
             * them.
             */
            private String riqi;
            private String time;
            private String alteration;
            private String ranking;
            private String score;
            private String mileage;
            private String people;

            public String getPid() {
                return pid;
            }

            public String getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getAvillage() {
                return avillage;
            }

            public String getRiqi() {
                return riqi;
            }

            public String getTime() {
                return time;
            }

            public String getAlteration() {
                return alteration;
            }

            public String getRanking() {
                return ranking;
            }

            public String getScore() {
                return score;
            }

            public String getMileage() {
                return mileage;
            }

            public String getPeople() {
                return people;
            }
        }
    }
}
