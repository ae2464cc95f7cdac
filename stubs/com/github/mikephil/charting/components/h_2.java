package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's XAxis (the library is not available here; the app calls it
 * `components.h_2`): the horizontal axis, at the bottom or top of the chart.
 */
public class h_2 extends a_2 {

    /** Axis position. */
    public enum a_2 { TOP, BOTTOM }

    private a_2 position = a_2.TOP;
    private boolean keepLabelsInside;

    public void R(a_2 position) {
        this.position = position;
    }

    /** Whether the first and last labels are moved inside the chart instead of being cut. */
    public void G(boolean keepLabelsInside) {
        this.keepLabelsInside = keepLabelsInside;
    }

    public a_2 getPosition() {
        return position;
    }

    public boolean isKeepLabelsInside() {
        return keepLabelsInside;
    }
}
