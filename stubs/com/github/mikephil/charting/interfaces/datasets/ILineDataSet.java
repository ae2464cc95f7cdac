package com.github.mikephil.charting.interfaces.datasets;

/**
 * Stand-in for MPAndroidChart's ILineDataSet (the library is not available here): what a line
 * data set is seen as in LineData.
 */
public interface ILineDataSet {
    String getLabel();
}
