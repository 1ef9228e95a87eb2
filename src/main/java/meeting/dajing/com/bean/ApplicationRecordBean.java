/*
 * Holds one application record: an id, content text, start time, state, a name, logo and tel, and
 * an address split into five levels from atprovince to avillage. Besides plain accessors, it
 * derives two display strings from those levels. getAddress joins all five, and getLastAddress
 * picks the most specific usable one.
 */
package meeting.dajing.com.bean;

public class ApplicationRecordBean {

    private String id;
    private String content;
    private String startTime;
    private String state;
    private String name;
    private String logo;
    private String tel;
    private String atprovince;
    private String atcity;
    private String atarea;
    private String astreet;
    private String avillage;

    /**
     * Joins the five levels in order from atprovince to avillage, then deletes every "全部" from the
     * result. Example: P, C, "全部", S, V gives "PCSV".
     */
    public String getAddress() {
        return (atprovince + atcity + atarea + astreet + avillage).replaceAll("全部", "");
    }

    /**
     * Walks from avillage up to atprovince and keeps the first level that is non-null, non-empty
     * and not "全部"; if none qualifies, it returns "中国". Every branch assigns last, so it is never
     * null when the final check runs. Example: avillage "全部", astreet "", atarea "A" gives "A".
     */
    public String getLastAddress() {
        String last = null;
        if (!(avillage == null || "全部".equals(avillage) || "".equals(avillage)))
            last = avillage;
        else if (!(astreet == null || "全部".equals(astreet) || "".equals(astreet)))
            last = astreet;
        else if (!(atarea == null || "全部".equals(atarea) || "".equals(atarea)))
            last = atarea;
        else if (!(atcity == null || "全部".equals(atcity) || "".equals(atcity)))
            last = atcity;
        else if (!(atprovince == null || "全部".equals(atprovince) || "".equals(atprovince)))
            last = atprovince;
        else last = "中国";
        // The checks above skip null levels. If last is still null, this line falls back to
        // the whole joined address.
        if (last == null) last = getAddress();
        return last;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAtprovince() {
        return atprovince;
    }

    public void setAtprovince(String atprovince) {
        this.atprovince = atprovince;
    }

    public String getAtcity() {
        return atcity;
    }

    public void setAtcity(String atcity) {
        this.atcity = atcity;
    }

    public String getAtarea() {
        return atarea;
    }

    public void setAtarea(String atarea) {
        this.atarea = atarea;
    }

    public String getAstreet() {
        return astreet;
    }

    public void setAstreet(String astreet) {
        this.astreet = astreet;
    }

    public String getAvillage() {
        return avillage;
    }

    public void setAvillage(String avillage) {
        this.avillage = avillage;
    }
}
