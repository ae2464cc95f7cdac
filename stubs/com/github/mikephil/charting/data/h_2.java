package com.github.mikephil.charting.data;

import com.github.mikephil.charting.c.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's ChartData (the library is not available here; the app calls it
 * `h_2`): the data sets a chart draws. The value settings apply to every set already added.
 */
public class h_2<T> {

    private final List<T> dataSets = new ArrayList<>();
    private boolean highlightEnabled = true;

    /** Adds a data set. */
    public void a(T dataSet) {
        dataSets.add(dataSet);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    /** Whether touching the chart highlights a point. */
    public void u(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    /** Value formatter for every set. */
    public void v(f_2 formatter) {
        for (T set : dataSets) {
            if (set instanceof BaseDataSet) ((BaseDataSet<?>) set).g0(formatter);
        }
    }

    /** Value text colour for every set. */
    public void w(int color) {
        for (T set : dataSets) {
            if (set instanceof BaseDataSet) ((BaseDataSet<?>) set).J(color);
        }
    }

    /** Value text size (dp) for every set. */
    public void x(float size) {
        for (T set : dataSets) {
            if (set instanceof BaseDataSet) ((BaseDataSet<?>) set).m0(size);
        }
    }
}
