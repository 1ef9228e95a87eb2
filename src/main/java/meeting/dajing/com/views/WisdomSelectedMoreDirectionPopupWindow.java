package meeting.dajing.com.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.allen.library.SuperTextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.WisdomSelectedDirection_PopupWindow_Adapter;
import meeting.dajing.com.bean.DialogDismissEvent;
import meeting.dajing.com.bean.WisdomDirectionBean;

import org.greenrobot.eventbus.EventBus;
/**
 * Full-screen popup for picking several direction groups of a project.
 */
public class WisdomSelectedMoreDirectionPopupWindow extends PopupWindow {
    private View mView;
    private SuperTextView closed_popupwindow;
    private RecyclerView businessdetail_popupwindow_rc;
    private WisdomSelectedDirection_PopupWindow_Adapter adapter;

    public WisdomSelectedMoreDirectionPopupWindow(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.popupwindow_gps_add_point, null);
        closed_popupwindow = mView.findViewById(R.id.closed_popupwindow);
        // The title bar's right image closes the popup.
        closed_popupwindow.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                dismiss();
            }
        });
        businessdetail_popupwindow_rc = mView.findViewById(R.id.businessdetail_popupwindow_rc);
        businessdetail_popupwindow_rc.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WisdomSelectedDirection_PopupWindow_Adapter(context);
        businessdetail_popupwindow_rc.setAdapter(adapter);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // A touch that reaches the root (outside the list) closes the popup.
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
        // Rows toggle on each tap (BusinessDetailPopupWindowClickEvent); closing the popup posts
        // DialogDismissEvent so the screen can collect the picked rows.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new DialogDismissEvent());
            }
        });
    }

    /**
     * Replaces the list and redraws it.
     */
    public void setData(List<WisdomDirectionBean> dataList) {
        adapter.setData(dataList);
        adapter.notifyDataSetChanged();
    }

    /**
     * A null title leaves the current one.
     */
    public void setTitle(String title) {
        if (title != null) {
            closed_popupwindow.setLeftString(title);
        }
    }
}
