package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's ChartData (the library is not available here): the data sets a
 * chart draws. The value settings apply to every set already added.
 */
public class ChartData<T> {

    private final List<T> dataSets = new ArrayList<>();
    private boolean highlightEnabled = true;

    /** Adds a data set. */
    public void addDataSet(T dataSet) {
        dataSets.add(dataSet);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    /** Whether touching the chart highlights a point. */
    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    /** Value formatter for every set. */
    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : dataSets) {
            if (set instanceof BaseDataSet) ((BaseDataSet<?>) set).setValueFormatter(formatter);
        }
    }

    /** Value text colour for every set. */
    public void setValueTextColor(int color) {
        for (T set : dataSets) {
            if (set instanceof BaseDataSet) ((BaseDataSet<?>) set).setValueTextColor(color);
        }
    }

    /** Value text size (dp) for every set. */
    public void setValueTextSize(float size) {
        for (T set : dataSets) {
            if (set instanceof BaseDataSet) ((BaseDataSet<?>) set).setValueTextSize(size);
        }
    }
}
