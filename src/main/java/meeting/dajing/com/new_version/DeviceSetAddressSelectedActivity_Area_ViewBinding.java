/*
 * Binds the views of a DeviceSetAddressSelectedActivity_Area screen to that activity's fields, and
 * routes clicks on three of them to its onViewClicked method. The constructor looks up each
 * required view by id under a source view, casts it to the field's type and stores the clickable
 * ones in this object's own fields. unbind later clears all of this. unbind may run once; a second
 * call throws because target has already been cleared.
 */
package meeting.dajing.com.new_version;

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

import meeting.dajing.com.R;
import meeting.dajing.com.views.MyRecyclerView;

public class DeviceSetAddressSelectedActivity_Area_ViewBinding implements Unbinder {
  private DeviceSetAddressSelectedActivity_Area target;

  /**
   * Kept so that unbind can remove the click listener from this view; the two fields below serve
   * the same purpose for their views.
   */
  private View selectedPushObjectTvView;

  private View delectedSearchRecordView;

  private View enterAddressTvView;

  @UiThread
  public DeviceSetAddressSelectedActivity_Area_ViewBinding(
      DeviceSetAddressSelectedActivity_Area target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSetAddressSelectedActivity_Area_ViewBinding(
      final DeviceSetAddressSelectedActivity_Area target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    // This view is both a field and a click target, so it is found untyped first and cast
    // separately; the description string names both in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.selected_push_object_tv, "field 'selectedPushObjectTv' and method 'onViewClicked'");
    target.selectedPushObjectTv = Utils.castView(view, R.id.selected_push_object_tv, "field 'selectedPushObjectTv'", TextView.class);
    selectedPushObjectTvView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click targets share this one handler, which tells them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.serarchAddressEt = Utils.findRequiredViewAsType(source, R.id.serarch_address_et, "field 'serarchAddressEt'", EditText.class);
    target.userSelectedRc = Utils.findRequiredViewAsType(source, R.id.user_selected_rc1, "field 'userSelectedRc'", MyRecyclerView.class);
    target.selectedAddressView = Utils.findRequiredViewAsType(source, R.id.selected_address_view, "field 'selectedAddressView'", LinearLayout.class);
    target.showAddressListRc = Utils.findRequiredViewAsType(source, R.id.show_address_list_rc, "field 'showAddressListRc'", RecyclerView.class);
    target.close_open_rc = Utils.findRequiredViewAsType(source, R.id.close_open_rc, "field 'close_open_rc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delected_search_record, "field 'delectedSearchRecord' and method 'onViewClicked'");
    target.delectedSearchRecord = Utils.castView(view, R.id.delected_search_record, "field 'delectedSearchRecord'", ImageView.class);
    delectedSearchRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_address_tv, "field 'enterAddressTv' and method 'onViewClicked'");
    target.enterAddressTv = Utils.castView(view, R.id.enter_address_tv, "field 'enterAddressTv'", TextView.class);
    enterAddressTvView = view;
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
    DeviceSetAddressSelectedActivity_Area target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.selectedPushObjectTv = null;
    target.serarchAddressEt = null;
    target.userSelectedRc = null;
    target.selectedAddressView = null;
    target.showAddressListRc = null;
    target.close_open_rc = null;
    target.delectedSearchRecord = null;
    target.enterAddressTv = null;

    // Detaching the listeners drops their hold on the activity, which each anonymous listener
    // captured as target.
    selectedPushObjectTvView.setOnClickListener(null);
    selectedPushObjectTvView = null;
    delectedSearchRecordView.setOnClickListener(null);
    delectedSearchRecordView = null;
    enterAddressTvView.setOnClickListener(null);
    enterAddressTvView = null;
  }
}
