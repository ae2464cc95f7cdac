package com.github.mikephil.charting.utils;

import android.os.Build;

/**
 * Stand-in for MPAndroidChart's Utils (the library is not available here).
 */
public class Utils {

    /** The device's SDK level. */
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
