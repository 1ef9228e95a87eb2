/*
 * Shows a confirm dialog for approving or refusing a request. The agree, isSendMessage and isUp
 * flags given to the constructor choose its text and which rows are visible. setInfo should run
 * before the first show, because onCreate reads startTime, displayAddress and allTargetAddress
 * once when it builds the view. While the dialog is shown it is registered on the default
 * EventBus. An area picked in the launched selection screen arrives through Event, and a time
 * picked in the picker built by initTimePicker arrives through its callback; both rewrite the tips
 * line. The enter button hands the typed text and the chosen time to the listener set with
 * setEnterCLick.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.ApprovalCheckDialogListener;
import meeting.dajing.com.bean.MessageAddressSelectedBean;
import meeting.dajing.com.bean.NewVersionAddressSelectedEvent;
import meeting.dajing.com.new_version.PushMessageAddressSelectedActivity_Area;
import meeting.dajing.com.util.ActivityUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApprovalCheckDialog extends Dialog {
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.et_count_3)
    EditText et_count_3;
    @BindView(R.id.rool_view)
    ConstraintLayout roolView;
    @BindView(R.id.push_area)
    SuperTextView push_area;
    @BindView(R.id.push_time)
    SuperTextView pushTime;
    @BindView(R.id.enter)
    TextView enter;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.textView8)
    TextView textView8;
    /**
     * Mode flags. All three default to false, so the one-argument constructor gives the
     * refuse-authorization layout.
     */
    private boolean agree = false;
    private boolean isSendMessage = false;
    private boolean isUp = false;
    /**
     * Full area list used in the tips sentence; displayAddress holds the shortened form shown in
     * the area row.
     */
    String allTargetAddress = "";
    String code = "";
    String area_code = "";
    String street_code = "";
    ApprovalCheckDialogListener approvalCheckDialogListener;
    String displayAddress = "";
    /**
     * Send time in yyyy-MM-dd HH:mm form. It seeds the picker's preset and is overwritten on each
     * selection.
     */
    String startTime = "";
    private String type;
    private TimePickerView pvTime;

    public ApprovalCheckDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext=context;
    }

    private Context mContext;
    public ApprovalCheckDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext=context;
    }
    /**
     * Implies a broadcast decision, so isSendMessage is forced to true and isUp to false.
     */
    public ApprovalCheckDialog(@NonNull Context context, int themeResId, boolean agree) {
        super(context, themeResId);
        mContext=context;
        this.agree=agree;
        isSendMessage=true;
        isUp=false;
    }
    public ApprovalCheckDialog(@NonNull Context context, int themeResId, boolean agree,boolean isSendMessage) {
        super(context, themeResId);
        mContext=context;
        this.agree=agree;
        this.isSendMessage=isSendMessage;
        isUp=false;
    }
    public ApprovalCheckDialog(@NonNull Context context, int themeResId, boolean agree,boolean isSendMessage,boolean isUp) {
        super(context, themeResId);
        mContext=context;
        this.agree=agree;
        this.isSendMessage=isSendMessage;
        this.isUp=isUp;
    }

    protected ApprovalCheckDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_approval_check);
        setCanceledOnTouchOutside(true);
        // Binding must follow setContentView so the annotated views exist before initView touches
        // them.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Picks one of five layouts. With isSendMessage, isUp wins over agree: both rows are hidden
     * and the text asks the upper level for approval. Otherwise agree shows the time and area rows
     * filled from the setInfo values, and refusal hides the rows and the tips. Without
     * isSendMessage, agree keeps only the tips warning that the user gains broadcast rights, and
     * refusal hides everything but the title.
     */
    private void initView() {
        if(isSendMessage){
            if (isUp){
                pushTime.setVisibility(View.GONE);
                push_area.setVisibility(View.GONE);
                tips.setText("请求上级同意，扩大一级区域宣讲、播报");
                textView8.setText("请求上级宣讲、播报");
            }else {
                if(agree) {
                    pushTime.setVisibility(View.VISIBLE);
                    push_area.setVisibility(View.VISIBLE);
                    push_area.setRightString(displayAddress);
                    pushTime.setRightString(startTime);
                    // The sentence is send at startTime to allTargetAddress. The same three-part
                    // string is rebuilt in the picker callback and in Event, so it follows
                    // whichever value changed last.
                    String text = "请注意：将于  ";
                    text += startTime + "  发送到 ";
                    text += allTargetAddress + "  地区";
                    tips.setText(text);
                    textView8.setText("同意宣讲、播报");
                }else {
                    pushTime.setVisibility(View.GONE);
                    push_area.setVisibility(View.GONE);
                    tips.setVisibility(View.GONE);
                    textView8.setText("拒绝宣讲");
                }
            }
        }else {
            if(agree) {
                pushTime.setVisibility(View.GONE);
                push_area.setVisibility(View.GONE);
                tips.setText("请注意，确定同意后，该用户将有权限向本区域民众宣讲、播报");
                textView8.setText("确定授权");
            }else {
                pushTime.setVisibility(View.GONE);
                push_area.setVisibility(View.GONE);
                tips.setVisibility(View.GONE);
                textView8.setText("拒绝授权");
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // Registration comes after super.show, so Event only receives area selections while the
        // dialog is visible. dismiss undoes it, and showing again registers once more.
        EventBus.getDefault().register(this);
    }
    public void setEnterCLick(ApprovalCheckDialogListener randomCheckDialogListener){
        this.approvalCheckDialogListener=randomCheckDialogListener;
    }
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }
    @OnClick({R.id.cancel, R.id.push_area, R.id.push_time,R.id.enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
           case R.id.cancel:
                dismiss();
                break;
            case R.id.push_area:
                // Opens the area selection screen. The choice comes back as a
                // NewVersionAddressSelectedEvent handled by Event, not as an activity result, so
                // it is only seen while this dialog is registered.
                Intent intent = new Intent(mContext, PushMessageAddressSelectedActivity_Area.class);
                intent.putExtra("isShow", "1");
                intent.putExtra("isTemp", false);
                intent.putExtra("isTempAddress", false);
                ActivityUtil.startActivity(mContext,intent);
                break;
            case R.id.push_time:
                // A new picker is built on every tap, so its range starts from the current moment
                // and its preset follows the latest startTime.
                initTimePicker();
                pvTime.show();
                break;
            case R.id.enter:
                if(approvalCheckDialogListener!=null){
                    // Passes the trimmed et_count_3 text and the push_time row text. The dialog
                    // stays open, so closing it is up to the listener. With no listener set, the
                    // tap does nothing.
                    approvalCheckDialogListener.approvalCheckDialogListener(et_count_3.getText().toString().trim(),pushTime.getRightString());
                }
                break;
        }
    }
    /**
     * Builds a picker that opens from the bottom and only allows times from now until one month
     * ahead.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        //控制时间范围：从现在起一个月内
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 1);
        // If startTime cannot be parsed, the stack trace is printed and selectedDate keeps the
        // current time.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = sdf.parse(startTime);
            selectedDate.setTime(date);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Writes the picked time to both the row and startTime, then rebuilds tips. A
                // later enter tap and a later picker both see the new value.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String format = simpleDateFormat.format(date);
                pushTime.setRightString(format);
                startTime=format;
                String text="请注意：将于  ";
                text+=startTime+"  发送到 ";
                text+=allTargetAddress+"  地区";
                tips.setText(text);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true) // 是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setTitleSize(16)//标题文字大小
                .setTitleText("请选择宣讲播送时间")//标题文字
                .setTitleColor(0xff333333)//标题文字颜色
                .setSubmitColor(0xFFFF8833)//确定按钮文字颜色
                .setCancelColor(0xff333333)//取消按钮文字颜色
                .setSubCalSize(16)//确定和取消文字大小
                .setContentTextSize(18)//滚轮文字大小
                .setLineSpacingMultiplier(2.3f)
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(selectedDate)
                .build();
        // When the picker runs as a dialog, its container is stretched to full width and pinned to
        // the bottom with no side margins. Its window gets a slide animation, bottom gravity and a
        // light 0.1 dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                //改成Bottom,底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
                //背景变暗程度
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }
    //地址选择事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(NewVersionAddressSelectedEvent event) {
        // An empty selection is ignored, leaving the previous area and tips as they were.
        if (event.finalList.size() > 0) {
            // Each name is appended with a full-width comma, so names A and B give "A，B，". The
            // last character is cut only when the string is longer than two characters, giving
            // "A，B".
            StringBuffer stringBuffer = new StringBuffer("");
            for (MessageAddressSelectedBean str : event.finalList
                    ) {
                stringBuffer.append(str.getName());
                stringBuffer.append("，");
            }
            String record = stringBuffer.toString();
            displayAddress=record;
            if(displayAddress.length()>2){
                displayAddress=displayAddress.substring(0,displayAddress.length()-1);
            }
            // The full list is kept before shortening. More than six characters become the first
            // seven plus "...", so an eight-character list shows seven characters and the
            // ellipsis.
            allTargetAddress=displayAddress;
            if(displayAddress.length()>6){
                displayAddress=displayAddress.substring(0,7)+"...";
            }
            push_area.setRightString(displayAddress);
            String text="请注意：将于  ";
            text+=startTime+"  发送到 ";
            text+=allTargetAddress+"  地区";
            tips.setText(text);
        }
    }
    /**
     * Stores values used when the view is built, so call it before show. code, area_code and
     * street_code are only stored here.
     */
    public void setInfo(String startTime, String code, String area_code, String street_code, String allTargetAddress) {
        // ASCII commas become full-width commas in the stored full list. displayAddress is cut
        // from the parameter as passed: "12345678" becomes "1234567...", while a six-character
        // value is shown whole.
        this.allTargetAddress=allTargetAddress.replaceAll(",","，");
        if(allTargetAddress.length()>6){
            this.displayAddress=allTargetAddress.substring(0,7)+"...";
        }else {
            this.displayAddress=allTargetAddress;
        }
        this.startTime=startTime;
        this.code=code;
        this.area_code=area_code;
        this.street_code=street_code;
    }
}
