/*
 * Shows a centered dialog listing items in a horizontal grid that back presses cannot close.
 * Tapping an item posts it on the default EventBus and closes the dialog. The constructor's type
 * chooses the row count, and the list, the type and the icon string go to AutoViewAdapter. setIcon
 * must be called before the first show, because the adapter is created in onCreate and takes the
 * icon then.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.AutoViewAdapter;
import meeting.dajing.com.bean.LaytObj;

import org.greenrobot.eventbus.EventBus;

public class AutoViewDialog extends Dialog {
    private RecyclerView rv;
    private AutoViewAdapter mAdapter;
    private GridLayoutManager gridLayoutManager;
    private List<LaytObj.ListBean> dataList;
    private String inconDefult = "";
    private int type;
    private TextView des_tv;

    public void setIcon(String icon) {
        this.inconDefult = icon;
    }

    public AutoViewDialog(@NonNull Context context, List<LaytObj.ListBean> dataList, int type) {
        super(context, R.style.dialog_center);
        mContext = context;
        this.dataList = dataList;
        this.type = type;
        // Back presses don't close it; only an item tap dismisses.
        this.setCancelable(false);
    }

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autoview_dialog_layout);
        rv = findViewById(R.id.dialog_rv);
        des_tv = findViewById(R.id.des_tv);
        // Adds 18 px of line spacing with multiplier 1. Letter spacing needs API 21, so older
        // versions skip it.
        des_tv.setLineSpacing(18,1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                des_tv.setLetterSpacing(0.08f);
        }
        initView();
        initEvent();
    }

    private void initEvent() {
        mAdapter.setOnItemClickLitener(new AutoViewAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Subscribers receive the LaytObj.ListBean itself, and dismiss follows the post.
                EventBus.getDefault().post(dataList.get(position));
                dismiss();
            }
        });
    }

    private void initView() {
        // Type 1 gives a single horizontal row; any larger type gives two rows filled column by
        // column.
        if (type == 1) {
            gridLayoutManager = new GridLayoutManager(mContext,1, LinearLayoutManager.HORIZONTAL, false);
        }
        if (type > 1) {
            gridLayoutManager = new GridLayoutManager(mContext, 2, LinearLayoutManager.HORIZONTAL, false);
        }
        mAdapter = new AutoViewAdapter(mContext, dataList, inconDefult, type);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(mAdapter);
        // With more than two items in one row, or more than four in two rows, the list scrolls
        // smoothly 100 px horizontally.
        if (type==1&&dataList.size()>2){
            rv.smoothScrollBy(100,0);
        }
        if (type>1&&dataList.size()>4){
            rv.smoothScrollBy(100,0);
        }
    }

    /**
     * Not a Dialog callback, so callers must invoke it. It needs onCreate to have run, because
     * mAdapter is created there.
     */
    public void onDismiss() {
        mAdapter.refresh();
    }

}
