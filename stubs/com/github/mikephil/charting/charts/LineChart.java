/*
 * Draws a line chart straight onto the canvas from its line data sets; every set is placed against
 * the left axis range, and touching only moves the highlight.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart (the library is not available here): draws its
 * LineData plainly - left axis labels and grid, x axis labels, border, each line (linear or
 * stepped, optionally filled, with points and values) - and on touch highlights the nearest
 * point (through the highlighter) and draws the marker there. No zoom or drag.
 */
public class LineChart extends Chart implements com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private com.github.mikephil.charting.highlight.ChartHighlighter<?> highlighter = new com.github.mikephil.charting.highlight.ChartHighlighter<>(this);
    private boolean pinchZoom;
    private boolean scaleYEnabled = true;
    private boolean doubleTapToZoom = true;
    private boolean drawBorders;
    private int borderColor = Color.BLACK;
    private float borderWidth = 1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private float xMin, xMax, yBottom, yTop;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getLineData() {
        return (LineData) data;
    }

    public void setHighlighter(com.github.mikephil.charting.highlight.ChartHighlighter<?> highlighter) {
        this.highlighter = highlighter;
    }

    /** Kept; this stand-in does not zoom. */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    /** Kept; this stand-in does not zoom. */
    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    /** Kept; this stand-in does not zoom. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoom = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
    }

    /** Border width in dp. */
    public void setBorderWidth(float width) {
        this.borderWidth = width;
    }

    private List<LineDataSet> sets() {
        List<LineDataSet> sets = new ArrayList<>();
        if (data != null) {
            for (Object set : data.getDataSets()) {
                if (set instanceof LineDataSet) sets.add((LineDataSet) set);
            }
        }
        return sets;
    }

    /** Works out the value ranges and the content rectangle for the current size. */
    private void prepare() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : sets()) {
            for (Entry e : set.f1()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) { xMin = 0; xMax = 1; yMin = 0; yMax = 1; }
        if (xMin == xMax) { xMin -= 0.5f; xMax += 0.5f; }
        if (yMin == yMax) { yMin -= 1f; yMax += 1f; }
        float range = yMax - yMin;
        yTop = yMax + range * axisLeft.getSpaceTop() / 100f;
        yBottom = yMin - range * axisLeft.getSpaceBottom() / 100f;

        float left = dp(4), right = dp(4);
        if (axisLeft.isEnabled() && axisLeft.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += maxLabelWidth(axisLeft) + dp(4);
        }
        if (axisRight.isEnabled() && axisRight.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right += maxLabelWidth(axisRight) + dp(4);
        }
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = xAxis.isEnabled() ? textPaint.getFontSpacing() + dp(4) : 0;
        float top = dp(8) + (xAxis.getPosition() == XAxis.XAxisPosition.TOP ? xLabelHeight : 0);
        float bottom = (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? xLabelHeight : dp(4)) + getExtraBottomOffsetPx();
        content.set(left, top, getWidth() - right, getHeight() - bottom);
    }

    private float maxLabelWidth(YAxis axis) {
        textPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0;
        for (float v : yLabelValues(axis)) {
            width = Math.max(width, textPaint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        }
        return width;
    }

    private float[] yLabelValues(YAxis axis) {
        int n = Math.max(2, axis.getLabelCount());
        float[] values = new float[n];
        // Labels sit at n evenly spaced values from yBottom to yTop, with no rounding to
        // round-number steps as the library does.
        for (int i = 0; i < n; i++) values[i] = yBottom + (yTop - yBottom) * i / (n - 1);
        return values;
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yBottom) / (yTop - yBottom) * content.height();
    }

    @Override
    protected void drawData(Canvas canvas) {
        prepare();
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(null);
            paint.setColor(borderColor);
            paint.setStrokeWidth(dp(borderWidth));
            canvas.drawRect(content, paint);
        }
        List<LineDataSet> sets = sets();
        for (LineDataSet set : sets) {
            drawLine(canvas, set);
        }
        if (highlighted != null && highlighted.getDataSetIndex() < sets.size()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(null);
            paint.setStrokeWidth(dp(1));
            paint.setColor(sets.get(highlighted.getDataSetIndex()).getHighlightColor());
            // Only a vertical 1dp line is drawn here; the library also draws a horizontal
            // highlight line by default and uses the set's highlight line width.
            canvas.drawLine(highlighted.getXPx(), content.top, highlighted.getXPx(), content.bottom, paint);
        }
    }

    private void gridPaint(AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        paint.setColor(axis.getGridColor());
        float[] dash = axis.getGridDash();
        paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(dash[2])));
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        boolean outside = axis.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        for (float v : yLabelValues(axis)) {
            float y = py(v);
            if (axis.isDrawGridLinesEnabled()) {
                gridPaint(axis);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            textPaint.setColor(axis.getTextColor());
            textPaint.setTextSize(dp(axis.getTextSize()));
            textPaint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = left ? (outside ? content.left - dp(4) : content.left + dp(4))
                    : (outside ? content.right + dp(4) : content.right - dp(4));
            canvas.drawText(axis.getValueFormatter().getAxisLabel(v, axis), x, outside ? y + textPaint.getTextSize() / 3 : y - dp(2), textPaint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        paint.setStrokeWidth(dp(1));
        paint.setColor(axis.getAxisLineColor());
        float x = left ? content.left : content.right;
        canvas.drawLine(x, content.top, x, content.bottom, paint);
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        int n = Math.max(1, xAxis.getLabelCount());
        float step = n > 1 ? (xMax - xMin) / (n - 1) : (xMax - xMin);
        float granularity = xAxis.getGranularity();
        if (granularity > 0) step = Math.max(granularity, Math.round(step / granularity) * granularity);
        if (step <= 0) step = 1;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setTextAlign(Paint.Align.LEFT);
        float start = granularity > 0 ? (float) Math.ceil(xMin / granularity) * granularity : xMin;
        for (float v = start; v <= xMax + step / 1000f; v += step) {
            float x = px(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                gridPaint(xAxis);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            String label = xAxis.getValueFormatter().getAxisLabel(v, xAxis);
            float w = textPaint.measureText(label);
            float tx = Math.max(0, Math.min(getWidth() - w, x - w / 2));
            float ty = bottom ? content.bottom + dp(2) + textPaint.getTextSize() : content.top - dp(4);
            canvas.drawText(label, tx, ty, textPaint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        paint.setStrokeWidth(dp(1));
        paint.setColor(xAxis.getAxisLineColor());
        float y = bottom ? content.bottom : content.top;
        canvas.drawLine(content.left, y, content.right, y, paint);
    }

    private void drawLine(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.f1();
        if (entries.isEmpty()) return;
        Path line = new Path();
        Entry prev = null;
        for (Entry e : entries) {
            if (prev == null) {
                line.moveTo(px(e.getX()), py(e.getY()));
            } else {
                // Every mode other than STEPPED gets straight segments here, whereas the library
                // draws curves for its bezier modes.
                if (set.getMode() == LineDataSet.Mode.STEPPED) line.lineTo(px(e.getX()), py(prev.getY()));
                line.lineTo(px(e.getX()), py(e.getY()));
            }
            prev = e;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(px(prev.getX()), content.bottom);
            fill.lineTo(px(entries.get(0).getX()), content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                paint.setColor(set.getFillColor());
                // Fixed alpha here; the library uses the set's own fill alpha, which defaults to
                // the same 85.
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        paint.setColor(set.getColor(0));
        paint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, paint);
        for (Entry e : entries) {
            float x = px(e.getX()), y = py(e.getY());
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                // Fixed radii of 3dp and 1.5dp, unlike the library, which takes the circle and
                // hole radii from the set.
                canvas.drawCircle(x, y, dp(3), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(1.5f), paint);
                }
            }
            // Values are written for every entry whatever their number, whereas the library leaves
            // them out once the entry count reaches its max visible count.
            if (set.isDrawValuesEnabled()) {
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(set.getValueFormatter().getPointLabel(e), x, y - dp(5), textPaint);
            }
        }
    }

    @Override
    public List<Highlight> getHighlightsAtPixelX(float xPx) {
        List<Highlight> result = new ArrayList<>();
        if (!hasData() || !data.isHighlightEnabled()) return result;
        prepare();
        float xVal = xMin + (xPx - content.left) / content.width() * (xMax - xMin);
        List<LineDataSet> sets = sets();
        for (int i = 0; i < sets.size(); i++) {
            Entry nearest = null;
            for (Entry e : sets.get(i).f1()) {
                if (nearest == null || Math.abs(e.getX() - xVal) < Math.abs(nearest.getX() - xVal)) nearest = e;
            }
            if (nearest != null) {
                // Always LEFT, and px/py use the left axis range for every set, unlike the
                // library, which goes by each set's axis dependency.
                result.add(new Highlight(nearest.getX(), nearest.getY(), px(nearest.getX()), py(nearest.getY()), i, YAxis.AxisDependency.LEFT));
            }
        }
        return result;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        List<LineDataSet> sets = sets();
        if (h.getDataSetIndex() >= sets.size()) return null;
        for (Entry e : sets.get(h.getDataSetIndex()).f1()) {
            if (e.getX() == h.getX()) return e;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || !hasData()) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            highlighted = highlighter == null ? null : highlighter.getHighlight(event.getX(), event.getY());
            invalidate();
        }
        return true;
    }
}
