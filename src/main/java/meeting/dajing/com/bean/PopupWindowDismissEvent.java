package meeting.dajing.com.bean;

/**
 * popupwindow dismiss时所发送的广播数据
 */
public class PopupWindowDismissEvent {
}
