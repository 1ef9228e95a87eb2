/* Stand-in for LogToFile (com.itgoyo.logtofilelibrary, not served by Maven Central): a small
 * working log writer. init() picks the file log/Log.txt under the app's files dir; write() appends
 * one time-stamped line to it (nothing is written before init). */
package com.itgoyo.logtofilelibrary;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogToFileUtils {

    private static File logFile;

    public static synchronized void init(Context context) {
        File dir = new File(context.getFilesDir(), "log");
        dir.mkdirs();
        logFile = new File(dir, "Log.txt");
    }

    public static synchronized void write(Object str) {
        if (logFile == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
        try (Writer w = new OutputStreamWriter(new FileOutputStream(logFile, true), StandardCharsets.UTF_8)) {
            w.write(time + "  " + str + "\n");
        } catch (IOException e) {
            // the log is best effort
        }
    }
}
