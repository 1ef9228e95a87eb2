/* Stand-in for Umeng's Meizu push channel (org.android.agoo, needs Meizu's push service): the
 * receiver for Meizu push broadcasts; it has nothing to handle. */
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
