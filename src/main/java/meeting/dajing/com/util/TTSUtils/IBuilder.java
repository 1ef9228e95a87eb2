/*
 * Generic builder contract whose single method returns a constructed instance of T.
 */
package meeting.dajing.com.util.TTSUtils;

public interface IBuilder <T>{

    public T build();

}
