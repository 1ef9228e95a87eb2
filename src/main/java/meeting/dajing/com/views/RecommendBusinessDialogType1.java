/*
 * Shows a full-width dialog with the first goods entry of a popup payload: its logo, name, price
 * and short description. Tapping the pay button closes the dialog and opens the business detail
 * screen for that entry's id. setData writes into views that initView looks up, so it only works
 * after onCreate has run. A Dialog runs onCreate on its first show() or create(). The click
 * handler reads the payload that setData stored, so setData must be called before the button can
 * be tapped.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import meeting.dajing.com.R;
import meeting.dajing.com.activity.BusinessDetailActivity;
import meeting.dajing.com.bean.ShopRecementItemBean;
import meeting.dajing.com.bean.SpeakBean;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;

public class RecommendBusinessDialogType1 extends Dialog {
    private ImageView business_image;
    private TextView business_name, business_price, business_des;
    private TextView now_pay_tv;
    private Context context;
    /**
     * Payload kept by setData for the click handler; only element 0 of its goods list is ever
     * read.
     */
    private SpeakBean.Spot.GoodsPopup data;

    public RecommendBusinessDialogType1(Context context) {
        super(context, R.style.MallPayDialog);
        this.context = context;
    }

    public RecommendBusinessDialogType1(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recommentbusiness_1);
        // Set after setContentView so the window spans the screen width and its height follows the
        // content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        business_image = (ImageView) findViewById(R.id.business_image);
        business_name = findViewById(R.id.business_name);
        business_price = findViewById(R.id.business_price);
        business_des = findViewById(R.id.business_des);
        now_pay_tv = findViewById(R.id.now_pay_tv);
        now_pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the detail screen starts, so it is not left open
                // behind it.
                dismiss();
                //跳转到商家详情页面
                Intent intent = new Intent(context, BusinessDetailActivity.class);
                // Needs setData to have run with a non-empty goods list; a null payload or an
                // empty list throws here.
                intent.putExtra("ShopItemID", data.getGoods().get(0).getId());
                ActivityUtil.startActivity(context, intent);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The content behind the dialog is dimmed to 40% while it is showing.
        params.dimAmount = 0.4f;
        getWindow().setAttributes(params);
    }

    public void setData(SpeakBean.Spot.GoodsPopup data) {
        this.data = data;
        ShopRecementItemBean.DataBean dataBean = data.getGoods().get(0);
        // Glide loads the logo's filename as the image source and puts the result into the image
        // view.
        GlideApp.with(context).load(dataBean.getPhotos().getLogo().getFilename()).into(business_image);
        business_name.setText(dataBean.getName());
        // The price is followed by a space and the yen sign, so a price of 25 shows as "25 ¥".
        business_price.setText(dataBean.getPrice() + " ¥");
        business_des.setText(dataBean.getDec_short());
    }
}
