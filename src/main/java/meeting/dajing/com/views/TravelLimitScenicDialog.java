/*
 * A dialog lists scenic spots read from the LitePal table of TravelScenicBean and lets the user
 * confirm one. The adapter reports the tapped row as a TravelLimitAdapterClickEvent on the default
 * EventBus, and the dialog stores that name in scenicName. Pressing the confirm button re-posts
 * the name as a TravelLimitDialogClickEvent and closes the dialog. The dialog is subscribed on the
 * EventBus from onStart until dismiss.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.TravelLimitScenicAdapter;
import meeting.dajing.com.bean.TravelLimitAdapterClickEvent;
import meeting.dajing.com.bean.TravelLimitDialogClickEvent;
import meeting.dajing.com.bean.TravelScenicBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class TravelLimitScenicDialog extends Dialog {
    private Context mContext;
    private RecyclerView scenic_rc;
    private TravelLimitScenicAdapter travelLimitScenicAdapter;
    private TextView cancel,enter;
    /**
     * This holds the last name the adapter reported. It stays null until the first row tap and is
     * not cleared when the dialog closes, so showing the same instance again keeps the earlier
     * choice.
     */
    String scenicName;

    public TravelLimitScenicDialog(Context context) {
        super(context);
        mContext = context;
    }

    public TravelLimitScenicDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected TravelLimitScenicDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_travel_scenic_limit);
        // Cancelling by an outside touch goes through Dialog.cancel, which calls the overridden
        // dismiss, so the EventBus unregistration still happens.
        setCanceledOnTouchOutside(true);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration happens each time the dialog starts, and dismiss undoes it. That pairing
        // keeps repeated show/dismiss cycles from registering twice.
        EventBus.getDefault().register(this);
    }

    private void initView(){
         // Every row is loaded synchronously on the calling thread before the list is built.
         List<TravelScenicBean> scenicBeans = DataSupport.findAll(TravelScenicBean.class);
         scenic_rc= (RecyclerView) findViewById(R.id.scenic_rc);
        scenic_rc.setLayoutManager(new LinearLayoutManager(mContext));
        travelLimitScenicAdapter = new TravelLimitScenicAdapter(mContext);
        scenic_rc.setAdapter(travelLimitScenicAdapter);
        travelLimitScenicAdapter.setData(scenicBeans);
        cancel = (TextView) findViewById(R.id.cancel);
        enter = (TextView) findViewById(R.id.enter);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming without ever tapping a row posts nothing and only closes the dialog.
                if (scenicName!=null){
                    EventBus.getDefault().post(new TravelLimitDialogClickEvent(scenicName));
                }
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Delivery on the main thread keeps the write to scenicName on the same thread as the confirm
     * click that reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TravelLimitAdapterClickEvent travelLimitAdapterClickEvent){
        scenicName = travelLimitAdapterClickEvent.scenicName;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }
}
