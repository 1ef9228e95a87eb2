/*
 * Asks for a note on a multi-person trip and broadcasts it on EventBus. setName pre-fills the
 * field by removing the surrounding bracket characters. Enter trims the input, wraps it in 『』,
 * posts it in a TravelSyntheticDialogEnterEvent and closes the dialog. The back icon closes the
 * dialog without posting anything.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.TravelSyntheticDialogEnterEvent;
import meeting.dajing.com.util.Util;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建多人行程备注弹出框
 */
public class EditMoreTravelNameDialog extends Dialog {
    private Context mContext;
    private SuperTextView back;
    private TextView enter;
    private EditText edit_name;
    private String name;

    public EditMoreTravelNameDialog(Context context) {
        super(context);
        mContext = context;
    }

    public EditMoreTravelNameDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected EditMoreTravelNameDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_more_travel_preview);
        // Touching outside does not close the dialog, so it closes only through the back icon or
        // enter.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        back = findViewById(R.id.back);
        enter = findViewById(R.id.enter);
        edit_name = findViewById(R.id.edit_name);
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView view) {
                EditMoreTravelNameDialog.this.dismiss();
            }
        });
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the trimmed text is empty, name keeps what setName stored, or null if setName
                // was never called. For example, typing "  北京 " yields "『北京』".
                String trim = edit_name.getText().toString().trim();
                if (!"".equals(trim)) {
                    name = "『" + trim + "』";
                }
                // The event is posted even when name is null, and the dialog is dismissed
                // afterwards.
                EventBus.getDefault().post(new TravelSyntheticDialogEnterEvent(name));
                EditMoreTravelNameDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is 73% of the screen width from Util.screenW, so a 1080 px screen gives 788 px.
        lp.width = (int) (Util.screenW(mContext) * 0.73); // 设置宽度
        getWindow().setAttributes(lp);
    }

    /**
     * Call this only after show(), because edit_name is found in onCreate. name must have at least
     * two characters, since the first and last are stripped: "『会议』" puts "会议" in the field with
     * the cursor at its end.
     */
    public void setName(String name) {
        String targetStr = name.substring(1, name.length() - 1);
        this.edit_name.setText(targetStr);
        this.edit_name.setSelection(targetStr.length());
        this.name = name;
    }
}
