/*
 * Describes one direction entry: an id, a degree, a width, a dangerous_direction, an image, text
 * fields, a popup int and a compareBearing, plus a list of LinePoint entries. Every member is a
 * public field with a plain getter and setter and no logic, so values pass through unchanged.
 * LinePoint is a non-static inner class, so each one belongs to an enclosing
 * WisdomtransportDirectionBean instance.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class WisdomtransportDirectionBean {
    public String id;
    /**
     * degree is kept as a String while width and compareBearing are doubles, so angle arithmetic
     * needs the string parsed first.
     */
    public String degree; //云台角度
    public double width; //云台宽度
    public String dangerous_direction; //危险的方向 left,right: 云台是否左转或者右转，left是左转(云台在车朝向的左边),right是右转(车朝向的右边）
    public String img; //围栏图片
    public String desc; //描述
    public String information; //危险程度
    public int popup; //可配置弹窗的消息
    /**
     * Only stored here; it reads 0.0 until setCompareBearing runs.
     */
    public double compareBearing;

    public double getCompareBearing() {
        return compareBearing;
    }

    public void setCompareBearing(double compareBearing) {
        this.compareBearing = compareBearing;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public void setPopup(int popup) {
        this.popup = popup;
    }

    public int getPopup() {
        return popup;
    }

    /**
     * Declared among the accessors but an ordinary field like the rest; it is null until setList
     * runs, and getList returns the same reference.
     */
    public List<LinePoint> list;

    public void setId(String id) {
        this.id = id;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setDangerous_direction(String dangerous_direction) {
        this.dangerous_direction = dangerous_direction;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setList(List<LinePoint> list) {
        this.list = list;
    }

    public String getId() {
        return id;
    }

    public String getDegree() {
        return degree;
    }

    public double getWidth() {
        return width;
    }

    public String getDangerous_direction() {
        return dangerous_direction;
    }

    public String getImg() {
        return img;
    }

    public String getDesc() {
        return desc;
    }

    public List<LinePoint> getList() {
        return list;
    }


    /**
     * Because it is not static, code outside this class must create it through an enclosing
     * instance, as in bean.new LinePoint().
     */
    public class LinePoint {
        /**
         * lat and lng are doubles but radius is a String, and type and gid are ints with no
         * allowed values defined here.
         */
        public double lat;
        public double lng;
        public String radius;
        public int type;
        public double distance;
        public double width;
        /**
         * information and desc also exist on the outer class, but these are separate fields, so
         * setting one never changes the other.
         */
        public String information; //危险程度
        /**
         * Stored independently of distance; neither value is computed from the other here.
         */
        public double apart_start_distance; //和起点的距离
        public int gid;//方位id

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getGid() {
            return gid;
        }

        public String desc; //描述

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public double getApart_start_distance() {
            return apart_start_distance;
        }

        public void setApart_start_distance(double apart_start_distance) {
            this.apart_start_distance = apart_start_distance;
        }

        public void setWidth(double width) {
            this.width = width;
        }

        public double getWidth() {
            return width;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getInformation() {
            return information;
        }

        public double getDistance() {
            return distance;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getRadius() {
            return radius;
        }

        public int getType() {
            return type;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setRadius(String radius) {
            this.radius = radius;
        }

        public void setType(int type) {
            this.type = type;
        }


    }
}
