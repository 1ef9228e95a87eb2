/*
 * Binds MessageReportActivity's eight views by id and routes taps on submit_report through a
 * debouncing listener to the activity's no-argument onViewClicked. The submit view is also kept in
 * view2131298254 so unbind can remove its listener; unbind clears the activity's fields and may
 * run only once.
 */
package meeting.dajing.com.activity;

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

import meeting.dajing.com.R;

public class MessageReportActivity_ViewBinding implements Unbinder {
  private MessageReportActivity target;

  private View view2131298254;

  @UiThread
  public MessageReportActivity_ViewBinding(MessageReportActivity target) {
    // Searches from the decor view, so call this only after setContentView has put the layout in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageReportActivity_ViewBinding(final MessageReportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view's class does not match; a layout that
    // makes submit_report a Button still passes, because Button is a TextView.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.principalPeople = Utils.findRequiredViewAsType(source, R.id.principal_people, "field 'principalPeople'", SuperTextView.class);
    target.badMessageTitle = Utils.findRequiredViewAsType(source, R.id.bad_message_title, "field 'badMessageTitle'", EditText.class);
    target.badMessageContent = Utils.findRequiredViewAsType(source, R.id.bad_message_content, "field 'badMessageContent'", EditText.class);
    target.badMessageImage = Utils.findRequiredViewAsType(source, R.id.bad_message_image, "field 'badMessageImage'", RecyclerView.class);
    target.reportName = Utils.findRequiredViewAsType(source, R.id.report_name, "field 'reportName'", EditText.class);
    target.reportPhone = Utils.findRequiredViewAsType(source, R.id.report_phone, "field 'reportPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_report, "field 'submitReport' and method 'onViewClicked'");
    target.submitReport = Utils.castView(view, R.id.submit_report, "field 'submitReport'", TextView.class);
    view2131298254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageReportActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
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

    // Detaching the listener releases the anonymous class that captures the activity.
    view2131298254.setOnClickListener(null);
    view2131298254 = null;
  }
}
