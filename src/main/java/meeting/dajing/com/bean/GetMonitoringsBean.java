/*
 * Models the monitoring response with its own status flag and one DataBean. DataBean holds a
 * summary (name, address, logo, score, max, fen), a RiqiBean with day, week and month series, the
 * huanjin and qi value lists, per-city readings, and two blocks, astreet and avillage. Several
 * nested types extend a sibling instead of repeating fields, so those siblings share the same
 * getters and the same JSON shape.
 */
package meeting.dajing.com.bean;

import java.util.List;

/**
 * 环境监测数据 (getMonitorings), 不经过BaseBean
 */
public class GetMonitoringsBean {

    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String address;
        private String logo;
        private String score;
        private String max;
        private String fen;
        private RiqiBean riqi;
        private List<HuanjinBean> huanjin;
        private List<QiBean> qi;
        private List<CityBean> city;
        private AstreetBean astreet;
        private AvillageBean avillage;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getLogo() {
            return logo;
        }

        public String getScore() {
            return score;
        }

        public String getMax() {
            return max;
        }

        public String getFen() {
            return fen;
        }

        public RiqiBean getRiqi() {
            return riqi;
        }

        public List<HuanjinBean> getHuanjin() {
            return huanjin;
        }

        public List<QiBean> getQi() {
            return qi;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public AstreetBean getAstreet() {
            return astreet;
        }

        public AvillageBean getAvillage() {
            return avillage;
        }

        public static class RiqiBean {
            /**
             * The week and month series reuse DayBean's fields through empty subclasses, so a
             * field added to DayBean appears in all three series at once.
             */
            private List<DayBean> day;
            private List<WeekBean> week;
            private List<MonthBean> month;

            public List<DayBean> getDay() {
                return day;
            }

            public List<WeekBean> getWeek() {
                return week;
            }

            public List<MonthBean> getMonth() {
                return month;
            }

            public static class DayBean {
                /**
                 * val is a string, so plotting or comparing it needs parsing first, plus handling
                 * for text that does not parse.
                 */
                private String val;
                private String time;
                private String riqi;
                private String avillage;

                public String getVal() {
                    return val;
                }

                public String getTime() {
                    return time;
                }

                public String getRiqi() {
                    return riqi;
                }

                public String getAvillage() {
                    return avillage;
                }
            }

            /**
             * As a subclass, a WeekBean can be passed anywhere a DayBean is expected, so shared
             * display code can accept items from any of the three series.
             */
            public static class WeekBean extends DayBean {
            }

            public static class MonthBean extends DayBean {
            }
        }

        /**
         * percentage is a double while value is a string, and the code keeps no link between them,
         * such as percentages adding up to a total.
         */
        public static class HuanjinBean {
            private String value;
            private double percentage;

            public String getValue() {
                return value;
            }

            public double getPercentage() {
                return percentage;
            }
        }

        /**
         * QiBean adds no fields, so qi entries have exactly HuanjinBean's shape and the same code
         * can handle both lists.
         */
        public static class QiBean extends HuanjinBean {
        }

        public static class CityBean {
            private String city;
            /**
             * air_pm25 is a string, so ranking cities by it needs parsing.
             */
            private String air_pm25;

            public String getCity() {
                return city;
            }

            public String getAir_pm25() {
                return air_pm25;
            }
        }

        /**
         * AvillageBean inherits all of these fields, so the astreet and avillage blocks differ
         * only in which DataBean field holds them.
         */
        public static class AstreetBean {
            private String cun;
            private String zhen;
            private String logo;
            /**
             * change is a plain string, and nothing here checks its sign or format.
             */
            private String change;
            private String ranking;

            public String getCun() {
                return cun;
            }

            public String getZhen() {
                return zhen;
            }

            public String getLogo() {
                return logo;
            }

            public String getChange() {
                return change;
            }

            public String getRanking() {
                return ranking;
            }
        }

        public static class AvillageBean extends AstreetBean {
        }
    }
}
