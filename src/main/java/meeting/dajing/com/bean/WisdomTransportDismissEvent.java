package meeting.dajing.com.bean;

//仅用于消除装车地图
public class WisdomTransportDismissEvent {
}
