/*
 * Binds the activity's camera view field to the view with id jcameraview inside a given root, and
 * clears it again on unbind. The one-argument constructor uses the window's decor view as that
 * root. Unbind can run only once: it nulls the stored target first, so a second call throws.
 */
package meeting.dajing.com.activity.wechat_vedio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;

import meeting.dajing.com.R;

public class VideoCameraActivity_ViewBinding implements Unbinder {
    private VideoCameraActivity target;

    @UiThread
    public VideoCameraActivity_ViewBinding(VideoCameraActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoCameraActivity_ViewBinding(VideoCameraActivity target, View source) {
        this.target = target;

        target.mJCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'mJCameraView'", JCameraView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCameraActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mJCameraView = null;
    }
}
