/*
 * Looks up the four row views (avatar image, name text, address text and checkbox) under a row
 * root and stores them in the view holder's fields, then clears those fields on unbind. The
 * holder's constructor calls ButterKnife.bind, which triggers this binding, so the fields are
 * filled before the adapter first binds the row.
 */
package meeting.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

public class Ac_SpeakPeopleListAdapter$ApplyPeopleListVh_ViewBinding implements Unbinder {
    private Ac_SpeakPeopleListAdapter.ApplyPeopleListVh target;

    @UiThread
    public Ac_SpeakPeopleListAdapter$ApplyPeopleListVh_ViewBinding(Ac_SpeakPeopleListAdapter.ApplyPeopleListVh target,
                                                                   View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout lacking any of these ids fails as soon as the holder is built.
        target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
        target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", TextView.class);
        target.itemCb = Utils.findRequiredViewAsType(source, R.id.item_cb, "field 'itemCb'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Ac_SpeakPeopleListAdapter.ApplyPeopleListVh target = this.target;
        // The target is nulled before the fields, so a second unbind fails fast instead of
        // clearing a holder twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemImage = null;
        target.itemName = null;
        target.itemAddress = null;
        target.itemCb = null;
    }
}
