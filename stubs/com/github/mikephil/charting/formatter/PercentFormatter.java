package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart's PercentFormatter (the library is not available here): labels a
 * slice with its share of the pie's total, e.g. "25.0 %".
 */
public class PercentFormatter extends ValueFormatter {

    private final PieChart chart;
    private final DecimalFormat format = new DecimalFormat("0.0");

    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }

    @Override
    public String getPointLabel(Entry entry) {
        float total = chart.getTotal();
        return format.format(total == 0f ? 0f : entry.getY() / total * 100f) + " %";
    }
}
