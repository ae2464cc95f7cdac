/*
 * Shows a centered popup that pairs a pie chart with a list of difficulty ratings. The constructor
 * only stores the list. When the popup builds its view in onCreate, the list is sorted in place by
 * the bean's natural order, and each bean becomes one pie slice sized by its rate and colored by
 * its difficulty level. The same sorted list then feeds the adapter, so slice order and row order
 * match. The layout id returned at the end tells the popup library which view to inflate, and
 * onCreate looks up the chart and list inside it.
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
import com.jalrolia.gamepower.adapter.DifficultyAdapter;
import com.jalrolia.gamepower.bean.DifficultyBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description 游戏难度分析
 */
public class GameDifficultyPop extends CenterPopupView {

    /**
     * Held by reference, so the in-place sort in onCreate also reorders the caller's list.
     */
    private List<DifficultyBean> difficultyList;

    public GameDifficultyPop(@NonNull Context context, @NonNull List<DifficultyBean> difficultyList) {
        super(context);
        this.difficultyList = difficultyList;
    }
    /**
     * Maps levels 1 to 5 to five fixed colors, and any other value, for example 0 or 6, to one
     * neutral fallback color; it is static, so it can be called without a popup instance.
     */
    public static int getDifficultyColor(int diff) {
        switch (diff) {
            case 1:    return Color.parseColor("#FFB4C3D1");
            case 2:    return Color.parseColor("#FF65C470");
            case 3:    return Color.parseColor("#FFFFB063");
            case 4:    return Color.parseColor("#FFCF6FF5");
            case 5:    return Color.parseColor("#FFF37A6B");
    }
        return Color.parseColor("#e1e6eb");
        }
    @Override
    protected void onCreate() {
        super.onCreate();
        PieChart pie_chart = findViewById(R.id.pie_chart);
        RecyclerView recyclerview = findViewById(R.id.recyclerview);

        // The chart is display-only: no center hole, no touch handling, an empty description and
        // no legend.
        pie_chart.setDrawHoleEnabled(false);
        pie_chart.setTouchEnabled(false);
        pie_chart.getDescription().setText("");
        pie_chart.getLegend().setEnabled(false);

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        // Sorting before both the slice loop and the adapter keeps slice i and row i on the same
        // bean.
        Collections.sort(difficultyList);
        for (int i = 0; i < difficultyList.size(); i++) {
            int difficultyColor = getDifficultyColor(difficultyList.get(i).getDiff());
            colors.add(difficultyColor);
            // The slice size is the rate as a float, and the slice label stays empty; the pie
            // splits the circle by each value's share of the total, so rates 20 and 80 give slices
            // of one fifth and four fifths.
            PieEntry pieEntry = new PieEntry((float) difficultyList.get(i).getRate(), "");
            entries.add(pieEntry);
        }

        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setDrawIcons(false);
        pieDataSet.setSliceSpace(2f);
        // With values switched off here, the percent formatter and the text size and color set
        // below only show if value drawing is turned back on.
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
        // Clears any highlighted slice before the redraw, so the new data starts with no
        // selection.
        pie_chart.highlightValues(null);
        pie_chart.invalidate();

        // Receives the same sorted list as the chart, so its rows follow slice order.
        DifficultyAdapter playTimeAdapter = new DifficultyAdapter(difficultyList);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(playTimeAdapter);
    }

    /**
     * The popup library inflates this layout, which must contain the pie_chart and recyclerview
     * ids that onCreate looks up.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_difficulty;
    }
}
