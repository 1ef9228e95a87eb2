/*
 * Supplies the Retrofit ApiManager used for the app's API calls, pairing the shared OkHttpUtil
 * client and a Gson converter with the base URL that ServerSetting.url resolves.
 */
package meeting.dajing.com.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Service {

    /**
     * Date fields in request and response JSON are read and written with this pattern.
     */
    private static Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd hh:mm:ss")
            .create();

    private static ApiManager apiManager;

    public static ApiManager getApiManager() {
        return apiManager == null ?
                new Retrofit.Builder().baseUrl(ServerSetting.url("http://api.example/"))
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(OkHttpUtil.getInstance())
                        .build()
                        .create(ApiManager.class)
                :  apiManager;
    }

}
