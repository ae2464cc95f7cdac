package com.jalrolia.power.lib.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that drops the pointer-index errors a plain ViewPager can throw on multi-touch.
 * setInnerScroll(false) turns off swiping between pages; they still change through
 * setCurrentItem and the tab strip.
 */
public class ViewPagerFixed extends ViewPager {

    private boolean innerScroll = true;

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInnerScroll(boolean innerScroll) {
        this.innerScroll = innerScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!innerScroll) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ignored) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!innerScroll) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ignored) {
            return false;
        }
    }
}
