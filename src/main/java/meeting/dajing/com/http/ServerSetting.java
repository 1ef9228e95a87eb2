/*
 * Lets a JVM system property override server or device addresses that are written in the code,
 * falling back to the coded value when the property is missing or empty.
 */
package meeting.dajing.com.http;

/**
 * 服务器地址设置：系统属性 meeting.server（如 http://127.0.0.1:8080/）存在时，
 * 代码里写的服务器地址换成它的主机部分；未设置时沿用代码里的地址。
 */
public class ServerSetting {

    public static String url(String codeUrl) {
        String server = System.getProperty("meeting.server");
        if (server == null || server.isEmpty()) {
            return codeUrl;
        }
        return codeUrl.replaceFirst("^https?://[^/]+/", server.endsWith("/") ? server : server + "/");
    }

    /**
     * 设备地址设置：系统属性 property（如 greening.device=127.0.0.1:7270）存在时换掉代码里写的设备地址
     * "主机:端口"；未设置时沿用代码里的地址。
     */
    public static String device(String property, String codeAddress) {
        String address = System.getProperty(property);
        return address == null || address.isEmpty() ? codeAddress : address;
    }
}
