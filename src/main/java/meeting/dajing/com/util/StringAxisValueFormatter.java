/*
 * Turns a numeric X-axis value into a text label by cutting it down to an index into the string
 * array given through setXData.
 */
package meeting.dajing.com.util;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 解决 XAxis 显示的标签数据问题
 */

public class StringAxisValueFormatter extends ValueFormatter {


    private final BarLineChartBase<?> chart;
    //x轴的字符串数据
    private String[] xData;

    public StringAxisValueFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    //传入的x轴字符串数据
    public void setXData(String[] datas) {
        xData = datas;
    }
    @Override
    public String getFormattedValue(float value) {
        // The float is truncated, so 2.7 reads index 2; setXData must run first, and the value
        // must fall within the array's indices.
        return xData[(int) value];

    }
}
