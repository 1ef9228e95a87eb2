/*
 * Dialog with four route options whose on/off state lives in a list of NaviSetBean passed in by
 * the caller, one entry per option in the order of textViewList. onCreate paints each option from
 * that list, and each tap toggles an entry through selected() and repaints it. dismiss writes the
 * whole list to preferences under "NaviSet" and then notifies the listener set with
 * setMissListener. Options 1 and 2 cannot stay selected together with option 3: tapping either
 * side clears the other.
 */
package meeting.dajing.com.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.DialogDismissListener;
import meeting.dajing.com.bean.NaviSetBean;
import meeting.dajing.com.common.PrefUtils;
import meeting.dajing.com.util.Util;

public class NaviComputerLineDialog extends Dialog {
    private Context mContext;

    @BindView(R.id.no_congestion_tv)
    TextView noCongestionTv;
    @BindView(R.id.no_pay_tv)
    TextView noPayTv;
    @BindView(R.id.no_high_speed)
    TextView noHighSpeed;
    @BindView(R.id.selected_high_speed)
    TextView selectedHighSpeed;

    /**
     * Filled in onCreate after binding, so index k here matches index k in tvSelectedList,
     * normal_image and sel_image.
     */
    private List<TextView> textViewList = new ArrayList<>();
    /**
     * The caller's own list, not a copy: toggles change its entries in place, and dismiss persists
     * it.
     */
    private List<NaviSetBean> tvSelectedList;
    private DialogDismissListener dialogDismissListener;

    /**
     * Icons for unselected options, indexed like textViewList; sel_image holds the selected icons
     * at the same indexes.
     */
    private int[] normal_image = new int[]{
            R.mipmap.icon_nodou,
            R.mipmap.icon_nopay,
            R.mipmap.icon_nogaosu,
            R.mipmap.icon_gaosu
    };
    private int[] sel_image = new int[]{
            R.mipmap.icon_nodou_sel,
            R.mipmap.icon_nopay_sel,
            R.mipmap.icon_nogaosu_sel,
            R.mipmap.icon_gaosu_sel,

    };


    public NaviComputerLineDialog(Context context, List<NaviSetBean> naviSetList) {
        super(context, R.style.dialog);
        mContext = context;
        tvSelectedList = naviSetList;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_navi_computer_line);
        setCanceledOnTouchOutside(true);
        // Binding must come before the list is filled, otherwise the four fields are still null.
        ButterKnife.bind(this);

        textViewList.add(noCongestionTv);
        textViewList.add(noPayTv);
        textViewList.add(noHighSpeed);
        textViewList.add(selectedHighSpeed);

