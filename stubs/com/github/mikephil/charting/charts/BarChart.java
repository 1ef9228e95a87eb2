/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): a bar chart that
 * draws its bars from the left axis minimum up, with x labels from the x axis formatter and the
 * values above the bars. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawValueAboveBar = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored, so no shadow is drawn behind the bars, whereas MPAndroidChart draws a grey
     * full-height shadow behind each bar when this is enabled.
     */
    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /**
     * No axis lines, grid, legend or description are drawn here, even though the chart keeps their
     * settings, whereas MPAndroidChart draws each of them when it is enabled.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().scaledDensity;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0;
        int count = 0;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
                count++;
            }
        }
        if (count == 0) {
            return;
        }
        Float axisMin = getAxisLeft().getAxisMinimum();
        float minY = axisMin == null ? 0 : axisMin;
        float top = maxY + (maxY - minY) * getAxisLeft().getSpaceTop() / 100f;
        float label = 12 * density;
        float chartHeight = getHeight() - 2 * label;
        float unit = getWidth() / (maxX - minX + 1);
        ValueFormatter formatter = getXAxis().getValueFormatter();
        paint.setTextAlign(Paint.Align.CENTER);
        for (IBarDataSet set : data.getDataSets()) {
            // Only the start colour of the first gradient is used, as a flat fill, whereas
            // MPAndroidChart paints the bar as a gradient from its start colour to its end colour.
            paint.setColor(set.getGradientColor() == null ? Color.rgb(0x3F, 0x8C, 0xFF) : set.getGradientColor().getStartColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = (e.getX() - minX + 0.5f) * unit;
                float h = top <= minY ? 0 : (e.getY() - minY) / (top - minY) * chartHeight;
                float bottom = label + chartHeight;
                canvas.drawRect(cx - unit * data.getBarWidth() / 2, bottom - h, cx + unit * data.getBarWidth() / 2, bottom, paint);
                int color = paint.getColor();
                paint.setColor(Color.DKGRAY);
                paint.setTextSize(label * 0.9f);
                canvas.drawText(formatter == null ? String.valueOf(e.getX()) : formatter.getFormattedValue(e.getX()), cx, bottom + label, paint);
                if (drawValueAboveBar && count <= getMaxVisibleValueCount()) {
                    paint.setTextSize(data.getValueTextSize() * density);
                    canvas.drawText(String.valueOf(e.getY()), cx, bottom - h - 2, paint);
                }
                paint.setColor(color);
            }
        }
    }
}
