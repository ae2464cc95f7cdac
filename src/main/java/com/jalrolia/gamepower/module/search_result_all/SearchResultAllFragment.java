/*
 * Shows one page that combines four kinds of search result (event types 1 to 3 are article lists
 * and type 4 is discount games), each in its own section with a header, a list and a "more" link.
 * Pull-to-refresh through PageLoader reads the search term from the host SearchResultActivity,
 * resets the four loaded flags and posts "reload_search_result" on RxBus. Results come back one
 * section at a time through updateSearchResultData, which fills that section, reconsiders the
 * empty view and ends the refresh. initView must create the adapters before loadData builds the
 * PageLoader around gameAdapter. loadData registers with the bus, and onDestroy unregisters.
 */
package com.jalrolia.gamepower.module.search_result_all;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DiscountGameAdapter;
import com.jalrolia.gamepower.adapter.HomeArticleAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.module.search_result.SearchResultActivity;
import com.jalrolia.gamepower.utils.KeyboardUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.Objects;

public class SearchResultAllFragment extends BaseFragment<SearchResultAllPresenter> implements SearchResultAllView{

    @BindView(R.id.tv_search_result_all_info)
    TextView tv_search_result_all_info;
    @BindView(R.id.ll_search_result_all_info)
    LinearLayout ll_search_result_all_info;
    @BindView(R.id.rv_search_result_all_info)
    RecyclerView rv_search_result_all_info;

    @BindView(R.id.v_empty)
    View v_empty;
    @BindView(R.id.srl_search_result_all_refresh)
    MyRefreshLayout srl_search_result_all_refresh;

    @BindView(R.id.tv_search_result_all_reviews)
    TextView tv_search_result_all_reviews;
    @BindView(R.id.ll_search_result_all_reviews)
    LinearLayout ll_search_result_all_reviews;
    @BindView(R.id.rv_search_result_all_reviews)
    RecyclerView rv_search_result_all_reviews;

    @BindView(R.id.tv_search_result_all_strategy)
    TextView tv_search_result_all_strategy;
    @BindView(R.id.ll_search_result_all_strategy)
    LinearLayout ll_search_result_all_strategy;
    @BindView(R.id.rv_search_result_all_strategy)
    RecyclerView rv_search_result_all_strategy;

    @BindView(R.id.tv_search_result_all_game)
    TextView tv_search_result_all_game;
    @BindView(R.id.ll_search_result_all_game)
    LinearLayout ll_search_result_all_game;
    @BindView(R.id.rv_search_result_all_game)
    RecyclerView rv_search_result_all_game;

    @BindView(R.id.tv_search_result_all_info_more)
    TextView tv_search_result_all_info_more;
    @BindView(R.id.tv_search_result_all_reviews_more)
    TextView tv_search_result_all_reviews_more;
    @BindView(R.id.tv_search_result_all_strategy_more)
    TextView tv_search_result_all_strategy_more;
    @BindView(R.id.tv_search_result_all_game_more)
    TextView tv_search_result_all_game_more;

    /**
     * Search term taken from the host activity at each refresh and sent as the payload of the
     * reload event.
     */
    private String keyword;

    private HomeArticleAdapter infoAdapter;
    private HomeArticleAdapter reviewsAdapter;
    private HomeArticleAdapter strategyAdapter;
    private DiscountGameAdapter gameAdapter;

    /**
     * Created in loadData; onVisible and initData call autoRefresh on it, so they depend on
     * loadData having run first.
     */
    private PageLoader refreshHelper;


