/*
 * isSelected is public and has no getter, so reads use the field directly.
 */
package meeting.dajing.com.bean;

/**
 * 导航路线偏好的一项 (躲避拥堵/不走收费/不走高速/高速优先), 存在 "NaviSet"
 */
public class NaviSetBean {

    public boolean isSelected;

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
