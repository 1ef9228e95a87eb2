/*
 * Holds one person's name, logo and address as read-only strings, with no id to tell two people
 * apart.
 */
package meeting.dajing.com.bean;

/**
 * 还没有读通知的人
 */
public class NotificationMeetingPeopleBean {

    private String name;
    private String logo;
    private String address;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }
}
