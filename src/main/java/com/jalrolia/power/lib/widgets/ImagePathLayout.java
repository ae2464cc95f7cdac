package com.jalrolia.power.lib.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A selectable container for an icon and its label; setSelected passes the state on to the
 * views inside it.
 */
public class ImagePathLayout extends FrameLayout {

    public ImagePathLayout(Context context) {
        super(context);
    }

    public ImagePathLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
