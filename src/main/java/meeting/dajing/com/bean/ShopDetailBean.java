/*
 * Holds one product's detail as plain public fields, each also reachable through a getter and
 * setter that only read or write it. Nested types hold the photos as a list of filenames and the
 * options as a standard and a special group. Each group pairs named choice lists with priced value
 * entries. The seller's province, city and area form a further nested type. Almost every value is
 * a String, including price, stock and the monthly count, so callers must parse before any
 * arithmetic or comparison. No constructor sets anything, so every reference and list is null
 * until assigned.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class ShopDetailBean {



    public String id;//ID

    /**
     * Kept as text, so a flag test must compare strings with equals rather than treat it as a
     * boolean.
     */
    public String is_cust;//定制

    public String name;//名称

    /**
     * Price is a String like priceinit below, so comparing the two as text orders them lexically:
     * "10" sorts before "9". Parse both to numbers first.
     */
    public String price;//售价


    /**
     * Stock is text, so the rule in its comment needs a parse first. For example "5" parses to 5,
     * which is greater than 0. A null value or non-numeric text makes Integer.parseInt throw
     * instead of reading as 0.
     */
    public String stock;//0 没货 >0有货
    public String dec_short;// 描述
    public String tag_name;// 标签
    public String promotion_dec;//促销文字
    public String dec;// 详细描述
    public String priceinit;//市场价
    /**
     * Also a String, so any custom price must be parsed before it is added to or compared with
     * price.
     */
    public String cust_dec;// 定制价格

    /**
     * A count held as text; parse it before doing arithmetic with it.
     */
    public String orderpaidmonth;//月成交

    /**
     * The flag is the text "true" or "false", not a boolean. Test it with
     * "true".equals(is_selflifting), which also yields false when the field is null.
     */
    public  String is_selflifting;//自提 true 可以  false不可以

    /**
     * The getter follows the is-plus-property convention for the property is_favorite, hence the
     * doubled "Is". It reads false until set.
     */
    public boolean is_favorite;//是否收藏

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_selflifting(String is_selflifting) {
        this.is_selflifting = is_selflifting;
    }

    public String getIs_selflifting() {
        return is_selflifting;
    }

    /**
     * Null until set; inside it, standard and special can each be null as well, so check every
     * level before reading a choice list.
     */
    public Option options;// 规格

    public void setOptions(Option options) {
        this.options = options;
    }

    public Option getOptions() {
        return options;
    }

    /**
     * Holds only the province, city and area strings of Seller. Any of them may be null.
     */
    public Seller seller;//地址

    public void setSeller(Seller seller) {
        this.seller = seller;
    }

    public Seller getSeller() {
        return seller;
    }

    public void setOrderpaidmonth(String orderpaidmonth) {
        this.orderpaidmonth = orderpaidmonth;
    }

    public String getOrderpaidmonth() {
        return orderpaidmonth;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_cust(String is_cust) {
        this.is_cust = is_cust;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setDec_short(String dec_short) {
        this.dec_short = dec_short;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setPromotion_dec(String promotion_dec) {
        this.promotion_dec = promotion_dec;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public void setPriceinit(String priceinit) {
        this.priceinit = priceinit;
    }

    public void setCust_dec(String cust_dec) {
        this.cust_dec = cust_dec;
    }

    public String getId() {
        return id;
    }

    public String getIs_cust() {
        return is_cust;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }


    public String getStock() {
        return stock;
    }

    public String getDec_short() {
        return dec_short;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getPromotion_dec() {
        return promotion_dec;
    }

    public String getDec() {
        return dec;
    }

    public String getPriceinit() {
        return priceinit;
    }

    public String getCust_dec() {
        return cust_dec;
    }


    /**
     * The first image filename is photos.list.get(0).filename. That read throws
     * NullPointerException if photos or list is null, and IndexOutOfBoundsException if the list is
     * empty.
     */
    public Photo photos;

    public void setPhotos(Photo photos) {
        this.photos = photos;
    }

    public Photo getPhotos() {
        return photos;
    }

    /**
     * Wraps a list of Logo entries, each carrying one filename string.
     * ShopRecementItemBean.DataBean.Photo instead holds a single logo.
     */
    public static class Photo {

        public List<Logo> list;

        public void setList(List<Logo> list) {
            this.list = list;
        }

        public List<Logo> getList() {
            return list;
        }


        public static class Logo {
            public String filename;


            public void setFilename(String filename) {
                this.filename = filename;
            }

            public String getFilename() {
                return filename;
            }
        }
    }


    /**
     * Standard and Special have the same shape: a list of StandardBean and a list of ValuesBean.
     * Code written for one group reads the other unchanged.
     */
    public static class Option {
        public Standard standard;
        public Special special;

        public void setStandard(Standard standard) {
            this.standard = standard;
        }

        public void setSpecial(Special special) {
            this.special = special;
        }

        public Standard getStandard() {
            return standard;
        }

        public Special getSpecial() {
            return special;
        }

        public static class Standard {
            public List<StandardBean> list;
            public List<ValuesBean> vals;

            public void setList(List<StandardBean> list) {
                this.list = list;
            }

            public List<StandardBean> getList() {
                return list;
            }

            public void setVals(List<ValuesBean> vals) {
                this.vals = vals;
            }

            public List<ValuesBean> getVals() {
                return vals;
            }


        }

        public static class Special {
            public List<StandardBean> list;
            public List<ValuesBean> vals;

            public List<StandardBean> getList() {
                return list;
            }





            public List<ValuesBean> getVals() {
                return vals;
            }

            public void setList(List<StandardBean> list) {
                this.list = list;
            }

            public void setVals(List<ValuesBean> vals) {
                this.vals = vals;
            }


        }


        /**
         * One named option dimension together with its choices. Each choice is a DrtailBean
         * holding an id and a name, both strings.
         */
        public static class StandardBean {
            public String name;
            public List<DrtailBean> list;


            public void setName(String name) {
                this.name = name;
            }

            public void setList(List<DrtailBean> list) {
                this.list = list;
            }

            public String getName() {
                return name;
            }

            public List<DrtailBean> getList() {
                return list;
            }


            public static class DrtailBean {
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
        }

        /**
         * One value entry: a choids string, a price kept as text, and a list of DetailBean
         * entries. Each DetailBean holds a title, a valtxt and a val.
         */
        public static class ValuesBean {
            public String choids;
            public String price ;
            public List<DetailBean> choose;

            public void setChoids(String choids) {
                this.choids = choids;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setChoose(List<DetailBean> choose) {
                this.choose = choose;
            }

            public String getChoids() {
                return choids;
            }

            public String getPrice() {
                return price;
            }

            public List<DetailBean> getChoose() {
                return choose;
            }



            public static class DetailBean{
                public String title ;
                public String valtxt;
                public String val ;

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setValtxt(String valtxt) {
                    this.valtxt = valtxt;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getTitle() {
                    return title;
                }

                public String getValtxt() {
                    return valtxt;
                }

                public String getVal() {
                    return val;
                }
            }


        }
    }


    // 卖家地址
    public static class Seller{
        /**
         * All three parts are independent strings. Joining them for display needs a null check on
         * each, or "null" appears in the text.
         */
        public String province;
        public String city;
        public String area;

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getProvince() {
            return province;
        }



        public String getCity() {
            return city;
        }



        public String getArea() {
            return area;
        }


    }
}
