package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's line/bar chart data provider (the library is not available here):
 * gives a highlighter, for a touch at pixel x, the point of each data set nearest to that x.
 */
public interface BarLineScatterCandleBubbleDataProvider {
    List<Highlight> getHighlightsAtPixelX(float xPx);
}
