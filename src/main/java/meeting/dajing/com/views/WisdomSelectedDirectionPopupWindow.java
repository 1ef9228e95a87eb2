/*
 * Pairs WisdomListPopupWindow with a WisdomSelectedDirection_PopupWindow_Adapter, and lets the
 * caller fill it with WisdomDirectionBean rows. WisdomSelectedMoreDirectionPopupWindow reuses this
 * class unchanged apart from a dismiss listener.
 */
package meeting.dajing.com.views;

import android.content.Context;

import java.util.List;

import meeting.dajing.com.adapter.WisdomSelectedDirection_PopupWindow_Adapter;
import meeting.dajing.com.bean.WisdomDirectionBean;

/**
 * Full-screen popup listing the direction groups of a project for picking one. A tap posts
 * BusinessDetailPopupWindowClickEvent; the screen that opened it dismisses it. Layout and closing: WisdomListPopupWindow.
 */
public class WisdomSelectedDirectionPopupWindow extends WisdomListPopupWindow<WisdomSelectedDirection_PopupWindow_Adapter> {

    public WisdomSelectedDirectionPopupWindow(Context context) {
        super(context, new WisdomSelectedDirection_PopupWindow_Adapter(context));
    }

    /**
     * Replaces the list and redraws it.
     */
    public void setData(List<WisdomDirectionBean> dataList) {
        // The list is replaced first and then notified, so the redraw reads the new rows.
        // Notifying first would draw the old list again.
        adapter.setData(dataList);
        adapter.notifyDataSetChanged();
    }
}
