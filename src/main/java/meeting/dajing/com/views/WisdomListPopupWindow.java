/*
 * Builds a full-screen, focusable PopupWindow from the popupwindow_gps_add_point layout. The
 * subclass's adapter is attached to the layout's RecyclerView with a vertical LinearLayoutManager.
 * Everything is wired in the constructor, so the popup is ready to show as soon as it exists. Two
 * paths call dismiss(): a tap on the title bar's right image, and any touch delivered to the root
 * view. Subclasses reach the adapter through the protected final field to feed it data, and
 * setTitle changes the title bar's left text.
 */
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

import meeting.dajing.com.R;

/**
 * 全屏列表弹窗（WisdomAddPointPopupWindow、WisdomSelectedDirectionPopupWindow、WisdomSelectedMoreDirectionPopupWindow）
 * 的共用部分：popupwindow_gps_add_point 布局里的列表用子类给的适配器；标题栏右图或触到根视图（列表以外）时关闭。
 */
public abstract class WisdomListPopupWindow<A extends RecyclerView.Adapter> extends PopupWindow {
    private View mView;
    private SuperTextView closed_popupwindow;
    private RecyclerView businessdetail_popupwindow_rc;
    /**
     * Final, and set before anything is inflated, so a subclass's setData always has an adapter.
     * The type parameter gives each subclass its own adapter methods without casts.
     */
    protected final A adapter;

    WisdomListPopupWindow(Context context, A adapter) {
        this.adapter = adapter;
        // Inflated with a null parent, so the root's XML layout size is not applied. The popup's
        // size comes from setWidth and setHeight.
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
        businessdetail_popupwindow_rc.setAdapter(adapter);
        setContentView(mView);
        // MATCH_PARENT in both directions makes the popup cover the whole area it is shown in.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable PopupWindow receives key events, so the back key dismisses it.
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
