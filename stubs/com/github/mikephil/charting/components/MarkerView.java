package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Stand-in for MPAndroidChart's MarkerView (the library is not available here): a layout the
 * chart draws at the touched point after refreshContent has filled it with the touched entry.
 * The chart calls refreshContent and draw(Canvas, x, y); these go on to the obfuscated names the
 * app also overrides: a (refresh), b (draw) and c (offset at a point).
 */
public class MarkerView extends RelativeLayout {

    private Chart chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (layoutResource != 0) {
            LayoutInflater.from(context).inflate(layoutResource, this);
        }
    }

    public void setChartView(Chart chart) {
        this.chart = chart;
    }

    public Chart getChartView() {
        return chart;
    }

    /** Offset of the marker's top left corner from the point. */
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    /** Offset for drawing at (posX, posY), keeping the marker inside the chart. */
    public MPPointF c(float posX, float posY) {
        MPPointF offset = getOffset();
        if (chart != null) {
            if (posX + offset.c < 0) offset.c = -posX;
            else if (posX + offset.c + getWidth() > chart.getWidth()) offset.c = chart.getWidth() - posX - getWidth();
            if (posY + offset.d < 0) offset.d = -posY;
            else if (posY + offset.d + getHeight() > chart.getHeight()) offset.d = chart.getHeight() - posY - getHeight();
        }
        return offset;
    }

    public void refreshContent(Entry e, Highlight highlight) {
        a(e, highlight);
    }

    /** Lays the filled-in layout out at its own size. */
    public void a(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void draw(Canvas canvas, float posX, float posY) {
        b(canvas, posX, posY);
    }

    /** Draws the layout at the point moved by c(posX, posY). */
    public void b(Canvas canvas, float posX, float posY) {
        MPPointF offset = c(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.c, posY + offset.d);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
