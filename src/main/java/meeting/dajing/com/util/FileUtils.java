/*
 * Stores one string per file name in the app's internal files directory as UTF-8, overwriting on
 * save. Reads return "" when the file is missing or on an I/O error, and deletes ignore missing
 * files.
 */
package meeting.dajing.com.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import meeting.dajing.com.BaseApplication;

/**
 * 文字草稿的保存、读取与删除，文件放在应用私有目录下
 */
public class FileUtils {

    private static File file(String fileName) {
        return new File(BaseApplication.appContext.getFilesDir(), fileName);
    }

    public static void saveFile(String content, String fileName) {
        // The file is opened, and so emptied, before content is read, so a null content leaves an
        // empty file and throws.
        try (FileOutputStream out = new FileOutputStream(file(fileName))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 文件不存在时返回空字符串
     */
    public static String getFile(String fileName) {
        File file = file(fileName);
        if (!file.exists()) {
            return "";
        }
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            // read may return fewer bytes than requested, so this loops until the buffer is full
            // or the stream ends. Only off bytes are decoded if the file shrank.
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                if (n < 0) break;
                off += n;
            }
            return new String(bytes, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void deletefile(String fileName) {
        File file = file(fileName);
        if (file.exists()) {
            file.delete();
        }
    }
}
