/*
 * Wraps every server reply in a success flag, message, error text and typed payload, all read
 * through getters. toString prints all four fields for logging.
 */
package meeting.dajing.com.http;

/**
 * 服务器统一返回格式：{"status":true,"msg":"...","error":"...","data":...}
 * status 为请求是否成功，data 为具体数据。
 */
public class BaseBean<T> {

    private boolean status;//请求是否成功
    private String msg;
    private String error;
    private T data;

    public boolean isSuccess() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getError() {
        return error;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseBean{status=" + status + ", msg='" + msg + "', error='" + error + "', data=" + data + "}";
    }
}
