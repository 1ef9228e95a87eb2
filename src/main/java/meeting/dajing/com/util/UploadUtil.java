/*
 * Uploads a file as a multipart form with a blocking OkHttp call and parses the JSON reply into
 * BaseBean; the public methods turn that bean into a file name or a success flag. Every failure,
 * whether network, HTTP status or parsing, comes back from post as null and is mapped to an empty
 * string or false.
 */
package meeting.dajing.com.util;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.OkHttpUtil;
import meeting.dajing.com.http.ServerSetting;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传（同步请求，须在子线程中调用）
 */
public class UploadUtil {

    /**
     * 图片上传接口，返回的 data 为服务器上的文件名
     */
    private static final String UPLOAD_IMAGE_URL = "http://api.example/v1/UploadImage";

    /**
     * 上传一张图片，返回服务器上的文件名，失败时返回空字符串
     */
    public static String doPost(String path) {
        return doPostList(path, "file");
    }

    /**
     * 以 fileKey 为表单字段名上传一张图片，返回服务器上的文件名，失败时返回空字符串
     */
    public static String doPostList(String path, String fileKey) {
        BaseBean bean = post(ServerSetting.url(UPLOAD_IMAGE_URL), path, fileKey, "image/*");
        if (bean != null && bean.isSuccess() && bean.getData() != null) {
            return String.valueOf(bean.getData());
        }
        return "";
    }

    /**
     * 游记的图片、音频、视频上传，成功返回 true
     */
    public static boolean upTravelImageList(String url, String path, String key, String mimeType) {
        BaseBean bean = post(url, path, key, mimeType);
        return bean != null && bean.isSuccess();
    }

    private static BaseBean post(String url, String path, String key, String mimeType) {
        // The path is not checked; a missing file surfaces as an IOException during the call and
        // ends as null.
        File file = new File(path);
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse(mimeType), file))
                .build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        // try-with-resources closes the response and its body on every path, including the early
        // return.
        try (Response response = OkHttpUtil.getInstance().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return new Gson().fromJson(response.body().charStream(), BaseBean.class);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
