/*
 * Extends MeizuPushReceiver and adds nothing, so every behaviour is inherited.
 */
package meeting.dajing.com.service;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {
}
