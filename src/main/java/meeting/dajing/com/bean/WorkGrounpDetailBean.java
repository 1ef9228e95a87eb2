/*
 * Work group detail and its members: group id, owner uid, name, content and logo, the current
 * user's role and location fields, and a list of WorkGrounpPeopleBean. The outer class does not
 * implement Serializable; only the nested member type does.
 */
package meeting.dajing.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 工作组详情 (GetWorkGroupByID); role "1" 组长, "0" 组员, "5" 不在组内
 */
public class WorkGrounpDetailBean {

    private String id;
    private String uid;
    private String name;
    private String content;
    private String logo;
    private String role;
    private String is_location;
    private String my_location;
    /**
     * May be null when the response has no members, so check it before iterating.
     */
    private List<WorkGrounpPeopleBean> list;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getLogo() {
        return logo;
    }

    public String getRole() {
        return role;
    }

    public String getIs_location() {
        return is_location;
    }

    public String getMy_location() {
        return my_location;
    }

    public List<WorkGrounpPeopleBean> getList() {
        return list;
    }

    /**
     * One member. It implements Serializable, so a single member can be put into an Intent or
     * Bundle; that works because every field is a String.
     */
    public static class WorkGrounpPeopleBean implements Serializable {
        private String uid;
        private String name;
        private String logo;
        private String address;
        private String unit;
        private String tel;

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getAddress() {
            return address;
        }

        public String getUnit() {
            return unit;
        }

        public String getTel() {
            return tel;
        }
    }
}
