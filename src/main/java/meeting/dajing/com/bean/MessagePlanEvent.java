/*
 * Carries a plan string with a list of AddPlantBean entries. The list is kept by reference, not
 * copied.
 */
package meeting.dajing.com.bean;

import java.util.List;

import meeting.dajing.com.new_version.AddPlantBean;

public class MessagePlanEvent {

    public List<AddPlantBean> addPlanList;
    public String plan;

    public MessagePlanEvent(String plan, List<AddPlantBean> addPlanList) {
        this.plan = plan;
        this.addPlanList = addPlanList;
    }
}
