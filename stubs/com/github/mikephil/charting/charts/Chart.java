/*
 * Base view for the chart stubs: subclasses draw through drawData, which onDraw calls only when
 * some BaseDataSet in the data has a non-empty f1(); otherwise it centres the no-data text. After
 * the data, it draws an enabled, non-empty description at the bottom right and, when a highlight
 * and a marker are both set, the marker at the highlight's pixel position. getEntryForHighlight
 * returns null here, so the marker needs a subclass override, and setting data clears the
 * highlight.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Stand-in for MPAndroidChart's Chart (the library is not available here): holds the data, the
 * description, the marker and the highlighted point, and draws the no-data text, the chart
 * (subclass), the description and the marker.
 */
public abstract class Chart extends ViewGroup {

    protected ChartData<?> data;
    protected Highlight highlighted;
    private MarkerView marker;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "";
    private int noDataTextColor = Color.GRAY;
    private boolean touchEnabled = true;
    private float extraBottomOffset;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public void setData(ChartData<?> data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public ChartData<?> getData() {
        return data;
    }

    /** Clears the data. */
    public void clear() {
        setData(null);
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        this.noDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /** Extra room below the chart, in dp. */
    public void setExtraBottomOffset(float offset) {
        this.extraBottomOffset = offset;
    }

    protected float getExtraBottomOffsetPx() {
        return dp(extraBottomOffset);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected boolean hasData() {
        if (data == null) return false;
        for (Object set : data.getDataSets()) {
            if (set instanceof com.github.mikephil.charting.data.BaseDataSet
                    && !((com.github.mikephil.charting.data.BaseDataSet<?>) set).f1().isEmpty()) return true;
        }
        return false;
    }

    /** Draws the data (axes, lines, slices). */
    protected abstract void drawData(Canvas canvas);

    /** The entry a highlight points at, or null. */
    protected Entry getEntryForHighlight(Highlight h) {
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            textPaint.setColor(noDataTextColor);
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawData(canvas);
        if (description != null && description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextSize(dp(description.getTextSize()));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - dp(4), getHeight() - dp(4), textPaint);
        }
        if (highlighted != null && marker != null) {
            Entry e = getEntryForHighlight(highlighted);
            if (e != null) {
                marker.refreshContent(e, highlighted);
                marker.draw(canvas, highlighted.getXPx(), highlighted.getYPx());
            }
        }
    }
}
