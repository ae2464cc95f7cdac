/*
 * Changes how the MPAndroidChart highlighter chooses among touch candidates. Of the highlights
 * passed in, the one whose pixel position is nearest the touch point wins, as measured by the
 * inherited getDistance.
 */
package com.jalrolia.gamepower.widget.other;

import java.util.List;

/**
 * 高亮
 */
public class NearestHighlighter<T extends com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider> extends com.github.mikephil.charting.highlight.ChartHighlighter<T> {
    public NearestHighlighter(T chart)
    {
        super(chart);
    }

    /**
     * Returns the entry in closestValues with the smallest getDistance(...) result not above
     * minSelectionDistance, or null if none qualifies.
     */
    @Override
    public com.github.mikephil.charting.highlight.Highlight getClosestHighlightByPixel(List<com.github.mikephil.charting.highlight.Highlight> closestValues, float xVal, float yVal,
                                                com.github.mikephil.charting.components.YAxis.AxisDependency axis,
                                                float minSelectionDistance) {

        com.github.mikephil.charting.highlight.Highlight result = null;
        // Starting at the selection limit rejects anything farther away, so an empty list or a
        // list with no match returns null.
        float distance = minSelectionDistance;

        for (int i = 0; i < closestValues.size(); i++) {

            com.github.mikephil.charting.highlight.Highlight value = closestValues.get(i);

            // A null axis accepts candidates from every axis.
            if (axis == null || value.getAxis() == axis) {
                float cDistance = getDistance(xVal, yVal, value.getXPx(), value.getYPx());
                // Because the test is <=, a tie goes to the later candidate in the list.
                if (cDistance <= distance) {
                    result = value;
                    distance = cDistance;
                }
            }
        }

        return result;
    }
}
