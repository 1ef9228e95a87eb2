/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): the bars of one
 * series, with a label and colours. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

public class BarDataSet implements IBarDataSet {

    private final List<BarEntry> entries;
    private final String label;
    private List<GradientColor> gradientColors;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setGradientColors(List<GradientColor> gradientColors) {
        this.gradientColors = gradientColors;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public GradientColor getGradientColor() {
        // Gives the list's first entry or null, whereas in MPAndroidChart this getter returns only
        // a colour set by setGradientColor.
        return gradientColors == null || gradientColors.isEmpty() ? null : gradientColors.get(0);
    }
}
