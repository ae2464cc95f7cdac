package com.github.mikephil.charting.e.a;

import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's line/bar chart data provider (the library is not available here;
 * the app calls it `e.a.b_2`): gives a highlighter, for a touch at pixel x, the point of each data
 * set nearest to that x.
 */
public interface b_2 {
    List<Highlight> getHighlightsAtPixelX(float xPx);
}
