/*
 * Shows a centered popup that charts a game's price history as a stepped line chart, with a text
 * line giving the lowest price. The constructor stores the history, the membership ids and the
 * lowest price, and resolves the label color. onCreate styles the axes and chart, turns history
 * item i into x index i, a date label and two entries holding the regular and member discount
 * prices, and registers formatters that map an x index back to its date and an entry to its price
 * text. A second, member-price line and a matching marker are used only when MembershipTypes finds
 * a qualifying membership type in the ids.
 */
package com.jalrolia.gamepower.widget.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lxj.xpopup.core.CenterPopupView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.GameDetailPriceBean;
import com.jalrolia.gamepower.bean.GameLowestPrice;
import com.jalrolia.gamepower.bean.entity.HistoryPriceMarkEntity;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.MembershipTypes;
import com.jalrolia.gamepower.widget.other.LineChart;
import com.jalrolia.gamepower.widget.other.LineChartMarkView;
import com.jalrolia.gamepower.widget.other.NearestHighlighter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 历史价格
 */
public class HistoryPricePop extends CenterPopupView {

    /**
     * One chart point per element, in list order; the element at position i is drawn at x index i.
     */
    private List<GameDetailPriceBean> priceHistory;
    private List<Integer> memberIds;
    private GameLowestPrice lowestPrice;

    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    // 标签字体颜色
    private int labelColor;

