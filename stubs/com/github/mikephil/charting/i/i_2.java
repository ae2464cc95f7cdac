package com.github.mikephil.charting.i;

import android.os.Build;

/**
 * Stand-in for MPAndroidChart's Utils (the library is not available here; the app calls it
 * `i.i_2`).
 */
public class i_2 {

    /** The device's SDK level. */
    public static int s() {
        return Build.VERSION.SDK_INT;
    }
}
