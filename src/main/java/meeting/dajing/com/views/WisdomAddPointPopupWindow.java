/*
 * Gives WisdomListPopupWindow a WisdomAddPoint_PopupWindow_Adapter built on the same context.
 * setData feeds that adapter a list of WisdomProjectBean.
 */
package meeting.dajing.com.views;

import android.content.Context;

import java.util.List;

import meeting.dajing.com.adapter.WisdomAddPoint_PopupWindow_Adapter;
import meeting.dajing.com.bean.WisdomProjectBean;

/**
 * Full-screen popup listing the wisdom projects. A tap posts BusinessDetailPopupWindowClickEvent
 * (from the adapter); the screen that opened it dismisses it. Layout and closing: WisdomListPopupWindow.
 */
public class WisdomAddPointPopupWindow extends WisdomListPopupWindow<WisdomAddPoint_PopupWindow_Adapter> {

    public WisdomAddPointPopupWindow(Context context) {
        super(context, new WisdomAddPoint_PopupWindow_Adapter(context));
    }

    /**
     * Replaces the list and redraws it.
     */
    public void setData(List<WisdomProjectBean> dataList) {
        // This adapter is the one the base constructor attached to its RecyclerView, so the new
        // rows show in this popup. notifyDataSetChanged has to come after setData, or the old rows
        // are drawn again.
        adapter.setData(dataList);
        adapter.notifyDataSetChanged();
    }
}
