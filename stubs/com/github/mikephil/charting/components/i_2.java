package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (the library is not available here; the app calls it
 * `components.i_2`): a vertical axis, with its labels outside or inside the chart and some room
 * above and below the data.
 */
public class i_2 extends a_2 {

    /** Which side an axis belongs to. */
    public enum a_2 { LEFT, RIGHT }

    /** Where the labels go. */
    public enum b_2 { OUTSIDE_CHART, INSIDE_CHART }

    private b_2 position = b_2.OUTSIDE_CHART;
    private float spaceBottom = 10f;
    private float spaceTop = 10f;

    public void d0(b_2 position) {
        this.position = position;
    }

    /** Room below the lowest value, in percent of the value range. */
    public void e0(float percent) {
        this.spaceBottom = percent;
    }

    /** Room above the highest value, in percent of the value range. */
    public void f0(float percent) {
        this.spaceTop = percent;
    }

    public b_2 getPosition() {
        return position;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
