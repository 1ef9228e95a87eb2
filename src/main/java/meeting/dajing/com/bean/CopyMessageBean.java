/*
 * Read-only forward target that holds an id, a person name and a team name.
 */
package meeting.dajing.com.bean;

/**
 * 可以转发消息的人或组
 */
public class CopyMessageBean {

    private String uid;
    private String name;
    private String team_name;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getTeam_name() {
        return team_name;
    }
}
