/*
 * Models a navigation menu tree of up to four levels. A NaviTreeBean is a first-level entry whose
 * list holds SecoendTreeBean entries, each of those lists ThreeTreeBean entries, and each of those
 * lists FourTreeBean leaves. Every level repeats the same fields (level, id, pid, name, orderby,
 * and the scenic and spot ids and names), and a child's pid holds its parent's id. The nested
 * types are non-static inner classes, so each instance is tied to an enclosing instance of the
 * level above. All of them implement Serializable, so the whole tree can be written out together.
 */
package meeting.dajing.com.bean;

import java.io.Serializable;
import java.util.List;

public class NaviTreeBean implements Serializable{

//    id: 1,
//    pid: 0, 当前元素的父元素 id
//    name: 一级菜单名称,
//    level: 0, 0 1 2 3 四级目录
//    list:二级菜单集    数量不固定

    public int level;
    /**
     * Ids are strings at every level, and the parent-child link in the data is kept by copying
     * this id into each child's pid.
     */
    public String id;
    /**
     * Top-level entries carry the root value in pid. Because the field is a String, compare it
     * with equals, not ==.
     */
    public String pid;
    public String name;
    /**
     * Like level, this is a primitive int that reads 0 when no value was set, while the String
     * fields read null.
     */
    public int orderby;
    /**
     * scenic_id, spot_id and the matching names are plain strings repeated at each level, and none
     * of them is checked against the others here.
     */
    public String scenic_id;
    public String spot_id;
    public String scenic_name;
    public String spot_name;


    /**
     * Second-level children. This stays null when never set, so check for null before iterating.
     */
    public List<SecoendTreeBean> list;

    /**
     * level is a stored value, not computed from nesting depth, so whoever builds the tree must
     * set it to match the tier.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderby(int orderby) {
        this.orderby = orderby;
    }

    public void setScenic_id(String scenic_id) {
        this.scenic_id = scenic_id;
    }

    public void setSpot_id(String spot_id) {
        this.spot_id = spot_id;
    }

    public void setScenic_name(String scenic_name) {
        this.scenic_name = scenic_name;
    }

    public void setSpot_name(String spot_name) {
        this.spot_name = spot_name;
    }

    /**
     * Stores the given list reference as it is, so later edits to that list show through getList.
     */
    public void setList(List<SecoendTreeBean> list) {
        this.list = list;
    }

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public int getOrderby() {
        return orderby;
    }

    public String getScenic_id() {
        return scenic_id;
    }

    public String getSpot_id() {
        return spot_id;
    }

    public String getScenic_name() {
        return scenic_name;
    }

    public String getSpot_name() {
        return spot_name;
    }

    /**
     * Returns the stored reference, so a null list from the source stays null here.
     */
    public List<SecoendTreeBean> getList() {
        return list;
    }

    /**
     * 二级菜单
     */
    public class SecoendTreeBean implements Serializable {
//    id: 1(二级ID)
//    pid: 一级菜单ID,
//    name: 二级菜单,
//    list:三级菜单集合   每个数组里面的元素都包含三级元素的信息  pid 即为 二级元素id

        public int level;
        /**
         * Second-level id, which each ThreeTreeBean under this entry stores as its pid.
         */
        public String id;
        /**
         * Holds the id of the owning first-level NaviTreeBean.
         */
        public String pid;
        public String name;
        public int orderby;
        public String scenic_id;
        public String spot_id;
        public String scenic_name;
        public String spot_name;

        /**
         * Third-level children. This may be null or empty, so a four-level walk must check each
         * level before descending.
         */
        public List<ThreeTreeBean> list;

        /**
         * Same stored-not-derived rule as the top-level field; under the zero-based scheme this
         * tier is 1.
         */
        public void setLevel(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }

        public int getOrderby() {
            return orderby;
        }

