/*
 * Mutable name and selected pair for a filter list; unlike the response beans, both fields have
 * setters, so callers build and change instances directly.
 */
package meeting.dajing.com.bean;

/**
 * 筛选弹窗里的一项: 名称 + 是否选中
 */
public class LimitBean {

    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
