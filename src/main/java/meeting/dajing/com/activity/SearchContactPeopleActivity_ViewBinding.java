/*
 * Binds the annotated view fields of SearchContactPeopleActivity from a view tree and sets them
 * back to null in unbind.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;

public class SearchContactPeopleActivity_ViewBinding implements Unbinder {
  private SearchContactPeopleActivity target;

  @UiThread
  public SearchContactPeopleActivity_ViewBinding(SearchContactPeopleActivity target) {
    // Without a source view, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchContactPeopleActivity_ViewBinding(SearchContactPeopleActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type, and it throws, naming the
    // field, if the view is missing or of another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.searchSpeakPeopleEt = Utils.findRequiredViewAsType(source, R.id.search_speak_people_et, "field 'searchSpeakPeopleEt'", EditText.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.searchChatPeople = Utils.findRequiredViewAsType(source, R.id.search_chat_people, "field 'searchChatPeople'", RelativeLayout.class);
    target.contactRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_recycler_view, "field 'contactRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContactPeopleActivity target = this.target;
    // unbind works only once; a second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.searchSpeakPeopleEt = null;
    target.searchIv = null;
    target.searchChatPeople = null;
    target.contactRecyclerView = null;
  }
}
