/*
 * Appends an inline drawable after a TextView's text: a space and two placeholder characters are
 * added, and the placeholders are replaced by a vertically centred image span.
 */
package meeting.dajing.com.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import meeting.dajing.com.views.CenterAlignImageSpan;

public class ImageTextViewUtils {
    public static void setImageTextView(Context mContext,int bg,TextView textView,String original){
        int length = original.length();
        String des = original+" YY";
        SpannableString spannableString = new SpannableString(des);
        /**@Des 需要显示的图片*/
        Drawable drawable = mContext.getResources().getDrawable(bg);
        drawable.setBounds(0,0,
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());

        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);

        // For "Hi", length is 2 and des is "Hi YY", so the span covers indexes 3 to 5 and the
        // space stays as a gap before the image.
        spannableString.setSpan(span,length+1,spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

}
