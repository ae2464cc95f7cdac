package com.github.mikephil.charting.e.b;

/**
 * Stand-in for MPAndroidChart's IPieDataSet (the library is not available here; the app calls it
 * `e.b.i_2`): what a pie data set is seen as in the pie data.
 */
public interface i_2 {
}
