/*
 * Sends raw OkHttp requests asynchronously on the shared OkHttpUtil client, which is fetched once
 * when the class loads. Responses and failures go straight to the caller's Callback on OkHttp's
 * dispatcher threads.
 */
package meeting.dajing.com.net;

import meeting.dajing.com.http.OkHttpUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class NetManager {

    private static OkHttpClient okHttpClient;
    private static String result;
    static {
        okHttpClient = OkHttpUtil.getInstance();
    }

    /**
     * @param request 请求参数
     * @param call    请求回调
     */
    public static void request(Request request, Callback call) {
        Call call1 = okHttpClient.newCall(request);
        call1.enqueue(call);
    }

}
