/*
 * Carries the status code and message of a failed request; only the message is exposed through a
 * getter.
 */
package meeting.dajing.com.http;

/**
 * 请求失败信息：HTTP 错误码及错误内容，网络失败时 code 为 100
 */
public class AppError {

    private int code;
    private String message;

    public AppError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
