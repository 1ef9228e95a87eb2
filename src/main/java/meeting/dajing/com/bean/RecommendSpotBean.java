/*
 * Models a set of recommended spots as an optional range, made of degrees and radius strings, plus
 * a list of Viewpoint records. Each Viewpoint gathers a spot's identity, two coordinate pairs as
 * strings, text and image fields, a numeric duration and number, a price string, and a long onlyID
 * that the bean itself never fills. All values are public fields mirrored by plain getters and
 * setters, so nothing is computed or validated here.
 */
package meeting.dajing.com.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendSpotBean {
    public RangBean range;
    public List<Viewpoint> list;


    public void setRange(RangBean range) {
        this.range = range;
    }

    public void setList(List<Viewpoint> list) {
        this.list = list;
    }

    public RangBean getRange() {
        return range;
    }

    public List<Viewpoint> getList() {
        return list;
    }

    /**
     * Both values are strings, so any geometric use must parse them; an unparsable or null value
     * passes through unchanged.
     */
    public static class RangBean{
        public String degrees;
        public String radius;
        public void setDegrees(String degrees) {
            this.degrees = degrees;
        }
        public void setRadius(String radius) {
            this.radius = radius;
        }
        public String getDegrees() {
            return degrees;
        }
        public String getRadius() {
            return radius;
        }
    }

    /**
     * Serializable lets a Viewpoint be written with Java serialization, and every field is a
     * primitive or String, so no extra handling is needed. The outer RecommendSpotBean and
     * RangBean do not implement Serializable.
     */
    public static class Viewpoint implements Serializable{
        public String id;
        public String name;
        /**
         * Coordinates are strings, with lng declared before lat. scenic_lat and scenic_lng below
         * hold a second pair, so mixing up the pairs or the lat and lng order when parsing
         * silently misplaces a point.
         */
        public String lng;
        public String lat;
        public String scenic_id;
        public String available;
        public String createtime;
        public String tan;
        public String scope;
        public String content;
        public String images;
        /**
         * duration is a double and number an int, so unlike the string fields they default to 0
         * rather than null when never set.
         */
        public double duration;
        public int number;
        public String price;
        public String atarea;
        public String atcity;
        public String scenic_lat;
        public String scenic_lng;
        /**
         * tan_leng is an int beside the String tan; the bean never derives one from the other, so
         * they can disagree.
         */
        public int tan_leng;
        public String angle;

        public void setAngle(String angle) {
            this.angle = angle;
        }

        public String getAngle() {
            return angle;
        }

        /**
         * 给一个唯一ID号。
         */
        public long onlyID;

        /**
         * onlyID starts at 0 and changes only through this setter or the public field, so its
         * uniqueness depends entirely on whoever assigns it.
         */
        public void setOnlyID(long onlyID) {
            this.onlyID = onlyID;
        }

        public long getOnlyID() {
            return onlyID;
        }

        public void setAtcity(String atcity) {
            this.atcity = atcity;
        }

        public void setAtarea(String atarea) {
            this.atarea = atarea;
        }

        public String getAtcity() {
            return atcity;
        }

        public String getAtarea() {
            return atarea;
        }

        public int getTan_leng() {
            return tan_leng;
        }

        public void setTan_leng(int tan_leng) {
            this.tan_leng = tan_leng;
        }

        public void setScenic_lat(String scenic_lat) {
            this.scenic_lat = scenic_lat;
        }

        public void setScenic_lng(String scenic_lng) {
            this.scenic_lng = scenic_lng;
        }

        public String getScenic_lat() {
            return scenic_lat;
        }

        public String getScenic_lng() {
            return scenic_lng;
        }

        public int getNumber() {
            return number;
        }

        public double getDuration() {
            return duration;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setId(String id) {
            this.id = id;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setLng(String lng) {
            this.lng = lng;
        }
        public void setLat(String lat) {
            this.lat = lat;
        }
        public void setScenic_id(String scenic_id) {
            this.scenic_id = scenic_id;
        }
        public void setAvailable(String available) {
            this.available = available;
        }
        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
        public void setTan(String tan) {
            this.tan = tan;
        }
        public void setScope(String scope) {
            this.scope = scope;
        }
        public void setContent(String content) {
            this.content = content;
        }
        public void setImages(String images) {
            this.images = images;
        }
        public String getId() {
            return id;
        }
        public String getName() {
            return name;
        }
        public String getLng() {
            return lng;
        }
        public String getLat() {
            return lat;
        }
        public String getScenic_id() {
            return scenic_id;
        }
        public String getAvailable() {
            return available;
        }
        public String getCreatetime() {
            return createtime;
        }
        public String getTan() {
            return tan;
        }
        public String getScope() {
            return scope;
        }
        public String getContent() {
            return content;
        }
        public String getImages() {
            return images;
        }
    }
}
