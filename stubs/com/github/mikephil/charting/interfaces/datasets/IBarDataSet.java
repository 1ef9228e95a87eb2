/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): a set of bars. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;

public interface IBarDataSet {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    GradientColor getGradientColor();
}
