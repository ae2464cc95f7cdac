/*
 * A LineChart subclass with the same name as the library class. It keeps horizontal drags away
 * from its scrolling parent: touch-down blocks the parent, and each move step larger than a small
 * threshold decides by direction whether the parent may intercept.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LineChart extends com.github.mikephil.charting.charts.LineChart {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    int lastX = 0;
    int lastY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:

                int deltaX = 0;
                int deltaY = 0;

                deltaX = deltaX + Math.abs(x - lastX);
                deltaY = deltaY + Math.abs(y - lastY);
                // Steps of 5 px or less on both axes change nothing, so the last decision stands;
                // 6 across and 2 down keeps the parent blocked, and 3 across and 7 down releases
                // it.
                if (deltaX > 5 || deltaY > 5) {
                    if (deltaX >= deltaY) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Updated even after small steps, so several small moves never add up to pass the
                // threshold.
                lastX = x;
                lastY = y;
                break;

        }
        return super.dispatchTouchEvent(ev);
    }
}
