/* Stand-in for DBFlow's StringUtils (com.raizlabs.android.dbflow, not served by Maven Central):
 * the one text check the app borrows from it. */
package com.raizlabs.android.dbflow;

public class StringUtils {

    /** True when the text is neither null nor empty. */
    public static boolean isNotNullOrEmpty(String string) {
        return string != null && !string.isEmpty();
    }
}
