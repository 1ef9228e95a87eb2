/*
 * Plain holder of four Strings, hid, token, tui and play, each with a getter and setter and no
 * checks.
 */
package meeting.dajing.com.bean;

public class LiveBean {

    private String hid;
    /**
     * Stored and returned exactly as given; like the other fields it is null until its setter
     * runs.
     */
    private String token;
    private String tui;
    private String play;

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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
}
