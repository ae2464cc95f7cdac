package com.github.mikephil.charting.c;

import com.github.mikephil.charting.components.a_2;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart's ValueFormatter (the library is not available here; the app calls
 * it `c.f_2`): turns axis values (a) and entry values (h) into label text.
 */
public class f_2 {

    private final DecimalFormat format = new DecimalFormat("0.##");

    /** Label of an axis value. */
    public String a(float value, a_2 axis) {
        return format.format(value);
    }

    /** Label of an entry's value. */
    public String h(Entry entry) {
        return format.format(entry.getY());
    }
}
