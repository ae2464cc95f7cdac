/*
 * Renders a chart marker for HistoryPriceMarkEntity points. refreshContent fills the date and
 * currency-plus-price labels and records the highlighted data set index, which getColor maps to a
 * colors entry for the text and the border. getOffsetForDrawingAtPoint places the box below the
 * point near the chart top and above it elsewhere; by x, it is left-aligned, centered or
 * right-aligned. draw traces a box with a small pointer that follows the same choices, fills it
 * white, strokes it, then draws the inflated layout on top. refreshContent therefore has to run
 * before draw.
 */
package com.jalrolia.gamepower.widget.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.entity.HistoryPriceMarkEntity;

import java.util.List;

public class XYMarkerView extends MarkerView {
    @BindView(R.id.tv_history_price_date)
    TextView tv_history_price_date;
    @BindView(R.id.tv_history_price)
    TextView tv_history_price;
    HistoryPriceMarkEntity markEntry;
    private int highlightIndex;
    /**
     * Indexed by data set index, so it needs an entry for every data set that can be highlighted.
     */
    List<Integer> colors;

    private int getColor() {
        return colors.get(highlightIndex);
    }

    public XYMarkerView(Context context, List<Integer> colors) {
        super(context, R.layout.view_history_price_mark);
        this.colors = colors;
        // Binds after super has inflated the layout, so both @BindView fields are set from here
        // on.
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
        // Set for every entry. For entries of other types, the labels keep their previous text.
        highlightIndex = highlight.getDataSetIndex();
        if (e instanceof HistoryPriceMarkEntity) {
            markEntry = (HistoryPriceMarkEntity) e;
            tv_history_price_date.setTextColor(getColor());
            tv_history_price.setTextColor(getColor());
            tv_history_price_date.setText(markEntry.getDate());
            tv_history_price.setText(markEntry.getCurrency() + markEntry.getPrice());
        }
        super.refreshContent(e, highlight);
    }


    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Paint paint = new Paint();
        paint.setStrokeWidth(4f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(getColor());
        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(Color.WHITE);
        // draw the marker rectangle with text
        ViewGroup mViewGroup = getChartView();
        float mWidth = getWidth();
        float mHeight = getHeight();
        com.github.mikephil.charting.utils.MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        Path path = new Path();
        // Near the top, the bubble hangs below the point with the pointer on its top edge.
        // Otherwise it sits above with the pointer on its bottom edge. The horizontal branches
        // mirror getOffsetForDrawingAtPoint so the pointer lands on the point.
        if (posY <= mHeight + 20) {
            path.moveTo(0, 0);
            if (posX > mViewGroup.getWidth() - mWidth) {
                path.lineTo(mWidth - 20, 0);
                // The tip sits 10px above the top-right corner, so it points up at posX from the
                // right-aligned box.
                path.lineTo(mWidth, -10);
                path.lineTo(mWidth, 0);
            } else if (posX > mWidth / 2) {
                path.lineTo(mWidth / 2 - 10, 0);
                path.lineTo(mWidth / 2, -10);
                path.lineTo(mWidth / 2 + 10, 0);
            } else {
                path.lineTo(0, -10);
                path.lineTo(20, 0);
            }
            path.lineTo(mWidth + 0, 0);
            path.lineTo(mWidth + 0, mHeight + 0);
            path.lineTo(0, mHeight + 0);
            path.lineTo(0, 0);
            path.offset(offset.x + posX, offset.y + posY);
        } else {
            path.moveTo(0, 0);
            path.lineTo(mWidth + 0, 0);
            path.lineTo(mWidth + 0, mHeight + 0);
            if (posX > mViewGroup.getWidth() - mWidth) {
                path.lineTo(mWidth, mHeight + 20 - 10);
                path.lineTo(mWidth - 20, mHeight + 0);
                path.lineTo(0, mHeight + 0);
            } else if (posX > mWidth / 2) {
                path.lineTo(mWidth / 2 + 10, mHeight + 0);
                path.lineTo(mWidth / 2, mHeight + 20 - 10);
                path.lineTo(mWidth / 2 - 10, mHeight + 0);
                path.lineTo(0, mHeight + 0);
            } else {
                path.lineTo(20, mHeight + 0);
                path.lineTo(0, mHeight + 20 - 10);
                path.lineTo(0, mHeight + 0);
            }
            path.lineTo(0, 0);
            path.offset(offset.x + posX, offset.y + posY);
        }
        // Fills first, then strokes, so the colored border stays on top of the white fill.
        canvas.drawPath(path, paint2);
        canvas.drawPath(path, paint);
        // Moves the origin to the box's top-left so the one-argument draw renders the layout's
        // views inside the path. restoreToCount then undoes the move.
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }


    @Override
    public com.github.mikephil.charting.utils.MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        com.github.mikephil.charting.utils.MPPointF offset = getOffset();
        ViewGroup mViewGroup = getChartView();
        float mWidth = getWidth();
        float mHeight = getHeight();
        // Example with height 60: posY 70 is within 80, so the box starts 20px below the point.
        // posY 200 gives offset.y -84, so the box spans y 116 to 176.
        if (posY <= mHeight + 20) {
            offset.y = 20f;
        } else {
            offset.y = -mHeight - 20 - 4;
        }
        // Example with chart width 1000 and marker width 200: posX 900 right-aligns (offset -200),
        // posX 500 centers (offset -100), and posX 80 left-aligns.
        if (posX > mViewGroup.getWidth() - mWidth) {
            offset.x = -mWidth;
        } else if (posX > mWidth / 2) {
            offset.x = 0.0f;
            offset.x = 0.0f + (-mWidth / 2);
        } else {
            offset.x = 0.0f;
        }
        return offset;
    }

}
