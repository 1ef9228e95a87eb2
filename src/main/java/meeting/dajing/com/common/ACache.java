/*
 * String cache kept as files under the app cache directory, one file per key. get ensures the
 * folder exists, put writes the value as UTF-8, and getAsString reads it back or returns null.
 */
package meeting.dajing.com.common;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 简单的文件缓存：每个key一个文件，保存在应用缓存目录的 ACache 文件夹下
 */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        // It lives under getCacheDir(), which Android may clear when storage runs low, so a cached
        // value can vanish between runs.
        File dir = new File(context.getCacheDir(), "ACache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new ACache(dir);
    }

    public void put(String key, String value) {
        // The file name is the decimal key.hashCode(), so two keys with the same hash share one
        // file and the later put overwrites the earlier. A null key throws NullPointerException.
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir, String.valueOf(key.hashCode())))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Write errors are only logged; the caller gets no sign that the value was not saved.
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        File file = new File(cacheDir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            // A missing file and a read error both give null, so callers cannot tell them apart.
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length, and the loop repeats because one read may
            // return fewer bytes than asked. Only the bytes actually read, up to off, are decoded.
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                if (n < 0) break;
                off += n;
            }
            return new String(bytes, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
