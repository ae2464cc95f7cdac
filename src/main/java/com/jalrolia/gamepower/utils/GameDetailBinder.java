/*
 * Static helpers that fill each section of a game detail page from one GameProductBean: the header
 * with names, platform logos, genre tags and score; a featured discount game card; a grid of
 * related products; the price section; and the player score block. The price section calls
 * setupHistoryPriceTabs, which builds one toggle tab per region and hands only the selected
 * regions to drawHistoryChart to redraw a stepped line chart of past prices. The static counter
 * selectedTabCount carries state between tab clicks: it is reset each time tabs are built and
 * stops the last selected tab from being turned off. Every bind method looks up its views by id
 * inside the view it is given, so that view must come from the matching layout. Click listeners
 * capture the product and open other screens through ActivityRouter or an Intent.
 */
package com.jalrolia.gamepower.utils;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.data.Entry;
import com.makeramen.roundedimageview.RoundedImageView;
import com.monke.mprogressbar.MHorProgressBar;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.GamePriceListAdapter;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.GameDetailPriceBean;
import com.jalrolia.gamepower.bean.GameDetailRatingBean;
import com.jalrolia.gamepower.bean.GameProductBean;
import com.jalrolia.gamepower.bean.HistoryPriceBean;
import com.jalrolia.gamepower.bean.entity.HistoryPriceMarkEntity;
import com.jalrolia.gamepower.module.about.FeedbackActitivy;
import com.jalrolia.gamepower.module.gameproduct.PriceCallback;
import com.jalrolia.gamepower.module.gameproduct.adapters.MoreProductAdapter;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.decoration.GridSpacItemDecoration;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;
import com.jalrolia.gamepower.widget.other.LineChart;
import com.jalrolia.gamepower.widget.other.LineChartMarkViewMore;
import com.jalrolia.gamepower.widget.other.NearestHighlighter;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members, so the tab counter below is one value for every chart that is built
 * through this class.
 */
public class GameDetailBinder {

    // Number of region tabs currently selected in the history price chart
    private static int selectedTabCount = 0;

    /**
     * Splits a pipe-separated genre string into pieces and adds one light grey, single-line tag
     * per piece; for example "RPG|Action" gives two tags. Only the whole string is trimmed, so
     * spaces around each separator stay in the tag text.
     */
    private static void bindGenreTags(ZFlowLayout layout, String genres) {
        // Returns before removeAllViews, so on a null or empty string any tags from an earlier
        // bind stay on screen.
        if (TextUtils.isEmpty(genres)) {
            return;
        }

        // The pipe is escaped because split takes a regex, where a bare "|" is an empty
        // alternation and would break the string into single characters.
        String[] split = genres.trim().split("\\|");
        // Cleared first so that binding the same page again does not append a second set of tags.
        layout.removeAllViews();
        // One params object is shared by every tag: each is 20dp high and has a right margin of
        // Dimens.dp4 as the gap to the next tag.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(20f));
        params.setMargins(0, 0, Dimens.dp4, 0);

        for (int i = 0; i < split.length; i++) {
            View view = LayoutInflater.from(layout.getContext()).inflate(R.layout.layout_tag, null);
            TextView tvTag = view.findViewById(R.id.tv_tag);
            tvTag.setTextColor(Color.parseColor("#0f0f0f"));
            tvTag.setBackgroundResource(R.drawable.tag_bg_light_blue);
            // mutate() gives this view its own drawable state, so changing the colour does not
            // recolour other views that use the same drawable resource; the cast requires that
            // background to be a GradientDrawable.
            GradientDrawable bg = (GradientDrawable) tvTag.getBackground().mutate();
            bg.setColor(Color.parseColor("#f5f5f5"));
            tvTag.setMaxLines(1);
            tvTag.setEllipsize(TextUtils.TruncateAt.END);
            tvTag.setText(split[i]);
            layout.addView(tvTag, params);
        }
    }

    /**
     * Applies the styling shared by the member-price and discount lines: one colour for line,
     * circles, highlight and values, and STEPPED mode so a price is drawn as a flat run until the
     * next point. The region string becomes the set's label, and callers then switch off circles,
     * fill and values.
     */
    private static com.github.mikephil.charting.data.LineDataSet createPriceDataSet(List<Entry> list, int color, com.github.mikephil.charting.formatter.ValueFormatter formatter, String region) {
        com.github.mikephil.charting.data.LineDataSet objects = new com.github.mikephil.charting.data.LineDataSet(list, region);
        objects.setColor(color);
        objects.setCircleColor(color);
        objects.setHighLightColor(color);
        objects.setValueTextColor(color);
        objects.setValueTextSize(8f);
        objects.setDrawCircleHole(false);
        objects.setLineWidth(1.3f);
        objects.setMode(com.github.mikephil.charting.data.LineDataSet.Mode.STEPPED);
        objects.setValueFormatter(formatter);
        return objects;
    }