    /**
     * These four flags are set to false when a refresh starts, and each is set to true when its
     * section's result event arrives; updateEmptyView reads them.
     */
    private boolean infoLoaded;
    private boolean gameLoaded;
    private boolean reviewsLoaded;
    private boolean strategyLoaded;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result_all;
    }

    @Override
    protected SearchResultAllPresenter createPresenter() {
        return new SearchResultAllPresenterImpl();
    }

    /**
     * Makes the section headers bold and sets up each list; the null checks mean an adapter and
     * its RecyclerView setup are created only while that adapter field is still null.
     */
    @Override
    protected void initView() {
        tv_search_result_all_info.getPaint().setFakeBoldText(true);
        tv_search_result_all_reviews.getPaint().setFakeBoldText(true);
        tv_search_result_all_strategy.getPaint().setFakeBoldText(true);
        tv_search_result_all_game.getPaint().setFakeBoldText(true);
        // For each list, requireNonNull throws if the RecyclerView has no item animator, and the
        // cast assumes that animator is a SimpleItemAnimator; change animations are turned off for
        // item updates.
        if(infoAdapter == null) {
            infoAdapter = new HomeArticleAdapter();
            rv_search_result_all_info.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_search_result_all_info.setAdapter(infoAdapter);
            ((SimpleItemAnimator) Objects.requireNonNull(rv_search_result_all_info.getItemAnimator())).setSupportsChangeAnimations(false);
        }

        if(reviewsAdapter == null) {
            reviewsAdapter = new HomeArticleAdapter();
            rv_search_result_all_reviews.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_search_result_all_reviews.setAdapter(reviewsAdapter);
            ((SimpleItemAnimator) Objects.requireNonNull(rv_search_result_all_reviews.getItemAnimator())).setSupportsChangeAnimations(false);
        }

        if(strategyAdapter == null) {
            strategyAdapter = new HomeArticleAdapter();
            rv_search_result_all_strategy.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_search_result_all_strategy.setAdapter(strategyAdapter);
            ((SimpleItemAnimator) Objects.requireNonNull(rv_search_result_all_strategy.getItemAnimator())).setSupportsChangeAnimations(false);
        }

        if(gameAdapter == null) {
            gameAdapter = new DiscountGameAdapter();
            rv_search_result_all_game.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_search_result_all_game.setAdapter(gameAdapter);
            ((SimpleItemAnimator) Objects.requireNonNull(rv_search_result_all_game.getItemAnimator())).setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected void loadData() {
        RxBus.get().register(this);
        // PageLoader is given only gameAdapter, though the reload fills all four sections.
        refreshHelper = new PageLoader(srl_search_result_all_refresh, gameAdapter, new PageLoader.LoadListener() {
            @Override
            public void onRefresh() {
                // With no host activity there is no search term to read, so refreshing is switched
                // off.
                if(getActivity() != null) {
                    // The cast assumes the host is a SearchResultActivity; any other host throws
                    // ClassCastException.
                    keyword = ((SearchResultActivity) getActivity()).getSearchTerm();
                    if(!keyword.isEmpty()) {
                        KeyboardUtils.hideKeyboard(getActivity());

                        // Clearing the flags keeps results from an earlier search from deciding
                        // the empty view for this one.
                        strategyLoaded = false;
                        reviewsLoaded = false;
                        infoLoaded = false;
                        gameLoaded = false;
                        // The keyword goes out on the bus; each section's result later arrives
                        // through updateSearchResultData.
                        RxBus.get().post("reload_search_result", keyword);
                    }else {
                        // No reload is posted on this path, so the finishLoading call in
                        // updateSearchResultData never runs for it; the refresh layout is disabled
                        // instead.
                        ToastUtil.showShort(MyApplication.stringFromRes(R.string.tip_search_term_is_empty));
                        srl_search_result_all_refresh.setEnabled(false);
                    }
                }else {
                    srl_search_result_all_refresh.setEnabled(false);
                }
            }

            // Left empty, so this page never loads further pages.
            @Override
            public void onLoadMore() {

            }
        });

        // Tab indexes differ from the event type numbers: games open tab 1 here but are event type
        // 4, and info is tab 2 but event type 1. requireNonNull throws if a click arrives after
        // the fragment is detached.
        tv_search_result_all_game_more.setOnClickListener(v -> ((SearchResultActivity) Objects.requireNonNull(getActivity())).selectTab(1));
        tv_search_result_all_info_more.setOnClickListener(v -> ((SearchResultActivity) Objects.requireNonNull(getActivity())).selectTab(2));
        tv_search_result_all_reviews_more.setOnClickListener(v -> ((SearchResultActivity) Objects.requireNonNull(getActivity())).selectTab(3));
        tv_search_result_all_strategy_more.setOnClickListener(v -> ((SearchResultActivity) Objects.requireNonNull(getActivity())).selectTab(4));

    }

    /**
     * Starts a refresh each time the fragment becomes visible, which re-reads the search term and
     * posts a new reload.
     */
    @Override
    protected void onVisible() {
        refreshHelper.autoRefresh();
    }

    /**
     * The payload is ignored; this event only triggers the same refresh as becoming visible.
     */
    @Subscribe(tags = {@Tag("get_search_result")}, thread = EventThread.MAIN_THREAD)
    public void initData(Object data){
        refreshHelper.autoRefresh();
    }

    /**
     * Each event fills exactly one section, chosen by its type. For example, a type 4 event with
     * an empty discount list hides the game section, passes null to gameAdapter and sets
     * gameLoaded. A type outside 1 to 4 matches no case, so it changes no section but still runs
     * the two calls after the switch.
     */
    @Subscribe(tags = {@Tag("update_search_result_data")}, thread = EventThread.MAIN_THREAD)
    public void updateSearchResultData(RxBusEvent.SearchResultEvent event){
        switch (event.getType()){
            case 1://资讯
                if(event.getArticleList() == null || event.getArticleList().isEmpty()){
                    ll_search_result_all_info.setVisibility(View.GONE);
                    infoAdapter.setList(null);
                }else {
                    ll_search_result_all_info.setVisibility(View.VISIBLE);
                    infoAdapter.setList(event.getArticleList());
                }
                infoLoaded = true;
                break;
            case 2://评测
                if(event.getArticleList() == null || event.getArticleList().isEmpty()){
                    ll_search_result_all_reviews.setVisibility(View.GONE);
                    reviewsAdapter.setList(null);
                }else {
                    ll_search_result_all_reviews.setVisibility(View.VISIBLE);
                    reviewsAdapter.setList(event.getArticleList());
                }
                reviewsLoaded = true;
                break;
            case 3://攻略
                if(event.getArticleList() == null || event.getArticleList().isEmpty()){
                    ll_search_result_all_strategy.setVisibility(View.GONE);
                    strategyAdapter.setList(null);
                }else {
                    ll_search_result_all_strategy.setVisibility(View.VISIBLE);
                    strategyAdapter.setList( event.getArticleList());
                }
                strategyLoaded = true;
                break;
            case 4://折扣游戏
                if(event.getDiscountGameList() == null || event.getDiscountGameList().isEmpty()){
                    ll_search_result_all_game.setVisibility(View.GONE);
                    gameAdapter.setList(null);
                }else {
                    ll_search_result_all_game.setVisibility(View.VISIBLE);
                    gameAdapter.setList(event.getDiscountGameList());
                }
                gameLoaded = true;
                break;
        }
        // Runs after every event, but updateEmptyView changes nothing until the fourth section has
        // reported.
        updateEmptyView();
        // Called once per section event, so the refresh indicator ends when the first of the four
        // results arrives, not the last.
        refreshHelper.finishLoading();
    }

    // shows the empty view only once all four sections have reported back
    private void updateEmptyView(){
        if(gameLoaded && infoLoaded && reviewsLoaded && strategyLoaded){
            // This checks the adapters' data, not the event lists. For example, if the games
            // section holds 3 items and the other three are empty, the empty view is hidden.
            if(gameAdapter.getData().isEmpty()
                    && infoAdapter.getData().isEmpty()
                    && reviewsAdapter.getData().isEmpty()
                    && strategyAdapter.getData().isEmpty()){
                v_empty.setVisibility(View.VISIBLE);
            }else {
                v_empty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, which matches the registration made in loadData.
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
