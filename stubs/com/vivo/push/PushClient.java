/* Stand-in for vivo push (com.vivo.push, needs vivo's push service, not served by Maven Central):
 * the device is never registered with vivo, so there is no reg id. */
package com.vivo.push;

import android.content.Context;

public class PushClient {

    private static PushClient sInstance;

    public static synchronized PushClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushClient();
        }
        return sInstance;
    }

    /** Null: no vivo registration. */
    public String getRegId() {
        return null;
    }
}
