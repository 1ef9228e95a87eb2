package jalretec.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allen.library.SuperTextView;

import org.greenrobot.eventbus.EventBus;

import jalretec.dajing.com.R;
import jalretec.dajing.com.bean.TravelShareTypeEvent;

public class ShareDialog extends Dialog {
    private SuperTextView wechat_more, wechat_single;
    private TextView closed_dailog;

    public ShareDialog(Context context) {
        // The one-argument constructor applies the MallPayDialog style; the other lets the caller
        // pick a theme.
        super(context, R.style.MallPayDialog);
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_share);
        // Stretches the window to full width while its height follows the content. It runs after
        // setContentView has attached the layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        wechat_more = (SuperTextView) findViewById(R.id.wechat_more);
        wechat_single = (SuperTextView) findViewById(R.id.wechat_single);
        closed_dailog = (TextView) findViewById(R.id.closed_dailog);
        // Closing posts no event, so subscribers hear nothing when the user backs out.
        closed_dailog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        wechat_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TravelShareTypeEvent(1));
                dismiss();
            }
        });
        wechat_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TravelShareTypeEvent(2));
                dismiss();
            }
        });
    }
}
