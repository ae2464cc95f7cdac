/*
 * A chart marker that shows the touched date and a value line per data set, and draws a point
 * bitmap at the touch with the marker box above or below it. The constructor loads the font, the
 * views and two point bitmaps. refreshContent records which data set was touched and fills the
 * text, then draw uses that index through getPointBitmap and clamps the box inside the chart's
 * width. The vip flag, fixed at construction, decides whether data set 0 gets the vip row and the
 * vip point.
 */
package com.jalrolia.gamepower.widget.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.entity.HistoryPriceMarkEntity;

import java.util.List;

public class LineChartMarkView extends MarkerView {

    private final TextView dateView;
    private final TextView vipValueView;
    private final TextView normalValueView;

    private final Bitmap pointBitmap;
    private final Bitmap vipPointBitmap;
    private final int pointWidth;
    private final int pointHeight;
    private final ImageView vipIcon;
    private int dataSetIndex;
    private final Typeface typeface;
    /**
     * Gap in pixels between the touched point and the nearest edge of the marker box.
     */
    private final int markerMargin = dpToPx(10);

    private final int markerPadding = dpToPx(15);

    private final int markerPaddingOuter = dpToPx(2);
    private final int markerPaddingInner = dpToPx(2);

    private boolean vip;

    public LineChartMarkView(Context context,  boolean needShowVip) {
        super(context, R.layout.layout_markview);
        this.vip = needShowVip;
        typeface = Typeface.createFromAsset(context.getAssets(), "fonnts/AlibabaSans-Regular.otf");
        dateView = findViewById(R.id.tv_date);
        normalValueView = findViewById(R.id.tv_normal_value);
        vipValueView = findViewById(R.id.tv_vip_value);
        TextView regionView = findViewById(R.id.tv_region);
        vipIcon = findViewById(R.id.img_vip);
        dateView.setTypeface(typeface);
        normalValueView.setTypeface(typeface);
        vipValueView.setTypeface(typeface);
        pointBitmap = drawableToBitmap(context, R.drawable.ic_brightness_curve_point);
        vipPointBitmap =  drawableToBitmap(context, R.drawable.ic_brightness_curve_vip_point);
        // A null bitmap gives a size of zero, so the placement maths in draw still works without a
        // point image.
        pointWidth = pointBitmap == null ? 0 : pointBitmap.getWidth();
        pointHeight = pointBitmap == null ? 0 : pointBitmap.getHeight();

    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * From API 21 the drawable is painted onto a new ARGB bitmap at its intrinsic size, which also
     * covers drawables such as vectors that BitmapFactory cannot decode. Older versions decode the
     * resource directly.
     */
    private static Bitmap drawableToBitmap(Context context, @DrawableRes int resourceId) {


        Bitmap bitmap;
        if (Build.VERSION.SDK_INT > 20) {
            Drawable drawable = context.getDrawable(resourceId);
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        }


        return bitmap;
    }


    private Bitmap getPointBitmap() {
        // Only data set 0 in vip mode uses the vip point; every other case uses the normal one.
        if (vip && dataSetIndex == 0) {
            return vipPointBitmap;
        } else {
            return pointBitmap;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Stored because draw, which runs later, receives no highlight to read it from.
        dataSetIndex = highlight.getDataSetIndex();
        Chart chart = getChartView();

        if (chart instanceof com.github.mikephil.charting.charts.LineChart) {
            com.github.mikephil.charting.charts.LineChart lineChart = (com.github.mikephil.charting.charts.LineChart) chart;
            LineData data = lineChart.getLineData();

            List<ILineDataSet> iLineDataSets = data.getDataSets();
            for (int i = 0; i < iLineDataSets.size(); i++) {
                LineDataSet lineDataSet = (LineDataSet) iLineDataSets.get(i);

                // The entry's x is cut to an int index into each set's f1() list, so every set
                // needs an entry at that index; the y found there is what the row shows.
                float y = ((Entry) lineDataSet.f1().get((int) e.getX())).getY();
                // In vip mode set 0 fills the vip row and set 1 the normal row, and later sets are
                // skipped. Otherwise every set writes the normal row, so the last set's value is
                // what remains.
                if (vip) {
                    if (i == 0) { // vip
                        vipValueView.setVisibility(VISIBLE);
                        vipIcon.setVisibility(VISIBLE);
                        // Label, a full-width colon, then the value; label "A" with y 12.5 gives
                        // "A：12.5".
                        vipValueView.setText(lineDataSet.getLabel() + "：" + y);
                    }
                    if (i == 1) { // normal

                        normalValueView.setText(lineDataSet.getLabel() + "：" + y);
                    }

                } else {
                    normalValueView.setText(lineDataSet.getLabel() + "：" + y);

                }
            }


            // Assumes every highlighted entry is a HistoryPriceMarkEntity.
            dateView.setText(((HistoryPriceMarkEntity) e).getDate());
        }

        // Runs after the text changes so the library re-measures and lays out the marker for its
        // new size.
        super.refreshContent(e, highlight);
    }

    /**
     * draws the the MarkerView on the given touch-position
     *
     * @param canvas the canvas on which the MarkerView should be drawn
     * @param posX   the position on the x-axis in pixels where the marker is drawn
     * @param posY   the position on the y-axis in pixels where the marker is drawn
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {

        ViewGroup chartView = (ViewGroup) getChartView();

        if (chartView == null) {
            super.draw(canvas, posX, posY);
            return;
        }
        Paint paint = new Paint();


        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFFF584F);


        float width = getWidth();
        float height = getHeight();

        // Saving first lets restoreToCount undo all of the translations below in one step.
        int savedState = canvas.save();

        // With the origin at the touch point, offsetting by half the point size centres the bitmap
        // on it.
        canvas.translate(posX, posY);

        if (getPointBitmap() != null) {
            canvas.drawBitmap(getPointBitmap(), -pointWidth / 2f, -pointHeight / 2f, null);
        }

        Path path = new Path();

        // If the box doesn't fit above the point it goes below. With margin 30, height 120 and
        // point 20 the limit is 160, so a touch at y 100 draws below.
        if (posY < markerMargin + height + (pointHeight / 2f)) {

            // Together with the later -height step, this puts the box top markerMargin plus half
            // the point below the touch.
            canvas.translate(0, markerMargin + height + (pointHeight / 2f));


            // Near the right edge the box moves left by its overflow: with a chart 1000 wide, a
            // box 300 wide and a touch at x 900, it moves by -(150 - 100) = -50 and ends at the
            // chart's edge.
            if (posX > chartView.getWidth() - width / 2f) {
                canvas.translate(-(width / 2f - (chartView.getWidth() - posX)), 0);
            } else if (!(posX > width / 2f)) { // rect到了左边
                // Near the left edge it moves right so that its left side sits at chart x 0.
                canvas.translate(width / 2f - posX, 0);
            }
            // Moves from the box's bottom-centre reference point to its top-left corner, where
            // drawing starts.
            canvas.translate(-width / 2, -height);

        } else {

            // Places the box bottom markerMargin plus half the point above the touch.
            canvas.translate(0, -height - markerMargin - (pointHeight / 2f));


            // Same clamps as in the below case, with the left edge checked first.
            if (posX < width / 2f) {
                canvas.translate(width / 2f - posX, 0);
            } else if (posX > chartView.getWidth() - width / 2f) {
                canvas.translate(-(width / 2f - (chartView.getWidth() - posX)), 0);
            }

            // Only the half width is taken off, since the vertical step already set the top edge.
            canvas.translate(-width / 2, 0);
        }
        // Renders the inflated layout at the translated origin.
        draw(canvas);

        canvas.restoreToCount(savedState);
    }

    @Override
    public MPPointF getOffset() {
        // Used only on the fallback path with no chart attached, where super.draw centres the
        // marker above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
