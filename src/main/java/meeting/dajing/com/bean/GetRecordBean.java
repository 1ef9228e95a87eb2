/*
 * Holder for a single String, zt, read and written through its getter and setter; null until set.
 */
package meeting.dajing.com.bean;

public class GetRecordBean {
    String zt;

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }
}
