/*
 * Two lists are shown in a popup window: a RecyclerView whose adapter receives a list of strings,
 * in a window sized from the screen height. The constructor inflates the layout, wires the
 * RecyclerView to its adapter and fixes the window size. Callers then push rows through setData.
 * Any touch that reaches the content view dismisses the window.
 */
package meeting.dajing.com.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.MessageAddressFastReply_PW_Adapter;
import meeting.dajing.com.util.Util;

/**
 * The context passed in must be an Activity, because the constructor casts it to read the visible
 * display frame.
 */
public class SuggestMessageFastReply_PW extends PopupWindow {
    private RecyclerView rc;
    private MessageAddressFastReply_PW_Adapter adapter;
    private View mView;

    public SuggestMessageFastReply_PW(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.suggest_message_at_people, null);
        rc = (RecyclerView) mView.findViewById(R.id.rc);
        rc.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MessageAddressFastReply_PW_Adapter(context);
        rc.setAdapter(adapter);

        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The window's height leaves this much room above it, on top of the status bar.
        int halfTitle = Util.dp2px(context,103);
        Rect frame = new Rect();
        Activity activity= (Activity) context;
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is the space the status bar takes. It is only
        // nonzero once the activity's decor view has been laid out.
        int statusBarHeight = frame.top;
        // Example: if Util.screenH gives 1920, the 103 conversion gives 309 and the frame top is
        // 72, then the height is 1920 - 309 - 72 = 1539 pixels.
        this.setHeight(Util.screenH(context)-halfTitle-statusBarHeight);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        mView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
    }

    /**
     * The list is handed straight to the adapter that was created in the constructor.
     */
    public void setData(List<String> peopleList){
        adapter.setData(peopleList);
    }
}
