/*
 * Binds an ArchivesCivilizationFragment's fields to views found under a root view, and sends
 * clicks on three buttons to the fragment's onViewClicked. The constructor looks up each view by
 * resource id and writes it into the fragment. It also keeps its own references to the three
 * clickable views. unbind then nulls every fragment field and detaches those listeners. It must
 * follow construction and may run only once, since a second call throws.
 */
package meeting.dajing.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import meeting.dajing.com.R;

import top.wuhaojie.view.NetView;

public class ArchivesCivilizationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, and that null marks the bindings as
   * already cleared.
   */
  private ArchivesCivilizationFragment target;

  /**
   * These three copies exist so unbind can detach listeners after it has nulled the fragment's
   * matching fields.
   */
  private View sortDataView;

  private View sb1View;

  private View sb2View;

  /**
   * Must run on the UI thread. Each lookup throws if the id is absent under source or the view is
   * of another class, and the quoted string names the field in that error. A layout that drops or
   * retypes any of these views therefore fails here, not later as a null field.
   */
  @UiThread
  public ArchivesCivilizationFragment_ViewBinding(final ArchivesCivilizationFragment target,
      View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemSource = Utils.findRequiredViewAsType(source, R.id.item_source, "field 'itemSource'", TextView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", TextView.class);
    // A clickable view is fetched once as a plain View, so that one reference can be cast into the
    // field, saved for unbind and given the listener.
    View view = Utils.findRequiredView(source, R.id.sort_data, "field 'sortData' and method 'onViewClicked'");
    target.sortData = Utils.castView(view, R.id.sort_data, "field 'sortData'", SuperButton.class);
    sortDataView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has handled
    // the first. All three buttons call the same onViewClicked, so the fragment must tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_1, "field 'sb1' and method 'onViewClicked'");
    target.sb1 = Utils.castView(view, R.id.sb_1, "field 'sb1'", SuperButton.class);
    sb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_2, "field 'sb2' and method 'onViewClicked'");
    target.sb2 = Utils.castView(view, R.id.sb_2, "field 'sb2'", SuperButton.class);
    sb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.netView = Utils.findRequiredViewAsType(source, R.id.net_view, "field 'netView'", NetView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvZong = Utils.findRequiredViewAsType(source, R.id.tv_zong, "field 'tvZong'", TextView.class);
    target.tvGeren = Utils.findRequiredViewAsType(source, R.id.tv_geren, "field 'tvGeren'", TextView.class);
    target.tvTt = Utils.findRequiredViewAsType(source, R.id.tv_tt, "field 'tvTt'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGeren1 = Utils.findRequiredViewAsType(source, R.id.tv_geren1, "field 'tvGeren1'", TextView.class);
    target.tvTt1 = Utils.findRequiredViewAsType(source, R.id.tv_tt1, "field 'tvTt1'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvGeren2 = Utils.findRequiredViewAsType(source, R.id.tv_geren2, "field 'tvGeren2'", TextView.class);
    target.tvTt2 = Utils.findRequiredViewAsType(source, R.id.tv_tt2, "field 'tvTt2'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvGeren3 = Utils.findRequiredViewAsType(source, R.id.tv_geren3, "field 'tvGeren3'", TextView.class);
    target.tvTt3 = Utils.findRequiredViewAsType(source, R.id.tv_tt3, "field 'tvTt3'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvGeren4 = Utils.findRequiredViewAsType(source, R.id.tv_geren4, "field 'tvGeren4'", TextView.class);
    target.tvTt4 = Utils.findRequiredViewAsType(source, R.id.tv_tt4, "field 'tvTt4'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    target.testSpinner = Utils.findRequiredViewAsType(source, R.id.test_spinner, "field 'testSpinner'", Spinner.class);
    target.testSpinner2 = Utils.findRequiredViewAsType(source, R.id.test_spinner2, "field 'testSpinner2'", Spinner.class);
  }

  /**
   * Nulls every bound field so the fragment stops referencing the view hierarchy, then removes the
   * listeners. Each anonymous listener captures target, so a listener left on a view would keep
   * the fragment reachable. Overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArchivesCivilizationFragment target = this.target;
    // A second call finds target already null and throws before touching the cleared listener
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.itemName = null;
    target.itemSource = null;
    target.itemAddress = null;
    target.sortData = null;
    target.sb1 = null;
    target.sb2 = null;
    target.netView = null;
    target.recyclerView = null;
    target.tvZong = null;
    target.tvGeren = null;
    target.tvTt = null;
    target.tvName = null;
    target.tvGeren1 = null;
    target.tvTt1 = null;
    target.tvName1 = null;
    target.tvGeren2 = null;
    target.tvTt2 = null;
    target.tvName2 = null;
    target.tvGeren3 = null;
    target.tvTt3 = null;
    target.tvName3 = null;
    target.tvGeren4 = null;
    target.tvTt4 = null;
    target.tvName4 = null;
    target.testSpinner = null;
    target.testSpinner2 = null;

    // Uses the binding's own view copies, because the fragment's fields were nulled just above.
    sortDataView.setOnClickListener(null);
    sortDataView = null;
    sb1View.setOnClickListener(null);
    sb1View = null;
    sb2View.setOnClickListener(null);
    sb2View = null;
  }
}
