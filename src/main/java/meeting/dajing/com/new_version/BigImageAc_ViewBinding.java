/*
 * Binds BigImageAc's single ImageView from a root view and clears it on unbind(). The one-argument
 * constructor uses the window's decor view, so the content view must already be set, and a missing
 * or wrongly typed view makes the lookup throw.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

public class BigImageAc_ViewBinding implements Unbinder {
  private BigImageAc target;

  @UiThread
  public BigImageAc_ViewBinding(BigImageAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImageAc_ViewBinding(BigImageAc target, View source) {
    this.target = target;

    target.imageBig = Utils.findRequiredViewAsType(source, R.id.image_big, "field 'imageBig'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImageAc target = this.target;
    // A null target means unbind() already ran; calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBig = null;
  }
}
