/*
 * A dialog offers a one-time paid guide: a styled button, a fixed two-line title and a price line.
 * The views exist only after onCreate has run, which happens when the dialog is first shown.
 * Because setStr writes to price_spot, it must be called after show(). Tapping the button reports
 * confirm=true to the listener and then closes the dialog.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import meeting.dajing.com.R;

public class TourismDialog extends Dialog implements View.OnClickListener {
    private TextView contentTxt;
    private TextView btn_ok, title_pay,price_spot;
    private Context mContext;
    /**
     * The listener may be null; in that case the button only dismisses the dialog.
     */
    private OnCloseListener listener;


    public TourismDialog(Context context, OnCloseListener listener) {
        super(context);
        this.mContext = context;
        this.listener = listener;
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popwindow_tourism);
        // Touches outside the dialog do not close it, so it closes either through the button or
        // through the back key.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        contentTxt = (TextView) findViewById(R.id.tv_area);
        btn_ok = (TextView) findViewById(R.id.btn_ok);
        title_pay = (TextView) findViewById(R.id.title_pay);
        price_spot = (TextView) findViewById(R.id.price_spot);
        String clickStr = "一次付费 全区讲解\n(点击付费)";
        SpannableString spannable = new SpannableString(clickStr);
        // Index 10 is where the parenthesised second line begins, counted after the 4 + 1 + 4
        // characters and the newline. The span sets only that line to 12sp.
        spannable.setSpan(new AbsoluteSizeSpan(12, true), 10, clickStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        btn_ok.setText(spannable);
        title_pay.setText("智能导游, 全程陪同\n识别景点, 自动讲解");
        // This adds 18 pixels of extra spacing between the two title lines. The multiplier of 1
        // leaves the normal line height unchanged.
        title_pay.setLineSpacing(18f,1f);
        // TextView.setLetterSpacing exists only from API 21, so older devices keep the default
        // spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            title_pay.setLetterSpacing((float) 0.08);
        }

        btn_ok.setOnClickListener(this);
    }
    /**
     * Example: str "A" and prices "5" give "A (  ¥5 )". "A" is bold over [0,1), and the price part
     * from index 1 to the end is 14sp. This throws if it is called before onCreate has set
     * price_spot.
     */
    public void setStr(String str, String prices){
        String str1 = str+" (  ¥"+prices+" )";
        SpannableString spannableString = new SpannableString(str1);
        spannableString.setSpan(new AbsoluteSizeSpan(14,true),str.length(),str1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,str.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        price_spot.setText(spannableString);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            if (listener != null) {
                // The listener is told first, and the dialog is dismissed afterwards.
                listener.onClick(this, true);
            }
            dismiss();
        }
    }

}
