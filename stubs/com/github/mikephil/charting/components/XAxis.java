package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's XAxis (the library is not available here): the horizontal axis, at
 * the bottom or top of the chart.
 */
public class XAxis extends AxisBase {

    /** Axis position. */
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;
    private boolean keepLabelsInside;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /** Whether the first and last labels are moved inside the chart instead of being cut. */
    public void setAvoidFirstLastClipping(boolean keepLabelsInside) {
        this.keepLabelsInside = keepLabelsInside;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public boolean isKeepLabelsInside() {
        return keepLabelsInside;
    }
}
