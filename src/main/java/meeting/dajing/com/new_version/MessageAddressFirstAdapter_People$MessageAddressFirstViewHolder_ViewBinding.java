/*
 * Connects a MessageAddressFirstViewHolder to the views of one inflated row. The constructor is
 * reached through ButterKnife.bind in the holder's constructor. It looks up each view in the row
 * by resource id and assigns it to the matching holder field. unbind later releases those views.
 * Between the two calls the instance keeps the holder in target, and a second unbind call is
 * rejected.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

public class MessageAddressFirstAdapter_People$MessageAddressFirstViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this instance fills. It is set in the constructor and set to null by the
   * first unbind call, which marks the bindings as cleared.
   */
  private MessageAddressFirstAdapter_People.MessageAddressFirstViewHolder target;

  /**
   * Each lookup throws when source has no view with that id or the view is not of the given class.
   * The quoted field name goes into that error message. All fifteen holder fields are assigned
   * here, before the holder is used by the adapter.
   */
  @UiThread
  public MessageAddressFirstAdapter_People$MessageAddressFirstViewHolder_ViewBinding(MessageAddressFirstAdapter_People.MessageAddressFirstViewHolder target,
      View source) {
    this.target = target;

    target.addressSelectedStatusIv = Utils.findRequiredViewAsType(source, R.id.address_selected_status_iv, "field 'addressSelectedStatusIv'", ImageView.class);
    target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.address_name_tv, "field 'addressNameTv'", TextView.class);
    target.addressIsOpenIv = Utils.findRequiredViewAsType(source, R.id.address_is_open_iv, "field 'addressIsOpenIv'", ImageView.class);
    target.addressIsOpenTv = Utils.findRequiredViewAsType(source, R.id.address_is_open_tv, "field 'addressIsOpenTv'", TextView.class);
    target.allCancelTv = Utils.findRequiredViewAsType(source, R.id.all_cancel_tv, "field 'allCancelTv'", TextView.class);
    target.allSelectedTv = Utils.findRequiredViewAsType(source, R.id.all_selected_tv, "field 'allSelectedTv'", RelativeLayout.class);
    target.reverseSelectedTv = Utils.findRequiredViewAsType(source, R.id.reverse_selected_tv, "field 'reverseSelectedTv'", TextView.class);
    target.messageAddressSecondRc = Utils.findRequiredViewAsType(source, R.id.message_address_second_rc, "field 'messageAddressSecondRc'", RecyclerView.class);
    target.messageAddressSecondShowLl = Utils.findRequiredViewAsType(source, R.id.message_address_second_show_ll, "field 'messageAddressSecondShowLl'", LinearLayout.class);
    target.threeAllCancelTv = Utils.findRequiredViewAsType(source, R.id.three_all_cancel_tv, "field 'threeAllCancelTv'", TextView.class);
    target.threeAllSelectedTv = Utils.findRequiredViewAsType(source, R.id.three_all_selected_tv, "field 'threeAllSelectedTv'", RelativeLayout.class);
    target.threeReverseSelectedTv = Utils.findRequiredViewAsType(source, R.id.three_reverse_selected_tv, "field 'threeReverseSelectedTv'", TextView.class);
    target.messageAddressThreeRc = Utils.findRequiredViewAsType(source, R.id.message_address_three_rc, "field 'messageAddressThreeRc'", RecyclerView.class);
    target.messageAddressThreeShowLl = Utils.findRequiredViewAsType(source, R.id.message_address_three_show_ll, "field 'messageAddressThreeShowLl'", LinearLayout.class);
    target.first_address_rl = Utils.findRequiredViewAsType(source, R.id.first_address_rl, "field 'first_address_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAddressFirstAdapter_People.MessageAddressFirstViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressSelectedStatusIv = null;
    target.addressNameTv = null;
    target.addressIsOpenIv = null;
    target.addressIsOpenTv = null;
    target.allCancelTv = null;
    target.allSelectedTv = null;
    target.reverseSelectedTv = null;
    target.messageAddressSecondRc = null;
    target.messageAddressSecondShowLl = null;
    target.threeAllCancelTv = null;
    target.threeAllSelectedTv = null;
    target.threeReverseSelectedTv = null;
    target.messageAddressThreeRc = null;
    target.messageAddressThreeShowLl = null;
    target.first_address_rl = null;
  }
}
