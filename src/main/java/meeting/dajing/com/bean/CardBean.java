/*
 * Immutable id and name pair, where getPickerViewText hands back the name for display.
 */
package meeting.dajing.com.bean;

/**
 * 选择器的一项: 行政区划代码 + 显示名称
 */
public class CardBean {

    private String id;
    private String name;

    /**
     * Both values are stored exactly as given, and null is accepted.
     */
    public CardBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getPickerViewText() {
        return name;
    }
}
