package meeting.dajing.com.bean;

//分配任务 选择人员事件
public class WorkPeopleSelectedEvent{

}
