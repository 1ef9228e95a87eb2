/* Stand-in for RongCloud's IPluginModule (io.rong.imkit.plugin, not served by Maven Central): one
 * button of the conversation input bar's plug-in row, offered by an IExtensionModule. A plug-in that
 * needs another screen starts it through ConversationFragment.startPluginActivity and gets its
 * answer in onActivityResult. */
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;

import io.rong.imkit.fragment.ConversationFragment;

public interface IPluginModule {

    String getTitle(Context context);

    void onClick(ConversationFragment fragment);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
