/*
 * Adds nothing to the support-library FileProvider; all of its behavior is inherited.
 */
package meeting.dajing.com.base;

import android.support.v4.content.FileProvider;

public class RongFileProvider extends FileProvider {

}
