/* Stand-in for Umeng's common SDK (com.umeng.umsdk:common). Umeng push is on Maven Central only
 * as AARs that need Umeng's servers and Android native libraries, which cannot run on the JVM
 * under Robolectric, so the app uses this plain stand-in: init does nothing. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channelName, int deviceType, String pushSecret) {
    }
}
