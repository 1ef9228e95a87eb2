/*
 * Connects LoginActivity's view fields to the layout and sends clicks on five views to its single
 * onClick. Views that are fields are looked up and cast. btn_login, iv_weixin, tv_agreement and
 * tv_myfloatball are looked up only to receive a listener, and they are kept in private fields for
 * unbind(). unbind() clears the target's fields and the listeners once; a second call throws.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that LoginActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One field per clicked view, used only to detach its listener in unbind().
   */
  private View tvGetcodeView;
  private View btnLoginView;
  private View ivWeixinView;
  private View tvAgreementView;
  private View tvMyfloatballView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The lookup starts from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'", TextView.class);
    // tv_getcode is both a bound field and a click source, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    tvGetcodeView = view;
    // Every listener forwards to the same onClick, so LoginActivity must tell the sources apart by
    // view id. Debouncing drops a second tap that lands too soon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etChkcode = Utils.findRequiredViewAsType(source, R.id.et_chkcode, "field 'etChkcode'", EditText.class);
    target.item_cb_agree = Utils.findRequiredViewAsType(source, R.id.item_cb_agree, "field 'item_cb_agree'", CheckBox.class);
    // No field is bound for btn_login; the view is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "method 'onClick'");
    ivWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myfloatball, "method 'onClick'");
    tvMyfloatballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target also serves as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appVersion = null;
    target.tvGetcode = null;
    target.etUser = null;
    target.etChkcode = null;
    target.item_cb_agree = null;

    // Detaching the listeners keeps the stored views from holding on to the activity through their
    // callbacks.
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvMyfloatballView.setOnClickListener(null);
    tvMyfloatballView = null;
  }
}
