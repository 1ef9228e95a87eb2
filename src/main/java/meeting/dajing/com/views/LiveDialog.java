/*
 * Shows a full-screen live-recording dialog. Mode 1 plays a looping animation and mode 2 counts
 * down seconds in a label. show() waits briefly and then starts the animation, sets the stop
 * button text and schedules the countdown. Stopping goes through a confirmation dialog whose
 * confirm callback calls dismiss(). dismiss() broadcasts StopLiveEvent and stops the animation and
 * the timer. handler, mode, timer and timeCount are shared between the UI thread and the Timer
 * thread.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;

import java.util.Timer;
import java.util.TimerTask;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.DialogEnterClick;
import meeting.dajing.com.bean.StopLiveEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加编辑_实时录制
 */
public class LiveDialog extends Dialog {
    private Context mContext;
    private SuperButton stop_live;
    private ImageView live_anim_iv;
    private TextView live_time;
    private AnimationDrawable animationDrawable;
    private String name; // 显示在结束按钮上的名字
    String speakTitle; // 演讲题目
    /**
     * Bound to the thread that builds the dialog. It delays the start work in show() and moves
     * countdown updates back from the Timer thread.
     */
    private Handler handler;
    /**
     * 1 means animation, 2 means countdown. Constructors without a mode leave it 0, so neither is
     * set up.
     */
    private int mode;
    private Timer timer;
    /**
     * Seconds left. The Timer thread decrements it, and the main thread reads it to draw the
     * label.
     */
    private int timeCount;

    public LiveDialog(Context context) {
        super(context);
        mContext = context;
        handler = new Handler();
    }

    public LiveDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        handler = new Handler();
    }

    public LiveDialog(Context context, int themeResId, int mode) {
        super(context, themeResId);
        mContext = context;
        this.mode = mode;
        handler = new Handler();
        // The screen stays on while this dialog's window is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 屏幕常亮
    }
    public LiveDialog(Context context, int themeResId, int mode, String title) {
        super(context, themeResId);
        mContext = context;
        this.mode = mode;
        handler = new Handler();
        this.speakTitle = title;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 屏幕常亮
    }


    protected LiveDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diaolog_live);
        Window w=getWindow();
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        w.setLayout(-1, -1);

        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        stop_live = findViewById(R.id.stop_live);
        live_anim_iv = findViewById(R.id.live_anim_iv);
        live_time = findViewById(R.id.live_time);
        live_anim_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss2();
            }
        });
        stop_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss2();
            }
        });
        if (mode == 1) {
            animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.live_anim);
            live_anim_iv.setImageDrawable(animationDrawable);
            live_time.setVisibility(View.GONE);
        } else if (mode == 2) {
            live_time.setVisibility(View.VISIBLE);
            // When the login bean's count_down is 9999, the countdown is the title length divided
            // by 3 with integer division, so a 12-character title gives 4 and an 11-character
            // title gives 3. This case needs speakTitle, which only the four-argument constructor
            // sets.
            if(BaseApplication.getLoginBean().getCount_down()==9999){
                live_time.setText(""+(speakTitle.length()/3)); // 倒计时为演讲题目长度的三分之一
                timeCount = speakTitle.length()/3;
            }else {
                live_time.setText(""+ BaseApplication.getLoginBean().getCount_down());
                timeCount = BaseApplication.getLoginBean().getCount_down();
            }
            // The timer is only created here. Its task is scheduled later in show().
            timer = new Timer();
        }


    }

    /**
     * Tapping the animation or the stop button opens a confirmation instead of closing directly.
     * Only its confirm callback closes this dialog.
     */
    private void dismiss2() {
        ClosedLiveDialog closedLiveDialog = new ClosedLiveDialog(mContext, R.style.dialog);
        closedLiveDialog.show();
        closedLiveDialog.setEnterClick(new DialogEnterClick() {
            @Override
            public void enterClick() {
                LiveDialog.this.dismiss(); // 关闭直播弹框
            }
        });
    }

    @Override
    public void dismiss() {
        // Every dismiss posts StopLiveEvent, whether the confirmation or other code triggered it.
        EventBus.getDefault().post(new StopLiveEvent());
        super.dismiss();
        if (animationDrawable != null) { // 关闭页面时直播动画停止
            animationDrawable.stop();
        }
        // Clearing name means the next show uses the default button text unless setName is called
        // again.
        name = null;
        if (timer != null) { //关闭计时器
            timer.cancel();
            // With timer null, a later show() on this same instance schedules no countdown.
            timer = null;
        }
    }

    @Override
    public void show() {
        super.show();
        /**
         * 设置动画label 延时出现
         */
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
                if (LiveDialog.this.name != null) {
                    stop_live.setText(LiveDialog.this.name + "，点击结束");
                } else {
                    stop_live.setText("正在实时讲话中，点击结束");
                }
                if (timer != null) {
                    // The first tick comes after 600 ms and the rest every 1000 ms. With timeCount
                    // 3, ticks display 2, 1 and 0. The fourth tick makes it -1, hides the label
                    // and cancels the timer.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timeCount--;
                            if (timeCount>=0){
                                handler.post(new Runnable() { // 设为主线程
                                    @Override
                                    public void run() {
                                        live_time.setText(String.valueOf(timeCount));
                                    }
                                });
                            }else {
                                handler.post(new Runnable() { // 设为主线程
                                    @Override
                                    public void run() {
                                        live_time.setVisibility(View.GONE);
                                    }
                                });
                                timer.cancel(); // 结束计时器
                            }
                        }
                    }, 600,1000);
                }

            }
        }, 50);
    }

    /**
     * Stored for the delayed task in show() and cleared by dismiss().
     */
    public void setName(String name) {
        this.name = name;
    }
}
