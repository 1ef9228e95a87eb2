/*
 * Callback for reporting success or failure of a start and of a stop.
 */
package meeting.dajing.com.new_version;

public interface LYSDKListener {

    void startSucess();

    void stopSucess();


    void startError();

    void stopError();

}
