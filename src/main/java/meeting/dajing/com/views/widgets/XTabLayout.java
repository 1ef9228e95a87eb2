/*
 * TabLayout that stores a text size in pixels. addTab gives each tab without a custom view a
 * single-line, centred TextView of that size, coloured with the tab text colours. setTextSize also
 * resizes any TextView custom views already present. While the size is 0, tabs are added
 * unchanged.
 */
package meeting.dajing.com.views.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * TabLayout whose tab text size can be set in code (setTextSize, in pixels). Once a size is set,
 * tabs added afterwards show their title in a TextView of that size with the tab text colours.
 */
public class XTabLayout extends TabLayout {
    /**
     * Stays 0 until setTextSize is called. addTab only acts when the size is above 0, so zero or a
     * negative value leaves new tabs with the default text.
     */
    private int textSize;

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param size text size in pixels; 0 keeps the default tab text
     */
    public void setTextSize(int size) {
        this.textSize = size;
        // Only tabs whose custom view is a TextView change. Tabs built with the default tab view
        // keep their text size.
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab != null && tab.getCustomView() instanceof TextView) {
                ((TextView) tab.getCustomView()).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        // Custom views supplied by the caller are left as they are.
        if (textSize > 0 && tab.getCustomView() == null) {
            TextView textView = new TextView(getContext());
            // android.R.id.text1 lets the tab fill in its own title.
            textView.setId(android.R.id.text1);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(1);
            // When getTabTextColors returns null, the TextView keeps its own default colour.
            if (getTabTextColors() != null) {
                textView.setTextColor(getTabTextColors());
            }
            // The custom view is set before super.addTab, so the tab is added already carrying it.
            tab.setCustomView(textView);
        }
        super.addTab(tab, position, setSelected);
    }
}