    /**
     * Hides the chart container when there is no history or no header. With one region the tab row
     * is hidden and that single region is drawn; with several, one tab per header entry is built,
     * all start selected, and each click toggles one tab and redraws. getList() must be parallel
     * to getHeader(), because the same index reads both.
     */
    public static void setupHistoryPriceTabs(LinearLayout lcHistoryPrice, LinearLayout llArea, LineChart chart, HistoryPriceBean historyPrice, List<Integer> platform) {
        if (historyPrice != null && historyPrice.getHeader() != null) {
            List<String> header = new ArrayList<>();
            if (historyPrice.getHeader().size() > 1) {
                llArea.removeAllViews();
                for (int i = 0; i < historyPrice.getHeader().size(); i++) {
                    LinearLayout area = (LinearLayout) LayoutInflater.from(llArea.getContext()).inflate(R.layout.view_price_area_tag, null);
                    final TextView tvAreaTag = area.findViewById(R.id.tv_tag);
                    final ImageView ivTagRegion = area.findViewById(R.id.iv_tag);
                    RelativeLayout.LayoutParams areaLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Every tab after the first gets a start margin of Dimens.dp5 as the gap to
                    // its left neighbour.
                    if (i > 0) {
                        areaLp.setMarginStart(Dimens.dp5);
                    }
                    // All tabs start selected, matching the first draw below, which includes every
                    // region, and the counter set to the header size.
                    tvAreaTag.setSelected(true);
                    area.setLayoutParams(areaLp);
                    tvAreaTag.setText(historyPrice.getHeader().get(i));
                    // The small region marker takes the region's colour from Dimens.regionColor,
                    // the same colour drawHistoryChart uses for that region's line, so tab and
                    // line match.
                    GradientDrawable bg = (GradientDrawable) ivTagRegion.getBackground().mutate();
                    bg.setColor(Dimens.regionColor(historyPrice.getHeader().get(i)));
                    llArea.addView(area);
                }

                selectedTabCount = historyPrice.getHeader().size();

                // Child index j is used as the index into the header and price lists, so llArea
                // is emptied before the tabs above are added (the page binds again on each return).
                for (int i = 0; i < llArea.getChildCount(); i++) {
                    // Copied into a local variable so the anonymous listener can capture the index
                    // of the tab it belongs to.
                    int index = i;
                    llArea.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both lists are rebuilt on every click by scanning all tabs after the
                            // clicked one has been toggled, so the chart always shows exactly the
                            // regions that are selected at that moment.
                            List<List<GameDetailPriceBean>> priceBeanList = new ArrayList<>();
                            List<String> headers = new ArrayList<>();
                            for (int j = 0; j < llArea.getChildCount(); j++) {
                                final TextView tv = llArea.getChildAt(j).findViewById(R.id.tv_tag);
                                GradientDrawable ivBg = (GradientDrawable) ((ImageView) llArea.getChildAt(j).findViewById(R.id.iv_tag)).getBackground().mutate();
                                if (index == j) {
                                    if (tv.isSelected()) {
                                        // The last selected tab cannot be turned off: with three
                                        // regions, after two are deselected the count is 1, and a
                                        // click on the remaining tab returns here without changing
                                        // its state or redrawing the chart.
                                        if (selectedTabCount == 1) {
                                            return;
                                        }
                                        selectedTabCount--;
                                        tv.setSelected(false);
                                        // A deselected tab gets a grey marker; the else branch
                                        // restores the region colour when the tab is selected
                                        // again.
                                        ivBg.setColor(Color.parseColor("#FFD2D2D2"));
                                    } else {
                                        selectedTabCount++;
                                        tv.setSelected(true);
                                        ivBg.setColor(Dimens.regionColor(tv.getText().toString()));
                                    }
                                }
                                // Read after the toggle above, so the clicked tab counts with its
                                // new state while the other tabs keep theirs.
                                if (tv.isSelected()) {
                                    priceBeanList.add(historyPrice.getList().get(j));
                                    headers.add(historyPrice.getHeader().get(j));
                                }
                            }
                            drawHistoryChart(chart, priceBeanList, headers, platform);
                        }
                    });
                }

