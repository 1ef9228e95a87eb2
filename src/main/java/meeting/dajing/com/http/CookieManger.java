/*
 * Gives the OkHttp client one shared, in-memory cookie store keyed by host name. Cookies received
 * from a host replace earlier ones with the same name and path. On each request, expired cookies
 * are pruned and only those matching the URL are returned. Both callbacks are synchronized on the
 * single instance, so concurrent calls see a consistent map.
 */
package meeting.dajing.com.http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * cookie自动管理（内存保存，按域名区分）
 */
public class CookieManger implements CookieJar {

    private static CookieManger instance;

    /**
     * Key is url.host() only, so cookies set by one host are never offered to another host, even
     * one that shares its domain.
     */
    private final Map<String, List<Cookie>> cookieStore = new HashMap<>();

    public static synchronized CookieManger getInstance() {
        if (instance == null) {
            instance = new CookieManger();
        }
        return instance;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> list = cookieStore.get(url.host());
        if (list == null) {
            list = new ArrayList<>();
            cookieStore.put(url.host(), list);
        }
        // For each incoming cookie, any stored cookie with the same name and path is removed
        // before the new one is appended. For example, receiving sid on path / twice leaves one
        // sid, the latest.
        for (Cookie cookie : cookies) {
            Iterator<Cookie> it = list.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            list.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<Cookie> list = cookieStore.get(url.host());
        if (list != null) {
            long now = System.currentTimeMillis();
            Iterator<Cookie> it = list.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                // Expired cookies are removed from storage while the list is scanned, so the store
                // shrinks lazily on requests rather than on a timer.
                if (cookie.expiresAt() < now) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }
}
