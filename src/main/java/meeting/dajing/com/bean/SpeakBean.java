/*
 * Holds one spot's data with a user record, a range, a list of viewpoints and the Spot itself.
 * Every nested type is a plain holder of fields with getters and setters. Spot carries the most:
 * an InfoBean description and a list of DataBean material entries, each of which can also keep a
 * decoded Bitmap. It also holds the Scenic it belongs to, sharing and distance text, and goods
 * both as a plain list and inside a GoodsPopup with display settings. Both goods lists use
 * ShopRecementItemBean.DataBean. None of the types sets anything in a constructor, and the
 * toString methods cover only some fields.
 */
package meeting.dajing.com.bean;

import android.graphics.Bitmap;

import java.util.List;

public class SpeakBean {


    /**
     * Prints range, list and spot but not user. The list prints through each element's toString,
     * and Viewpoint does not override it, so each entry shows as class name and hash. A non-null
     * range prints the same way, since RangBean also keeps the default toString.
     */
    @Override
    public String toString() {
        return "SpeakBean{" +
                "range=" + range +
                ", list=" + list +
                ", spot=" + spot +
                '}';
    }

    /**
     * User holds a single lastdeviceid string; null until set.
     */
    public User user;//用户信息

    /**
     * Degrees and radius in RangBean are both Strings, so parse them before numeric use.
     */
    public RangBean range;

    /**
     * Null until set; each Viewpoint has its own id, name, distance text and GpsBean.
     */
    public  List<Viewpoint> list ;//观点 列表

    public Spot spot;

    public void setUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public void setRange(RangBean range) {
        this.range = range;
    }

    public void setList(List<Viewpoint> list) {
        this.list = list;
    }

    public void setSpot(Spot spot) {
        this.spot = spot;
    }

    public RangBean getRange() {
        return range;
    }

    public List<Viewpoint> getList() {
        return list;
    }

    public Spot getSpot() {
        return spot;
    }

    /**
     * A spot record with public fields and accessors. Its toString covers only the first group of
     * fields.
     */
    public static class Spot{

        public String id;

        public String logo_thum;

        public InfoBean info ;

        public List<DataBean> data;

        /**
         * Both paid and saleprice are text, so any price comparison needs parsing first.
         */
        public String paid;

        public String saleprice;

        public Scenic scenic ;

        public LaytObj layout;

        public String shareurl ;

        /**
         * Spot, its InfoBean and each Viewpoint keep separate sea_dis_self fields. Nothing here
         * copies one into another, so setting one leaves the others unchanged.
         */
        public String sea_dis_self;

        /**
         * A double defaulting to 0.0 when never set.
         */
        public double duration;


        /**
         * The popup carries its own goods list, apart from the goods field below. Each list must
         * be set and read separately.
         */
        public GoodsPopup goods_popup;//商品弹窗

        /**
         * Same element type as a product listing page, so each entry is a
         * ShopRecementItemBean.DataBean with its single logo.
         */
        public  List<ShopRecementItemBean.DataBean> goods ;

        public GoodsPopup getGoods_popup() {
            return goods_popup;
        }

        public void setGoods_popup(GoodsPopup goods_popup) {
            this.goods_popup = goods_popup;
        }

        public void setGoods(List<ShopRecementItemBean.DataBean> goods) {
            this.goods = goods;
        }

        public List<ShopRecementItemBean.DataBean> getGoods() {
            return goods;
        }

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }

        public void setSea_dis_self(String sea_dis_self) {
            this.sea_dis_self = sea_dis_self;
        }

