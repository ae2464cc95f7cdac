package com.github.mikephil.charting.d;

import com.github.mikephil.charting.components.i_2;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's ChartHighlighter (the library is not available here; the app
 * calls it `d.b_2`): picks the point a touch highlights, the nearest one in pixels among the
 * chart's candidates.
 */
public class b_2<T extends com.github.mikephil.charting.e.a.b_2> {

    protected final T chart;

    public b_2(T chart) {
        this.chart = chart;
    }

    /** The highlight for a touch at (x, y) pixels, or null. */
    public Highlight getHighlight(float x, float y) {
        return c(chart.getHighlightsAtPixelX(x), x, y, null, Float.MAX_VALUE);
    }

    /** The candidate nearest to (x, y) pixels within minSelectionDistance, on the given axis (any if null). */
    public Highlight c(List<Highlight> closestValues, float x, float y, i_2.a_2 axis, float minSelectionDistance) {
        Highlight closest = null;
        float distance = minSelectionDistance;
        for (Highlight h : closestValues) {
            if (axis != null && h.b() != axis) continue;
            float d = e(x, y, h.i(), h.k());
            if (d < distance) {
                closest = h;
                distance = d;
            }
        }
        return closest;
    }

    /** Distance between two pixel points. */
    protected float e(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }
}
