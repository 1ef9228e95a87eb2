package meeting.dajing.com.bean;

//开始录像
public class StarRecordVideoEvent {
}
