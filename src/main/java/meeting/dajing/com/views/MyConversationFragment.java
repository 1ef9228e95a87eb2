/*
 * Wraps RongCloud's conversation view in a vertical LinearLayout with two hidden text rows above
 * it, a "conversation ended" notice and an "end conversation" button. The fields are public so the
 * hosting activity can show or hide them and the input bar. The conversation view takes all
 * remaining height.
 */
package meeting.dajing.com.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * 会话界面：融云会话界面上方加一行临时会话状态（“结束会话”按钮和会话结束提示），由 ConversationActivity
 * 按临时会话状态控制三者的显示。rc_extension 为融云的输入栏。
 */
public class MyConversationFragment extends ConversationFragment {

    /**
     * Looked up by tag in the inflated conversation view; null if no view carries that tag.
     */
    public View rc_extension;                   //输入栏
    public TextView stop_conversition;          //结束会话
    public TextView conversition_status_tv;     //会话已结束提示

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View conversationView = super.onCreateView(inflater, container, savedInstanceState);
        rc_extension = conversationView.findViewWithTag("rc_extension");

        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        conversition_status_tv = new TextView(getContext());
        conversition_status_tv.setText("临时会话已结束");
        // Both rows start GONE and take no space until the host makes them visible.
        conversition_status_tv.setVisibility(View.GONE);
        view.addView(conversition_status_tv);
        stop_conversition = new TextView(getContext());
        stop_conversition.setText("结束会话");
        stop_conversition.setVisibility(View.GONE);
        view.addView(stop_conversition);
        // Height 0 with weight 1 lets the conversation fill whatever height the two rows leave.
        view.addView(conversationView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return view;
    }
}
