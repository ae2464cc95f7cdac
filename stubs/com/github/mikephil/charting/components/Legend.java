package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend (the library is not available here). The app only turns
 * it off, and this stand-in draws no legend.
 */
public class Legend extends ComponentBase {
}
