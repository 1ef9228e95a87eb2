/*
 * Wires the views of WisdomPointMapActivity's layout into the activity's fields and routes clicks
 * on three of them to the activity's single onViewClicked handler. The constructor looks each view
 * up by id. For clickable views it keeps the view in a private field so that unbind can detach the
 * listener later. unbind reverses the binding and can run only once per instance.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import meeting.dajing.com.R;
import meeting.dajing.com.views.MyMapView;

public class WisdomPointMapActivity_ViewBinding implements Unbinder {
  private WisdomPointMapActivity target;

  /**
   * Holds the map_set_iv view so unbind can remove its click listener; the next two view fields do
   * the same for multi_dis and add_dis.
   */
  private View view2131297234;

  private View view2131297335;

  private View view2131296322;

  @UiThread
  public WisdomPointMapActivity_ViewBinding(WisdomPointMapActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WisdomPointMapActivity_ViewBinding(final WisdomPointMapActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MyMapView.class);
    target.aroundShowRc = Utils.findRequiredViewAsType(source, R.id.around_show_rc, "field 'aroundShowRc'", RecyclerView.class);
    // The view is fetched once as a plain View, so the same reference can be cast into the field
    // and also receive the listener; a missing id fails with this description.
    view = Utils.findRequiredView(source, R.id.map_set_iv, "field 'mapSetIv' and method 'onViewClicked'");
    target.mapSetIv = Utils.castView(view, R.id.map_set_iv, "field 'mapSetIv'", TextView.class);
    view2131297234 = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the previous one
    // is handled. All three clickable views forward to one handler, which receives the clicked
    // view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multi_dis, "field 'multiDis' and method 'onViewClicked'");
    target.multiDis = Utils.castView(view, R.id.multi_dis, "field 'multiDis'", TextView.class);
    view2131297335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // showSearchDis gets no listener, so no view field is kept for it.
    target.showSearchDis = Utils.findRequiredViewAsType(source, R.id.show_search_dis, "field 'showSearchDis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_dis, "field 'addDis' and method 'onViewClicked'");
    target.addDis = Utils.castView(view, R.id.add_dis, "field 'addDis'", TextView.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WisdomPointMapActivity target = this.target;
    // Clearing target first makes unbind one-shot: a second call throws instead of running the
    // cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.aroundShowRc = null;
    target.mapSetIv = null;
    target.multiDis = null;
    target.showSearchDis = null;
    target.addDis = null;

    // Detaching the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through these views.
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
  }
}
