/*
 * Shows a centered popup with a pie chart and a list that break down play time. The constructor
 * stores the list. In onCreate the list is sorted in place, each bean becomes one slice sized by
 * its rate and colored by its time value, and the same sorted list is handed to the adapter, so
 * slices and rows line up. The layout id tells the popup library what to inflate before onCreate
 * finds the chart and list.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.lxj.xpopup.core.CenterPopupView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.PlayTimeAdapter;
import com.jalrolia.gamepower.bean.GamePlaytimeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description 游戏时长
 */
public class GamePlayTimePop extends CenterPopupView {

    /**
     * Kept by reference, so sorting in onCreate also changes the order of the caller's list.
     */
    private List<GamePlaytimeBean> playTimeList;

    public GamePlayTimePop(@NonNull Context context, @NonNull List<GamePlaytimeBean> playTimeList) {
        super(context);
        this.playTimeList = playTimeList;
    }

    /**
     * Gives time values 2 to 6 five fixed colors; anything else, such as 1 or 7, gets the same
     * light fallback color. Value 2 here takes the color that value 1 takes in the difficulty
     * popup.
     */
    public static int getPlayTimeColor(int time) {
        switch (time) {
            case  2:    return Color.parseColor("#FFB4C3D1");
            case  3:    return Color.parseColor("#FF65C470");
            case  4:    return Color.parseColor("#FFFFB063");
            case  5:    return Color.parseColor("#FFCF6FF5");
            case  6:    return Color.parseColor("#FFF37A6B");
        }
        return Color.parseColor("#ffe1e6eb");
        }

    @Override
    protected void onCreate() {
        super.onCreate();
        PieChart pie_chart = findViewById(R.id.pie_chart);
        RecyclerView recyclerview = findViewById(R.id.recyclerview);

        // No hole, no touch, an empty description and no legend, so the chart only displays the
        // split.
        pie_chart.setDrawHoleEnabled(false);
        pie_chart.setTouchEnabled(false);
        pie_chart.getDescription().setText("");
        pie_chart.getLegend().setEnabled(false);

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        // Sorted once, before both the slices and the adapter use the list, which keeps slice i
        // and row i for the same bean.
        Collections.sort(playTimeList);
        for (int i = 0; i < playTimeList.size(); i++) {
            int colorId = getPlayTimeColor(playTimeList.get(i).getTime());
            colors.add(colorId);
            // Each slice's share of the circle is its rate over the sum of all rates: rates 30, 30
            // and 40 give 30%, 30% and 40% of the circle.
            PieEntry pieEntry = new PieEntry((float) playTimeList.get(i).getRate(), "");
            entries.add(pieEntry);
        }

        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setDrawIcons(false);
        pieDataSet.setSliceSpace(2f);
        // With value drawing off, the formatter and text settings applied to pieData below are not
        // visible unless this is switched on.
        pieDataSet.setDrawValues(false);

        pieDataSet.setColors(colors);
        ChartData<IPieDataSet> pieData = new PieData(pieDataSet);
        //设置显示value格式
        pieData.setValueFormatter(new PercentFormatter(pie_chart));
        //设置大小
        pieData.setValueTextSize(11f);
        //设置颜色 白色
        pieData.setValueTextColor(-1);
        pie_chart.setData(pieData);
        // Drops any highlight before invalidate redraws the chart with the new data.
        pie_chart.highlightValues(null);
        pie_chart.invalidate();

        // The list adapter gets the same sorted list, so its rows follow slice order.
        PlayTimeAdapter playTimeAdapter = new PlayTimeAdapter(playTimeList);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(playTimeAdapter);
    }

    /**
     * The popup library inflates this layout; it must contain the pie_chart and recyclerview ids
     * used in onCreate.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_playtime;
    }
}
