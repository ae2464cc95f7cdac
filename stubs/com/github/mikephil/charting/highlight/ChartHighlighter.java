package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's ChartHighlighter (the library is not available here): picks the
 * point a touch highlights, the nearest one in pixels among the chart's candidates.
 */
public class ChartHighlighter<T extends com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider> {

    protected final T chart;

    public ChartHighlighter(T chart) {
        this.chart = chart;
    }

    /** The highlight for a touch at (x, y) pixels, or null. */
    public Highlight getHighlight(float x, float y) {
        return getClosestHighlightByPixel(chart.getHighlightsAtPixelX(x), x, y, null, Float.MAX_VALUE);
    }

    /** The candidate nearest to (x, y) pixels within minSelectionDistance, on the given axis (any if null). */
    public Highlight getClosestHighlightByPixel(List<Highlight> closestValues, float x, float y, YAxis.AxisDependency axis, float minSelectionDistance) {
        Highlight closest = null;
        float distance = minSelectionDistance;
        for (Highlight h : closestValues) {
            if (axis != null && h.getAxis() != axis) continue;
            float d = getDistance(x, y, h.getXPx(), h.getYPx());
            if (d < distance) {
                closest = h;
                distance = d;
            }
        }
        return closest;
    }

    /** Distance between two pixel points. */
    protected float getDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }
}
