/* Stand-in for LitePal (org.litepal, not served by Maven Central): a small working ORM over
 * Android's SQLiteDatabase. No litepal.xml is needed: one database file, "litepal.db", holds a
 * table per model class (the class's simple name), created or widened on first use. */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

public class LitePal {

    static final String DB_NAME = "litepal.db";
    private static Context sContext;
    private static SQLiteOpenHelper sHelper;
    /** Tables already created/widened in the current database (lower-case names). */
    public static final Set<String> READY_TABLES = new HashSet<>();

    public static synchronized void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sHelper != null) {
            sHelper.close();
        }
        sHelper = null;
        READY_TABLES.clear();
    }

    /** The open database; LitePal.initialize must have run (the Application does it). */
    public static synchronized SQLiteDatabase getDatabase() {
        if (sContext == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        if (sHelper == null) {
            sHelper = new SQLiteOpenHelper(sContext, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }
}
