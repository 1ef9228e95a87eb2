/*
 * Records where one list item sits: its kind, top offset and height, plus index fields locating
 * it. All values are plain ints set by the caller and default to 0.
 */
package meeting.dajing.com.bean;

/**
 * 大屋场列表里一项的位置 (type 1 帖子, 2 回复, 3 全体)
 */
public class ScrollBGBean {

    private int type;
    private int top;
    private int height;
    /**
     * p_position and s_positon are two separate indexes; nothing here checks them against type.
     */
    private int p_position;
    private int s_positon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getP_position() {
        return p_position;
    }

    public void setP_position(int p_position) {
        this.p_position = p_position;
    }

    public int getS_positon() {
        return s_positon;
    }

    public void setS_positon(int s_positon) {
        this.s_positon = s_positon;
    }
}
