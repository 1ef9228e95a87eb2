/*
 * Connects AddWorkGrounpActivity's fields to views found under a root view and routes clicks on
 * its back and add buttons to onViewClicked. The constructor looks up each view by id and casts it
 * to the field's type. The two clickable views are kept in fields so unbind can detach their
 * listeners. unbind nulls every field and clears both listeners, and it throws if called a second
 * time.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.suke.widget.SwitchButton;

import meeting.dajing.com.R;

public class AddWorkGrounpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddWorkGrounpActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view2131296433;

  /**
   * Kept so unbind can remove the add button's listener.
   */
  private View view2131296329;

  @UiThread
  public AddWorkGrounpActivity_ViewBinding(AddWorkGrounpActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWorkGrounpActivity_ViewBinding(final AddWorkGrounpActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: the library throws if the id is not found or the view has another type,
    // and puts the quoted description into the message.
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    // The back view is fetched as a plain View because it serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296433 = view;
    // The debouncing listener suppresses rapid repeat clicks and forwards to onViewClicked, which
    // chooses its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.grounpName = Utils.findRequiredViewAsType(source, R.id.grounp_name, "field 'grounpName'", EditText.class);
    target.grounpContent = Utils.findRequiredViewAsType(source, R.id.grounp_content, "field 'grounpContent'", EditText.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.locationPeopleStb = Utils.findRequiredViewAsType(source, R.id.location_people_stb, "field 'locationPeopleStb'", SwitchButton.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_work_grounp, "field 'addWorkGrounp' and method 'onViewClicked'");
    target.addWorkGrounp = Utils.castView(view, R.id.add_work_grounp, "field 'addWorkGrounp'", SuperTextView.class);
    view2131296329 = view;
    // Routes to the same onViewClicked, where the id selects the submit branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.peopleRc = Utils.findRequiredViewAsType(source, R.id.people_rc, "field 'peopleRc'", RecyclerView.class);
    target.selectedPeopleRc = Utils.findRequiredViewAsType(source, R.id.selected_people_rc, "field 'selectedPeopleRc'", RecyclerView.class);
    target.locationForMe = Utils.findRequiredViewAsType(source, R.id.location_for_me, "field 'locationForMe'", SwitchButton.class);
    target.set_info = Utils.findRequiredViewAsType(source, R.id.set_info, "field 'set_info'", ConstraintLayout.class);
    target.no_data3 = Utils.findRequiredViewAsType(source, R.id.no_data3, "field 'no_data3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the activity's view
    // fields are.
    AddWorkGrounpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView5 = null;
    target.back = null;
    target.grounpName = null;
    target.grounpContent = null;
    target.textView12 = null;
    target.locationPeopleStb = null;
    target.textView13 = null;
    target.editText = null;
    target.addWorkGrounp = null;
    target.peopleRc = null;
    target.selectedPeopleRc = null;
    target.locationForMe = null;
    target.set_info = null;
    target.no_data3 = null;

    // Listeners are removed so these views no longer call into the activity after unbinding.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
