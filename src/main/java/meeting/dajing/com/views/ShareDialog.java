/*
 * A full-width share dialog with two share options and a close label. Each option posts a
 * TravelShareTypeEvent on the default EventBus and then closes: 1 for wechat_single and 2 for
 * wechat_more. The actual sharing is left to whoever subscribes to that event. The close label
 * only dismisses.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.TravelShareTypeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享对话框
 */
public class ShareDialog extends Dialog {
    private SuperTextView wechat_more, wechat_single;
    private TextView closed_dailog;

    public ShareDialog(Context context) {
        super(context, R.style.MallPayDialog);
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // Set after setContentView so the dialog spans the screen width and its height follows the
        // content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        wechat_more = (SuperTextView) findViewById(R.id.wechat_more);
        wechat_single = (SuperTextView) findViewById(R.id.wechat_single);
        closed_dailog = (TextView) findViewById(R.id.closed_dailog);
        closed_dailog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        wechat_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted before dismiss, so subscribers get the type while the dialog
                // is still closing.
                EventBus.getDefault().post(new TravelShareTypeEvent(1));
                dismiss();
            }
        });
        wechat_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 2 tells subscribers the wechat_more option was chosen, as opposed to 1
                // above.
                EventBus.getDefault().post(new TravelShareTypeEvent(2));
                dismiss();
            }
        });
    }
}
