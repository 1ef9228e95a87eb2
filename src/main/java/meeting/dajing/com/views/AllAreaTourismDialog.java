/*
 * Shows a five-column grid dialog whose items come from an adapter built with the dialog's
 * context. Tapping any item or the close text only dismisses it. The dialog uses a fixed style and
 * closes on an outside touch. On show it widens its window to 95% of the screen width and offsets
 * it 50 dp vertically.
 */
package meeting.dajing.com.views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.AllAreaTourimeAdapter;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.util.Util;

/**
 * 全局旅游
 */

public class AllAreaTourismDialog extends Dialog {
    @BindView(R.id.show_item_rc)
    RecyclerView showItemRc;
    @BindView(R.id.close_dialog)
    TextView closeDialog;
    @BindView(R.id.tmp_ll)
    LinearLayout tmp_ll;

    /**
     * This must be an Activity context, because show casts it to reach the window manager.
     */
    private Context mContext;



    String[] nameList=new String[]{"服务站", "停车场", "景区", "美食", "超市", "加油站", "酒店", "银行", "医院", "厕所"};

    public AllAreaTourismDialog(Context context) {
        super(context, R.style.navi_search_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_allarea_tourism);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        initView();
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initView() {
        AllAreaTourimeAdapter allAreaTourimeAdapter = new AllAreaTourimeAdapter(mContext);
        // Lays out five items per row.
        showItemRc.setLayoutManager(new GridLayoutManager(mContext, 5));
        showItemRc.setAdapter(allAreaTourimeAdapter);


        allAreaTourimeAdapter.setItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemCLick(View view, int position) {
                dismiss();
            }
        });

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }


    @Override
    public void show() {
        super.show();
        WindowManager wm = ((Activity) mContext).getWindowManager();
        Display d = wm.getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Example: a 1080-pixel-wide display gives a dialog width of 1026 pixels.
        p.width = (int) (d.getWidth() * 0.95);    //宽度设置为屏幕的0.95
        // y moves the window away from the position its gravity chooses, here by 50 dp converted
        // to pixels through Util.dp2px.
        p.y = Util.dp2px(mContext,50);
        getWindow().setAttributes(p);     //设置生效
    }
}