    /**
     * Both price series get identical styling here, differing only in color and label. Callers
     * override setHighLightColor afterwards with labelColor. The stepped mode keeps each price flat
     * until the next point.
     */
    private LineDataSet createLineDataSet(List<Entry> entries, int color, com.github.mikephil.charting.formatter.ValueFormatter ddf, String label) {
        LineDataSet dataSet = new LineDataSet(entries, label);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setHighLightColor(color);
        dataSet.setValueTextColor(color);
        dataSet.setValueTextSize(8f);
        dataSet.setDrawCircleHole(false);
        dataSet.setLineWidth(1.3f);
        dataSet.setMode(LineDataSet.Mode.STEPPED);
        dataSet.setValueFormatter(ddf);
        return dataSet;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        LineChart lineChart = findViewById(R.id.lc_game_detail_history_price);
        TextView tv_game_detail_history_price_lowest = findViewById(R.id.tv_game_detail_history_price_lowest);

        // 最低价格
        if (lowestPrice == null) {
            tv_game_detail_history_price_lowest.setText("");
        } else {
            // The currency symbol comes first, then the amount formatted by FormatUtils.
            tv_game_detail_history_price_lowest.setText("历史最低 " +
                    lowestPrice.getSymbol() + FormatUtils.formatAmount(lowestPrice.getDiscount()));
        }

        // Only the left y axis is shown.
        lineChart.getAxisRight().setEnabled(false);

        // y轴设置
        YAxis yAxis = lineChart.getAxisLeft();
        // Labels sit inside the plot, about three of them, and spaceTop 30 leaves headroom of 30%
        // of the value range above the highest price: a range from 0 to 100 leaves room up to
        // about 130.
        yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        yAxis.setAxisLineColor(labelColor);
        yAxis.setGridColor(labelColor);
        yAxis.setTextSize(8f);
        yAxis.setLabelCount(3);
        yAxis.setSpaceTop(30f);

        // x轴设置
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x labels on whole indices, which the index-based axis formatter
        // below needs.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(5);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(labelColor);
        xAxis.setTextColor(labelColor);

        Description des = new Description();
        des.setEnabled(false);

        lineChart.setDrawBorders(true);
        lineChart.setBorderWidth(0.5f);
        lineChart.setBorderColor(MyApplication.colorFromRes(R.color.font_light_gray));
        lineChart.getLegend().setEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setDescription(des);
        lineChart.setNoDataText("暂无历史价格");
        lineChart.setClipToOutline(true);
        lineChart.setNoDataTextColor(MyApplication.colorFromRes(R.color.font_light_gray));
        // With y scaling off, zooming works only along the time axis.
        lineChart.setScaleYEnabled(false);
        lineChart.setExtraBottomOffset(8); // 底部空余的区域
        lineChart.setHighlighter(new NearestHighlighter<>(lineChart)); // 获取最近的数据点
        // This first redraw runs before any data is set, so the no-data text shows until setData
        // below.
        lineChart.invalidate();

        List<String> labels = new ArrayList<>();
        List<Entry> normalSet = new ArrayList<>();
        List<Entry> vipSet = new ArrayList<>();

        int size = priceHistory.size();
        for (int i = 0; i < size; i++) {
            priceHistory.get(i).getCurrency();
            // The stored end time is multiplied by 1000 because the formatter takes milliseconds,
            // so a value of 1,000,000 becomes 1,000,000,000 ms; labels.get(i) in the next lines
            // depends on this add running first.
            labels.add(dateFormat.format(priceHistory.get(i).getDiscount_end() * 1000L));

            // Each entry keeps its formatted price, symbol and date label next to its x index, so
            // the point formatter can read them back.
            normalSet.add(new HistoryPriceMarkEntity(
                    i,
                    FormatUtils.formatAmount(priceHistory.get(i).getDiscount()),
                    priceHistory.get(i).getSymbol(),
                    labels.get(i)
            ));
            // The member entry uses plus_discount at the same x index, so the two lines share
            // dates.
            vipSet.add(new HistoryPriceMarkEntity(
                    i,
                    FormatUtils.formatAmount(priceHistory.get(i).getPlus_discount()),
                    priceHistory.get(i).getSymbol(),
                    labels.get(i)
            ));
        }

        // Casts the axis value to an index: with 5 labels, 4.0 gives labels[4], 5.0 gives an empty
        // label, and -0.5 becomes 0 because the cast truncates toward zero.
        lineChart.getXAxis().setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                int index = (int) value;
                if (index < 0 || index >= labels.size()) return "";
                return labels.get(index);
            }
        });

        // Point labels show the entity's own formatted price text; any other entry type falls back
        // to the library's default label.
        com.github.mikephil.charting.formatter.ValueFormatter ddf = new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getPointLabel(Entry entry) {
                if (entry instanceof HistoryPriceMarkEntity) {
                    return ((HistoryPriceMarkEntity) entry).getPrice();
                }
                return super.getPointLabel(entry);
            }
        };

        LineData allData;
        List<Integer> chartColors = new ArrayList<>();
        int normalColor = MyApplication.colorFromRes(R.color.black);
        chartColors.add(normalColor);
        LineDataSet normalDataSet = createLineDataSet(normalSet, normalColor, ddf, "普通");
        normalDataSet.setDrawCircles(false);
        normalDataSet.setHighLightColor(labelColor);
        normalDataSet.setDrawFilled(true);
        normalDataSet.setDrawValues(false);
        // On API 18 and up the area under the line uses the fade drawable; older versions fill
        // with solid black.
        if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= 18) {
            normalDataSet.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.fade_black));
        } else {
            normalDataSet.setFillColor(Color.BLACK);
        }
        // The member line is added only when MembershipTypes finds a qualifying membership type in
        // memberIds; otherwise the chart has just the regular line.
        if (MembershipTypes.containsGoldOrPsnType(memberIds)) {
            int vipColor = Color.parseColor("#FFB021");
            chartColors.add(vipColor);
            LineDataSet vipDataSet = createLineDataSet(vipSet, vipColor, ddf, "会员");
            vipDataSet.setDrawCircles(false);
            vipDataSet.setDrawValues(false);
            vipDataSet.setHighLightColor(labelColor);
            // The member set comes first in the data, so it is index 0 and is drawn before the
            // regular line.
            allData = new LineData(vipDataSet, normalDataSet);
        } else {
            allData = new LineData(normalDataSet);
        }
        // The marker gets the same membership check, so its content matches whether a member line
        // is shown.
        MarkerView mv = new LineChartMarkView(getContext(), MembershipTypes.containsGoldOrPsnType(memberIds));
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        lineChart.setData(allData);
        lineChart.invalidate();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_history_price;
    }

    public HistoryPricePop(@NonNull Context context, List<GameDetailPriceBean> priceHistory, List<Integer> memberIds, GameLowestPrice lowestPrice) {
        super(context);
        this.priceHistory = priceHistory;
        this.memberIds = memberIds;
        this.lowestPrice = lowestPrice;
        // Resolved here in the constructor, before onCreate, which reads it for the axes and the
        // highlight lines.
        labelColor = MyApplication.colorFromRes(R.color.font_light_gray);
    }
}
