/*
 * Shows one paged, pull-to-refresh list whose content depends on the "type" and "style" arguments.
 * It can show general, review, strategy or searched articles, or searched discount games when type
 * is 4. onArgumentsReceived reads the bundle, initView builds the matching adapter and optional
 * header, and loadData wraps that adapter in a PageLoader whose listener picks the presenter call
 * for refresh and load-more. The presenter answers through the OtherPageView callbacks, which hand
 * each page to the PageLoader to replace or extend the list. RxBus handlers, registered in
 * loadData and unregistered in onDestroy, keep the list in step with deletions, likes, search
 * terms and platform changes posted elsewhere.
 */
package com.jalrolia.gamepower.module.other_page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.jalrolia.power.lib.paging.PageLoader;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.opensource.svgaplayer.SVGAImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DiscountGameAdapter;
import com.jalrolia.gamepower.adapter.HomeArticleAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.ArticleAllBean;
import com.jalrolia.gamepower.bean.ArticleListBean;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.home.HomePageFragment;
import com.jalrolia.gamepower.module.write_article.WriteArticleActivity;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class OtherPageFragment extends BaseFragment<OtherPagePresenter> implements OtherPageView {

    @BindView(R.id.srl_other_page_refresh)
    MyRefreshLayout srl_other_page_refresh;

    @BindView(R.id.rv_other_page_list)
    RecyclerView rv_info;

    @BindView(R.id.ll_other_page_write_type)
    LinearLayout ll_other_page_write_type;

    @BindView(R.id.iv_other_page_write_type)
    ImageView iv_other_page_write_type;

    @BindView(R.id.tv_other_page_write_type)
    TextView tv_other_page_write_type;

    @BindView(R.id.svg_load)
    SVGAImageView svg_load;

    /**
     * Used for every type except 4; it is created only in initView, so the RxBus handlers check it
     * for null before touching it.
     */
    private HomeArticleAdapter articleAdapter;

    /**
     * Used only when type is 4, where articleAdapter stays null.
     */
    private DiscountGameAdapter discountAdapter;

    /**
     * Created in loadData around whichever adapter initView built, so loadData relies on initView
     * having run first; it also supplies the page number for every presenter request.
     */
    private PageLoader refresher;

    /**
     * Passed to the article adapter's onHeaderVisibilityChanged in initView.
     */
    private boolean simpleItemType;

    /**
     * 1 means review articles, 2 strategy articles, 3 searched articles, 4 searched games; any
     * other value loads the general article list.
     */
    private int type;

    /**
     * Sent as the first argument of every article request, including searches.
     */
    private int tabId;

    /**
     * Starts from the arguments and is replaced by each "reload_search_result" event.
     */
    private String searchTerm;

    /**
     * 游戏名称，针对写文章使用
     */
    private String gameName;

    /**
     * Sent with general and sorted article requests; it is read from the arguments, then re-read
     * from getUserPlatforms when hosted by HomeActivity and on every "article_refresh" event.
     */
    private String platforms = "";

    /**
     * 1 adds a sort header with recommended circles and uses sorted requests; 3 adds a disclosure
     * header; other values add no header.
     */
    private int style;

    /**
     * 排序方式，1默认
     */
    private int sortId = 1;

    /**
     * Exists only when style is 1; showCircles writes into it.
     */
    private HomeArticleAdapter.HeadPostSortViewHolder postSortHolder;

    /**
     * Exists only when style is 3; showDisclosures writes into it.
     */
    private HomeArticleAdapter.DisclosureHeadViewHolder disclosureHolder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_page;
    }

    /**
     * Prefers a non-empty value from a parent HomePageFragment; otherwise it falls back to the
     * "user_platforms" entry in SpUtils, defaulting to an empty string.
     */
    private String getUserPlatforms() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof HomePageFragment) {
            HomePageFragment f = (HomePageFragment) parentFragment;
            if (!TextUtils.isEmpty(f.getUserPlatforms())) {
                return f.getUserPlatforms();
            }
        }
        return SpUtils.getInstance().getString("user_platforms", "");
    }

    /**
     *
     * @param simpleItemType        item的样式是否类型简单的
     * @param type                  标题类型，1写评测，2写攻略
     * @param tabId                 游戏id
     */
    public static OtherPageFragment newInstance(boolean simpleItemType, int type, int tabId, String searchTerm, String platforms) {
        // The keys must match those read in onArgumentsReceived. No "style" key is put here, so
        // Bundle.getInt yields 0 and fragments built this way show no header.
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putInt("tab_id", tabId);
        b.putString("search_term", searchTerm);
        b.putString("user_platforms", platforms);
        b.putBoolean("type_itme_simple", simpleItemType);
        OtherPageFragment f = new OtherPageFragment();
        f.setArguments(b);
        return f;
    }

    /**
     * 过滤掉已存在的数据，用于追加使用
     */
    private List<ArticleAllBean> filterExisting(List<ArticleAllBean> articles) {
        // Works in place: each incoming article whose id already appears in the adapter is
        // removed, and the same list is returned. For example, if the adapter holds ids 5 and 6
        // and the page holds 6 and 7, only 7 is left to append.
        Iterator<ArticleAllBean> iterator = articles.iterator();
        while (iterator.hasNext()) {
            ArticleAllBean next = iterator.next();
            int articleId = next.getId();
            List<ArticleAllBean> exists = articleAdapter.getData();
            for (ArticleAllBean exist : exists) {
                if (articleId == exist.getId()) {
                    iterator.remove();
                    break;
                }
            }
        }
        return articles;
    }

    @Override
    public void showCircles(List<CircleBean> circles) {
        postSortHolder.setRecentCircles(circles);
    }

    @Override
    protected void onVisible() {
        // Reloads from the first page each time the fragment becomes visible.
        refresher.autoRefresh();
    }

    @Override
    protected void loadData() {
        // Registration comes first so the subscribers below receive events for the whole life of
        // the fragment, until onDestroy.
        RxBus.get().register(this);

        if (type != 4) {
            refresher = new PageLoader(srl_other_page_refresh, articleAdapter, new PageLoader.LoadListener() {

                @Override
                public void onLoadMore() {
                    switch (type) {
                        default:
                            // Load-more repeats the request made on refresh, with the page number
                            // the PageLoader now holds.
                            if(style == 1){
                                presenter.loadSortedArticles(tabId, refresher.getPage(), platforms, sortId);
                            } else {
                                presenter.loadArticles(tabId, refresher.getPage(), platforms);
                            }

                            break;

                        case 1:
                            presenter.loadReviewArticles(tabId, refresher.getPage());
                            break;

                        case 2:
                            presenter.loadStrategyArticles(tabId, refresher.getPage());
                            break;

                        case 3:
                            presenter.loadSearchArticles(tabId, searchTerm, refresher.getPage());
                            break;
                    }
                }

                @Override
                public void onRefresh() {
                    switch (type) {
                        default:
                            // Style 3 reloads the disclosure header and then falls through to the
                            // plain article request below, because 3 is not 1.
                            if (style == 3){
                                presenter.loadDisclosures();
                            }
                            if(style == 1){
                                // The circle header is reloaded with each refresh so it matches
                                // the newly sorted list.
                                presenter.loadCircles();
                                presenter.loadSortedArticles(tabId, refresher.getPage(), platforms, sortId);
                            } else {
                                presenter.loadArticles(tabId, refresher.getPage(), platforms);
                            }
                            break;

                        case 1:
                            presenter.loadReviewArticles(tabId, refresher.getPage());
                            break;

                        case 2:
                            presenter.loadStrategyArticles(tabId, refresher.getPage());
                            break;

                        case 3:
                            presenter.loadSearchArticles(tabId, searchTerm, refresher.getPage());
                            break;
                    }
                }
            });
        } else {
            refresher = new PageLoader(srl_other_page_refresh, discountAdapter, new PageLoader.LoadListener() {
                @Override
                public void onLoadMore() {
                    // Refresh and load-more send the same request; only the page number from the
                    // PageLoader differs.
                    presenter.loadSearchGames(searchTerm, refresher.getPage());
                }

                @Override
                public void onRefresh() {
                    presenter.loadSearchGames(searchTerm, refresher.getPage());
                }
            });
        }

        switch (type) {
            case 1:
                // Type 1 opens the writer with article type 2 and type 2 with article type 3.
                // gameName may still be null until an "update_game_name_for_write_article" event
                // arrives.
                ll_other_page_write_type.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), WriteArticleActivity.class);
                    intent.putExtra("write_article_type", 2);
                    intent.putExtra("write_article_game_id", tabId);
                    intent.putExtra("write_article_game_name", gameName);
                    Objects.requireNonNull(getContext()).startActivity(intent);
                });
                break;

            case 2:
                ll_other_page_write_type.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), WriteArticleActivity.class);
                    intent.putExtra("write_article_type", 3);
                    intent.putExtra("write_article_game_id", tabId);
                    intent.putExtra("write_article_game_name", gameName);
                    Objects.requireNonNull(getContext()).startActivity(intent);
                });
                break;
        }


        // Only the two search modes call lazyLoad(true) here.
        if (type == 3 || type == 4) {
            lazyLoad(true);
        }
    }

    @Override
    protected void initView() {
        // Outside HomeActivity the platforms value from the arguments is kept.
        if(getActivity() instanceof HomeActivity) {
            platforms = getUserPlatforms();
        }

        switch (type) {
            case 1:
                ll_other_page_write_type.setVisibility(View.VISIBLE);
                // Only the write button is shown for types 1 and 2; the click handlers for it are
                // set later in loadData.
                tv_other_page_write_type.getPaint().setFakeBoldText(true);
                tv_other_page_write_type.setText("写评测");
                GlideUtils.loadImage(getContext(), MyApplication.drawableFromRes(R.drawable.icon_other_page_write_reviews), iv_other_page_write_type);
                break;

            case 2:
                ll_other_page_write_type.setVisibility(View.VISIBLE);
                tv_other_page_write_type.getPaint().setFakeBoldText(true);
                tv_other_page_write_type.setText("写攻略");
                GlideUtils.loadImage(getContext(), MyApplication.drawableFromRes(R.drawable.icon_other_page_write_strategy), iv_other_page_write_type);
                break;

            default:
                ll_other_page_write_type.setVisibility(View.GONE);
                break;
        }

        if (type == 4) {
            discountAdapter = new DiscountGameAdapter(true);
            rv_info.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_info.setAdapter(discountAdapter);

        } else {
            articleAdapter = new HomeArticleAdapter();
            // Adapter creation must stay in initView, because loadData hands this adapter to the
            // PageLoader.
            articleAdapter.onHeaderVisibilityChanged(simpleItemType);
            rv_info.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_info.setAdapter(articleAdapter);
            if (style == 1) {
                presenter.loadCircles(); // 首推圈子

                // Passing rv_info as parent with attach false lets the header take the list's
                // layout params without adding it twice.
                View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_post_sort, rv_info, false);
                postSortHolder = new HomeArticleAdapter.HeadPostSortViewHolder(headView, new HomeArticleAdapter.HeadPostSortViewHolder.SortChangeListener() {
                    @Override
                    public void onSortChanged(int id) {
                        // A new sort choice is stored before the refresh so the reload sends it to
                        // loadSortedArticles.
                        sortId = id;
                        refresher.autoRefresh();
                    }
                });
                articleAdapter.setHeaderView(headView);
            }
            if(style == 3){
                View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_article_disclosure, null);
                disclosureHolder = new HomeArticleAdapter.DisclosureHeadViewHolder(headView);
                articleAdapter.setHeaderView(headView);
                // Disclosures are requested only after the holder exists, because showDisclosures
                // writes into it.
                presenter.loadDisclosures();
            }
        }

        ((SimpleItemAnimator) Objects.requireNonNull(rv_info.getItemAnimator())).setSupportsChangeAnimations(false);
    }

    @Override
    public void finishRefresh() {
        refresher.finishLoading();
    }

    @Override
    public void showEmptyState(boolean hide) {
        if (type == 4) {
            discountAdapter.setEmptyView(R.layout.view_data_empty);
        } else {
            articleAdapter.setEmptyView(R.layout.view_data_empty);
        }

        // The flag goes straight to the PageLoader, so true keeps load-more on and false turns it
        // off.
        refresher.setLoadMoreEnabled(hide);
    }

    @Override
    protected OtherPagePresenter createPresenter() {
        return new OtherPagePresenterImpl();
    }

    @Subscribe(tags = {@Tag("delete_article")}, thread = EventThread.MAIN_THREAD)
    public void deleteArticle(Object object) {
        // The payload must be an Integer; anything else throws a ClassCastException. Only the
        // first item with that id is removed.
        int articleId = (int) object;
        if (articleAdapter == null || articleAdapter.getData() == null) {
            return;
        }

        for (int i = 0; i < articleAdapter.getData().size(); i++) {
            if (articleAdapter.getData().get(i).getId() == articleId) {
                articleAdapter.removeAt(i);
                return;
            }
        }
    }

    @Subscribe(tags = {@Tag("delete_comment")}, thread = EventThread.MAIN_THREAD)
    public void deleteComment(Object object) {
        // The id is matched against the article id. The reply count goes down by one but never
        // below zero.
        int reviewId = (int) object;
        if (articleAdapter == null || articleAdapter.getData() == null) {
            return;
        }

        for (int i = 0; i < articleAdapter.getData().size(); i++) {
            if (articleAdapter.getData().get(i).getId() == reviewId) {
                ArticleAllBean articleBean = articleAdapter.getData().get(i);
                articleBean.setReview_num(articleBean.getReview_num() > 0 ? articleBean.getReview_num() - 1 : articleBean.getReview_num());
                // Adapter positions count header views, so with one header the item at data index
                // 2 is adapter position 3.
                articleAdapter.notifyItemChanged(i + articleAdapter.getHeaderLayoutCount());
                return;
            }
        }
    }

    @Override
    public void showDisclosures(List<ArticleListBean> data) {
        // Relies on initView having created the disclosure header, which happens only when style
        // is 1 or 3.
        disclosureHolder.setDisclosureList(data);
    }


    @Override
    public void onDestroy() {
        // Balances the register call in loadData, so no events reach a destroyed fragment.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(tags = {@Tag("article_refresh")}, thread = EventThread.MAIN_THREAD)
    public void refresh(Object object) {
        // Platforms are re-read first so the refresh requests use the current choice; scrolling to
        // the top shows the reloaded first page.
        platforms = getUserPlatforms();
        if (rv_info != null) {
            rv_info.scrollToPosition(0);
        }
        if (refresher != null) {
            refresher.refresh();
        } else if (style == 1) {
            presenter.loadArticles(tabId, refresher.getPage(), platforms);
        } else {
            presenter.loadArticles(tabId, refresher.getPage(), platforms);
        }
    }

    @Subscribe(tags = {@Tag("reload_search_result")}, thread = EventThread.MAIN_THREAD)
    public void reloadSearchResult(Object searchTerm) {
        // Other types ignore search changes, so article tabs keep their list.
        if (type == 3 || type == 4) {
            // String.valueOf turns a null payload into the text "null" instead of throwing.
            this.searchTerm = String.valueOf(searchTerm);
            refresher.autoRefresh();
        }
    }

    @Override
    public void showDiscountGames(List<DiscountGameBean> games, int page) {
        // Only the first page posts a preview of at most three items: 5 games give 3, and 2 give
        // 2. The copy makes the preview a view of its own list, not of games.
        if (page == 1) {
            List<DiscountGameBean> single = new ArrayList<>(games);
            RxBus.get().post("update_search_result_data", new RxBusEvent.SearchResultEvent(
                    single.subList(0, single.size() == 0 ? 0 : Math.min(3, single.size()))));
        }

        refresher.setData(games, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                // The loading animation view may already be unbound, hence the null check before
                // hiding it.
                if (svg_load != null) {
                    svg_load.setVisibility(View.GONE);
                }
                discountAdapter.setNewInstance(games);
                discountAdapter.setEmptyView(R.layout.view_data_empty);
            }

            @Override
            public void onAppend() {
                // Unlike articles, appended games are not filtered against those already shown.
                discountAdapter.addData(games);
            }
        });
    }

    @Override
    public void showSearchArticles(int amount, List<ArticleAllBean> rows, int pageNumber) {
        // The rows are displayed before the first-page preview and total amount are posted.
        showArticles(rows);

        if (pageNumber == 1) {
            List<ArticleAllBean> single = new ArrayList<>(rows);
            RxBus.get().post("update_search_result_data", new RxBusEvent.SearchResultEvent(amount,
                    single.subList(0, single.size() == 0 ? 0 : Math.min(3, single.size()))));
        }
    }

    @Subscribe(tags = {@Tag("update_game_name_for_write_article")}, thread = EventThread.MAIN_THREAD)
    public void updateGameName(String gameName) {
        // Kept only so the write buttons can pass the game name to WriteArticleActivity.
        this.gameName = gameName;
    }

    @Subscribe(tags = {@Tag("update_circle_giveup")}, thread = EventThread.MAIN_THREAD)
    public void updateGiveUp(RxBusEvent.CommentOperateEvent operation) {
        if (articleAdapter == null || articleAdapter.getData() == null) {
            return;
        }

        for (ArticleAllBean b : articleAdapter.getData()) {
            if (b.getId() == operation.getReviewId()) {
                // Operate 1 marks the article liked (1); any other value sets -1. The count always
                // comes from the event, not from local arithmetic.
                if (operation.getOperate() == 1) {
                    b.setIs_like(1);
                } else {
                    b.setIs_like(-1);
                }
                b.setLike_num(operation.getNum());
                // Only the first matching article is updated, then the whole list is redrawn.
                articleAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(tags = {@Tag("update_article_comment_giveup")}, thread = EventThread.MAIN_THREAD)
    public void updateHotCommentGiveUp(RxBusEvent.CommentOperateEvent operation) {
        if (articleAdapter == null || articleAdapter.getData() == null) {
            return;
        }

        for (ArticleAllBean b : articleAdapter.getData()) {
            // Articles without a hot comment are skipped, and the match is on the hot comment's
            // id, not on the article's.
            if (b.getHot_comment() != null && b.getHot_comment().getComment_id() == operation.getReviewId()) {
                if (operation.getOperate() == 1) {
                    b.getHot_comment().setIs_like(1);
                } else {
                    b.getHot_comment().setIs_like(-1);
                }
                b.getHot_comment().setLike_count(operation.getNum());
                articleAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    protected void onArgumentsReceived() {
        // Missing keys give 0, false or null, so the platforms value can be null here until
        // initView or a refresh replaces it.
        type = args.getInt("type");
        tabId = args.getInt("tab_id");
        searchTerm = args.getString("search_term");
        simpleItemType = args.getBoolean("type_itme_simple");
        platforms = args.getString("user_platforms");
        style = args.getInt("style");
    }

    @Override
    public void showArticles(List<ArticleAllBean> articles) {
        // The PageLoader calls back onReplace or onAppend, choosing whether this page replaces the
        // list or extends it.
        refresher.setData(articles, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                if (svg_load != null) {
                    svg_load.setVisibility(View.GONE);
                }
                String searchContent = args.getString("search_term");
                articleAdapter.setNewInstance(articles);
                articleAdapter.setEmptyView(R.layout.view_data_empty);
            }

            @Override
            public void onAppend() {
                // Appended pages are filtered so articles already shown are not repeated when
                // pages overlap.
                articleAdapter.addData(filterExisting(articles));
            }
        });
    }

}
