/*
 * A chart marker that shows a date and a currency-plus-price line for the touched point. The chart
 * calls refreshContent before drawing. Only HistoryPriceMarkEntity points update the two text
 * views, so any other entry leaves the previous text showing.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.entity.HistoryPriceMarkEntity;

public class HistoryPriceMark extends MarkerView {

    @BindView(R.id.tv_history_price_date)
    TextView tv_history_price_date;
    @BindView(R.id.tv_history_price)
    TextView tv_history_price;

    /**
     * Holds the last HistoryPriceMarkEntity shown, and stays null until one is refreshed.
     */
    HistoryPriceMarkEntity lastEntry;

    public HistoryPriceMark(Context context) {
        super(context, R.layout.view_history_price_mark);
        ButterKnife.bind(this);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof HistoryPriceMarkEntity) {
            lastEntry = (HistoryPriceMarkEntity) e;
            tv_history_price_date.setText(lastEntry.getDate());
            // Joins currency and price with one space; a currency "USD" and price "9.99" give "USD
            // 9.99".
            tv_history_price.setText(String.format("%s %s", lastEntry.getCurrency(), lastEntry.getPrice()));

        }
        // Called after the text is set, because MarkerView.refreshContent measures and lays out
        // the view to fit the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width to centre on the point and down by half the height; the
        // shift halves the int, so width 201 gives -100.
        return new MPPointF(-(getWidth() >> 1), getHeight() >> 1);
    }

}