                header.addAll(historyPrice.getHeader());
            } else {
                header.addAll(historyPrice.getHeader());
                // With one header entry there is nothing to switch between, so the tab row is
                // hidden; with an empty header the chart is only cleared and its no-data text is
                // shown.
                llArea.setVisibility(View.GONE);
            }
            drawHistoryChart(chart, historyPrice.getList(), header, platform);
        } else {
            lcHistoryPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the chart, styles its axes, then for each header index i reads priceList.get(i), so
     * priceList must be ordered like header. Each region with data adds its sets to one shared
     * LineData, sets the date labels and marker, and calls setData, so the chart ends up holding
     * every selected region.
     */
    private static void drawHistoryChart(LineChart chart, List<List<GameDetailPriceBean>> priceList, List<String> header, List<Integer> platform) {
        chart.clear();
        // Discount end times are read as seconds and multiplied by 1000 into milliseconds before
        // formatting; the device's default time zone is used.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Fully transparent, so the axis lines and chart border are set but never visible.
        final int transparent = Color.parseColor("#00000000");
        final int axisTextColor = Color.parseColor("#bbbdc1");

        chart.getAxisRight().setEnabled(false);
        com.github.mikephil.charting.components.YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisLineColor(transparent);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setGridColor(axisTextColor);
        leftAxis.setTextColor(axisTextColor);
        // Three labels on the price axis, with 15% of the value range added above the highest
        // point and 30% below the lowest as padding.
        leftAxis.setLabelCount(3);
        leftAxis.setSpaceTop(15f);
        leftAxis.setSpaceBottom(30f);

        com.github.mikephil.charting.components.XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);
        // Four date labels along the bottom; avoidFirstLastClipping moves the outer labels inward
        // so they are not cut off at the chart edges.
        xAxis.setLabelCount(4);
        xAxis.setTextColor(axisTextColor);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(transparent);

        com.github.mikephil.charting.components.Description description = new com.github.mikephil.charting.components.Description();
        description.setEnabled(false);

        chart.setDrawBorders(true);
        chart.setBorderWidth(0.5f);
        chart.setBorderColor(transparent);
        chart.getLegend().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDescription(description);
        // setNoDataText sets the text shown when the chart holds no data, such as after clear()
        // with no region that has entries.
        chart.setNoDataText("暂无历史价格");
        chart.setClipToOutline(true);
        chart.setNoDataTextColor(MyApplication.colorFromRes(R.color.font_light_gray));
        chart.setScaleYEnabled(false);
        chart.setExtraBottomOffset(8);
        chart.setHighlighter(new NearestHighlighter<>(chart));
        chart.invalidate();
        // One LineData collects the sets from all regions so they are drawn together on the same
        // axes.
        com.github.mikephil.charting.data.ChartData<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSet = new com.github.mikephil.charting.data.LineData();
        dataSet.setHighlightEnabled(true);

        for (int i = 0; i < header.size(); i++) {
            // A region whose list is null or empty adds no set, but setData below still runs with
            // the sets gathered so far.
            List<GameDetailPriceBean> list = priceList != null ? priceList.get(i) : null;
            if (priceList != null && list != null && list.size() > 0) {
                List<String> date = new ArrayList<>();

                List<Entry> discountEntryList = new ArrayList<>();
                List<Entry> plusEntryList = new ArrayList<>();
                int size = list.size();
                // Each entry overwrites symbol, so the set labels use the currency symbol of the
                // region's last entry.
                String symbol = "";
                for (int j = 0; j < size; j++) {
                    String area = list.get(j).getRegion();
                    symbol = list.get(j).getSymbol();
                    // x positions are list indexes, not timestamps, so points are evenly spaced
                    // however far apart their dates are; the date list maps each index back to its
                    // label.
                    date.add(format.format(list.get(j).getDiscount_end() * 1000L));
                    // Each region gives two parallel entry lists from the same points: the
                    // discount amount and the member (plus) amount, both formatted by
                    // FormatUtils.formatAmount with the same symbol and date.
                    discountEntryList.add(new HistoryPriceMarkEntity(j, FormatUtils.formatAmount(list.get(j).getDiscount()), list.get(j).getSymbol(), date.get(j)));
                    plusEntryList.add(new HistoryPriceMarkEntity(j, FormatUtils.formatAmount(list.get(j).getPlus_discount()), list.get(j).getSymbol(), date.get(j)));
                }

                //X轴显示内容
                chart.getXAxis().setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
                    @Override
                    public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
                        int index = (int) value;
                        if (index >= 0 && index < date.size()) {
                            return date.get(index);
                        } else {
                            return "";
                        }
                    }
                });

                // Labels a point with the price string stored in its HistoryPriceMarkEntity and
                // falls back to the library default for any other entry type.
                com.github.mikephil.charting.formatter.ValueFormatter formatter = new com.github.mikephil.charting.formatter.ValueFormatter() {
                    @Override
                    public String getPointLabel(Entry entry) {
                        if (entry instanceof HistoryPriceMarkEntity) {
                            HistoryPriceMarkEntity markEntity = (HistoryPriceMarkEntity) entry;
                            return markEntity.getPrice();
                        } else {
                            return super.getPointLabel(entry);
                        }
                    }
                };

                List<Integer> colors = new ArrayList<>();
                // The colour comes from the region name, which is also the colour the tabs use.
                String area = header.get(i);
                int discountColor = Dimens.regionColor(area);
                colors.add(discountColor);
                // On PSN platforms the first region adds two sets, member price first and
                // discount price second, as the marker has one member row. Otherwise a region
                // adds only the discount set.
                if (MembershipTypes.containsPsnType(platform) && i == 0) {
                    int plusColor = Color.parseColor("#FFB021");
                    colors.add(plusColor);
                    // The member set is labelled "会员:" followed by the symbol, and its colour is
                    // fixed rather than taken from the region.
                    com.github.mikephil.charting.data.LineDataSet setPlus = createPriceDataSet(plusEntryList, plusColor, formatter, "会员:" + symbol);
                    setPlus.setDrawCircles(false);
                    // Both sets use the same light grey highlight line, while their line colours
                    // differ.
                    setPlus.setHighLightColor(Color.parseColor("#d2d2d2"));
                    setPlus.setDrawFilled(false);
                    setPlus.setDrawValues(false);
                    dataSet.addDataSet(setPlus);
                }
                com.github.mikephil.charting.data.LineDataSet setDiscount = createPriceDataSet(discountEntryList, discountColor, formatter, area + ":" + symbol);
                setDiscount.setDrawCircles(false);
                setDiscount.setHighLightColor(Color.parseColor("#d2d2d2"));
                setDiscount.setDrawFilled(false);
                setDiscount.setDrawValues(false);
                dataSet.addDataSet(setDiscount);

                // A new marker is built for each region with data and replaces the previous one;
                // each receives the full header list and the PSN flag, not just the current
                // region.
                LineChartMarkViewMore markViewPlus = new LineChartMarkViewMore(chart.getContext());
                markViewPlus.setRegions(header, MembershipTypes.containsPsnType(platform));
                markViewPlus.setChartView(chart);
                chart.setMarker(markViewPlus);
            }
            // setData and invalidate run inside the loop, so the chart is redrawn after each
            // region and the last call shows all the sets that were added.
            chart.setData(dataSet);
            chart.invalidate();
        }
    }

    /**
     * Fills the header from the product. getAttribute(), getCount_list() and getPlatform() are
     * dereferenced without checks, so they must be non-null.
     */
    public static void bindGameDetailHeader(View view, GameProductBean product, boolean isStub) {
        TextView tvName = view.findViewById(R.id.tv_game_detail_name);
        TextView tvEnglishName = view.findViewById(R.id.tv_game_detail_english_name);
        TextView tvScore = view.findViewById(R.id.tv_gamepower_score);
        LinearLayout llPlatform = view.findViewById(R.id.ll_platforms);
        TextView tvTag = view.findViewById(R.id.tv_tag);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        RelativeLayout rlContent = view.findViewById(R.id.rl_content);
        LinearLayout llMoreMsg = view.findViewById(R.id.ll_more_msg);
        TextView tvType = view.findViewById(R.id.tv_product_type);
        ZFlowLayout zflTag = view.findViewById(R.id.tv_discount_game_tags);
        ImageView ivScore = view.findViewById(R.id.iv_gamepower_score);
        LinearLayout llFeedback = view.findViewById(R.id.ll_feedback);
        View line = view.findViewById(R.id.line);

        bindGenreTags(zflTag, product.getAttribute().getGenres());

        LinearLayout llMsg = view.findViewById(R.id.ll_msg);
        LinearLayout llSet = view.findViewById(R.id.ll_game_set);
        TextView tvLanguage = view.findViewById(R.id.tv_language);
        TextView tvDifficulty = view.findViewById(R.id.tv_difficulty);
        TextView tvDuration = view.findViewById(R.id.tv_duration);

        // Each platform logo is an 18dp square with 2dp padding on all sides and a 2dp gap before
        // every logo except the first; the row is emptied first so that binding again does not
        // duplicate logos.
        if (product.getPlatform_logo() != null) {
            llPlatform.removeAllViews();
            for (int i = 0; i < product.getPlatform_logo().size(); i++) {
                ImageView ivLogo = new ImageView(view.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(18f), ScreenUtils.dpToPx(18f));
                if (i > 0) {
                    params.leftMargin = ScreenUtils.dpToPx(2f);
                }
                GlideUtils.loadImage(view.getContext(), product.getPlatform_logo().get(i), ivLogo);
                ivLogo.setLayoutParams(params);
                int gap = ScreenUtils.dpToPx(2f);
                ivLogo.setPadding(gap, gap, gap, gap);
                llPlatform.addView(ivLogo);
            }
        }

        // Opens the feedback screen with the product's shops, name, id and cover. Each platform id
        // becomes its name followed by a space, so platforms [a, b] give "nameA nameB ".
        llFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Integer> platform = product.getPlatform();
                StringBuffer shopBuff = new StringBuffer();
                for (int shop : platform) {
                    shopBuff.append(Dimens.platformName(shop) + " ");
                }

                // The Chinese name is preferred, then game_name, and the name sent is empty when
                // both are empty.
                String name = "";
                if (!TextUtils.isEmpty(product.getGame_china_name())) {
                    name = product.getGame_china_name();
                } else if (!TextUtils.isEmpty(product.getGame_name())) {
                    name = product.getGame_name();
                }

                view.getContext().startActivity(new Intent(view.getContext(), FeedbackActitivy.class).putExtra("shop", shopBuff.toString())
                        .putExtra("name", name)
                        .putExtra("id", "" + product.getSpu_id())
                        .putExtra("cover", product.getSpu_show_cover()));
            }
        });

        // With no Chinese name the main title shows game_name and the second title is hidden;
        // otherwise the Chinese name is the title and game_name is shown below it.
        if (FormatUtils.isBlank(product.getGame_china_name())) {
            tvName.setText(product.getGame_name());
            tvEnglishName.setVisibility(View.GONE);
        } else {
            tvName.setText(product.getGame_china_name());
            tvEnglishName.setText(product.getGame_name());
            tvEnglishName.setVisibility(View.VISIBLE);
        }
        tvType.setText(product.getSpu_type());
        tvTag.setText(product.getFlag());
        tvDesc.setText(product.getAttribute().getIntroduction());

        // Opens the introduction screen using the title currently shown in tvName and the
        // product's attribute data.
        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (product == null) {
                    return;
                }
                ActivityRouter.openGameIntroduce(v.getContext(), tvName.getText().toString(), product.getAttribute());
            }
        });

        tvScore.setTypeface(TypefaceCache.getInstance().getTitleTypeface());
        // The average is compared as text: the score is shown only with at least 10 ratings and an
        // average other than "0" or "0.0", otherwise an icon replaces it. For example, num 9 with
        // avg "8.5" shows the icon.
        String avg = product.getCount_list().getAvg();

        if (product.getCount_list().getNum() < 10 || avg.equals("0") || avg.equals("0.0")) {
            tvScore.setVisibility(View.GONE);
            ivScore.setVisibility(View.VISIBLE);
        } else {
            tvScore.setVisibility(View.VISIBLE);
            ivScore.setVisibility(View.GONE);
            tvScore.setText(avg);
        }

        // The language, difficulty and playtime row is shown only when additional attributes
        // exist.
        if (product.getAdditionalAttributes() == null) {
            llMsg.setVisibility(View.GONE);
        } else {
            llMsg.setVisibility(View.VISIBLE);
            tvLanguage.setText(product.getAdditionalAttributes().getSupportChinese());
            tvDifficulty.setText(product.getAdditionalAttributes().getGameDifficulty());
            tvDuration.setText(product.getAdditionalAttributes().getGamePlaytime());
        }

        // Platform id 3 makes the game set row visible; for any other platform only the divider
        // line is hidden, and the set row's visibility is left unchanged.
        if (product.getPlatform().contains(3)) {
            llSet.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the featured discount game card, or hides the whole view and returns when the product
     * has no game. The game's additional attributes are read without a null check.
     */
    public static void bindDiscountGame(View view, GameProductBean product) {
        if (product.getGame() == null) {
            view.setVisibility(View.GONE);
            return;
        }

        RoundedImageView rivDiscount = view.findViewById(R.id.riv_discount_game_img);
        ImageView rivDiscountNs = view.findViewById(R.id.riv_discount_game_img_ns);
        RoundedImageView rivPlatform = view.findViewById(R.id.riv_discount_game_platform);
        TextView tvPlatform = view.findViewById(R.id.tv_game_platform);
        TextView tvName = view.findViewById(R.id.tv_gamename);
        TextView tvScore = view.findViewById(R.id.tv_game_score);
        TextView tvType = view.findViewById(R.id.tv_game_type);
        TextView tvPercent = view.findViewById(R.id.tv_percent);
        TextView tvDiscount = view.findViewById(R.id.tv_discount_price);
        TextView tvEndTime = view.findViewById(R.id.tv_original_end_time);
        HorizontalRecyclerView hrGame = view.findViewById(R.id.hr_game);
        TextView tvGo = view.findViewById(R.id.tv_go);
        TextView tvOriginalPrice = view.findViewById(R.id.tv_original);
        TextView tvLanguage = view.findViewById(R.id.tv_language);
        TextView tvDifficulty = view.findViewById(R.id.tv_difficulty);
        TextView tvDuration = view.findViewById(R.id.tv_duration);

        tvLanguage.setText(product.getGame().getAdditionalAttributes().getSupportChinese());
        tvDifficulty.setText(product.getGame().getAdditionalAttributes().getGameDifficulty());
        tvDuration.setText(product.getGame().getAdditionalAttributes().getGamePlaytime());

        if (FormatUtils.isBlank(product.getGame().getGame_china_name())) {
            tvName.setText(product.getGame().getGame_name());
        } else {
            tvName.setText(product.getGame().getGame_china_name());
        }
        // The flag is ORed into the existing paint flags, so strike-through is added without
        // removing flags that are already set.
        tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The same cover is loaded twice: into a plain image with a loading placeholder and into a
        // rounded image.
        GlideUtils.loadImageWithPlaceholder(
                view.getContext(), product.getGame().getSpu_show_cover(),
                rivDiscountNs, R.drawable.img_loading_nocover);
        GlideUtils.loadRounded(view.getContext(), product.getGame().getSpu_show_cover(), rivDiscount);
        tvType.setText(product.getGame().getGenres());

        // Discount uses sentinels: 0 means free and -1 means no price, both shown in green with no
        // percent. Any other value is a red price with "-N%" when the percent is non-zero; for
        // example a percent of 35 shows "-35%".
        if (product.getGame().getDiscount() == 0) {
            tvPercent.setVisibility(View.GONE);
            tvDiscount.setTextColor(MyApplication.colorFromRes(R.color.font_green));
            tvDiscount.setText("免费");
        } else if (product.getGame().getDiscount() == -1) {
            tvPercent.setVisibility(View.GONE);
            tvDiscount.setTextColor(MyApplication.colorFromRes(R.color.font_green));
            tvDiscount.setText("暂无价格");
        } else {
            tvPercent.setVisibility(View.VISIBLE);
            if (product.getGame().getDiscount_percent() == 0) {
                tvPercent.setVisibility(View.GONE);
            } else {
                tvPercent.setVisibility(View.VISIBLE);
                tvPercent.setText("-" + product.getGame().getDiscount_percent() + "%");
            }
            tvDiscount.setTextColor(MyApplication.colorFromRes(R.color.font_red));
            tvDiscount.setText(FormatUtils.formatPrefixedAmount(product.getGame().getSymbol(), product.getGame().getDiscount()));
        }

        // The struck-through original price is hidden when it equals the current price or is 0,
        // since there is no reduction to show.
        if (product.getGame().getInitial() == product.getGame().getDiscount() || product.getGame().getInitial() == 0) {
            tvOriginalPrice.setVisibility(View.GONE);
        } else {
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.setText(FormatUtils.formatPrefixedAmount(product.getGame().getSymbol(), product.getGame().getInitial()));
        }

        // For premium platform types only the remaining time is shown, prefixed by a space, and
        // the text is blank when no end time is set.
        if (MembershipTypes.containsPremiumType(product.getPlatform())) {
            if (product.getGame().getDiscount_end() == 0) {
                tvEndTime.setText("");
            } else {
                tvEndTime.setText(FormatUtils.formatRemainingTimeWithPrefix(" ", product.getGame().getDiscount_end()));
            }
        } else {
            // With no end time the line shows only the region format, filled with the region name,
            // or with an empty string when there is no price.
            if (product.getGame().getDiscount_end() == 0) {
                if (product.getGame().getDiscount() == -1) {
                    tvEndTime.setText(String.format(MyApplication.stringFromRes(R.string.format_discount_game_region), ""));
                } else {
                    tvEndTime.setText(String.format(MyApplication.stringFromRes(R.string.format_discount_game_region), product.getGame().getC_name()));
                }
            } else {
                // With an end time, the region part is added only if the region name is non-empty,
                // followed by " · " and the remaining time.
                String region = "";
                if (product.getGame().getC_name() != null && !product.getGame().getC_name().equals("")) {
                    region = String.format(MyApplication.stringFromRes(R.string.format_discount_game_region), product.getGame().getC_name());
                }
                tvEndTime.setText(region + FormatUtils.formatRemainingTimeWithPrefix(" · ", product.getGame().getDiscount_end()));
            }
        }

        // A score of "0" or "0.0" hides the score; any other text is shown as it is.
        if (product.getGame().getScore().equals("0") || product.getGame().getScore().equals("0.0")) {
            tvScore.setVisibility(View.GONE);
        } else {
            tvScore.setVisibility(View.VISIBLE);
            tvScore.setText(product.getGame().getScore());
        }
        // The platform badge is a resource id chosen from the game's operating platform, with an
        // empty second argument, and is loaded through GlideUtils.
        int iv = Dimens.platformLabelIcon(product.getGame().getOperating_platform(), "");
        GlideUtils.loadImage(view.getContext(), iv, rivPlatform);

        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.openGameProductById(v.getContext(), product.getGame().getProduct_id());
            }
        });
    }

    /**
     * Hides the section when there are no related products; otherwise shows the count in the
     * header and a 3-column grid of the related products. pripkey is only passed on when the
     * header opens the full list.
     */
    public static void bindMoreProducts(View view, GameProductBean product, int pripkey) {
        if (product.getProductNum() == 0) {
            view.setVisibility(View.GONE);
            return;
        }

        TextView tvHead = view.findViewById(R.id.tv_head);
        view.findViewById(R.id.ll_head)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRouter.openMoreProduct(v.getContext(), product.getSpu_id(), pripkey);
                    }
                });
        tvHead.setText("更多商品·" + product.getProductNum());
        RecyclerView recyclerView = view.findViewById(R.id.hr_game);
        // The spacing decoration is added only when none exists, so binding again does not stack
        // 9dp gaps; the layout manager and adapter are replaced on each bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacItemDecoration(ScreenUtils.dpToPx(9f)));
        }
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        recyclerView.setAdapter(new MoreProductAdapter(product.getAboutProduct()));
    }

    /**
     * Binds the price section: region tip, history chart, price list, help icon and the headline
     * price taken from the first price entry. The whole section is hidden when the price list is
     * null or empty.
     */
    public static void bindPriceSection(View view, GameProductBean product, PriceCallback callback) {
        final TextView tvPrice = view.findViewById(R.id.tv_discount_price);
        final TextView tvPlusPrice = view.findViewById(R.id.tv_plus_price);
        final RecyclerView rv = view.findViewById(R.id.recyclerview);
        final LineChart lcHistoryPrice = view.findViewById(R.id.lc_game_detail_history_price);
        final LinearLayout lcHistoryPriceParent = view.findViewById(R.id.ll_chart);

        TextView tvTabTip = view.findViewById(R.id.tv_tab_tip);

        // The tip about switching regions is hidden when there is at most one region; with no
        // history it is left as the layout has it.
        if (product.getHistory_price() != null && product.getHistory_price().getHeader() != null && product.getHistory_price().getHeader().size() <= 1) {
            tvTabTip.setVisibility(View.GONE);
        }

        setupHistoryPriceTabs(lcHistoryPriceParent, view.findViewById(R.id.ll_area), lcHistoryPrice,
                product.getHistory_price(),
                product.getPlatform());

        // A new adapter is built on each bind. With more than three prices only the first three
        // rows are shown, plus a footer that opens the full channel list; for example 5 prices
        // give 3 rows and a footer.
        BaseQuickAdapter<GameDetailPriceBean, BaseViewHolder> adapter = new GamePriceListAdapter(product.getPlatform());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.setAdapter(adapter);
        if (product.getPrice_list() != null && product.getPrice_list().size() > 3) {
            View footer = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_pricelist_foot, rv, false);
            adapter.addFooterView(footer);
            adapter.setList(product.getPrice_list().subList(0, 3));
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRouter.openBuyChannel(v.getContext(), product.getPrice_list(), product.getPlatform(), product.getSpu_id());
                }
            });
        } else {
            adapter.setList(product.getPrice_list());
        }

        view.findViewById(R.id.iv_question)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The question icon opens the product's article, passing 1 as the type
                        // argument.
                        ActivityRouter.openGameArticle(v.getContext(), product.getArticle_id(), 1);
                    }
                });

        if (product.getPrice_list() == null || product.getPrice_list().size() == 0) {
            view.setVisibility(View.GONE);
        } else {
            if (product.getPrice_list() != null && product.getPrice_list().size() > 0) {
                GameDetailPriceBean bean = product.getPrice_list().get(0);
                // Sentinels again: 0 shows "免费" and -1 shows "暂无价格"; any other value shows the CNY
                // historical lowest price, not this entry's own discount.
                if (bean.getDiscount() == 0) {
                    tvPrice.setText("免费");
                } else if (bean.getDiscount() == -1) {
                    tvPrice.setText("暂无价格");
                } else {
                    tvPrice.setText(FormatUtils.formatPrefixedAmount("历史最低：¥",
                            bean.getCnyLowestPrice()));
                }
                String s = "";
                // Only the first price entry decides the member price. The label replaces the
                // member text, and the separator is appended to the price text set above.
                if (bean.getPlus_discount() != bean.getDiscount() && MembershipTypes.containsGoldOrPsnType(product.getPlatform())) {
                    if (MembershipTypes.containsPsnType(product.getPlatform())) {
                        s = "Plus会员";
                    } else if (product.getPlatform().contains(4)) {
                        s = "金会员";
                    }

                    tvPlusPrice.setText(s);
                    tvPrice.append("|");
                    // A plus price of 0 appends "免费" after the label, giving "Plus会员免费"; any other
                    // value appends the symbol and amount.
                    if (bean.getPlus_discount() == 0) {
                        tvPlusPrice.append("免费");
                    } else {
                        tvPlusPrice.append(FormatUtils.formatPrefixedAmount(bean.getSymbol(), bean.getPlus_discount()));
                    }
                } else {
                    // Cleared so that member text from an earlier bind does not remain when there
                    // is no member price.
                    tvPlusPrice.setText("");
                }
            }
        }
    }

    /**
     * Binds the player score block: the user's own review or a prompt to rate, the average score,
     * the number of raters and the star distribution bars. Returns the block's root view, which
     * also opens the rating screen.
     */
    public static View bindPlayerScore(View view, GameProductBean product) {
        TextView tvScore = view.findViewById(R.id.tv_game_detail_player_score);
        TextView tvMenber = view.findViewById(R.id.tv_score_menber);
        MHorProgressBar barOne = view.findViewById(R.id.mpb_game_detail_score_one_star);
        MHorProgressBar barTwo = view.findViewById(R.id.mpb_game_detail_score_two_star);
        MHorProgressBar barThr = view.findViewById(R.id.mpb_game_detail_score_three_star);
        MHorProgressBar barFour = view.findViewById(R.id.mpb_game_detail_score_four_star);
        MHorProgressBar barFive = view.findViewById(R.id.mpb_game_detail_score_five_star);
        LinearLayout llScore = view.findViewById(R.id.ll_game_detail_player_score);
        // The view is cast to ScaleRatingBar but held as BaseRatingBar, so the view with this id
        // must be a ScaleRatingBar.
        final BaseRatingBar smallBar = (ScaleRatingBar) view.findViewById(R.id.ratingbar);
        final ScaleRatingBar bigBar = view.findViewById(R.id.scalerating);
        TextView time = view.findViewById(R.id.tv_time);
        TextView content = view.findViewById(R.id.tv_content);
        LinearLayout llPlayed = view.findViewById(R.id.ll_played);
        LinearLayout llNoScore = view.findViewById(R.id.ll_no_score);

        // With no review of their own the user sees the prompt to rate; otherwise the played row
        // shows their date and star rating.
        if (product.getMyReview() == null) {
            llPlayed.setVisibility(View.GONE);
            llNoScore.setVisibility(View.VISIBLE);
        } else {
            llPlayed.setVisibility(View.VISIBLE);
            llNoScore.setVisibility(View.GONE);

            // The time view may be absent from the layout, so it is null-checked. Three zeros are
            // appended to turn the seconds value into a milliseconds string, so "123" becomes
            // "123000" before formatting.
            if (time != null) {
                time.setText(FormatUtils.formatDateString(product.getReivew().getUpdateTime() + "000", "yyyy-MM-dd"));
            }

            smallBar.setRating(product.getMyReview().getScore());
        }

        llNoScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.openGameRating(v.getContext(), product, 2);
            }
        });

        // Returning true consumes every touch, so the big bar never changes its own rating. Action
        // 1 is MotionEvent.ACTION_UP, so the rating screen opens when the finger is lifted.
        bigBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == 1) {
                    ActivityRouter.openGameRating(v.getContext(), product, 2);
                }
                return true;
            }
        });

        if (content != null) {
            // getReivew() is the same field as getMyReview(), so it is null until the user rates.
            if (product.getReivew() != null && !TextUtils.isEmpty(product.getReivew().getContent())) {
                content.setVisibility(View.VISIBLE);
                content.setText(product.getReivew().getContent());
            } else {
                content.setVisibility(View.GONE);
            }
        }

        // An average of "0" or "0.0", or fewer than 10 ratings, gives the empty score background
        // and no text; otherwise the average is shown on the score background.
        String avg = product.getCount_list().getAvg();

        tvScore.setTypeface(TypefaceCache.getInstance().getTitleTypeface());
        if (avg.equals("0") || avg.equals("0.0")) {
            llScore.setBackgroundResource(R.drawable.bg_score_game_none);
            tvScore.setText("");
        } else {
            if (product.getCount_list().getNum() < 10) {
                llScore.setBackgroundResource(R.drawable.bg_score_game_none);
                tvScore.setText("");
            } else {
                llScore.setBackgroundResource(R.drawable.bg_score_game);
                tvScore.setText(avg);
            }
        }

        tvMenber.setText("已有" + product.getCount_list().getPlayed() + "人参与评价");

        // Each bar shows that star's share of all ratings, using integer division with a total of
        // 0 treated as 1: 30 of 120 gives 25. Scores outside 1 to 5 are ignored, and bars with no
        // matching entry keep their previous progress.
        List<GameDetailRatingBean> bean = product.getSpu_grade();
        for (GameDetailRatingBean item : bean) {
            int dur = item.getNum() * 100 / (product.getCount_list().getNum() == 0 ? 1 : product.getCount_list().getNum());
            switch (item.getScore()) {
                case 5:
                    barFive.setDurProgressWithAnim(dur);
                    break;
                case 4:
                    barFour.setDurProgressWithAnim(dur);
                    break;
                case 3:
                    barThr.setDurProgressWithAnim(dur);
                    break;
                case 2:
                    barTwo.setDurProgressWithAnim(dur);
                    break;
                case 1:
                    barOne.setDurProgressWithAnim(dur);
                    break;
            }
        }

        // The whole block opens the same rating screen as the prompt and the big rating bar.
        view.findViewById(R.id.rl_game_detail_player_score)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRouter.openGameRating(v.getContext(), product, 2);
                    }
                });

        return view.findViewById(R.id.rl_game_detail_player_score);
    }
}
