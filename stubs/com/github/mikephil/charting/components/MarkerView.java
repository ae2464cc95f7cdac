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
 * The chart calls refreshContent and draw(Canvas, x, y).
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
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        if (chart != null) {
            if (posX + offset.x < 0) offset.x = -posX;
            else if (posX + offset.x + getWidth() > chart.getWidth()) offset.x = chart.getWidth() - posX - getWidth();
            if (posY + offset.y < 0) offset.y = -posY;
            else if (posY + offset.y + getHeight() > chart.getHeight()) offset.y = chart.getHeight() - posY - getHeight();
        }
        return offset;
    }

    /** Lays the filled-in layout out at its own size. */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Draws the layout at the point moved by getOffsetForDrawingAtPoint(posX, posY). */
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
