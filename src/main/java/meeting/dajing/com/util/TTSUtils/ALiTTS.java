/*
 * Empty class with no fields or methods in the speech utilities package.
 */
package meeting.dajing.com.util.TTSUtils;

public class ALiTTS {

}
