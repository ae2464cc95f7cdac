package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.c.f_2;

/**
 * Stand-in for MPAndroidChart's AxisBase (the library is not available here; the app calls it
 * `components.a_2`): how an axis draws its line, grid lines and labels.
 */
public abstract class a_2 extends ComponentBase {

    private int axisLineColor = Color.GRAY;
    private int gridColor = Color.LTGRAY;
    private boolean drawGridLines = true;
    private float granularity;
    private int labelCount = 6;
    private f_2 valueFormatter = new f_2();
    private float[] gridDash;

    public void F(int axisLineColor) {
        this.axisLineColor = axisLineColor;
    }

    public void H(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    /** Smallest step between two labels. */
    public void I(float granularity) {
        this.granularity = granularity;
    }

    public void J(int gridColor) {
        this.gridColor = gridColor;
    }

    /** Number of labels. */
    public void K(int labelCount) {
        this.labelCount = labelCount;
    }

    public void N(f_2 formatter) {
        this.valueFormatter = formatter;
    }

    /** Draws the grid lines dashed: dash length, gap length (dp), phase. */
    public void k(float lineLength, float spaceLength, float phase) {
        this.gridDash = new float[]{lineLength, spaceLength, phase};
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public int getGridColor() {
        return gridColor;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public float getGranularity() {
        return granularity;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public f_2 getValueFormatter() {
        return valueFormatter;
    }

    public float[] getGridDash() {
        return gridDash;
    }
}
