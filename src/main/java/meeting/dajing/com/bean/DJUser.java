/*
 * Serializable user profile holding identity, contact, region and int or String flag values.
 * Visibility is mixed: some fields are public and also have accessors, so they can be changed
 * either way. Region data is held twice, as display fields (atprovince through avillage) and as
 * code fields (province_code through village_code), and nothing keeps the two in step. toString
 * prints only the eight fields declared first, so the profile, region and flag values never appear
 * in its output.
 */
package meeting.dajing.com.bean;

import java.io.Serializable;
import java.util.List;

public class DJUser implements Serializable {
    /**
     * These eight are private and reachable only through accessors, and they are the only fields
     * toString includes.
     */
    private String uid, uniqueid, nickname, mobile, wechatopenid, avatar, createtime, lastlogintime;
    /**
     * Public and also exposed through getters and setters; age and score are text, so numeric use
     * needs parsing.
     */
    public String truename, sex, age, occupation, address, score, ranking,
            atprovince, atcity, atarea;
    /**
     * astreet and avillage carry on the display region chain after atarea and are public as well.
     */
    public String astreet;
    public String avillage;

    /**
     * Returns null if the value was never set, since String fields have no default here.
     */
    public String getIs_examine() {
        return is_examine;
    }

    public void setIs_examine(String is_examine) {
        this.is_examine = is_examine;
    }

    private String is_examine;

    public String getIs_js() {
        return is_js;
    }

    public void setIs_js(String is_js) {
        this.is_js = is_js;
    }

    private String is_js;


    /**
     * Private int whose accessors appear further down; an unset level reads 0.
     */
    private int level;

    public int getCount_down() {
        return count_down;
    }

    public void setCount_down(int count_down) {
        this.count_down = count_down;
    }

    /**
     * Unset, this int reads 0, which cannot be told apart from an explicit 0.
     */
    private int count_down;

    public List<String> getRegional_scope() {
        return regional_scope;
    }

    public void setRegional_scope(List<String> regional_scope) {
        this.regional_scope = regional_scope;
    }

    /**
     * Null until set; the setter stores the caller's list reference, so later changes to that list
     * show up here.
     */
    private List<String> regional_scope;

    public String getIs_investigate() {
        return is_investigate;
    }

    public void setIs_investigate(String is_investigate) {
        this.is_investigate = is_investigate;
    }

    /**
     * Public and also behind accessors; it is a String while is_inspector is an int, so callers
     * must compare the two differently.
     */
    public String is_investigate;

    public int getIs_inspector() {
        return is_inspector;
    }

    public void setIs_inspector(int is_inspector) {
        this.is_inspector = is_inspector;
    }

    /**
     * Private int that defaults to 0 when never set.
     */
    private int is_inspector;

    public int getIs_tell() {
        return is_tell;
    }

    public void setIs_tell(int is_tell) {
        this.is_tell = is_tell;
    }

    /**
     * Private int that defaults to 0 when never set.
     */
    private int is_tell;

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    /**
     * 入驻数量
     */
    public String news;
    /**
     * 年龄段
     */
    public String old;
    /**
     * 是否有视频权限
     */
    private int is_video;

    public String getNews() {
        return news;
    }

    public void setNews(String news) {
        this.news = news;
    }

    public String getOld() {
        return old;
    }

    public void setOld(String old) {
        this.old = old;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public String getVillage_code() {
        return village_code;
    }

    public void setVillage_code(String village_code) {
        this.village_code = village_code;
    }

    /**
     * Public String with accessors declared just above; it stays null until assigned.
     */
    public String village_code;
    /**
     * 是否开户
     */
    private int is_open;

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    /**
     * Private int with accessors below; unset it reads 0.
     */
    private int is_gx;

    public int getIs_gx() {
        return is_gx;
    }

    public void setIs_gx(int is_gx) {
        this.is_gx = is_gx;
    }

    public int getIs_qx() {
        return is_qx;
    }

    public void setIs_qx(int is_qx) {
        this.is_qx = is_qx;
    }

    /**
     * Public, unlike is_gx, so it can be written without its setter; unset it reads 0.
     */
    public int is_qx;

    public void setAstreet(String astreet) {
        this.astreet = astreet;
    }

    public void setAvillage(String avillage) {
        this.avillage = avillage;
    }

    public String getAstreet() {
        return astreet;
    }

    public String getAvillage() {
        return avillage;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setStreet_code(String street_code) {
        this.street_code = street_code;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getArea_code() {
        return area_code;
    }

    public String getStreet_code() {
        return street_code;
    }

    /**
     * Four region codes declared after their accessors; together with village_code they form the
     * code side of the region data, all public and null until set.
     */
    public String province_code, city_code, area_code, street_code;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getAddress() {
        return address;
    }

    public String getScore() {
        return score;
    }

    public String getRanking() {
        return ranking;
    }

    public String getAtprovince() {
        return atprovince;
    }

    public String getAtcity() {
        return atcity;
    }

    public String getAtarea() {
        return atarea;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setAtprovince(String atprovince) {
        this.atprovince = atprovince;
    }

    public void setAtcity(String atcity) {
        this.atcity = atcity;
    }

    public void setAtarea(String atarea) {
        this.atarea = atarea;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getWechatopenid() {
        return wechatopenid;
    }

    public void setWechatopenid(String wechatopenid) {
        this.wechatopenid = wechatopenid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUniqueid() {
        return uniqueid;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getLastlogintime() {
        return lastlogintime;
    }

    public void setLastlogintime(String lastlogintime) {
        this.lastlogintime = lastlogintime;
    }


    /**
     * Concatenates the eight private identity fields; a null one is printed as the word null.
     */
    @Override
    public String toString() {
        return "DJUser{" +
                "uid='" + uid + '\'' +
                ", uniqueid='" + uniqueid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", wechatopenid='" + wechatopenid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", createtime='" + createtime + '\'' +
                ", lastlogintime='" + lastlogintime + '\'' +
                '}';
    }
}
