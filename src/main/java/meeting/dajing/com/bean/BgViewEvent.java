/*
 * Event wrapping one ScrollBGBean, set by the constructor but left publicly writable.
 */
package meeting.dajing.com.bean;

public class BgViewEvent {

	public BgViewEvent(ScrollBGBean y) {
		this.y = y;
	}

	public ScrollBGBean y;
}
