package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;

/**
 * Stand-in for MPAndroidChart's Highlight (the library is not available here): a touched point, its
 * values, its pixel position and the index of its data set.
 */
public class Highlight {

    private final float x;
    private final float y;
    private final float xPx;
    private final float yPx;
    private final int dataSetIndex;
    private final YAxis.AxisDependency axis;

    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex, YAxis.AxisDependency axis) {
        this.x = x;
        this.y = y;
        this.xPx = xPx;
        this.yPx = yPx;
        this.dataSetIndex = dataSetIndex;
        this.axis = axis;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /** Axis of the point's data set. */
    public YAxis.AxisDependency getAxis() {
        return axis;
    }

    /** Index of the point's data set. */
    public int getDataSetIndex() {
        return dataSetIndex;
    }

    /** x in pixels. */
    public float getXPx() {
        return xPx;
    }

    /** y in pixels. */
    public float getYPx() {
        return yPx;
    }
}
