package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (the library is not available here; the app calls it
 * `components.c_2`): a text drawn in the chart's bottom right corner.
 */
public class c_2 extends ComponentBase {

    private String text = "";

    /** Sets the text. */
    public void m(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
