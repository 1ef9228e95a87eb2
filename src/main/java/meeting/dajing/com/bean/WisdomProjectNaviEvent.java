/*
 * Pairs a mode with a total time; the constructor takes mode first, then allTime.
 */
package meeting.dajing.com.bean;

public class WisdomProjectNaviEvent {
    public int allTime; //总时间
    public int mode; //导航模式

    public WisdomProjectNaviEvent(int mode, int allTime) {
        this.allTime = allTime;
        this.mode = mode;
    }
}
