/* Stand-in for RongCloud's image plug-in (io.rong.imkit.plugin, not served by Maven Central): "图片"
 * asks the system for a picture (ACTION_PICK, image/*) and sends the picked uri as an ImageMessage
 * to the fragment's conversation. */
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.message.ImageMessage;

public class ImagePlugin implements IPluginModule {

    private ConversationFragment fragment;

    @Override
    public String getTitle(Context context) {
        return "图片";
    }

    @Override
    public void onClick(ConversationFragment fragment) {
        this.fragment = fragment;
        // The system picker here; IMKit's image plug-in opens its own picture selector screen
        // instead.
        fragment.startPluginActivity(new Intent(Intent.ACTION_PICK).setType("image/*"), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null && fragment != null) {
            RongIM.getInstance().sendImageMessage(fragment.getConversationType(), fragment.getTargetId(),
                    ImageMessage.obtain(data.getData(), data.getData(), false), null, null, null);
        }
    }
}
