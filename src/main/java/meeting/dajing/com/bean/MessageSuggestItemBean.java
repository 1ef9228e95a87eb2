/*
 * Holds one page of posts in two lists of the same post type, items and atlist, plus the people
 * who can be mentioned and a list of short strings. All fields are read-only and stay null unless
 * filled.
 */
package meeting.dajing.com.bean;

import java.util.List;

/**
 * 大屋场/意见箱一页数据 (getBigRoomList 等)
 */
public class MessageSuggestItemBean {

    private int is_people;
    private String title;
    private String max_id;
    private List<String> quick;
    private List<MessageAtPeople> people;
    private List<MessageSuggestItemDataBean> items;
    private List<MessageSuggestItemDataBean> atlist;

    public int getIs_people() {
        return is_people;
    }

    public String getTitle() {
        return title;
    }

    public String getMax_id() {
        return max_id;
    }

    public List<String> getQuick() {
        return quick;
    }

    public List<MessageAtPeople> getPeople() {
        return people;
    }

    public List<MessageSuggestItemDataBean> getItems() {
        return items;
    }

    public List<MessageSuggestItemDataBean> getAtlist() {
        return atlist;
    }
}
