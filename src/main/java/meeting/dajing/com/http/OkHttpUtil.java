/*
 * Builds OkHttp clients that put an X-API-KEY header on every outgoing network request, share the
 * CookieManger cookie jar and write logger output only when BaseApplication.DEBUG is set.
 * getClient builds a new client on every call, with 30-second timeouts. getInstance lazily creates
 * one shared client with a 5-second connect timeout and a RetryIntercepter, using double-checked
 * locking on the class.
 */
package meeting.dajing.com.http;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import meeting.dajing.com.BaseApplication;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpUtil {
    /**
     * In seconds; getClient uses it for all three timeouts, and getInstance uses it for write and
     * read only.
     */
    public static final long DEFAULT_TIMEOUT = 30;

    /**
     * Cache used only by getInstance; getClient never touches it.
     */
    private static OkHttpClient okHttpClient;

    public static OkHttpClient getClient() {
        // 添加请求头 X-API-KEY
        Interceptor tokenInterceptor = chain -> {
            Request request = chain.request();
            Request build = request.newBuilder()
                    .header("X-API-KEY", "YOUR_API_KEY")
                    .method(request.method(), request.body())
                    .build();
            // Because this is added as a network interceptor, the header goes onto each real
            // network request, including the follow-up requests OkHttp makes for redirects.
            return chain.proceed(build);
        };
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> {
            if (BaseApplication.DEBUG) {
                Log.e("收到响应: ", message);
            }
        });
        // BODY level logs the request and response lines, headers and full bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        Log.i("TestDebug","new OkHttpClient = "+Thread.currentThread().getName());

        // This local variable shadows the static field, so clients from getClient are never cached
        // or reused.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(tokenInterceptor)
                .cookieJar(CookieManger.getInstance())
                .addInterceptor(logging)
                .build();

        return okHttpClient;
    }

    public static OkHttpClient getInstance() {
        // The outer check avoids locking once the client exists; the inner check stops two threads
        // that both saw null from each building a client.
        if (okHttpClient == null) {
            synchronized (OkHttpUtil.class) {
                if (okHttpClient == null) {
                    Log.i("TestDebug","new OkHttpClient = "+Thread.currentThread().getName());

                    Interceptor tokenInterceptor = chain -> {
                        Request request = chain.request();
                        Request build = request.newBuilder()
                                .header("X-API-KEY", "YOUR_API_KEY")
                                .method(request.method(), request.body())
                                .build();
                        return chain.proceed(build);
                    };
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> {
                        if (BaseApplication.DEBUG) {
                            Log.e("收到响应: ", message);
                        }
                    });

                    // Application interceptors run in the order they are added, so
                    // RetryIntercepter wraps logging and every retried proceed passes through
                    // logging again; the token network interceptor runs below both, once per
                    // network attempt.
                    okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(5000, TimeUnit.MILLISECONDS)
                            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                            .addInterceptor(new RetryIntercepter(2))
                            .addNetworkInterceptor(tokenInterceptor)
                            //cookie自动管理
                            .cookieJar(CookieManger.getInstance())
                            .addInterceptor(logging)
                            .retryOnConnectionFailure(true)
                            .build();
                }
            }
        }
        return okHttpClient;
    }

    /***
     * 重连拦截器
     */
    static class RetryIntercepter implements Interceptor {

        /**
         * The loop stops retrying once retryNum reaches this value.
         */
        public int maxRetry;//最大重试次数
        /**
         * The counter lives on the interceptor instance, so every request through it shares the
         * same count.
         */
        private int retryNum = 3;


        public RetryIntercepter(int maxRetry) {
            this.maxRetry = maxRetry;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            // The loop ends on the first successful response or once retryNum reaches maxRetry; an
            // IOException from proceed leaves the method at once, with no retry.
            while (!response.isSuccessful() && retryNum < maxRetry) {
                retryNum++;
                response = chain.proceed(request);
            }
            return response;
        }


    }
}
