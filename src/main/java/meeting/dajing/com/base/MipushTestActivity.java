/*
 * Umeng notification-click screen that writes log lines when it is created and when the Umeng base
 * class hands it a message. onMessage passes the intent to the base class first, then reads the
 * "body" string extra and logs it under both the "pushtest" tag and the class-name TAG.
 */
package meeting.dajing.com.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.message.UmengNotifyClickActivity;

public class MipushTestActivity extends UmengNotifyClickActivity {
    private static String TAG = MipushTestActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.util.Log.e("pushtest", "MipushTestActivity onCreate");
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        android.util.Log.e("pushtest", "MipushTestActivity onMessage:"+body);
        Log.i(TAG,body);
    }
}