        public String getSea_dis_self() {
            return sea_dis_self;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public String getShareurl() {
            return shareurl;
        }

        public String getLogo_thum() {
            return logo_thum;
        }

        public void setLogo_thum(String logo_thum) {
            this.logo_thum = logo_thum;
        }

        public LaytObj getLayout() {
            return layout;
        }

        public void setLayout(LaytObj layout) {
            this.layout = layout;
        }

        public void setScenic(Scenic scenic) {
            this.scenic = scenic;
        }

        public Scenic getScenic() {
            return scenic;
        }



        public void setPaid(String paid) {
            this.paid = paid;
        }

        public void setSaleprice(String saleprice) {
            this.saleprice = saleprice;
        }

        public String getPaid() {
            return paid;
        }

        public String getSaleprice() {
            return saleprice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public String getId() {
            return id;
        }

        public InfoBean getInfo() {
            return info;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Leaves out shareurl, sea_dis_self, duration, goods_popup and goods, so log output does
         * not show those values.
         */
        @Override
        public String toString() {
            return "Spot{" +
                    "id='" + id + '\'' +
                    ", logo_thum='" + logo_thum + '\'' +
                    ", info=" + info +
                    ", data=" + data +
                    ", paid='" + paid + '\'' +
                    ", saleprice='" + saleprice + '\'' +
                    ", scenic=" + scenic +
                    ", layout=" + layout +
                    '}';
        }

        /**
         * Unlike most types in this file its fields are private, so every read or write goes
         * through an accessor. views is an int that reads 0 until set.
         */
        public static class InfoBean {
            private String uniqueid;
            private String name;
            private String logo;

            private String shortdec;

            private String description;

            private int views;
            /**
             * Coordinates are kept as text. Double.parseDouble turns "120.5" into 120.5, but
             * throws NullPointerException on null and NumberFormatException on non-numeric text.
             */
            private String lng;

            private String lat;

            private String sea_dis_self;
            private String speakerplay ;



            private String parscenicdec;
            private String shortdecminor;
            public void setParscenicdec(String parscenicdec) {
                this.parscenicdec = parscenicdec;
            }

            public void setShortdecminor(String shortdecminor) {
                this.shortdecminor = shortdecminor;
            }

            public String getParscenicdec() {
                return parscenicdec;
            }

            public String getShortdecminor() {
                return shortdecminor;
            }


            public void setSpeakerplay(String speakerplay) {
                this.speakerplay = speakerplay;
            }

            public String getSpeakerplay() {
                return speakerplay;
            }

            public String getSea_dis_self() {
                return sea_dis_self;
            }

            public void setSea_dis_self(String sea_dis_self) {
                this.sea_dis_self = sea_dis_self;
            }

            public String getUniqueid() {
                return uniqueid;
            }

            public void setUniqueid(String uniqueid) {
                this.uniqueid = uniqueid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getShortdec() {
                return shortdec;
            }

            public void setShortdec(String shortdec) {
                this.shortdec = shortdec;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getViews() {
                return views;
            }

            public void setViews(int views) {
                this.views = views;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }


            /**
             * Covers every field of InfoBean, unlike the Spot toString that embeds it.
             */
            @Override
            public String toString() {
                return "InfoBean{" +
                        "uniqueid='" + uniqueid + '\'' +
                        ", name='" + name + '\'' +
                        ", logo='" + logo + '\'' +
                        ", shortdec='" + shortdec + '\'' +
                        ", description='" + description + '\'' +
                        ", views=" + views +
                        ", lng='" + lng + '\'' +
                        ", lat='" + lat + '\'' +
                        ", sea_dis_self='" + sea_dis_self + '\'' +
                        ", speakerplay='" + speakerplay + '\'' +
                        ", parscenicdec='" + parscenicdec + '\'' +
                        ", shortdecminor='" + shortdecminor + '\'' +
                        '}';
            }
        }




        public static class DataBean {


            /**
             * material_type : picture
             * title : 文本文本文本
             * description : 文本
             * orderby : 1
             * picture : {"id":"...","filename":"..."}
             * filename : 图片地址
             */
            private String language ;
            /**
             * Language and level are plain strings with accessors, outside the field list in the
             * block above.
             */
            private String level ;


            private String material_type;
            private String title;
            private String description;
            private String orderby;
            /**
             * Kept as a single String; read it as raw text rather than as a nested object.
             */
            private String picture;
            private String filename;

            /**
             * A decoded image held by reference. It is kept alive as long as this entry is
             * reachable, and toString does not include it.
             */
            private Bitmap bitmap;


            public Bitmap getBitmap() {
                return bitmap;
            }

            public void setBitmap(Bitmap bitmap) {
                this.bitmap = bitmap;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getLanguage() {
                return language;
            }

            public String getLevel() {
                return level;
            }


            public String getMaterial_type() {
                return material_type;
            }

            public void setMaterial_type(String material_type) {
                this.material_type = material_type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getOrderby() {
                return orderby;
            }

            public void setOrderby(String orderby) {
                this.orderby = orderby;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getFilename() {
                return filename;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }

            /**
             * Prints the material fields only; language, level and bitmap are left out.
             */
            @Override
            public String toString() {
                return "DataBean{" +
                        "material_type='" + material_type + '\'' +
                        ", title='" + title + '\'' +
                        ", description='" + description + '\'' +
                        ", orderby='" + orderby + '\'' +
                        ", picture=" + picture +
                        ", filename='" + filename + '\'' +
                        '}';
            }
        }

        /**
         * Just an id and a name, both strings, null until set.
         */
        public static class Scenic {

            public String id;
            public String name;

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }


        // 商品弹窗
//        layout 布局
//        0 无布局，使用默认
//        1 左：Endorse, 右：Information 2 上：Information,下：image 3 上：ImageWindow，下：InformationWindow
//        number： 1， 2， 3
//        length：  模块的长度， 0-100%
//        goods：  名单

        public static class GoodsPopup{

            /**
             * An int, so 0 means the default-layout case listed above, and it is also what an
             * unset field reads.
             */
            public int style;
            /**
             * Whole percent only: a share of 50 stands for half. Fractions such as 33.3 cannot be
             * held.
             */
            public int length;
            public int number;
            /**
             * Spacing is text, unlike the three int settings, so parse it before using it as a
             * size.
             */
            public String spacing ;
            public List<ShopRecementItemBean.DataBean>  goods ;

            public int getStyle() {
                return style;
            }

            public int getLength() {
                return length;
            }

            public int getNumber() {
                return number;
            }

            public String getSpacing() {
                return spacing;
            }

            public List<ShopRecementItemBean.DataBean> getGoods() {
                return goods;
            }

            public void setStyle(int style) {
                this.style = style;
            }

            public void setLength(int length) {
                this.length = length;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setSpacing(String spacing) {
                this.spacing = spacing;
            }

            public void setGoods(List<ShopRecementItemBean.DataBean> goods) {
                this.goods = goods;
            }
        }
    }

    /**
     * A nearby viewpoint with id, name, distance text, a speakerplay string and a GpsBean
     * position.
     */
    public static class Viewpoint{
        public String id;
        public String name;
        public String sea_dis_self;

        public String speakerplay ;

        public GpsBean gps ;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The accessor names end in "sel" while the field is sea_dis_self. Access through getters
         * and setters uses the "sel" name; direct field access uses sea_dis_self.
         */
        public void setSea_dis_sel(String sea_dis_sel) {
            this.sea_dis_self = sea_dis_sel;
        }

        public void setSpeakerplay(String speakerplay) {
            this.speakerplay = speakerplay;
        }

        public void setGps(GpsBean gps) {
            this.gps = gps;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSea_dis_sel() {
            return sea_dis_self;
        }

        public String getSpeakerplay() {
            return speakerplay;
        }

        public GpsBean getGps() {
            return gps;
        }

        /**
         * Longitude and latitude are Strings, so parse them before any distance or map
         * calculation.
         */
        public static class GpsBean{
            public String lng;

            public String lat;

            public void setLng(String lng) {
                this.lng = lng;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }


            public String getLng() {
                return lng;
            }
            public String getLat() {
                return lat;
            }


        }
    }

    /**
     * Both values are text; parse them to numbers before drawing or comparing a range.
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
     * Holds only the last device id string.
     */
    public static class User{
        public String lastdeviceid;

        public void setLastdeviceid(String lastdeviceid) {
            this.lastdeviceid = lastdeviceid;
        }

        public String getLastdeviceid() {
            return lastdeviceid;
        }
    }


}
