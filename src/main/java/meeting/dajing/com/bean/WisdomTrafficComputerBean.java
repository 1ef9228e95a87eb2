/*
 * Holds a wid, a word, a position, an images string and a list of WisdomTransportBean entries.
 * Each field is public and also has a plain setter and getter.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class WisdomTrafficComputerBean {

    public String wid;
    public String word;
    public int position;
    public String images;
    public List<WisdomTransportBean> list;

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getWid() {
        return wid;
    }

    public String getWord() {
        return word;
    }

    public int getPosition() {
        return position;
    }

    public String getImages() {
        return images;
    }

    /**
     * Returns the stored reference itself, so a caller that changes this list changes the bean's
     * list; it is null until setList runs.
     */
    public List<WisdomTransportBean> getList() {
        return list;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setList(List<WisdomTransportBean> list) {
        this.list = list;
    }

}
