/*
 * Dialog in the shared dialog style that shows a list of reply beans in a vertical
 * SetHeightRecyclerView. Its width is 90 % of the screen with a light dim, and it closes on an
 * outside tap. Views are bound and the adapter created in onCreate, and setData passes the list to
 * that adapter.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.DialogBigRoomPLAdapter;
import meeting.dajing.com.bean.MessagePLBean;

/**
 * Dialog listing all replies to one board comment (text, image and voice rows). Call setData after
 * show(); a tap outside closes it.
 */
public class OpenPLDialog_1 extends Dialog {
    @BindView(R.id.message_address_second_rc)
    SetHeightRecyclerView messageAddressSecondRc;
    /**
     * Construction context, kept for the layout manager, the adapter and the screen size.
     */
    private Context mContext;
    private DialogBigRoomPLAdapter adapter;

    public OpenPLDialog_1(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_pl_1);
        // Runs after setContentView so the bound ids exist in the dialog's layout.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        messageAddressSecondRc.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DialogBigRoomPLAdapter(mContext);
        messageAddressSecondRc.setAdapter(adapter);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.9);
        // 90 % of the screen width and a 0.3 dim, so the content behind stays fairly visible.
        p.dimAmount = 0.3f;
        getWindow().setAttributes(p);
    }

    public void setData(List<MessagePLBean> data) {
        // adapter only exists after onCreate, which runs on the first show(); calling this earlier
        // hits a null adapter.
        adapter.setData(data);
    }
}
