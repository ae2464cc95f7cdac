/*
 * Track and fill colours are fixed and the maximum is always 100; the constructor passes attrs
 * only to View, so no custom XML attribute is read.
 */
package com.monke.mprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for MProgressBar's MHorProgressBar (the library is not available here): a horizontal
 * bar filled to the progress (0 to 100), set at once or animated.
 */
public class MHorProgressBar extends View {

    private static final int MAX = 100;
    private float progress;
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MHorProgressBar(Context context) {
        this(context, null);
    }

    public MHorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDurProgress(int progress) {
        if (animator != null) animator.cancel();
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setDurProgressWithAnim(int progress) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(this.progress, Math.max(0, Math.min(MAX, progress)));
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            this.progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(Color.rgb(235, 235, 235));
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        paint.setColor(Color.rgb(248, 55, 55));
        canvas.drawRoundRect(0, 0, getWidth() * progress / MAX, getHeight(), radius, radius, paint);
    }
}
