/*
 * Popup window holding a single checkbox that mirrors the shared auto-upload flag in
 * BaseApplication. Toggling it sends the new value to the server for the logged-in user. Only a
 * successful reply updates the shared flag, posts an IsAutoUploadRrecordLineEvent carrying the
 * value and closes the popup.
 */
package meeting.dajing.com.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.IsAutoUploadRrecordLineEvent;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.Util;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class QuerySetPopupWindow extends PopupWindow  {
    private View mView;
    private CheckBox item_cb;


    public QuerySetPopupWindow(Context context) {
            // Inflated without a parent, so the popup's width and height are set explicitly below.
            mView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_query_set, null);
            item_cb = (CheckBox) mView.findViewById(R.id.item_cb);

        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full width by a fixed 50dp height; the context must be an Activity for the cast below.
        int height = Util.dp2px(context, 50);
        Rect frame = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            int top = frame.top;
            setHeight(height);
            // Being focusable and outside-touchable lets a touch outside the popup close it.
            setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
            setOutsideTouchable(true);
            setTouchable(true);

        // The listener is detached before the initial state is set, so restoring the saved value
        // does not send a server request.
        item_cb.setOnCheckedChangeListener(null);
        item_cb.setChecked(BaseApplication.isSelectedAutoUploadQuertData);
        item_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The checked state is sent as 1 for on and 0 for off.
                Call<BaseBean<String>> call = Service.getApiManager().SetUserAutoUpdate(BaseApplication.getLoginBean().getUid(), b ? 1 : 0);

                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> stringBaseBean) {
                        // On an unsuccessful reply nothing here changes, and the popup stays open
                        // with the checkbox in its new state.
                        if (stringBaseBean.isSuccess()) {
                            BaseApplication.isSelectedAutoUploadQuertData = b;
                            EventBus.getDefault().post(new IsAutoUploadRrecordLineEvent(b));
                            QuerySetPopupWindow.this.dismiss();
                        }
                    }
                });
            }
        });
    }

}
