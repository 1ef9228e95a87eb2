package meeting.dajing.com.bean;

import java.util.List;

/**
 * Groups people into four separately held lists by role, all with the same SpeakPeopleDataBean
 * element type. Each list is null until set. Each getter returns the stored list itself, so edits
 * a caller makes to it show through here.
 */
public class SpeakPeopleAllDataBean {
    //会议参与人
    private List<SpeakPeopleDataBean> user;

    //旁观者
    private List<SpeakPeopleDataBean> attendee;

    //主讲人
    private List<SpeakPeopleDataBean> spokesman;

    //正在讲话
    private List<SpeakPeopleDataBean> speak;


    public List<SpeakPeopleDataBean> getUser() {
        return user;
    }

    public void setUser(List<SpeakPeopleDataBean> user) {
        this.user = user;
    }

    public List<SpeakPeopleDataBean> getAttendee() {
        return attendee;
    }

    public void setAttendee(List<SpeakPeopleDataBean> attendee) {
        this.attendee = attendee;
    }

    public List<SpeakPeopleDataBean> getSpokesman() {
        return spokesman;
    }

    public void setSpokesman(List<SpeakPeopleDataBean> spokesman) {
        this.spokesman = spokesman;
    }

    public List<SpeakPeopleDataBean> getSpeak() {
        return speak;
    }

    public void setSpeak(List<SpeakPeopleDataBean> speak) {
        this.speak = speak;
    }
}
