/*
 * Shows one Steam game's achievements with a header, a two-state tab and a sort menu. initViews
 * reads the game from the intent and the stored Steam id, fills the header, and wires the adapter,
 * sort menu, PageLoader and click handlers; initEvents relies on the refreshHelper that initViews
 * created. Each successful load replaces achievements, rebuilds the derived lists in
 * splitAchievements and passes display to applySort, which picks a list by tab state and sortType,
 * sorts it in place and gives it to the adapter. Load-more is switched off after every load and
 * every sort.
 */
package com.jalrolia.gamepower.module.mine;

import com.uber.autodispose.AutoDispose;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DropDownMenuAdapter;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.DropDownMenuBean;
import com.jalrolia.gamepower.bean.SteamGameAchievementBean;
import com.jalrolia.gamepower.bean.SteamGameBean;
import com.jalrolia.gamepower.module.mine.adapters.SteamGameCupProgressAdapter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.pop.BottomMenuPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SteamCupProgressActivity extends BaseActivity {

    @BindView(R.id.riv_game)
    RoundedImageView rivGame;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.lin_tab)
    LinearLayout linTab;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.lin_filter)
    LinearLayout linFilter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_refresh)
    MyRefreshLayout rlRefresh;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.cl_game_progress)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.pop_filter_composite)
    BottomMenuPop mBottomMenuPop;
    @BindView(R.id.tv_time_duration_total)
    TextView tvTime;
    @BindView(R.id.tv_time_duration)
    TextView tvWeek;

    /**
     * Latest server list, replaced whole on each successful load; the three lists below are
     * rebuilt from it.
     */
    private List<SteamGameAchievementBean> achievements = new ArrayList<>();
    /**
     * Entries whose unlock time is zero, left in server order and shown under the default sort
     * while tvYes is selected.
     */
    private List<SteamGameAchievementBean> pendingAchievements = new ArrayList<>();
    /**
     * Holds the same zero-unlock-time entries as pendingAchievements but in its own list, so
     * sorting it in place leaves pendingAchievements in server order.
     */
    private List<SteamGameAchievementBean> lockedAchievements = new ArrayList<>();
    /**
     * Copy of achievements that applySort reorders in place while tvYes is not selected, so
     * achievements itself keeps server order for the default sort.
     */
    private List<SteamGameAchievementBean> allAchievements = new ArrayList<>();


    /**
     * Parsed from the chosen menu id: 0 keeps server order, 2 and 3 sort by percent, 4 and 5 by
     * unlock time; any other value leaves the adapter list as it is.
     */
    private int sortType = 0;
    /**
     * Created in initViews; initEvents calls autoRefresh on it, so it must exist by then.
     */
    private PageLoader refreshHelper;
    private SteamGameCupProgressAdapter adapter;

    private SteamGameBean game;
    private String steamId;

    /**
     * Rebuilds the derived lists from achievements in three passes, clearing them first so entries
     * from an earlier load are dropped. Example: unlock times [0, 1700, 0] give allAchievements
     * all three entries, and pendingAchievements and lockedAchievements each the first and third.
     */
    private void splitAchievements() {
        allAchievements.clear();
        pendingAchievements.clear();
        lockedAchievements.clear();
        for (SteamGameAchievementBean steamGameAchievementBean : achievements) {
            allAchievements.add(steamGameAchievementBean);
        }
        for (SteamGameAchievementBean steamGameAchievementBean : achievements) {
            if (steamGameAchievementBean.getUnlocktime() == 0) {
                pendingAchievements.add(steamGameAchievementBean);
            }
        }
        for (SteamGameAchievementBean steamGameAchievementBean : achievements) {
            if (steamGameAchievementBean.getUnlocktime() == 0) {
                lockedAchievements.add(steamGameAchievementBean);
            }
        }
    }

    @Override
    protected void initEvents() {
        mTitle.setText("成就");
        // Triggers a refresh through refreshHelper, whose onRefresh listener calls
        // loadAchievements.
        refreshHelper.autoRefresh();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Read once here; loadAchievements sends it as the steamid parameter.
        steamId = UserManager.getSteamUserInfo().getSteamid();
        // The game must have been put into the intent as a Serializable under "data";
        // bindGameHeader and loadAchievements both dereference it.
        game = (SteamGameBean) getIntent().getSerializableExtra("data");

        bindGameHeader(game);


        adapter = new SteamGameCupProgressAdapter();

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SteamGameAchievementBean item = (SteamGameAchievementBean) adapter.getItem(position);
            }
        });

        // Each menu id is parsed to an int in onSelected and becomes sortType, so ids must stay
        // numeric and match the branches of applySort.
        List<DropDownMenuBean> menuList = new ArrayList<>();
        menuList.add(new DropDownMenuBean("0", "默认排序"));
        menuList.add(new DropDownMenuBean("4", "最近获取"));
        menuList.add(new DropDownMenuBean("5", "最早获取"));
        menuList.add(new DropDownMenuBean("3", "获取率高"));
        menuList.add(new DropDownMenuBean("2", "获取率低"));
        mBottomMenuPop.setMenuData(menuList, new DropDownMenuAdapter.OnSelectListener() {
            @Override
            public void onSelected() {
                sortType = Integer.parseInt(mBottomMenuPop.getCurSelectItem().getMenuId());
                tvFilter.setText(mBottomMenuPop.getCurSelectItem().getMenuName());
                mBottomMenuPop.dismiss();
                // Re-sorts the data already held instead of requesting it again.
                applySort();
            }
        });

        // Refresh and load-more run the same request, because loadAchievements takes no page
        // argument.
        refreshHelper = new PageLoader(rlRefresh, adapter, new PageLoader.LoadListener() {
            @Override
            public void onRefresh() {
                loadAchievements();
            }

            @Override
            public void onLoadMore() {
                loadAchievements();
            }
        });

        linFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomMenuPop.show();
            }
        });

        linTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进行数据筛选

                if (achievements.size() == 0) {
                    // Taps are ignored until a load has returned at least one achievement, so the
                    // tab state does not change on an empty list.
                    return;
                }

                // Flips the tab: if tvYes was selected, tvNo becomes selected and all entries
                // show; otherwise tvYes becomes selected and the zero-unlock-time entries show.
                if (tvYes.isSelected()) {
                    tvYes.setSelected(false);
                    tvNo.setSelected(true);
                    tvYes.setTextColor(getResources().getColor(R.color.font_light_gray));
                    tvNo.setTextColor(getResources().getColor(R.color.black));
                    tvYes.setBackgroundResource(0);
                    tvNo.setBackgroundResource(R.drawable.btn_comment_screen);

                    adapter.setList(achievements);

                } else {//未获得
                    adapter.setList(pendingAchievements);


                    tvYes.setSelected(true);
                    tvNo.setSelected(false);
                    tvYes.setTextColor(getResources().getColor(R.color.black));
                    tvNo.setTextColor(getResources().getColor(R.color.font_light_gray));
                    tvYes.setBackgroundResource(R.drawable.btn_comment_screen);
                    tvNo.setBackgroundResource(0);
                }

                // Applies the current sort for the new tab state, which replaces the list set just
                // above.
                applySort();
            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_steam_cup_progress;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    /**
     * Requests the game's achievements for the stored Steam id. AutoDispose ties the subscription
     * to ON_DESTROY, so its callbacks stop once the activity is destroyed.
     */
    private void loadAchievements() {
        Map<String, Object> params = new HashMap<>();
        // The appid parameter is taken from the game's np_communication_id field.
        params.put("appid", game.getNp_communication_id());
        params.put("steamid", steamId);

        GameApi.getInstance()
                .getSteamGameAchievements(params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<SteamGameAchievementBean>>() {
                    @Override
                    public void onSuccess(List<SteamGameAchievementBean> data) {
                        // The new list is stored and split before setData, so applySort in
                        // onReplace works on this response.
                        achievements = data;
                        splitAchievements();
                        // On replace, applySort picks and sorts the list for the current tab; on
                        // append, the response is added to the adapter unsorted.
                        refreshHelper.setData(data, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                applySort();
                            }

                            @Override
                            public void onAppend() {
                                adapter.addData(data);
                            }
                        });
                        // Load-more is disabled on the PageLoader and on the adapter's module, and
                        // loadMoreComplete ends any pending load-more state.
                        refreshHelper.setLoadMoreEnabled(false);
                        adapter.getLoadMoreModule().setAutoLoadMore(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(false);
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Lets the PageLoader leave its loading state after the base observer has
                        // handled the error.
                        refreshHelper.loadFailed();
                    }
                });
    }

    /**
     * Fills the header from the game: icon, name and the two play-time lines.
     */
    private void bindGameHeader(SteamGameBean game) {
        ivArrow.setVisibility(View.VISIBLE);


        String totalTimeStr = "总时长 " + FormatUtils.formatHours(game.getPlay_duration()) + "h";
        String weekTimeStr = "两周内 " + FormatUtils.formatHours(game.getPlaytime_2weeks()) + "h";
        SpannableStringBuilder builder = new SpannableStringBuilder(totalTimeStr);
        // The span covers indices 0 to 3, the three-character label before the space, so only the
        // label takes this color and the hours keep the view's own color.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA3A3A3")), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTime.setText(builder);

        SpannableStringBuilder builderWeek = new SpannableStringBuilder(weekTimeStr);
        builderWeek.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA3A3A3")), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvWeek.setText(builderWeek);

        GlideUtils.loadImage(this,
                game.getIcon_url(),
                rivGame);
        tvName.setText(game.getName());
    }

    /**
     * Picks a list by tab state and sortType, sorts it in place and hands it to the adapter.
     * Sorted lists keep their new order until the next load rebuilds them, so each sort starts
     * from the previous order, and since Collections.sort is stable, equal keys keep that order.
     */
    private void applySort() {
        // The default sort shows server order: pending entries when tvYes is selected, otherwise
        // achievements.
        if (sortType == 0) {
            if (tvYes.isSelected()) {
                adapter.setList(pendingAchievements);
            } else {
                adapter.setList(achievements);
            }
        } else if (sortType == 2) {
            if (tvYes.isSelected()) {
                // Ascending percent: rates 40.0, 2.5 and 10.0 come out as 2.5, 10.0, 40.0.
                Collections.sort(lockedAchievements, new Comparator<SteamGameAchievementBean>() {
                    @Override
                    public int compare(SteamGameAchievementBean detail1, SteamGameAchievementBean detail2) {
                        // Lowest rate comes first.
                        return Double.compare(detail1.getPercent(), detail2.getPercent());
                    }
                });

                adapter.setList(lockedAchievements);
            } else {
                Collections.sort(allAchievements, new Comparator<SteamGameAchievementBean>() {
                    @Override
                    public int compare(SteamGameAchievementBean detail1, SteamGameAchievementBean detail2) {
                        return Double.compare(detail1.getPercent(), detail2.getPercent());
                    }
                });

                adapter.setList(allAchievements);
            }

        } else if (sortType == 3) {
            //获取率高
            if (tvYes.isSelected()) {
                Collections.sort(lockedAchievements, new Comparator<SteamGameAchievementBean>() {
                    @Override
                    public int compare(SteamGameAchievementBean detail1, SteamGameAchievementBean detail2) {
                        // Swapping the arguments gives descending percent: 40.0, 2.5 and 10.0 come
                        // out as 40.0, 10.0, 2.5.
                        return Double.compare(detail2.getPercent(), detail1.getPercent());
                    }
                });

                adapter.setList(lockedAchievements);
            } else {
                Collections.sort(allAchievements, new Comparator<SteamGameAchievementBean>() {
                    @Override
                    public int compare(SteamGameAchievementBean detail1, SteamGameAchievementBean detail2) {
                        return Double.compare(detail2.getPercent(), detail1.getPercent());
                    }
                });

                adapter.setList(allAchievements);
            }
        } else if (sortType == 4) {
            //最近获取时间排序
            if (tvYes.isSelected()) {
                Collections.sort(lockedAchievements, new Comparator<SteamGameAchievementBean>() {
                    @Override
                    public int compare(SteamGameAchievementBean detail1, SteamGameAchievementBean detail2) {
                        // Descending unlock time puts the latest unlock first and entries with
                        // time zero last.
                        return Long.compare(detail2.getUnlocktime(), detail1.getUnlocktime());
                    }
                });
                adapter.setList(lockedAchievements);
            } else {
                Collections.sort(allAchievements, new Comparator<SteamGameAchievementBean>() {
                    @Override
                    public int compare(SteamGameAchievementBean detail1, SteamGameAchievementBean detail2) {
                        return Long.compare(detail2.getUnlocktime(), detail1.getUnlocktime());
                    }
                });
                adapter.setList(allAchievements);
            }
        } else if (sortType == 5) {
            //最早获取时间排序
            if (tvYes.isSelected()) {
                //将已获得的放最前面去
                List<SteamGameAchievementBean> achievedList = new ArrayList<>();
                // Entries with a nonzero unlock time are moved out through the iterator, the form
                // of removal that is allowed during iteration.
                Iterator<SteamGameAchievementBean> iter = lockedAchievements.iterator();
                while (iter.hasNext()) {
                    SteamGameAchievementBean achievementBean = iter.next();
                    //如果获取了，就收集起来
                    if (achievementBean.getUnlocktime() != 0) {
                        achievedList.add(achievementBean);
                        iter.remove();
                    }
                }

                // Ascending unlock time puts the earliest unlock first.
                Collections.sort(achievedList, new Comparator<SteamGameAchievementBean>() {
                    @Override
                    public int compare(SteamGameAchievementBean detail1, SteamGameAchievementBean detail2) {
                        return Long.compare(detail1.getUnlocktime(), detail2.getUnlocktime());
                    }
                });


                lockedAchievements.addAll(0, achievedList);
                adapter.setList(lockedAchievements);
            } else {
                //将获得的放最前面去
                List<SteamGameAchievementBean> achievedList = new ArrayList<>();
                Iterator<SteamGameAchievementBean> iter = allAchievements.iterator();
                while (iter.hasNext()) {
                    SteamGameAchievementBean achievementBean = iter.next();
                    //如果获取了，就收集起来
                    if (achievementBean.getUnlocktime() != 0) {
                        achievedList.add(achievementBean);
                        iter.remove();
                    }
                }
                Collections.sort(achievedList, new Comparator<SteamGameAchievementBean>() {
                    @Override
                    public int compare(SteamGameAchievementBean detail1, SteamGameAchievementBean detail2) {
                        return Long.compare(detail1.getUnlocktime(), detail2.getUnlocktime());
                    }
                });
                // Inserting at index zero places the unlocked entries, earliest first, ahead of
                // the rest in their earlier order; unlock times [0, 300, 100] become [100, 300,
                // 0].
                allAchievements.addAll(0, achievedList);

                adapter.setList(allAchievements);
            }
        }

        // Load-more is switched off again after every sort, matching the state set after a load.
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().loadMoreComplete();
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }
}
