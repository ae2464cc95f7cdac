package com.github.mikephil.charting.c;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart's PercentFormatter (the library is not available here; the app
 * calls it `c.e_2`): labels a slice with its share of the pie's total, e.g. "25.0 %".
 */
public class e_2 extends f_2 {

    private final PieChart chart;
    private final DecimalFormat format = new DecimalFormat("0.0");

    public e_2(PieChart chart) {
        this.chart = chart;
    }

    @Override
    public String h(Entry entry) {
        float total = chart.getTotal();
        return format.format(total == 0f ? 0f : entry.getY() / total * 100f) + " %";
    }
}
