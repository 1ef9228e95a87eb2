/*
 * Event carrying one public boolean, set by its constructor and read by receivers.
 */
package meeting.dajing.com.bean;

/**
 * Description： 是否进入校准页
 */
public class CalibrationEvent {
    public boolean isCalibration;
    public CalibrationEvent(boolean bIsCalibration) {
        this.isCalibration = bIsCalibration;
    }
}
