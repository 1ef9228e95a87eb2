package meeting.dajing.com.bean;

//停止讲话
public class SpeakStopEvent {

}
