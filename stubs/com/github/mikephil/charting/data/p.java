package com.github.mikephil.charting.data;

import com.github.mikephil.charting.e.b.i_2;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieDataSet (the library is not available here; the app calls it
 * `p`): the slices of a PieChart.
 */
public class p extends BaseDataSet<PieEntry> implements i_2 {

    private float sliceSpace;

    public p(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** Gap between slices, in dp. */
    public void i1(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }
}
