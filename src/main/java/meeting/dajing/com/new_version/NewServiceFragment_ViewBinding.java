/*
 * Connects NewServiceFragment to its layout. The constructor looks up each id in the given root
 * view and stores the typed view in the fragment's field. For twenty of those views it also
 * installs a debouncing click listener that forwards to the fragment's single onViewClicked(View).
 * The binding keeps its own reference to each clickable view, so unbind can detach those listeners
 * after clearing the fragment's fields. Build it once the fragment's view exists and call unbind
 * exactly once when that view is discarded, because a second call throws.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that NewServiceFragment names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class NewServiceFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value is how unbind detects that it
   * has already run.
   */
  private NewServiceFragment target;

  /**
   * One field per clickable view, twenty in all through rlPersonInfoView. They exist only so
   * unbind can remove the listeners, since the fragment's own fields are nulled before that step.
   */
  private View tv11View;
  private View tv12View;
  private View tv13View;
  private View tv14View;
  private View tv21View;
  private View tv22View;
  private View tv23View;
  private View tv24View;
  private View tv31View;
  private View tv32View;
  private View tv33View;
  private View tv34View;
  private View tvSpView;
  private View tvShenheView;
  private View tvShfinishView;
  private View tvShenqingView;
  private View tvListView;
  private View tvSendListView;
  private View tvSendView;
  private View rlPersonInfoView;

  /**
   * Takes the root view explicitly, so it can only run once the fragment's layout has been
   * inflated; every lookup below searches that view's hierarchy.
   */
  @UiThread
  public NewServiceFragment_ViewBinding(NewServiceFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable binding assigns it, casts it into the fragment
    // field, saves it in the matching ...View field and attaches the listener, in that order.
    View view;
    // ButterKnife's findRequiredView fails with an exception carrying this description when the id
    // is absent, so a layout without tv_1_1 stops construction here rather than leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.tv_1_1, "field 'tv11' and method 'onViewClicked'");
    // castView checks the found view against TextView and reports the field name if the layout
    // holds a different type.
    target.tv11 = Utils.castView(view, R.id.tv_1_1, "field 'tv11'", TextView.class);
    tv11View = view;
    // DebouncingOnClickListener drops a further click that arrives before its posted reset runs,
    // so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards the clicked view itself, so any distinction between
        // sources must be made inside the fragment's onViewClicked from that argument.
        target.onViewClicked(p0);
      }
    });
    // The remaining eleven ids, tv_1_2 through tv_3_4, repeat the tv_1_1 pattern exactly; only the
    // id, the fragment field and the saved ...View field change.
    view = Utils.findRequiredView(source, R.id.tv_1_2, "field 'tv12' and method 'onViewClicked'");
    target.tv12 = Utils.castView(view, R.id.tv_1_2, "field 'tv12'", TextView.class);
    tv12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1_3, "field 'tv13' and method 'onViewClicked'");
    target.tv13 = Utils.castView(view, R.id.tv_1_3, "field 'tv13'", TextView.class);
    tv13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1_4, "field 'tv14' and method 'onViewClicked'");
    target.tv14 = Utils.castView(view, R.id.tv_1_4, "field 'tv14'", TextView.class);
    tv14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2_1, "field 'tv21' and method 'onViewClicked'");
    target.tv21 = Utils.castView(view, R.id.tv_2_1, "field 'tv21'", TextView.class);
    tv21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2_2, "field 'tv22' and method 'onViewClicked'");
    target.tv22 = Utils.castView(view, R.id.tv_2_2, "field 'tv22'", TextView.class);
    tv22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2_3, "field 'tv23' and method 'onViewClicked'");
    target.tv23 = Utils.castView(view, R.id.tv_2_3, "field 'tv23'", TextView.class);
    tv23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2_4, "field 'tv24' and method 'onViewClicked'");
    target.tv24 = Utils.castView(view, R.id.tv_2_4, "field 'tv24'", TextView.class);
    tv24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3_1, "field 'tv31' and method 'onViewClicked'");
    target.tv31 = Utils.castView(view, R.id.tv_3_1, "field 'tv31'", TextView.class);
    tv31View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3_2, "field 'tv32' and method 'onViewClicked'");
    target.tv32 = Utils.castView(view, R.id.tv_3_2, "field 'tv32'", TextView.class);
    tv32View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3_3, "field 'tv33' and method 'onViewClicked'");
    target.tv33 = Utils.castView(view, R.id.tv_3_3, "field 'tv33'", TextView.class);
    tv33View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3_4, "field 'tv34' and method 'onViewClicked'");
    target.tv34 = Utils.castView(view, R.id.tv_3_4, "field 'tv34'", TextView.class);
    tv34View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seven named text views from tv_sp to tv_send follow the same pattern, all sharing the
    // one onViewClicked target.
    view = Utils.findRequiredView(source, R.id.tv_sp, "field 'tv_sp' and method 'onViewClicked'");
    target.tv_sp = Utils.castView(view, R.id.tv_sp, "field 'tv_sp'", TextView.class);
    tvSpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shenhe, "field 'tv_shenhe' and method 'onViewClicked'");
    target.tv_shenhe = Utils.castView(view, R.id.tv_shenhe, "field 'tv_shenhe'", TextView.class);
    tvShenheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shfinish, "field 'tv_shfinish' and method 'onViewClicked'");
    target.tv_shfinish = Utils.castView(view, R.id.tv_shfinish, "field 'tv_shfinish'", TextView.class);
    tvShfinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shenqing, "field 'tv_shenqing' and method 'onViewClicked'");
    target.tv_shenqing = Utils.castView(view, R.id.tv_shenqing, "field 'tv_shenqing'", TextView.class);
    tvShenqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list, "field 'tv_list' and method 'onViewClicked'");
    target.tv_list = Utils.castView(view, R.id.tv_list, "field 'tv_list'", TextView.class);
    tvListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendList, "field 'tv_sendList' and method 'onViewClicked'");
    target.tv_sendList = Utils.castView(view, R.id.tv_sendList, "field 'tv_sendList'", TextView.class);
    tvSendListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the TextView click bindings; after it, the ...View fields for all nineteen TextViews
    // are set.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here most fields are bound without a listener. findRequiredViewAsType combines the
    // lookup and the type check, and because nothing is attached, unbind only has to null these
    // fields.
    target.userInfoTv = Utils.findRequiredViewAsType(source, R.id.user_info_tv, "field 'userInfoTv'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // The class literal must match the field's declared type; RelativeLayout and LinearLayout
    // fields are checked the same way as the TextViews.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", RelativeLayout.class);
    target.three_tv = Utils.findRequiredViewAsType(source, R.id.three_tv, "field 'three_tv'", TextView.class);
    target.three_ll = Utils.findRequiredViewAsType(source, R.id.three_ll, "field 'three_ll'", LinearLayout.class);
    target.second_title = Utils.findRequiredViewAsType(source, R.id.second_title, "field 'second_title'", TextView.class);
    target.second_ll = Utils.findRequiredViewAsType(source, R.id.second_ll, "field 'second_ll'", LinearLayout.class);
    target.second_ll2 = Utils.findRequiredViewAsType(source, R.id.second_ll2, "field 'second_ll2'", LinearLayout.class);
    target.second_ll3 = Utils.findRequiredViewAsType(source, R.id.second_ll3, "field 'second_ll3'", LinearLayout.class);
    target.tvUnLogin = Utils.findRequiredViewAsType(source, R.id.tv_unLogin, "field 'tvUnLogin'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvMemberOrder = Utils.findRequiredViewAsType(source, R.id.tv_member_order, "field 'tvMemberOrder'", TextView.class);
    target.gradleLl = Utils.findRequiredViewAsType(source, R.id.gradle_ll, "field 'gradleLl'", LinearLayout.class);
    // rlPersonInfo is the only non-TextView that takes clicks. It is bound with the same steps,
    // cast to RelativeLayout, and its listener also ends in onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_personInfo, "field 'rlPersonInfo' and method 'onViewClicked'");
    target.rlPersonInfo = Utils.castView(view, R.id.rl_personInfo, "field 'rlPersonInfo'", RelativeLayout.class);
    rlPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookup like the block above; each lookup reads a different id, so their relative order
    // does not change the result.
    target.message_ll = Utils.findRequiredViewAsType(source, R.id.message_ll, "field 'message_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment's fields can still be reached after this.target is set to
    // null just below.
    NewServiceFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException, so callers must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front; from here on the binding itself holds no reference to the fragment.
    this.target = null;

    // Nulls the fragment's fields in declaration order: nineteen clickable TextViews, fifteen
    // listener-free views and rlPersonInfo, thirty-five in all. Afterwards the fragment no longer
    // holds views of the discarded layout.
    target.tv11 = null;
    target.tv12 = null;
    target.tv13 = null;
    target.tv14 = null;
    target.tv21 = null;
    target.tv22 = null;
    target.tv23 = null;
    target.tv24 = null;
    target.tv31 = null;
    target.tv32 = null;
    target.tv33 = null;
    target.tv34 = null;
    target.tv_sp = null;
    target.tv_shenhe = null;
    target.tv_shfinish = null;
    target.tv_shenqing = null;
    target.tv_list = null;
    target.tv_sendList = null;
    target.tv_send = null;
    target.userInfoTv = null;
    target.ivHead = null;
    target.llInfo = null;
    target.three_tv = null;
    target.three_ll = null;
    target.second_title = null;
    target.second_ll = null;
    target.second_ll2 = null;
    target.second_ll3 = null;
    target.tvUnLogin = null;
    target.tvNickname = null;
    target.tvScore = null;
    target.tvMemberOrder = null;
    target.gradleLl = null;
    target.rlPersonInfo = null;
    target.message_ll = null;

    // The saved ...View fields are needed here because the fragment fields were nulled above.
    // Setting each listener to null drops the anonymous listener, which holds the fragment through
    // the captured target.
    tv11View.setOnClickListener(null);
    tv11View = null;
    tv12View.setOnClickListener(null);
    tv12View = null;
    tv13View.setOnClickListener(null);
    tv13View = null;
    tv14View.setOnClickListener(null);
    tv14View = null;
    tv21View.setOnClickListener(null);
    tv21View = null;
    tv22View.setOnClickListener(null);
    tv22View = null;
    tv23View.setOnClickListener(null);
    tv23View = null;
    tv24View.setOnClickListener(null);
    tv24View = null;
    tv31View.setOnClickListener(null);
    tv31View = null;
    tv32View.setOnClickListener(null);
    tv32View = null;
    tv33View.setOnClickListener(null);
    tv33View = null;
    tv34View.setOnClickListener(null);
    tv34View = null;
    tvSpView.setOnClickListener(null);
    tvSpView = null;
    tvShenheView.setOnClickListener(null);
    tvShenheView = null;
    tvShfinishView.setOnClickListener(null);
    tvShfinishView = null;
    tvShenqingView.setOnClickListener(null);
    tvShenqingView = null;
    tvListView.setOnClickListener(null);
    tvListView = null;
    tvSendListView.setOnClickListener(null);
    tvSendListView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    // rlPersonInfo's listener is removed last, matching the order in which the views were bound.
    rlPersonInfoView.setOnClickListener(null);
    rlPersonInfoView = null;
  }
}
