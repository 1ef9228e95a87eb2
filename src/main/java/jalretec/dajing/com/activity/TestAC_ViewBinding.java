/*
 * ButterKnife binding for TestAC: the constructor finds car_info_iv in the given view tree, the
 * window decor view by default, and stores it in carInfoIv, and unbind clears it.
 */
package jalretec.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import jalretec.dajing.com.R;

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
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carInfoIv = null;
  }
}
