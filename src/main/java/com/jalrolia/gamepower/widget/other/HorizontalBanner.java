/*
 * A Banner that keeps horizontal swipes for itself inside a scrolling parent. On touch-down it
 * stops the parent from intercepting, and on each move it compares the step since the previous
 * event and hands vertical steps back to the parent. lastX and lastY carry the previous raw
 * position between calls.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.youth.banner.Banner;

public class HorizontalBanner extends Banner {
    public HorizontalBanner(@NonNull Context context) {
        super(context);
    }

    public HorizontalBanner(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBanner(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    int lastX = 0;
    int lastY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Raw screen coordinates keep the deltas unaffected if this view moves during the gesture.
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
                // Ties count as horizontal: 4 px across and 4 px down keeps the parent blocked,
                // while 3 across and 4 down lets it take over.
                if (deltaX >= deltaY) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else{
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                lastX = x;
                lastY = y;
                break;

        }

        // The banner's own touch handling still runs, whatever the parent was told.
        return super.dispatchTouchEvent(ev);
    }
}
