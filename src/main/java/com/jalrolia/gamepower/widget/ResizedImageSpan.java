/*
 * Draws a drawable resource inline in text at a fixed pixel size, centred on the line. getSize
 * reports that width as the span's advance and adjusts the line metrics, and draw paints the
 * drawable at the same size.
 */
package com.jalrolia.gamepower.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrolia.gamepower.utils.ScreenUtils;

public class ResizedImageSpan extends ImageSpan {
    private int drawWidth;
    private int drawHeight;

    public ResizedImageSpan(@NonNull Context context, int resourceId, int width, int height) {
        super(context, resourceId);
        this.drawWidth = width;
        this.drawHeight = height;
        ScreenUtils.dpToPx(2.0F);
    }

    /**
     * Centres the drawable in the line's top to bottom range; with top 0, bottom 60 and a height
     * of 40, transY is 10.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        final Drawable d = getDrawable();
        d.setBounds(0, 0, drawWidth, drawHeight);
        canvas.save();
        int transY =  top + (bottom - top -d.getBounds().bottom) / 2;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        d.setBounds(0, 0, drawWidth, drawHeight);
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // Places the line metrics around the image's midpoint, a quarter of the font height
            // apart; with a drawable height of 40 and a font height of 32, top is 12 and bottom is
            // 28.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            // The ascent becomes -28 and the descent 12, so the line reserves 40 pixels, the same
            // as the image height.
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }
}
