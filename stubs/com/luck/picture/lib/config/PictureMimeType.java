/* Stand-in for PictureSelector (com.luck.picture.lib; the served 2.7.3-rc10 is androidx-based and does
 * not fit this support-library app): the media kinds a
 * picker can be opened for. */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /** The MIME type pattern a system picker is asked for. */
    public static String mimeType(int type) {
        switch (type) {
            case 1:
                return "image/*";
            case 2:
                return "video/*";
            case 3:
                return "audio/*";
            default:
                return "*/*";
        }
    }
}
