/*
 * Draws the first data set as slices clockwise from the top, each sized by its share of getTotal.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieChart (the library is not available here): draws the slices of
 * its data set in the set's colours, with an optional hole, gaps and value labels.
 */
public class PieChart extends Chart {

    private boolean drawHole = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    /** Highlights the given points (null for none). */
    public void highlightValues(Highlight[] highlights) {
        // drawData here draws the highlighted slice like the others; the library shifts it
        // outward.
        highlighted = highlights == null || highlights.length == 0 ? null : highlights[0];
        invalidate();
    }

    private BaseDataSet<?> set() {
        if (data == null || data.getDataSets().isEmpty()) return null;
        Object set = data.getDataSets().get(0);
        return set instanceof BaseDataSet ? (BaseDataSet<?>) set : null;
    }

    /** Sum of the slice values. */
    public float getTotal() {
        float total = 0;
        BaseDataSet<?> set = set();
        if (set != null) {
            for (Entry e : set.f1()) total += e.getY();
        }
        return total;
    }

    @Override
    protected void drawData(Canvas canvas) {
        BaseDataSet<?> set = set();
        float total = getTotal();
        if (set == null || total <= 0) return;
        float radius = Math.min(getWidth(), getHeight()) / 2f - dp(4);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        List<? extends Entry> entries = set.f1();
        float angle = -90f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getY() / total * 360f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            if (set instanceof PieDataSet && ((PieDataSet) set).getSliceSpace() > 0) {
                // Gaps here are a white line at each slice's start edge, not slices shrunk apart
                // as in the library.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(((PieDataSet) set).getSliceSpace()));
                paint.setColor(Color.WHITE);
                double rad = Math.toRadians(angle);
                canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(rad)), cy + (float) (radius * Math.sin(rad)), paint);
            }
            if (set.isDrawValuesEnabled()) {
                double mid = Math.toRadians(angle + sweep / 2);
                float r = drawHole ? radius * 0.75f : radius * 0.6f;
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(set.getValueFormatter().getPointLabel(entries.get(i)),
                        cx + (float) (r * Math.cos(mid)), cy + (float) (r * Math.sin(mid)), textPaint);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            // Only a plain white circle at half the radius; no translucent ring around it or
            // centre text as the library draws.
            canvas.drawCircle(cx, cy, radius * 0.5f, paint);
        }
    }
}
