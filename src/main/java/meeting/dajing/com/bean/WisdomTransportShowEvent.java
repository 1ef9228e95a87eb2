package meeting.dajing.com.bean;

//仅用于显示装车地图
public class WisdomTransportShowEvent {
}
