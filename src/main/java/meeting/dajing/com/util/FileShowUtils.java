/*
 * Shows a zoomable image from a URL in a transparent dialog while dimming the host activity's
 * window. getsInstance must run first: it stores the activity as a shared static context and
 * records the window's current alpha, which showimgDialog_url lowers to 0.5 and the dismiss
 * listener restores. The single instance holds no state of its own, since everything lives in
 * static fields, so the most recent getsInstance call decides which window is dimmed and restored.
 */
package meeting.dajing.com.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import meeting.dajing.com.R;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class FileShowUtils {
    private static FileShowUtils instance;
    private static Context mContext;
    private static float lastAlpaha;
    public static FileShowUtils getsInstance(Context context){
        // The context must be an Activity or this cast throws ClassCastException; calling again
        // while a dialog is open would record the dimmed 0.5 as the value to restore.
        lastAlpaha = ((Activity)context).getWindow().getAttributes().alpha;
        mContext = context;
        if(instance==null){
            synchronized (FileShowUtils.class){
                if(instance==null){
                    instance = new FileShowUtils();
                }
            }
        }
        return instance;
    }
    //背景的透明度

    public void backgroundAlpaha(Activity context, float bgAlpha) {

        android.view.WindowManager.LayoutParams lp = context.getWindow().getAttributes();

        lp.alpha = bgAlpha; // 0.0-1.0

        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        context.getWindow().setAttributes(lp);

    }
    public void showimgDialog_url(final String url){
        backgroundAlpaha((Activity) mContext,0.5f);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_img_show,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.Theme_Transparent);
        final AlertDialog dialog = builder.create();
        PhotoView img_photo = view.findViewById(R.id.img_photo);
        // Glide loads asynchronously, so the dialog may show empty until onResourceReady sets the
        // bitmap.
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        img_photo.setImageBitmap(resource);
                    }
                });
        img_photo.setClickable(true);
        img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Taps on the photo and plain clicks both close the dialog.
        img_photo.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dialog.dismiss();
            }

            public void onOutsidePhotoTap() {

            }
        });
        dialog.setView(view,0,0,0,0);
        dialog.show();
        // Dismissing restores the alpha captured by the last getsInstance call.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                backgroundAlpaha((Activity) mContext,lastAlpaha);
            }
        });

    }

}
