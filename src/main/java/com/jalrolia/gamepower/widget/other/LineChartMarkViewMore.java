/*
 * A chart marker that lists one price row per region plus an optional vip row, pins itself to the
 * chart's top right corner and draws a region-coloured point at the touch. setRegions must run
 * before the marker is shown: it builds the rows and pointBitmaps, whose order has to match the
 * chart's data sets. refreshContent fills each row from the set at the same index and records the
 * touched set, which draw then uses to pick the point bitmap.
 */
package com.jalrolia.gamepower.widget.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jalrolia.gamepower.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class LineChartMarkViewMore extends MarkerView {

    private final TextView dateView;

    private final LinearLayout priceContainer;


    private final int pointWidth;
    private final int pointHeight;
    private int pointIndex;
    private final Typeface typeface;
    private final int markerMargin = dpToPx(10);

    /**
     * One highlight bitmap per row, in row order, looked up by data set index.
     */
    List<Bitmap> pointBitmaps = new ArrayList<>();
    private boolean vip;

    public LineChartMarkViewMore(Context context) {
        super(context, R.layout.layout_markview_more);
        typeface = Typeface.createFromAsset(context.getAssets(), "fonnts/AlibabaSans-Regular.otf");
        dateView = findViewById(R.id.tv_date);
        priceContainer = findViewById(R.id.ll_price);
        dateView.setTypeface(typeface);
        // The point size is fixed at 5 dp, not read from the bitmaps, so bitmaps are centred by
        // that size whatever their real size.
        pointWidth = ScreenUtils.dpToPx(5.0F);
        pointHeight = ScreenUtils.dpToPx(5.0F);


    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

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
        // List.get throws IndexOutOfBoundsException if setRegions has not run or the touched set
        // index is beyond the bitmaps built.
        return pointBitmaps.get((pointIndex));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        pointIndex = highlight.getDataSetIndex();
        Chart chart = getChartView();

        if (chart instanceof com.github.mikephil.charting.charts.LineChart) {
            com.github.mikephil.charting.charts.LineChart lineChart = (com.github.mikephil.charting.charts.LineChart) chart;
            LineData data = lineChart.getLineData();

            List<ILineDataSet> iLineDataSets = data.getDataSets();

            // move the member price set to the end so it matches the vip row added last
            if (vip) {
                // Reorders the chart's own data set list in place. The label check only matches
                // while that set is first, so after one move it stays last on later refreshes.
                if (iLineDataSets.size()>0){
                    if (iLineDataSets.get(0).getLabel().contains("会员")){
                        iLineDataSets.add(iLineDataSets.get(0));
                        iLineDataSets.remove(0);
                    }
                }

            }

            for (int i = 0; i < iLineDataSets.size(); i++) {
                LineDataSet lineDataSet = (LineDataSet) iLineDataSets.get(i);
                int size = lineDataSet.f1().size();
                // Sets shorter than the touched x are skipped and keep that row's old text; with
                // 10 entries, x 12 leaves the row unchanged.
                if ((int) e.getX() <= size - 1) {
                    float y = ((Entry) lineDataSet.f1().get((int) e.getX())).getY();
                    // Needs a row at index i for every data set i, so setRegions must have built
                    // at least as many rows as there are sets.
                    TextView priceView = priceContainer.getChildAt(i).findViewById(R.id.tv_normal_value);
                    // Label and value are joined with no separator.
                    priceView.setText(lineDataSet.getLabel()+""+y);
                }



            }




            // Assumes every highlighted entry is a HistoryPriceMarkEntity.
            dateView.setText(((HistoryPriceMarkEntity) e).getDate());
        }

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

        int savedState = canvas.save();

        canvas.translate(posX, posY);

        // The point is drawn centred on the touch before the origin moves to the corner.
        if (getPointBitmap() != null) {
            canvas.drawBitmap(getPointBitmap(), -pointWidth / 2f, -pointHeight / 2f, null);
        }

        // pin the marker to the top right corner of the chart
        canvas.translate(chartView.getWidth()-posX - width - markerMargin, chartView.getHeight()-posY - height- (chartView.getHeight()- height - markerMargin));
        // The translation above leaves the origin at x = chart width - box width - markerMargin
        // and y = markerMargin, whatever the touch; a chart 1000 wide, a box 300 wide and a margin
        // of 30 give x 670, y 30.
        draw(canvas);

        canvas.restoreToCount(savedState);
    }


    /**
     * Rebuilds all rows and bitmaps from scratch, so repeated calls don't stack. The order of
     * regions must match the order of the data sets.
     */
    public void setRegions(List<String> regions, boolean needShowVip) {
        this.vip = needShowVip;
        pointBitmaps.clear();
        priceContainer.removeAllViews();

        for (int i = 0; i < regions.size(); i++) {
            // Inflating with a null parent drops the layout's root layout params, so addView gives
            // the row the container's default params.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_mark, null);
            ImageView imageView = view.findViewById(R.id.img_normal);

            String s = regions.get(i);
            // Each known region name picks its own row icon and highlight point. Any other name
            // gets the normal pair, the same as the fourth name.
            if (s.equals("美区")) {
                imageView.setImageResource(R.drawable.point_us);
                pointBitmaps.add(drawableToBitmap(getContext(), R.drawable.point_us_highlight));
            } else if (s.equals("日区")) {
                imageView.setImageResource(R.drawable.point_jp);
                pointBitmaps.add(drawableToBitmap(getContext(), R.drawable.point_jp_highlight));
            } else if (s.equals("欧区")) {
                imageView.setImageResource(R.drawable.point_eur);
                pointBitmaps.add(drawableToBitmap(getContext(), R.drawable.point_eur_highlight));
            } else if (s.equals("港区")) {
                imageView.setImageResource(R.drawable.point_normal);
                pointBitmaps.add(drawableToBitmap(getContext(), R.drawable.point_normal_highlight));
            } else {
                imageView.setImageResource(R.drawable.point_normal);
                pointBitmaps.add(drawableToBitmap(getContext(), R.drawable.point_normal_highlight));
            }
            priceContainer.addView(view);


        }

        // Appended after all region rows, so its index equals regions.size().
        if (vip) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_mark, null);
            ImageView imageView = view.findViewById(R.id.img_normal);


            imageView.setImageResource(R.drawable.point_vip);
            pointBitmaps.add(drawableToBitmap(getContext(), R.drawable.point_vip_highlight));

            priceContainer.addView(view);
        }


    }

    @Override
    public MPPointF getOffset() {
        // Used only on the fallback path with no chart attached, since draw places the box itself.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
