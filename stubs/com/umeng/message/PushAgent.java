/* Stand-in for Umeng push (com.umeng.umsdk:push). The real SDK is on Maven Central only as AARs
 * that need Umeng's servers and Android native libraries, which cannot run on the JVM under
 * Robolectric. This plain stand-in registers without a server: register() reports a device token
 * made up locally (a random UUID, the same for the whole process) through onSuccess on the main
 * thread. The notification click handler is kept; getNotificationClickHandler() gives it back so
 * a pushed notification's tap can be delivered to it (handler.handleMessage(context, uMessage)). */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {

    private static PushAgent sInstance;
    private static final String DEVICE_TOKEN = UUID.randomUUID().toString().replace("-", "");

    private UmengNotificationClickHandler notificationClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void register(final IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(DEVICE_TOKEN));
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
