package meeting.dajing.com.bean;

//停止直播
public class StopLiveEvent {
}
