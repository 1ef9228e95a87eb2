/* Stand-in for the Aliyun player SDK (com.aliyun.player, native, not served by Maven Central):
 * makes the plain AliPlayer stand-in. */
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer();
    }
}
