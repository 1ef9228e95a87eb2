/*
 * Connects TestAC's carInfoIv field to the PhotoView with id car_info_iv and later disconnects it.
 * The one-argument constructor searches the activity's decor view; unbind clears target first, so
 * a second call throws IllegalStateException.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import meeting.dajing.com.R;

public class TestAC_ViewBinding implements Unbinder {
  private TestAC target;

  @UiThread
  public TestAC_ViewBinding(TestAC target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestAC_ViewBinding(TestAC target, View source) {
    this.target = target;

    target.carInfoIv = Utils.findRequiredViewAsType(source, R.id.car_info_iv, "field 'carInfoIv'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestAC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carInfoIv = null;
  }
}
