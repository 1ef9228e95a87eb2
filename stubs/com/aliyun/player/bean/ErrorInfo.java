/* Stand-in for the Aliyun player SDK (native, not served by Maven Central): an error report. */
package com.aliyun.player.bean;

/**
 * Holds only a message; the SDK's ErrorInfo also carries an error code.
 */
public class ErrorInfo {

    private final String msg;

    public ErrorInfo(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
