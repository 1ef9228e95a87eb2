/*
 * Holds two sn strings, a spot id and an int user id, each with a getter and setter. Implementing
 * Serializable lets instances be written and read with Java object serialization.
 */
package meeting.dajing.com.bean;

import java.io.Serializable;

public class SpeakInfoBean implements Serializable {
    public String sn_main;
    public String sn_second;
    public String spot_id;
    /**
     * Reads 0 until set. No serialVersionUID is declared, so the runtime computes one from the
     * class shape, and changing the fields changes that id.
     */
    public int uid;

    public void setSn_main(String sn_main) {
        this.sn_main = sn_main;
    }

    public void setSn_second(String sn_second) {
        this.sn_second = sn_second;
    }

    public String getSn_main() {
        return sn_main;
    }

    public String getSn_second() {
        return sn_second;
    }

    public void setSpot_id(String spot_id) {
        this.spot_id = spot_id;
    }

    public String getSpot_id() {
        return spot_id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }
}
