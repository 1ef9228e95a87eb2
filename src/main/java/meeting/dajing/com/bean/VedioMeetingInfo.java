/*
 * Holds twenty-seven fields of mixed types, each with a plain getter and setter and no checks or
 * derived values. The ints and the long play_time default to 0 and every String defaults to null,
 * so a new instance has no text until its setters run.
 */
package meeting.dajing.com.bean;

public class VedioMeetingInfo {

    /**
     * is_initiator is a String, not a boolean, so its meaning rests on the text callers compare
     * against.
     */
    private String is_initiator;
    /**
     * profile, scenario and volume are ints, so an unset value looks the same as an explicit 0.
     */
    private int profile;
    private int scenario;
    private int volume;
    private String title;
    private String content;
    /**
     * play_time is a long, so it can hold values beyond the int range; whoever calls setPlay_time
     * decides its unit.
     */
    private long play_time;
    private String images;
    private String tid;
    /**
     * xiao, da, pang and video are ints that are stored and returned unchanged, with no range
     * enforced.
     */
    private int xiao;
    private int da;
    private int pang;
    private int video;
    /**
     * play_mu, play_flv, play, mu and rtmp are separate Strings, and setting one never fills
     * another.
     */
    private String play_mu;
    private String play_flv;
    private String id;
    private String tui;
    private String play;
    private String pd;
    private String jies;
    private String mu;
    private String rtmp;
    private String viewer;
    /**
     * is_video and hy_status are also text rather than flags, and are null until set.
     */
    private String is_video;
    private String hy_status;
    /**
     * delayed is a String, so any number it holds must be parsed by the reader.
     */
    private String delayed;
    /**
     * token is stored and returned as plain text, with no handling beyond the accessors.
     */
    private String token;

    public String getIs_initiator() {
        return is_initiator;
    }

    public void setIs_initiator(String is_initiator) {
        this.is_initiator = is_initiator;
    }

    public int getProfile() {
        return profile;
    }

    public void setProfile(int profile) {
        this.profile = profile;
    }

    public int getScenario() {
        return scenario;
    }

    public void setScenario(int scenario) {
        this.scenario = scenario;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getPlay_time() {
        return play_time;
    }

    public void setPlay_time(long play_time) {
        this.play_time = play_time;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getXiao() {
        return xiao;
    }

    public void setXiao(int xiao) {
        this.xiao = xiao;
    }

    public int getDa() {
        return da;
    }

    public void setDa(int da) {
        this.da = da;
    }

    public int getPang() {
        return pang;
    }

    public void setPang(int pang) {
        this.pang = pang;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public String getPlay_mu() {
        return play_mu;
    }

    public void setPlay_mu(String play_mu) {
        this.play_mu = play_mu;
    }

    public String getPlay_flv() {
        return play_flv;
    }

    public void setPlay_flv(String play_flv) {
        this.play_flv = play_flv;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTui() {
        return tui;
    }

    public void setTui(String tui) {
        this.tui = tui;
    }

    public String getPlay() {
        return play;
    }

    public void setPlay(String play) {
        this.play = play;
    }

    public String getPd() {
        return pd;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }

    public String getJies() {
        return jies;
    }

    public void setJies(String jies) {
        this.jies = jies;
    }

    public String getMu() {
        return mu;
    }

    public void setMu(String mu) {
        this.mu = mu;
    }

    public String getRtmp() {
        return rtmp;
    }

    public void setRtmp(String rtmp) {
        this.rtmp = rtmp;
    }

    public String getViewer() {
        return viewer;
    }

    public void setViewer(String viewer) {
        this.viewer = viewer;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getHy_status() {
        return hy_status;
    }

    public void setHy_status(String hy_status) {
        this.hy_status = hy_status;
    }

    public String getDelayed() {
        return delayed;
    }

    public void setDelayed(String delayed) {
        this.delayed = delayed;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
