/*
 * Read-only id and name of one shop category, null until filled.
 */
package meeting.dajing.com.bean;

/**
 * 商家分类
 */
public class ShopTagBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
