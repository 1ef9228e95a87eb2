/* Stand-in for RongCloud's IRongCallback (io.rong.imlib, not served by Maven Central): send
 * callbacks of RongIM.sendMessage. onAttached runs when the message is stored, then onSuccess or
 * onError on the main thread. */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    /** Media sends also get onProgress (100 once the in-process upload is done). */
    interface ISendMediaMessageCallback extends ISendMessageCallback {
        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }
}
