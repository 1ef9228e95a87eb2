/*
 * Carries a clicked item's position and a mode code that tells a click from a delete.
 */
package meeting.dajing.com.bean;

public class NoSaveTravelItemClickEvent {

    //点击哪一个
    public int position;
    //1：删除 0：点击
    public int mode;

    public NoSaveTravelItemClickEvent(int position, int mode) {
        this.position = position;
        this.mode = mode;
    }
}
