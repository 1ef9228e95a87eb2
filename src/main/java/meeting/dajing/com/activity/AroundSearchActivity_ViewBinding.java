/*
 * Generated view binding for AroundSearchActivity. The constructor finds each annotated view under
 * the given root, assigns it to the activity's field, and wires three clickable views to the
 * activity's onViewClicked. unbind undoes all of this. The three click views are also kept in this
 * object's own fields, so unbind can still remove their listeners after the activity's fields are
 * nulled.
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

public class AroundSearchActivity_ViewBinding implements Unbinder {
  private AroundSearchActivity target;

  private View view1425;

  private View view1402;

  private View view2097;

  @UiThread
  public AroundSearchActivity_ViewBinding(AroundSearchActivity target) {
    // With only the activity given, the window's decor view is the root, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AroundSearchActivity_ViewBinding(final AroundSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another class, and the
    // quoted text names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MyMapView.class);
    target.aroundShowRc = Utils.findRequiredViewAsType(source, R.id.around_show_rc, "field 'aroundShowRc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.map_set_iv, "field 'mapSetIv' and method 'onViewClicked'");
    target.mapSetIv = Utils.castView(view, R.id.map_set_iv, "field 'mapSetIv'", TextView.class);
    view1425 = view;
    // All three listeners forward to the same onViewClicked, which has to tell them apart by view
    // id. DebouncingOnClickListener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multi_dis, "field 'multiDis' and method 'onViewClicked'");
    target.multiDis = Utils.castView(view, R.id.multi_dis, "field 'multiDis'", TextView.class);
    view1402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.showSearchDis = Utils.findRequiredViewAsType(source, R.id.show_search_dis, "field 'showSearchDis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_dis, "field 'addDis' and method 'onViewClicked'");
    target.addDis = Utils.castView(view, R.id.add_dis, "field 'addDis'", TextView.class);
    view2097 = view;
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
    AroundSearchActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.aroundShowRc = null;
    target.mapSetIv = null;
    target.multiDis = null;
    target.showSearchDis = null;
    target.addDis = null;

    // The listeners are removed through the stored views, since the activity's fields for them
    // were just nulled.
    view1425.setOnClickListener(null);
    view1425 = null;
    view1402.setOnClickListener(null);
    view1402 = null;
    view2097.setOnClickListener(null);
    view2097 = null;
  }
}
