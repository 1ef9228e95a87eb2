/*
 * Persists the settings of a meeting form as a LitePal row through DataSupport so they can be
 * loaded back later. Every field except meetingID is a String, so flags and times are kept as text
 * and any parsing happens in the caller. meetingID has a setter but no getter, so it can be
 * written to the row but not read back through this class.
 */
package meeting.dajing.com.bean;

import org.litepal.crud.DataSupport;

/**
 * 本地保存的上次会议设置 (每次只留一条)
 */
public class MeetingSetSaveBean extends DataSupport {

    /**
     * Defaults to 0 when never set; only a setter exists, so nothing in this class returns it.
     */
    private int meetingID;
    private String uid;
    private String title;
    private String content;
    /**
     * startTime, endTime and delayerTime are plain text; this class applies no format or ordering
     * check, so an end before the start is stored as given.
     */
    private String startTime;
    private String endTime;
    private String delayerTime;
    /**
     * The is* fields hold flags as strings; no value is checked here, so null, empty and any other
     * text are all stored unchanged.
     */
    private String isNotification;
    private String isOpen;
    private String isRecord;
    private String isBroadcast;
    private String isAllPeopleMeeting;
    /**
     * The four code fields are independent text values; nothing here keeps them consistent with
     * each other or with addressName.
     */
    private String humitCode;
    private String townCode;
    private String areaCode;
    private String scenicCode;
    private String pushMode;
    /**
     * applyPeopleID and mainPeopleID are single strings, and whatever the caller puts in each is
     * stored as one column.
     */
    private String applyPeopleID;
    private String mainPeopleID;
    private String addressName;

    public void setMeetingID(int meetingID) {
        this.meetingID = meetingID;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDelayerTime() {
        return delayerTime;
    }

    public void setDelayerTime(String delayerTime) {
        this.delayerTime = delayerTime;
    }

    public String getIsNotification() {
        return isNotification;
    }

    public void setIsNotification(String isNotification) {
        this.isNotification = isNotification;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(String isRecord) {
        this.isRecord = isRecord;
    }

    public String getIsBroadcast() {
        return isBroadcast;
    }

    public void setIsBroadcast(String isBroadcast) {
        this.isBroadcast = isBroadcast;
    }

    public String getIsAllPeopleMeeting() {
        return isAllPeopleMeeting;
    }

    public void setIsAllPeopleMeeting(String isAllPeopleMeeting) {
        this.isAllPeopleMeeting = isAllPeopleMeeting;
    }

    public String getHumitCode() {
        return humitCode;
    }

    public void setHumitCode(String humitCode) {
        this.humitCode = humitCode;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getScenicCode() {
        return scenicCode;
    }

    public void setScenicCode(String scenicCode) {
        this.scenicCode = scenicCode;
    }

    public String getPushMode() {
        return pushMode;
    }

    public void setPushMode(String pushMode) {
        this.pushMode = pushMode;
    }

    public String getApplyPeopleID() {
        return applyPeopleID;
    }

    public void setApplyPeopleID(String applyPeopleID) {
        this.applyPeopleID = applyPeopleID;
    }

    public String getMainPeopleID() {
        return mainPeopleID;
    }

    public void setMainPeopleID(String mainPeopleID) {
        this.mainPeopleID = mainPeopleID;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }
}
