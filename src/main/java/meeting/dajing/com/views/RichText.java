/*
 * TextView that renders an HTML string from the server as styled text, with links that respond to
 * taps.
 */
package meeting.dajing.com.views;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows an HTML description from the server (paragraphs, bold, links...).
 */
public class RichText extends TextView {

    public RichText(Context context) {
        super(context);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null text clears the view.
     */
    public void setRichText(String html) {
        if (html == null) {
            setText("");
            return;
        }
        // From Android N on, FROM_HTML_MODE_LEGACY parses the same way as the older one-argument
        // fromHtml used below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            setText(Html.fromHtml(html));
        }
        // Without this movement method, link spans are drawn but do not react to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
