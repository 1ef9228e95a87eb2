/* Stand-in for PictureSelector (com.luck.picture.lib; the served 2.7.3-rc10 is androidx-based and does
 * not fit this support-library app): the key under
 * which a picker result carries the chosen media. */
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
