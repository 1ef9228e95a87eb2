/*
 * Completion callback that receives an integer result code.
 */
package meeting.dajing.com.util.TTSUtils;

public interface ICallBack {

    void onCompleted(int code);

}
