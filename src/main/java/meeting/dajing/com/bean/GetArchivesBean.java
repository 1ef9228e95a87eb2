/*
 * Models the archives response with its own status flag and a DataBean payload. DataBean groups
 * four parts: an InfoBean summary with name, logo, score, address and ranking; a list of ListBeanX
 * rows; a list of SelectBean options, each holding nested ListBean children; and a list of TuBean
 * entries. Every part is read-only and filled from outside, so any object or list may be null.
 */
package meeting.dajing.com.bean;

import java.util.List;

/**
 * 文明档案 (getArchives), 不经过BaseBean
 */
public class GetArchivesBean {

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
         * Nothing initializes these four lists, so each may be null as well as empty, and every
         * one needs its own check before iteration.
         */
        private List<ListBeanX> list;
        private List<SelectBean> select;
        private List<TuBean> tu;

        public InfoBean getInfo() {
            return info;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public List<SelectBean> getSelect() {
            return select;
        }

        public List<TuBean> getTu() {
            return tu;
        }

        public static class InfoBean {
            private String name;
            private String logo;
            /**
             * score and ranking are strings, so sorting or comparing them numerically needs
             * parsing, plus handling for text that does not parse.
             */
            private String score;
            private String address;
            private String ranking;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getScore() {
                return score;
            }

            public String getAddress() {
                return address;
            }

            public String getRanking() {
                return ranking;
            }
        }

        public static class ListBeanX {
            private String name;
            private String logo;
            private String address;
            private String alter;
            private String ranking;
            /**
             * Like the summary, the row keeps score, ranking and people as strings, so the same
             * parsing rules apply to them.
             */
            private String score;
            private String people;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getAddress() {
                return address;
            }

            public String getAlter() {
                return alter;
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
        }

        /**
         * SelectBean forms a two-level tree: a top-level option with id, name and types, and its
         * child options in list. The children share those three fields but have no list of their
         * own, so the tree never goes deeper than two levels.
         */
        public static class SelectBean {
            private String id;
            private String name;
            /**
             * types is an int at both levels, and its values are not interpreted here.
             */
            private int types;
            private List<ListBean> list;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getTypes() {
                return types;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String id;
                private String name;
                private int types;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getTypes() {
                    return types;
                }
            }
        }

        /**
         * TuBean mixes types: score is a string while pt_score and percentage are doubles. The two
         * kinds of score therefore cannot be compared without parsing, and nothing here checks the
         * range of percentage.
         */
        public static class TuBean {
            private String title;
            private String name;
            private String score;
            private double pt_score;
            private double percentage;
            private String content;
            private String rule;

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getScore() {
                return score;
            }

            public double getPt_score() {
                return pt_score;
            }

            public double getPercentage() {
                return percentage;
            }

            public String getContent() {
                return content;
            }

            public String getRule() {
                return rule;
            }
        }
    }
}
