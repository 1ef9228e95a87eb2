/*
 * Connects the views of a PushMessageAddressSelectedActivity layout to the activity's fields,
 * sends clicks on five of them to the activity's onViewClicked, and undoes both in unbind. The
 * constructor looks up each id under the given root view. It casts the view to the field's type
 * and fails with the quoted description if the view is missing or is the wrong type. The five
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners after the activity's fields are cleared. unbind may run only once per instance; a
 * second call throws.
 */
package jalretec.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import jalretec.dajing.com.R;
import jalretec.dajing.com.views.MyRecyclerView;

public class PushMessageAddressSelectedActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private PushMessageAddressSelectedActivity target;

  /**
   * Each of these view fields keeps one clickable view so unbind can remove its listener. The
   * number in the name is used only as an identifier.
   */
  private View view2131297867;

  private View view2131297043;

  private View view2131296493;

  private View view2131296704;

  private View view2131296637;

  @UiThread
  public PushMessageAddressSelectedActivity_ViewBinding(
      PushMessageAddressSelectedActivity target) {
    // Searches the window's decor view, so an id is found anywhere in the activity's window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushMessageAddressSelectedActivity_ViewBinding(
      final PushMessageAddressSelectedActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    // Lookup and cast are separate steps here because the same view is also given a click
    // listener. The description names both the field and the method, so a failure message points
    // to both.
    view = Utils.findRequiredView(source, R.id.selected_push_object_tv, "field 'selectedPushObjectTv' and method 'onViewClicked'");
    target.selectedPushObjectTv = Utils.castView(view, R.id.selected_push_object_tv, "field 'selectedPushObjectTv'", TextView.class);
    view2131297867 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous tap has finished
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onViewClicked, so the activity must tell them
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.serarchAddressEt = Utils.findRequiredViewAsType(source, R.id.serarch_address_et, "field 'serarchAddressEt'", EditText.class);
    // The layout id user_selected_rc1 is bound to the field userSelectedRc and cast to
    // MyRecyclerView, not to a plain RecyclerView.
    target.userSelectedRc = Utils.findRequiredViewAsType(source, R.id.user_selected_rc1, "field 'userSelectedRc'", MyRecyclerView.class);
    target.selectedAddressView = Utils.findRequiredViewAsType(source, R.id.selected_address_view, "field 'selectedAddressView'", LinearLayout.class);
    target.showAddressListRc = Utils.findRequiredViewAsType(source, R.id.show_address_list_rc, "field 'showAddressListRc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.last_push_message_tv, "field 'lastPushMessageTv' and method 'onViewClicked'");
    target.lastPushMessageTv = Utils.castView(view, R.id.last_push_message_tv, "field 'lastPushMessageTv'", TextView.class);
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cache_address_ll, "field 'cacheAddressLl' and method 'onViewClicked'");
    target.cacheAddressLl = Utils.castView(view, R.id.cache_address_ll, "field 'cacheAddressLl'", LinearLayout.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_message_ll, "field 'editMessageLl' and method 'onViewClicked'");
    target.editMessageLl = Utils.castView(view, R.id.edit_message_ll, "field 'editMessageLl'", LinearLayout.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This field is bound by lookup only and gets no click listener.
    target.close_open_rc = Utils.findRequiredViewAsType(source, R.id.close_open_rc, "field 'close_open_rc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delected_search_record, "field 'delectedSearchRecord' and method 'onViewClicked'");
    target.delectedSearchRecord = Utils.castView(view, R.id.delected_search_record, "field 'delectedSearchRecord'", ImageView.class);
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enterAddressTv = Utils.findRequiredViewAsType(source, R.id.enter_address_tv, "field 'enterAddressTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushMessageAddressSelectedActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so the guard above trips on any later call.
    this.target = null;

    // The activity's view fields are set to null so it no longer holds the views after unbinding.
    target.back = null;
    target.selectedPushObjectTv = null;
    target.serarchAddressEt = null;
    target.userSelectedRc = null;
    target.selectedAddressView = null;
    target.showAddressListRc = null;
    target.lastPushMessageTv = null;
    target.cacheAddressLl = null;
    target.editMessageLl = null;
    target.close_open_rc = null;
    target.delectedSearchRecord = null;
    target.enterAddressTv = null;

    // Each anonymous listener captures target, so removing the listeners drops the views'
    // references back to the activity.
    view2131297867.setOnClickListener(null);
    view2131297867 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
  }
}
