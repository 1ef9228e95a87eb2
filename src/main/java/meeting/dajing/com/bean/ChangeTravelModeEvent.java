/*
 * Data-free event whose type alone is the signal; its constructor does nothing.
 */
package meeting.dajing.com.bean;

/**
 * Description： 切换蓝牙和传感器方向角
 */
public class ChangeTravelModeEvent {
    public ChangeTravelModeEvent(){

    }
}
