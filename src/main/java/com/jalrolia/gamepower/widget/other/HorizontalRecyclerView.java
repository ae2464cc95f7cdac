/*
 * A RecyclerView that claims horizontal drags from its scrolling parent and releases vertical
 * ones. Touch-down blocks parent interception. Every MOVE re-decides from the step since the
 * previous event, and lastX and lastY store the previous raw position between calls.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView {
    public HorizontalRecyclerView(@NonNull Context context) {
        super(context);
    }

    public HorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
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
                // Blocking on touch-down gives this list the first chance at every gesture, before
                // its direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:

                int deltaX = 0;
                int deltaY = 0;

                // Only the step since the previous MOVE counts, not the total since touch-down, so
                // each event can flip the decision.
                deltaX = deltaX + Math.abs(x - lastX);
                deltaY = deltaY + Math.abs(y - lastY);
                if (deltaX >= deltaY) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else{
                    // A step that is more vertical than horizontal, such as 2 px across and 10 px
                    // down, lets the parent intercept and scroll.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                lastX = x;
                lastY = y;
                break;

        }

        return super.dispatchTouchEvent(ev);
    }
}
