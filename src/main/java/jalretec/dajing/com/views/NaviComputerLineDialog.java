package jalretec.dajing.com.views;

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

import jalretec.dajing.com.R;
import jalretec.dajing.com.bean.DialogDismissListener;
import jalretec.dajing.com.bean.NaviSetBean;
import jalretec.dajing.com.common.PrefUtils;
import jalretec.dajing.com.util.Util;

/**
 * 导航设置
 */
public class NaviComputerLineDialog extends Dialog {

    @BindView(R.id.no_congestion_tv)
    TextView noCongestionTv;
    @BindView(R.id.no_pay_tv)
    TextView noPayTv;
    @BindView(R.id.no_high_speed)
    TextView noHighSpeed;
    @BindView(R.id.selected_high_speed)
    TextView selectedHighSpeed;
    private DialogDismissListener dialogDismissListener;
    private Context mContext;
    /**
     * Filled in onCreate in the order used by tvSelectedList and both image arrays: 0 avoid
     * congestion, 1 avoid tolls, 2 avoid highways, 3 prefer highways.
     */
    private List<TextView> textViewList = new ArrayList<>();
    // 当前text_view的状态
    private List<NaviSetBean> tvSelectedList;
    /**
     * Unselected and selected top drawables, indexed by the same position as textViewList.
     * selected(i) swaps between normal_image[i] and sel_image[i].
     */
    private int[] normal_image = new int[]{R.mipmap.icon_nodou, R.mipmap.icon_nopay, R.mipmap.icon_nogaosu,
            R.mipmap.icon_gaosu,};
    private int[] sel_image = new int[]{R.mipmap.icon_nodou_sel, R.mipmap.icon_nopay_sel, R.mipmap.icon_nogaosu_sel,
            R.mipmap.icon_gaosu_sel,};

    public NaviComputerLineDialog(Context mContext, List<NaviSetBean> tvSelectedList) {
        super(mContext, R.style.dialog);
        this.mContext = mContext;
        this.tvSelectedList = tvSelectedList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_navi_computer_line);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        textViewList.add(noCongestionTv);
        textViewList.add(noPayTv);
        textViewList.add(noHighSpeed);
        textViewList.add(selectedHighSpeed);
        // An empty list skips painting, so every toggle keeps the look defined in its layout. A
        // non-empty list is read at indexes 0 to 3, so it needs at least four items.
        if (tvSelectedList.size() > 0) {
            for (int j = 0; j < textViewList.size(); j++) {
                NaviSetBean naviSetBean = tvSelectedList.get(j);
                //获取保存的状态用于展示
                if (naviSetBean.isSelected) {
                    textViewList.get(j).setTextColor(mContext.getResources().getColor(R.color.mainBackground));
                    Drawable drawableLeft = mContext.getResources().getDrawable(sel_image[j]);
                    textViewList.get(j).setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
                    textViewList.get(j).setCompoundDrawablePadding(Util.dp2px(mContext, 5));
                } else {
                    textViewList.get(j).setTextColor(mContext.getResources().getColor(R.color.main_text_black_color));
                }
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // Casts the context to Activity, so the dialog must be built with an Activity context. The
        // width is 95% of the default display, e.g. 1080 px gives 1026 px. The window is then
        // shifted down by 120 dp and the background is dimmed at 0.3.
        WindowManager m = ((Activity) mContext).getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        double d1 = d.getWidth();
        Double.isNaN(d1);
        params.width = (int) (d1 * 0.95);
        params.y = Util.dp2px(mContext, 120);
        params.dimAmount = 0.3f;
        this.getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Saving after super.dismiss stores every toggle made while the dialog was open, including
        // exclusions applied by selected.
        PrefUtils.putList(mContext, "NaviSet", tvSelectedList);
        dialogDismissListener.dialogDismissListener();
    }

    /**
     * Each view id maps to its index in textViewList and tvSelectedList.
     */
    @OnClick({R.id.no_congestion_tv, R.id.no_pay_tv, R.id.no_high_speed, R.id.selected_high_speed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_congestion_tv://不走拥堵
                selected(0);
                break;
            case R.id.no_pay_tv://不走收费
                selected(1);
                break;
            case R.id.no_high_speed://不走高速
                selected(2);
                break;
            case R.id.selected_high_speed://高速优先
                selected(3);
                break;
        }
    }

    //高速优先与不走高速、不走收费 互斥
    private void selected(int i) {
        // With fewer than four saved entries all clicks are ignored, so the fixed indexes 1, 2 and
        // 3 below are never read out of range.
        if (tvSelectedList.size() < textViewList.size()) {
            return;
        }
        // Only the pass where j == i does any work, so the loop just locates index i.
        for (int j = 0; j < textViewList.size(); j++) {
            if (j == i) {
                //当前按钮样式
                if (tvSelectedList.get(j).isSelected) {
                    tvSelectedList.get(j).setSelected(false);
                    textViewList.get(j).setTextColor(mContext.getResources().getColor(R.color.main_text_black_color));
                    Drawable drawableLeft = mContext.getResources().getDrawable(normal_image[j]);
                    textViewList.get(j).setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
                    textViewList.get(j).setCompoundDrawablePadding(Util.dp2px(mContext, 5));

                } else {
                    tvSelectedList.get(j).setSelected(true);
                    textViewList.get(j).setTextColor(mContext.getResources().getColor(R.color.mainBackground));
                    Drawable drawableLeft = mContext.getResources().getDrawable(sel_image[j]);
                    textViewList.get(j).setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
                    textViewList.get(j).setCompoundDrawablePadding(Util.dp2px(mContext, 5));
                }

                // Avoid-tolls or avoid-highways clears prefer-highways. Example: with 3 selected,
                // clicking 1 selects 1 and deselects 3.
                if (i == 2 || i == 1) {
                    // 当前按钮不是高速优先的时候,如果高速优先选中,去除高速优先的选中状态
                    if (tvSelectedList.get(3).isSelected) {
                        tvSelectedList.get(3).setSelected(false);
                        textViewList.get(3).setTextColor(mContext.getResources().getColor(R.color.main_text_black_color));
                        Drawable drawableLeft = mContext.getResources().getDrawable(normal_image[3]);
                        textViewList.get(3).setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
                        textViewList.get(3).setCompoundDrawablePadding(Util.dp2px(mContext, 5));
                    }
                }
                // Prefer-highways clears both avoid-tolls and avoid-highways. Avoid-congestion
                // (index 0) is left alone by every exclusion.
                if (i == 3) {  // 当前按钮高速优先的时候,不走收费、不走高速必须是未选中状态
                    if (tvSelectedList.get(1).isSelected) {
                        tvSelectedList.get(1).setSelected(false);
                        textViewList.get(1).setTextColor(mContext.getResources().getColor(R.color.main_text_black_color));
                        Drawable drawableLeft = mContext.getResources().getDrawable(normal_image[1]);
                        textViewList.get(1).setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
                        textViewList.get(1).setCompoundDrawablePadding(Util.dp2px(mContext, 5));
                    }
                    if (tvSelectedList.get(2).isSelected) {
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
