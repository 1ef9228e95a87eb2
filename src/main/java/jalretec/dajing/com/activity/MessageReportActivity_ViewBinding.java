/*
 * Attaches MessageReportActivity's eight views to its fields and forwards debounced clicks on
 * submit_report to its parameterless onViewClicked. unbind nulls those fields, detaches the
 * listener and throws if called a second time.
 */
package jalretec.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import jalretec.dajing.com.R;

public class MessageReportActivity_ViewBinding implements Unbinder {
  private MessageReportActivity target;

  /**
   * The submit view is kept only so that unbind can remove its click listener.
   */
  private View submitReportView;

  @UiThread
  public MessageReportActivity_ViewBinding(MessageReportActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageReportActivity_ViewBinding(final MessageReportActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.principalPeople = Utils.findRequiredViewAsType(source, R.id.principal_people, "field 'principalPeople'", SuperTextView.class);
    target.badMessageTitle = Utils.findRequiredViewAsType(source, R.id.bad_message_title, "field 'badMessageTitle'", EditText.class);
    target.badMessageContent = Utils.findRequiredViewAsType(source, R.id.bad_message_content, "field 'badMessageContent'", EditText.class);
    target.badMessageImage = Utils.findRequiredViewAsType(source, R.id.bad_message_image, "field 'badMessageImage'", RecyclerView.class);
    target.reportName = Utils.findRequiredViewAsType(source, R.id.report_name, "field 'reportName'", EditText.class);
    target.reportPhone = Utils.findRequiredViewAsType(source, R.id.report_phone, "field 'reportPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit_report, "field 'submitReport' and method 'onViewClicked'");
    target.submitReport = Utils.castView(view, R.id.submit_report, "field 'submitReport'", TextView.class);
    submitReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This ends in the activity's handler, which starts the upload on a new thread.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageReportActivity target = this.target;
    // Clearing the target first means a repeated unbind fails here instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.principalPeople = null;
    target.badMessageTitle = null;
    target.badMessageContent = null;
    target.badMessageImage = null;
    target.reportName = null;
    target.reportPhone = null;
    target.submitReport = null;

    submitReportView.setOnClickListener(null);
    submitReportView = null;
  }
}
