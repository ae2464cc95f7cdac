package com.github.mikephil.charting.interfaces.datasets;

/**
 * Stand-in for MPAndroidChart's IPieDataSet (the library is not available here): what a pie data
 * set is seen as in the pie data.
 */
public interface IPieDataSet {
}
