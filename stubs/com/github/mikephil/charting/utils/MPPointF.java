package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's MPPointF (the library is not available here): a point, used as a
 * marker's offset. The fields carry the names the app uses: c is x, d is y.
 */
public class MPPointF {

    public float c;
    public float d;

    public MPPointF(float x, float y) {
        this.c = x;
        this.d = y;
    }
}
