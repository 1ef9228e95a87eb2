/*
 * Single-method callback that receives a String and a long together in one call.
 */
package meeting.dajing.com.bean;

public interface AudioRecordListener {
    //Path为文件路径，Duration为时长
    void audioRecordListener(String Path, long Duration);

}
