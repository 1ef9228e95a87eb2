/*
 * id is an int, 0 when unset; array is a string list, null until filled.
 */
package meeting.dajing.com.bean;

import java.util.List;

/**
 * 新建会议的结果: 会议id + 要通知的人
 */
public class RequestMeetingSuccessBean {

    private int id;
    private List<String> array;

    public int getId() {
        return id;
    }

    public List<String> getArray() {
        return array;
    }
}
