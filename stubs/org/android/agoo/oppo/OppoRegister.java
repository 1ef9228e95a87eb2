/* Stand-in for Umeng's vendor push channel (org.android.agoo, not runnable on the JVM: needs the
 * vendor's push service). register() does nothing; pushes come through PushAgent's stand-in. */
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {

    public static void register(Context context, String appId, String appKey) {
    }
}
