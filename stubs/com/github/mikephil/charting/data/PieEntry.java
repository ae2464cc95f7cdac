package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's PieEntry (the library is not available here): a slice value and
 * its label (kept; the stand-in pie writes no slice labels).
 */
public class PieEntry extends Entry {

    final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }
}
