package meeting.dajing.com.bean;

//串场页面显示了
public class SpotPageShowEvent {

}