        // An empty list leaves the layout's default look. A non-empty list must hold at least four
        // entries, since get(k) runs for each of the four views.
        if (tvSelectedList.size() > 0) {
            for (int k = 0; k < textViewList.size(); k++) {
                NaviSetBean naviSetBean = tvSelectedList.get(k);
                if (naviSetBean.isSelected) {
                // A selected option gets the selected colour and its sel_image icon placed above
                // the text (the second slot of setCompoundDrawablesWithIntrinsicBounds is top),
                // with 5dp between icon and text.
                textViewList.get(k).setTextColor(mContext.getResources().getColor(R.color.mainBackground));
                Drawable drawableLeft = mContext.getResources().getDrawable(sel_image[k]);
                textViewList.get(k).setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
                textViewList.get(k).setCompoundDrawablePadding(Util.dp2px(mContext, 5));

                }else{
                    // An unselected option only gets the normal colour; its icon stays as the
                    // layout defines it.
                    textViewList.get(k).setTextColor(mContext.getResources().getColor(R.color.main_text_black_color));
                }
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // mContext must be an Activity or this cast fails. The sizing runs after super.show() so
        // it acts on the window now showing.
        WindowManager m = ((Activity) mContext).getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, on a 720px wide display the dialog is 684px wide (720 * 0.95, truncated),
        // shifted 120dp along y, with what lies behind dimmed by 0.3.
        params.width = (int) (d.getWidth() * 0.95);
        params.y = Util.dp2px(mContext, 120);
        params.dimAmount = 0.3f;
        getWindow().setAttributes(params);
    }


    @Override
    public void dismiss() {
        super.dismiss();

        // Saving after super.dismiss() means every way of closing, including a touch outside,
        // persists the current choices. The listener must already be set, as it is called without
        // a null check.
        PrefUtils.putList(mContext, "NaviSet", tvSelectedList);
        dialogDismissListener.dialogDismissListener();
    }

    /**
     * Maps each option's view to its index in textViewList.
     */
    @OnClick({R.id.no_congestion_tv, R.id.no_pay_tv, R.id.no_high_speed, R.id.selected_high_speed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_congestion_tv:
                selected(0);
                break;
            case R.id.no_pay_tv:
                selected(1);
                break;
            case R.id.no_high_speed:
                selected(2);
                break;
            case R.id.selected_high_speed:
                selected(3);
                break;
        }
    }

    /**
     * Toggles option i in both the list and its view, then applies the exclusion rule. Example:
     * with option 3 selected, tapping 1 selects 1 and clears 3; tapping 3 then selects 3 and
     * clears 1, and 2 if it was set. Option 0 is never changed by the others. Does nothing when
     * the list is empty.
     */
    private void selected(int i) {
        if (tvSelectedList.isEmpty()) {
            return;
        }
        // Only the pass where k equals i does any work.
        for (int k=0;k<textViewList.size();k++){
            if (k==i) {
                if (tvSelectedList.get(k).isSelected) {
                    tvSelectedList.get(k).setSelected(false);
                    textViewList.get(k).setTextColor(mContext.getResources().getColor(R.color.main_text_black_color));
                    Drawable drawableLeft = mContext.getResources().getDrawable(normal_image[k]);
                    textViewList.get(k).setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
                    textViewList.get(k).setCompoundDrawablePadding(Util.dp2px(mContext, 5));
                } else {
                    tvSelectedList.get(k).setSelected(true);
                    textViewList.get(k).setTextColor(mContext.getResources().getColor(R.color.mainBackground));
                    Drawable drawableLeft = mContext.getResources().getDrawable(sel_image[k]);
                    textViewList.get(k).setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
                    textViewList.get(k).setCompoundDrawablePadding(Util.dp2px(mContext, 5));
                }
                // Runs whether option i was just turned on or off.
                if (i==2 || i==1){
                    if (tvSelectedList.get(3).isSelected){
                        tvSelectedList.get(3).setSelected(false);
                        textViewList.get(3).setTextColor(mContext.getResources().getColor(R.color.main_text_black_color));
                        Drawable drawableLeft = mContext.getResources().getDrawable(normal_image[3]);
                        textViewList.get(3).setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
                        textViewList.get(3).setCompoundDrawablePadding(Util.dp2px(mContext, 5));
                    }
            }
                if (i==3){
                    if (tvSelectedList.get(1).isSelected){
                        tvSelectedList.get(1).setSelected(false);
                        textViewList.get(1).setTextColor(mContext.getResources().getColor(R.color.main_text_black_color));
                        Drawable drawableLeft = mContext.getResources().getDrawable(normal_image[1]);
                        textViewList.get(1).setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
                        textViewList.get(1).setCompoundDrawablePadding(Util.dp2px(mContext, 5));
                    }
                    if (tvSelectedList.get(2).isSelected){
                        tvSelectedList.get(2).setSelected(false);
                        textViewList.get(2).setTextColor(mContext.getResources().getColor(R.color.main_text_black_color));
                        Drawable drawableLeft = mContext.getResources().getDrawable(normal_image[2]);
                        textViewList.get(2).setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
                        textViewList.get(2).setCompoundDrawablePadding(Util.dp2px(mContext, 5));
                    }
                }
            }
        }
    }


    public void setMissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }
}
