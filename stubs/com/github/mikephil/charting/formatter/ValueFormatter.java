package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart's ValueFormatter (the library is not available here): turns axis
 * values and entry values into label text.
 */
public class ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("0.##");

    /** Label of an axis value. */
    public String getAxisLabel(float value, AxisBase axis) {
        return format.format(value);
    }

    /** Label of an entry's value. */
    public String getPointLabel(Entry entry) {
        return format.format(entry.getY());
    }
}
