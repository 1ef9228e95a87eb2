/*
 * Binds WorkGrounpDatailAc's back, saveSet, listRc, nameTv, contentTv, two SwitchButton fields,
 * sendMessageTv and exitGrounp from the activity's decor view or from a given root. Clicks on
 * back, saveSet, sendMessageTv and exitGrounp go to the activity's onViewClicked. The saveSet
 * click calls the no-argument overload and the others pass the clicked view, so the activity needs
 * both overloads. unbind nulls every field, then detaches the four listeners through the views
 * held in this object, and it throws on a second call.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that WorkGrounpDatailAc names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class WorkGrounpDatailAc_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null marks the bindings as cleared.
   */
  private WorkGrounpDatailAc target;

  /**
   * The four clickable views are kept here, not read back from target, because unbind nulls
   * target's fields before it removes the listeners.
   */
  private View backView;
  private View saveSetView;
  private View sendMessageTvView;
  private View exitGrounpView;

  @UiThread
  public WorkGrounpDatailAc_ViewBinding(WorkGrounpDatailAc target) {
    // Uses the whole window content, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkGrounpDatailAc_ViewBinding(WorkGrounpDatailAc target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_set, "field 'saveSet' and method 'onViewClicked'");
    target.saveSet = Utils.castView(view, R.id.save_set, "field 'saveSet'", TextView.class);
    saveSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three listeners, this one does not pass the clicked view.
        target.onViewClicked();
      }
    });
    target.listRc = Utils.findRequiredViewAsType(source, R.id.list_rc, "field 'listRc'", RecyclerView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // Both switches must be com.suke SwitchButton views, so a plain Switch with this id fails the
    // type check.
    target.locationPeopleStb = Utils.findRequiredViewAsType(source, R.id.location_people_stb, "field 'locationPeopleStb'", SwitchButton.class);
    target.locationForMe = Utils.findRequiredViewAsType(source, R.id.location_for_me, "field 'locationForMe'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.send_message_tv, "field 'sendMessageTv' and method 'onViewClicked'");
    target.sendMessageTv = Utils.castView(view, R.id.send_message_tv, "field 'sendMessageTv'", TextView.class);
    sendMessageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_grounp, "field 'exitGrounp' and method 'onViewClicked'");
    target.exitGrounp = Utils.castView(view, R.id.exit_grounp, "field 'exitGrounp'", TextView.class);
    exitGrounpView = view;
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
    WorkGrounpDatailAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.saveSet = null;
    target.listRc = null;
    target.nameTv = null;
    target.contentTv = null;
    target.locationPeopleStb = null;
    target.locationForMe = null;
    target.sendMessageTv = null;
    target.exitGrounp = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener objects.
    backView.setOnClickListener(null);
    backView = null;
    saveSetView.setOnClickListener(null);
    saveSetView = null;
    sendMessageTvView.setOnClickListener(null);
    sendMessageTvView = null;
    exitGrounpView.setOnClickListener(null);
    exitGrounpView = null;
  }
}
