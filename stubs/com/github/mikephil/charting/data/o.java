package com.github.mikephil.charting.data;

import com.github.mikephil.charting.e.b.i_2;

/**
 * Stand-in for MPAndroidChart's PieData (the library is not available here; the app calls it
 * `o`): the one slice set of a PieChart.
 */
public class o extends h_2<i_2> {

    public o(i_2 dataSet) {
        a(dataSet);
    }
}
