/*
 * Extends the single-pick direction popup with only a dismiss listener. The listener posts a new
 * DialogDismissEvent on the default EventBus every time the popup closes, whichever path closed
 * it: close image, root touch or back key.
 */
package meeting.dajing.com.views;

import android.content.Context;

import meeting.dajing.com.bean.DialogDismissEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Full-screen popup for picking several direction groups of a project: the list of
 * WisdomSelectedDirectionPopupWindow, but rows toggle on each tap (BusinessDetailPopupWindowClickEvent)
 * and closing the popup posts DialogDismissEvent so the screen can collect the picked rows.
 */
public class WisdomSelectedMoreDirectionPopupWindow extends WisdomSelectedDirectionPopupWindow {

    public WisdomSelectedMoreDirectionPopupWindow(Context context) {
        super(context);
        // A PopupWindow holds one OnDismissListener, so a later setOnDismissListener call on this
        // popup replaces this one and the event is no longer posted.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new DialogDismissEvent());
            }
        });
    }
}
