/* Stand-in for the iFlytek speech SDK (com.iflytek.cloud: native engine and iFlytek's servers,
 * not served by Maven Central): the SDK set-up, which has nothing to set up here. */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility sUtility;

    /**
     * The params, such as the app id, are ignored here, whereas the SDK needs them before its
     * engine can start.
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (sUtility == null) {
            sUtility = new SpeechUtility();
        }
        return sUtility;
    }
}
