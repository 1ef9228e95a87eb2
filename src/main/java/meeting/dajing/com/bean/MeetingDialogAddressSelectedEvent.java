/*
 * Event carrying five String selections: humitCode, townCode, areaCode, scenicCode and pushMode.
 * The constructor's argument order matches the field order, and the values are stored unchecked,
 * so any of them may be null.
 */
package meeting.dajing.com.bean;

public class MeetingDialogAddressSelectedEvent {

    public MeetingDialogAddressSelectedEvent(String humitCode, String townCode, String areaCode, String scenicCode, String pushMode) {
        this.humitCode = humitCode;
        this.townCode = townCode;
        this.areaCode = areaCode;
        this.scenicCode = scenicCode;
        this.pushMode = pushMode;
    }

    public String humitCode;
    public String townCode;
    public String areaCode;
    public String scenicCode;
    public String pushMode;
}