        public void setOrderby(int orderby) {
            this.orderby = orderby;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScenic_id(String scenic_id) {
            this.scenic_id = scenic_id;
        }

        public void setSpot_id(String spot_id) {
            this.spot_id = spot_id;
        }

        public void setScenic_name(String scenic_name) {
            this.scenic_name = scenic_name;
        }

        public void setSpot_name(String spot_name) {
            this.spot_name = spot_name;
        }

        /**
         * Stores the reference without copying it, like the other setList methods in this tree.
         */
        public void setList(List<ThreeTreeBean> list) {
            this.list = list;
        }

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public String getScenic_id() {
            return scenic_id;
        }

        public String getSpot_id() {
            return spot_id;
        }

        public String getScenic_name() {
            return scenic_name;
        }

        public String getSpot_name() {
            return spot_name;
        }

        /**
         * Returns null when no third-level list was set.
         */
        public List<ThreeTreeBean> getList() {
            return list;
        }

        /**
         * 三级菜单
         */
        public class ThreeTreeBean implements Serializable {
//            id: 1(三级ID),
//            pid: 二级菜单ID,
//            name: 三级菜单名称,
//            list:四级菜单集合   pid 即为 三级元素id

            public int level;
            /**
             * Third-level id, copied into the pid of each FourTreeBean below it.
             */
            public String id;
            public String pid;
            public String name;
            public int orderby;
            public String scenic_id;
            public String spot_id;
            public String scenic_name;
            public String spot_name;
            /**
             * Fourth-level leaves. This is the deepest list, since FourTreeBean has no list field.
             */
            public List<FourTreeBean> list;

            public void setLevel(int level) {
                this.level = level;
            }

            public int getLevel() {
                return level;
            }

            public List<FourTreeBean> getList() {
                return list;
            }

            /**
             * Stores the given list as it is; no pid or level values are checked or filled in.
             */
            public void setList(List<FourTreeBean> list) {
                this.list = list;
            }

            public void setOrderby(int orderby) {
                this.orderby = orderby;
            }

            public int getOrderby() {
                return orderby;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setScenic_id(String scenic_id) {
                this.scenic_id = scenic_id;
            }

            public void setSpot_id(String spot_id) {
                this.spot_id = spot_id;
            }

            public void setScenic_name(String scenic_name) {
                this.scenic_name = scenic_name;
            }

            public void setSpot_name(String spot_name) {
                this.spot_name = spot_name;
            }

            public String getId() {
                return id;
            }

            public String getPid() {
                return pid;
            }

            public String getName() {
                return name;
            }

            public String getScenic_id() {
                return scenic_id;
            }

            public String getSpot_id() {
                return spot_id;
            }

            public String getScenic_name() {
                return scenic_name;
            }

            public String getSpot_name() {
                return spot_name;
            }

            /**
             * 四级菜单
             */

            public class FourTreeBean implements Serializable {
//            id: 1(四点ID),
//            pid: 三级菜单ID,
//            name: 四级菜单名称,

                public int level;
                /**
                 * Leaf id. Nothing below refers to it, since FourTreeBean declares no children.
                 */
                public String id;
                /**
                 * Id of the owning ThreeTreeBean.
                 */
                public String pid;
                public String name;
                public int orderby;
                public String scenic_id;
                public String spot_id;
                public String scenic_name;
                public String spot_name;

                /**
                 * For this deepest tier the value is 3 under the four-level scheme.
                 */
                public void setLevel(int level) {
                    this.level = level;
                }

                public int getLevel() {
                    return level;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOrderby(int orderby) {
                    this.orderby = orderby;
                }

                public void setScenic_id(String scenic_id) {
                    this.scenic_id = scenic_id;
                }

                public void setSpot_id(String spot_id) {
                    this.spot_id = spot_id;
                }

                public void setScenic_name(String scenic_name) {
                    this.scenic_name = scenic_name;
                }

                public void setSpot_name(String spot_name) {
                    this.spot_name = spot_name;
                }

                public String getId() {
                    return id;
                }

                public String getPid() {
                    return pid;
                }

                public String getName() {
                    return name;
                }

                public int getOrderby() {
                    return orderby;
                }

                public String getScenic_id() {
                    return scenic_id;
                }

                public String getSpot_id() {
                    return spot_id;
                }

                public String getScenic_name() {
                    return scenic_name;
                }

                public String getSpot_name() {
                    return spot_name;
                }


            }


        }


    }
}
