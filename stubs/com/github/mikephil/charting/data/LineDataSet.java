package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineDataSet (the library is not available here): one line of a
 * LineChart and how it is drawn. Members keep the names the app calls.
 */
public class LineDataSet extends BaseDataSet<Entry> implements ILineDataSet {

    /** Line mode. */
    public enum a_2 { LINEAR, STEPPED }

    private a_2 mode = a_2.LINEAR;
    private float lineWidth = 1f;
    private int circleColor = Color.rgb(140, 234, 255);
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private int highlightColor = Color.rgb(255, 187, 115);
    private boolean drawFilled;
    private int fillColor = Color.rgb(140, 234, 255);
    private Drawable fillDrawable;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void q1(a_2 mode) {
        this.mode = mode;
    }

    /** Line width in dp. */
    public void m1(float width) {
        this.lineWidth = width;
    }

    public void o1(int circleColor) {
        this.circleColor = circleColor;
    }

    public void i1(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void p1(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    /** Colour of the line marking the touched point. */
    public void h1(int color) {
        this.highlightColor = color;
    }

    /** Whether the area under the line is filled. */
    public void j1(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void k1(int fillColor) {
        this.fillColor = fillColor;
    }

    public void l1(Drawable fillDrawable) {
        this.fillDrawable = fillDrawable;
    }

    public a_2 getMode() {
        return mode;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public int getFillColor() {
        return fillColor;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }
}
