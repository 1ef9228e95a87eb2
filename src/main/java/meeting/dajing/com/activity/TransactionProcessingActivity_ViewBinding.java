/*
 * Connects the views of TransactionProcessingActivity's layout to its fields and routes clicks on
 * tv_all, tv_dai and tv_yi to target.onViewClicked. The clicked view is passed along so that one
 * method can tell the three apart. The views carrying click listeners are also kept in this
 * object, so that unbind can detach those listeners after clearing every field. The one-argument
 * constructor searches the activity's decor view, so setContentView must have run first.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;

public class TransactionProcessingActivity_ViewBinding implements Unbinder {
  private TransactionProcessingActivity target;

  private View tvAllView;
  private View tvDaiView;
  private View tvYiView;

  @UiThread
  public TransactionProcessingActivity_ViewBinding(TransactionProcessingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionProcessingActivity_ViewBinding(final TransactionProcessingActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    // findRequiredView throws if the id is absent from source; the description string is used in
    // that error and names both the field and the click method bound to this view.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // The debouncing listener drops further clicks until the re-enable it posts to the main thread
    // after a click has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dai, "field 'tvDai' and method 'onViewClicked'");
    target.tvDai = Utils.castView(view, R.id.tv_dai, "field 'tvDai'", TextView.class);
    tvDaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yi, "field 'tvYi' and method 'onViewClicked'");
    target.tvYi = Utils.castView(view, R.id.tv_yi, "field 'tvYi'", TextView.class);
    tvYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShiwu = Utils.findRequiredViewAsType(source, R.id.ll_shiwu, "field 'llShiwu'", LinearLayout.class);
    target.orderAllFragmentRv0 = Utils.findRequiredViewAsType(source, R.id.order_all_fragment_rv0, "field 'orderAllFragmentRv0'", RecyclerView.class);
    target.swipeRefreshView0 = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView0, "field 'swipeRefreshView0'", SwipeRefreshLayout.class);
    target.orderAllFragmentRv1 = Utils.findRequiredViewAsType(source, R.id.order_all_fragment_rv1, "field 'orderAllFragmentRv1'", RecyclerView.class);
    target.swipeRefreshView1 = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView1, "field 'swipeRefreshView1'", SwipeRefreshLayout.class);
    target.orderAllFragmentRv2 = Utils.findRequiredViewAsType(source, R.id.order_all_fragment_rv2, "field 'orderAllFragmentRv2'", RecyclerView.class);
    target.swipeRefreshView2 = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView2, "field 'swipeRefreshView2'", SwipeRefreshLayout.class);
    target.no_data3 = Utils.findRequiredViewAsType(source, R.id.no_data3, "field 'no_data3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionProcessingActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvAll = null;
    target.tvDai = null;
    target.tvYi = null;
    target.llShiwu = null;
    target.orderAllFragmentRv0 = null;
    target.swipeRefreshView0 = null;
    target.orderAllFragmentRv1 = null;
    target.swipeRefreshView1 = null;
    target.orderAllFragmentRv2 = null;
    target.swipeRefreshView2 = null;
    target.no_data3 = null;

    // Listeners are removed from the kept views because clearing the fields does not detach them,
    // and each anonymous listener holds a reference to target.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvDaiView.setOnClickListener(null);
    tvDaiView = null;
    tvYiView.setOnClickListener(null);
    tvYiView = null;
  }
}
