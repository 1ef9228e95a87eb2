/*
 * Fills the five view fields of a speaker-list row holder from its inflated row view, and sets
 * them back to null on unbind. The constructor looks up each view by id and casts it to the
 * field's type. unbind may run only once per binding.
 */
package meeting.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import meeting.dajing.com.R;

public class SpeakPeopleListAdapter$SpeakPeopleListVh_ViewBinding implements Unbinder {
  private SpeakPeopleListAdapter.SpeakPeopleListVh target;

  @UiThread
  public SpeakPeopleListAdapter$SpeakPeopleListVh_ViewBinding(SpeakPeopleListAdapter.SpeakPeopleListVh target,
      View source) {
    this.target = target;

    // The description string passed with each lookup appears in the error raised when the id is
    // missing or the view has another type.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.is_can_speak = Utils.findRequiredViewAsType(source, R.id.is_can_speak, "field 'is_can_speak'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", TextView.class);
    target.itemAttention = Utils.findRequiredViewAsType(source, R.id.item_attention, "field 'itemAttention'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakPeopleListAdapter.SpeakPeopleListVh target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.is_can_speak = null;
    target.itemName = null;
    target.itemAddress = null;
    target.itemAttention = null;
  }
}
