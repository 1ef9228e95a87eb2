/*
 * Binds the views of a NaviInputPointActivity layout to that activity's fields and sends clicks on
 * fifteen of them to its one onViewClicked handler. The constructor finds each view by id under a
 * source view (the window's decor view by default) and casts it to the field's type. For each
 * clickable view it also keeps a private reference and attaches a debouncing listener. unbind
 * undoes this: it clears the target reference, nulls every bound field on the activity, then
 * detaches each stored listener. It throws if called a second time.
 */
package jalretec.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import jalretec.dajing.com.R;
import jalretec.dajing.com.views.MyMapView;

public class NaviInputPointActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; set in the constructor and nulled by unbind, so null
     * here means the bindings are already cleared.
     */
    private NaviInputPointActivity target;

    /**
     * Each view field below holds one clickable view so unbind can remove its listener later,
     * because the activity's own fields are nulled before that happens.
     */
    private View view2131296779;
    private View view2131296534;
    private View view2131296320;
    private View view2131297134;
    private View view2131296402;
    private View view2131297230;
    private View view2131296767;
    private View view2131296338;
    private View view2131296553;
    private View view2131298002;
    private View view2131297235;
    private View view2131297236;
    private View view2131297237;
    private View view2131296554;
    private View view2131296576;

    /**
     * Uses the activity's decor view as the search root, so the layout must already be set on the
     * window or the required lookups fail.
     */
    @UiThread
    public NaviInputPointActivity_ViewBinding(NaviInputPointActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs every lookup in order against source, and each field is assigned as soon as its view is
     * found. The quoted description strings name the field and method, and are only used in the
     * message of the exception raised when a view is missing or has the wrong type.
     */
    @UiThread
    public NaviInputPointActivity_ViewBinding(final NaviInputPointActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views use findRequiredView then castView, so the untyped view can be kept for
        // the listener while the field gets the cast type.
        view = Utils.findRequiredView(source, R.id.finsh_iv, "field 'finshIv' and method 'onViewClicked'");
        target.finshIv = Utils.castView(view, R.id.finsh_iv, "field 'finshIv'", LinearLayout.class);
        view2131296779 = view;
        // The debouncing listener lets a quick double tap reach onViewClicked only once instead of
        // running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards the clicked view itself, so onViewClicked has to tell
                // the buttons apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are found and cast in one step and are not stored in this
        // class.
        target.startPointEt = Utils.findRequiredViewAsType(source, R.id.start_point_et, "field 'startPointEt'", EditText.class);
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.change_point_iv, "field 'changePointIv' and method 'onViewClicked'");
        target.changePointIv = Utils.castView(view, R.id.change_point_iv, "field 'changePointIv'", ImageView.class);
        view2131296534 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_through_iv, "field 'addThroughIv' and method 'onViewClicked'");
        target.addThroughIv = Utils.castView(view, R.id.add_through_iv, "field 'addThroughIv'", ImageView.class);
        view2131296320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.finshPointEt = Utils.findRequiredViewAsType(source, R.id.finsh_point_et, "field 'finshPointEt'", EditText.class);
        target.pointRl = Utils.findRequiredViewAsType(source, R.id.point_rl, "field 'pointRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.main_line_navi_tv, "field 'mainLineNaviTv' and method 'onViewClicked'");
        target.mainLineNaviTv = Utils.castView(view, R.id.main_line_navi_tv, "field 'mainLineNaviTv'", TextView.class);
        view2131297134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.auto_gohome_tv, "field 'autoGohomeTv' and method 'onViewClicked'");
        target.autoGohomeTv = Utils.castView(view, R.id.auto_gohome_tv, "field 'autoGohomeTv'", TextView.class);
        view2131296402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_loc_tv, "field 'myLocTv' and method 'onViewClicked'");
        target.myLocTv = Utils.castView(view, R.id.my_loc_tv, "field 'myLocTv'", TextView.class);
        view2131297230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.favior_point_tv, "field 'faviorPointTv' and method 'onViewClicked'");
        target.faviorPointTv = Utils.castView(view, R.id.favior_point_tv, "field 'faviorPointTv'", TextView.class);
        view2131296767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_area_tourism_tv, "field 'allAreaTourismTv' and method 'onViewClicked'");
        target.allAreaTourismTv = Utils.castView(view, R.id.all_area_tourism_tv, "field 'allAreaTourismTv'", TextView.class);
        view2131296338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.userNaviRecord = Utils.findRequiredViewAsType(source, R.id.user_navi_record, "field 'userNaviRecord'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.clean_navi_record_tv, "field 'cleanNaviRecordTv' and method 'onViewClicked'");
        target.cleanNaviRecordTv = Utils.castView(view, R.id.clean_navi_record_tv, "field 'cleanNaviRecordTv'", TextView.class);
        view2131296553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_navi_tv, "field 'start_navi_tv' and method 'onViewClicked'");
        target.start_navi_tv = Utils.castView(view, R.id.start_navi_tv, "field 'start_navi_tv'", TextView.class);
        view2131298002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.otherView = Utils.findRequiredViewAsType(source, R.id.other_view, "field 'otherView'", LinearLayout.class);
        // The map field is bound as the app's MyMapView type, so the view in the layout must be
        // that class or the cast check throws.
        target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mAMapNaviView'", MyMapView.class);
        view = Utils.findRequiredView(source, R.id.navi_mode_1, "field 'naviMode1' and method 'onViewClicked'");
        target.naviMode1 = Utils.castView(view, R.id.navi_mode_1, "field 'naviMode1'", SuperTextView.class);
        view2131297235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navi_mode_2, "field 'naviMode2' and method 'onViewClicked'");
        target.naviMode2 = Utils.castView(view, R.id.navi_mode_2, "field 'naviMode2'", SuperTextView.class);
        view2131297236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navi_mode_3, "field 'naviMode3' and method 'onViewClicked'");
        target.naviMode3 = Utils.castView(view, R.id.navi_mode_3, "field 'naviMode3'", SuperTextView.class);
        view2131297237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining plain lookups fill the container, list and scroll fields that the activity
        // shows, hides or fills itself.
        target.showNaviRl = Utils.findRequiredViewAsType(source, R.id.show_navi_rl, "field 'showNaviRl'", RelativeLayout.class);
        target.way_point_rc = Utils.findRequiredViewAsType(source, R.id.way_point_rc, "field 'way_point_rc'", RecyclerView.class);
        target.user_search_record = Utils.findRequiredViewAsType(source, R.id.user_search_record, "field 'user_search_record'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.clean_search_record_tv, "field 'clean_search_record_tv' and method 'onViewClicked'");
        target.clean_search_record_tv = Utils.castView(view, R.id.clean_search_record_tv, "field 'clean_search_record_tv'", TextView.class);
        view2131296554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.computer_line_set_tv, "field 'computer_line_set_tv' and method 'onViewClicked'");
        target.computer_line_set_tv = Utils.castView(view, R.id.computer_line_set_tv, "field 'computer_line_set_tv'", TextView.class);
        view2131296576 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.show_search_record_rc = Utils.findRequiredViewAsType(source, R.id.show_search_record_rc, "field 'show_search_record_rc'", LinearLayout.class);
        target.show_navi_rc = Utils.findRequiredViewAsType(source, R.id.show_navi_rc, "field 'show_navi_rc'", LinearLayout.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    }

    /**
     * Marked CallSuper, so a subclass that overrides unbind must still call this version for the
     * fields and listeners to be released.
     */
    @Override
    @CallSuper
    public void unbind() {
        NaviInputPointActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so the binding stops holding the activity even
        // though the field nulling below goes through the local copy.
        this.target = null;

        // Nulling the activity's fields drops its references to the views, so nothing from the old
        // layout stays reachable through the activity after unbind.
        target.finshIv = null;
        target.startPointEt = null;
        target.rl1 = null;
        target.changePointIv = null;
        target.addThroughIv = null;
        target.finshPointEt = null;
        target.pointRl = null;
        target.mainLineNaviTv = null;
        target.autoGohomeTv = null;
        target.myLocTv = null;
        target.faviorPointTv = null;
        target.allAreaTourismTv = null;
        target.userNaviRecord = null;
        target.cleanNaviRecordTv = null;
        target.start_navi_tv = null;
        target.otherView = null;
        target.mAMapNaviView = null;
        target.naviMode1 = null;
        target.naviMode2 = null;
        target.naviMode3 = null;
        target.showNaviRl = null;
        target.way_point_rc = null;
        target.user_search_record = null;
        target.clean_search_record_tv = null;
        target.computer_line_set_tv = null;
        target.show_search_record_rc = null;
        target.show_navi_rc = null;
        target.scroll_view = null;

        // Listeners are removed through the stored views because each listener refers to the
        // activity. Every stored reference is set in the constructor, so none is null here on the
        // first unbind.
        view2131296779.setOnClickListener(null);
        view2131296779 = null;
        view2131296534.setOnClickListener(null);
        view2131296534 = null;
        view2131296320.setOnClickListener(null);
        view2131296320 = null;
        view2131297134.setOnClickListener(null);
        view2131297134 = null;
        view2131296402.setOnClickListener(null);
        view2131296402 = null;
        view2131297230.setOnClickListener(null);
        view2131297230 = null;
        view2131296767.setOnClickListener(null);
        view2131296767 = null;
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296553.setOnClickListener(null);
        view2131296553 = null;
        view2131298002.setOnClickListener(null);
        view2131298002 = null;
        view2131297235.setOnClickListener(null);
        view2131297235 = null;
        view2131297236.setOnClickListener(null);
        view2131297236 = null;
        view2131297237.setOnClickListener(null);
        view2131297237 = null;
        view2131296554.setOnClickListener(null);
        view2131296554 = null;
        view2131296576.setOnClickListener(null);
        view2131296576 = null;
    }
}
