/*
 * Fills a NowAreaEnvironmentalDataFragment's view fields from its inflated layout and wires two
 * clickable layouts to the fragment. The constructor looks up each view by resource id in the
 * given root, casts it to the declared widget type and stores it in the matching field. It also
 * routes clicks on ll_qian and ll_hou to onViewClicked. unbind reverses all of this and may run
 * only once per binding. The constructor needs the layout to exist already, and both methods run
 * on the UI thread.
 */
package jalretec.dajing.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.github.mikephil.charting.charts.BarChart;

import jalretec.dajing.com.R;
import jalretec.dajing.com.views.WcCircleProgressBar;
import jalretec.dajing.com.views.WcProgressBar;

/**
 * Implements Unbinder, whose unbind is the only path by which this binding releases the fields and
 * listeners it set.
 */
public class NowAreaEnvironmentalDataFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; unbind sets it to null, and that null is what makes a second unbind
   * fail.
   */
  private NowAreaEnvironmentalDataFragment target;

  /**
   * Kept only so unbind can remove the click listener set on the ll_qian view; the fragment's
   * llQian field is cleared separately.
   */
  private View llQianView;

  /**
   * Same role for the ll_hou view.
   */
  private View llHouView;

  /**
   * Every lookup is required: a missing id, or a view of a different class than the one named,
   * makes Utils throw an IllegalStateException whose message includes the quoted field
   * description. Binding therefore fails at once rather than leaving a null field. Assignments
   * happen in order, so an exception partway leaves the earlier fields set.
   */
  @UiThread
  public NowAreaEnvironmentalDataFragment_ViewBinding(final NowAreaEnvironmentalDataFragment target,
      View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because it serves two uses: the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_qian, "field 'llQian' and method 'onViewClicked'");
    target.llQian = Utils.castView(view, R.id.ll_qian, "field 'llQian'", LinearLayout.class);
    llQianView = view;
    // The listener captures target, so while it stays on the view, the view keeps the fragment
    // reachable; unbind removes it. DebouncingOnClickListener drops further clicks until a reset
    // it posts to the main thread runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both layouts call the same method with the clicked view, so the fragment must tell
        // ll_qian from ll_hou by that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hou, "field 'llHou' and method 'onViewClicked'");
    target.llHou = Utils.castView(view, R.id.ll_hou, "field 'llHou'", LinearLayout.class);
    llHouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views get no listener, so one typed lookup suffices and no extra reference is
    // kept for unbind.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.wcImage = Utils.findRequiredViewAsType(source, R.id.wc_image, "field 'wcImage'", ImageView.class);
    target.wcImageRl = Utils.findRequiredViewAsType(source, R.id.wc_image_rl, "field 'wcImageRl'", RelativeLayout.class);
    target.wcName = Utils.findRequiredViewAsType(source, R.id.wc_name, "field 'wcName'", TextView.class);
    target.wcPeople = Utils.findRequiredViewAsType(source, R.id.wc_people, "field 'wcPeople'", TextView.class);
    target.wcAddress = Utils.findRequiredViewAsType(source, R.id.wc_address, "field 'wcAddress'", TextView.class);
    target.wcContact = Utils.findRequiredViewAsType(source, R.id.wc_contact, "field 'wcContact'", SuperButton.class);
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", BarChart.class);
    target.pm25 = Utils.findRequiredViewAsType(source, R.id.pm25, "field 'pm25'", WcProgressBar.class);
    target.wcManLeisureNum = Utils.findRequiredViewAsType(source, R.id.wc_man_leisure_num, "field 'wcManLeisureNum'", TextView.class);
    target.pm10 = Utils.findRequiredViewAsType(source, R.id.pm10, "field 'pm10'", WcProgressBar.class);
    target.wendu = Utils.findRequiredViewAsType(source, R.id.wendu, "field 'wendu'", WcProgressBar.class);
    target.shidu = Utils.findRequiredViewAsType(source, R.id.shidu, "field 'shidu'", WcProgressBar.class);
    target.zaoshen = Utils.findRequiredViewAsType(source, R.id.zaoshen, "field 'zaoshen'", WcProgressBar.class);
    target.fengsu = Utils.findRequiredViewAsType(source, R.id.fengsu, "field 'fengsu'", WcProgressBar.class);
    target.hpaProgress = Utils.findRequiredViewAsType(source, R.id.hpa_progress, "field 'hpaProgress'", WcCircleProgressBar.class);
    target.hpaValue = Utils.findRequiredViewAsType(source, R.id.hpa_value, "field 'hpaValue'", TextView.class);
    target.eyhtProgress = Utils.findRequiredViewAsType(source, R.id.eyht_progress, "field 'eyhtProgress'", WcCircleProgressBar.class);
    target.eyhtValue = Utils.findRequiredViewAsType(source, R.id.eyht_value, "field 'eyhtValue'", TextView.class);
    target.vocProgress = Utils.findRequiredViewAsType(source, R.id.voc_progress, "field 'vocProgress'", WcCircleProgressBar.class);
    target.vocValue = Utils.findRequiredViewAsType(source, R.id.voc_value, "field 'vocValue'", TextView.class);
    target.ldProgress = Utils.findRequiredViewAsType(source, R.id.ld_progress, "field 'ldProgress'", WcCircleProgressBar.class);
    target.ldValue = Utils.findRequiredViewAsType(source, R.id.ld_value, "field 'ldValue'", TextView.class);
    target.bottomSheetCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_coordinatorLayout, "field 'bottomSheetCoordinatorLayout'", LinearLayout.class);
    target.tvCun = Utils.findRequiredViewAsType(source, R.id.tv_cun, "field 'tvCun'", TextView.class);
    target.tvJinss = Utils.findRequiredViewAsType(source, R.id.tv_jinss, "field 'tvJinss'", TextView.class);
    target.tvShishi = Utils.findRequiredViewAsType(source, R.id.tv_shishi, "field 'tvShishi'", TextView.class);
    target.tvDanqsj = Utils.findRequiredViewAsType(source, R.id.tv_danqsj, "field 'tvDanqsj'", TextView.class);
    target.tvZuigaof = Utils.findRequiredViewAsType(source, R.id.tv_zuigaof, "field 'tvZuigaof'", TextView.class);
    target.tvQian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tvQian'", TextView.class);
    target.tvHou = Utils.findRequiredViewAsType(source, R.id.tv_hou, "field 'tvHou'", TextView.class);
    target.ivCun = Utils.findRequiredViewAsType(source, R.id.iv_cun, "field 'ivCun'", ImageView.class);
    target.tvCunname = Utils.findRequiredViewAsType(source, R.id.tv_cunname, "field 'tvCunname'", TextView.class);
    target.tvCunpaim = Utils.findRequiredViewAsType(source, R.id.tv_cunpaim, "field 'tvCunpaim'", TextView.class);
    target.ivCunsx = Utils.findRequiredViewAsType(source, R.id.iv_cunsx, "field 'ivCunsx'", ImageView.class);
    target.tvCunpmn = Utils.findRequiredViewAsType(source, R.id.tv_cunpmn, "field 'tvCunpmn'", TextView.class);
    target.tvCunpaim1 = Utils.findRequiredViewAsType(source, R.id.tv_cunpaim1, "field 'tvCunpaim1'", TextView.class);
    target.ivCun1 = Utils.findRequiredViewAsType(source, R.id.iv_cun1, "field 'ivCun1'", ImageView.class);
    target.tvCunname1 = Utils.findRequiredViewAsType(source, R.id.tv_cunname1, "field 'tvCunname1'", TextView.class);
    target.tvCunpaim2 = Utils.findRequiredViewAsType(source, R.id.tv_cunpaim2, "field 'tvCunpaim2'", TextView.class);
    target.ivCunsx1 = Utils.findRequiredViewAsType(source, R.id.iv_cunsx1, "field 'ivCunsx1'", ImageView.class);
    target.tvCunpmn1 = Utils.findRequiredViewAsType(source, R.id.tv_cunpmn1, "field 'tvCunpmn1'", TextView.class);
    target.tvCunpaim3 = Utils.findRequiredViewAsType(source, R.id.tv_cunpaim3, "field 'tvCunpaim3'", TextView.class);
    target.tvJiance = Utils.findRequiredViewAsType(source, R.id.tv_jiance, "field 'tvJiance'", TextView.class);
    target.tvFengx = Utils.findRequiredViewAsType(source, R.id.tv_fengx, "field 'tvFengx'", TextView.class);
  }

  /**
   * Afterwards every bound field on the fragment is null, so fragment code that touches these
   * views after unbind gets a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared before any field is, so a second call hits the
    // guard and throws even if a later step here fails.
    NowAreaEnvironmentalDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llQian = null;
    target.llHou = null;
    target.spinner = null;
    target.wcImage = null;
    target.wcImageRl = null;
    target.wcName = null;
    target.wcPeople = null;
    target.wcAddress = null;
    target.wcContact = null;
    target.chart1 = null;
    target.pm25 = null;
    target.wcManLeisureNum = null;
    target.pm10 = null;
    target.wendu = null;
    target.shidu = null;
    target.zaoshen = null;
    target.fengsu = null;
    target.hpaProgress = null;
    target.hpaValue = null;
    target.eyhtProgress = null;
    target.eyhtValue = null;
    target.vocProgress = null;
    target.vocValue = null;
    target.ldProgress = null;
    target.ldValue = null;
    target.bottomSheetCoordinatorLayout = null;
    target.tvCun = null;
    target.tvJinss = null;
    target.tvShishi = null;
    target.tvDanqsj = null;
    target.tvZuigaof = null;
    target.tvQian = null;
    target.tvHou = null;
    target.ivCun = null;
    target.tvCunname = null;
    target.tvCunpaim = null;
    target.ivCunsx = null;
    target.tvCunpmn = null;
    target.tvCunpaim1 = null;
    target.ivCun1 = null;
    target.tvCunname1 = null;
    target.tvCunpaim2 = null;
    target.ivCunsx1 = null;
    target.tvCunpmn1 = null;
    target.tvCunpaim3 = null;
    target.tvJiance = null;
    target.tvFengx = null;

    // These references live in this binding, not the fragment; removing the listeners breaks their
    // capture of the fragment.
    llQianView.setOnClickListener(null);
    llQianView = null;
    llHouView.setOnClickListener(null);
    llHouView = null;
  }
}
