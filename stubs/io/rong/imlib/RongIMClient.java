/* Stand-in for RongCloud's RongIMClient (io.rong.imlib, not served by Maven Central): the callback
 * and status types the app uses. The working client is io.rong.imkit.RongIM, the server
 * io.rong.imlib.RongServer. */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {

    /**
     * Only the two codes this stub raises; the SDK's ErrorCode has many more, each carrying a
     * numeric value.
     */
    public enum ErrorCode {
        /** No user is connected (RongIM.connect has not succeeded). */
        NOT_CONNECTED,
        /** RongIM.OnSendMessageListener.onSend returned null: the message was not sent. */
        MESSAGE_BLOCKED
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT,
        RC_CONNECT_TIMEOUT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS,
        DATABASE_OPEN_ERROR
    }

    public abstract static class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus code);

        /** @param userId the id taken from the token */
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        /**
         * The SDK's ConnectionStatus has more states than these, such as CONNECTING.
         */
        enum ConnectionStatus {
            CONNECTED,
            DISCONNECTED,
            NETWORK_UNAVAILABLE,
            KICKED_OFFLINE_BY_OTHER_CLIENT,
            CONN_USER_BLOCKED
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public interface OnReceiveMessageListener {
        /** @param left messages still waiting (always 0: delivery is one by one) */
        boolean onReceived(Message message, int left);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendImageMessageCallback implements IRongCallback.ISendMediaMessageCallback {
        @Override
        public void onCanceled(Message message) {
        }
    }
}
