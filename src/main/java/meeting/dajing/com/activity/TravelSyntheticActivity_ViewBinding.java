/*
 * Finds TravelSyntheticActivity's video player, back view, save and share controls and travel list
 * under the given root and assigns them to the activity. Save and share both forward debounced
 * taps to onViewClicked, which tells them apart by id. The back view is only bound as a field here
 * and gets no listener. unbind nulls the fields, detaches both listeners and can run only once.
 * The one-argument constructor searches the decor view, so setContentView must have run first.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import meeting.dajing.com.views.MyVideoPlayView;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that TravelSyntheticActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class TravelSyntheticActivity_ViewBinding implements Unbinder {
  private TravelSyntheticActivity target;

  private View saveSyntheticTravelView;
  private View shareSyntheticTravelView;

  @UiThread
  public TravelSyntheticActivity_ViewBinding(TravelSyntheticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelSyntheticActivity_ViewBinding(TravelSyntheticActivity target, View source) {
    this.target = target;

    // view is reused for each control that also needs a listener, so each one is copied into its
    // own field before the next lookup overwrites it.
    View view;
    target.vedio_player = Utils.findRequiredViewAsType(source, R.id.vedio_player, "field 'vedio_player'", MyVideoPlayView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.save_synthetic_travel, "field 'saveSyntheticTravel' and method 'onViewClicked'");
    // castView checks that the view found above is a LinearLayout and throws with the quoted
    // description if it is not.
    target.saveSyntheticTravel = Utils.castView(view, R.id.save_synthetic_travel, "field 'saveSyntheticTravel'", LinearLayout.class);
    saveSyntheticTravelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_synthetic_travel, "field 'shareSyntheticTravel' and method 'onViewClicked'");
    // share is cast to RelativeLayout, unlike save. If either layout type changes, this cast has
    // to change with it.
    target.shareSyntheticTravel = Utils.castView(view, R.id.share_synthetic_travel, "field 'shareSyntheticTravel'", RelativeLayout.class);
    shareSyntheticTravelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.travelRc = Utils.findRequiredViewAsType(source, R.id.travel_rc, "field 'travelRc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelSyntheticActivity target = this.target;
    // Throws on a second call, because target is cleared right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vedio_player = null;
    target.back = null;
    target.saveSyntheticTravel = null;
    target.shareSyntheticTravel = null;
    target.travelRc = null;

    // Removing the listeners releases their captured reference to the activity.
    saveSyntheticTravelView.setOnClickListener(null);
    saveSyntheticTravelView = null;
    shareSyntheticTravelView.setOnClickListener(null);
    shareSyntheticTravelView = null;
  }
}
