/*
 * Event wrapping one GetUserRangeBean in a public selectedBean field.
 */
package meeting.dajing.com.bean;

public class AddPatrolPeopleEvent {
    public GetUserRangeBean selectedBean;

    public AddPatrolPeopleEvent(GetUserRangeBean selectedBean) {
        this.selectedBean = selectedBean;
    }
}
