/*
 * A NestedScrollView that will not intercept mainly horizontal drags, so they go to its children,
 * and whose own interception of moves can be switched off through setNeedScroll. Distances build
 * up from each touch-down over the whole gesture and decide, on every move, whether the scroll
 * view may take the touch.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class JudgeNestedScrollView extends NestedScrollView {


    public JudgeNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public JudgeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JudgeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Read on each MOVE. When false, moves are never intercepted, but DOWN and other actions still
     * reach the superclass.
     */
    public void setNeedScroll(boolean isNeedScroll){
        this.needScroll = isNeedScroll;
    }
    private boolean needScroll = true;
    private float lastX;
    private float lastY;
    private float distanceX;
    private float distanceY;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Resets the totals so that each gesture is judged on its own.
                distanceX = distanceY = 0f;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // Absolute steps are summed, so a drag back and forth still adds up: +6 then -6
                // horizontally give a distanceX of 12.
                distanceX += Math.abs(curX - lastX);
                distanceY += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                // Strictly greater, so equal totals fall through to the vertical branch.
                if (distanceX > distanceY) {
                    //左右滑动
                    return false;
                }
                // The superclass decides, with touch slop, only when needScroll is true. When it is
                // false, children receive every move.
                return needScroll && super.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
