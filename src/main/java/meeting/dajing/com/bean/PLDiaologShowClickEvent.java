/*
 * Carries a single id string, set once by the constructor and otherwise untouched.
 */
package meeting.dajing.com.bean;

public class PLDiaologShowClickEvent {
    public String id ;

    public PLDiaologShowClickEvent(String id) {
        this.id = id;
    }
}
