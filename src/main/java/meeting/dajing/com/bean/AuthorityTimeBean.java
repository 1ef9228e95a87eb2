/*
 * Holds start_time, end_time and types as Strings, readable through getters only.
 */
package meeting.dajing.com.bean;

public class AuthorityTimeBean {

    /**
     * The fields are package-private, so classes in this package can assign them directly.
     */
    String end_time;
    String start_time;
    String types;


    public String getEnd_time() {
        return end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTypes() {
        return types;
    }
}
