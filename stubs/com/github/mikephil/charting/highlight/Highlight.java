package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.i_2;

/**
 * Stand-in for MPAndroidChart's Highlight (the library is not available here): a touched point,
 * its values, its pixel position and the index of its data set. Members keep the names the app
 * calls.
 */
public class Highlight {

    private final float x;
    private final float y;
    private final float xPx;
    private final float yPx;
    private final int dataSetIndex;
    private final i_2.a_2 axis;

    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex, i_2.a_2 axis) {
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
    public i_2.a_2 b() {
        return axis;
    }

    /** Index of the point's data set. */
    public int d() {
        return dataSetIndex;
    }

    /** x in pixels. */
    public float i() {
        return xPx;
    }

    /** y in pixels. */
    public float k() {
        return yPx;
    }
}
