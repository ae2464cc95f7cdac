/*
 * Shows one game's PSN trophy progress: a header built from the PsnCupProgressBean passed in the
 * intent under "data", and a list of that game's trophies fetched in one request. initViews binds
 * the header and builds the adapter, sort menu, PageLoader and click handlers; initEvents then
 * starts a refresh. The refresh calls loadCupProgress, which stores the server list, derives
 * working lists from it and hands display to applySortFilter. The sort menu sets sortMode and the
 * tab strip flips tvYes's selected state; both end in applySortFilter, which picks the list for
 * the current tab and sorts it in place for the current mode.
 */
package com.jalrolia.gamepower.module.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.monke.mprogressbar.MHorProgressBar;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.adapter.DropDownMenuAdapter;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.DropDownMenuBean;
import com.jalrolia.gamepower.bean.PsnAchievementBean;
import com.jalrolia.gamepower.bean.PsnAchievementProgressBean;
import com.jalrolia.gamepower.bean.PsnCupProgressBean;
import com.jalrolia.gamepower.module.mine.adapters.PsnGameCupProgressAdapter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;
import com.jalrolia.gamepower.widget.pop.BottomMenuPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PsnCupProgressActivity extends BaseActivity {
    /**
     * Created in initViews. It is the adapter both for the RecyclerView and for the PageLoader,
     * and every list swap goes through its setList.
     */
    private PsnGameCupProgressAdapter psnGameAdapter;

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    @BindView(R.id.iv_filter)
    ImageView ivFilter;

    @BindView(R.id.lin_filter)
    LinearLayout linFilter;

    @BindView(R.id.lin_tab)
    LinearLayout linTab;

    @BindView(R.id.pop_filter_composite)
    BottomMenuPop mBottomMenuPop;

    @BindView(R.id.cl_game_progress)
    ConstraintLayout mConstraintLayout;

    @BindView(R.id.mhpb_progress)
    MHorProgressBar mhpbProgress;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.riv_game)
    RoundedImageView rivGame;

    @BindView(R.id.rl_refresh)
    MyRefreshLayout rlRefresh;

    @BindView(R.id.tv_copper)
    TextView tvCopper;

    @BindView(R.id.tv_diamond)
    TextView tvDiamond;

    @BindView(R.id.tv_filter)
    TextView tvFilter;

    @BindView(R.id.tv_gold)
    TextView tvGold;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_no)
    TextView tvNo;

    @BindView(R.id.tv_play_time)
    TextView tvPlayTime;

    @BindView(R.id.tv_progress)
    TextView tvProgress;

    @BindView(R.id.tv_sliver)
    TextView tvSliver;

    @BindView(R.id.tv_tags)
    ZFlowLayout tvTags;

    @BindView(R.id.tv_yes)
    TextView tvYes;
    /**
     * Holds the menu id of the chosen sort, 0 to 5, parsed in the menu callback. It starts at 0,
     * the unsorted order as received.
     */
    private int sortMode;
    /**
     * The trophy list exactly as the server returned it. It is never sorted, so modes 0 and the
     * tab toggle can always show the original order.
     */
    private List<PsnAchievementProgressBean> trophyList = new ArrayList<>();
    /**
     * Unearned trophies (is_earn == 0) in server order. It is never sorted, and is used for mode 0
     * on the unearned tab.
     */
    private List<PsnAchievementProgressBean> unearnedList = new ArrayList<>();
    /**
     * The same unearned items as unearnedList, but a separate list that applySortFilter sorts and
     * rearranges in place. Its order carries over from one sort mode to the next until the next
     * load rebuilds it.
     */
    private List<PsnAchievementProgressBean> unearnedSortList = new ArrayList<>();
    /**
     * A copy of trophyList that the sort modes reorder in place, so trophyList itself keeps server
     * order.
     */
    private List<PsnAchievementProgressBean> sortedTrophyList = new ArrayList<>();
    private String psnId;
    private PsnCupProgressBean cupBean;
    /**
     * Wraps the refresh layout and adapter. Both of its listener callbacks reload the full list,
     * because the API returns everything at once.
     */
    private PageLoader refreshController;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_psn_cup_progress;
    }

    /**
     * refreshController is created in initViews, which must already have run. autoRefresh leads to
     * onRefresh and so to loadCupProgress.
     */
    @Override
    protected void initEvents() {
        this.mTitle.setText("奖杯");
        this.refreshController.autoRefresh();
    }

    /**
     * Rebuilds the three derived lists from trophyList after each load. Clearing first keeps
     * repeated refreshes from piling up duplicates. The two unearned lists hold the same elements,
     * but in different list objects, so sorting one leaves the other's order alone. trophyList
     * must be non-null here.
     */
    private void splitTrophyLists() {
        this.sortedTrophyList.clear();
        this.unearnedList.clear();
        this.unearnedSortList.clear();
        for (PsnAchievementProgressBean item : this.trophyList) {
            this.sortedTrophyList.add(item);
        }
        for (PsnAchievementProgressBean item2 : this.trophyList) {
            if (item2.getIs_earn() == 0) {
                this.unearnedList.add(item2);
            }
        }
        for (PsnAchievementProgressBean item3 : this.trophyList) {
            if (item3.getIs_earn() == 0) {
                this.unearnedSortList.add(item3);
            }
        }
    }

    /**
     * Maps a trophy type to a sortable rank: platinum 4, gold 3, silver 2, bronze 1, anything else
     * 0. The comparators compute rank(p2) - rank(p1), so higher ranks come first. For example,
     * gold against platinum gives 4 - 3 = 1, which puts platinum ahead. A null type would throw on
     * equals.
     */
    private int rarityRank(String type) {
        if (type.equals("platinum")) {
            return 4;
        }
        if (type.equals("gold")) {
            return 3;
        }
        if (type.equals("silver")) {
            return 2;
        }
        return type.equals("bronze") ? 1 : 0;
    }

    /**
     * Fetches every trophy for this game and user in one call. The query comes from the intent's
     * cup bean plus the signed-in user's psnId.
     */
    private void loadCupProgress() {
        Map params = new HashMap<>();
        params.put("np_communication_id", this.cupBean.getNp_communication_id());
        params.put("platform", this.cupBean.getPlatform());
        params.put("psn_id", this.psnId);
        params.put("last_play_time", this.cupBean.getLast_play_time());
        // AutoDispose ties the subscription to ON_DESTROY, so a response arriving after the
        // activity is destroyed is dropped instead of touching released views.
        GameApi.getInstance().getPsnAchievements(params).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseObserver<PsnAchievementBean>() {
            @Override
            public void onSuccess(final PsnAchievementBean bean) {
                // trophyList must be replaced before splitTrophyLists runs, because that method
                // copies from it.
                PsnCupProgressActivity.this.trophyList = bean.getTrophy_list();
                PsnCupProgressActivity.this.splitTrophyLists();
                // These times are written back into cupBean because the header click passes
                // cupBean to CupDetailActivity. After a load, that screen receives the times from
                // this response.
                PsnCupProgressActivity.this.cupBean.setFirst_earn_time(bean.getFirst_earn_time());
                PsnCupProgressActivity.this.cupBean.setLast_earn_time(bean.getLast_earn_time());
                PsnCupProgressActivity.this.cupBean.setTime_difference(bean.getTime_difference());
                // The whole list arrives in one response, so replace shows it with the current
                // sort and tab, append uses it as is, and load-more is switched off below.
                PsnCupProgressActivity.this.refreshController.setData(bean.getTrophy_list(), new PageLoader.DataCallback() {
                    @Override
                    public void onReplace() {
                        PsnCupProgressActivity.this.applySortFilter();
                    }

                    @Override
                    public void onAppend() {
                        PsnCupProgressActivity.this.psnGameAdapter.addData(bean.getTrophy_list());
                    }
                });
                // Load-more is turned off both in the controller and in the adapter's load-more
                // module. With the whole list already present, a scroll to the end should not
                // trigger another identical request.
                PsnCupProgressActivity.this.refreshController.setLoadMoreEnabled(false);
                PsnCupProgressActivity.this.psnGameAdapter.getLoadMoreModule().setAutoLoadMore(false);
                PsnCupProgressActivity.this.psnGameAdapter.getLoadMoreModule().setEnableLoadMore(false);
                PsnCupProgressActivity.this.psnGameAdapter.getLoadMoreModule().loadMoreComplete();
                PsnCupProgressActivity.this.psnGameAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Lets the refresh controller end its loading state. The lists from the previous
                // successful load stay as they were.
                PsnCupProgressActivity.this.refreshController.loadFailed();
            }
        });
    }

    /**
     * Splits a comma-separated platform string into tag labels. For example, "PS4,PS5" gives
     * ["PS4", "PS5"]; null or empty gives an empty list. Parts are not trimmed, so "PS4, PS5"
     * keeps the leading space on " PS5".
     */
    private List<String> splitPlatforms(String source) {
        List<String> result = new ArrayList<>();
        if (!TextUtils.isEmpty(source)) {
            String[] strArr = source.split(",");
            for (String platform : strArr) {
                result.add(platform);
            }
        }
        return result;
    }

    /**
     * Fills the header from the bean passed in the intent. It is called once from initViews,
     * before any trophy data loads.
     */
    private void bindCupHeader(final PsnCupProgressBean cup) {
        GlideUtils.loadImage(this, cup.getIcon_url(), this.rivGame);
        this.ivArrow.setVisibility(View.VISIBLE);
        this.tvName.setText(cup.getName());
        // A play duration of 0 hides the line instead of showing 0 hours.
        if (cup.getPlay_duration() == 0) {
            this.tvPlayTime.setText("");
        } else {
            this.tvPlayTime.setText("已游玩：" + FormatUtils.formatHours(cup.getPlay_duration()) + "小时");
        }
        this.tvDiamond.setText("" + cup.getPlatinum());
        this.tvGold.setText("" + cup.getGold());
        this.tvSliver.setText("" + cup.getSilver());
        this.tvCopper.setText("" + cup.getBronze());
        // The progress text sums earned and total counts over all four grades. For example, earned
        // counts 1+2+3+4 = 10 against totals 1+5+14+30 = 50 show "进度:10/50". The bar below uses
        // the bean's own progress value, not this ratio.
        int earned = cup.getPlatinum() + cup.getGold() + cup.getSilver() + cup.getBronze();
        int total = cup.getTotle_platinum() + cup.getTotle_gold() + cup.getTotle_silver() + cup.getTotle_bronze();
        this.tvProgress.setText("进度:" + earned + "/" + total);
        this.mhpbProgress.setDurProgress(cup.getProgress());
        fillTags(this.tvTags, splitPlatforms(cup.getPlatform()));
        this.mConstraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time rather than the cup parameter, so the detail
                // screen gets the bean with any times updated by loadCupProgress.
                if (PsnCupProgressActivity.this.cupBean == null) {
                    return;
                }
                Intent intent = new Intent(PsnCupProgressActivity.this.activityInstance, CupDetailActivity.class);
                intent.putExtra("data", PsnCupProgressActivity.this.cupBean);
                PsnCupProgressActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Chooses the list for the current tab and mode, then hands it to the adapter. A selected
     * tvYes means the unearned tab is showing, matching the toggle in initViews. Modes 1 to 5
     * reorder sortedTrophyList or unearnedSortList in place. Collections.sort is stable, so
     * trophies that tie keep the order left by the previous mode. Any mode value outside 0 to 5
     * leaves the adapter's list unchanged.
     */
    private void applySortFilter() {
        int i = this.sortMode;
        // Mode 0 shows the never-sorted lists, which restores server order whatever mode was used
        // before.
        if (i == 0) {
            if (this.tvYes.isSelected()) {
                this.psnGameAdapter.setList(this.unearnedList);
            } else {
                this.psnGameAdapter.setList(this.trophyList);
            }
        } else if (i == 1) {
            if (this.tvYes.isSelected()) {
                Collections.sort(this.unearnedSortList, new Comparator<PsnAchievementProgressBean>() {
                    @Override
                    public int compare(PsnAchievementProgressBean p1, PsnAchievementProgressBean p2) {
                        return PsnCupProgressActivity.this.rarityRank(p2.getType()) - PsnCupProgressActivity.this.rarityRank(p1.getType());
                    }
                });
                this.psnGameAdapter.setList(this.unearnedSortList);
            } else {
                Collections.sort(this.sortedTrophyList, new Comparator<PsnAchievementProgressBean>() {
                    @Override
                    public int compare(PsnAchievementProgressBean p1, PsnAchievementProgressBean p2) {
                        return PsnCupProgressActivity.this.rarityRank(p2.getType()) - PsnCupProgressActivity.this.rarityRank(p1.getType());
                    }
                });
                this.psnGameAdapter.setList(this.sortedTrophyList);
            }
        } else if (i == 2) {
            if (this.tvYes.isSelected()) {
                Collections.sort(this.unearnedSortList, new Comparator<PsnAchievementProgressBean>() {
                    @Override
                    public int compare(PsnAchievementProgressBean p1, PsnAchievementProgressBean p2) {
                        // Lowest earned rate first.
                        return Double.compare(p1.getEarned_rate(), p2.getEarned_rate());
                    }
                });
                this.psnGameAdapter.setList(this.unearnedSortList);
            } else {
                Collections.sort(this.sortedTrophyList, new Comparator<PsnAchievementProgressBean>() {
                    @Override
                    public int compare(PsnAchievementProgressBean p1, PsnAchievementProgressBean p2) {
                        return Double.compare(p1.getEarned_rate(), p2.getEarned_rate());
                    }
                });
                this.psnGameAdapter.setList(this.sortedTrophyList);
            }
        } else if (i == 3) {
            if (this.tvYes.isSelected()) {
                Collections.sort(this.unearnedSortList, new Comparator<PsnAchievementProgressBean>() {
                    @Override
                    public int compare(PsnAchievementProgressBean p1, PsnAchievementProgressBean p2) {
                        // Highest earned rate first.
                        return Double.compare(p2.getEarned_rate(), p1.getEarned_rate());
                    }
                });
                this.psnGameAdapter.setList(this.unearnedSortList);
            } else {
                Collections.sort(this.sortedTrophyList, new Comparator<PsnAchievementProgressBean>() {
                    @Override
                    public int compare(PsnAchievementProgressBean p1, PsnAchievementProgressBean p2) {
                        return Double.compare(p2.getEarned_rate(), p1.getEarned_rate());
                    }
                });
                this.psnGameAdapter.setList(this.sortedTrophyList);
            }
        } else if (i == 4) {
            if (this.tvYes.isSelected()) {
                Collections.sort(this.unearnedSortList, new Comparator<PsnAchievementProgressBean>() {
                    @Override
                    public int compare(PsnAchievementProgressBean p1, PsnAchievementProgressBean p2) {
                        if (p2.getEarn_time() - p1.getEarn_time() == 0) {
                            return 0;
                        }
                        if (p2.getEarn_time() - p1.getEarn_time() > 0) {
                            return 1;
                        }
                        return -1;
                    }
                });
                this.psnGameAdapter.setList(this.unearnedSortList);
            } else {
                Collections.sort(this.sortedTrophyList, new Comparator<PsnAchievementProgressBean>() {
                    @Override
                    public int compare(PsnAchievementProgressBean p1, PsnAchievementProgressBean p2) {
                        if (p2.getEarn_time() - p1.getEarn_time() == 0) {
                            return 0;
                        }
                        if (p2.getEarn_time() - p1.getEarn_time() > 0) {
                            return 1;
                        }
                        return -1;
                    }
                });
                this.psnGameAdapter.setList(this.sortedTrophyList);
            }
        } else if (i == 5) {
            if (this.tvYes.isSelected()) {
                List<PsnAchievementProgressBean> earnedList = new ArrayList<>();
                Iterator<PsnAchievementProgressBean> iterator = this.unearnedSortList.iterator();
                while (iterator.hasNext()) {
                    PsnAchievementProgressBean item = iterator.next();
                    if (item.getEarn_time() != 0) {
                        earnedList.add(item);
                        // Removing through the iterator avoids the ConcurrentModificationException
                        // that removing directly from the list during the loop would cause.
                        iterator.remove();
                    }
                }
                Collections.sort(earnedList, new Comparator<PsnAchievementProgressBean>() {
                    @Override
                    public int compare(PsnAchievementProgressBean p1, PsnAchievementProgressBean p2) {
                        if (p1.getEarn_time() - p2.getEarn_time() == 0) {
                            return 0;
                        }
                        if (p1.getEarn_time() - p2.getEarn_time() > 0) {
                            return 1;
                        }
                        return -1;
                    }
                });
                this.unearnedSortList.addAll(0, earnedList);
                this.psnGameAdapter.setList(this.unearnedSortList);
            } else {
                // Same reordering as the unearned branch, applied to the full list. Every item in
                // earnedList2 has a non-zero time, so its comparator sorts ascending by earn time.
                List<PsnAchievementProgressBean> earnedList2 = new ArrayList<>();
                Iterator<PsnAchievementProgressBean> iterator2 = this.sortedTrophyList.iterator();
                while (iterator2.hasNext()) {
                    PsnAchievementProgressBean item2 = iterator2.next();
                    if (item2.getEarn_time() != 0) {
                        earnedList2.add(item2);
                        iterator2.remove();
                    }
                }
                Collections.sort(earnedList2, new Comparator<PsnAchievementProgressBean>() {
                    @Override
                    public int compare(PsnAchievementProgressBean p1, PsnAchievementProgressBean p2) {
                        if (p1.getEarn_time() - p2.getEarn_time() == 0) {
                            return 0;
                        }
                        if ((p2.getEarn_time() != 0 || p1.getEarn_time() != 0) && p1.getEarn_time() - p2.getEarn_time() >= 0) {
                            return 1;
                        }
                        return -1;
                    }
                });
                this.sortedTrophyList.addAll(0, earnedList2);
                this.psnGameAdapter.setList(this.sortedTrophyList);
            }
        }
        // Reapplied after every list swap so the adapter's load-more footer stays off, the whole
        // list being already loaded.
        this.psnGameAdapter.getLoadMoreModule().setAutoLoadMore(false);
        this.psnGameAdapter.getLoadMoreModule().setEnableLoadMore(false);
        this.psnGameAdapter.getLoadMoreModule().loadMoreComplete();
        this.psnGameAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * Rebuilds the platform tags from scratch. Clearing first keeps repeated calls from stacking
     * tags, and an empty list leaves the layout empty.
     */
    private void fillTags(ZFlowLayout tv_tags, List<String> tempStringList) {
        tv_tags.removeAllViews();
        if (tempStringList == null || tempStringList.size() == 0) {
            return;
        }
        // -2 is WRAP_CONTENT in both directions. One params object, with a dp4 right margin, is
        // shared by all tags.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, -2);
        params.setMargins(0, 0, Dimens.dp4, 0);
        for (int i = 0; i < tempStringList.size(); i++) {
            // Inflated without a parent, so the tag's TextView can be added to the flow layout
            // directly.
            TextView tv_tag = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_tag_psn, null).findViewById(R.id.tv_tag);
            // -1 is 0xFFFFFFFF, opaque white, drawn on the tag background.
            tv_tag.setTextColor(-1);
            tv_tag.setBackgroundResource(R.drawable.bg_psn_tag);
            tv_tag.setMaxLines(1);
            tv_tag.setEllipsize(TextUtils.TruncateAt.END);
            tv_tag.setText(tempStringList.get(i));
            tv_tags.addView(tv_tag, params);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Requires a signed-in PSN user. psnId becomes a query parameter on every load.
        this.psnId = UserManager.getPsnUserInfo().getPsn_id();
        // The screen depends on the caller passing a PsnCupProgressBean under "data".
        // bindCupHeader dereferences it right away.
        PsnCupProgressBean psnCupProgressBean = (PsnCupProgressBean) getIntent().getParcelableExtra("data");
        this.cupBean = psnCupProgressBean;
        bindCupHeader(psnCupProgressBean);
        PsnGameCupProgressAdapter psnGameCupProgressAdapter = new PsnGameCupProgressAdapter();
        this.psnGameAdapter = psnGameCupProgressAdapter;
        this.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerview.setAdapter(psnGameCupProgressAdapter);
        this.psnGameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PsnAchievementProgressBean bean = (PsnAchievementProgressBean) adapter.getItem(position);
                Intent intent = new Intent(PsnCupProgressActivity.this.activityInstance, PsnCupDetailInfoActivity.class);
                intent.putExtra("is_from_list", true);
                intent.putExtra("trophy_id", bean.getId());
                PsnCupProgressActivity.this.startActivity(intent);
            }
        });
        // The menu ids "0" to "5" are parsed into sortMode and must match the branches in
        // applySortFilter.
        List<DropDownMenuBean> psn_cup_progress_menu = new ArrayList<>();
        psn_cup_progress_menu.add(new DropDownMenuBean("0", "默认排序"));
        psn_cup_progress_menu.add(new DropDownMenuBean("1", "奖杯材质"));
        psn_cup_progress_menu.add(new DropDownMenuBean("2", "获取率低"));
        psn_cup_progress_menu.add(new DropDownMenuBean("3", "获取率高"));
        psn_cup_progress_menu.add(new DropDownMenuBean("4", "最近获取"));
        psn_cup_progress_menu.add(new DropDownMenuBean("5", "最早获取"));
        this.mBottomMenuPop.setMenuData(psn_cup_progress_menu, new DropDownMenuAdapter.OnSelectListener() {
            @Override
            public void onSelected() {
                // Re-sorts immediately, using whichever tab is current.
                PsnCupProgressActivity.this.sortMode = Integer.parseInt(PsnCupProgressActivity.this.mBottomMenuPop.getCurSelectItem().getMenuId());
                PsnCupProgressActivity.this.tvFilter.setText(PsnCupProgressActivity.this.mBottomMenuPop.getCurSelectItem().getMenuName());
                PsnCupProgressActivity.this.mBottomMenuPop.dismiss();
                PsnCupProgressActivity.this.applySortFilter();
            }
        });
        // Both refresh and load-more call the same full reload, since the API has no paging.
        this.refreshController = new PageLoader(this.rlRefresh, this.psnGameAdapter, new PageLoader.LoadListener() {
            @Override
            public void onRefresh() {
                PsnCupProgressActivity.this.loadCupProgress();
            }

            @Override
            public void onLoadMore() {
                PsnCupProgressActivity.this.loadCupProgress();
            }
        });
        this.linFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PsnCupProgressActivity.this.mBottomMenuPop.show();
            }
        });
        this.linTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until a load has produced trophies, so the tab cannot switch to an
                // empty list.
                if (PsnCupProgressActivity.this.trophyList.size() == 0) {
                    return;
                }
                if (PsnCupProgressActivity.this.tvYes.isSelected()) {
                    PsnCupProgressActivity.this.tvYes.setSelected(false);
                    PsnCupProgressActivity.this.tvNo.setSelected(true);
                    PsnCupProgressActivity.this.tvYes.setTextColor(PsnCupProgressActivity.this.getResources().getColor(R.color.font_light_gray));
                    PsnCupProgressActivity.this.tvNo.setTextColor(PsnCupProgressActivity.this.getResources().getColor(R.color.black));
                    PsnCupProgressActivity.this.tvYes.setBackgroundResource(0);
                    PsnCupProgressActivity.this.tvNo.setBackgroundResource(R.drawable.btn_comment_screen);
                    // This setList and the one in the other branch only set the list briefly.
                    // applySortFilter below replaces it with the list for the current mode, which
                    // may be a sorted one.
                    PsnCupProgressActivity.this.psnGameAdapter.setList(PsnCupProgressActivity.this.trophyList);
                } else {
                    PsnCupProgressActivity.this.psnGameAdapter.setList(PsnCupProgressActivity.this.unearnedList);
                    PsnCupProgressActivity.this.tvYes.setSelected(true);
                    PsnCupProgressActivity.this.tvNo.setSelected(false);
                    PsnCupProgressActivity.this.tvYes.setTextColor(PsnCupProgressActivity.this.getResources().getColor(R.color.black));
                    PsnCupProgressActivity.this.tvNo.setTextColor(PsnCupProgressActivity.this.getResources().getColor(R.color.font_light_gray));
                    PsnCupProgressActivity.this.tvYes.setBackgroundResource(R.drawable.btn_comment_screen);
                    PsnCupProgressActivity.this.tvNo.setBackgroundResource(0);
                }
                PsnCupProgressActivity.this.applySortFilter();
            }
        });
    }

    @Override
    protected Presenter createPresenter() {
        // No presenter: this screen calls GameApi directly.
        return null;
    }
}
