package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Pager of the home tabs: never swiped, and pages change only through setCurrentItem from the
 * bottom menu, which jumps straight to the page without the sliding animation.
 */
public class NoSlidingViewPager extends NoScrollViewPager {

    public NoSlidingViewPager(@NonNull Context context) {
        super(context);
    }

    public NoSlidingViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
