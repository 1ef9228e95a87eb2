/* Stand-in for PictureSelector (com.luck.picture.lib; the served 2.7.3-rc10 is androidx-based and does
 * not fit this support-library app). create(activity or
 * fragment).openGallery/openCamera(type) gives a PictureSelectionModel whose forResult(code) asks
 * the system gallery (ACTION_GET_CONTENT) or camera for a result; where none is installed nothing
 * is selected. obtainMultipleResult reads the chosen media back from the result intent: the
 * LocalMedia list put by putIntentResult, or the Uri(s) a system picker returns. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /** The result intent a picker returns for these media. */
    public static Intent putIntentResult(List<LocalMedia> result) {
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(result));
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ArrayList<LocalMedia> list = data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (list != null) {
            return list;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                add(result, clip.getItemAt(i).getUri(), data.getType());
            }
        } else {
            add(result, data.getData(), data.getType());
        }
        return result;
    }

    private static void add(List<LocalMedia> result, Uri uri, String type) {
        if (uri != null) {
            // Paths from system pickers are usually content Uri strings, not the file paths the
            // library returns, so they cannot be opened as a java.io.File.
            result.add(new LocalMedia("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString(), type));
        }
    }
}
