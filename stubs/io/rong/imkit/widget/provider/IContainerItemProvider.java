/* Stand-in for RongCloud's IContainerItemProvider (io.rong.imkit.widget.provider, not served by
 * Maven Central): a message provider builds (newView) and fills (bindView) the conversation-screen
 * row of one MessageContent type, gives its conversation-list summary and handles row taps. */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {

    View newView(Context context, ViewGroup group);

    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {

        public abstract void bindView(View view, int position, T content, UIMessage message);

        public abstract Spannable getContentSummary(T data);

        public abstract void onItemClick(View view, int position, T content, UIMessage message);
    }
}
