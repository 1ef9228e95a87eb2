/*
 * Shows a bottom-anchored, full-width dialog with a list of strings and a two-sided confirm bar.
 * Each tap on a list item stores its position. The right side of the bar posts that position on
 * the default EventBus as a MazeGradleClickEvent and closes the dialog, while the left side only
 * closes it. The adapter is created in onCreate, so setData is usable only after the dialog has
 * been created, for example by its first show().
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.allen.library.SuperTextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.MazeGradleSelectedDialogAdapter;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.bean.MazeGradleClickEvent;

import org.greenrobot.eventbus.EventBus;

public class Maze_Gradle_Selected_Dialog extends Dialog implements MallRecyclerViewClickListener {

    private Context mContent;

    private RecyclerView gradle_rc;
    private SuperTextView selected_enter_stv;
    private MazeGradleSelectedDialogAdapter adapter;
    private int clickPosition;

    public Maze_Gradle_Selected_Dialog(Context context) {
        super(context, R.style.MallPayDialog);
        this.mContent = context;
    }

    public Maze_Gradle_Selected_Dialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContent = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_maze_gradle_selected);
        // Fills the screen width and lets the height follow the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside taps do not cancel the dialog, so it closes only through the confirm bar or
        // back.
        setCanceledOnTouchOutside(false);
        initView();
        initSet();
    }

    @Override
    public void show() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay();
        // Width becomes the full display width, and bottom gravity with y = 0 keeps the dialog
        // flush against the bottom edge.
        lp.width = d.getWidth();
        lp.gravity = Gravity.BOTTOM;
        if (lp.gravity == Gravity.BOTTOM) {
            lp.y = 0;
        }
        window.setAttributes(lp);
        super.show();
    }

    private void initSet() {
        gradle_rc.setLayoutManager(new LinearLayoutManager(mContent));
        gradle_rc.setAdapter(adapter);
        adapter.setItemClickListener(this);
        selected_enter_stv.setLeftTvClickListener(new SuperTextView.OnLeftTvClickListener() {
            @Override
            public void onClickListener() {
                dismiss();
            }
        });
        selected_enter_stv.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                // Posts the last tapped position. If nothing was tapped, it posts 0, the field's
                // default. The field is not reset on dismiss, so a reshown dialog reposts the
                // earlier choice.
                EventBus.getDefault().post(new MazeGradleClickEvent(clickPosition));
                dismiss();
            }
        });
    }

    private void initView() {
        gradle_rc = findViewById(R.id.gradle_rc);
        selected_enter_stv = findViewById(R.id.selected_enter_stv);
        // Only constructs the adapter. It is attached to the list and given this dialog as its
        // click listener in initSet.
        adapter = new MazeGradleSelectedDialogAdapter(mContent);
    }

    public void setData(List<String> listBeans) {
        adapter.setData(listBeans);
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Only records the choice. Nothing is sent until the right side of the confirm bar is
        // tapped.
        clickPosition = pos;
    }
}
