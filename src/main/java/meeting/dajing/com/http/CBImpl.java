/*
 * Turns Retrofit's two callback paths into a success/error pair: a successful HTTP status hands
 * the parsed body to success, while a non-2xx status or a transport failure is wrapped in an
 * AppError and passed to error, which subclasses may override.
 */
package meeting.dajing.com.http;

import android.util.Log;

import java.io.IOException;

import meeting.dajing.com.BaseApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 封装请求回调，便于统一处理
 */
public abstract class CBImpl<T> implements Callback<T> {

    @Override
    public final void onResponse(Call<T> originCall, Response<T> response) {

        /*针对返回码做处理*/
        if ((response.body() != null) && BaseApplication.DEBUG) {
            Log.e("响应结果   ",response.body()+"");
        }
        // isSuccessful means a 200–299 status, and the body can still be null, for example on a
        // 204.
        if (response.isSuccessful()) {
            success(response.body());
        } else {
            // If reading the error body throws, the stack trace is printed and error is never
            // called.
            try {
                error(new AppError(response.code(), response.errorBody().string()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        // A cancelled call reports nothing, so the caller gets neither callback.
        if (call.isCanceled()) {
            return;
        }
        // Failures with no response use the fixed code 100 and the throwable's text.
        error(new AppError(100, t.toString()));
    }

    /**
     * Successful HTTP response.
     */
    protected abstract void success(T data);

    /**
     * Error HTTP response or failed request.
     */
    protected void error(AppError error) {

    }

}
