/*
 * A LinearLayout that sweeps a diagonal band of light across itself. The first size change sets up
 * a gradient with transparent ends. Each draw moves the gradient to the right and schedules
 * another draw 10 ms later, which keeps the loop running while animating stays true.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class GradientLinearLayout extends LinearLayout {

    private Paint paint;
    /**
     * Horizontal translation of the gradient in pixels; it starts one width to the left, so the
     * band enters from off-screen.
     */
    private float offset;
    private LinearGradient gradient;
    private Matrix matrix;
    private int gradientWidth;
    private boolean animating = true;

    public GradientLinearLayout(Context context) {
        super(context);
        initPaint(context);
    }

    public GradientLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public GradientLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context) {
        // A layout without a background skips onDraw unless told otherwise; the band is drawn there.
        setWillNotDraw(false);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!animating) {
            return;
        }

        // The step is a twentieth of the width, using integer division; for a width of 400 the
        // band moves 20 px per frame and jumps back to -400 once offset passes 3200.
        offset += gradientWidth / 20;
        if (offset > gradientWidth * 8) {
            offset = -gradientWidth;
        }

        matrix.setTranslate(offset, 0);
        gradient.setLocalMatrix(matrix);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // Keeps the loop going; once animating is false, no further draw is scheduled from here.
        postInvalidateDelayed(10);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Runs only while gradientWidth is 0, so the gradient keeps its first non-zero width, and
        // a zero first width lets setup run again on a later resize.
        if (gradientWidth == 0) {
            gradientWidth = getMeasuredWidth();
            offset = -gradientWidth;
            gradient = new LinearGradient(0, 0, getMeasuredWidth(), getMeasuredHeight(), new int[]{0, Color.parseColor("#66ffffff"), 0}, null, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
            matrix = new Matrix();
        }
    }

    /**
     * Turning this on again does not trigger a draw itself; the sweep resumes on the next draw
     * caused by something else.
     */
    public void setGradient(boolean gradient) {
        animating = gradient;
    }
}
