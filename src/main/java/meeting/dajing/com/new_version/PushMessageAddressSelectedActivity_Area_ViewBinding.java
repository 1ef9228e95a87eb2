/*
 * Connects the views of the screen held by PushMessageAddressSelectedActivity_Area to that
 * activity's fields and sends clicks on five of them to its single onViewClicked(View) handler,
 * which tells them apart by the clicked view. The constructor looks up every view once and keeps
 * the five clickable ones in its own fields so their listeners can be removed later. unbind
 * reverses all of it. The one-argument constructor searches the window's decor view, so it must
 * run after the activity has set its content view, and an instance can be unbound only once.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.views.MyRecyclerView;

public class PushMessageAddressSelectedActivity_Area_ViewBinding implements Unbinder{
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private PushMessageAddressSelectedActivity_Area target;

    /**
     * The clickable views are kept only so unbind can detach their listeners. Each is assigned in
     * the constructor together with its listener.
     */
    private View view2131297110;

    private View view2131298069;

    private View view2131296531;

    private View view2131296757;

    private View view2131296685;

    @UiThread
    public PushMessageAddressSelectedActivity_Area_ViewBinding(PushMessageAddressSelectedActivity_Area target) {
        // Uses the whole window as the search root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushMessageAddressSelectedActivity_Area_ViewBinding(final PushMessageAddressSelectedActivity_Area target, View source) {
        this.target = target;

        View view;
        // This is a required lookup. If the id is absent from source or the view has another type,
        // the library throws, and the quoted description names the field it was looking for.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
        // For clickable views, the lookup and the cast are separate steps so that the raw View can
        // also be kept for removing its listener.
        view = Utils.findRequiredView(source, R.id.selected_push_object_tv, "field 'selectedPushObjectTv' and method 'onViewClicked'");
        target.selectedPushObjectTv = Utils.castView(view, R.id.selected_push_object_tv, "field 'selectedPushObjectTv'", TextView.class);
        view2131298069 = view;
        // The debouncing listener filters out rapid repeat clicks before calling doClick, so one
        // tap cannot run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.serarchAddressEt = Utils.findRequiredViewAsType(source, R.id.serarch_address_et, "field 'serarchAddressEt'", EditText.class);
        target.userSelectedRc = Utils.findRequiredViewAsType(source, R.id.user_selected_rc1, "field 'userSelectedRc'", MyRecyclerView.class);
        target.selectedAddressView = Utils.findRequiredViewAsType(source, R.id.selected_address_view, "field 'selectedAddressView'", LinearLayout.class);
        target.showAddressListRc = Utils.findRequiredViewAsType(source, R.id.show_address_list_rc, "field 'showAddressListRc'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.last_push_message_tv, "field 'lastPushMessageTv' and method 'onViewClicked'");
        target.lastPushMessageTv = Utils.castView(view, R.id.last_push_message_tv, "field 'lastPushMessageTv'", TextView.class);
        view2131297110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cache_address_ll, "field 'cacheAddressLl' and method 'onViewClicked'");
        target.cacheAddressLl = Utils.castView(view, R.id.cache_address_ll, "field 'cacheAddressLl'", LinearLayout.class);
        view2131296531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_message_ll, "field 'editMessageLl' and method 'onViewClicked'");
        target.editMessageLl = Utils.castView(view, R.id.edit_message_ll, "field 'editMessageLl'", LinearLayout.class);
        view2131296757 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // close_open_rc is bound but gets no listener, so clicks on it are not forwarded to the
        // activity.
        target.close_open_rc = Utils.findRequiredViewAsType(source, R.id.close_open_rc, "field 'close_open_rc'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.delected_search_record, "field 'delectedSearchRecord' and method 'onViewClicked'");
        target.delectedSearchRecord = Utils.castView(view, R.id.delected_search_record, "field 'delectedSearchRecord'", ImageView.class);
        view2131296685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.enterAddressTv = Utils.findRequiredViewAsType(source, R.id.enter_address_tv, "field 'enterAddressTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PushMessageAddressSelectedActivity_Area target = this.target;
        // Reads and clears target first, so a repeated unbind fails at once with
        // IllegalStateException instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets its views be collected even if the activity object
        // outlives its layout.
        target.back = null;
        target.selectedPushObjectTv = null;
        target.serarchAddressEt = null;
        target.userSelectedRc = null;
        target.selectedAddressView = null;
        target.showAddressListRc = null;
        target.lastPushMessageTv = null;
        target.cacheAddressLl = null;
        target.editMessageLl = null;
        target.close_open_rc = null;
        target.delectedSearchRecord = null;
        target.enterAddressTv = null;

        // Removing each listener drops the anonymous class's reference to target. Clearing the
        // field afterwards leaves the binding holding no views at all.
        view2131298069.setOnClickListener(null);
        view2131298069 = null;
        view2131297110.setOnClickListener(null);
        view2131297110 = null;
        view2131296531.setOnClickListener(null);
        view2131296531 = null;
        view2131296757.setOnClickListener(null);
        view2131296757 = null;
        view2131296685.setOnClickListener(null);
        view2131296685 = null;
    }
}
