/*
 * A popup window holds a RecyclerView whose adapter receives CopyMessageBean rows together with a
 * message string. The window wraps its content in both width and height. The constructor does all
 * the wiring, and setData forwards rows to the adapter. Any touch that reaches the content view
 * closes the window.
 */
package meeting.dajing.com.views;

import android.content.Context;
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
import meeting.dajing.com.adapter.MessageAddressForward_PW_Adapter;
import meeting.dajing.com.bean.CopyMessageBean;

public class SuggestMessageForward_PW extends PopupWindow {
    private RecyclerView rc;
    private MessageAddressForward_PW_Adapter adapter;
    private View mView;

    public SuggestMessageForward_PW(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.suggest_message_forward, null);
        rc = (RecyclerView) mView.findViewById(R.id.rc);
        rc.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MessageAddressForward_PW_Adapter(context);
        rc.setAdapter(adapter);

        this.setContentView(mView);
        // The window takes its size from the content, so it grows with the inflated layout and
        // list rather than with the screen.
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        mView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The dismiss is not tied to a particular row. Returning false lets the content
                // view go on processing the event.
                dismiss();
                return false;
            }
        });
    }

    /**
     * The list and the message are passed together in one call, so the adapter receives both at
     * once.
     */
    public void setData(List<CopyMessageBean> peopleList,String msg){
        adapter.setData(peopleList,msg);
    }
}
