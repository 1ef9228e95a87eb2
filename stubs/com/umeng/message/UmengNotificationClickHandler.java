/* Stand-in for Umeng push (see PushAgent): what happens when the user taps a pushed notification.
 * The app overrides dealWithCustomAction; handleMessage delivers a tap to it (every push of this
 * app is a custom action). */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /** A tap on the notification of this message. */
    public void handleMessage(Context context, UMessage msg) {
        dealWithCustomAction(context, msg);
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
