/*
 * Shows a dialog with the speed and distance of the first transport item, plus a list of every
 * item through WisdomTransportAdapter. The views exist only after onCreate has run initView.
 * show() sizes the window and clears BaseApplication.isShowRecommendSpotDialog before posting
 * WisdomTransportShowEvent. dismiss() sets that shared flag back to true, so the flag is false
 * only while this dialog is showing.
 */
package meeting.dajing.com.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.WisdomTransportAdapter;
import meeting.dajing.com.bean.WisdomTransportBean;
import meeting.dajing.com.bean.WisdomTransportShowEvent;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.Util;

import org.greenrobot.eventbus.EventBus;

public class WisdomTrafficRiskDialog extends Dialog {

    private RecyclerView car_rc;
    private Context context;
    private WisdomTransportAdapter wisdomTransportAdapter;
    private TextView speed_tv;
    private TextView time_tv;
    private TextView distance_tv;
    private ImageView bus_show_iv;

    /**
     * The context is kept for the adapter, Glide and the window lookup, and show() casts it to
     * Activity, so callers must pass an Activity.
     */
    public WisdomTrafficRiskDialog(Context context) {
        super(context, R.style.MallPayDialog);
        this.context = context;
    }

    public WisdomTrafficRiskDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields are filled only once this runs, on first show or create, so setData and
        // setImage must not be called before that.
        setContentView(R.layout.dialog_wisdom_transport);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        car_rc = findViewById(R.id.car_rc);
        speed_tv = findViewById(R.id.speed_tv);
        time_tv = findViewById(R.id.time_tv);
        distance_tv = findViewById(R.id.distance_tv);
        bus_show_iv = findViewById(R.id.bus_show_iv);
        car_rc.setLayoutManager(new LinearLayoutManager(context));
        wisdomTransportAdapter = new WisdomTransportAdapter(context);
        car_rc.setNestedScrollingEnabled(false);
        car_rc.setAdapter(wisdomTransportAdapter);
        car_rc.setNestedScrollingEnabled(false);
    }


    public void setData(List<WisdomTransportBean> dalist) {
        // A null list fails here, and an empty list shows "0" for both speed and distance. Only
        // the first item feeds the header fields, while the adapter always receives the whole
        // list.
        if (dalist.size() > 0) {
            WisdomTransportBean wisdomTransportBean = dalist.get(0);
            // A leading minus is dropped so speed shows as a magnitude, e.g. "-12.5" becomes
            // "12.5".
            if (wisdomTransportBean.getSpeed().startsWith("-")) {
                speed_tv.setText(wisdomTransportBean.getSpeed().substring(1, wisdomTransportBean.getSpeed().length()));
            } else {
                speed_tv.setText(wisdomTransportBean.getSpeed());
            }
            distance_tv.setText(wisdomTransportBean.getX_distance());
        } else {
            speed_tv.setText("0");
            distance_tv.setText("0");
        }

        wisdomTransportAdapter.setData(dalist);
    }

    @Override
    public void show() {
        // super.show() runs first so the dialog is created and its window attributes exist before
        // they are changed.
        super.show();
        BaseApplication.isShowRecommendSpotDialog = false;
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();

        // Width is 90% of the default display width, e.g. 1080 px gives 972. Height is 400 dp
        // turned into pixels by Util.dp2px.
        lp.width = (int) (display.getWidth() * 0.9); // 设置宽度
        lp.height = Util.dp2px(context, 400); // 设置高度
        lp.dimAmount = 0.4f;
        this.getWindow().setAttributes(lp);
        // Subscribers get the event only after the flag is cleared and the size is applied.
        EventBus.getDefault().post(new WisdomTransportShowEvent());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores the flag cleared in show().
        BaseApplication.isShowRecommendSpotDialog = true;
    }

    public void setImage(String imgpath, int codeNum) {

        // Glide loads imgpath asynchronously into the image view.
        GlideApp.with(context).load(imgpath).into(bus_show_iv);
    }
}
