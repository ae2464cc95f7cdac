/*
 * Pages the adapter's views in a ViewPager2 with a row of dots marking the current page; unlike
 * the library, it neither turns pages by itself nor loops from the last page back to the first.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Stand-in for BannerViewPager (the library is not available here): a ViewPager2 paging the
 * views its adapter binds, with a row of dots showing the current page.
 */
public class BannerViewPager<T> extends FrameLayout {

    private final ViewPager2 pager;
    private final Indicator indicator;
    private BaseBannerAdapter<T> adapter;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to FrameLayout, so the library's banner XML attributes are not read here.
     */
    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.current = position;
                indicator.invalidate();
            }
        });
    }

    /** Where the dots sit: 0 centre, 1 start, 2 end. */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        indicator.gravity = gravity;
        indicator.invalidate();
        return this;
    }

    /** Dot size in px. */
    public BannerViewPager<T> z(int size) {
        indicator.size = size;
        indicator.requestLayout();
        return this;
    }

    /** Dot colours: other pages, current page. */
    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        return this;
    }

    /** Shows the pages for this data. */
    public void create(List<? extends T> data) {
        if (adapter == null) return;
        adapter.setItems(data);
        indicator.count = adapter.getItemCount();
        indicator.current = 0;
        pager.setCurrentItem(0, false);
        indicator.setVisibility(indicator.count > 1 ? VISIBLE : GONE);
        indicator.requestLayout();
    }

    private static class Indicator extends View {
        int count;
        int current;
        int gravity;
        int size;
        int normalColor = Color.LTGRAY;
        int checkedColor = Color.DKGRAY;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Indicator(Context context) {
            super(context);
            size = (int) (6 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), size * 3);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float gap = size;
            float total = count * size + Math.max(0, count - 1) * gap;
            float start = gravity == 1 ? size : gravity == 2 ? getWidth() - size - total : (getWidth() - total) / 2f;
            for (int i = 0; i < count; i++) {
                paint.setColor(i == current ? checkedColor : normalColor);
                canvas.drawCircle(start + i * (size + gap) + size / 2f, getHeight() / 2f, size / 2f, paint);
            }
        }
    }
}
