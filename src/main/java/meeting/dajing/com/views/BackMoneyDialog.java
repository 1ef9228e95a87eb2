/*
 * Shows a full-width dialog with a list of refund reasons. Tapping a row records its position, and
 * the confirm button reports that position to the BackMoneyEnterListener and closes the dialog.
 * Outside taps don't close it; only the close button or confirm do.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.BackMoneyReasonAdapter;
import meeting.dajing.com.bean.BackMoneyBean;
import meeting.dajing.com.bean.BackMoneyEnterListener;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;

public class BackMoneyDialog extends Dialog implements View.OnClickListener, RecyclerViewItemClickListener {

    private Context mContext;
    List<BackMoneyBean.Reason> reasonList;
    private TextView closed_dailog, enter_dialog;
    private RecyclerView reason_rc;
    private BackMoneyReasonAdapter adapter;
    /**
     * Last tapped reason row. It starts at 0, so confirming without a tap reports position 0.
     */
    private int selectedIndex;
    private BackMoneyEnterListener backMoneyEnterListener;

    public BackMoneyDialog(Context context, List<BackMoneyBean.Reason> reason) {
        super(context, R.style.MallPayDialog);
        this.reasonList = reason;
        this.mContext = context;

    }

    public void setEnterListener(BackMoneyEnterListener enterListener) {
        this.backMoneyEnterListener = enterListener;
    }

    /**
     * This constructor sets no reasons, so reasonList stays null when it is handed to the adapter.
     */
    public BackMoneyDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_back_money);
        // The window layout is set after setContentView. It is stretched to screen width, with
        // height following the content.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        closed_dailog = findViewById(R.id.closed_dailog);
        reason_rc = findViewById(R.id.reason_rc);
        adapter = new BackMoneyReasonAdapter(mContext);
        reason_rc.setLayoutManager(new LinearLayoutManager(mContext));
        reason_rc.setAdapter(adapter);
        // The adapter reports row taps back to this dialog through onItemCLick.
        adapter.setData(reasonList);
        adapter.setItemClickListener(this);
        enter_dialog = findViewById(R.id.enter_dialog);
        closed_dailog.setOnClickListener(this);
        enter_dialog.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.enter_dialog:
                // The listener runs before dismiss and gets the clicked view and the stored index,
                // so setEnterListener must be called before the user can confirm.
                backMoneyEnterListener.enterClick(v, selectedIndex);
                dismiss();
                break;

            case R.id.closed_dailog:
                dismiss();
                break;
        }
    }

    @Override
    public void onItemCLick(View view, int position) {
        // Only stores the position; how a selection looks is left to the adapter.
        selectedIndex = position;
    }
}
