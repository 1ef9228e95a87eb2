/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by Maven Central): a one-column
 * options picker (a NumberPicker) under the caller's custom layout, in a dialog. returnData()
 * passes the selected index to the listener. Items show getPickerViewText() when they have it,
 * otherwise toString(). */
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OptionsPickerBuilder builder;
    private final NumberPicker wheel;
    private List<T> items = new ArrayList<>();
    private int selectOption;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, builder.outSideCancelable);
        this.builder = builder;
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, getDialogContainerLayout(), false);
            getDialogContainerLayout().addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        } else {
            addHeader(builder.titleText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
        }
        wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        getDialogContainerLayout().addView(wheel);
        selectOption = builder.selectOption;
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems == null ? new ArrayList<T>() : optionsItems;
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = label(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        setSelectOptions(selectOption);
    }

    public void setSelectOptions(int option1) {
        selectOption = option1;
        wheel.setValue(Math.max(0, Math.min(option1, wheel.getMaxValue())));
    }

    /** Tells the listener the current position. */
    public void returnData() {
        if (builder.optionsSelectListener != null) {
            // The second and third indexes are always 0 because there is only one wheel; the
            // library reports the positions of the other wheels when they are used.
            builder.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, wheel);
        }
    }

    private static String label(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method m = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(m.invoke(item));
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }
}
